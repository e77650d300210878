/*
 * Binds the join-group screen's views to the fields of a JoinGroupActivity and routes taps on its
 * share button and rule row to the activity's onViewClicked. The constructor looks up each view by
 * id in source and casts it to the field's declared type, and it must run on the UI thread. unbind
 * reverses this by nulling every field the constructor set and detaching both click listeners. The
 * two clickable views are also held in this class, because unbind needs them after the target's
 * own fields are gone.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.HorizontalListView;

public class JoinGroupActivity_ViewBinding<T extends JoinGroupActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept alongside the target field so unbind can still reach the view to remove its listener.
     * It is set in the constructor and cleared in unbind.
     */
    private View joingroupBtShareView;
    private View joingroupBtRuleView;

    @UiThread
    public JoinGroupActivity_ViewBinding(T target, View source) {
        // The base binding runs first, so the views it binds for BaseActivity are in place before
        // this screen's own lookups.
        super(target, source);

        // Each lookup throws an exception naming the quoted field if the id is absent from source
        // or the view is not of the given class. A layout change that drops or retypes one of
        // these views therefore breaks binding at once, rather than leaving a null field.
        target.joingroupTvGoodsname = Utils.findRequiredViewAsType(source, R.id.joingroup_tv_goodsname, "field 'joingroupTvGoodsname'", TextView.class);
        target.joingroupTvGoodsales = Utils.findRequiredViewAsType(source, R.id.joingroup_tv_goodsales, "field 'joingroupTvGoodsales'", TextView.class);
        target.joingroupTvOrderprice = Utils.findRequiredViewAsType(source, R.id.joingroup_tv_orderprice, "field 'joingroupTvOrderprice'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", ImageView.class);
        target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RatingView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.ordernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'ordernum'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
        target.joingroupTvPersonnum = Utils.findRequiredViewAsType(source, R.id.joingroup_tv_personnum, "field 'joingroupTvPersonnum'", TextView.class);
        target.joingroupTvHour = Utils.findRequiredViewAsType(source, R.id.joingroup_tv_hour, "field 'joingroupTvHour'", TextView.class);
        target.joingroupTvMin = Utils.findRequiredViewAsType(source, R.id.joingroup_tv_min, "field 'joingroupTvMin'", TextView.class);
        target.joingroupTvSec = Utils.findRequiredViewAsType(source, R.id.joingroup_tv_sec, "field 'joingroupTvSec'", TextView.class);
        target.joingroupHlv = Utils.findRequiredViewAsType(source, R.id.joingroup_hlv, "field 'joingroupHlv'", HorizontalListView.class);
        View view;
        // Clickable views are first found as plain views and then cast, so the same view object
        // both fills the field and gets the listener.
        view = Utils.findRequiredView(source, R.id.joingroup_bt_share, "field 'joingroupBtShare' and method 'onViewClicked'");
        target.joingroupBtShare = Utils.castView(view, R.id.joingroup_bt_share, "field 'joingroupBtShare'", TextView.class);
        joingroupBtShareView = view;
        // The debouncing listener drops further clicks that arrive before the main thread
        // re-enables it, so a fast double tap on share reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.joingroup_bt_rule, "field 'joingroupBtRule' and method 'onViewClicked'");
        target.joingroupBtRule = Utils.castView(view, R.id.joingroup_bt_rule, "field 'joingroupBtRule'", LinearLayout.class);
        joingroupBtRuleView = view;
        // Share and rule both call the same onViewClicked, which has to tell them apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.joingroupIvHead = Utils.findRequiredViewAsType(source, R.id.joingroup_iv_head, "field 'joingroupIvHead'", ImageView.class);
        target.joingroupTvNick = Utils.findRequiredViewAsType(source, R.id.joingroup_tv_nick, "field 'joingroupTvNick'", TextView.class);
        target.joingroupTvNum = Utils.findRequiredViewAsType(source, R.id.joingroup_tv_num, "field 'joingroupTvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below can be nulled
        // through it whatever the base class does with its own reference.
        T target = this.target;

        super.unbind();
        target.joingroupTvGoodsname = null;
        target.joingroupTvGoodsales = null;
        target.joingroupTvOrderprice = null;
        target.head = null;
        target.tag = null;
        target.name = null;
        target.grade = null;
        target.fans = null;
        target.rv = null;
        target.score = null;
        target.ordernum = null;
        target.add = null;
        target.shopname = null;
        target.dis = null;
        target.joingroupTvPersonnum = null;
        target.joingroupTvHour = null;
        target.joingroupTvMin = null;
        target.joingroupTvSec = null;
        target.joingroupHlv = null;
        target.joingroupBtShare = null;
        target.joingroupBtRule = null;
        target.joingroupIvHead = null;
        target.joingroupTvNick = null;
        target.joingroupTvNum = null;

        // Listeners are removed from the held views so the anonymous listeners no longer tie the
        // views back to the activity. This needs the constructor to have run first, since both
        // fields are null otherwise.
        joingroupBtShareView.setOnClickListener(null);
        joingroupBtShareView = null;
        joingroupBtRuleView.setOnClickListener(null);
        joingroupBtRuleView = null;
    }
}
