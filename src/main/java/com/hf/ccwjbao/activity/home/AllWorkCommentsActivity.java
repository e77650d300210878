/*
 * Shows the full comment thread for the post named by the "workid" extra, and lets the user post,
 * reply to, delete and report comments. getData fetches one page of comments over OkGo and either
 * replaces listData (page 1) or appends to it. doRefresh resets paging and loadMore advances it;
 * pull-to-refresh and the list reaching its last item drive them. The fields to_uuid and pid hold
 * the current reply target: adapter taps set them, doCom sends them, and a successful post resets
 * them to a top-level comment before reloading. Delete and report go through popups that dim the
 * window while open.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.AllWorkCommentAdapter;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.bean.TaskBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.header.MaterialHeader;
import com.lzy.okgo.OkGo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Also acts as the adapter's click callback: viewOnClick handles taps on top-level comments and
 * viewOnChildClick handles taps on nested replies, both indexing into listData.
 */
public class AllWorkCommentsActivity extends BaseActivity implements AllWorkCommentAdapter.viewOnClickListener {
    @BindView(R.id.allworkcomments_lv)
    ListenListView allworkcommentsLv;
    @BindView(R.id.allworkcomments_pfl)
    PtrClassicFrameLayout allworkcommentsPfl;
    @BindView(R.id.allworkcomments_ed_com)
    EditText allworkcommentsEdCom;
    @BindView(R.id.allworkcomments_bt_com)
    TextView allworkcommentsBtCom;
    @BindView(R.id.parent)
    LinearLayout parent;

    private AllWorkCommentAdapter adapter;
    private PopupWindow popMenu, popDelete;
    /**
     * Both come from the intent; num is only used to build the title.
     */
    private String workId, num;
    /**
     * One-based page index; loadMore increments it before fetching, and doRefresh puts it back to
     * 1.
     */
    private int page = 1;
    /**
     * Cleared once a page comes back null or shorter than 10 entries; while false, reaching the
     * last list item loads nothing.
     */
    private boolean haveMore = true;
    private List<CommentBean> listData = new ArrayList<>();
    /**
     * Reply target sent with each new comment. An empty to_uuid with pid "0" makes a top-level
     * comment; otherwise pid is the id of the top-level comment the reply goes under, and to_uuid
     * is the user being answered.
     */
    private String to_uuid = "", pid = "0";
    /**
     * 99 is the default; 1 asks the first page load to scroll to the comment whose id equals pid,
     * and this happens only once.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_allworkcomments);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initView reads the intent extras and the bound views. Only this first load passes true
        // as isShow; every later refresh passes false.
        initView();
        doRefresh(true);
        showKeyboard(allworkcommentsEdCom);
    }

    private void initView() {
        workId = getIntent().getStringExtra("workid");
        num = getIntent().getStringExtra("num");
        // The "pid" extra overrides the default "0" only when it is present.
        pid = getIntent().hasExtra("pid") ? getIntent().getStringExtra("pid") : pid;
        type = getIntent().getIntExtra("type", 99);
        // The hint changes only when a reply target is supplied; otherwise the layout's default
        // hint stays.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("touuid"))) {
            to_uuid = getIntent().getStringExtra("touuid");
            allworkcommentsEdCom.setHint(getIntent().getStringExtra("hint"));
        }
        setT("全部" + num + "条评论");
        final MaterialHeader view = new MaterialHeader(this);
        final int[] colors = getResources().getIntArray(R.array.google_colors);
        view.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        view.setPadding(0, SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(10f));
        view.setPtrFrameLayout(allworkcommentsPfl);
        allworkcommentsPfl.setPinContent(true);
        allworkcommentsPfl.setHeaderView(view);
        allworkcommentsPfl.addPtrUIHandler(view);
        allworkcommentsPfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list itself can't scroll up any further, so
                // a pull in the middle of the list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, allworkcommentsLv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }
        });
        adapter = new AllWorkCommentAdapter(this, this);
        allworkcommentsLv.setAdapter(adapter);
        allworkcommentsLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {
            }

            @Override
            public void doRefresh() {
                // Without this guard, every scroll to the bottom would request pages past the last
                // one.
                if (haveMore) {
                    loadMore(false);
                }
            }
        });
    }

    /**
     * The page number advances before the request; for example, page 1 becomes 2 and getData asks
     * for page 2.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        // haveMore is set again so that paging works after a refresh, even if an earlier page
        // ended it.
        haveMore = true;
        page = 1;
        getData(isShow);
    }

    @OnClick(R.id.allworkcomments_bt_com)
    public void onViewClicked() {
        // The comment is sent only when checkUser(true) returns true.
        if (checkUser(true)) {
            doCom();
        }
    }

    @Override
    public void viewOnClick(int id, int position) {
        switch (id) {
            case R.id.menu:
                showMenu(listData.get(position).getId());
                break;
            case R.id.del:
                showDel(listData.get(position).getId());
                break;
            // Replying to a top-level comment makes its author the to_uuid and its id the pid. The
            // text is cleared so an earlier draft isn't sent as this reply.
            case R.id.com: {
                to_uuid = listData.get(position).getFrom_uuid();
                pid = listData.get(position).getId();
                allworkcommentsEdCom.setText("");
                allworkcommentsEdCom.setHint("评论 " + listData.get(position).getNickname());
                showKeyboard(allworkcommentsEdCom);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void viewOnChildClick(int id, int pPosition, int cPosition) {
        switch (id) {
            case R.id.menu:
                showMenu(listData.get(pPosition).getReply_list().get(cPosition).getId());
                break;
            case R.id.del:
                showDel(listData.get(pPosition).getReply_list().get(cPosition).getId());
                break;
            case R.id.com: {
                to_uuid = listData.get(pPosition).getReply_list().get(cPosition).getFrom_uuid();
                // pid stays the id of the parent comment, not the reply's id, so answering a reply
                // still files the new comment under the same top-level comment. Only to_uuid
                // points at the reply's author.
                pid = listData.get(pPosition).getId();
                allworkcommentsEdCom.setText("");
                allworkcommentsEdCom.setHint("评论 " + listData.get(pPosition).getReply_list().get(cPosition).getNickname());
                showKeyboard(allworkcommentsEdCom);
            }
            break;
            default:
                break;
        }
    }

    private void getData(boolean isShow) {
        // The TreeMap keeps the keys in sorted order before MapUtils.getjson turns them into the
        // "json" form field.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("id", workId);
        map.put("page", page + "");
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/NewFriendGroup/replyDetails" + "/json/" + params);
        OkGo.post("http://api.example/index.php?s=/WMHFriend/NewFriendGroup/replyDetails")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<List<CommentBean>>(this, isShow, new TypeReference<List<CommentBean>>() {
                }) {
                    @Override
                    public void success(List<CommentBean> result, String info) {
                        AllWorkCommentsActivity.this.dismissLoading();
                        allworkcommentsPfl.refreshComplete();
                        allworkcommentsLv.completeRefresh();
                        // A null result counts as an empty page and ends paging. A page of fewer
                        // than 10 is the last one; for example, page 3 returning 7 items clears
                        // haveMore.
                        if (result == null) {
                            haveMore = false;
                            result = new ArrayList<>();
                        } else if (result.size() < 10) {
                            haveMore = false;
                        }
                        // Page 1 replaces the list outright, so a refresh drops every page loaded
                        // before it.
                        if (page == 1) {
                            listData = result;
                            adapter.setList(listData);
                            // type is set back to 99 before the scan, so later refreshes don't
                            // jump the list again.
                            if (type == 1) {
                                type = 99;
                                for (int i = 0; i < listData.size(); i++) {
                                    if (pid.equals(listData.get(i).getId())) {
                                        allworkcommentsLv.setSelection(i);
                                        break;
                                    }
                                }
                                // Without a reply target, pid served only to find the comment to
                                // scroll to. It is reset so the next post is top-level. For
                                // example, pid "57" with type 1 and no "touuid" scrolls to comment
                                // 57, then pid becomes "0".
                                if (StringUtils.isEmpty(to_uuid)) {
                                    pid = "0";
                                }
                            }
                        } else {
                            listData.addAll(result);
                            adapter.setList(listData);
                        }
                    }

                    @Override
                    public void error(String info) {
                        AllWorkCommentsActivity.this.showToast(info);
                        allworkcommentsPfl.refreshComplete();
                        allworkcommentsLv.completeRefresh();
                    }
                });
    }

    private void doCom() {
        // Only space characters are stripped, so input made only of spaces is rejected before any
        // request is made.
        if (StringUtils.isEmpty(allworkcommentsEdCom.getText().toString().replace(" ", ""))) {
            showToast("请先输入评论内容");
        } else {
            showLoading();
            Map<String, String> map = new TreeMap<>();
            map.put("friends_group_id", workId);
            map.put("content", allworkcommentsEdCom.getText().toString());
            map.put("from_uuid", getUser_2().getUuid());
            map.put("to_uuid", to_uuid);
            map.put("pid", pid);
            String params = MapUtils.getjson(map);
            LogUtils.i("http://api.example/index.php?s=/WMHFriend/NewFriendGroup/sendComment" + "/json/" + params);
            OkGo.post("http://api.example/index.php?s=/WMHFriend/NewFriendGroup/sendComment")
                    .tag(this)
                    .params("json", params)
                    .execute(new OkGoCallback<TaskBean>(this, false, TaskBean.class) {
                        @Override
                        public void success(TaskBean result, String info) {
                            AllWorkCommentsActivity.this.dismissLoading();
                            // After the post succeeds, the reply target and hint go back to
                            // top-level, and the list reloads from page 1 to show the new comment.
                            checkTask(result);
                            allworkcommentsEdCom.setText("");
                            to_uuid = "";
                            pid = "0";
                            allworkcommentsEdCom.setHint("点击添加评论...");
                            doRefresh(false);
                        }
                    });
        }
    }

    /**
     * Builds a confirm popup: "cancel" only dismisses it, while "confirm" dismisses it and then
     * deletes the comment with this id.
     */
    private void showDel(final String id) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_delete, null);
        ((TextView) contentView.findViewById(R.id.info)).setText("确定删除本条评论?");
        TextView bt1 = (TextView) contentView.findViewById(R.id.bt1);
        bt1.setText("取消");
        TextView bt2 = (TextView) contentView.findViewById(R.id.bt2);
        bt2.setText("确定");
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDelete.dismiss();
                doDel(id);
            }
        });
        // -2 by -2 wraps the content. With a background drawable set, outside touches can dismiss
        // the popup.
        popDelete = new PopupWindow(contentView, -2, -2);
        popDelete.setFocusable(true);
        popDelete.setBackgroundDrawable(new BitmapDrawable());
        popDelete.setOutsideTouchable(true);
        popDelete.setTouchable(true);
        popDelete.setAnimationStyle(R.style.popwindow_anim_center);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The whole activity window is dimmed to 0.4 alpha while the popup shows; the dismiss
        // listener puts it back to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popDelete.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popDelete.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Success does not dismiss the loading indicator itself. The doRefresh(false) it triggers ends
     * in getData's success, which calls dismissLoading.
     */
    private void doDel(String id) {
        showLoading();
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/NewFriendGroup/delReply" + "/json/" + params);
        OkGo.post("http://api.example/index.php?s=/WMHFriend/NewFriendGroup/delReply")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<String>(this, false, String.class) {
                    @Override
                    public void success(String result, String info) {
                        doRefresh(false);
                    }

                    @Override
                    public void error(String info) {
                        AllWorkCommentsActivity.this.dismissLoading();
                        AllWorkCommentsActivity.this.showToast(info);
                    }
                });
    }

    /**
     * Shows a full-width menu at the bottom. Its report entry opens ReportPostsActivity with type
     * "1" and this comment id under request code 110, then closes the menu.
     */
    protected void showMenu(final String id) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_allcom, null);
        LinearLayout bt2 = (LinearLayout) contentView.findViewById(R.id.bt2);
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllWorkCommentsActivity.this, ReportPostsActivity.class);
                i.putExtra("type", "1");
                i.putExtra("id", id);
                startActivityForResult(i, 110);
                popMenu.dismiss();
            }
        });
        popMenu = new PopupWindow(contentView, -1, -2);
        popMenu.setFocusable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setOutsideTouchable(true);
        popMenu.setTouchable(true);
        popMenu.setAnimationStyle(R.style.popwindow_anim_bottom);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        popMenu.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 110 returning RESULT_OK shows the success toast; a cancelled report shows
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 110:
                    showCenterToast("举报成功");
                    break;
                default:
                    break;
            }
        }
    }
}
