/*
 * A ProgressDialog with its own style and layout that shows an indeterminate spinner and a message
 * near the top of the screen. The user cannot dismiss it. The message can be given at construction
 * or changed later through setMessage().
 */
package com.hf.ccwjbao.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hf.ccwjbao.R;

public class ProgressDialogWidget extends ProgressDialog {
    private String message;
    private Context context;
    private Window window=null;
    private ProgressBar pb;
    private TextView tv;

    public ProgressDialogWidget(Context context){
        super(context, R.style.CustomDialog);
        this.context = context;
        // The default message is Chinese for "loading in progress".
        this.message = "正在加载中...";
    }

    public ProgressDialogWidget(Context context, String message){
        super(context,R.style.CustomDialog);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_progress);
        pb = findViewById(R.id.pb);
        tv = findViewById(R.id.tv);
        // setIndeterminateTintList exists only from API 21, so older devices keep the default
        // spinner colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pb.setIndeterminateTintList( ContextCompat.getColorStateList(context,R.color.dialog_pro_color));
        }
        tv.setText(message);
        setIndeterminate(true);
        // Neither touches outside the dialog nor the back key close it, so the caller must call
        // dismiss().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        windowDeploy();
    }

    private void windowDeploy() {
        // Requires an Activity context; any other Context makes this cast throw.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        window = getWindow(); // 得到对话框窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        // Offsets the window from the top by a sixth of the display height, for example 320 px on
        // a display 1920 px tall.
        wl.y = display.getHeight() / 6; // 设置显示位置
        wl.gravity = Gravity.TOP;
        window.setAttributes(wl);
    }

    @Override
    public void show() {
        // Any exception from showing is caught and discarded, so a failed show leaves no dialog
        // and reports no error.
        try {
            super.show();
        }catch (Exception e){

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    public void setMessage(String message){
        this.message = message;
        // the text view only exists after onCreate; otherwise the message is applied there
        if (tv != null) {
            tv.setText(message);
        }
    }
}
