/*
 * Fills one product row each time the adapter calls bind(). On every call it resizes the image
 * from the shared size provider, half-fades the banner background, starts an asynchronous image
 * load and sets the title. The view fields are bound elsewhere, before bind() is called, so bind()
 * relies on img, tvTitle and tvUserbanner already being non-null.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.provider.SizeProvider;
import com.hf.ccwjbao.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * List item showing a product image with its title on a banner strip.
 */
@EViewGroup(R.layout.holder_productyuyue_item)
public class HolderProductYuyueItem extends MyBaseAdapterHolder<Product> {

    @ViewById(R.id.didiver)
    View divider;
    @ViewById(R.id.img)
    ImageView img;
    @ViewById(R.id.tv_title)
    TextView tvTitle;
    @ViewById(R.id.userbanner)
    LinearLayout tvUserbanner;

    /**
     * Index 0 is the width and 1 the height; both are read once per item instance.
     */
    private int[] imgWH = SizeProvider.getInstance().getCourseSectionHeaderImageWH();
    /**
     * Built once per row. The same expansion_loading drawable stands in for an empty address, a
     * failed load and a load in progress.
     */
    private DisplayImageOptions displayImageOptions = MyApplication.getDefaultImageOptions()
            .showImageForEmptyUri(R.drawable.expansion_loading).showImageOnFail(R.drawable.expansion_loading)
            .showImageOnLoading(R.drawable.expansion_loading).build();

    public HolderProductYuyueItem(Context context) {
        super(context);
    }

    @Override
    public void bind(int position, Product location, List<Product> dataList,
                     BaseAdapter adapter, Object obj) {

        // Both sizes are written again on every bind, so a recycled row always gets them. For
        // example, with imgWH of 600 and 300, the image becomes 600 wide and 480 tall.
        img.getLayoutParams().width = imgWH[0];
        // The image is made 180 pixels taller than the supplied height.
        img.getLayoutParams().height = imgWH[1]+180;

        // Alpha ranges from 0 to 255; 200 leaves the banner background partly see-through.
        tvUserbanner.getBackground().setAlpha(200);
        // The address is a fixed prefix joined with getPic(). The loader fetches it in the
        // background while the placeholder shows.
        ImageLoader.getInstance().displayImage(
                "http://images.example/uppic/" + location.getPic(), img,
                displayImageOptions);
        // getPname() supplies the title text, which is then passed to
        // UIHelper.setTextViewSoftLayer.
        tvTitle.setText(location.getPname());

        // 阴影
        UIHelper.setTextViewSoftLayer(tvTitle);

    }


}
