/*
 * Lists authors from the server, filtered by four header dropdowns (category, district, an
 * "intelligent" option list, a cut list) plus a tag strip that appears only for one category. Each
 * selection updates one of the filter string fields and calls doRefresh, which resets paging,
 * waits for getLoc and then calls getData. getData posts every filter as one JSON-encoded
 * parameter. On page 1 it replaces the list and, on the first load only, fills the filter menus
 * from the same response. Later pages come from the list's last-item listener and are appended.
 * The typeMenu, check and isNearby fields carry menu state between the click handlers and the
 * request builder.
 */
package com.hf.ccwjbao.activity.home;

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
import com.blankj.utilcode.util.SizeUtils;
import com.hf.ccwjbao.GlobalConstants;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.Dump1Adapter;
import com.hf.ccwjbao.adapter.Dump3Adapter;
import com.hf.ccwjbao.adapter.FStagAdapter;
import com.hf.ccwjbao.adapter.FamousAuthorAdapter;
import com.hf.ccwjbao.adapter.MenuAdapter2;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.DumpBean;
import com.hf.ccwjbao.bean.FamousAuthorBean;
import com.hf.ccwjbao.bean.MenuBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.HorizontalListView;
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

public class FamousAuthorActivity extends BaseActivity {


    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.ll_menu2)
    LinearLayout llMenu2;
    @BindView(R.id.lv_dump1)
    ListView lvDump1;
    @BindView(R.id.lv_dump2)
    ListView lvDump2;
    @BindView(R.id.ll_menu1)
    LinearLayout llMenu1;
    @BindView(R.id.bt_null)
    ImageView btNull;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.pfl)
    PtrClassicFrameLayout pfl;
    @BindView(R.id.lv)
    ListenListView lv;
    @BindView(R.id.hlv_tag)
    HorizontalListView hlvTag;

    /**
     * Says which option list lvMenu currently shows. 1 is the category list, 3 is listIntelligent
     * and 4 is listCut; no branch uses 2, because the district picker is the separate two-column
     * llMenu1.
     */
    private int typeMenu = 1;
    private List<MenuBean> listType = new ArrayList<>();
    private MenuAdapter2 adapterMenu;
    private List<MenuBean> listIntelligent = new ArrayList<>();
    private List<DumpBean> listDump = new ArrayList<>();
    private List<MenuBean> listCut = new ArrayList<>();
    private List<MenuBean> listTag = new ArrayList<>();
    private boolean isNearby;//是否按附近查询
    private int check;//选中的地区位置
    private Dump1Adapter adapter1;
    private Dump3Adapter adapter2;
    private FamousAuthorAdapter adapter;
    /**
     * Set from the page-1 response and handed to the adapter. Later pages are added to this same
     * list, so it must already hold a page-1 result before loadMore runs.
     */
    private List<AuthorBean> listData;

    /**
     * The category id sent as "type". It starts at "1", the id of the pre-checked first entry in
     * listType.
     */
    private String type = "1";
    private String intelligent = "";
    private String dump_id = "";
    private String cut_id = "";
    private String tag_id = "";
    private FStagAdapter adapterTag;
    /**
     * Cleared when a page returns fewer than 10 authors. Only doRefresh sets it true again, and
     * the last-item listener checks it before loading more.
     */
    private boolean haveMore = true;
    /**
     * A 1-based page number. It is reset to 1 by doRefresh and incremented before each loadMore
     * request, and success compares it with 1 to choose between replacing and appending.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_famousauthor);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // The first load shows the loading indicator; later pull-to-refresh calls pass false
        // because the header already shows progress.
        doRefresh(true);
    }

    private void initView() {

        type = "1";

        // The category list is built locally. Its ids are not in label order ("3" is the second
        // entry), and "3" is the category that reveals the tag strip.
        listType.add(new MenuBean(false, "全部", "1"));
        listType.add(new MenuBean(false, "美发", "3"));
        listType.add(new MenuBean(false, "美甲", "2"));

        hlvTag.setVisibility(View.GONE);
        listType.get(0).setCheck(true);
        tv1.setText("全部");


        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and is
        // as tall as its content.
        PtrFrameLayout.LayoutParams layoutParams = new PtrFrameLayout.LayoutParams(-1, -2);
        header.setLayoutParams(layoutParams);
        header.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(10));
        header.setPtrFrameLayout(pfl);
        pfl.setPinContent(true);
        pfl.setHeaderView(header);
        pfl.addPtrUIHandler(header);
        pfl.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefresh(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull is judged against lv, the author list, rather than the content view
                // passed in. A refresh can start only when that list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }
        });

        lv.setOnLastItemVisibleListener(new ListenListView.OnreOnLastItemVisibleListener() {
            @Override
            public void beforeRefresh() {

            }

            @Override
            public void doRefresh() {
                // Without this guard, every scroll to the end after the last page would still
                // increment page and send another request.
                if (haveMore) {
                    loadMore(true);
                }
            }
        });

        adapter = new FamousAuthorAdapter(this);
        lv.setAdapter(adapter);


        adapterTag = new FStagAdapter(this);
        hlvTag.setAdapter(adapterTag);

        hlvTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tag strip is single-select: every tag is unchecked before the tapped one is
                // checked. Its id then becomes tag_id and the first page reloads.
                for (MenuBean bean : listTag) {
                    bean.setCheck(false);
                }
                listTag.get(i).setCheck(true);
                adapterTag.notifyDataSetChanged();
                tag_id = listTag.get(i).getId();
                doRefresh(true);
            }
        });

        adapter1 = new Dump1Adapter(this);
        adapter2 = new Dump3Adapter(this);

        lvDump1.setAdapter(adapter1);
        lvDump2.setAdapter(adapter2);

        lvDump1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting a district group only fills the second column. No filter changes and
                // nothing reloads until an item in lvDump2 is picked.
                check = i;
                adapter1.setCheck(i);
                adapter2.setList(listDump.get(check).getDump_list());

            }
        });
        lvDump2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                tv2.setText(listDump.get(check).getDump_list().get(i).getName());
                dump_id = (listDump.get(check).getDump_list().get(i).getId());
                // The first group (index 0) is treated as the nearby group. For it, getData sends
                // dump_id under the "nearby" key instead of "dump_id".
                isNearby = check == 0;
                noMenuShow();
                doRefresh(true);
            }
        });

        adapterMenu = new MenuAdapter2(this);
        lvMenu.setAdapter(adapterMenu);

        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // typeMenu, set when a header button opened the menu, decides which list position
                // i indexes. For example, after bt4 was tapped, i selects from listCut and sets
                // cut_id.
                if (typeMenu == 1) {
                    for (MenuBean mb : listType) {
                        mb.setCheck(false);
                    }
                    listType.get(i).setCheck(true);
                    tv1.setText(listType.get(i).getName());
                    type = listType.get(i).getId();

                    // Leaving category "3" also clears tag_id and all tag checks, so a hidden tag
                    // does not keep filtering results.
                    if ("3".equals(type)) {
                        hlvTag.setVisibility(View.VISIBLE);
                    } else {
                        tag_id = "";
                        for (MenuBean bean : listTag) {
                            bean.setCheck(false);
                        }
                        hlvTag.setVisibility(View.GONE);
                        adapterTag.notifyDataSetChanged();
                    }
                } else if (typeMenu == 3) {
                    for (MenuBean mb : listIntelligent) {
                        mb.setCheck(false);
                    }
                    listIntelligent.get(i).setCheck(true);
                    tv3.setText(listIntelligent.get(i).getName());
                    intelligent = listIntelligent.get(i).getId();
                } else if (typeMenu == 4) {
                    for (MenuBean mb : listCut) {
                        mb.setCheck(false);
                    }
                    listCut.get(i).setCheck(true);
                    tv4.setText(listCut.get(i).getName());
                    cut_id = listCut.get(i).getId();
                }
                // Closes the dropdown and resets the header styling before the first page reloads
                // with the new filter.
                noMenuShow();
                doRefresh(true);
            }


        });
    }


    /**
     * Each dropdown button toggles: noMenuShow closes any open menu and returns false, so a tap
     * while a menu is open only closes it. For example, with llMenu2 open, tapping bt3 hides it
     * and leaves tv3 grey; a second tap opens the list.
     */
    @OnClick({R.id.bt_back, R.id.bt1, R.id.bt2, R.id.bt_search, R.id.bt3, R.id.bt4, R.id.bt_null})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt1:
                if (noMenuShow()) {
                    iv1.setImageResource(R.drawable.ico_famousup_red);
                    tv1.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 1;
                    // The category, intelligent and cut menus share lvMenu and its adapter, so the
                    // list is swapped in each time along with typeMenu.
                    adapterMenu.setList(listType);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt2:
                if (noMenuShow()) {
                    iv2.setImageResource(R.drawable.ico_famousup_red);
                    tv2.setTextColor(getResources().getColor(R.color.red));
                    // The district menu uses its own panel, llMenu1, and keeps its previous
                    // contents and column selection.
                    llMenu1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_search:

                Intent intent = new Intent(this, HomeSearchActivity.class);
                intent.putExtra("from", "author");
                startActivity(intent);

                break;
            case R.id.bt3:
                if (noMenuShow()) {
                    iv3.setImageResource(R.drawable.ico_famousup_red);
                    tv3.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 3;
                    adapterMenu.setList(listIntelligent);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_null:
                break;
            case R.id.bt4:
                if (noMenuShow()) {
                    iv4.setImageResource(R.drawable.ico_famousup_red);
                    tv4.setTextColor(getResources().getColor(R.color.red));
                    typeMenu = 4;
                    adapterMenu.setList(listCut);
                    llMenu2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Resets all four headers to grey text and a down arrow, then hides the open panel. It returns
     * true only when neither panel was visible, which lets callers open a new one.
     */
    protected boolean noMenuShow() {
        boolean noMenu = false;
        tv1.setTextColor(getResources().getColor(R.color.txt_grey));
        tv2.setTextColor(getResources().getColor(R.color.txt_grey));
        tv3.setTextColor(getResources().getColor(R.color.txt_grey));
        tv4.setTextColor(getResources().getColor(R.color.txt_grey));
        iv1.setImageResource(R.drawable.ico_famousdown_black);
        iv2.setImageResource(R.drawable.ico_famousdown_black);
        iv3.setImageResource(R.drawable.ico_famousdown_black);
        iv4.setImageResource(R.drawable.ico_famousdown_black);
        // llMenu1 is checked first, so if both panels were visible only it is hidden and false is
        // returned.
        if (llMenu1.getVisibility() == View.VISIBLE) {
            llMenu1.setVisibility(View.GONE);
        } else if (llMenu2.getVisibility() == View.VISIBLE) {
            llMenu2.setVisibility(View.GONE);
        } else {
            noMenu = true;
        }
        return noMenu;
    }


    /**
     * The page is advanced before the request; getData reads the page field directly.
     */
    private void loadMore(boolean isShow) {
        page++;
        getData(isShow);
    }

    public void doRefresh(boolean isShow) {
        haveMore = true;
        page = 1;
        if (isShow) {
            showLoading();
        }
        // The request waits for getLoc's callback, so the lat and lng it sends come from that
        // lookup. getData gets false because any loading indicator was already shown above.
        getLoc(new OnLocListenner() {
            @Override
            public void onLoc() {
                getData(false);
            }
        });
    }

    private void getData(boolean isShow) {
        // A TreeMap keeps the parameters ordered by key, so the JSON string is built in the same
        // key order on every call.
        Map<String, String> map = new TreeMap<>();
        map.put("uuid", getUser_2().getUuid());
        map.put("city_id", getCity().getId());
        map.put("lat", GlobalConstants.LAT + "");
        map.put("lng", GlobalConstants.LNG + "");
        map.put("type", type);
        map.put("intelligent", intelligent);
        // Only one of "nearby" and "dump_id" is present in a request, chosen by isNearby from the
        // last district pick.
        if (isNearby) {
            map.put("nearby", dump_id);
        } else {
            map.put("dump_id", dump_id);
        }
        map.put("content", "");
        map.put("cut_id", cut_id);
        map.put("tag_id", tag_id);
        map.put("page", page + "");
        // All filters travel as a single "json" form parameter holding this encoded string.
        String params = MapUtils.getjson(map);
        LogUtils.i("http://api.example/index.php?s=/WMHFriend/IndexSearch/cityAuthor/json/" + params);

        OkGo.<String>post("http://api.example/index.php?s=/WMHFriend/IndexSearch/cityAuthor")
                .tag(this)
                .params("json", params)
                .execute(new OkGoCallback<FamousAuthorBean>(this, isShow, FamousAuthorBean.class) {
                    // Both refresh indicators and the loading dialog are cleared, so a failed pull
                    // or load-more does not leave a spinner showing.
                    @Override
                    public void error(String info) {
                        showToast(info);
                        dismissLoading();
                        pfl.refreshComplete();
                        lv.completeRefresh();
                    }

                    @Override
                    public void success(FamousAuthorBean result, String info) {
                        pfl.refreshComplete();
                        lv.completeRefresh();
                        dismissLoading();
                        // A missing or empty author list is replaced with an empty list, so
                        // setList and addAll below never receive null. Fewer than 10 results is
                        // taken to mean the last page.
                        if (result.getAuthor() == null || result.getAuthor().size() < 1) {
                            haveMore = false;
                            result.setAuthor(new ArrayList<AuthorBean>());
                        } else if (result.getAuthor().size() < 10) {
                            haveMore = false;
                        }

                        if (page == 1) {
                            listData = result.getAuthor();
                            adapter.setList(listData);
                            lv.setSelection(0);
                            // The menus are filled only while listDump is empty, normally on the
                            // first successful page-1 load. If the response has no district data,
                            // listDump stays empty and the menus are filled again on the next
                            // page-1 load.
                            if (listDump.size() == 0) {
                                List<DumpBean> dumps = result.getSelect_data().getDump_data();
                                listDump = dumps != null ? dumps : new ArrayList<DumpBean>();
                                listIntelligent = result.getSelect_data().getIntelligent();
                                listCut = result.getSelect_data().getCut_data();
                                listTag = result.getSelect_data().getTag_data();

                                adapter1.setList(listDump);
                                // The first column's highlight resets to group 0, while check may
                                // still hold an earlier pick. For example, with check equal to 2,
                                // the second column shows group 2's items under group 0's
                                // highlight.
                                adapter1.setCheck(0);
                                // check is still the district index chosen earlier, or 0 on first
                                // load. The second column is filled only when that group exists.
                                if (listDump.size() > check) {
                                    adapter2.setList(listDump.get(check).getDump_list());
                                }
                                adapterTag.setList(listTag);
                            }
                        } else {
                            // Pages after the first are appended to listData, the list given to
                            // the adapter on page 1, and the adapter is then notified to redraw.
                            listData.addAll(result.getAuthor());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
