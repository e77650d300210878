/*
 * A popup content view that is sized from two drawables, lets the user toggle six numbered options
 * on and off, and closes when the close button or the outer area is tapped. The views are bound by
 * annotation before init runs. The popup must be handed in through attachPopup before the close
 * handlers can dismiss it. Each toggle records its code in list and swaps the matching label's
 * border drawable.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Course;
import com.hf.ccwjbao.util.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.popup_course_detail)
public class PopupCourseDetail extends LinearLayout{
    @ViewById(R.id.btn_close)
    Button btnClose;
    @ViewById(R.id.tv_content)
    TextView tvContent;
    @ViewById(R.id.root)
    FrameLayout root;
    @ViewById(R.id.container)
    ViewGroup container;
    @ViewById(R.id.mmm01)
    TextView mmm01;
    @ViewById(R.id.mmm02)
    TextView mmm02;
    @ViewById(R.id.mmm03)
    TextView mmm03;
    @ViewById(R.id.mmm04)
    TextView mmm04;
    @ViewById(R.id.mmm05)
    TextView mmm05;
    @ViewById(R.id.mmm06)
    TextView mmm06;

    private PopupWindow popup;
    private Course course;
    private int cid = 0;
    private int mid = 0;
    private String[] m_Names;
    private String[] m_cids;
    private DisplayImageOptions options;

    List<String> list = new ArrayList<String>();

    public PopupCourseDetail(Context context) {
        super(context);
    }

    /**
     * Runs once the views are bound. The root is made large enough for the background plus the
     * close cross, so the cross can sit beyond the content area. For example, a 600x400 background
     * and a 40x40 cross give a 640x440 root and a 600x400 container.
     */
    @AfterViews
    void init(){
        int[] btnCloseWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_cross);

        int[] bgWH = BitmapUtils.getDrawableWH(getContext(), R.drawable.main_introduction_bj);
        root.getLayoutParams().width = bgWH[0] + btnCloseWH[0];
        root.getLayoutParams().height = bgWH[1] + btnCloseWH[1];
        container.getLayoutParams().width = bgWH[0];
        container.getLayoutParams().height = bgWH[1];
    }

    /**
     * Until this is called popup is null, so close does nothing.
     */
    public void attachPopup(PopupWindow popup) {
        this.popup = popup;
    }

    /**
     * Views must already be bound, because tvContent is written here. A null course throws.
     */
    public void setCourse(Course course) {
        this.course = course;
        tvContent.setText(course.getIntro());
    }

    @Click(R.id.image_1)
    void image_1(){
        addcid("1",mmm01);
    }

    @Click(R.id.image_2)
    void image_2(){
        addcid("2",mmm02);
    }

    @Click(R.id.image_3)
    void image_3(){
        addcid("3",mmm03);
    }

    @Click(R.id.image_4)
    void image_4(){
        addcid("4",mmm04);
    }

    @Click(R.id.image_5)
    void image_5(){
        addcid("5",mmm05);
    }

    @Click(R.id.image_6)
    void image_6(){
        addcid("6",mmm06);
    }
    /**
     * Toggles code m. The first click adds it and shows the selected border; a second click
     * removes it and restores the plain border. The list never holds the same code twice.
     */
    void addcid(String m,TextView t){
        if(!list.contains(m))
        {
            list.add(m);
            t.setBackgroundResource(R.drawable.textviewsel_border);
        }
        else
        {
            list.remove(m);
            t.setBackgroundResource(R.drawable.textview_border);
        }
    }
    /**
     * Logs each selected code with the tag "kk" plus its position, for example "kk0".
     */
    @Click(R.id.btn_login)
    void btn_login(){
        for (int i = 0; i < list.size(); i++) {
            Log.v("kk"+i,list.get(i));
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
