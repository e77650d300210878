/*
 * Lets a user rate a finished order. It loads the order's details and service tags from the
 * server, then collects three star ratings, selected tags, free text and up to four gallery
 * photos, and posts them back. onCreate runs initView, which wires the tag counter, the
 * full-screen image viewer and the photo grid, and then getData, which fills orderBean and the
 * header. On submit, onViewClicked either uploads at once or starts compress, which calls itself
 * once per photo through the shared selectIndex and fills compressedFiles. doUp runs after the
 * last photo; it sends the form with the photos as image1..imageN and closes with RESULT_OK on
 * success.
 */
package com.hf.ccwjbao.activity.userorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.bean.ServerTypeBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;
import com.luck.picture.lib.PictureSelector;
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

// 评价
public class UserOrderDetail3Activity extends BaseActivity {


    @BindView(R.id.od3_bt_back)
    ImageView od3BtBack;
    @BindView(R.id.od3_tv_ordernum)
    TextView od3TvOrdernum;
    @BindView(R.id.od3_iv_orderhead)
    ImageView od3IvOrderhead;
    @BindView(R.id.od3_iv_orderv)
    ImageView od3IvOrderv;
    @BindView(R.id.od3_pb)
    CBProgressBar od3Pb;
    @BindView(R.id.od3_tv_score)
    TextView od3TvScore;
    @BindView(R.id.od3_tfl)
    TagFlowLayout od3Tfl;
    @BindView(R.id.od3_ed)
    EditText od3Ed;
    @BindView(R.id.od3_tv_orderauther)
    TextView od3TvOrderauther;
    @BindView(R.id.od3_tv_ordernums)
    TextView od3TvOrdernums;
    @BindView(R.id.od3_tv_ordershop)
    TextView od3TvOrdershop;
    @BindView(R.id.o2_rv1)
    RatingView o2Rv1;
    @BindView(R.id.o2_rv2)
    RatingView o2Rv2;
    @BindView(R.id.o2_rv3)
    RatingView o2Rv3;
    @BindView(R.id.od3_tv_tag)
    TextView od3TvTag;
    @BindView(R.id.od3_bt_right)
    TextView od3BtRight;
    @BindView(R.id.od3_tv_grade)
    TextView od3TvGrade;
    @BindView(R.id.od3_bt_ok)
    TextView od3BtOk;


    @BindView(R.id.o2_tv_nums)
    TextView o2TvNums;
    @BindView(R.id.o2_gv)
    GridViewForScrollView o2Gv;


    /**
     * Used by the tag adapter to inflate one view per tag; it is set in onCreate before getData
     * runs.
     */
    private LayoutInflater mInflater;
    /**
     * Stays null until getData succeeds, so the call and submit buttons check it and do nothing
     * before the order has loaded.
     */
    private OrderBean orderBean;
    /**
     * Order id taken from the launching intent's "id" extra and sent to getData.
     */
    private String id;


    /**
     * Photos chosen in the gallery, in grid order; null until the first gallery result. Each
     * result replaces the whole list, and its size drives the "(n/4)" label and where the add tile
     * sits.
     */
    private List<LocalMedia> selectList;
    private MediaAdapter1 adapter;
    private ImageWatcher vImageWatcher;

    /**
     * Index into selectList of the photo now being compressed. It is reset to 0 before each run,
     * and the compress callbacks advance it.
     */
    private int selectIndex = 0;
    /**
     * Files to upload, in the same order as selectList. The compress chain fills it, and each
     * submit clears it first.
     */
    private List<File> compressedFiles = new ArrayList<>();
    /**
     * Base path for compressed output; each compression adds a timestamp and the photo index to
     * get its own target directory.
     */
    private String OutPutFileDirPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so that the bound views can be found.
        setContentView(R.layout.activity_orderdetail3);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        // initView must run first because it reads id, which getData sends.
        initView();
        getData();
    }

    private void initView() {

        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);

        id = getIntent().getStringExtra("id");


        // Updates the tag label to show how many tags are selected, out of 3.
        od3Tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                od3TvTag.setText("选择标签 ("+selectPosSet.size()+"/3)");
            }
        });


        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    // Glide fetches the URL as a Bitmap and forwards start, success and failure to
                    // the viewer's callback, so the viewer can show progress and then the picture.
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>(){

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

        adapter = new MediaAdapter1(this, new  MediaAdapter1.viewOnClickListener() {
            @Override
            public void viewOnClick(int id, int position) {
                // id is the clicked child view inside the grid cell, and position is the cell
                // index.
                switch (id){
                    case R.id.img:
                        // With no photos, or when the tap is at position == size (one past the
                        // last photo), the gallery opens. For example, with 2 photos position 2
                        // opens the gallery, while positions 0 and 1 open the viewer.
                        if(selectList == null || selectList.size() == 0){
                            add();
                        }else {
                            if(position == selectList.size()){
                                add();
                            }else {
                                // Opens the tapped thumbnail full screen, using the adapter's
                                // image views and URLs so the viewer can page through all of them.
                                vImageWatcher.show(adapter.getIvs().get(position),
                                        adapter.getIvs(), adapter.getUrls());
                            }
                        }
                        break;
                    case R.id.delete:
                        // Removes the photo from the shared list, then refreshes the grid and the
                        // counter to match.
                        selectList.remove(position);
                        adapter.notifyDataSetChanged();
                        o2TvNums.setText("上传评论照片"  + " (" + selectList.size() + "/4)");
                        break;
                }
            }
        });
        o2Gv.setAdapter(adapter);
        // selectList is still null at this point; the grid gets its photos later from
        // onActivityResult.
        adapter.setList(selectList);
    }




    /**
     * Opens the image-only gallery for 1–4 picks in multi-select mode. Passing the current
     * selectList keeps earlier picks checked. Compression is off here because photos are
     * compressed at submit time, and the result returns to onActivityResult under code 188.
     */
    private void add() {
        PictureSelector.create(this)

                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(4)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2) // multiple selection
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
        // A cancelled pick is ignored, so the current selection stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Replaces the selection with the full result, which already includes the
                    // photos that were preselected.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    o2TvNums.setText("上传评论照片"  + " (" + selectList.size() + "/4)");
                    break;
            }
        }
    }



    /**
     * Posts the order id as JSON in the "json" form field. OkGoCallback parses the reply into an
     * OrderBean and then calls success or error.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.service.example/index.php?s=/WMHFriend/Customization/myOrderEvaluate/json/" + params);
        PostRequest<String> ok = OkGo.<String>post("http://try.service.example/index.php?s=/WMHFriend/Customization/myOrderEvaluate").tag(this);
        ok.params("json", params);

        ok.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                orderBean = result;
                od3TvOrdernum.setText("订单编号: " + orderBean.getOrder_number());
                od3TvOrderauther.setText(orderBean.getNickname());
                od3TvOrdernums.setText("订单 (" + orderBean.getOrder_num() + ")");
                od3TvOrdershop.setText(orderBean.getShop_name());
                od3TvScore.setText(orderBean.getScore()+"分");
                // The score shown as "N分" also sets the progress bar; for example, a score of "85"
                // shows "85分" and progress 85.
                od3Pb.setProgress(Integer.valueOf(orderBean.getScore()));
                od3IvOrderv.setVisibility(View.GONE);
                // The grade label is hidden when there is no grade name; otherwise it shows the
                // name.
                if(StringUtils.isEmpty(orderBean.getGrade_name())){
                    od3TvGrade.setVisibility(View.GONE);
                }else {
                    od3TvGrade.setText(orderBean.getGrade_name());
                }

                GlideImgManager.loadCircleImage(UserOrderDetail3Activity.this,orderBean.getImage(),od3IvOrderhead);

                // Each service tag appears as "name (num)". The view is inflated without attaching
                // so that the flow layout can add it itself.
                od3Tfl.setAdapter(new TagAdapter<ServerTypeBean>(orderBean.getService_tag()) {
                    @Override
                    public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1,
                                od3Tfl, false);
                        tv.setText(stb.getName()+" ("+stb.getNum()+")");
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

    @OnClick({R.id.od3_bt_back, R.id.od3_bt_right,R.id.od3_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.od3_bt_back:
                finish();
                break;
            case R.id.od3_bt_right:
                // Dialling needs the shop phone from the loaded order.
                if (orderBean != null) {
                    call(orderBean.getService_tel());
                }
                break;
            case R.id.od3_bt_ok:
                // Submitting before the order loads is ignored, since doUp reads orderBean.
                if (orderBean == null) {
                    break;
                }
                // drop files collected by an earlier attempt
                compressedFiles.clear();
                // With no photos there is nothing to compress, so the upload starts at once.
                if (selectList == null || selectList.size()<1) {
                    showLoading();
                    doUp();
                    return;
                }
                // Only the first photo is started here; each callback in compress starts the next
                // one.
                selectIndex = 0;
                showLoading("压缩图片中...");
                compress(new File(selectList.get(selectIndex).getPath()));
                break;
        }
    }


    /**
     * Compresses one photo with Luban; ignoreBy(100) sets the size threshold below which Luban
     * leaves the file as it is. Success and error both append a file and advance selectIndex, so
     * compressedFiles keeps one entry per photo, in order. For example, with 3 photos indices 0, 1
     * and 2 run, then selectIndex becomes 3, which equals the size, and doUp starts.
     */
    private void compress(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath + System.currentTimeMillis() + "-" + selectIndex)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("success-------" + selectIndex);
                        compressedFiles.add(file);
                        selectIndex += 1;
                        if (selectIndex == selectList.size()) {
                            doUp();
                        } else {
                            compress(new File(selectList.get(selectIndex).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("error-------" + selectIndex);
                        // If compression fails, the original photo is uploaded in its place, which
                        // keeps the count and the order the same.
                        compressedFiles.add(new File(selectList.get(selectIndex).getPath()));
                        selectIndex += 1;
                        if (selectIndex == selectList.size()) {
                            doUp();
                        } else {
                            compress(new File(selectList.get(selectIndex).getPath()));
                        }
                    }
                }).launch();
    }



    private void doUp() {
        // TreeMap keeps the keys in sorted order; the three ratings are sent as strings.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("order_id", orderBean.getOrder_id());
        map.put("technical",o2Rv1.getRating()+"");
        map.put("environment",o2Rv2.getRating()+"");
        map.put("quality",o2Rv3.getRating()+"");
        String ids = "";
        // Maps the selected tag positions to service_tag ids, joined by commas with the trailing
        // comma cut off. For example, positions {0,2} with ids 5 and 9 give "5,9," and then "5,9".
        // With no selection the string stays "".
        for (int i:od3Tfl.getSelectedList()){//遍历集合，取出选中的对象
            ids = ids + orderBean.getService_tag().get(i).getId() + ",";
        }
        if(!StringUtils.isEmpty(ids)){
            ids = ids.substring(0,ids.length()-1);
        }
        map.put("tag_id",ids);
        map.put("content",od3Ed.getText().toString().trim());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.service.example/index.php?s=/WMHFriend/Customization/orderEvaluate/json/" + params);
        PostRequest<String> ok = OkGo.<String>post("http://try.service.example/index.php?s=/WMHFriend/Customization/orderEvaluate").tag(this);
        ok.params("json", params);

        // Attaches the files with 1-based names; for example, two files become image1 and image2.
        for (int i = 0; i < compressedFiles.size(); i++) {
            ok.params("image" + (i + 1), compressedFiles.get(i));
        }

        ok.execute(new OkGoCallback<String>(this,true,String.class) {
            @Override
            public void success(String result, String info) {
                showToast(info);
                // RESULT_OK tells the caller that the review was posted.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(String info) {
                // On error the screen stays open; a retry clears compressedFiles and compresses
                // again.
                showToast(info);
            }
        });


    }


}
