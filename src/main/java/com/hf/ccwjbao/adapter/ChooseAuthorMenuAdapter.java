/*
 * Lists author grades by getGrade_name, colouring the row at position check red and all others
 * grey. setCheck moves the highlight and redraws the rows. check starts at 0, so the first grade
 * shows as chosen until setCheck is called.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.ChooseAuthorBean;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 选择作者的等级菜单，选中的一行标红
 */
public class ChooseAuthorMenuAdapter extends BasicAdapter<ChooseAuthorBean.AuthorTypeBean> {

    private Context context;
    /**
     * Position of the highlighted row. -1 or any value outside the list leaves every row grey.
     */
    private int check;

    public ChooseAuthorMenuAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
        notifyDataSetChanged();
    }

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
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseAuthorBean.AuthorTypeBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chooseauthormenu, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.name);
        name.setText(bean.getGrade_name());
        // The colour is set on every bind because rows are recycled: a view that was red for one
        // position must turn grey when it is reused for another.
        name.setTextColor(context.getResources().getColor(position == check ? R.color.red : R.color.txt_grey));
        return convertView;
    }
}
