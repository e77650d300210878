/*
 * Popup body for picking filter options: twelve checkboxes, fg1..fg6 then k1..k6, plus three radio
 * buttons. Submitting joins the checked labels into mkey, takes the checked radio as morder, posts
 * a CateEvent and dismisses the attached PopupWindow. AndroidAnnotations binds the views and
 * @Click methods before init runs. init sizes root and container and routes radio clicks through
 * onClick, where setradio keeps one selected. Callers pass the popup to attachPopup before any
 * submit and call setCourse only after binding.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Course;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.util.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 优惠详情
 */

@EViewGroup(R.layout.popup_youhui_detail)
public class PopupYouhuiDetail extends LinearLayout implements View.OnClickListener
{
    private String[] m_cids;
    private Course course;
    @ViewById(R.id.tv_content)
    TextView tvContent;
    @ViewById(R.id.btn_close)
    Button btnClose;
    @ViewById(R.id.container)
    ViewGroup container;
    @ViewById(R.id.root)
    FrameLayout root;
    /**
     * Each fg box adds its label to mkey in submit01, ahead of all k labels regardless of click
     * order.
     */
    @ViewById(R.id.fg1)
    CheckBox fg1;
    @ViewById(R.id.fg2)
    CheckBox fg2;
    @ViewById(R.id.fg3)
    CheckBox fg3;
    @ViewById(R.id.fg4)
    CheckBox fg4;
    @ViewById(R.id.fg5)
    CheckBox fg5;
    @ViewById(R.id.fg6)
    CheckBox fg6;
    /**
     * k1..k6 are read after every fg box, so their labels always follow the fg labels in mkey.
     */
    @ViewById(R.id.k1)
    CheckBox k1;
    @ViewById(R.id.k2)
    CheckBox k2;
    @ViewById(R.id.k3)
    CheckBox k3;
    @ViewById(R.id.k4)
    CheckBox k4;
    @ViewById(R.id.k5)
    CheckBox k5;
    @ViewById(R.id.k6)
    CheckBox k6;
    @ViewById(R.id.p1)
    RadioButton p1;
    @ViewById(R.id.p2)
    RadioButton p2;
    @ViewById(R.id.p3)
    RadioButton p3;
    private int cid = 0;
    private int mid = 0;
    private String mkey = "";
    /**
     * Never assigned in this class, so every CateEvent from here carries a price of 0.
     */
    private int mprice = 0;
    /**
     * Not reset in submit01; with no radio checked it keeps 0 or a value from an earlier submit.
     */
    private int morder = 0;
    private DisplayImageOptions options;
    private String[] m_Names;

    List<String> list = new ArrayList<String>();

    public PopupYouhuiDetail(Context context)
    {
        super(context);
    }
    /**
     * Set only by attachPopup; close checks it for null but submit01 does not.
     */
    private PopupWindow popup;

    @AfterViews
    void init()
    {
        int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_cross);
        int[] bgWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_bj);
        // root adds the cross drawable's size to the background's, container matches the
        // background; e.g. a 640x480 background and 48x48 cross give root 688x528 and container
        // 640x480.
        root.getLayoutParams().width = bgWH[0]+btnCloseWH[0];
        root.getLayoutParams().height = bgWH[1]+btnCloseWH[1];
        container.getLayoutParams().width = bgWH[0];
        container.getLayoutParams().height = bgWH[1];

        // Radio clicks reach onClick, which calls setradio to leave only the clicked one checked.
        p1.setOnClickListener(this);
        p2.setOnClickListener(this);
        p3.setOnClickListener(this);
    }

    public void attachPopup(PopupWindow popupWindow)
    {
        this.popup = popupWindow;
    }


    public void setCourse(Course course)
    {
        this.course = course;

        // Needs a non-null course and views already bound by init time.
        tvContent.setText(course.getIntro());

    }

    @Click(R.id.btn_login)
    void btn_login(){
        // Logs each list entry with tag "kk" plus index, like kk0; an empty list logs nothing.
        for(int i = 0; i<list.size(); i++){
            Log.v("kk"+i,list.get(i));
        }
    }

    /**
     * Builds mkey from the fg1..fg6 services and then the k1..k6 entries, always in that order,
     * each ending in "|". E.g. fg1 and k4 give "剪发|红旗街|". mkey is cleared first.
     */
    @Click(R.id.btn_submit)
    void submit01(){
        mkey = "";
        // With nothing checked mkey stays "", and the event is still posted.
        if(fg1.isChecked()){

            mkey = mkey+"剪发|";

        }
        if(fg2.isChecked()){

            mkey = mkey+"烫发|";

        }
        if(fg3.isChecked()){

            mkey = mkey+"染发|";

        }
        if(fg4.isChecked()){

            mkey = mkey+"美肤|";

        }
        if(fg5.isChecked()){

            mkey = mkey+"养生|";

        }
        if(fg6.isChecked()){

            mkey = mkey+"美体|";

        }
        if(k1.isChecked()){

            mkey = mkey+"美足|";

        }
        if(k2.isChecked()){

            mkey = mkey+"美睫|";

        }
        if(k3.isChecked()){

            mkey = mkey+"美甲|";

        }
        if(k4.isChecked()){

            mkey = mkey+"红旗街|";

        }
        if(k5.isChecked()){

            mkey = mkey+"桂林路|";

        }
        if(k6.isChecked()){

            mkey = mkey+"重庆路|";

        }
            // Checked in p1, p2, p3 order, so if more than one were checked the last wins.
            if(p1.isChecked()){
                morder = 1;
            }
            if(p2.isChecked()){
                morder = 2;
            }
            if(p3.isChecked()){
                morder = 3;
            }
            // The event is posted before the popup is dismissed.
            EventBus.getDefault().post(new CateEvent(mkey,mprice,morder ));
            // Needs attachPopup to have run, since popup is used here without a null check.
            popup.dismiss();

    }


    public void setradio(RadioButton radio,int p) {

           // Only p equal to 2 acts, and every call passes 2; all three are cleared before the
           // given button is re-checked.
           if(p==2){
               p1.setChecked(false);
               p2.setChecked(false);
               p3.setChecked(false);
               radio.setChecked(true);

           }

    }
    @Override
    public void onClick(View v) {

        // Only p1, p2 and p3 are handled; any other id does nothing.
        switch (v.getId()) {

            case R.id.p1:
                setradio(p1, 2);
                break;
            case R.id.p2:
                setradio(p2, 2);
                break;
            case R.id.p3:
                setradio(p3, 2);
                break;



        }

    }
    @Click(R.id.btn_close)
    void close()
    {
        if (popup != null)
        {
            popup.dismiss();
        }
    }
    @Click(R.id.all)
    void close1()
    {
        // Lets taps on the all view close the popup the same way as btn_close.
        close();
    }
    /**
     * Empty body; root being clickable means taps inside it are taken here and do not close the
     * popup.
     */
    @Click(R.id.root)
    void noting()
    {

    }

}
