/*
 * Shows the goods of one flash-sale session in a list and handles taps on a goods row or its
 * button. The session is picked by `position` from the `SecondKillBean` handed in by the activity.
 * The list shows one of three detail screens, depending on the session status and stock. The
 * button either opens the order screen or toggles a reminder. Reminders are recorded in three
 * places: a preferences store keyed by session id, a per-session device calendar event, and a
 * server call. The goods' remind count is also adjusted locally, and the adapter is refreshed.
 */
package com.hf.ccwjbao.fragment.secondkill;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.CreatSKOrderActivity;
import com.hf.ccwjbao.activity.home.GoodsDetailActivity;
import com.hf.ccwjbao.activity.home.SecondKillActivity;
import com.hf.ccwjbao.adapter.SecondKillAdapter;
import com.hf.ccwjbao.bean.ActIndexBean;
import com.hf.ccwjbao.bean.GoodsBean;
import com.hf.ccwjbao.bean.SecondKillBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.CalendarReminderUtils;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.utils.PermissionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

@SuppressLint("ValidFragment")
public class SecondKillFragment extends BaseFragment {
    /**
     * Holds every session of the sale; this fragment only reads the entry at `position` and that
     * entry's goods.
     */
    private SecondKillBean skb;//详情bean
    private SecondKillActivity activity;
    /**
     * Preferences named "secondkill" that map a session id to the goods ids reminded in it, each
     * wrapped in asterisks, e.g. "*12**34*".
     */
    private SPUtils sp;
    private SecondKillAdapter adapter;
    /**
     * Index into `skb.getLists()` that selects this fragment's session; `position2` in the click
     * handlers indexes the goods inside it.
     */
    private int position;
    private ActIndexBean aib;

    /**
     * 获得一个对象
     *
     * @return
     */
    public static SecondKillFragment getInstance(SecondKillActivity activity, SecondKillBean skb, int position) {
        SecondKillFragment fragment = new SecondKillFragment();
        fragment.activity = activity;
        fragment.skb = skb;
        fragment.position = position;
        return fragment;
    }

    @BindView(R.id.list)
    ListView list;

    /**
     * 重写Fragment方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the layout's root layout params are not applied from a
        // container.
        View view = inflater.inflate(R.layout.fragment_secondkill, null);
        ButterKnife.bind(this, view);
        if (skb != null) {
            initView();
        }
        return view;
    }

    private void initView() {
        sp = SPUtils.getInstance("secondkill");
        // An empty or missing session list leaves `adapter` and the list unset. The click handlers
        // index `skb.getLists()` directly and rely on at least one session being present.
        if (skb != null && skb.getLists() != null && skb.getLists().size() > 0) {
            // The adapter gets this fragment, the session status and id, and the preferences. This
            // lets it compare each goods id against the stored reminder string.
            adapter = new SecondKillAdapter(activity, this, skb.getLists().get(position).getStatus(), sp, skb.getLists().get(position).getId());
            list.setAdapter(adapter);
            adapter.setList(skb.getLists().get(position).getGoods_lists());
        }
    }

    /**
     * `id` is the clicked view id and `position2` the goods index within the session. A `content`
     * tap opens goods details. A `bt` tap toggles a reminder when status is "0", or starts an
     * order when status is "1" and stock is not "0".
     */
    public void onClick(int id, int position2) {
        switch (id) {
            case R.id.content:
                // Status "0" passes session, activity and phone extras with `canbuy` false. Status
                // "1" with stock other than "0" passes the same extras with `canbuy` true. Any
                // other case, including status "1" with inventory "0", passes only the goods id.
                if ("0".equals(skb.getLists().get(position).getStatus())) {
                    Intent i = new Intent(activity, GoodsDetailActivity.class);
                    i.putExtra("id", skb.getLists().get(position).getGoods_lists().get(position2).getId());
                    i.putExtra("sessionid", skb.getLists().get(position).getId());
                    i.putExtra("act_id", skb.getLists().get(position).getActivity_id());
                    i.putExtra("phone", skb.getPhone());
                    i.putExtra("canbuy", false);
                    i.putExtra("old", skb.getLists().get(position).getGoods_lists().get(position2).getOrg_price());
                    startActivity(i);
                } else if ("1".equals(skb.getLists().get(position).getStatus())
                        && !"0".equals(skb.getLists().get(position).getGoods_lists().get(position2).getInventory())) {
                    Intent i = new Intent(activity, GoodsDetailActivity.class);
                    i.putExtra("id", skb.getLists().get(position).getGoods_lists().get(position2).getId());
                    i.putExtra("sessionid", skb.getLists().get(position).getId());
                    i.putExtra("act_id", skb.getLists().get(position).getActivity_id());
                    i.putExtra("phone", skb.getPhone());
                    i.putExtra("canbuy", true);
                    i.putExtra("old", skb.getLists().get(position).getGoods_lists().get(position2).getOrg_price());
                    startActivity(i);
                } else {
                    Intent i = new Intent(activity, GoodsDetailActivity.class);
                    i.putExtra("id", skb.getLists().get(position).getGoods_lists().get(position2).getId());
                    startActivity(i);
                }
                break;
            case R.id.bt:
                // Reminder toggle. The asterisks keep ids apart, so goods 1 is not found inside
                // "*12*".
                if ("0".equals(skb.getLists().get(position).getStatus())) {
                    String aid = skb.getLists().get(position).getId();
                    String str = sp.getString(aid, "");
                    String gid = skb.getLists().get(position).getGoods_lists().get(position2).getId();
                    LogUtils.i(aid + " ~~~ " + gid + " ~~~ " + str);
                    // No reminders yet for this session: the first one also creates the calendar
                    // event, via the four-argument `doCare`.
                    if (StringUtils.isEmpty(str)) {
                        str = str + "*" + gid + "*";
                        doCare(aid, str, gid, position2);
                    } else {
                        if (str.contains("*" + gid + "*")) {
                            // Example: "*12**34*" minus 12 gives "*34*". Removing the only id
                            // gives an empty string, which routes to the overload that also
                            // deletes the calendar event.
                            str = str.replace("*" + gid + "*", "");
                            if (StringUtils.isEmpty(str)) {
                                cancelCare(aid, str, gid, position2);
                            } else {
                                // Other reminders remain in the session, so the calendar event is
                                // kept and only the server call, count, stored string and toast
                                // are updated.
                                cancelCare(gid);
                                // The remind count is a string. It is parsed, decremented and
                                // written back, and `Integer.valueOf` throws if it is not numeric.
                                skb.getLists().get(position).getGoods_lists().get(position2).setRemind_count("" + (Integer.valueOf(skb.getLists().get(position).getGoods_lists().get(position2).getRemind_count()) - 1));
                                sp.put(aid, str);
                                adapter.notifyDataSetChanged();
                                showT2();
                            }
                        } else {
                            // Adding to a session that already has reminders: the calendar event
                            // already exists, so only the server, count and stored string change.
                            str = str + "*" + gid + "*";
                            doCare(gid);
                            skb.getLists().get(position).getGoods_lists().get(position2).setRemind_count("" + (Integer.valueOf(skb.getLists().get(position).getGoods_lists().get(position2).getRemind_count()) + 1));
                            sp.put(aid, str);
                            adapter.notifyDataSetChanged();
                            showT1();
                        }
                    }
                } else if ("1".equals(skb.getLists().get(position).getStatus())
                        && !"0".equals(skb.getLists().get(position).getGoods_lists().get(position2).getInventory())) {
                    // If `checkUser` returns false, no order screen is opened.
                    if (!checkUser(activity, true)) {
                        return;
                    }
                    Intent i = new Intent(activity, CreatSKOrderActivity.class);
                    i.putExtra("sec_price", skb.getLists().get(position).getGoods_lists().get(position2).getSec_price());
                    i.putExtra("old_price", skb.getLists().get(position).getGoods_lists().get(position2).getOrg_price());
                    i.putExtra("activity_id", skb.getLists().get(position).getActivity_id());
                    i.putExtra("session_id", skb.getLists().get(position).getId());
                    i.putExtra("name", skb.getLists().get(position).getGoods_lists().get(position2).getGoods_name());
                    i.putExtra("phone", skb.getPhone());
                    i.putExtra("id", skb.getLists().get(position).getGoods_lists().get(position2).getId());
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * Runs only after calendar permission is granted; on denial nothing is changed, not even the
     * stored string or count.
     */
    private void cancelCare(String aid, String str, String gid, int position2) {
        PermissionHelper.requestCalendar(new PermissionHelper.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                String starttime = skb.getLists().get(position).getStart_time();
                // The title must match the one built in `doCare`, because the calendar event is
                // found and deleted by title.
                String title = "微美惠 " + timeStamp2Date(starttime) + skb.getLists().get(position).getSession_name() + "即将开始啦";
                CalendarReminderUtils.deleteCalendarEvent(activity, title);
                cancelCare(gid);
                skb.getLists().get(position).getGoods_lists().get(position2).setRemind_count("" + (Integer.valueOf(skb.getLists().get(position).getGoods_lists().get(position2).getRemind_count()) - 1));
                sp.put(aid, str);
                adapter.notifyDataSetChanged();
                showT2();
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    /**
     * Creates the session's calendar event and then registers the reminder. As with `cancelCare`,
     * a denied permission leaves every state untouched.
     */
    private void doCare(String aid, String str, String gid, int position2) {
        PermissionHelper.requestCalendar(new PermissionHelper.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                String starttime = skb.getLists().get(position).getStart_time();
                String title = "微美惠 " + timeStamp2Date(starttime) + skb.getLists().get(position).getSession_name() + "即将开始啦";
                // The start time is in seconds; appending "000" turns it into milliseconds, e.g.
                // "60" becomes 60000.
                CalendarReminderUtils.addCalendarEvent(activity, title, "微美惠秒杀", Long.valueOf(starttime + "000"), 3);
                doCare(gid);
                // The count and stored string are updated right away, without waiting for the
                // server reply started by `doCare(gid)`.
                skb.getLists().get(position).getGoods_lists().get(position2).setRemind_count("" + (Integer.valueOf(skb.getLists().get(position).getGoods_lists().get(position2).getRemind_count()) + 1));
                sp.put(aid, str);
                adapter.notifyDataSetChanged();
                showT1();
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    private void showT1() {
        // Custom-view toast confirming a reminder was set, centered and shifted 70 pixels down.
        Toast toast = new Toast(activity);
        View layout = View.inflate(activity, R.layout.pop_sk1, null);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 70);
        toast.show();
    }

    private void showT2() {
        // Same toast placement as `showT1`, using the layout shown after a reminder is cancelled.
        Toast toast = new Toast(activity);
        View layout = View.inflate(activity, R.layout.pop_sk2, null);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 70);
        toast.show();
    }

    /**
     * Converts a seconds timestamp into a month-and-day string using the default locale and time
     * zone. Null, empty or the literal text "null" yield an empty string, so the title then starts
     * directly with the session name.
     */
    public static String timeStamp2Date(String seconds) {
        String format = "";
        if (seconds != null && !seconds.isEmpty() && !seconds.equals("null")) {
            format = "MM月dd日";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(new Date(Long.valueOf(seconds + "000")));
        }
        return format;
    }

    private void doCare(String id) {
        // `TreeMap` sorts the keys, so the JSON always lists "id" before "session_id".
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("session_id", skb.getLists().get(position).getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/SecondKill/setRemind/json/" + params + "-------");
        // The request is tagged with this fragment and sends the JSON as a single "json" form
        // field. Success does nothing more; failure only shows the returned message.
        OkGo.<String>post("http://try.shop.example/index.php?s=/WMHFriend/SecondKill/setRemind").tag(this).params("json", params).execute(new OkGoCallback<String>(activity, false, String.class) {
            @Override
            public void success(String result, String info) {
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

    /**
     * Server counterpart of `doCare(String)`, sending the same goods and session ids to the cancel
     * endpoint.
     */
    private void cancelCare(String id) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("session_id", skb.getLists().get(position).getId());
        String params = MapUtils.getjson(map);
        LogUtils.i("http://try.shop.example/index.php?s=/WMHFriend/SecondKill/cancelRemind/json/" + params + "-------");
        // Same request shape as `doCare(String)`. The local count and stored string were already
        // changed by the caller before this completes.
        OkGo.<String>post("http://try.shop.example/index.php?s=/WMHFriend/SecondKill/cancelRemind").tag(this).params("json", params).execute(new OkGoCallback<String>(activity, false, String.class) {
            @Override
            public void success(String result, String info) {
            }

            @Override
            public void error(String info) {
                showToast(info);
            }
        });
    }

}
