/*
 * Lets the logged-in user send a feedback message with up to four optional pictures and a choice
 * of which phone number to attach. Taps on the three option rows set type and swap their indicator
 * icons. The submit tap runs check, which validates the input, compresses the chosen pictures one
 * at a time through Luban, and then has doUp post the form with OkGo. selectList and
 * compressedFiles are shared state: compression appends exactly one file per selected picture, in
 * order, so doUp can pair them by index. Tapped thumbnails open in an ImageWatcher whose images
 * are loaded by Glide.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MediaAdapter2;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rb1)
    ImageView rb1;
    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.rb2)
    ImageView rb2;
    @BindView(R.id.bt2)
    LinearLayout bt2;
    @BindView(R.id.rb3)
    ImageView rb3;
    @BindView(R.id.bt3)
    LinearLayout bt3;
    @BindView(R.id.feedback_ed_phone)
    EditText feedbackEdPhone;
    @BindView(R.id.feedback_tv_nums)
    TextView feedbackTvNums;
    @BindView(R.id.feedback_gv)
    GridViewForScrollView feedbackGv;
    @BindView(R.id.feedback_bt_ok)
    TextView feedbackBtOk;
    @BindView(R.id.feedback_ed_content)
    EditText feedbackEdContent;

    private MediaAdapter2 adapter;
    /**
     * Pictures picked in the gallery. onActivityResult replaces the whole list object, so the
     * adapter must be given the new list each time this field is reassigned.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private String OutPutFileDirPath;
    /**
     * Filled by compress in the same order as selectList, so index i holds the file uploaded as
     * image(i+1).
     */
    private List<File> compressedFiles = new ArrayList<>();  //压缩后的图片集合
    /**
     * Advanced in both onSuccess and onError so the chain always moves on, and reset to 0 by check
     * before each run.
     */
    private int currentIndex = 0;   //当前压缩到的图片下标

    /**
     * Selects which phone doUp sends: 1 the account phone, 2 the number typed in feedbackEdPhone,
     * 3 an empty string. It starts at 1 and only onViewClicked changes it.
     */
    private int type=1;
    private ImageWatcher vImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before BaseActivity's onCreate runs.
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("意见反馈");
        // Masks the account phone by keeping characters 0-2 and 7-10, e.g. 12345678901 becomes
        // 123****8901. This needs a phone of at least 11 characters.
        tv.setText(getUser_2().getPhone().substring(0,3)+"****"+getUser_2().getPhone().substring(7,11));
        // Luban writes the compressed copies into this directory.
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);
        adapter = new MediaAdapter2(this);
        feedbackGv.setAdapter(adapter);
        // The adapter is pointed at the same list object, and onActivityResult calls setList again
        // because it replaces that object.
        adapter.setList(selectList);
        // Viewer for enlarged thumbnails. Its Loader passes Glide's bitmap target callbacks
        // straight through to ImageWatcher's LoadCallback, one to one.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        lc.onResourceReady(resource);
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        lc.onLoadStarted(placeholder);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        lc.onLoadFailed(errorDrawable);
                                    }
                                });
                    }
                })
                .create();
    }

    /**
     * Validates the input, then starts submission. Content is always required. With type 2 the new
     * phone must be non-empty after trimming and exactly 11 characters long, though the length
     * test uses the untrimmed text. With pictures, compression runs first and doUp is reached from
     * its last callback; otherwise doUp is called directly.
     */
    private void check() {
        if (StringUtils.isEmpty(feedbackEdContent.getText().toString().trim())) {
            showToast("请输入反馈内容");
            return;
        }
        if (type==2&&StringUtils.isEmpty(feedbackEdPhone.getText().toString().trim())) {
            showToast("请输入新手机号码");
            return;
        }
        if (type==2&&feedbackEdPhone.getText().toString().length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (selectList.size() > 0) {
            // Resets the shared state so that a second submit after a failed upload starts a
            // fresh, index-aligned list.
            currentIndex = 0;
            compressedFiles.clear();
            showLoading("压缩图片中...");
            compress(new File(selectList.get(currentIndex).getPath()));
        } else {
            showLoading();
            doUp();
        }
    }

    /**
     * Compresses one file asynchronously. From its callback it either recurses on the next picture
     * or calls doUp after the last one, so the chain is strictly sequential. For example, with 3
     * pictures currentIndex goes 0, 1, 2, 3 and doUp runs when it reaches 3.
     */
    private void compress(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("---------" + currentIndex);
                        compressedFiles.add(file);
                        currentIndex++;
                        if (currentIndex == selectList.size()) {
                            //上一步压缩完成后开始上传
                            doUp();
                        } else {
                            //继续压缩
                            compress(new File(selectList.get(currentIndex).getPath()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("error-------" + currentIndex);
                        //压缩失败时使用原图
                        compressedFiles.add(new File(selectList.get(currentIndex).getPath()));
                        // One entry was appended either way, which keeps compressedFiles aligned
                        // with selectList.
                        currentIndex++;
                        if (currentIndex == selectList.size()) {
                            //上一步压缩完成后开始上传
                            doUp();
                        } else {
                            //继续压缩
                            compress(new File(selectList.get(currentIndex).getPath()));
                        }
                    }
                }).launch();

    }


    /**
     * 打开Gallery
     */
    public void add() {
        // Opens PictureSelector for images only, up to 4, with camera capture allowed. The
        // picker's own cropping and compression are off, since check compresses through Luban.
        // Passing selectList preselects earlier picks, and the result arrives in onActivityResult
        // under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(4)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)//是否可预览图片
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .isGif(true)
                .selectionMedia(selectList)//是否传入已选图片
                .compressSavePath(WmhApplication.VIDEO_PATH)//压缩图片保存地址
                .openClickSound(false)
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void imgClick(int position) {
        // Opens the viewer at the tapped thumbnail and gives it every thumbnail view and URL so
        // the user can swipe between them. position indexes the adapter's lists.
        vImageWatcher.show(adapter.getIvs().get(position),adapter.getIvs(),adapter.getUrls());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves selectList and the counter untouched.
        if (resultCode==RESULT_OK){
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The counter shows the picked count against the maximum of 4, e.g. 2/4.
                    feedbackTvNums.setText("添加图片说明("+selectList.size()+"/4)");
                    adapter.setList(selectList);
                    break;
            }
        }
    }

    private void doUp() {
        // TreeMap iterates its keys in sorted order (content, phone, uuid) when MapUtils.getjson
        // serializes it.
        Map<String, String> map = new TreeMap();
        map.put("uuid", getUser_2().getUuid());
        map.put("content", feedbackEdContent.getText().toString().trim());
        switch (type){
            case 1:
                map.put("phone", getUser_2().getPhone());
                break;
            case 2:
                map.put("phone", feedbackEdPhone.getText().toString().trim());
                break;
            case 3:
                map.put("phone", "");
                break;
        }
        String params = MapUtils.getjson(map);
        LogUtils.i("https://api.example/index.php?s=/WMHFriend/UserCenter/feedbackNew/json/" + params);
        PostRequest<PostsBean> ok = OkGo.<PostsBean>post("https://api.example/index.php?s=/WMHFriend/UserCenter/feedbackNew").tag("up");
        ok.params("json", params);
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // Files are sent as image1..imageN. This relies on compressedFiles having one
                // entry per picture, which compress guarantees before it calls this method.
                ok.params("image" + (i + 1), compressedFiles.get(i));
            }
        }

        ok.execute(new OkGoCallback<PostsBean>(this, false, PostsBean.class) {
            @Override
            public void success(PostsBean postsBean, String info) {
                dismissLoading();
                showToast(info);
                // Success closes the screen. Error keeps it open with the input intact so the user
                // can submit again.
                finish();
            }

            @Override
            public void error(String info) {
                dismissLoading();
                showToast(info);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                // Reuses the loading dialog as a progress label. For example, progress 0.375 shows
                // 37% because the int cast truncates.
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }

    /**
     * The three option rows act as a single-choice group: each tap sets type, shows fcb1 on the
     * chosen indicator and fcb0 on the other two.
     */
    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3, R.id.feedback_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt1:
                type=1;
                rb1.setImageResource(R.drawable.fcb1);
                rb2.setImageResource(R.drawable.fcb0);
                rb3.setImageResource(R.drawable.fcb0);
                break;
            case R.id.bt2:
                type=2;
                rb1.setImageResource(R.drawable.fcb0);
                rb2.setImageResource(R.drawable.fcb1);
                rb3.setImageResource(R.drawable.fcb0);
                break;
            case R.id.bt3:
                type=3;
                rb1.setImageResource(R.drawable.fcb0);
                rb2.setImageResource(R.drawable.fcb0);
                rb3.setImageResource(R.drawable.fcb1);
                break;
            case R.id.feedback_bt_ok:
                check();
                break;
        }
    }
}
