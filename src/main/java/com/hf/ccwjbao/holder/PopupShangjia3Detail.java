/*
 * Popup body where the user ticks two checkbox options and picks one of three radio buttons, then
 * submits them as a CateEvent and the popup closes. AndroidAnnotations binds the layout fields and
 * click methods. init sizes root and container from two drawables and routes radio clicks through
 * onClick, which keeps a single radio checked. The owning PopupWindow must be passed to
 * attachPopup before a submit, and setCourse works only after the views are bound.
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

@EViewGroup(R.layout.popup_shangjia3_detail)
public class PopupShangjia3Detail extends LinearLayout implements View.OnClickListener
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
    @ViewById(R.id.checkbox1)
    CheckBox checkbox1;
    @ViewById(R.id.checkbox2)
    CheckBox checkbox2;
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
     * Nothing in this class assigns it, so every CateEvent from here carries 0.
     */
    private int mprice = 0;
    /**
     * Not reset by submit01, so when no radio is checked it keeps 0 or the value from an earlier
     * submit.
     */
    private int morder = 0;
    private DisplayImageOptions options;
    private String[] m_Names;

    List<String> list = new ArrayList<String>();

    public PopupShangjia3Detail(Context context)
    {
        super(context);
    }
    /**
     * Set by attachPopup; close checks it for null, submit01 does not.
     */
    private PopupWindow popup;

    @AfterViews
    void init()
    {
        int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_cross);
        int[] bgWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_bj);
        // root exceeds the background by the cross drawable's size while container matches the
        // background; e.g. a 600x400 background and a 40x40 cross give root 640x440 and container
        // 600x400.
        root.getLayoutParams().width = bgWH[0]+btnCloseWH[0];
        root.getLayoutParams().height = bgWH[1]+btnCloseWH[1];
        container.getLayoutParams().width = bgWH[0];
        container.getLayoutParams().height = bgWH[1];

        // Radio clicks go to onClick, which clears all three and re-checks the clicked one.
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

        // Needs a non-null course and the views already bound.
        tvContent.setText(course.getIntro());

    }

    @Click(R.id.btn_login)
    void btn_login(){
        // Logs each entry of list under the tag "kk" plus its index, such as kk0 and kk1; an empty
        // list logs nothing.
        for(int i = 0; i<list.size(); i++){
            Log.v("kk"+i,list.get(i));
        }
    }

    /**
     * Appends each checked label followed by "|" to mkey. mkey is cleared first, so it holds only
     * the labels checked at this submit.
     */
    @Click(R.id.btn_submit)
    void submit01(){
        mkey = "";
        // With both boxes checked mkey becomes "到店服务|上门服务|"; with none it stays "".
        if(checkbox1.isChecked()){

            mkey = mkey+"到店服务|";

        }
        if(checkbox2.isChecked()){

            mkey = mkey+"上门服务|";

        }

            // Checked in p1, p2, p3 order, so if several were checked the last wins; setradio
            // normally leaves only one.
            if(p1.isChecked()){
                morder = 1;
            }
            if(p2.isChecked()){
                morder = 2;
            }
            if(p3.isChecked()){
                morder = 3;
            }
            EventBus.getDefault().post(new CateEvent(mkey,mprice,morder ));
            // Requires attachPopup first, since popup is used here without a null check.
            popup.dismiss();

    }


    public void setradio(RadioButton radio,int p) {

           // Only p equal to 2 has an effect, and every caller passes 2; clearing all three first
           // leaves only the given button checked.
           if(p==2){
               p1.setChecked(false);
               p2.setChecked(false);
               p3.setChecked(false);
               radio.setChecked(true);

           }

    }
    @Override
    public void onClick(View v) {

        // Ids other than p1, p2 and p3 do nothing.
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
        // Taps on the all view close the popup the same way btn_close does.
        close();
    }
    /**
     * Has an empty body; because root is clickable, taps inside it stop here instead of reaching
     * the close1 handler or other views beneath.
     */
    @Click(R.id.root)
    void noting()
    {

    }

}
