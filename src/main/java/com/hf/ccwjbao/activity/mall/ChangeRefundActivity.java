/*
 * Lets the user edit an existing refund request. It loads the request by the "id" intent extra and
 * fills the form. The user can re-pick refund type, goods status and reason from a bottom popup,
 * attach up to four images, and post the result. Control runs onCreate → initView → getData; the
 * submit button runs check(). With images, check() feeds a one-at-a-time Luban compression chain
 * that passes through getLoc before doUp; without images it goes straight to doUp. The three
 * popups share typePop, popSelection and position1..3, where 999 means "nothing chosen". The image
 * steps share selectList, compressedFiles and compressIndex.
 */
package com.hf.ccwjbao.activity.mall;

import android.app.Activity;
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

/**
 * 修改退款表单
 */

public class ChangeRefundActivity extends BaseActivity {

    @BindView(R.id.changerefund_bt_back)
    ImageView changerefundBtBack;
    @BindView(R.id.changerefund_bt_right)
    TextView changerefundBtRight;
    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.changerefund_tv_spjg)
    TextView changerefundTvSpjg;
    @BindView(R.id.changerefund_ll_kcmd)
    LinearLayout changerefundLlKcmd;
    @BindView(R.id.changerefund_tv_kcmd)
    TextView changerefundTvKcmd;
    @BindView(R.id.changerefund_tv_kcmd1)
    TextView changerefundTvKcmd1;
    @BindView(R.id.changerefund_tv_tkje)
    TextView changerefundTvTkje;
    @BindView(R.id.changerefund_bt_tklx)
    LinearLayout changerefundBtTklx;
    @BindView(R.id.changerefund_tv_tklx)
    TextView changerefundTvTklx;
    @BindView(R.id.changerefund_bt_hwzt)
    LinearLayout changerefundBtHwzt;
    @BindView(R.id.changerefund_tv_hwzt)
    TextView changerefundTvHwzt;
    @BindView(R.id.changerefund_bt_tkyy)
    LinearLayout changerefundBtTkyy;
    @BindView(R.id.changerefund_tv_tkyy)
    TextView changerefundTvTkyy;
    @BindView(R.id.changerefund_ed_tksm)
    EditText changerefundEdTksm;
    @BindView(R.id.changerefund_bt_ok)
    TextView changerefundBtOk;
    @BindView(R.id.changerefund_gv)
    GridViewForScrollView changerefundGv;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Grid adapter that shows the picked images; a tap on any cell reopens the picture selector.
     */
    private ApplyRefundAdapter adapter;
    /**
     * Refund id taken from the launching intent; it is sent both when loading the request and when
     * posting the change.
     */
    private String id;
    /**
     * Stays null until getData succeeds. doUp can only be reached once all three positions have
     * left 999, and with the lists still empty there is nothing to pick, so in practice this is
     * set before doUp reads it.
     */
    private RefundBean refundBean;

    /**
     * typePop chooses which list and position the popup works on (1 refund type, 2 goods status, 3
     * reason). popSelection holds the pending choice inside the popup and is copied to a position
     * only when the popup's button is pressed.
     */
    private ARPopAdapter adapterPop;
    private PopupWindow popWindow;
    private int typePop = 1;
    private int popSelection;
    private List<MenuBean> list1 = new ArrayList<>();
    private List<MenuBean> list2 = new ArrayList<>();
    private List<MenuBean> list3 = new ArrayList<>();
    /**
     * 999 means "not chosen". It stays 999 when the server's id matches no list entry, and check()
     * then blocks submission.
     */
    private int position1 = 999;
    private int position2 = 999;
    private int position3 = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind so the bound views exist, and initView must
        // follow bind because it uses changerefundGv.
        setContentView(R.layout.activity_change_refund);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        // Target directory that Luban writes compressed images to.
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir(this);
        adapter = new ApplyRefundAdapter(this);
        changerefundGv.setAdapter(adapter);
        changerefundGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a multi-image picker limited to four images. It is pre-seeded with
                // selectList so earlier picks stay selected, and it returns the full set to
                // onActivityResult under request code 188.
                PictureSelector.create(ChangeRefundActivity.this)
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
                        .enableCrop(false)//是否裁剪
                        .compress(false)//是否压缩
                        .isGif(true)
                        .selectionMedia(selectList)
                        .compressSavePath(WmhApplication.VIDEO_PATH)//压缩后路径
                        .openClickSound(false)//不开启提示音
                        .previewEggs(false)
                        .forResult(188);
            }
        });
    }

    /**
     * Posts the id as a JSON string in the "json" parameter. On success it fills the header,
     * prices and message, and turns each server-side id into an index in its option list.
     */
    private void getData() {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/Mall/Shop/applyRefund/json/" + params);
        OkGo.<RefundBean>post("http://shop.example/index.php?s=/Mall/Shop/applyRefund").tag(this)
                .params("json", params).execute(new OkGoCallback<RefundBean>(this, true, RefundBean.class) {
            @Override
            public void success(RefundBean result, String info) {
                refundBean = result;
                GlideImgManager.loadImage(ChangeRefundActivity.this, refundBean.getImage(), riv);
                list1 = refundBean.getRefund_type();
                list2 = refundBean.getIs_receive();
                list3 = refundBean.getRefund_reason();
                name.setText(refundBean.getName());
                content.setText(refundBean.getSummary());
                changerefundTvSpjg.setText("￥" + refundBean.getPrice());
                changerefundTvKcmd1.setText(refundBean.getBean_price());
                // An empty bean price hides the whole deduction row; the second label is still set
                // above.
                if (StringUtils.isEmpty(refundBean.getBean_price())) {
                    changerefundLlKcmd.setVisibility(View.GONE);
                } else {
                    changerefundTvKcmd.setText("￥" + refundBean.getBean_price());
                }
                changerefundTvTkje.setText("￥" + refundBean.getRefund_price());
                // Each loop scans the whole list, so if ids repeat the last match wins. If none
                // match, the position stays 999 and the label keeps its layout text.
                for (int i = 0; i < list1.size(); i++) { //退款类型 position1
                    if (refundBean.getRefund_type_id().equals(list1.get(i).getId())) {
                        position1 = i;
                        changerefundTvTklx.setText(list1.get(i).getName());
                    }
                }
                for (int i = 0; i < list2.size(); i++) { //货物状态 position2
                    if (refundBean.getIs_receive_id().equals(list2.get(i).getId())) {
                        position2 = i;
                        changerefundTvHwzt.setText(list2.get(i).getName());
                    }
                }
                for (int i = 0; i < list3.size(); i++) { //退款原因 position3
                    if (refundBean.getRefund_reason_id().equals(list3.get(i).getId())) {
                        position3 = i;
                        changerefundTvTkyy.setText(list3.get(i).getName());
                    }
                }
                changerefundEdTksm.setText(refundBean.getBuyer_message());
            }

            @Override
            public void error(String info) {
                showToast(info);
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.changerefund_bt_back, R.id.changerefund_bt_right, R.id.changerefund_bt_tklx, R.id.changerefund_bt_hwzt, R.id.changerefund_bt_tkyy, R.id.changerefund_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changerefund_bt_back:
                finish();
                break;
            case R.id.changerefund_bt_right:
                /* 电话 */
                if (refundBean != null) call(refundBean.getTel());
                break;
            case R.id.changerefund_bt_tklx:
                showPop(1);
                break;
            case R.id.changerefund_bt_hwzt:
                showPop(2);
                break;
            case R.id.changerefund_bt_tkyy:
                showPop(3);
                break;
            case R.id.changerefund_bt_ok:
                check();
                break;
        }
    }

    /**
     * The choices are checked in the order type, goods status, reason, and only the first missing
     * one is reported. Without images doUp runs at once. Otherwise the compression chain starts at
     * index 0 with an emptied result list. While compressing is true, further taps are ignored so
     * two chains never fill compressedFiles together.
     */
    private void check() {
        if (position1 == 999) {
            showToast("请先选择退款类型");
        } else if (position2 == 999) {
            showToast("请先选择货物状态");
        } else if (position3 == 999) {
            showToast("请先选择退款原因");
        } else if (selectList == null || selectList.size() == 0) {
            doUp();
        } else if (!compressing) {
            compressing = true;
            compressIndex = 0;
            compressedFiles.clear();
            compress(new File(selectList.get(compressIndex).getPath()));
        }
    }

    /**
     * compressIndex is the index in selectList of the file being compressed. compressedFiles
     * collects one file per selected image, in selectList order.
     */
    private String OutPutFileDirPath; //压缩后文件路径
    private int compressIndex = 0; //压缩位数
    private boolean compressing = false; //压缩进行中
    private List<File> compressedFiles = new ArrayList<>(); //压缩后的文件集合

    /**
     * Compresses a single file, then on either callback appends a file, advances compressIndex and
     * starts the next one. For example, with three images the index goes 0→1→2→3; at 3, which
     * equals the list size, the chain clears compressing and moves on to getLoc and then doUp. 100
     * is the size threshold passed to Luban's ignoreBy.
     */
    private void compress(final File sourceFile) {
        Luban.with(ChangeRefundActivity.this)
                .load(sourceFile)
                .ignoreBy(100)
                .setTargetDir(OutPutFileDirPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        compressedFiles.add(file);
                        compressIndex++;
                        if (compressIndex == selectList.size()) {
                            compressing = false;
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    doUp();
                                }
                            });
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression adds the original file. This keeps compressedFiles
                        // exactly as long as selectList, which doUp relies on when it indexes both
                        // together.
                        compressedFiles.add(sourceFile);
                        compressIndex++;
                        if (compressIndex == selectList.size()) {
                            compressing = false;
                            getLoc(new OnLocListenner() {
                                @Override
                                public void onLoc() {
                                    doUp();
                                }
                            });
                        } else {
                            compress(new File(selectList.get(compressIndex).getPath()));
                        }
                    }
                }).launch();
    }

    /* 上传 */
    private void doUp() {
        // The choice ids come from the three chosen positions. refund_amount is the refund price
        // the server sent, so this screen never edits the amount.
        Map<String, String> map = new ParamsMap();
        map.put("id", id);
        map.put("uuid", getUser_2().getUuid());
        map.put("refund_type", list1.get(position1).getId());
        map.put("is_receive", list2.get(position2).getId());
        map.put("refund_reason", list3.get(position3).getId());
        map.put("buyer_message", changerefundEdTksm.getText().toString().trim());
        map.put("refund_amount", refundBean.getRefund_price());

        String params = MapUtils.getjson(map);
        LogUtils.i("http://shop.example/index.php?s=/Mall/Shop/postRefund/" + "json/" + params);
        // Tagged "up" rather than with the activity, unlike the loading request.
        PostRequest<String> ok = OkGo.<String>post("http://shop.example/index.php?s=/Mall/Shop/postRefund").tag("up");
        ok.params("json", params);

        // Images are sent as image1..imageN in selectList order, with the loop bounded by
        // selectList and reading compressedFiles. This is safe only because each compression run
        // leaves both lists the same length. When the list is empty, no image fields are sent.
        if (compressedFiles != null && compressedFiles.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                ok.params("image" + (i + 1), compressedFiles.get(i));
            }
        }

        ok.execute(new OkGoCallback<String>(this, false, String.class) {
            @Override
            public void success(String pb, String info) {
                dismissLoading();
                showToast(info);
                // On success the app object is asked to finish MallOrderDetailActivity as well,
                // and then this screen closes.
                getApp().finishActivity(MallOrderDetailActivity.class);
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
                // progress runs from 0 to 1 and is cast to int after scaling, so 0.375 shows
                // "已上传37%".
                showLoading("已上传" + (int) (progress * 100) + "%");
            }
        });
    }

    /**
     * typePop must be set first because getString, getList and getPosition all read it. The
     * pending selection starts at the saved position, so pressing the button without a new tap
     * keeps the current choice.
     */
    private void showPop(final int type) {
        typePop = type;
        popSelection = getPosition();
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_applyrefund, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        final TextView bt = (TextView) contentView.findViewById(R.id.bt);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        title.setText(getString());
        // Lists longer than five entries get a fixed height so the popup scrolls instead of
        // growing; shorter lists keep the layout's own height.
        if (getList().size() > 5) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lv.getLayoutParams();
            lp.height = getResources().getDimensionPixelSize(R.dimen.u540);
            lv.setLayoutParams(lp);
        }
        adapterPop = new ARPopAdapter(this);
        adapterPop.setSelect(getPosition());
        adapterPop.setList(getList());
        lv.setAdapter(adapterPop);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Repeated taps on the already selected row are skipped. After a real tap the
                // confirm button turns red and becomes clickable, since a row index is never 999.
                if (popSelection != position) {
                    popSelection = position;
                    adapterPop.setSelect(popSelection);
                    bt.setBackgroundResource(popSelection == 999 ? R.drawable.bg_eb_r40 : R.drawable.bg_red_r40);
                    bt.setClickable(!(popSelection == 999));
                }
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches on the captured type, which equals typePop for this popup, and writes
                // both the position and its label.
                switch (type) {
                    case 1: {
                        position1 = popSelection;
                        changerefundTvTklx.setText(list1.get(popSelection).getName());
                        break;
                    }
                    case 2: {
                        position2 = popSelection;
                        changerefundTvHwzt.setText(list2.get(popSelection).getName());
                        break;
                    }
                    case 3: {
                        position3 = popSelection;
                        changerefundTvTkyy.setText(list3.get(popSelection).getName());
                        break;
                    }
                }
                popWindow.dismiss();
            }
        });

        // Opening a popup with no saved choice leaves the confirm button grey and unclickable
        // until a row is tapped.
        bt.setBackgroundResource(popSelection == 999 ? R.drawable.bg_eb_r40 : R.drawable.bg_red_r40);
        bt.setClickable(!(popSelection == 999));

        popWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.popwindow_anim_bottom);
        // The activity window is dimmed to 0.4 alpha while the popup is shown; the dismiss
        // listener sets it back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Popup title for the current typePop; any value outside 1–3 gives an empty string.
     */
    private String getString() {
        String s = "";
        switch (typePop) {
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

    /**
     * Option list for the current typePop. It returns null for values outside 1–3, and showPop
     * would then fail on size().
     */
    private List<MenuBean> getList() {
        List<MenuBean> l = null;
        switch (typePop) {
            case 1:
                l = list1;
                break;
            case 2:
                l = list2;
                break;
            case 3:
                l = list3;
                break;
        }
        return l;
    }

    /**
     * Saved position for the current typePop, possibly 999. It returns 0 for values outside 1–3.
     */
    private int getPosition() {
        int position = 0;
        switch (typePop) {
            case 1:
                position = position1;
                break;
            case 2:
                position = position2;
                break;
            case 3:
                position = position3;
                break;
        }
        return position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 188 is handled. The picker was pre-seeded, so its
        // result replaces selectList as the complete set, and the grid is refreshed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    break;
            }
        }
    }

    /**
     * Current picked images, shared by the picker, the grid, the compression chain and the upload.
     * compressedFiles is filled by index to match it.
     */
    List<LocalMedia> selectList = new ArrayList<>();

}
