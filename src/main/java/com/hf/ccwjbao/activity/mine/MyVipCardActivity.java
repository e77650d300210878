/*
 * Shows the signed-in user's membership cards in two tabs: usable cards and expired cards.
 * onCreate binds the views and builds the tab strip, the two list adapters and the click handlers.
 * onResume then posts the user's uuid to the card-list endpoint. The response is stored in mb and
 * split between adapter1 and adapter2. Whenever data arrives or the tab changes, the code shows
 * the empty-state panel llSb if the list for the current tab is null or empty, and hides it
 * otherwise. Tapping a usable card opens its detail page, and buyAgain opens a web page for an
 * expired card.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.other.ActWebActivity;
import com.hf.ccwjbao.adapter.MyVIPCardAdapter;
import com.hf.ccwjbao.adapter.MyVIPCardLostAdapter;
import com.hf.ccwjbao.bean.MyVIPCardBean;
import com.hf.ccwjbao.bean.VIPCardBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.Indicator;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.TreeMap;

public class MyVipCardActivity extends BaseActivity {
    @BindView(R.id.mcn_tab)
    ScrollIndicatorView mcnTab;
    @BindView(R.id.mcn_lv)
    ListView mcnLv;
    private LayoutInflater inflate;
    /**
     * Tab titles; index 0 is the usable-card tab and index 1 the expired-card tab. The tab-switch
     * switch and the position checks below rely on this order.
     */
    String[] tabs = new String[]{"可用会员卡", "已失效会员卡"};//标题数组
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * adapter1 feeds the usable-card list and adapter2 the expired list. Both are created in
     * initView and must exist before getData's callback calls setList on them.
     */
    private MyVIPCardAdapter adapter1;
    private MyVIPCardLostAdapter adapter2;
    /**
     * Last successful response. It stays null until the first request succeeds, so the tab handler
     * checks for null before reading it.
     */
    private MyVIPCardBean mb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound here, before initView runs, because initView configures mcnTab and mcnLv
        // directly.
        setContentView(R.layout.activity_my_vip_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the card lists
        // are fetched again each time the screen returns to the front.
        getData(true);
    }

    private void getData(boolean isShow) {
        // The map holds a single key, uuid, which MapUtils.getjson serializes and which is then
        // sent as the "json" form parameter.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/Card/myCardList/json/" + params);
        // Tagging the request with this activity lets OkGo find it by tag. The true passed as
        // isShow is handed straight to OkGoCallback.
        OkGo.<MyVIPCardBean>post("http://api.example/index.php?s=/WMHFriend/Card/myCardList")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<MyVIPCardBean>(this, isShow, MyVIPCardBean.class) {
                    @Override
                    public void success(MyVIPCardBean result, String info) {
                        mb = result;
                        // Both lists are refreshed whatever the current tab is, so switching tabs
                        // later needs no new request.
                        adapter1.setList(mb.getUsable_list());
                        adapter2.setList(mb.getOverdue_list());
                        // The empty check follows the visible tab. For example, on tab 1 with
                        // overdue_list of size 0, the panel is shown even if usable_list has
                        // entries.
                        if (mcnTab.getCurrentItem() == 0
                                ? mb.getUsable_list() == null || mb.getUsable_list().size() < 1
                                : mb.getOverdue_list() == null || mb.getOverdue_list().size() < 1) {
                            vSb.setBackgroundResource(R.drawable.sb4);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            llSb.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String info) {
                        showToast(info);
                        // On failure the panel is always shown, with the sb8 background instead of
                        // the sb4 used for an empty list.
                        vSb.setBackgroundResource(R.drawable.sb8);
                        llSb.setVisibility(View.VISIBLE);
                    }
                });
    }


    private void initView() {
        setT("我的会员卡");
        //设置滚动条颜色、宽度
        ColorBar cb = new ColorBar(getApplicationContext(), getResources().getColor(R.color.red), getResources().getDimensionPixelSize(R.dimen.u2));
        cb.setWidth(getResources().getDimensionPixelSize(R.dimen.u100));
        mcnTab.setScrollBar(cb);
//设置文字字号、颜色
        float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u28);
        // Both sizes are u28, so selecting a tab changes only its text color, from txt_grey to
        // red.
        float selectSize = getResources().getDimensionPixelSize(R.dimen.u28);

        int selectColor = getResources().getColor(R.color.red);
        int unSelectColor = getResources().getColor(R.color.txt_grey);
        mcnTab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        inflate = LayoutInflater.from(getApplicationContext());
        mcnTab.setAdapter(new MyAdapter());

        adapter1 = new MyVIPCardAdapter(this);
        adapter2 = new MyVIPCardLostAdapter(this);
        // The usable tab is the one shown first, so the list starts on adapter1 to match it.
        mcnLv.setAdapter(adapter1);

        //监听点击事件
        mcnTab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {

                // Switching tabs swaps the ListView's adapter instead of filtering one list, then
                // re-runs the same empty-state check that getData uses.
                switch (select) {
                    case 0:
                        mcnLv.setAdapter(adapter1);
                        // Before the first response arrives, only the adapter is swapped and llSb
                        // keeps whatever visibility it already had.
                        if (mb == null) {
                            break;
                        }
                        if (mb.getUsable_list() == null || mb.getUsable_list().size() < 1) {
                            vSb.setBackgroundResource(R.drawable.sb4);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            llSb.setVisibility(View.GONE);
                        }
                        break;

                    case 1:
                        mcnLv.setAdapter(adapter2);
                        if (mb == null) {
                            break;
                        }
                        if (mb.getOverdue_list() == null || mb.getOverdue_list().size() < 1) {
                            vSb.setBackgroundResource(R.drawable.sb4);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            llSb.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onItemClick(int position) {

            }
        });

        mcnLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only taps on the usable tab open a detail page; taps on the expired tab do
                // nothing here.
                if (mcnTab.getCurrentItem() == 0) {
                    Intent i = new Intent(MyVipCardActivity.this, MyVIPCardDetailActivity.class);
                    // The position indexes usable_list directly, because adapter1 is the adapter
                    // shown while tab 0 is selected.
                    i.putExtra("ordernum", mb.getUsable_list().get(position).getOrder_number());
                    startActivity(i);
                }
            }
        });
    }

    //计算tab宽度
    private int getTextWidth(TextView textView) {
        // A null TextView counts as zero width.
        if (textView == null)
            return 0;
        Rect bound = new Rect();
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        paint.getTextBounds(text, 0, text.length(), bound);
        // left + width equals the right edge of the text bounds, so any leading offset is
        // included. For example, left 2 and width 100 give 102.
        return bound.left + bound.width();
    }

    //点击再次购买
    public void buyAgain(int position) {
        Intent i = new Intent(this, ActWebActivity.class);
        // Looks up the expired card at this position in overdue_list and passes its url to the web
        // page as the "url" extra.
        i.putExtra("url", mb.getOverdue_list().get(position).getUrl());
        startActivity(i);
    }

    //tab内容
    private class MyAdapter extends Indicator.IndicatorAdapter {
        @Override
        public int getCount() {
            // The tab count always matches the tabs array, which has two entries.
            return tabs.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The tab_top layout's root must be a TextView, because it is cast to one below.
                convertView = inflate.inflate(R.layout.tab_top, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabs[position]);
            int witdh = getTextWidth(textView);
            int padding = SizeUtils.dp2px(8);
            // Width is the text width times 1.3 plus 8dp. For example, 102px of text at a density
            // where 8dp is 16px gives (int) 132.6 + 16 = 148px.
            textView.setWidth((int) (witdh * 1.3f) + padding);

            return convertView;
        }
    }

}
