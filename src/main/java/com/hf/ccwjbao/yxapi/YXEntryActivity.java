package com.hf.ccwjbao.yxapi;

import com.umeng.socialize.yixin.controller.activity.YXCallbackActivity;

/**
 * 易信 sdk回调activity
 * 
 */
public class YXEntryActivity extends YXCallbackActivity {
}
