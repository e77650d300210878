// Stands in for Umeng social's Yixin callback screen (com.umeng.socialize.yixin.controller.activity.YXCallbackActivity): a plain Activity.
package com.umeng.socialize.yixin.controller.activity;

import android.app.Activity;

public class YXCallbackActivity extends Activity {
}
