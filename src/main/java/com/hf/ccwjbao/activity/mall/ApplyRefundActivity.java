/*
 * Refund request screen for one order item: it loads the item, price and the three option lists,
 * then lets the user pick a refund type, goods state and reason from bottom popups. The user can
 * attach up to four gallery images. On submit, the images are compressed one at a time, then the
 * form and the compressed files are posted in a single multipart request. The chosen options are
 * kept as indexes into the lists loaded by getData, with 999 meaning nothing chosen yet. The
 * compression chain shares the counter, the busy flag and the result list with doUp.
 */
package com.hf.ccwjbao.activity.mall;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.WmhApplication;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ARPopAdapter;
import com.hf.ccwjbao.adapter.ApplyRefundAdapter;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.bean.RefundBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.ParamsMap;
import com.hf.ccwjbao.utils.video.PictureUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//退款页面
public class ApplyRefundActivity extends BaseActivity
{
    @BindView(R.id.applyrefund_bt_back)
    ImageView applyrefundBtBack;
    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.applyrefund_tv_tkje)
    TextView applyrefundTvTkje;
    @BindView(R.id.applyrefund_ll_kcmd)
    LinearLayout applyrefundLlKcmd;
    @BindView(R.id.applyrefund_tv_tklx)
    TextView applyrefundTvTklx;
    @BindView(R.id.applyrefund_tv_hwzt)
    TextView applyrefundTvHwzt;
    @BindView(R.id.applyrefund_tv_tkyy)
    TextView applyrefundTvTkyy;
    @BindView(R.id.applyrefund_tv_spjg)
    TextView applyrefundTvSpjg;
    @BindView(R.id.applyrefund_tv_kcmd)
    TextView applyrefundTvKcmd;
    @BindView(R.id.applyrefund_tv_kcmd1)
    TextView applyrefundTvKcmd1;
    @BindView(R.id.applyrefund_ed_tksm)
    EditText applyrefundEdTksm;
    @BindView(R.id.applyrefund_gv)
    GridViewForScrollView applyrefundGv;
    @BindView(R.id.applyrefund_bt_ok)
    TextView applyrefundBtOk;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.applyrefund_bt_right)
    TextView applyrefundBtRight;
    @BindView(R.id.applyrefund_bt_tklx)
    LinearLayout applyrefundBtTklx;
    @BindView(R.id.applyrefund_bt_hwzt)
    LinearLayout applyrefundBtHwzt;
    @BindView(R.id.applyrefund_bt_tkyy)
    LinearLayout applyrefundBtTkyy;
    /**
     * Order item id taken from the launching intent and sent with both the load and the submit
     * request.
     */
    private String id;
    private PopupWindow popWindow;
    /**
     * Selects which list, title and saved index the getString, getList and getPosition helpers
     * return.
     */
    private int typePop = 1;//1-退款类型2-货物状态3-退款原因
    private RefundBean rb;
    private ARPopAdapter adapterPop;
    /**
     * Index highlighted in the open popup; it is only copied into position1 to position3 when the
     * confirm button is pressed, so closing the popup any other way discards it.
     */
    private int p;
    private List<MenuBean> list1 = new ArrayList<>();
    private List<MenuBean> list2 = new ArrayList<>();
    private List<MenuBean> list3 = new ArrayList<>();
    /**
     * 999 marks an option as not chosen; check() refuses to submit while any of the three still
     * holds it.
     */
    private int position1 = 999;
    private int position2 = 999;
    private int position3 = 999;
    /**
     * Images from the picker; passed back to the picker as the preselection, so reopening it shows
     * the previous choice.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private ApplyRefundAdapter adapter;
    private String OutPutFileDirPath;//压缩后路径

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Layout and view binding happen before super.onCreate, so the bound fields are already
        // set when the base class's onCreate runs.
        setContentView(R.layout.activity_apply_refund);
        //注册ButterKnife
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView()
    {
        id = getIntent().getStringExtra("id");
        // Compressed images are written into this directory.
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);
        adapter = new ApplyRefundAdapter(this);
        applyrefundGv.setAdapter(adapter);
        applyrefundGv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Any grid cell reopens the multi-select gallery (1 to 4 images, camera allowed,
                // no crop); the library's own compression is off because Luban compresses the
                // images on submit.
                PictureSelector.create(ApplyRefundActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(false)
                        .compress(false)
                        .isGif(true)
                        .selectionMedia(selectList)
                        .compressSavePath(WmhApplication.VIDEO_PATH)
                        .openClickSound(false)
                        .previewEggs(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    private void getData()
    {
        // A TreeMap keeps the keys sorted, so the JSON built from it has a stable key order.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/WMHShop/Shop/applyRefund/json/" + params);
        OkGo.<RefundBean>post("http://shop.example/index.php?s=/WMHShop/Shop/applyRefund").tag(this)
                .params("json", params)
                .execute(new OkGoCallback<RefundBean>(this, true, RefundBean.class)
                {
                    @Override
                    public void success(RefundBean result, String info)
                    {
                        // rb is kept for the call button and for the refund amount in doUp; until
                        // this arrives, list1 to list3 are the empty initial lists, so a popup
                        // opened earlier has no rows.
                        rb = result;
                        GlideImgManager.loadImage(ApplyRefundActivity.this, rb.getImage(), riv);
                        list1 = rb.getRefund_type();
                        list2 = rb.getIs_receive();
                        list3 = rb.getRefund_reason();
                        name.setText(rb.getName());
                        content.setText(rb.getSummary());
                        applyrefundTvKcmd1.setText(rb.getBean_price());
                        applyrefundTvSpjg.setText("￥" + rb.getPrice());
                        // Without a bean price, the bean deduction row is hidden; otherwise its
                        // amount is shown with the currency sign.
                        if (StringUtils.isEmpty(rb.getBean_price()))
                        {
                            applyrefundLlKcmd.setVisibility(View.GONE);
                        } else
                        {
                            applyrefundTvKcmd.setText("￥" + rb.getBean_price());
                        }
                        applyrefundTvTkje.setText("￥" + rb.getRefund_price());
                    }

                    @Override
                    public void error(String info)
                    {
                        showToast(info);
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.applyrefund_bt_back, R.id.applyrefund_bt_tklx, R.id.applyrefund_bt_hwzt, R.id.applyrefund_bt_tkyy, R.id.applyrefund_bt_ok, R.id.applyrefund_bt_right})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.applyrefund_bt_back:
                finish();
                break;
            case R.id.applyrefund_bt_right:
                // The call button does nothing until the item data has loaded.
                if (rb != null)
                {
                    call(rb.getTel());
                }
                break;
            case R.id.applyrefund_bt_tklx:
                showPop(1);
                break;
            case R.id.applyrefund_bt_hwzt:
                showPop(2);
                break;
            case R.id.applyrefund_bt_tkyy:
                showPop(3);
                break;
            case R.id.applyrefund_bt_ok:
                check();
                break;
        }
    }

    private void check()
    {
        if (position1 == 999)
        {
            showToast("请先选择退款类型");
        } else if (position2 == 999)
        {
            showToast("请先选择货物状态");
        } else if (position3 == 999)
        {
            showToast("请先选择退款原因");
        } else
        {
            // With images attached, the upload waits for the compression chain; with none, it
            // posts at once.
            if (selectList != null && selectList.size() != 0)
            {
                // A second tap while a chain is running is ignored, so two chains cannot advance
                // the same counter and list together.
                if (compressing)
                {
                    return;
                }
                compressing = true;
                // 每次提交都从第一张图片重新压缩
                ss = 0;
                f.clear();
                compress(new File(selectList.get(ss).getPath()));
            } else
            {
                doUp();
            }
        }
    }

    private int ss = 0;
    private boolean compressing = false;
    private List<File> f = new ArrayList<>();

    //开始压缩
    private void compress(final File ff)
    {
        // Luban leaves files under 100 KB uncompressed. Each callback starts the next image, so
        // the images are handled strictly in order rather than in parallel.
        Luban.with(this).load(ff).ignoreBy(100).setTargetDir(OutPutFileDirPath).setCompressListener(new OnCompressListener()
        {
            @Override
            public void onStart()
            {

            }

            @Override
            public void onSuccess(File file)
            {
                // For 3 selected images, ss goes 0 to 1 to 2 to 3; when it equals the size, 3,
                // every file is in f and the upload starts.
                f.add(file);
                ss++;
                if (ss == selectList.size())
                {
                    compressing = false;
                    getLoc(new OnLocListenner()
                    {
                        @Override
                        public void onLoc()
                        {
                            doUp();
                        }
                    });

                } else
                {
                    compress(new File(selectList.get(ss).getPath()));
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // On failure, the original file is added in place of a compressed one, so f still
                // gets exactly one entry per selected image and the indexes in doUp stay aligned.
                f.add(ff);
                ss++;
                if (ss == selectList.size())
                {
                    // The busy flag is cleared before getLoc, so a later tap can start a new
                    // chain.
                    compressing = false;
                    getLoc(new OnLocListenner()
                    {
                        @Override
                        public void onLoc()
                        {
                            doUp();
                        }
                    });
                } else
                {
                    compress(new File(selectList.get(ss).getPath()));
                }
            }
        }).launch();

    }

    private void doUp()
    {
        // Every position must already be a real index here; check() only calls this after all
        // three have left 999.
        Map<String, String> map = new ParamsMap();
        map.put("id", id);
        map.put("uuid", getUser_2().getUuid());
        map.put("refund_type", list1.get(position1).getId());
        map.put("is_receive", list2.get(position2).getId());
        map.put("refund_reason", list3.get(position3).getId());
        map.put("buyer_message", applyrefundEdTksm.getText().toString().trim());
        map.put("refund_amount", rb.getRefund_price());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/WMHShop/Shop/postRefund/json/" + params);
        // The request is tagged "up" instead of the activity.
        PostRequest<String> ok = OkGo.<String>post("http://shop.example/index.php?s=/WMHShop/Shop/postRefund").tag("up");
        ok.params("json", params);
        // f has one entry per selected image, in selection order, so image i + 1 is the compressed
        // form of selectList item i, giving image1 to image4.
        if (f != null && f.size() > 0)
        {
            for (int i = 0; i < selectList.size(); i++)
            {
                ok.params("image" + (i + 1), f.get(i));
            }

        }

        ok.execute(new OkGoCallback<String>(this, false, String.class)
        {
            @Override
            public void success(String pb, String info)
            {
                // After a successful refund request, the order detail screen and this screen are
                // both closed.
                dismissLoading();
                showToast(info);
                getApp().finishActivity(MallOrderDetailActivity.class);
                finish();
            }

            @Override
            public void error(String info)
            {
                showToast(info);
                dismissLoading();
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed)
            {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                // Progress is a fraction from 0 to 1, so 0.375 is shown as 37% after the int cast.
                showLoading("已上传" + (int) (100 * progress) + "%");
            }
        });

    }

    private void showPop(final int type)
    {
        // typePop must be set before getPosition, getString and getList, because all three switch
        // on it.
        typePop = type;
        p = getPosition();
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_applyrefund,
                null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        final TextView bt = (TextView) contentView.findViewById(R.id.bt);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        title.setText(getString());
        // With more than five options, the list is capped at a fixed height and scrolls; with five
        // or fewer, it wraps its content.
        if (getList().size() > 5)
        {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lv.getLayoutParams();
            lp.height = getResources().getDimensionPixelSize(R.dimen.u540);
            lv.setLayoutParams(lp);
        }
        adapterPop = new ARPopAdapter(this);
        adapterPop.setSelect(getPosition());
        adapterPop.setList(getList());
        lv.setAdapter(adapterPop);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Tapping the row that is already selected changes nothing; a new row becomes the
                // pending choice and enables the confirm button.
                if (p != position)
                {
                    p = position;
                    adapterPop.setSelect(p);
                    bt.setBackgroundResource(p == 999 ? R.drawable.bg_eb_r40
                            : R.drawable.bg_red_r40);
                    bt.setClickable(p != 999);
                }
            }
        });

        bt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // type is the argument captured when the popup was built, so confirming writes
                // back to the list that this popup was opened for.
                switch (type)
                {
                    case 1:
                        position1 = p;
                        applyrefundTvTklx.setText(list1.get(p).getName());
                        break;
                    case 2:
                        position2 = p;
                        applyrefundTvHwzt.setText(list2.get(p).getName());
                        break;
                    case 3:
                        position3 = p;
                        applyrefundTvTkyy.setText(list3.get(p).getName());
                        break;
                }
                popWindow.dismiss();
            }
        });
        // The confirm button starts greyed out and unclickable when no option was chosen before;
        // otherwise it starts red.
        bt.setBackgroundResource(p == 999 ? R.drawable.bg_eb_r40 : R.drawable.bg_red_r40);
        bt.setClickable(p != 999);
        popWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        // A background drawable is set together with outside touch, so tapping outside dismisses
        // the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.popwindow_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 40% while the popup is shown; the dismiss listener puts
        // alpha back to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private String getString()
    {
        String s = "";
        // Popup title for the current typePop; any other value gives an empty title.
        switch (typePop)
        {
            case 1:
                s = "退款类型";
                break;
            case 2:
                s = "货物状态";
                break;
            case 3:
                s = "退款原因";
                break;
        }
        return s;
    }

    private List<MenuBean> getList()
    {
        // Any typePop other than 1 to 3 returns null.
        List<MenuBean> list = null;
        switch (typePop)
        {
            case 1:
                list = list1;
                break;
            case 2:

                list = list2;
                break;
            case 3:

                list = list3;
                break;
        }
        return list;
    }

    private int getPosition()
    {
        int i = 0;
        // Saved choice for the current typePop, which may be 999; any other typePop gives 0.
        switch (typePop)
        {
            case 1:
                i = position1;
                break;
            case 2:
                i = position2;
                break;
            case 3:
                i = position3;
                break;
        }
        return i;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    break;
            }
        }
    }

}
