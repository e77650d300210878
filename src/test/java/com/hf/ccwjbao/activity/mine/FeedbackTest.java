/*
 * Checks the feedback screen, reached from settings, and its local rules: empty content and a
 * short phone number block sending. It also checks how a picked picture travels with the text. The
 * picture is supplied by writing a real PNG and handing it back as the picker's result. The upload
 * then shows up as an image1 part next to the "json" part of the same request.
 */
package com.hf.ccwjbao.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hf.ccwjbao.R;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends MineBackendTest {
    @Test
    public void feedbackSendsTheTextAndChecksThePhone() throws Exception {
        signIn();
        answer("/WMHFriend/UserCenter/feedbackNew", "{}");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_bt_feedback));
        Intent next = shadowOf(setting).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        long before = count("/WMHFriend/UserCenter/feedbackNew");
        // Pressing OK with no content sends nothing.
        click(feedback.findViewById(R.id.feedback_bt_ok));
        ((EditText) feedback.findViewById(R.id.feedback_ed_content)).setText("too slow");
        click(feedback.findViewById(R.id.bt2));
        ((EditText) feedback.findViewById(R.id.feedback_ed_phone)).setText("1381234");
        // A seven-digit phone still blocks sending.
        click(feedback.findViewById(R.id.feedback_bt_ok));
        // Both earlier attempts were rejected locally, so the request count has not moved.
        assertEquals(before, count("/WMHFriend/UserCenter/feedbackNew"));

        ((EditText) feedback.findViewById(R.id.feedback_ed_phone)).setText("13900001111");
        click(feedback.findViewById(R.id.feedback_bt_ok));
        // An eleven-digit phone passes the check, and the request goes out.
        idleUntil(() -> count("/WMHFriend/UserCenter/feedbackNew") > before);
        JSONObject sent = sent("/WMHFriend/UserCenter/feedbackNew");
        assertEquals("too slow", sent.getString("content"));
        assertEquals("13900001111", sent.getString("phone"));
        idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackUploadsAPickedPicture() throws Exception {
        signIn();
        answer("/WMHFriend/UserCenter/feedbackNew", "{}");
        // A real decodable PNG is written so that the screen has an actual file to read when
        // building the upload.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        GridView grid = feedback.findViewById(R.id.feedback_gv);
        // The first grid cell is the add-picture slot; tapping it starts the picker for a result.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.img));
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(png.getPath(), "image/png"));
        // The picked list is returned under "extra_result_media", the key the picture library's
        // result carries.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        // The counter shows how many pictures are attached, out of a maximum of four.
        assertEquals("添加图片说明(1/4)", ((TextView) feedback.findViewById(R.id.feedback_tv_nums)).getText().toString());

        ((EditText) feedback.findViewById(R.id.feedback_ed_content)).setText("see picture");
        click(feedback.findViewById(R.id.feedback_bt_ok));
        // last returns null before the first feedback request, so it is checked before its fields
        // are read.
        idleUntil(() -> server.last("/WMHFriend/UserCenter/feedbackNew") != null
                && server.last("/WMHFriend/UserCenter/feedbackNew").fields.containsKey("image1"));
        assertTrue(server.last("/WMHFriend/UserCenter/feedbackNew").fields.containsKey("image1"));
        // With a picture attached, the text fields travel inside the "json" form field of the
        // request.
        assertEquals("see picture", JSONObject.parseObject(server.last("/WMHFriend/UserCenter/feedbackNew").fields.get("json")).getString("content"));
        idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
    }
}
