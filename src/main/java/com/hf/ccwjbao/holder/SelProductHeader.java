/*
 * List header with two spinners. The after-views hook does nothing, so the spinners have no
 * adapters until setData runs. setData stores the product and sections, then fills each spinner
 * with three fixed labels split from a pipe-separated string.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.bean.Section;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.lv_header_selproduct)
public class SelProductHeader extends LinearLayout {

    private Context c;
    private List<Section> sections;
    private ProgressDialog pd;
    private Activity act;
    private ArrayAdapter<String> adapter;
    private DisplayImageOptions displayImageOptions;

    @ViewById(R.id.Spinner01)
    Spinner spinner01;
    @ViewById(R.id.Spinner02)
    Spinner spinner02;
    private ApiService api;
    private Product product;

    public SelProductHeader(Context context) {
        super(context);
        c = context;
        // Requires an Activity context; any other context throws ClassCastException here.
        act = (Activity) context;
        api = ApiClient.getInstance().getService();
    }

    @AfterViews
    void init() {
    }

    /**
     * Call only after the views are bound, since the spinner fields are set during inflation.
     */
    public void setData(Product product, List<Section> sections) {
        this.sections = sections;
        this.product = product;

        // The escaped pipe splits the literal into three items.
        String m_Countries[] = "aaa|bbb|ccc".split("\\|");
        adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, m_Countries);
        spinner01.setAdapter(adapter);

        String m_Countries2[] = "我的|不错|好人".split("\\|");
        // The adapter field is reused, so afterwards it holds the second spinner's adapter while
        // the first spinner keeps its own.
        adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, m_Countries2);
        spinner02.setAdapter(adapter);
    }


}
