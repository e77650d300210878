/*
 * Binds the report screen's reason list and note field into the activity's fields, throwing from
 * the constructor if either id is missing or has another type, and nulls both on unbind.
 */
package com.hf.ccwjbao.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity_ViewBinding;

public class ReportPostsActivity_ViewBinding<T extends ReportPostsActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ReportPostsActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.reportpostsLv = Utils.findRequiredViewAsType(source, R.id.reportposts_lv, "field 'reportpostsLv'", ListView.class);
    target.reportpostsEd = Utils.findRequiredViewAsType(source, R.id.reportposts_ed, "field 'reportpostsEd'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so both fields can still be cleared.
    ReportPostsActivity target = this.target;
    super.unbind();

    target.reportpostsLv = null;
    target.reportpostsEd = null;
  }
}
