/*
 * Wires the activity's view fields and click handling to the inflated layout. The constructor
 * looks up every bound id in source, which fails if a view is missing or has the wrong type.
 * Clicks on the head image, back, right and message views go to onViewClicked through debouncing
 * listeners. Those four views are also kept in private fields so unbind can detach their
 * listeners. unbind nulls every target field, so the activity must not touch these views
 * afterward.
 */
package com.hf.ccwjbao.activity.userorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class UserOrderDetail2Activity_ViewBinding<T extends UserOrderDetail2Activity> extends BaseActivity_ViewBinding<T> {
    /**
     * These four views are held only so unbind can clear their click listeners after the target's
     * fields are gone.
     */
    private View od2IvHeadView;
    private View od2BtBackView;
    private View od2BtRightView;
    private View od2BtMsgView;

    @UiThread
    public UserOrderDetail2Activity_ViewBinding(final T target, View source) {
        // The base binding runs first, so the inherited fields are bound before this class assigns
        // its own.
        super(target, source);

        target.od2TvOrdernum = Utils.findRequiredViewAsType(source, R.id.od2_tv_ordernum, "field 'od2TvOrdernum'", TextView.class);
        target.od2TvTag = Utils.findRequiredViewAsType(source, R.id.od2_tv_tag, "field 'od2TvTag'", TextView.class);
        target.od2Gv = Utils.findRequiredViewAsType(source, R.id.od2_gv, "field 'od2Gv'", GridViewForScrollView.class);
        target.od2TvContent = Utils.findRequiredViewAsType(source, R.id.od2_tv_content, "field 'od2TvContent'", TextView.class);
        target.od2Iv2wm = Utils.findRequiredViewAsType(source, R.id.od2_iv_2wm, "field 'od2Iv2wm'", ImageView.class);
        target.od22wm = Utils.findRequiredViewAsType(source, R.id.od2_2wm, "field 'od22wm'", TextView.class);
        View view;
        // The description names both the field and the method, so a missing-view error says which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.od2_iv_head, "field 'od2IvHead' and method 'onViewClicked'");
        target.od2IvHead = Utils.castView(view, R.id.od2_iv_head, "field 'od2IvHead'", ImageView.class);
        od2IvHeadView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending. A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.od2IvV = Utils.findRequiredViewAsType(source, R.id.od2_iv_v, "field 'od2IvV'", ImageView.class);
        target.od2TvAuthername = Utils.findRequiredViewAsType(source, R.id.od2_tv_authername, "field 'od2TvAuthername'", TextView.class);
        target.od2TvPrice = Utils.findRequiredViewAsType(source, R.id.od2_tv_price, "field 'od2TvPrice'", TextView.class);
        target.od2TvNums = Utils.findRequiredViewAsType(source, R.id.od2_tv_nums, "field 'od2TvNums'", TextView.class);
        target.od2Pb = Utils.findRequiredViewAsType(source, R.id.od2_pb, "field 'od2Pb'", CBProgressBar.class);
        target.od2TvScore = Utils.findRequiredViewAsType(source, R.id.od2_tv_score, "field 'od2TvScore'", TextView.class);
        target.od2TvShopname = Utils.findRequiredViewAsType(source, R.id.od2_tv_shopname, "field 'od2TvShopname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.od2_bt_back, "field 'od2BtBack' and method 'onViewClicked'");
        target.od2BtBack = Utils.castView(view, R.id.od2_bt_back, "field 'od2BtBack'", ImageView.class);
        od2BtBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.od2_bt_right, "field 'od2BtRight' and method 'onViewClicked'");
        target.od2BtRight = Utils.castView(view, R.id.od2_bt_right, "field 'od2BtRight'", TextView.class);
        od2BtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.od2_bt_msg, "field 'od2BtMsg' and method 'onViewClicked'");
        // The message view is bound as a plain View, so no cast is needed.
        target.od2BtMsg = view;
        od2BtMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last three views get no listener. parent is the anchor that showPayback uses to
        // place the popup.
        target.od2BtOver = Utils.findRequiredViewAsType(source, R.id.od2_bt_over, "field 'od2BtOver'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.od2TvGrade = Utils.findRequiredViewAsType(source, R.id.od2_tv_grade, "field 'od2TvGrade'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local first, so its fields can still be cleared after super.unbind
        // runs.
        T target = this.target;
        super.unbind();

        target.od2TvOrdernum = null;
        target.od2TvTag = null;
        target.od2Gv = null;
        target.od2TvContent = null;
        target.od2Iv2wm = null;
        target.od22wm = null;
        target.od2IvHead = null;
        target.od2IvV = null;
        target.od2TvAuthername = null;
        target.od2TvPrice = null;
        target.od2TvNums = null;
        target.od2Pb = null;
        target.od2TvScore = null;
        target.od2TvShopname = null;
        target.od2BtBack = null;
        target.od2BtRight = null;
        target.od2BtMsg = null;
        target.od2BtOver = null;
        target.parent = null;
        target.od2TvGrade = null;

        // Listeners are removed through the saved views rather than the target fields, which were
        // nulled just above.
        od2IvHeadView.setOnClickListener(null);
        od2IvHeadView = null;
        od2BtBackView.setOnClickListener(null);
        od2BtBackView = null;
        od2BtRightView.setOnClickListener(null);
        od2BtRightView = null;
        od2BtMsgView.setOnClickListener(null);
        od2BtMsgView = null;
    }
}
