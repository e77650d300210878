/*
 * Lets the user rate a finished order. After a location fix the screen loads the order details and
 * fills in the provider, the score and the service tags. The user can then pick up to four photos.
 * On submit, the photos are compressed one at a time through a chain of callbacks that share the
 * `ss` index and the `f` list, and the evaluation is posted with the ratings, the chosen tag ids,
 * the text and the files. The id from the launching intent ties both requests to one order.
 */
package com.hf.ccwjbao.activity.home;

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
import com.hf.ccwjbao.GlobalConstants;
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

public class ComNOrderActivity extends BaseActivity {

    @BindView(R.id.comnorder_bt_back)
    ImageView comnorderBtBack;
    @BindView(R.id.comnorder_tv_ordernum)
    TextView comnorderTvOrdernum;
    @BindView(R.id.comnorder_tv_time)
    TextView comnorderTvTime;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.grade)
    ImageView grade;
    @BindView(R.id.od3_rv)
    RatingView od3Rv;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.comnorder_bt_author2)
    LinearLayout comnorderBtAuthor2;
    @BindView(R.id.comnorder_rv1)
    RatingView comnorderRv1;
    @BindView(R.id.comnorder_rv2)
    RatingView comnorderRv2;
    @BindView(R.id.comnorder_rv3)
    RatingView comnorderRv3;
    @BindView(R.id.comnorder_tv_tag)
    TextView comnorderTvTag;
    @BindView(R.id.comnorder_tfl)
    TagFlowLayout comnorderTfl;
    @BindView(R.id.comnorder_ed)
    EditText comnorderEd;
    @BindView(R.id.comnorder_tv_nums)
    TextView comnorderTvNums;
    @BindView(R.id.comnorder_gv)
    GridViewForScrollView comnorderGv;
    @BindView(R.id.comnorder_bt_ok)
    TextView comnorderBtOk;

    /**
     * Order number read from the "id" extra; both requests send it as "order_num".
     */
    private String id;
    /**
     * Set only when the detail request succeeds; doUp turns selected tag positions into service
     * ids through it.
     */
    private OrderBean ob;
    /**
     * Null until the picker first returns. It is passed back to the picker as the preselection,
     * and its size is the adapter position of the trailing add cell.
     */
    private List<LocalMedia> selectList;
    private ImageWatcher vImageWatcher;
    private MediaAdapter1 adapter;
    /**
     * Base path for compressed output; each image adds its own timestamp and index suffix to it.
     */
    private String OutPutFileDirPath;
    /**
     * Index of the picture being compressed in the current submit chain; reset to 0 before each
     * chain.
     */
    private int ss = 0;
    /**
     * Files to upload in selection order: the compressed file, or the original if compression
     * failed.
     */
    private List<File> f = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_norder);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        // getData runs only from the location callback, so the detail request is sent after getLoc
        // reports back.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData();
            }
        });
    }

    private void initView() {
        OutPutFileDirPath = PictureUtils
                .getSaveEditThumbnailDir(this);

        id = getIntent().getStringExtra("id");
        // The label shows the current selection size on each change; the "/3" is only text and
        // sets no limit here.
        comnorderTfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                comnorderTvTag.setText("选择标签 (" + selectPosSet.size() + "/3)");
            }
        });
        // Image viewer whose loader bridges Glide's bitmap target callbacks straight to the
        // viewer's load callback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(0)
                .setOnPictureLongPressListener(null)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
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

        adapter = new MediaAdapter1(this, new MediaAdapter1.viewOnClickListener() {
            @Override
            public void viewOnClick(int id, int position) {
                switch (id) {
                    case R.id.img:
                        // With no pictures, any tap on an image opens the picker. Otherwise the
                        // picker opens only at position == size, the cell after the last picture.
                        // For example, with 2 pictures, positions 0 and 1 preview and position 2
                        // picks.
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
                    case R.id.delete:
                        // Removes from the same list the adapter was given through setList, then
                        // redraws the grid.
                        selectList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        comnorderGv.setAdapter(adapter);
        // selectList is still null here; onActivityResult supplies the first list.
        adapter.setList(selectList);
    }

    private void add() {
        // Opens the gallery for images in multi-select mode with between 1 and 4 picks,
        // preselecting the current list. The library's own compression is off, because Luban
        // compresses on submit. The result returns under request code 188.
        PictureSelector.create(this).
                openGallery(PictureMimeType.ofImage()).
                maxSelectNum(4).
                minSelectNum(1).
                imageSpanCount(4).
                selectionMode(2).
                previewImage(true).
                previewVideo(true).
                isCamera(false).
                isZoomAnim(true).
                sizeMultiplier(0.5f).
                enableCrop(false).
                compress(false).
                isGif(true).
                selectionMedia(selectList).
                compressSavePath(WmhApplication.VIDEO_PATH).
                openClickSound(false).
                previewEggs(false).
                forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The returned list replaces selectList outright and becomes the adapter's
                    // list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    break;
            }
        }
    }

    private void getData() {
        // The TreeMap keeps the keys sorted before MapUtils.getjson serialises them, and the whole
        // map goes as one "json" form field.
        Map<String, String> map = new TreeMap<>();
        map.put("order_num", id);
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/OrderDetail/groupOrderDetail/json/" + params);
        PostRequest<OrderBean> request = OkGo.<OrderBean>post("http://api.example/index.php?s=/WMHFriend/OrderDetail/groupOrderDetail")
                .tag(this)
                .params("json", params);
        request.execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void success(OrderBean result, String info) {
                ob = result;
                comnorderTvOrdernum.setText("订单编号: " + ob.getOrder_number());
                comnorderTvTime.setText("使用时间: " + ob.getCreate_time());

                comnorderBtAuthor2.setVisibility(View.VISIBLE);
                GlideImgManager.loadImage(ComNOrderActivity.this, ob.getImage(), head, null);
                tag.setVisibility(View.GONE);
                GlideImgManager.loadImage(ComNOrderActivity.this, ob.getGrade(), grade, null);
                name.setText(ob.getNickname());
                score.setText(ob.getAverage_score());
                try {
                    // drop the trailing unit character before parsing the score
                    String s = ob.getAverage_score().substring(0, ob.getAverage_score().length() - 1);
                    od3Rv.setRating(Float.valueOf(s));
                } catch (Exception e) {
                }

                ordernum.setText(ob.getOrder_num());
                shopname.setText(ob.getShop_name());
                final LayoutInflater mInflater = LayoutInflater.from(ComNOrderActivity.this);
                // Tag positions in this adapter index ob.getService(), which is what doUp relies
                // on when reading getSelectedList.
                comnorderTfl.setAdapter(new TagAdapter<ServerTypeBean>(ob.getService()) {

                    @Override
                    public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv1,
                                comnorderTfl, false);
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

    @OnClick({R.id.comnorder_bt_back, R.id.comnorder_bt_ok, R.id.comnorder_bt_author2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comnorder_bt_back:
                finish();
                break;
            case R.id.comnorder_bt_author2:
                break;
            case R.id.comnorder_bt_ok:
                // f is cleared so that a second submit after a failed upload does not send files
                // twice. With no pictures the upload starts at once; otherwise the compression
                // chain starts at index 0.
                f.clear();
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
     * Luban runs asynchronously. Each success or error adds exactly one file to f and advances ss,
     * then either compresses the next picture or, once ss equals the list size, uploads. For
     * example, with 3 pictures the callbacks run for indexes 0, 1 and 2, and after the third one
     * ss is 3, so doUp runs.
     */
    private void compress(File file) {
        Luban.with(this)
                .load(file)                     //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(OutPutFileDirPath
                        + System.currentTimeMillis() + "-" + ss)
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("success-------" + ss);
                        f.add(file);
                        ss++;
                        if (ss == selectList.size()) {
                            doUp();
                        } else
                            compress(new File(selectList.get(ss).getPath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("error-------" + ss);

                        // Falling back to the original keeps f aligned one-to-one with selectList.
                        f.add(new File(selectList.get(ss).getPath()));
                        ss++;
                        if (ss == selectList.size()) {
                            doUp();
                        } else
                            compress(new File(selectList.get(ss).getPath()));

                    }
                }).launch();

    }

    private void doUp() {

        Map<String, String> map = new TreeMap<>();
        // Every value goes as a string; ratings are the RatingView floats turned into text.
        map.put("uuid", getUser_2().getUuid());
        map.put("order_num", id);
        map.put("eva_starts", "5");
        map.put("technical", comnorderRv1.getRating() + "");
        map.put("environment", comnorderRv2.getRating() + "");
        map.put("quality", comnorderRv3.getRating() + "");
        String ids = "";
        // Joins the selected tags' service ids with commas and trims the last one. For example,
        // positions 0 and 2 with ids 7 and 9 give "7,9," and then "7,9". With no selection the
        // value stays "".
        for (int i : comnorderTfl.getSelectedList()) {
            ids += ob.getService().get(i).getId() + ",";
        }
        if (!StringUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        map.put("tag_id", ids);
        map.put("content", comnorderEd.getText().toString().trim());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/OrderDetail/orderEvaluate/json/" + params);
        PostRequest<String> ok = OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/OrderDetail/orderEvaluate")
                .tag(this);
        ok.params("json", params);
        // Files go as image1 to imageN in the order of f, which follows the selection order.
        for (int i = 0; i < f.size(); i++) {
            ok.params("image" + (i + 1), f.get(i));
        }
        ok.execute(new OkGoCallback<String>(this, true, String.class) {
            @Override
            public void success(String result, String info) {
                showToast(info);
                // RESULT_OK tells the calling screen the evaluation was accepted before this one
                // closes.
                ComNOrderActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }
}
