/*
 * A form screen that collects a name, birthday, ID number and two ID-card photos, then passes them
 * on to GetBirthActivity. Clicks arrive in onViewClicked. The birthday row opens a bottom popup
 * whose date picker writes a yyyy-MM-dd string into the birthday text, and each image opens the
 * picture selector under its own request code. onActivityResult uses that code to store the chosen
 * file path in path1 or path2 and show it in the matching image. The confirm button checks all
 * five values in order and only then starts the next screen and finishes this one.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.widget.datepicker.DatePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CheckBirthActivity extends BaseActivity {
    @BindView(R.id.checkbirth_ed_name)
    EditText checkbirthEdName;
    @BindView(R.id.checkbirth_tv_birth)
    TextView checkbirthTvBirth;
    @BindView(R.id.checkbirth_bt_birth)
    LinearLayout checkbirthBtBirth;
    @BindView(R.id.checkbirth_tv_idcard)
    EditText checkbirthTvIdcard;
    @BindView(R.id.checkbirth_iv1)
    ImageView checkbirthIv1;
    @BindView(R.id.checkbirth_iv2)
    ImageView checkbirthIv2;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * The layout is set and the views bound before super.onCreate runs, and the title is set after
     * it, so the bound fields are already non-null during the base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_birth);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setT("审核生日");
    }

    @OnClick({R.id.checkbirth_bt_birth, R.id.checkbirth_iv1, R.id.checkbirth_iv2, R.id.checkbirth_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbirth_bt_birth:
                showDate();
                break;
            // Single image, cropping on at 4:3, compression off, camera allowed; request code 111
            // marks the result for the first photo slot (path1, checkbirthIv1).
            case R.id.checkbirth_iv1:
                PictureSelector.create(CheckBirthActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .previewVideo(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(true)
                        .compress(false)
                        .isGif(false)
                        .selectionMedia(null)
                        .withAspectRatio(4, 3)
                        .compressSavePath(WmhApplication.VIDEO_PATH)
                        .openClickSound(false)
                        .previewEggs(false)
                        .forResult(111);
                break;
            // Same picker setup as above; only the request code 222 differs, routing the result to
            // path2 and checkbirthIv2.
            case R.id.checkbirth_iv2:
                PictureSelector.create(CheckBirthActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .previewVideo(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(true)
                        .compress(false)
                        .isGif(false)
                        .selectionMedia(null)
                        .withAspectRatio(4, 3)
                        .compressSavePath(WmhApplication.VIDEO_PATH)
                        .openClickSound(false)
                        .previewEggs(false)
                        .forResult(222);
                break;
            case R.id.checkbirth_bt_ok:
                // The checks run in this order and stop at the first empty value with a toast, so
                // the user sees one message at a time. StringUtils.isEmpty treats null and "" as
                // empty, so a path still null because no picture was picked fails here, while a
                // whitespace-only name or ID number passes.
                if (StringUtils.isEmpty(checkbirthEdName.getText().toString())) {
                    showToast("请先输入真实姓名");
                    return;
                }

                if (StringUtils.isEmpty(checkbirthTvBirth.getText().toString())) {
                    showToast("请先选择生日");
                    return;
                }
                if (StringUtils.isEmpty(checkbirthTvIdcard.getText().toString())) {
                    showToast("请先输入身份证号");
                    return;
                }
                if (StringUtils.isEmpty(path1)) {
                    showToast("请先上传身份证正面照");
                    return;
                }
                if (StringUtils.isEmpty(path2)) {
                    showToast("请先上传身份证反面照");
                    return;
                }
                // The extras keys name, date, idcard, p1 and p2 are what the next screen must
                // read; finish removes this form so going back from the next screen does not
                // return to it.
                Intent i = new Intent(this, GetBirthActivity.class);
                i.putExtra("name", checkbirthEdName.getText().toString());
                i.putExtra("date", checkbirthTvBirth.getText().toString());
                i.putExtra("idcard", checkbirthTvIdcard.getText().toString());
                i.putExtra("p1", path1);
                i.putExtra("p2", path2);
                startActivity(i);
                finish();
                break;
        }
    }

    /**
     * Reassigned by every showDate call; the cancel and ok listeners read this field when clicked,
     * so they act on the popup currently showing.
     */
    private PopupWindow popDate;

    /**
     * 显示时间选择
     */
    protected void showDate() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_date, null);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView ok = (TextView) contentView.findViewById(R.id.ok);
        final DatePicker dp = (DatePicker) contentView.findViewById(R.id.dp);
        // The picker is reset to this date each time the popup opens, so an earlier choice is not
        // preselected.
        dp.setDate(1990, 1, 1, false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDate.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds year-month-day, padding month and day below 10 with a zero: year 1990,
                // month 3, day 7 gives "1990-03-07"; month 11, day 25 gives "1990-11-25". The year
                // is not padded.
                String date = dp.getYear() + "-";
                if (dp.getMonth() < 10) {
                    date += "0";
                }
                date += dp.getMonth() + "-";
                if (dp.getDay() < 10) {
                    date += "0";
                }
                date += dp.getDay();
                checkbirthTvBirth.setText(date);
                popDate.dismiss();
            }
        });
        popDate = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take input, and outside touches do not dismiss it, so taps
        // elsewhere do not close the picker by accident.
        popDate.setFocusable(true);
        popDate.setBackgroundDrawable(new BitmapDrawable());
        popDate.setOutsideTouchable(false);
        popDate.setTouchable(true);
        popDate.setAnimationStyle(R.style.popwindow_anim_bottom);
        //设置背景颜色变化
        //覆盖一个新的窗口并使其后面的窗口变暗。
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lowers the alpha of the activity window itself while the popup shows; the dismiss
        // listener below restores alpha to 1, so both cancel and ok undo the dimming.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        //popupwindow取消，背景恢复正常
        //当PopupWindow的视图被隐藏的时候被调用
        popDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // parent only supplies the window to attach to; the popup is placed at the bottom edge.
        popDate.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Chosen image paths for the two photo slots; null until a picture returns, which the confirm
     * check treats as missing.
     */
    private String path1;
    private String path2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and unknown request codes leave both paths and images unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).isCompressed()) {
                        path1 = selectList.get(0).getCompressPath();
                    } else if (selectList.get(0).isCut()) {
                        path1 = selectList.get(0).getCutPath();
                    } else {
                        path1 = selectList.get(0).getPath();
                    }
                    GlideImgManager.loadImage(this, path1, checkbirthIv1);
                    break;
                case 222:
                    // Same path precedence for the second slot.
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (selectList2.get(0).isCompressed()) {
                        path2 = selectList2.get(0).getCompressPath();
                    } else if (selectList2.get(0).isCut()) {
                        path2 = selectList2.get(0).getCutPath();
                    } else {
                        path2 = selectList2.get(0).getPath();
                    }
                    GlideImgManager.loadImage(this, path2, checkbirthIv2);
                    break;
            }
        }
    }
}
