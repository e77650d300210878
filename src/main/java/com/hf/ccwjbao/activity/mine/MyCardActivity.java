/*
 * Lists the current user's usable pet cards and opens either a card detail screen or the
 * overdue-card list from this screen. Each onResume posts the user's uuid to the card-list
 * endpoint. The success callback stores the whole response in mb and gives its usable list to the
 * adapter, or shows the empty-state panel. Row taps and the right title button both read from mb,
 * so they rely on a load that has completed. The retry button in the panel and the back button are
 * handled in onViewClicked.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.MyVIPCardAdapter;
import com.hf.ccwjbao.bean.MyVIPCardBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class MyCardActivity extends BaseActivity {

    @BindView(R.id.mycard_bt_back)
    ImageView mycardBtBack;
    @BindView(R.id.mycard_tv_title)
    TextView mycardTvTitle;
    @BindView(R.id.mycard_bt_right)
    TextView mycardBtRight;
    @BindView(R.id.mcn_lv)
    ListView mcnLv;
    private MyVIPCardAdapter adapter;
    /**
     * Last successful response. It is null until the first load succeeds and is replaced whole on
     * each later success.
     */
    private MyVIPCardBean mb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.parent)
    LinearLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_card);
        // Views are bound right after the layout is set, so mcnLv is already assigned when
        // initView runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        adapter = new MyVIPCardAdapter(this);
        mcnLv.setAdapter(adapter);
        mcnLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "1" rows open the VIP card detail keyed by order number, and every other
                // type opens MyRecCardDetailActivity keyed by id. The position indexes the same
                // usable list that was given to the adapter.
                if ("1".equals(mb.getUsable_list().get(position).getType())) {
                    Intent i = new Intent(MyCardActivity.this, MyVIPCardDetailActivity.class);
                    i.putExtra("ordernum", mb.getUsable_list().get(position).getOrder_number());
                    startActivity(i);
                } else {
                    Intent i = new Intent(MyCardActivity.this, MyRecCardDetailActivity.class);
                    i.putExtra("id", mb.getUsable_list().get(position).getId());
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here fetches the list again, with the loading indicator shown, each time the
        // user comes back from a detail or overdue screen.
        getData(true);
    }

    private void getData(boolean isShow) {
        final Map<String, String> map = new TreeMap<>();
        // Only the uuid is sent, packed into one JSON string in the "json" form field.
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://app.example/index.php?s=/AppFriend/PetCard/myCardList/json/" + params);
        // The request is tagged with this activity, and the callback parses the body into a
        // MyVIPCardBean.
        OkGo.<MyVIPCardBean>post("http://app.example/index.php?s=/AppFriend/PetCard/myCardList")
                .tag(this).params("json", params).execute(new OkGoCallback<MyVIPCardBean>(this, isShow, MyVIPCardBean.class) {
            @Override
            public void success(MyVIPCardBean result, String info) {
                mb = result;
                // A null or empty usable list shows the empty-state panel and clears the adapter's rows.
                if (mb.getUsable_list() == null || mb.getUsable_list().size() < 1) {
                    vSb.setBackgroundResource(R.drawable.sb4);
                    llSb.setVisibility(View.VISIBLE);
                    adapter.setList(mb.getUsable_list());
                } else {
                    llSb.setVisibility(View.GONE);
                    adapter.setList(mb.getUsable_list());
                }
            }

            @Override
            public void error(String info) {
                // On failure the panel shows the error background, while mb and the adapter keep
                // whatever the last successful load left.
                showToast(info);
                vSb.setBackgroundResource(R.drawable.sb8);
                llSb.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.bt_sb, R.id.mycard_bt_back, R.id.mycard_bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sb:
                // Retry from the empty-state panel reloads the same way onResume does.
                getData(true);
                break;
            case R.id.mycard_bt_back:
                finish();
                break;
            case R.id.mycard_bt_right:
                if (mb == null) {
                    break;
                }
                Intent i = new Intent(this, MyCardLostActivity.class);
                // mb is only set after a successful load, so until then the button does nothing.
                // The overdue list goes over as a JSON string because the intent extra
                // here is a plain string.
                i.putExtra("json", JsonHelper.toJson(mb.getOverdue_list()));
                startActivity(i);
                break;
        }
    }
}
