/*
 * Walks the birthday-gift flow. The check screen validates name, birth date, ID number and both ID
 * photos in that order, showing the first gap as a toast on each press of OK. Once all are set it
 * launches the gift screen with the date and photo paths and finishes. The gift screen fetches its
 * image and then validates the receiver's name and area. Photos are supplied by handing a picker
 * result straight back to the activity.
 */
package com.hf.ccwjbao.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hf.ccwjbao.MallBackendTest;
import com.hf.ccwjbao.R;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BirthGiftTest extends MallBackendTest {
    @Test
    public void birthCheckNeedsEveryFieldAndBothPhotosThenLeadsToTheGift() throws Exception {
        signIn("u1");
        CheckBirthActivity check = start(CheckBirthActivity.class, new Intent());
        assertEquals("请先输入真实姓名", toastAfter(() -> check.findViewById(R.id.checkbirth_bt_ok).performClick()));
        ((EditText) check.findViewById(R.id.checkbirth_ed_name)).setText("张三");
        assertEquals("请先选择生日", toastAfter(() -> check.findViewById(R.id.checkbirth_bt_ok).performClick()));
        click(check.findViewById(R.id.checkbirth_bt_birth));
        PopupWindow date = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the date popup without changing it sets the label to 1990-01-01, and that
        // value later travels in the "date" extra.
        click(date.getContentView().findViewById(R.id.ok));
        assertEquals("1990-01-01", ((TextView) check.findViewById(R.id.checkbirth_tv_birth)).getText().toString());
        assertEquals("请先输入身份证号", toastAfter(() -> check.findViewById(R.id.checkbirth_bt_ok).performClick()));
        ((EditText) check.findViewById(R.id.checkbirth_tv_idcard)).setText("220102199001010000");
        assertEquals("请先上传身份证正面照", toastAfter(() -> check.findViewById(R.id.checkbirth_bt_ok).performClick()));
        photo(check, R.id.checkbirth_iv1, "/sdcard/face.jpg");
        assertEquals("请先上传身份证反面照", toastAfter(() -> check.findViewById(R.id.checkbirth_bt_ok).performClick()));
        photo(check, R.id.checkbirth_iv2, "/sdcard/back.jpg");
        // With all five inputs set, OK launches the gift screen instead of showing a toast.
        click(check.findViewById(R.id.checkbirth_bt_ok));
        Intent gift = next(check);
        assertEquals(GetBirthActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("1990-01-01", gift.getStringExtra("date"));
        // The path from the second photo slot travels as "p2".
        assertEquals("/sdcard/back.jpg", gift.getStringExtra("p2"));
        assertTrue(check.isFinishing());

        answer("/Shop/Vip/birthImage", "{\"image\":\"http://x/b.png\"}");
        GetBirthActivity getting = start(GetBirthActivity.class, gift.setClass(RuntimeEnvironment.getApplication(), GetBirthActivity.class));
        // The image request must have gone out before validation is exercised, so later toasts are
        // not racing the fetch.
        idleUntil(() -> calls("/Shop/Vip/birthImage") > 0);
        assertEquals("请先输入收货人", toastAfter(() -> getting.findViewById(R.id.getbirth_bt_ok).performClick()));
        ((EditText) getting.findViewById(R.id.getbirth_ed_name)).setText("张三");
        ((EditText) getting.findViewById(R.id.getbirth_ed_phone)).setText("13800000000");
        // With name and phone filled, the area is the remaining gap.
        assertEquals("请先选择所在地区", toastAfter(() -> getting.findViewById(R.id.getbirth_bt_ok).performClick()));
    }

    /** Picks one image for the photo slot through the picker's answer. */
    private static void photo(CheckBirthActivity check, int slot, String path) {
        click(check.findViewById(slot));
        // The slot's click starts the picker for a result; its intent is reused so receiveResult
        // is matched to the request the activity made.
        ShadowActivity.IntentForResult picker = shadowOf(check).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(path, "image/jpeg"));
        // The picked list goes under extra_result_media as one LocalMedia with the given path and
        // an image/jpeg type.
        shadowOf(check).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
    }
}
