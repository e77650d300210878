/*
 * Lets a screen follow a verification code input. Every text change is passed on, and a separate
 * call reports when the code is complete.
 */
package com.hf.ccwjbao.widget.vcedittext;

/**
 * What a verification code input offers its screen.
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        /**
         * The code text changed, with the arguments of TextWatcher.onTextChanged.
         */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /**
         * Every box is filled.
         */
        void onInputCompleted(CharSequence s);
    }
}
