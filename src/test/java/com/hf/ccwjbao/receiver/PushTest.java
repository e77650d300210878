/*
 * Checks under Robolectric that SealNotificationReceiver is declared in the manifest. It also
 * checks that both of its callbacks return false for an empty PushNotificationMessage, so the push
 * library itself both shows the notification and opens it.
 */
package com.hf.ccwjbao.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.push.notification.PushNotificationMessage;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void theDeclaredReceiverLeavesShowingAndOpeningToThePushLibrary() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the push library finds the receiver through the manifest
        app.getPackageManager().getReceiverInfo(new ComponentName(app, SealNotificationReceiver.class), PackageManager.GET_META_DATA);

        // getReceiverInfo throws NameNotFoundException when no receiver is declared for the
        // component, so getting here already proves the manifest entry; the message is built with
        // no fields set.
        SealNotificationReceiver receiver = new SealNotificationReceiver();
        PushNotificationMessage message = new PushNotificationMessage();
        assertFalse(receiver.onNotificationMessageArrived(app, message));
        assertFalse(receiver.onNotificationMessageClicked(app, message));
    }
}
