package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.UnreadTextView;

public class NoticeMsgActivity_ViewBinding<T extends NoticeMsgActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public NoticeMsgActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.msgTvZan = Utils.findRequiredViewAsType(source, R.id.msg_tv_zan, "field 'msgTvZan'", UnreadTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.msg_bt_zan, "field 'msgBtZan' and method 'onViewClicked'");
    target.msgBtZan = Utils.castView(view, R.id.msg_bt_zan, "field 'msgBtZan'", LinearLayout.class);
    msgBtZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgTvComment = Utils.findRequiredViewAsType(source, R.id.msg_tv_comment, "field 'msgTvComment'", UnreadTextView.class);
    view = Utils.findRequiredView(source, R.id.msg_bt_comment, "field 'msgBtComment' and method 'onViewClicked'");
    target.msgBtComment = Utils.castView(view, R.id.msg_bt_comment, "field 'msgBtComment'", LinearLayout.class);
    msgBtCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgTvCare = Utils.findRequiredViewAsType(source, R.id.msg_tv_care, "field 'msgTvCare'", UnreadTextView.class);
    view = Utils.findRequiredView(source, R.id.msg_bt_care, "field 'msgBtCare' and method 'onViewClicked'");
    target.msgBtCare = Utils.castView(view, R.id.msg_bt_care, "field 'msgBtCare'", LinearLayout.class);
    msgBtCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.msgTvZan = null;
    target.msgBtZan = null;
    target.msgTvComment = null;
    target.msgBtComment = null;
    target.msgTvCare = null;
    target.msgBtCare = null;
    target.parent = null;

    msgBtZanView.setOnClickListener(null);
    msgBtZanView = null;
    msgBtCommentView.setOnClickListener(null);
    msgBtCommentView = null;
    msgBtCareView.setOnClickListener(null);
    msgBtCareView = null;
  }

  private View msgBtZanView;
  private View msgBtCommentView;
  private View msgBtCareView;
}
