/*
 * A filter popup view. Picking options in it and pressing submit turns them into a search key, a
 * price choice and an order choice, which are posted on the default EventBus as a CateEvent before
 * the popup is dismissed. The check boxes in three groups each add a fixed label to the key. Two
 * groups of five radio buttons are kept to one choice each by setradio, which onClick reaches
 * through the listeners that init registers. Sizing and close handling work the same as in the
 * course popup.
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

@EViewGroup(R.layout.popup_fushi_detail)
public class PopupFushiDetail extends LinearLayout implements android.view.View.OnClickListener{
    @ViewById(R.id.btn_close)
    Button btnClose;
    @ViewById(R.id.tv_content)
    TextView tvContent;
    @ViewById(R.id.root)
    FrameLayout root;
    @ViewById(R.id.container)
    ViewGroup container;
    /**
     * Each checked box in this group adds its own label to mkey in submit01, after the checkbox
     * and fg groups.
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
    @ViewById(R.id.k7)
    CheckBox k7;
    @ViewById(R.id.k8)
    CheckBox k8;
    @ViewById(R.id.k9)
    CheckBox k9;
    @ViewById(R.id.k10)
    CheckBox k10;
    @ViewById(R.id.k11)
    CheckBox k11;
    @ViewById(R.id.k12)
    CheckBox k12;
    @ViewById(R.id.k13)
    CheckBox k13;
    @ViewById(R.id.k14)
    CheckBox k14;

    /**
     * Each checked box in this group adds its own label to mkey, after the checkbox group.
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
    @ViewById(R.id.fg7)
    CheckBox fg7;
    @ViewById(R.id.fg8)
    CheckBox fg8;
    @ViewById(R.id.fg9)
    CheckBox fg9;

    /**
     * Each checked box in this group adds its own label to mkey; this group comes first in the
     * key.
     */
    @ViewById(R.id.checkbox1)
    CheckBox checkbox1;
    @ViewById(R.id.checkbox2)
    CheckBox checkbox2;
    @ViewById(R.id.checkbox3)
    CheckBox checkbox3;
    @ViewById(R.id.checkbox4)
    CheckBox checkbox4;
    @ViewById(R.id.checkbox5)
    CheckBox checkbox5;
    @ViewById(R.id.checkbox6)
    CheckBox checkbox6;
    @ViewById(R.id.checkbox7)
    CheckBox checkbox7;
    @ViewById(R.id.checkbox8)
    CheckBox checkbox8;

    /**
     * The price group: j1 to j5 map to mprice values 1 to 5.
     */
    @ViewById(R.id.j1)
    RadioButton j1;
    @ViewById(R.id.j2)
    RadioButton j2;
    @ViewById(R.id.j3)
    RadioButton j3;
    @ViewById(R.id.j4)
    RadioButton j4;
    @ViewById(R.id.j5)
    RadioButton j5;

    /**
     * The order group: p1 to p5 map to morder values 1 to 5.
     */
    @ViewById(R.id.p1)
    RadioButton p1;
    @ViewById(R.id.p2)
    RadioButton p2;
    @ViewById(R.id.p3)
    RadioButton p3;
    @ViewById(R.id.p4)
    RadioButton p4;
    @ViewById(R.id.p5)
    RadioButton p5;


    private PopupWindow popup;
    private Course course;
    private int cid = 0;
    private int mid = 0;
    /**
     * Rebuilt from scratch on every submit as labels joined and ended by "|".
     */
    private String mkey  = "";
    /**
     * Stays 0 until some price button is checked at submit time, and keeps its last value across
     * later submits.
     */
    private int mprice = 0;
    private int morder = 0;

    private String[] m_Names;
    private String[] m_cids;
    private DisplayImageOptions options;
    List<String> list = new ArrayList<String>();

    public PopupFushiDetail(Context context) {
        super(context);
    }

    /**
     * Besides the sizing, registers this view as click listener for all ten radio buttons so their
     * clicks reach onClick.
     */
    @AfterViews
    void init(){
        int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_cross);

        int[] bgWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_bj);
        root.getLayoutParams().width = bgWH[0] + btnCloseWH[0];
        root.getLayoutParams().height = bgWH[1] + btnCloseWH[1];
        container.getLayoutParams().width = bgWH[0];
        container.getLayoutParams().height = bgWH[1];


        j1.setOnClickListener(this);
        j2.setOnClickListener(this);
        j3.setOnClickListener(this);
        j4.setOnClickListener(this);
        j5.setOnClickListener(this);

        p1.setOnClickListener(this);
        p2.setOnClickListener(this);
        p3.setOnClickListener(this);
        p4.setOnClickListener(this);
        p5.setOnClickListener(this);
    }

    public void attachPopup(PopupWindow popup) {
        this.popup = popup;
    }

    /**
     * Views must already be bound, because tvContent is written here.
     */
    public void setCourse(Course course) {
        this.course = course;
        tvContent.setText(course.getIntro());
    }


    /**
     * Logs each entry of list with the tag "kk" plus its position.
     */
    @Click(R.id.btn_login)
    void btn_login(){
        for (int i = 0; i < list.size(); i++) {
            Log.v("kk"+i,list.get(i));
        }
    }

    /**
     * Gathers every checked option into mkey in a fixed order: checkbox1 to checkbox8, then fg1 to
     * fg9, then k1 to k14. For example, with checkbox2 and k1 checked, mkey is the checkbox2
     * label, "|", the k1 label, "|", so the key always ends with "|" unless nothing is checked, in
     * which case it is empty.
     */
    @Click(R.id.btn_submit)
    void submit01(){
        // Clears the key from the previous submit, so options unchecked since then drop out.
        mkey = "";
        if(checkbox1.isChecked()){
            mkey+="名媛风|";
        }
        if(checkbox2.isChecked()){
            mkey+="少女风|";
        }
        if(checkbox3.isChecked()){
            mkey+="休闲风|";
        }
        if(checkbox4.isChecked()){
            mkey+="甜美风|";
        }
        if(checkbox5.isChecked()){
            mkey+="日韩风|";
        }
        if(checkbox6.isChecked()){
            mkey+="英伦风|";
        }
        if(checkbox7.isChecked()){
            mkey+="复古风|";
        }
        if(checkbox8.isChecked()){
            mkey+="欧美风|";
        }
        if(fg1.isChecked()){
            mkey+="上衣|";
        }
        if(fg2.isChecked()){
            mkey+="裙装|";
        }
        if(fg3.isChecked()){
            mkey+="裤子|";
        }
        if(fg4.isChecked()){
            mkey+="套装|";
        }
        if(fg5.isChecked()){
            mkey+="内衣|";
        }
        if(fg6.isChecked()){
            mkey+="配饰|";
        }
        if(fg7.isChecked()){
            mkey+="女包|";
        }
        if(fg8.isChecked()){
            mkey+="首饰|";
        }
        if(fg9.isChecked()){
            mkey+="童装|";
        }

        if(k1.isChecked()){
            mkey+="红旗街|";
        }
        if(k2.isChecked()){
            mkey+="桂林路|";
        }
        if(k3.isChecked()){
            mkey+="重庆路|";
        }
        if(k4.isChecked()){
            mkey+="商圈其他|";
        }
        if(k5.isChecked()){
            mkey+="卓展商城|";
        }
        if(k6.isChecked()){
            mkey+="万达广场|";
        }
        if(k7.isChecked()){
            mkey+="欧亚商都|";
        }
        if(k8.isChecked()){
            mkey+="活力城|";
        }
        if(k9.isChecked()){
            mkey+="巴黎春天|";
        }
        if(k10.isChecked()){
            mkey+="亚泰富苑|";
        }
        if(k11.isChecked()){
            mkey+="商场其他|";
        }
        if(k12.isChecked()){
            mkey+="限量款|";
        }
        if(k13.isChecked()){
            mkey+="周新款|";
        }
        if(k14.isChecked()){
            mkey+="商家现款|";
        }



        // If several buttons were checked the last one wins, but setradio leaves at most one
        // checked. With none checked, the earlier value is kept.
        if(j1.isChecked())
            mprice = 1;
        if(j2.isChecked())
            mprice = 2;
        if(j3.isChecked())
            mprice = 3;
        if(j4.isChecked())
            mprice = 4;
        if(j5.isChecked())
            mprice = 5;

        if(p1.isChecked())
            morder = 1;
        if(p2.isChecked())
            morder = 2;
        if(p3.isChecked())
            morder = 3;
        if(p4.isChecked())
            morder = 4;
        if(p5.isChecked())
            morder = 5;
        // popup is used without a null check, so attachPopup must have been called before the
        // submit button is pressed.
        EventBus.getDefault().post(new CateEvent(mkey,mprice,morder));
        popup.dismiss();
    }

    /**
     * Clears every button in the group chosen by zu (1 for price, 2 for order) and then checks rb.
     * Any other zu value changes nothing.
     */
    public void setradio(RadioButton rb,int zu)
    {
        if(zu==1){
            j1.setChecked(false);
            j2.setChecked(false);
            j3.setChecked(false);
            j4.setChecked(false);
            j5.setChecked(false);

            rb.setChecked(true);
        }
        if(zu==2){
            p1.setChecked(false);
            p2.setChecked(false);
            p3.setChecked(false);
            p4.setChecked(false);
            p5.setChecked(false);

            rb.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j1:
                setradio(j1,1);
                break;
            case R.id.j2:
                setradio(j2,1);
                break;
            case R.id.j3:
                setradio(j3,1);
                break;
            case R.id.j4:
                setradio(j4,1);
                break;
            case R.id.j5:
                setradio(j5,1);
                break;
            case R.id.p1:
                setradio(p1,2);
                break;
            case R.id.p2:
                setradio(p2,2);
                break;
            case R.id.p3:
                setradio(p3,2);
                break;
            case R.id.p4:
                setradio(p4,2);
                break;
            case R.id.p5:
                setradio(p5,2);
                break;

            default:
                break;
        }
    }


    @Click(R.id.btn_close)
    void close(){
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Clicks on the outer area close the popup just as the close button does.
     */
    @Click(R.id.all)
    void close1(){
        close();
    }

    // Consumes clicks on the content so they do not close the popup.
    @Click(R.id.root)
    void noting(){
    }

}
