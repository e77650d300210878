/*
 * Shows a read-only detail page for one author-side order. onCreate binds the views, reads the id
 * and status extras and gives each picture grid an empty adapter, then posts the detail request.
 * Its success callback stores the OrderBean in ob and fills the labels, avatar and both grids. The
 * only actions are back, which finishes, and message, which reads ob and so acts only after a
 * successful load; there is no cancel popup or cancel request.
 */
package com.hf.ccwjbao.activity.authororder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ImgAdapter;
import com.hf.ccwjbao.bean.OrderBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.GridViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class AuthorOrderDetail4Activity extends BaseActivity {
    @BindView(R.id.aod4_tv_ordernum)
    TextView aod4TvOrdernum;
    @BindView(R.id.aod4_tv_status)
    TextView aod4TvStatus;
    @BindView(R.id.aod4_iv_head)
    ImageView aod4IvHead;
    @BindView(R.id.aod4_tv_nick)
    TextView aod4TvNick;
    @BindView(R.id.aod4_tv_tag)
    TextView aod4TvTag;
    @BindView(R.id.aod4_tv_price)
    TextView aod4TvPrice;
    @BindView(R.id.aod4_gv1)
    GridViewForScrollView aod4Gv1;
    @BindView(R.id.aod4_tv_content)
    TextView aod4TvContent;
    @BindView(R.id.aod4_tv_area)
    TextView aod4TvArea;
    @BindView(R.id.aod4_gv2)
    GridViewForScrollView aod4Gv2;
    @BindView(R.id.aod4_tv_content2)
    TextView aod4TvContent2;
    /**
     * id and status are the intent extras sent with the detail request; ob stays null until that
     * request succeeds.
     */
    private String id, status;
    private OrderBean ob;

    private ImgAdapter adapter1, adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aod4);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView must come before getData, because getData sends id and status and its callback
        // fills the adapters.
        initView();
        getData();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        adapter1 = new ImgAdapter(this);
        aod4Gv1.setAdapter(adapter1);
        adapter2 = new ImgAdapter(this);
        aod4Gv2.setAdapter(adapter2);

    }

    private void getData() {
        // The sorted TreeMap hands id before status to MapUtils.getjson, and the result goes out
        // as the json form parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("status", status);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderDetail/json/" + params);
        // The request is tagged with this activity so OkGo can find or cancel it by that tag.
        OkGo.post("http://api.example/index.php?s=/WMHFriend/Customization/authorOrderDetail")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<OrderBean>(this, true, OrderBean.class) {
                    @Override
                    public void success(OrderBean result, String info) {
                        // Storing ob first is what lets the message button act from now on.
                        ob = result;
                        aod4TvOrdernum.setText("订单编号: " + ob.getOrder_number());
                        aod4TvTag.setText(ob.getService_name());
                        aod4TvContent.setText(ob.getContent());
                        aod4TvContent2.setText(ob.getAuthor_content());
                        aod4TvNick.setText(ob.getNickname());
                        aod4TvPrice.setText("报价: " + ob.getPrice());
                        aod4TvArea.setText("服务区域: " + ob.getService_area());
                        GlideImgManager.loadCircleImage(AuthorOrderDetail4Activity.this, ob.getImage(), aod4IvHead);
                        adapter1.setList(ob.getPics());
                        adapter2.setList(ob.getPics_author());
                        // A grid with a null or zero-length list is hidden, while a list with one
                        // picture keeps it visible.
                        if (ob.getPics() == null || ob.getPics().size() < 1) {
                            aod4Gv1.setVisibility(View.GONE);
                        }
                        if (ob.getPics_author() == null || ob.getPics_author().size() < 1) {
                            aod4Gv2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String info) {
                        // On error ob stays as it was, null on a first load, and only the message
                        // is shown.
                        showToast(info);
                    }
                });
    }


    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.aod4_bt_back, R.id.aod4_bt_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aod4_bt_back:
                finish();
                break;
            case R.id.aod4_bt_msg:
                // ob is null until the detail request succeeds, so tapping chat early or after a
                // failed load does nothing.
                if (ob != null) {
                    iM(ob.getUuid(), ob.getNickname());
                }
                break;
        }
    }
}
