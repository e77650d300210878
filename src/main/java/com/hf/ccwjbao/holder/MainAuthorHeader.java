/*
 * Header view for a shop page that shows its image, names, address, phone and its comment,
 * favourite and like counts. After the views are injected, init() sizes the image and builds the
 * image options. Callers then use bind() to load the image and setData() to fill the text fields
 * and keep the shop. The comment button opens a comment fragment for that shop.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Section;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.fragment.PinglunFragment_;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.lv_header_author)
public class MainAuthorHeader extends LinearLayout {

    @ViewById(R.id.p_company)
    TextView company;

    @ViewById(R.id.img)
    ImageView img;

    @ViewById(R.id.p_uname)
    TextView uname;

    @ViewById(R.id.p_pinglun)
    TextView p_pinglun;

    @ViewById(R.id.p_address)
    TextView address;

    @ViewById(R.id.p_cang)
    TextView p_cang;

    @ViewById(R.id.p_zan)
    TextView p_zan;

    @ViewById(R.id.p_tel)
    TextView tel;

    private ProgressDialog pd;
    private Activity act;
    private Shang shang;
    private List<Section> sections;
    private ApiService api;
    private DisplayImageOptions displayImageOptions;

    public MainAuthorHeader(Context context) {
        super(context);
        // The context must be an Activity, and an ActMain for pinglun(), or the casts fail.
        act = (Activity) context;
        api = ApiClient.getInstance().getService();
    }

    @AfterViews
    void init() {
        // Width at index 0 and height at index 1, both taken from SizeProvider.
        int[] imgWH = SizeProvider.getInstance().getAuthorHeaderImageWH();
        img.getLayoutParams().width = imgWH[0];
        img.getLayoutParams().height = imgWH[1];
        displayImageOptions = MyApplication.getDefaultImageOptions()
                .showImageForEmptyUri(R.drawable.expansion_loading)
                .showImageOnFail(R.drawable.expansion_loading)
                .showImageOnLoading(R.drawable.expansion_loading).build();
    }

    /**
     * Loads only when the URL differs from the one stored in the image's tag. For example, "a.jpg"
     * followed by "a.jpg" skips the second load, while "a.jpg" followed by "b.jpg" loads both. The
     * tag always ends up holding the latest URL.
     */
    public void bind(String url) {
        if (img.getTag() == null) {
            ImageLoader.getInstance().displayImage(url, img, displayImageOptions);
        } else {
            String imgTag = img.getTag().toString();
            if (!imgTag.equals(url)) {
                ImageLoader.getInstance().displayImage(url, img, displayImageOptions);
            }
        }
        img.setTag(url);
    }

    /**
     * Must run before the comment button is used, because pinglun() reads the stored shop's id.
     */
    public void setData(Shang gb, List<Section> sections) {
        this.sections = sections;
        this.shang = gb;
        uname.setText(gb.getCompanyname());
        company.setText(gb.getCompanynameown());
        address.setText(gb.getAddress2());
        tel.setText(gb.getTel());
        p_cang.setText(gb.getCang());
        p_pinglun.setText(gb.getPinglun());
        p_zan.setText(gb.getZan());
    }


    @Click(R.id.btn_gobuy2)
    void pinglun() {
        ActMain main = (ActMain) act;
        // Throws a NullPointerException if setData() has not run yet, since shang is still null.
        Fragment fragment = PinglunFragment_.builder().sid(shang.getId()).stype(2).build();
        main.pushFragment(fragment, false);
    }
}
