/*
 * Drives a home-feed screen: a post list whose top bar fades in and whose search box widens or
 * narrows with scroll depth, plus paged loading from a server. onCreateView binds the views and
 * calls initView, which wires the scroll listener, header view, adapter and end-of-list listener.
 * lazyLoadOnly fills the adapter from an embedded JSON array. doRefresh (through the location
 * callback) and the end-of-list listener (through loadMore) both lead into getData, which posts
 * the page number and location and then either replaces or appends to listData. The titletype
 * field is shared by the scroll listener and both title animations, so a new animation starts only
 * when none is running.
 */
package com.hf.ccwjbao.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.MainActivity;
import com.hf.ccwjbao.adapter.HomeAdapter;
import com.hf.ccwjbao.bean.HomeBean;
import com.hf.ccwjbao.bean.PostsBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.BaseFragment;
import com.hf.ccwjbao.utils.JsonHelper;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListenListView;
import com.hf.ccwjbao.widget.RCRelativeLayout;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lint's ValidFragment check is silenced because the host activity is handed over through a field
 * set by getInstance rather than through fragment arguments; onCreateView covers the case where
 * that field is null.
 */
@SuppressLint("ValidFragment")

public class TestFragment extends BaseFragment {
    /**
     * Created in initView; lazyLoadOnly and getData both dereference it, so they must not run
     * before onCreateView has called initView.
     */
    private HomeAdapter adapter;
    /**
     * Cleared when a page comes back with fewer than ten posts or with no post list, and set back
     * to true by doRefresh; while it is false the end-of-list listener loads nothing.
     */
    private boolean haveMore = true;
    private HomeBean homeBean;
    /**
     * One-based page index sent to the server. loadMore raises it before the request and the error
     * path lowers it again, so after a failed load of page 3 it returns to 2 and the next scroll
     * asks for 3 again.
     */
    private int page = 1;
    /**
     * Backing list for the adapter. Page 1 and lazyLoadOnly replace the reference with a freshly
     * parsed list; later pages append into whatever list it holds at that time.
     */
    private List<PostsBean> listData = new ArrayList<>();
    /**
     * Sent unchanged as the type parameter of every feed request.
     */
    private String type = "2";
    /**
     * Host activity, used as context for requests, location lookup and the adapter; it can be null
     * until onCreateView falls back to getActivity().
     */
    private MainActivity activity;
    /**
     * Sets the activity directly on the new instance. This reference does not survive the system
     * recreating the fragment through the no-arg constructor, which is why onCreateView checks for
     * null.
     */
    public static TestFragment getInstance(MainActivity activity) {
        TestFragment sf = new TestFragment();
        sf.activity = activity;
        return sf;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent means the root element's layout_ attributes are not turned
        // into layout params at this point.
        View view = inflater.inflate(R.layout.fragment_test, null);
        // Binding has to come before initView, which reads homeLv, bg, search, searchBg and the
        // four buttons.
        ButterKnife.bind(this, view);
        // Covers the instance built through the no-arg constructor, where getInstance never set
        // the field.
        if (activity == null)
            activity = (MainActivity) getActivity();
        initView();
        return view;

    }

    // Shows built-in sample posts instead of loading them from the server
    @Override
    protected void lazyLoadOnly() {
        String json = "[\n" +
                "    {\n" +
                "        \"image\": \"\",\n" +
                "        \"nickname\": \"demoUser1\",\n" +
                "        \"grade\": \"0\",\n" +
                "        \"issue_id\": \"22280\",\n" +
                "        \"uuid\": \"{7D4221B2-F0A5-69A6-2BF6-04481AFFA760}\",\n" +
                "        \"id\": \"767\",\n" +
                "        \"level\": \"3\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"看看\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Picture/2018-04-28/5ae407e81e506.jpg\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Picture/2018-04-28/152489367156697.jpg\",\n" +
                "                \"height\": \"640\",\n" +
                "                \"width\": \"384\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"1\",\n" +
                "        \"create_time\": \"4天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"11\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/767\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"image\": \"http://demo.example/Uploads/Picture/2018-03-21/5ab1bebf06894.jpg\",\n" +
                "        \"nickname\": \"demoUser2\",\n" +
                "        \"grade\": \"1\",\n" +
                "        \"issue_id\": \"19358\",\n" +
                "        \"uuid\": \"{979B5CB4-3284-324B-EC7B-57EA2A8466A7}\",\n" +
                "        \"id\": \"766\",\n" +
                "        \"level\": \"2\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Picture/2018-04-26/5ae1782aa91de.jpg\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Picture/2018-04-26/152472580155815.jpg\",\n" +
                "                \"height\": \"540\",\n" +
                "                \"width\": \"960\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"1\",\n" +
                "        \"create_time\": \"6天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"7\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/766\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"image\": \"http://demo.example/Uploads/Picture/2018-04-17/5ad59773756ed.png\",\n" +
                "        \"nickname\": \"demoUser3\",\n" +
                "        \"grade\": \"0\",\n" +
                "        \"issue_id\": \"14494\",\n" +
                "        \"uuid\": \"{F2437068-529F-99BC-C16D-7EC3B4D4FC62}\",\n" +
                "        \"id\": \"765\",\n" +
                "        \"level\": \"3\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"仅手艺人可见\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Picture/2018-04-26/5ae148e962a4f.png\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Picture/2018-04-26/152471370455793.jpg\",\n" +
                "                \"height\": \"736\",\n" +
                "                \"width\": \"414\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"1\",\n" +
                "        \"create_time\": \"6天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"5\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/765\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"image\": \"http://demo.example/Uploads/Picture/2018-04-17/5ad59773756ed.png\",\n" +
                "        \"nickname\": \"demoUser3\",\n" +
                "        \"grade\": \"0\",\n" +
                "        \"issue_id\": \"14494\",\n" +
                "        \"uuid\": \"{F2437068-529F-99BC-C16D-7EC3B4D4FC62}\",\n" +
                "        \"id\": \"764\",\n" +
                "        \"level\": \"3\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Download/2018-04-26/5ae13e9b2c4e3.mp4\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Download/2018-04-26/5ae13e9b2d1b0.jpg\",\n" +
                "                \"height\": \"1920\",\n" +
                "                \"width\": \"1080\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"2\",\n" +
                "        \"create_time\": \"6天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"10\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/764\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"image\": \"http://demo.example/Uploads/Picture/2018-04-17/5ad59773756ed.png\",\n" +
                "        \"nickname\": \"demoUser3\",\n" +
                "        \"grade\": \"0\",\n" +
                "        \"issue_id\": \"14494\",\n" +
                "        \"uuid\": \"{F2437068-529F-99BC-C16D-7EC3B4D4FC62}\",\n" +
                "        \"id\": \"763\",\n" +
                "        \"level\": \"3\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Picture/2018-04-26/5ae13e65aa685.png\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Picture/2018-04-26/152471101255786.jpg\",\n" +
                "                \"height\": \"960\",\n" +
                "                \"width\": \"540\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"1\",\n" +
                "        \"create_time\": \"6天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"1\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/763\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"image\": \"http://demo.example/Uploads/Picture/2018-04-17/5ad59773756ed.png\",\n" +
                "        \"nickname\": \"demoUser3\",\n" +
                "        \"grade\": \"0\",\n" +
                "        \"issue_id\": \"14494\",\n" +
                "        \"uuid\": \"{F2437068-529F-99BC-C16D-7EC3B4D4FC62}\",\n" +
                "        \"id\": \"762\",\n" +
                "        \"level\": \"3\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"测试分享\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Picture/2018-04-26/5ae13dbe8ebb4.png\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Picture/2018-04-26/152471084555784.jpg\",\n" +
                "                \"height\": \"960\",\n" +
                "                \"width\": \"540\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"1\",\n" +
                "        \"create_time\": \"6天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"2\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/762\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"image\": \"http://demo.example/Uploads/Picture/2018-04-25/5ae02572ecbe7.jpg\",\n" +
                "        \"nickname\": \"demoUser4\",\n" +
                "        \"grade\": \"0\",\n" +
                "        \"issue_id\": \"21561\",\n" +
                "        \"uuid\": \"{FF875BDE-EDA1-E54A-A2A8-81BF04680444}\",\n" +
                "        \"id\": \"761\",\n" +
                "        \"level\": \"3\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"综合测试\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Download/2018-04-26/5ae13cb58e240.mp4\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Download/2018-04-26/5ae13cb58e50f.jpg\",\n" +
                "                \"height\": \"800\",\n" +
                "                \"width\": \"480\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"2\",\n" +
                "        \"create_time\": \"6天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"12\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/761\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"image\": \"http://demo.example/Uploads/Picture/2018-04-25/5ae02572ecbe7.jpg\",\n" +
                "        \"nickname\": \"demoUser4\",\n" +
                "        \"grade\": \"0\",\n" +
                "        \"issue_id\": \"21561\",\n" +
                "        \"uuid\": \"{FF875BDE-EDA1-E54A-A2A8-81BF04680444}\",\n" +
                "        \"id\": \"760\",\n" +
                "        \"level\": \"3\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Download/2018-04-26/5ae13c59f24bd.mp4\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Download/2018-04-26/5ae13c59f27c3.jpg\",\n" +
                "                \"height\": \"800\",\n" +
                "                \"width\": \"480\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"2\",\n" +
                "        \"create_time\": \"6天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"2\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/760\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"image\": \"http://demo.example/Uploads/Picture/2018-04-17/5ad59773756ed.png\",\n" +
                "        \"nickname\": \"demoUser3\",\n" +
                "        \"grade\": \"0\",\n" +
                "        \"issue_id\": \"14494\",\n" +
                "        \"uuid\": \"{F2437068-529F-99BC-C16D-7EC3B4D4FC62}\",\n" +
                "        \"id\": \"759\",\n" +
                "        \"level\": \"3\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"1111\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Picture/2018-04-26/5ae13a977df98.png\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Picture/2018-04-26/152471003855782.jpg\",\n" +
                "                \"height\": \"960\",\n" +
                "                \"width\": \"540\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"1\",\n" +
                "        \"create_time\": \"6天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"2\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/759\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"image\": \"http://demo.example/Uploads/Picture/2018-04-17/5ad59773756ed.png\",\n" +
                "        \"nickname\": \"demoUser3\",\n" +
                "        \"grade\": \"0\",\n" +
                "        \"issue_id\": \"14494\",\n" +
                "        \"uuid\": \"{F2437068-529F-99BC-C16D-7EC3B4D4FC62}\",\n" +
                "        \"id\": \"758\",\n" +
                "        \"level\": \"3\",\n" +
                "        \"price\": \"0\",\n" +
                "        \"content\": \"\",\n" +
                "        \"pic\": [\n" +
                "            {\n" +
                "                \"original_url\": \"http://demo.example/Uploads/Picture/2018-04-26/5ae139ea443af.png\",\n" +
                "                \"url\": \"http://demo.example/Uploads/Picture/2018-04-26/152470986555780.jpg\",\n" +
                "                \"height\": \"960\",\n" +
                "                \"width\": \"540\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\": \"1\",\n" +
                "        \"create_time\": \"6天前\",\n" +
                "        \"shop_address\": \"\",\n" +
                "        \"shop_lng\": \"\",\n" +
                "        \"shop_lat\": \"\",\n" +
                "        \"shop_id\": \"\",\n" +
                "        \"distance\": \"定位到火星\",\n" +
                "        \"views\": \"1\",\n" +
                "        \"share_url\": \"http://demo.example/index.php?s=/Home/Friends/productDetails/id/758\",\n" +
                "        \"praises\": \"0\",\n" +
                "        \"comments\": \"0\",\n" +
                "        \"is_praises\": \"0\"\n" +
                "    }\n" +
                "]";
        // Replaces listData with the parsed posts. The adapter must already exist, which holds
        // once initView has run from onCreateView.
        listData = JsonHelper.parseArray(json, PostsBean.class);
        adapter.setList(listData);
    }

    /**
     * Filled by ButterKnife.bind in onCreateView; all of these are null before that call.
     */
    @BindView(R.id.home_lv) ListenListView homeLv;
    @BindView(R.id.bg) View bg;
    @BindView(R.id.search) RCRelativeLayout search;
    @BindView(R.id.search_bg) LinearLayout searchBg;
    @BindView(R.id.bt1) TextView bt1;
    @BindView(R.id.bt2) TextView bt2;
    @BindView(R.id.bt3) ImageView bt3;
    @BindView(R.id.bt4) ImageView bt4;
    private void initView() {
        // Scroll distance unit: the top background fades in over two units, and the search box
        // switches state at one unit.
        int one = getResources().getDimensionPixelSize(R.dimen.u400);
        // Target widths for the search box animations: screen width minus a fixed margin when
        // expanded, a small fixed width when collapsed.
        expandedWidth = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.u110);
        collapsedWidth = getResources().getDimensionPixelOffset(R.dimen.u48);
        homeLv.setOnScrollYListener(new ListenListView.ScrollYListener() {
            @Override
            public void onScrollY(int y) {
                LogUtils.i("json---"+ y);
                // Past two units the background is held fully opaque and the title state is left
                // as it is.
                if(y > one *2){
                    bg.getBackground().mutate().setAlpha(255);
                }else {
                    // Integer math: with one = 400 and y = 400, 400*255 = 102000, /400 = 255, /2 =
                    // 127, about half opaque. mutate() keeps the alpha change from spreading to
                    // other users of the same drawable.
                    bg.getBackground().mutate().setAlpha(y*255/one/2);
                    // Below one unit the title goes back to the collapsed state, and from one unit
                    // up it expands. Only state 1 or 2 starts an animation, so scroll events while
                    // titletype is 3 start nothing.
                    if(y < one){
                        if(titletype == 2){
                            title2to1();
                        }
                    }else {
                        if(titletype == 1){
                            title1to2();
                        }

                    }
                }
            }
        });
        // The header is added before setAdapter, the order ListView requires on older Android
        // versions.
        View headView = getLayoutInflater().inflate(R.layout.headerview_home, null);
        homeLv.addHeaderView(headView);
        // The adapter starts without a list; lazyLoadOnly or getData supplies it later through
        // setList.
        adapter = new HomeAdapter(activity, null, null);
        adapter.setType(1);
        homeLv.setAdapter(adapter);
        homeLv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {

            @Override
            public void doRefresh() {
                // Reaching the last item asks for the next page with a loading indicator, but only
                // while haveMore is true.
                if (haveMore)
                    loadMore(true);
            }

            @Override
            public void beforeRefresh() {

            }
        });

    }
    /**
     * Measured once in initView; both title animations interpolate the search box width between
     * these two values.
     */
    private int expandedWidth,collapsedWidth;
    private int x, y;
    /**
     * Title state: 1 collapsed with bt1 and bt2 shown, 2 expanded with grey icons, 3 while an
     * animation runs. Each animation writes 3 before it starts, and its end listener writes the
     * new stable state.
     */
    private int titletype = 1;

    /**
     * Narrows the search box over 800 ms while fading searchBg back to the other color. titletype
     * stays 3 until the end listener sets 1, shows bt1 and bt2 again and switches to the white
     * icons.
     */
    private void title2to1() {
        titletype = 3;
        ValueAnimator shrinkAnimator2 = ValueAnimator.ofInt(expandedWidth, collapsedWidth);
        shrinkAnimator2.setDuration(800);
        shrinkAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                LogUtils.i(value);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) search.getLayoutParams();
                lp.width = value;
                search.setLayoutParams(lp);
                // bt3's background alpha follows the width: 0 at expandedWidth and 255 at
                // collapsedWidth. For example, with expanded 600, collapsed 48 and value 324, the
                // result is 276*255/552 = 127.
                bt3.getBackground().mutate().setAlpha((expandedWidth - value) * 255 / (expandedWidth-collapsedWidth));
            }
        });
        // ObjectAnimator calls setBackgroundColor on searchBg. ArgbEvaluator blends the two colors
        // channel by channel, because plain int interpolation of packed colors would give wrong
        // intermediate colors.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(searchBg, "backgroundColor", getResources().getColor(R.color.provincial_bg), getResources().getColor(R.color.blackglass));
        colorAnim.setDuration(800);
        colorAnim.setEvaluator(new ArgbEvaluator());
        AnimatorSet animatorSet2 = new AnimatorSet();
        // Width and color run in parallel with the same 800 ms duration, so the set's end listener
        // fires once, after both have finished.
        animatorSet2.playTogether(shrinkAnimator2, colorAnim);
        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }
            @Override public void onAnimationEnd(Animator animation) {
                // Returning to 1 lets the scroll listener start title1to2 again.
                titletype = 1;
                bt1.setVisibility(View.VISIBLE);
                bt2.setVisibility(View.VISIBLE);
                bt3.setImageResource(R.drawable.ico_camera_white);
                bt4.setImageResource(R.drawable.ico_search_white);
            }
            @Override public void onAnimationCancel(Animator animation) {

            }
            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet2.start();
    }
    /**
     * Mirror of title2to1: widens the box from collapsedWidth to expandedWidth and fades searchBg
     * to the other color. bt1 and bt2 disappear as soon as the set starts, while the icon changes
     * wait for its end.
     */
    private void title1to2() {
        titletype =3;
        ValueAnimator colorAnim = ObjectAnimator.ofInt(searchBg, "backgroundColor", getResources().getColor( R.color.blackglass), getResources().getColor(R.color.provincial_bg));
        colorAnim.setDuration(800);
        colorAnim.setEvaluator(new ArgbEvaluator());
        ValueAnimator shrinkAnimator = ValueAnimator.ofInt(collapsedWidth,expandedWidth);
        shrinkAnimator.setDuration(800);
        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) search.getLayoutParams();
                lp.width = value;
                search.setLayoutParams(lp);
                // Same mapping as in title2to1, so here the alpha falls from 255 to 0 as the box
                // widens.
                bt3.getBackground().mutate().setAlpha((expandedWidth - value) * 255 / (expandedWidth-collapsedWidth));
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(shrinkAnimator, colorAnim);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                bt1.setVisibility(View.GONE);
                bt2.setVisibility(View.GONE);
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Returning to 2 lets the scroll listener start title2to1 once the scroll goes
                // back below one unit.
                titletype = 2;
                bt3.setImageResource(R.drawable.ico_takephoto);
                bt4.setImageResource(R.drawable.ico_search_grey);
            }
            @Override public void onAnimationCancel(Animator animation) {

            }
            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Public no-arg constructor the system uses when it recreates the fragment; activity stays
     * null until onCreateView.
     */
    public TestFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Raises page before fetching, so getData sends the next page number; the error callback
     * lowers it again.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    /**
     * Restarts the feed from page 1: haveMore is reset, a delayed loading indicator is shown if
     * asked for, and the fetch runs only once getLoc calls back. The request itself passes false
     * because the indicator, if any, was already started here.
     */
    public void doRefresh(final boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow)
            showLoadingLater(activity);
        getLoc(activity, new OnLocListenner() {

            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void getData(final boolean isShow) {
        // TreeMap keeps the keys in sorted order, so anything that iterates the map sees them
        // alphabetically rather than in insertion order.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser(activity).getUuid());
        map.put("city_id", getCity(activity).getId());
        // Coordinates are read from GlobalConstants when the request is built and turned into
        // strings by concatenation.
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("type", type);
        map.put("page", page + "");
        // All parameters travel as one JSON string in a single form field named json.
        String params = MapUtils.getjson(map);
        LogUtils.i("http://demo.example/index.php?s=/WMHFriend/FriendGroup/indexList/json/" + params);
        // The request is tagged with this fragment, so OkGo can find it by that tag. The callback
        // is parsed into HomeBean and receives isShow for its indicator handling.
        OkGo.<HomeBean> post("http://demo.example/index.php?s=/WMHFriend/FriendGroup/indexList")
                .tag(this).params("json", params).execute(
                new OkGoCallback<HomeBean>(activity, isShow, HomeBean.class) {

                    @Override
                    public void success(HomeBean result, String info) {
                        homeBean = result;
                        // The refresh state of the list ends before the result is checked, so it
                        // also ends for an empty or missing page.
                        homeLv.completeRefresh();
                        if (result != null && result.getFriends_data() != null) {
                            // The code treats ten as the page size: a page of 7 posts ends paging,
                            // while exactly 10 allows one more request, which ends paging if it
                            // returns fewer than ten posts or no list.
                            if (result.getFriends_data().size() < 10) {
                                haveMore = false;
                            }
                            // The first page scrolls the list to the top and swaps in the new
                            // list; later pages append into listData and only notify the adapter.
                            if (page == 1) {
                                homeLv.scrollTo(0, 0);
                                listData = homeBean.getFriends_data();
                                adapter.setList(listData);
                            } else {
                                listData.addAll(homeBean.getFriends_data());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A missing result or post list also stops further end-of-list loads
                            // until the next doRefresh.
                            haveMore = false;
                        }
                        dismissLoading();
                    }

                    @Override
                    public void error(String info) {
                        // Shows the server message and lowers page by one unless it is already 1,
                        // so page never drops below 1. It then hides the indicator and ends the
                        // refresh state, so the list can trigger another load.
                        showToast(info);
                        if (page > 1)
                            page--;
                        dismissLoading();
                        homeLv.completeRefresh();
                    }

                });
    }


}
