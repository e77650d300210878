/*
 * Binds the detail screen's views by id to the activity's fields and routes confirm-button clicks
 * to onViewClicked. unbind clears those fields and removes the click listener.
 */
package com.hf.ccwjbao.activity.authororder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;
import com.hf.ccwjbao.widget.GridViewForScrollView;

public class AuthorOrderDetail0Activity_ViewBinding<T extends AuthorOrderDetail0Activity> extends BaseActivity_ViewBinding<T> {
    /**
     * The confirm button is kept here so that unbind can detach its listener.
     */
    private View aod0BtOkView;

    @UiThread public AuthorOrderDetail0Activity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if the id is not in the layout or the view is of another type, with
        // the quoted field name in the message.
        target.aod0TvOrdernum = Utils.findRequiredViewAsType(source, R.id.aod0_tv_ordernum, "field 'aod0TvOrdernum'", TextView.class);
        target.aod0TvTag = Utils.findRequiredViewAsType(source, R.id.aod0_tv_tag, "field 'aod0TvTag'", TextView.class);
        target.aod0TvPrice = Utils.findRequiredViewAsType(source, R.id.aod0_tv_price, "field 'aod0TvPrice'", TextView.class);
        target.aod0Gv = Utils.findRequiredViewAsType(source, R.id.aod0_gv, "field 'aod0Gv'", GridViewForScrollView.class);
        target.aod0TvContent = Utils.findRequiredViewAsType(source, R.id.aod0_tv_content, "field 'aod0TvContent'", TextView.class);
        target.aod0TvArea = Utils.findRequiredViewAsType(source, R.id.aod0_tv_area, "field 'aod0TvArea'", TextView.class);
        target.aod0EdPrice = Utils.findRequiredViewAsType(source, R.id.aod0_ed_price, "field 'aod0EdPrice'", EditText.class);
        target.aod0TvPhoto = Utils.findRequiredViewAsType(source, R.id.aod0_tv_photo, "field 'aod0TvPhoto'", TextView.class);
        target.aod0GvPhoto = Utils.findRequiredViewAsType(source, R.id.aod0_gv_photo, "field 'aod0GvPhoto'", GridViewForScrollView.class);
        target.aod0Ed = Utils.findRequiredViewAsType(source, R.id.aod0_ed, "field 'aod0Ed'", EditText.class);
        View aod0BtOkView = Utils.findRequiredView(source, R.id.aod0_bt_ok, "field 'aod0BtOk' and method 'onViewClicked'");
        target.aod0BtOk = Utils.castView(aod0BtOkView, R.id.aod0_bt_ok, "field 'aod0BtOk'", TextView.class);
        this.aod0BtOkView = aod0BtOkView;
        // The debouncing listener drops a second click that lands before the next frame;
        // onViewClicked also disables the button.
        aod0BtOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind() {
        // The target is copied to a local before the base class unbinds, and its fields are
        // cleared through that copy.
        T target = this.target;

        super.unbind();
        target.aod0TvOrdernum = null;
        target.aod0TvTag = null;
        target.aod0TvPrice = null;
        target.aod0Gv = null;
        target.aod0TvContent = null;
        target.aod0TvArea = null;
        target.aod0EdPrice = null;
        target.aod0TvPhoto = null;
        target.aod0GvPhoto = null;
        target.aod0Ed = null;
        target.aod0BtOk = null;

        // Removing the listener stops the button from calling back into the activity after
        // unbinding.
        aod0BtOkView.setOnClickListener(null);
        aod0BtOkView = null;
    }
}
