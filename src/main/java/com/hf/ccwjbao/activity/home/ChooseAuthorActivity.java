/*
 * Lists the authors of the shop whose id arrives in the launching Intent, and returns the tapped
 * author's uuid as the activity result. A grade menu filters the list: choosing a grade stores its
 * id in gradeId and calls getData again. getData posts shop_id and grade_id as JSON and replaces
 * both the author list and the menu list from the response. listData and listMenu are shared
 * between that callback and the item-click listeners, so a tapped position is looked up in the
 * most recent response.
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
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.adapter.ChooseAuthorAdapter;
import com.hf.ccwjbao.adapter.ChooseAuthorMenuAdapter;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.ChooseAuthorBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.ListViewForScrollView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChooseAuthorActivity extends BaseActivity {

  @BindView(R.id.chooseauthor_bt_gradle) LinearLayout chooseauthorBtGradle;
  @BindView(R.id.chooseauthor_bt_back) ImageView chooseauthorBtBack;
  @BindView(R.id.chooseauthor_bg_menu) View chooseauthorBgMenu;
  @BindView(R.id.chooseauthor_ll_menu) LinearLayout chooseauthorLlMenu;
  @BindView(R.id.chooseauthor_tv_gradle) TextView chooseauthorTvGradle;
  @BindView(R.id.chooseauthor_iv_gradle) ImageView chooseauthorIvGradle;
  @BindView(R.id.chooseauthor_lv) ListView chooseauthorLv;
  @BindView(R.id.chooseauthor_lv_menu) ListViewForScrollView chooseauthorLvMenu;
  private ChooseAuthorAdapter adapter;
  private List<AuthorBean> listData;
  /**
   * id is the shop id from the Intent extra "id"; gradeId is "0" for the first request, before any
   * grade is chosen.
   */
  private String id, gradeId = "0";
  private ChooseAuthorMenuAdapter adapterMenu;
  private List<ChooseAuthorBean.AuthorTypeBean> listMenu;

  /**
   * Views are bound before super.onCreate runs, and getData is called after initView so both
   * adapters exist when the response arrives. listData stays an empty list until that response
   * replaces it.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_choose_author);
    ButterKnife.bind(this);
    listData = new ArrayList<>();
    super.onCreate(savedInstanceState);
    initView();
    getData();
  }

  private void initView() {
    id = getIntent().getStringExtra("id");
    adapter = new ChooseAuthorAdapter(this);
    chooseauthorLv.setAdapter(adapter);
    adapterMenu = new ChooseAuthorMenuAdapter(this);
    chooseauthorLvMenu.setAdapter(adapterMenu);
    // Tapping an author ends the screen with RESULT_OK and an Intent whose "id" extra holds that
    // author's uuid. The position indexes listData, which is the same list last given to the
    // adapter.
    chooseauthorLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent();
        i.putExtra("id", listData.get(position).getAuthor_uuid());
        setResult(RESULT_OK, i);
        finish();
      }
    });
    // The menu position indexes listMenu. The menu hides, gradeId is replaced and the author list
    // reloads; for example, tapping the third grade sends that grade's id as grade_id.
    chooseauthorLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapterMenu.setCheck(position);
        hideMenu();
        gradeId = listMenu.get(position).getGrade_id();
        getData();
      }
    });
  }

  private void showMenu() {
    chooseauthorLlMenu.setVisibility(View.VISIBLE);
  }

  private void hideMenu() {
    chooseauthorLlMenu.setVisibility(View.GONE);
  }

  private void getData() {
    // A TreeMap iterates its keys in sorted order, so grade_id comes before shop_id on every
    // request.
    Map<String, String> map = new TreeMap<>();
    map.put("shop_id", id);
    map.put("grade_id", gradeId);
    String params = MapUtils.getjson(map);
    // The URL with the JSON appended is built only for this log line; the request itself sends the
    // JSON as the "json" form parameter.
    LogUtils.i("http://try.shop.example"
        + "/index.php?s=/WMHFriend/Offline/authorList"
        + "/json/"
        + params);
    // tag(this) labels the request with this activity so OkGo can find it by that tag.
    OkGo.<ChooseAuthorBean>post("http://try.shop.example" + "/index.php?s=/WMHFriend/Offline/authorList").tag(this)
        .params("json", params)
        .execute(new OkGoCallback<ChooseAuthorBean>(this, true, ChooseAuthorBean.class) {
          // Both lists are replaced as a whole, and the adapters receive the same objects, so
          // later item clicks match what is on screen.
          @Override public void success(ChooseAuthorBean result, String info) {
            dismissLoading();
            listData = result.getAuthor();
            listMenu = result.getAuthor_type();
            adapter.setList(listData);
            adapterMenu.setList(listMenu);
          }

          // On failure the previous lists stay in place and the callback's message is shown as a
          // toast.
          @Override public void error(String info) {
            showToast(info);
            dismissLoading();
          }
        });
  }

  /**
   * One handler serves three views: the grade button opens the menu, and the background behind the
   * menu closes it.
   */
  @OnClick({
      R.id.chooseauthor_bt_back, R.id.chooseauthor_bt_gradle, R.id.chooseauthor_bg_menu
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.chooseauthor_bt_back:
        finish();
        break;
      case R.id.chooseauthor_bt_gradle:
        showMenu();
        break;
      case R.id.chooseauthor_bg_menu:
        hideMenu();
        break;
    }
  }
}
