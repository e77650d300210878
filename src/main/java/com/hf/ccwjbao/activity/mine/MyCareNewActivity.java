/*
 * Shows the current user's followed accounts as a list grouped by first letter, with a side letter
 * bar for jumping between groups. On create, the adapter and click handlers are set up, and
 * getData posts the uuid from getUser_2 to the follow-list endpoint. The success callback tags,
 * sorts and indexes listData, then hands it to the adapter or shows the empty panel. listData and
 * letterIndexes are shared state read by item clicks, the letter bar and the unfollow popup, so
 * each load rebuilds both together.
 */
package com.hf.ccwjbao.activity.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.activity.home.AutherActivity;
import com.hf.ccwjbao.activity.home.UserActivity;
import com.hf.ccwjbao.adapter.MyCareNewAdapter;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.PinyinUtils;
import com.hf.ccwjbao.widget.citypicker.Bar;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the adapter's viewOnClickListener so that buttons inside list rows call back into
 * viewOnClick with the view id and the row position.
 */
public class MyCareNewActivity extends BaseActivity implements MyCareNewAdapter.viewOnClickListener {

    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.bar)
    Bar bar;
    @BindView(R.id.v_sb)
    View vSb;
    @BindView(R.id.bt_sb)
    TextView btSb;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.parent)
    LinearLayout parent;

    private MyCareNewAdapter adapter;
    /**
     * Holds the rows in the order given to the adapter, so positions from item clicks and row
     * buttons index it directly; each successful load replaces it wholesale.
     */
    private List<UserBean> listData = new ArrayList<>();

    /**
     * Maps each letter to the list position of the first entry in its group; rebuilt after every
     * sort so the letter bar jumps to the right row.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();
    /**
     * The unfollow confirmation popup, kept in a field so the listeners of its own buttons can
     * dismiss it.
     */
    private PopupWindow popPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_care_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setT("我的关注");

        adapter = new MyCareNewAdapter(this, this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                // A grade of "0" opens UserActivity and any other grade opens AutherActivity; both
                // receive the row's uuid under the "id" extra.
                if ("0".equals(listData.get(i).getGrade())) {
                    intent = new Intent(MyCareNewActivity.this, UserActivity.class);
                } else {
                    intent = new Intent(MyCareNewActivity.this, AutherActivity.class);
                }
                intent.putExtra("id", listData.get(i).getUuid());
                startActivity(intent);
            }
        });
        // Loads once on creation, passing true for isShow.
        getData(true);

        bar.setOverlay(tv);
        bar.setOnLetterChangedListener(new Bar.OnLetterChangedListener() {
            public void onLetterChanged(String letter) {
                Integer letterIndex = letterIndexes.get(letter);
                // A letter with no entries in the list yields -1 as the selection.
                int position = letterIndex == null ? -1 : letterIndex;
                lv.setSelection(position);
            }
        });
    }

    private void getData(boolean isShow) {
        Map<String, String> map = new TreeMap<>();
        // The single uuid entry is serialized by MapUtils.getjson and sent as the "json" form
        // field.
        map.put("uuid", getUser_2().getUuid());
        String params = MapUtils.getjson(map);

        LogUtils.i("http://api.example/index.php?s=/WMHFriend/UserCenter/followLists" + "/json/" + params);

        OkGo.<List<UserBean>>post("http://api.example/index.php?s=/WMHFriend/UserCenter/followLists")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<UserBean>>(this, isShow, new TypeReference<List<UserBean>>() {
                }) {
                    @Override
                    public void success(List<UserBean> result, String info) {
                        MyCareNewActivity.this.dismissLoading();
                        // A null result is treated as an empty list, so the empty panel is shown
                        // instead of failing.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        listData = result;

                        // Each entry's letter is derived from its nickname before sorting, because
                        // both the comparator and the index loop read it.
                        for (UserBean ub : listData) {
                            ub.setLetter(PinyinUtils.getNickFirstLetter(ub.getNickname()));
                        }

                        // "#" entries are sorted after all letters
                        Collections.sort(listData, new Comparator() {
                            @Override
                            public int compare(Object o1, Object o2) {
                                int result = -1;
                                String str1 = ((UserBean) o1).getLetter();
                                String str2 = ((UserBean) o2).getLetter();
                                // Equal letters compare as 0; otherwise a "#" on the left sorts
                                // later, and two letters compare ignoring case, e.g. "B" against
                                // "a" gives 1, so "a" comes first.
                                if (str1.equals(str2)) {
                                    result = 0;
                                } else if ("#".equals(str1)) {
                                    result = 1;
                                } else if (!"#".equals(str2) && str1.compareToIgnoreCase(str2) >= 0) {
                                    result = 1;
                                }
                                return result;
                            }
                        });

                        // first position of each letter group
                        int size = listData.size();
                        // A fresh map is used so that letters from an earlier load do not linger.
                        letterIndexes = new HashMap<>();
                        for (int index = 0; index < size; index++) {

                            String currentLetter = listData.get(index).getLetter();
                            String previousLetter = index >= 1 ? listData.get(index - 1).getLetter() : "";
                            // The previous letter is "" at index 0, so the first entry always
                            // starts a group; e.g. letters A, A, B, # give A→0, B→2, #→3.
                            if (!TextUtils.equals(currentLetter, previousLetter)) {
                                letterIndexes.put(currentLetter, index);
                            }
                        }


                        // With no entries, the sb3 background and the llSb panel are shown; its
                        // bt_sb button reloads through onViewClicked.
                        if (listData.size() == 0) {
                            vSb.setBackgroundResource(R.drawable.sb3);
                            llSb.setVisibility(View.VISIBLE);
                        } else {
                            llSb.setVisibility(View.GONE);
                            adapter.setList(listData);
                        }
                    }

                    @Override
                    public void error(String info) {
                        MyCareNewActivity.this.showToast(info);
                        MyCareNewActivity.this.dismissLoading();
                    }
                });
    }


    /**
     * Retry from the empty panel, again passing true for isShow.
     */
    @OnClick(R.id.bt_sb)
    public void onViewClicked() {
        getData(true);
    }

    @Override
    public void viewOnClick(int type, int position) {

        // Only the R.id.bt row button is handled; other view ids are ignored.
        switch (type) {
            case R.id.bt:
                showCancel(position);
                break;
        }

    }

    /**
     * Builds and shows a centered popup for the row at position: bt1 confirms the unfollow and bt2
     * only dismisses.
     */
    private void showCancel(final int position) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_canclecare, null);

        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPage.dismiss();
                // The position is captured when the popup is built; only on changeCare's success
                // callback is that row removed from listData and the adapter notified.
                MyCareNewActivity.this.changeCare(listData.get(position).getUuid(), new OnCareListenner() {
                    @Override
                    public void success() {
                        listData.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPage.dismiss();
            }
        });
        popPage = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popPage.setFocusable(true);

        popPage.setBackgroundDrawable(new BitmapDrawable());
        popPage.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 0.4 alpha while the popup is up; the dismiss listener
        // restores alpha 1, so any way of dismissing undims it.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popPage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popPage.showAtLocation(parent,
                Gravity.CENTER, 0, 0);
    }
}
