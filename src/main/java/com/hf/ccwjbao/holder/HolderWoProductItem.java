/*
 * List-row view that shows a Product as an image at a fixed size. The constructor reads the width
 * and height from SizeProvider. It also builds image options that show a loading placeholder while
 * loading, on failure and for an empty URI. bind() applies the size to the ImageView and asks
 * ImageLoader to load the product picture into it.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 列表里的项目
 *
 */
@EViewGroup(R.layout.holder_woproduct_item)
public class HolderWoProductItem extends MyBaseAdapterHolder<Product> {

    @ViewById(R.id.didiver)
    View divider;

    @ViewById(R.id.img)
    ImageView img;

    @ViewById(R.id.tv_title)
    TextView tvTitle;

    @ViewById(R.id.userbanner)
    LinearLayout tvUserbanner;

    /**
     * Width at index 0 and height at index 1, read once per row view in the constructor.
     */
    private int[] imgWH;

    private DisplayImageOptions displayImageOptions;

    public HolderWoProductItem(Context context) {
        super(context);
        imgWH = SizeProvider.getInstance().getCourseSectionHeaderImageWH();
        displayImageOptions = MyApplication.getDefaultImageOptions()
                .showImageForEmptyUri(R.drawable.expansion_loading)
                .showImageOnFail(R.drawable.expansion_loading)
                .showImageOnLoading(R.drawable.expansion_loading).build();
    }

    @Override
    public void bind(int position, Product t, List<Product> list,
                     BaseAdapter adapter, Object extra) {

        // The size is applied on every bind, before the load starts; only the picture name from
        // the product varies the image address, and the title and banner fields are not set here.
        img.getLayoutParams().width = imgWH[0];
        img.getLayoutParams().height = imgWH[1];
        ImageLoader.getInstance().displayImage("http://img.example/uppic/" + t.getPic(), img, displayImageOptions);
    }

}
