/*
 * Header view for a product page that shows an image, address, price, company, user name, summary
 * and a list of the product's items sized to show every row. init() runs once the views exist and
 * makes the image full width with a height from SizeProvider. bind() loads the image. setData()
 * fills the texts, attaches the injected ItemListAdapter and rebuilds its rows through initData().
 * The comment link opens a comment fragment for the stored product.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.ItemListAdapter;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Item;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.bean.ProductItem;
import com.hf.ccwjbao.bean.Section;
import com.hf.ccwjbao.fragment.PinglunFragment_;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.lv_header_main_course)
public class MainCourseListViewHeader extends LinearLayout {

    @ViewById(R.id.p_companyname)
    TextView companyname;

    @ViewById(R.id.p_price)
    TextView price;

    @ViewById(R.id.p_uname)
    TextView uname;

    @ViewById(R.id.p_title)
    TextView title;

    @ViewById(R.id.listview)
    ListView listview;

    @ViewById(R.id.img)
    ImageView img;

    @ViewById(R.id.p_summary)
    TextView summary;

    /**
     * Supplied when the view is built, before setData() attaches it to listview.
     */
    @Bean
    ItemListAdapter adapters;

    private ProgressDialog pd;
    private Activity act;
    private Product product;
    private Context c;

    private List<Section> sections;

    private ApiService api;
    private DisplayImageOptions displayImageOptions;

    public MainCourseListViewHeader(Context context) {
        super(context);
        c = context;
        act = (Activity) context;
        api = ApiClient.getInstance().getService();
    }

    @AfterViews
    void init() {
        int[] imgWH = SizeProvider.getInstance().getCourseSectionHeaderImageWH();
        img.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        img.getLayoutParams().height = imgWH[1];
        displayImageOptions = MyApplication.getDefaultImageOptions()
                .showImageForEmptyUri(R.drawable.expansion_loading)
                .showImageOnFail(R.drawable.expansion_loading)
                .showImageOnLoading(R.drawable.expansion_loading).build();
    }

    /**
     * Reloads only when the URL differs from the one in the image's tag, then stores the new URL
     * in the tag.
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
        Log.d("========12345wwwwww========", String.valueOf(url));
    }

    /**
     * Must run before pinglun(), which reads the stored product's id.
     */
    public void setData(Product gb, List<Section> sections) {
        this.sections = sections;
        this.product = gb;
        title.setText(gb.getAddress());
        // Appends the yuan unit, so a price of 99 is shown as "99元".
        price.setText(gb.getPrice() + "元");
        companyname.setText(gb.getCompanyname());
        uname.setText(gb.getUname());
        summary.setText(gb.getSummary());
        // The adapter is attached here, before initData() fills it with rows.
        listview.setAdapter(adapters);
        initData(gb.getPitem());

    }

    /**
     * Turns each ProductItem into an Item with its name and price, then sizes the ListView to fit
     * all rows without its own scrolling.
     */
    void initData(ProductItem[] pitem) {
        List<Item> items = new ArrayList<Item>();
        Log.d("========12345========", String.valueOf(pitem.length));
        int height = 0;
        for (int i = 0; i < pitem.length; i++) {
            items.add(new Item(pitem[i].getPname(), pitem[i].getPrice(), 1));
            // Each row adds a fixed 70 to the list height.
            height = height + 70;
        }
        adapters.update(items);
        // 计算高度
        android.view.ViewGroup.LayoutParams params = listview
                .getLayoutParams();
        // For 3 items with a divider height of 2 this gives 3 × 70 + 2 × 3 = 216; an empty array
        // gives 0.
        params.height = height + listview.getDividerHeight()
                * (pitem.length);
        ((MarginLayoutParams) params).setMargins(10, 0, 10, 10);
        listview.setLayoutParams(params);
        listview.setFocusable(false);
    }

    @Click(R.id.tv_pinglun)
    void pinglun() {
        ActMain main = (ActMain) act;
        // Throws if setData() has not run yet, since product is still null.
        Fragment fragment = PinglunFragment_.builder().sid(product.getId()).stype(1).build();
        main.pushFragment(fragment, false);
    }
}
