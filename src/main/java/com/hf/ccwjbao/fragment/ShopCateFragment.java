/*
 * Category picker for one of two stores, chosen by cid. A cid of 1 reveals the main_1 panel and a
 * cid of 2 the main_2 panel, each with its own title. Each golist button opens ExpandFragment with
 * a fixed category number and keyword, and the right title button opens search.
 */
package com.hf.ccwjbao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_shopcate)
public class ShopCateFragment extends BaseFragment {
    @FragmentArg
    int cid;
    @ViewById(R.id.title)
    TextView title;
    @ViewById(R.id.main_1)
    LinearLayout main_1;
    @ViewById(R.id.main_2)
    LinearLayout main_2;

    @AfterViews
    void init() {
        // Both panels start hidden, so a cid other than 1 or 2 shows neither and leaves the title
        // text from the layout.
        main_1.setVisibility(View.GONE);
        main_2.setVisibility(View.GONE);
        if (cid == 1) {
            title.setText("农资商城分类");
            main_1.setVisibility(View.VISIBLE);
        }
        if (cid == 2) {
            title.setText("生活用品分类");
            main_2.setVisibility(View.VISIBLE);
        }
    }

    @Click(R.id.title_l_bt)
    void back() {
        finish();
    }

    @Click(R.id.golist)
    void golist() {
        // The cid and keyword are passed together to ExpandFragment. golist2 through golist13
        // repeat this pattern, each with its own pair; golist9, for example, sends cid 9.
        startFragment(ExpandFragment_.builder().cid(1).keyword("饲料").build(), true);
    }

    @Click(R.id.golist2)
    void golist2() {
        startFragment(ExpandFragment_.builder().cid(2).keyword("兽药").build(), true);
    }

    @Click(R.id.golist3)
    void golist3() {
        startFragment(ExpandFragment_.builder().cid(3).keyword("种子").build(), true);
    }

    @Click(R.id.golist4)
    void golist4() {
        startFragment(ExpandFragment_.builder().cid(4).keyword("化肥").build(), true);
    }

    @Click(R.id.golist5)
    void golist5() {
        startFragment(ExpandFragment_.builder().cid(5).keyword("农药").build(), true);
    }

    @Click(R.id.golist6)
    void golist6() {
        startFragment(ExpandFragment_.builder().cid(6).keyword("农机").build(), true);
    }

    @Click(R.id.golist7)
    void golist7() {
        startFragment(ExpandFragment_.builder().cid(7).keyword("五金农膜").build(), true);
    }

    @Click(R.id.golist9)
    void golist9() {
        startFragment(ExpandFragment_.builder().cid(9).keyword("土特产品购销").build(), true);
    }

    @Click(R.id.golist10)
    void golist10() {
        startFragment(ExpandFragment_.builder().cid(10).keyword("家电").build(), true);
    }

    @Click(R.id.golist11)
    void golist11() {
        startFragment(ExpandFragment_.builder().cid(11).keyword("数码手机").build(), true);
    }

    @Click(R.id.golist12)
    void golist12() {
        startFragment(ExpandFragment_.builder().cid(12).keyword("家居建材").build(), true);
    }

    @Click(R.id.golist13)
    void golist13() {
        startFragment(ExpandFragment_.builder().cid(13).keyword("日用品超市").build(), true);
    }

    @Click(R.id.title_r_bt)
    void search() {
        // Casts the host to ActMain without checking, so this screen must be shown inside ActMain.
        ActMain main = (ActMain) getActivity();
        main.pushFragment(SearchFragment_.builder().build());
    }


    @Override
    protected String getAnalyticsName() {
        return "产品类别页面";
    }
}
