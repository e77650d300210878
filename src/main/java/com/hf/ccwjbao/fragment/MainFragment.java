/*
 * Tab host: the buttons inside tab_container select one of five child fragments shown in the frame
 * container. Each child is built on its first selection and cached in frags at its tab index.
 * After that it is only shown or hidden, so switching tabs keeps each child's state. currentTab is
 * shared by the click listeners, showTab and showCurrentFragment, and must be updated before
 * showCurrentFragment runs. init builds tabs before frags because frags is sized from the tab
 * count.
 */
package com.hf.ccwjbao.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.hf.ccwjbao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_main)
public class MainFragment extends BaseFragment {

    @ViewById(R.id.tab_container)
    ViewGroup tabContainer;
    @ViewById(R.id.frame)
    FrameLayout frameLayout;

    /**
     * One entry per child of tabContainer, in layout order. Every child must be a Button, or the
     * cast in initTabs throws.
     */
    private Button[] tabs;
    /**
     * Same length as tabs; an entry stays null until that tab is first shown.
     */
    private Fragment[] frags;
    private int currentTab = 0;

    @AfterViews
    void init() {
        initTabs();
        initFrags();
    }

    private void initFrags() {
        frags = new Fragment[tabs.length];
        showCurrentFragment();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Unlike a tap, this path updates only the selected state and leaves the tab backgrounds as
     * they are. An index equal to currentTab does nothing.
     */
    public void showTab(int index) {

        if (index != currentTab) {
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setSelected((index == i));
            }
            currentTab = index;
            showCurrentFragment();
        }
    }

    private void initTabs() {

        tabs = new Button[tabContainer.getChildCount()];
        for (int i = 0; i < tabs.length; i++) {
            final Button btn = (Button) tabContainer.getChildAt(i);
            tabs[i] = btn;
            // The tag carries the tab's index to its listener, which reads it back as an Integer.
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if (index != currentTab) {
                        for (int i = 0; i < tabs.length; i++) {
                            tabs[i].setSelected((index == i));
                        }
                        currentTab = index;
                        // Each tap on a different tab resets all five backgrounds to their normal
                        // drawables, then gives the chosen tab its highlighted drawable. This
                        // indexes tabs 0 to 4, so at least five tabs are required.
                        tabs[0].setBackgroundResource(R.drawable.tutu_88);
                        tabs[1].setBackgroundResource(R.drawable.wmh_n90);
                        tabs[2].setBackgroundResource(R.drawable.wmh_n92);
                        tabs[3].setBackgroundResource(R.drawable.wmh_n94);
                        tabs[4].setBackgroundResource(R.drawable.wmh_n96);
                        if(index==0){
                            tabs[index].setBackgroundResource(R.drawable.tutu_89);
                        }
                        if(index==1){
                            tabs[index].setBackgroundResource(R.drawable.wmh_n91);
                        }
                        if(index==2){
                            tabs[index].setBackgroundResource(R.drawable.wmh_n93);
                        }
                        if(index==3){
                            tabs[index].setBackgroundResource(R.drawable.wmh_n95);
                        }
                        if(index==4){
                            tabs[index].setBackgroundResource(R.drawable.wmh_n97);
                        }
                        showCurrentFragment();
                    }
                }
            });
        }

        // currentTab starts at 0, so the first tab is selected on creation.
        tabs[currentTab].setSelected(true);

    }


    private void showCurrentFragment() {

        // Example: the first tap on tab 2 builds the third child, adds and caches it. The second
        // transaction then shows it and hides tab 0 and any other child already built.
        Fragment newFragment = frags[currentTab];
        if (newFragment == null) {
            switch (currentTab) {
                case 0:
                    newFragment = MainTwoFragment_.builder().build();
                    break;
                case 1:
                    newFragment = ProductShanFragment_.builder().build();
                    break;
                case 2:
                    newFragment = QiandaoFragment_.builder().build();
                    break;
                case 3:
                    newFragment = YuyueFragment_.builder().build();
                    break;
                case 4:
                    newFragment = MemberFragment_.builder().build();
                    break;
                default:
            }
            // The add runs in its own transaction, and the show/hide pass below then covers every
            // built child, including this new one.
            getChildFragmentManager().beginTransaction().add(R.id.frame, newFragment).commit();
            frags[currentTab] = newFragment;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < frags.length; i++) {
            Fragment fr = frags[i];
            if (fr != null) {
                if (currentTab == i) {
                    ft.show(fr);
                } else {
                    ft.hide(fr);
                }
            }
        }
        ft.commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the first tab's child, MainTwoFragment; other tabs never receive
        // them. frags[0] is set because init always shows tab 0.
        frags[0].onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected String getAnalyticsName() {
        return "主页面(多选项卡)";
    }
}
