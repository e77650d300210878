/*
 * Loads the evaluation details for one card-use record, then lets the user rate three scales, pick
 * service tags, choose up to four photos and, when required, a craftsman, and posts it all back.
 * getData fills ob, and every click handler except back depends on it. The author picker (request
 * 13) and image picker (request 188) both return through onActivityResult, which updates ob or
 * selectList. Submitting compresses the chosen photos one at a time through compress, collecting
 * results in f with ss as the cursor. Only after the last photo does it call doUp, which sends the
 * form with the files attached.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.github.ornolfr.ratingview.RatingView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MediaAdapter1;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.CCHBean;
import com.hf.ccwjbao.bean.ServerTypeBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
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
import java.util.Set;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能描述：卡券使用记录评价（选择手艺人、打分、选择标签、上传图片）
 */

public class ComCardHisActivity extends BaseActivity {

    @BindView(R.id.cch_bt_back)
    ImageView cchBtBack;
    @BindView(R.id.cch_bt_right)
    TextView cchBtRight;
    @BindView(R.id.cch_tv_ordernum)
    TextView cchTvOrdernum;
    @BindView(R.id.cch_tv_time)
    TextView cchTvTime;
    @BindView(R.id.cch_rv1)
    RatingView cchRv1;
    @BindView(R.id.cch_rv2)
    RatingView cchRv2;
    @BindView(R.id.cch_rv3)
    RatingView cchRv3;
    @BindView(R.id.cch_tv_tag)
    TextView cchTvTag;
    @BindView(R.id.cch_tfl)
    TagFlowLayout cchTfl;
    @BindView(R.id.cch_ed)
    EditText cchEd;
    @BindView(R.id.cch_tv_nums)
    TextView cchTvNums;
    @BindView(R.id.cch_gv)
    GridViewForScrollView cchGv;
    @BindView(R.id.cch_bt_ok)
    TextView cchBtOk;
    @BindView(R.id.cch_bt_author1)
    LinearLayout cchBtAuthor1;
    @BindView(R.id.cch_bt_author2)
    LinearLayout cchBtAuthor2;

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.od3_rv)
    RatingView rv;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.shopname)
    TextView shopname;

    /**
     * Record id read from the "id" intent extra; sent as log_id both when loading and when
     * submitting.
     */
    private String id;
    /**
     * Response from getData, null until that request succeeds, so onViewClicked ignores every
     * button but back until then; the author picker result is also written into it.
     */
    private CCHBean ob;

    private LayoutInflater mInflater;
    private MediaAdapter1 adapter;
    /**
     * Currently chosen images; null until the picker first returns, and replaced wholesale by each
     * picker result.
     */
    private List<LocalMedia> selectList;
    private ImageWatcher vImageWatcher;

    /**
     * Base path under which each compressed image gets its own target directory.
     */
    private String OutPutFileDirPath;
    /**
     * Index into selectList of the image being compressed; reset to 0 on each submit and advanced
     * by both compress callbacks.
     */
    private int ss = 0;
    /**
     * Files to upload, in selectList order; cleared at the start of each submit so a retried
     * submit does not send earlier files twice.
     */
    private List<File> f = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_card_his);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Kept for the tag adapter built in getData's callback.
        mInflater = LayoutInflater.from(this);
        // initView reads the id extra that getData sends, so it must run first.
        initView();
        getData();
    }

    private void initView() {
        // 图片压缩后的输出目录
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);

        id = getIntent().getStringExtra("id");
        // Keeps the tag label in step with the selection count, e.g. two selected tags show
        // "(2/3)".
        cchTfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                cchTvTag.setText("选择标签 (" + selectPosSet.size() + "/3)");
            }
        });

        // Full-screen viewer for picked images; its loader hands each URL to Glide as a bitmap and
        // relays start, ready and failure to the viewer's callback.
        vImageWatcher = ImageWatcher.Helper.with(this).setTranslucentStatus(0).setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url)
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
                }).create();

        // When nothing is selected, or the tapped position equals selectList.size() (one past the
        // last image), the picker opens; otherwise the viewer opens at that image. For example,
        // with two images, positions 0 and 1 open the viewer and position 2 opens the picker.
        adapter = new MediaAdapter1(this, new MediaAdapter1.viewOnClickListener() {
            @Override
            public void viewOnClick(int id, int position) {
                switch (id) {
                    case R.id.img:
                        if (selectList == null || selectList.size() == 0) {
                            add();
                        } else {
                            if (position == selectList.size()) {
                                add();
                            } else {
                                vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());
                            }
                        }
                        break;
                    // Removing an image shifts later ones down, so positions refer to new images
                    // after the refresh.
                    case R.id.delete:
                        selectList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        cchGv.setAdapter(adapter);
        // selectList is still null here, so the grid starts with no images.
        adapter.setList(selectList);
    }

    /**
     * Opens the multi-image picker, which returns to onActivityResult with request code 188.
     * selectionMedia pre-checks the current images, so the result replaces them rather than adding
     * to them, and the total stays at most four. Cropping and the picker's own compression are off
     * because compression happens at submit.
     */
    private void add() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(4)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .isGif(true)
                .selectionMedia(selectList)
                .compressSavePath(WmhApplication.VIDEO_PATH)
                .openClickSound(false)
                .previewEggs(false)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves ob and selectList untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picked author's JSON replaces ob's single author, and the author card
                // replaces the select button. The card is filled the same way as in getData, with
                // empty recent or grade names hiding those labels.
                case 13:
                    String json = data.getStringExtra("json");
                    cchBtAuthor1.setVisibility(View.GONE);
                    cchBtAuthor2.setVisibility(View.VISIBLE);
                    ob.setAuthor_single(JsonHelper.parseObject(json, AuthorBean.class));
                    AuthorBean ab = ob.getAuthor_single();
                    GlideImgManager.loadImage(this, ab.getImage(), head, null);
                    if (StringUtils.isEmpty(ab.getRecent_name())) {
                        tag.setVisibility(View.GONE);
                    } else {
                        tag.setVisibility(View.VISIBLE);
                        tag.setText(ab.getRecent_name());
                    }
                    if (StringUtils.isEmpty(ab.getGrade_name())) {
                        grade.setVisibility(View.GONE);
                    } else {
                        grade.setVisibility(View.VISIBLE);
                        grade.setText(ab.getGrade_name());
                    }
                    name.setText(ab.getNickname());
                    score.setText(ab.getScore());
                    rv.setRating(Float.valueOf(ab.getScore_show()));
                    ordernum.setText(ab.getOrder_num());
                    shopname.setText(ab.getShop_name());
                    break;
                case 188:
                    // The picker result replaces the whole selection, matching the pre-selection
                    // passed in add.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    break;
            }

        }
    }

    /**
     * Posts uuid and log_id as one JSON parameter, with TreeMap keeping the keys in sorted order.
     * On success it stores ob, shows order number and use time, and chooses the author UI by type.
     * It then binds the service tags to the tag layout.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("log_id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.app.example/index.php?s=/WMHFriend/Card/cardEvaluate/json/" + params);
        OkGo.<CCHBean>post("http://try.app.example/index.php?s=/WMHFriend/Card/cardEvaluate")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<CCHBean>(this, true, CCHBean.class) {
                    @Override
                    public void success(CCHBean result, String info) {
                        ob = result;
                        cchTvOrdernum.setText("订单编号: " + ob.getOrder_number());
                        cchTvTime.setText("使用时间: " + ob.getUse_time());

                        // With type "1" the author card stays hidden until one is picked through
                        // request 13, and submission is blocked until then; any other type shows
                        // getAuthor_single at once.
                        if ("1".equals(ob.getType())) {
                            cchBtAuthor1.setVisibility(View.VISIBLE);
                            cchBtAuthor2.setVisibility(View.GONE);
                        } else {
                            cchBtAuthor1.setVisibility(View.GONE);
                            cchBtAuthor2.setVisibility(View.VISIBLE);
                            AuthorBean ab = ob.getAuthor_single();
                            GlideImgManager.loadImage(ComCardHisActivity.this, ab.getImage(), head, null);
                            if (StringUtils.isEmpty(ab.getRecent_name())) {
                                tag.setVisibility(View.GONE);
                            } else {
                                tag.setVisibility(View.VISIBLE);
                                tag.setText(ab.getRecent_name());
                            }
                            if (StringUtils.isEmpty(ab.getGrade_name())) {
                                grade.setVisibility(View.GONE);
                            } else {
                                grade.setVisibility(View.VISIBLE);
                                grade.setText(ab.getGrade_name());
                            }
                            name.setText(ab.getNickname());
                            score.setText(ab.getScore());
                            rv.setRating(Float.valueOf(ab.getScore_show()));
                            ordernum.setText(ab.getOrder_num());
                            shopname.setText(ab.getShop_name());
                        }

                        // Each tag renders as a flow_tv1 TextView with its name; selected
                        // positions later index back into getService_tag in doUp.
                        cchTfl.setAdapter(new TagAdapter<ServerTypeBean>(ob.getService_tag()) {
                            @Override
                            public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, cchTfl, false);
                                tv.setText(stb.getName());
                                return tv;
                            }
                        });
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                    }
                });
    }

    /**
     * Every button except back needs ob, so clicks before getData succeeds are dropped.
     */
    @OnClick({R.id.cch_bt_back, R.id.cch_bt_right, R.id.cch_bt_author1, R.id.cch_bt_author2, R.id.cch_bt_ok})
    public void onViewClicked(View view) {
        if (ob == null && view.getId() != R.id.cch_bt_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.cch_bt_back:
                finish();
                break;
            case R.id.cch_bt_right:
                // Passes the service phone number from the response to call.
                call(ob.getService_tel());
                break;
            case R.id.cch_bt_author1:
            case R.id.cch_bt_author2:
                // The author picker opens for any type except "2" and receives ob's author list as
                // JSON; with type "2" the shown author cannot be changed here.
                if (!"2".equals(ob.getType())) {
                    Intent i = new Intent(this, SelectAuthorActivity.class);
                    i.putExtra("json", JsonHelper.toJson(ob.getAuthor_data()));
                    startActivityForResult(i, 13);
                }
                break;
            case R.id.cch_bt_ok:
                // Type "1" cannot submit until an author with a non-empty uuid has been picked.
                if ("1".equals(ob.getType()) && (ob.getAuthor_single() == null || StringUtils.isEmpty(ob.getAuthor_single().getUuid()))) {
                    showToast("请先选择手艺人");
                    return;
                }
                f.clear();
                // With no images the form is sent at once; otherwise the compress chain starts at
                // index 0, and doUp runs from its last callback.
                if (selectList == null || selectList.size() < 1) {
                    showLoading();
                    doUp();
                } else {
                    ss = 0;
                    showLoading("压缩图片中...");
                    compress(new File(selectList.get(ss).getPath()));
                }
                break;
        }
    }


    /**
     * Compresses one image with Luban into a directory named from the current time and ss, so each
     * image gets a distinct directory. Files of 100 KB or less are left as they are (ignoreBy).
     * Each callback appends a file to f, advances ss, then either compresses the next image or
     * calls doUp after the last, so images are handled strictly one after another.
     */
    private void compress(File file) {
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(OutPutFileDirPath + System.currentTimeMillis() + "-" + ss)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("success-------" + ss);
                        f.add(file);
                        ss++;
                        // Example: three images where the second fails give f = compressed 0,
                        // original 1, compressed 2; ss then reaches 3 and doUp runs.
                        if (ss == selectList.size()) {
                            doUp();
                        } else {
                            compress(new File(selectList.get(ss).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("error-------" + ss);
                        // On failure the original file is uploaded instead, so one failed
                        // compression never blocks the submit.
                        f.add(new File((selectList.get(ss).getPath())));
                        ss++;
                        if (ss == selectList.size()) {
                            doUp();
                        } else {
                            compress(new File(selectList.get(ss).getPath()));
                        }
                    }
                }).launch();
    }

    /**
     * Builds the evaluation form from the author uuid in ob, the three ratings, the selected tag
     * ids and the trimmed text, then attaches each file in f. On success it shows the message,
     * sets RESULT_OK for the caller and closes. On error it only shows the message, leaving the
     * form as it was for a retry.
     */
    private void doUp() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("log_id", id);
        map.put("author_uuid", ob.getAuthor_single().getUuid());
        // Ratings become strings by concatenation, e.g. 4.0f gives "4.0".
        map.put("technical", cchRv1.getRating() + "");
        map.put("environment", cchRv2.getRating() + "");
        map.put("quality", cchRv3.getRating() + "");
        String ids = "";
        // Joins selected tag ids with commas and trims the trailing one, e.g. ids 5 and 9 give
        // "5,9"; no selection gives an empty string.
        for (Integer integer : cchTfl.getSelectedList()) {
            ids += ob.getService_tag().get(integer).getId() + ",";
        }
        if (!StringUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        map.put("tag_id", ids);
        map.put("content", cchEd.getText().toString().trim());

        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.app.example/index.php?s=/WMHFriend/Card/orderEvaluate/json/" + params);
        PostRequest<String> ok = OkGo.<String>post("http://try.app.example/index.php?s=/WMHFriend/Card/orderEvaluate")
                .tag(this)
                .params("json", params);
        // Parameter names are 1-based: f index 0 is sent as image1, up to image4.
        for (int i = 0; i < f.size(); i++) {
            ok.params("image" + (i + 1), f.get(i));
        }
        ok.execute(new OkGoCallback<String>(this, true, String.class) {
            @Override
            public void success(String result, String info) {
                showToast(info);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }
}
