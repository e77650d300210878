/*
 * Lets a user build and submit a customization request: gender, one or more service tags, a price
 * range, a service area, optional text and up to four photos. After a location fix, it fetches the
 * service types for the current city and fills two tag adapters, one per gender, which the radio
 * group swaps into the tag layout. The right title button checks the form, compresses the chosen
 * photos one at a time, then posts the form as one JSON parameter plus numbered image files. Area
 * and photo choices come back through onActivityResult, and the price comes from a bottom popup.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.mine.MyOrderActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.MediaAdapter1;
import com.hf.ccwjbao.bean.PostRewardBean;
import com.hf.ccwjbao.bean.ServerTypeBean;
import com.hf.ccwjbao.callback.OkGoCallback;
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
 * Also receives image and delete taps from the photo grid's MediaAdapter1 through viewOnClick.
 */
public class PostRewardActivity extends BaseActivity implements MediaAdapter1.viewOnClickListener {


    @BindView(R.id.postreward_rb_nv)
    RadioButton postrewardRbNv;
    @BindView(R.id.postreward_rb_nan)
    RadioButton postrewardRbNan;
    @BindView(R.id.postreward_rg)
    RadioGroup postrewardRg;
    @BindView(R.id.postreward_tfl)
    TagFlowLayout postrewardTfl;
    @BindView(R.id.postreward_tv_area)
    TextView postrewardTvArea;
    @BindView(R.id.postreward_tv_price)
    TextView postrewardTvPrice;
    @BindView(R.id.postreward_gv)
    GridViewForScrollView postrewardGv;
    @BindView(R.id.postreward_ed)
    EditText postrewardEd;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.postreward_tv_nums)
    TextView postrewardTvNums;
    /**
     * Server response holding both service-type lists, the area list and the clause URL; it is
     * null until getData succeeds, and the area and clause buttons ignore taps while it is null.
     */
    private PostRewardBean prb;
    private TagAdapter<ServerTypeBean> adapterM;
    private TagAdapter<ServerTypeBean> adapterW;
    /**
     * Set only by the price popup, after it checks that 0 < min <= max; both stay 0 until then,
     * but check() refuses to submit while the price label is empty.
     */
    int maxPrice = 0, minPrice;
    /**
     * 1 selects the woman list and 0 the man list; it starts at 1 because getData shows adapterW
     * first, and getSelect uses it to choose which list the selected positions index.
     */
    int sex = 1;
    private PopupWindow popPrice;
    /**
     * Photos chosen in the picker, at most four; each picker result replaces the list, and the
     * delete button shrinks it.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private MediaAdapter1 adapter;
    private ImageWatcher vImageWatcher;
    /**
     * OutPutFileDirPath is the folder that compressed photos are written under and that is deleted
     * after a successful post; dumpId and areaId come from the area picker result.
     */
    private String OutPutFileDirPath, dumpId, areaId;
    /**
     * 2 when the picked area had no area_id and is labelled as nearby, 1 otherwise; sent as
     * dumps_type.
     */
    private int dumpsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and the ButterKnife binding are set up before super.onCreate, so the
        // bound fields are already filled when BaseActivity's onCreate runs.
        setContentView(R.layout.activity_postreward);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // getData waits for the location callback because it reads GlobalConstants.LAT to choose
        // the request type.
        getLoc(new BaseActivity.OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });

    }



    private void initView() {
        setT("发布定制", "发布");
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);
        // Switching gender swaps the tag adapter; the tag layout's selection belongs to the
        // adapter on show, so getSelect must index the list that matches sex. Both adapters are
        // still null until getData succeeds.
        postrewardRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.postreward_rb_nv:
                        sex = 1;
                        postrewardTfl.setAdapter(adapterW);
                        break;
                    case R.id.postreward_rb_nan:
                        sex = 0;
                        postrewardTfl.setAdapter(adapterM);
                        break;
                }
            }
        });

        adapter = new MediaAdapter1(this, this);
        postrewardGv.setAdapter(adapter);
        adapter.setList(selectList);
        // Full-screen viewer for tapped photos; its loader fetches each URL as a Bitmap with Glide
        // and passes the start, ready and failure events on to the viewer's callback.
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
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        lc.onResourceReady(resource);
                                    }

                                    @Override
                                    public void onLoadStarted(@Nullable Drawable placeholder) {
                                        lc.onLoadStarted(placeholder);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        lc.onLoadFailed(errorDrawable);
                                    }
                                });
                    }
                }).create();


    }

    private void getData() {
        Map<String, String> map = new TreeMap<>();
        // Integer division cuts the city id down to its hundreds, e.g. 320583 / 100 * 100 =
        // 320500.
        map.put("city_id", (Integer.valueOf(getCity().getId()) / 100 * 100) + "");
        // type is 2 when the stored latitude is exactly 0, and 1 otherwise.
        if (GlobalConstants.LAT == 0) {
            map.put("type", "2");
        } else {
            map.put("type", "1");
        }
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/getServiceType/json/" + params);
        PostRequest<PostRewardBean> post = OkGo.<PostRewardBean>post("http://api.example/index.php?s=/WMHFriend/Customization/getServiceType").tag(this);
        post.params("json", params);
        post.execute(new OkGoCallback<PostRewardBean>(this, true, PostRewardBean.class) {
            @Override
            public void success(PostRewardBean result, String info) {
                // Kept for getSelect, the area picker and the clause link.
                prb = result;
                final LayoutInflater mInflater = LayoutInflater.from(PostRewardActivity.this);
                adapterM = new TagAdapter<ServerTypeBean>(prb.getMan()) {
                    @Override
                    public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, postrewardTfl, false);
                        tv.setText(stb.getS_name());
                        return tv;
                    }
                };
                adapterW = new TagAdapter<ServerTypeBean>(prb.getWoman()) {
                    @Override
                    public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1, postrewardTfl, false);
                        tv.setText(stb.getS_name());
                        return tv;
                    }
                };
                // The woman list is shown first because sex starts at 1.
                postrewardTfl.setAdapter(adapterW);
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }


    @OnClick({R.id.postreward_bt_area, R.id.postreward_bt_price, R.id.bt_tiaokuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.postreward_bt_area:
                // Until getData succeeds there is no area list to pass, so the tap does nothing.
                if (prb == null) break;
                Intent i = new Intent(this, DumpActivity.class);
                i.putExtra("data", JsonHelper.toJson(prb.getDump_lists()));
                // onActivityResult handles request code 13 and reads id, area_id and dump from the
                // returned intent.
                startActivityForResult(i, 13);
                break;
            case R.id.postreward_bt_price:
                showPrice();
                break;
            case R.id.bt_tiaokuan:
                if (prb == null) break;
                i = new Intent(this, ActWebActivity.class);
                i.putExtra("url", prb.getService_clause());
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        check();
    }

    private void check() {
        // Required fields are checked in the order price, service, area; the first one missing
        // gets a toast and stops the submit. Text and photos are optional.
        if (StringUtils.isEmpty(postrewardTvPrice.getText().toString().trim())) {
            showToast("请先选择价格区间");
        } else if (StringUtils.isEmpty(getSelect())) {
            showToast("请先选择服务");
        } else if (StringUtils.isEmpty(postrewardTvArea.getText().toString().trim())) {
            showToast("请先选择服务区域");
        }
        else {
            // Without photos the form is posted at once; otherwise compression starts at the first
            // photo, and each success or failure callback moves on to the next.
            if (selectList == null || selectList.size() < 1) {
                showLoading();
                doUp();
            } else {
                // The index and compressedFiles are reset on each submit, so a second submit
                // after a failed upload starts from an empty list.
                compressIndex = 0;
                compressedFiles.clear();
                showLoading("压缩图片中...");
                compress(new File(selectList.get(compressIndex).getPath()));
            }
        }
    }

    /**
     * Files to attach, in the same order as selectList: one entry per photo, either the compressed
     * output or, if compression failed, the original.
     */
    private List<File> compressedFiles = new ArrayList<>();
    /**
     * Position in selectList of the photo now being compressed.
     */
    private int compressIndex = 0;

    private void compress(File file) {
        // Luban leaves files under 100 KB uncompressed; the target folder name adds the time and
        // the index so that each photo gets its own folder.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath + System.currentTimeMillis() + "-" + compressIndex)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("success-------" + compressIndex);
                        compressedFiles.add(file);
                        compressIndex++;
                        // After the last photo the index equals the list size (e.g. 4 after the
                        // fourth of 4 photos) and the upload starts; otherwise the next photo is
                        // compressed.
                        if (compressIndex == selectList.size()) {
                            doUp();
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("error-------" + compressIndex);
                        // A failed compression still adds an entry, the original file, so the
                        // chain keeps going and no photo is dropped.
                        compressedFiles.add(new File(selectList.get(compressIndex).getPath()));
                        compressIndex++;
                        if (compressIndex == selectList.size()) {
                            doUp();
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }
                }).launch();

    }

    /**
     * Builds the form in a TreeMap, turns it into one JSON string sent as the json parameter, and
     * adds each file as its own multipart part.
     */
    private void doUp() {
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("sex", sex + "");
        map.put("service_id", getSelect());
        // areaId is empty or null, and dumpsType is 2, when a nearby area was picked.
        map.put("area_id", areaId);
        map.put("min_price", minPrice + "");
        map.put("max_price", maxPrice + "");
        map.put("content", postrewardEd.getText().toString().trim());

        map.put("dumps_id", dumpId);
        map.put("dumps_type", dumpsType + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("lat", GlobalConstants.LAT + "");
        map.put("dumps_name", GlobalConstants.POI + "");

        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/sendCustomization/json/" + params);
        PostRequest<String> ok = OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/Customization/sendCustomization").tag("up");
        ok.params("json", params);
        // Part names count from 1: three files are sent as image1, image2 and image3.
        for (int i = 0; i < compressedFiles.size(); i++) {
            ok.params("image" + (i + 1), compressedFiles.get(i));
        }
        // The loading dialog is driven by hand here: shown before the upload, updated by
        // upProgress, and closed in both success and error.
        ok.execute(new OkGoCallback<String>(this, false, String.class) {
            @Override
            public void success(String pb, String info) {
                dismissLoading();
                showToast("发布成功");
                // Removes the compressed copies under OutPutFileDirPath, then opens the order list
                // and closes this screen.
                PictureUtils.deleteFile(new File(OutPutFileDirPath));

                startActivity(new Intent(PostRewardActivity.this, MyOrderActivity.class));
                finish();
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                LogUtils.i(currentSize + "-----" + totalSize + "-----" + progress + "-----" + networkSpeed);
                // progress runs from 0 to 1 and the cast truncates, so 0.375 shows as 37%.
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }

    /**
     * Turns the selected tag positions into a comma-separated id string, e.g. positions 0 and 2
     * with ids 5 and 9 give "5,9"; returns null when nothing is selected, which check() treats as
     * empty.
     */
    private String getSelect() {
        Set<Integer> set = postrewardTfl.getSelectedList();
        String ids = "";
        if (set.size() < 1) {
            return null;
        } else {
            if (sex == 1) {
                for (int i : set) {
                    ids += prb.getWoman().get(i).getId() + ",";
                }
            } else {
                for (int i : set) {
                    ids += prb.getMan().get(i).getId() + ",";
                }
            }
            // Drops the trailing comma added after the last id.
            return ids.substring(0, ids.length() - 1);
        }
    }

    protected void showPrice() {
        // The popup is built anew on each tap and assigned to popPrice, which the confirm button
        // dismisses.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_price2, null);
        final EditText min = (EditText) contentView.findViewById(R.id.ed1);
        final EditText max = (EditText) contentView.findViewById(R.id.ed2);
        TextView bt = (TextView) contentView.findViewById(R.id.bt);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(min.getText().toString().trim())) {
                    showToast("请先输入起始价格");
                } else if (StringUtils.isEmpty(max.getText().toString().trim())) {
                    showToast("请先输入最高价格");
                } else {
                    int minp = Integer.valueOf(min.getText().toString().trim());
                    int maxp = Integer.valueOf(max.getText().toString().trim());
                    // The minimum must be above 0 and not above the maximum; equal values pass,
                    // e.g. 50 and 50 set the label to "50-50元".
                    if (minp <= 0) {
                        showToast("起始价格必须大于0");
                    } else if (minp > maxp) {
                        showToast("最高价格不能小于起始价格");
                    } else {
                        minPrice = minp;
                        maxPrice = maxp;
                        postrewardTvPrice.setText(minp + "-" + maxp + "元");
                        popPrice.dismiss();
                    }
                }
            }
        });
        popPrice = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popPrice.setFocusable(true);
        // 设置允许在外点击消失
        popPrice.setBackgroundDrawable(new BitmapDrawable());
        popPrice.setOutsideTouchable(true);
        popPrice.setTouchable(true);
        popPrice.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popPrice.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popPrice.setAnimationStyle(R.style.popwindow_anim_bottom);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popPrice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popPrice.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker returns the whole selection, including photos passed in through
                    // selectionMedia, so the list is replaced rather than appended to.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    postrewardTvNums.setText("上传您的照片或想要造型的照片 (" + selectList.size() + "/4)");
                    break;
                case 13:
                    dumpId = data.getStringExtra("id");
                    areaId = data.getStringExtra("area_id");
                    // With no area_id the choice counts as nearby: the location is fetched again
                    // first, then the label gets a prefix and dumpsType becomes 2.
                    if (StringUtils.isEmpty(areaId)) {
                        getLoc(new OnLocListenner() {
                            @Override
                            public void onLoc() {
                                postrewardTvArea.setText("附近" + data.getStringExtra("dump"));
                                dumpsType = 2;
                            }
                        });
                    } else {
                        dumpsType = 1;
                        postrewardTvArea.setText(data.getStringExtra("dump"));
                    }
                    break;

            }
        }
    }

    /**
     * Opens the gallery for up to four images with the current ones pre-selected; compression is
     * off because check() compresses before the upload. The result comes back under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void add() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(4)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)//单选或多选
                .previewImage(true)//是否可预览图片
                .previewVideo(true)
                .isCamera(false)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .sizeMultiplier(0.5f)//glide 加载图片大小
                .enableCrop(false)//是否裁剪
                .compress(false)//是否压缩
                .isGif(true)//是否显示gif图片
                .selectionMedia(selectList)//是否传入已选图片
                .compressSavePath(WmhApplication.VIDEO_PATH)//压缩图片保存地址
                .openClickSound(false)//是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
    }

    @Override
    public void viewOnClick(int id, int position) {
        switch (id) {
            case R.id.img:
                if (selectList == null || selectList.size() == 0) {
                    add();
                } else {
                    // A tap at the position just past the last photo opens the picker; any other
                    // position opens the viewer on that photo's image view.
                    if (position == selectList.size()) {
                        add();
                    } else {
                        vImageWatcher.show(adapter.getIvs().get(position), adapter.getIvs(), adapter.getUrls());
                    }
                }
                break;
            case R.id.delete:
                // Removes the photo, then refreshes the grid and the n/4 counter.
                selectList.remove(position);
                adapter.notifyDataSetChanged();
                postrewardTvNums.setText("上传您的照片或想要造型的照片 (" + selectList.size() + "/4)");
                break;

        }
    }


}
