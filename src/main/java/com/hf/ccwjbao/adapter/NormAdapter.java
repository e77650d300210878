/*
 * Shows product spec groups: each row holds a spec name and a single-select flow of that spec's
 * values, built by an inline TagAdapter. Each value chip shows an optional image and is styled by
 * its status. Tag taps are passed to the registered flowOnClickListener as the row position plus
 * the tapped value's index. The adapter changes no status itself, so the styling only reflects
 * statuses already stored in the beans.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.SpecBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagSingleLayout;

/**
 * 规格属性
 */
public class NormAdapter extends BasicAdapter<SpecBean> {
    /**
     * Rows that are already drawn use the new listener too, since their tag-click handlers read
     * this field on each tap.
     */
    public void setListener(flowOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the spec row index and the index of the tapped value within that spec's value list.
     */
    public interface flowOnClickListener {
        void onClick(int pos, int tagPosition);
    }

    public NormAdapter(Context context) {
        super(context);
        this.context = context;
    }


    private NormAdapter.flowOnClickListener listener;

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SpecBean sb = list.get(position);

        // Every call inflates a fresh row and builds a new TagAdapter, ignoring convertView, so
        // chip styling always matches the current statuses.
        View view = LayoutInflater.from(context).inflate(R.layout.item_norm, null);
        TextView title = ViewHolder.get(view, R.id.title);
        TagSingleLayout tfl = ViewHolder.get(view, R.id.tfl);

        title.setText(sb.getName());

        TagAdapter<SpecBean.ValueBean> adaptertag = new TagAdapter<SpecBean.ValueBean>(sb.getValue()) {

            @Override
            public View getView(FlowLayout parent, int position, SpecBean.ValueBean vb) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_normflow, parent, false);

                LinearLayout ll = view.findViewById(R.id.ll);
                TextView tv = view.findViewById(R.id.tv);
                ImageView iv = view.findViewById(R.id.iv);
                tv.setText(vb.getName());
                // The image is hidden when its URL is null or empty, so chips without a picture
                // show text only.
                if (StringUtils.isEmpty(vb.getImage())) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setVisibility(View.VISIBLE);
                    GlideImgManager.loadImage(context, vb.getImage(), iv);
                }
                // Status 1 gets a red-bordered background and red text, 2 a pale background with
                // light text, and 0 a grey background with grey text; any other value keeps the
                // layout's own styling.
                switch (vb.getStatus()) {
                    case 1:
                        ll.setBackgroundResource(R.drawable.bg_pink_r32_red_b2);
                        tv.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                    case 2:
                        ll.setBackgroundResource(R.drawable.bg_fa_r32);
                        tv.setTextColor(context.getResources().getColor(R.color.txt_ccc));
                        break;
                    case 0:
                        ll.setBackgroundResource(R.drawable.bg_f5_r32);
                        tv.setTextColor(context.getResources().getColor(R.color.txt_grey));
                        break;
                }
                return view;
            }
        };
        tfl.setAdapter(adaptertag);
        tfl.setOnTagClickListener(new TagSingleLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                if (listener != null) {
                    listener.onClick(position, tagPosition);
                }
                // Returning true reports the tap as handled even when no listener is registered.
                return true;
            }
        });
        return view;
    }
}
