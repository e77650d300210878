/*
 * Receives push notification callbacks from the Rong push library. Both when a notification
 * arrives and when the user taps it, the handler logs the whole message and then six of its fields
 * at info level. Neither handler acts on the message otherwise, and both return false.
 */
package com.hf.ccwjbao.receiver;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {


    /**
     * 消息到达客户端时触发。如通知栏有通知到达时触发。
     *
     * @param context 上下文
     * @param message 收到的推送消息 {@link io.rong.push.notification.PushNotificationMessage}
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        // Every line shares the same prefix, so the seven values are told apart only by their
        // order: full message, extra, object name, content, data, title, sender name.
        LogUtils.i("jsonmessage = " + message.toString());
        LogUtils.i("jsonmessage = " + message.getExtra());
        LogUtils.i("jsonmessage = " + message.getObjectName());
        LogUtils.i("jsonmessage = " + message.getPushContent());
        LogUtils.i("jsonmessage = " + message.getPushData());
        LogUtils.i("jsonmessage = " + message.getPushTitle());
        LogUtils.i("jsonmessage = " + message.getSenderName());
        return false;
    }

    /**
     * Logs exactly the same seven values as the arrival handler, so a click can't be told from an
     * arrival by its log text alone.
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        LogUtils.i("jsonmessage = " + message.toString());
        LogUtils.i("jsonmessage = " + message.getExtra());
        LogUtils.i("jsonmessage = " + message.getObjectName());
        LogUtils.i("jsonmessage = " + message.getPushContent());
        LogUtils.i("jsonmessage = " + message.getPushData());
        LogUtils.i("jsonmessage = " + message.getPushTitle());
        LogUtils.i("jsonmessage = " + message.getSenderName());

        return false;
    }
}
