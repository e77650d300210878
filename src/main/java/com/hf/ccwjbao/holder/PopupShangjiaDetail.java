/*
 * Popup body where the user ticks any of three checkbox options and picks one of three radio
 * buttons, then submits them as a CateEvent and the popup closes. AndroidAnnotations binds the
 * layout fields and the @Click methods. init sizes root and container from two drawables and
 * routes radio clicks through onClick, and setradio keeps just one radio checked. attachPopup must
 * be called before a submit, and setCourse only after the views are bound.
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

@EViewGroup(R.layout.popup_shangjia_detail)
public class PopupShangjiaDetail extends LinearLayout implements View.OnClickListener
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
    @ViewById(R.id.checkbox3)
    CheckBox checkbox3;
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
     * Nothing in this class assigns it, so each CateEvent posted here carries 0.
     */
    private int mprice = 0;
    /**
     * Not cleared by submit01, so with no radio checked it keeps 0 or an earlier submit's value.
     */
    private int morder = 0;
    private DisplayImageOptions options;
    private String[] m_Names;

    List<String> list = new ArrayList<String>();

    public PopupShangjiaDetail(Context context)
    {
        super(context);
    }
    /**
     * Set by attachPopup; close tolerates null, submit01 does not.
     */
    private PopupWindow popup;

    @AfterViews
    void init()
    {
        int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_cross);
        int[] bgWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_bj);
        // root is bigger than the background by the cross drawable's width and height, container
        // exactly matches the background; e.g. 500x300 plus 30x30 gives root 530x330.
        root.getLayoutParams().width = bgWH[0]+btnCloseWH[0];
        root.getLayoutParams().height = bgWH[1]+btnCloseWH[1];
        container.getLayoutParams().width = bgWH[0];
        container.getLayoutParams().height = bgWH[1];

        // These clicks go to onClick so that setradio can keep a single radio selected.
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

        // Needs a non-null course and bound views.
        tvContent.setText(course.getIntro());

    }

    @Click(R.id.btn_login)
    void btn_login(){
        for(int i = 0; i<list.size(); i++){
            // Logs each list entry under "kk" plus its index; nothing is logged for an empty list.
            Log.v("kk"+i,list.get(i));
        }
    }

    /**
     * Each checked box adds its label and "|" to mkey. The field is cleared first, so later
     * submits do not keep the earlier labels.
     */
    @Click(R.id.btn_submit)
    void submit01(){
        mkey = "";
        // Labels follow checkbox1..3 order, e.g. boxes 1 and 3 give "商圈沙龙|艺术工作室|"; none checked
        // gives "".
        if(checkbox1.isChecked()){

            mkey = mkey+"商圈沙龙|";

        }
        if(checkbox2.isChecked()){

            mkey = mkey+"社区沙龙|";

        }
        if(checkbox3.isChecked()){

            mkey = mkey+"艺术工作室|";

        }
            // Tested in p1, p2, p3 order, so the last checked one sets morder.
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
            // attachPopup must have run before a submit, since popup is used without a null check.
            popup.dismiss();

    }


    public void setradio(RadioButton radio,int p) {

           // Any p other than 2 leaves the buttons unchanged; every call here passes 2.
           if(p==2){
               p1.setChecked(false);
               p2.setChecked(false);
               p3.setChecked(false);
               radio.setChecked(true);

           }

    }
    @Override
    public void onClick(View v) {

        // Only the three radio ids are handled; other views do nothing.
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
     * The empty body leaves root as a clickable view that takes taps inside it, so those taps do
     * not close the popup.
     */
    @Click(R.id.root)
    void noting()
    {

    }

}
