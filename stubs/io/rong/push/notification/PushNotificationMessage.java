// Stands in for RongCloud push's message (io.rong.push.notification.PushNotificationMessage).
package io.rong.push.notification;

public class PushNotificationMessage {
    /**
     * Nothing sets these here, so getters give null, unlike RongCloud's pushed messages.
     */
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private String extra;
    private String objectName;
    private String senderName;

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getExtra() {
        return extra;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSenderName() {
        return senderName;
    }
}
