/*
 * Lists followed users under letter headers in item_mycarenew rows. A row has an avatar, nickname,
 * an optional grade label and a mutual-follow button. The context and list come from BasicAdapter,
 * so only the listener is stored here. A row's header depends on the previous row's letter, so the
 * list must already be ordered by letter for each group to get exactly one header. Button taps go
 * to viewOnClickListener with the button id and row position.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 *  作者关注【新】
 */
public class MyCareNewAdapter extends BasicAdapter<UserBean> {
    /**
     * onClick calls this without a null check, so a listener must be passed to the constructor.
     */
    private final viewOnClickListener listener;

    public interface viewOnClickListener {
        void viewOnClick(int type, int position);
    }

    public MyCareNewAdapter(Context context,viewOnClickListener listener){
        super(context);
        this.listener=listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserBean ub=list.get(position);
        // A new row is inflated on every call. The grade, header and divider visibility are all
        // set explicitly below, so nothing depends on a recycled row.
        View view= LayoutInflater.from(context).inflate(R.layout.item_mycarenew,null);
        TextView letter= ViewHolder.get(view, R.id.letter);
        ImageView head= ViewHolder.get(view, R.id.head);
        TextView grade= ViewHolder.get(view, R.id.grade);
        ImageView bt= ViewHolder.get(view, R.id.bt);
        View line=ViewHolder.get(view, R.id.line);
        TextView name=ViewHolder.get(view, R.id.name);
        GlideImgManager.loadCircleImage(context,ub.getImage(),head);
        name.setText(ub.getNickname());
        //等级名称为空时隐藏
        if(StringUtils.isEmpty(ub.getGrade_name())){
            grade.setVisibility(View.GONE);
        }else {
            grade.setVisibility(View.VISIBLE);
            grade.setText(ub.getGrade_name());
        }
        if("1".equals(ub.getIs_mutual())){//互相关注
            bt.setImageResource(R.drawable.ico_mcn2);
        }else{
            bt.setImageResource(R.drawable.ico_mcn1);
        }
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewOnClick(v.getId(),position);
            }
        });
        // A header appears when this row's letter differs from the previous row's. For example,
        // letters A, A, B show headers at positions 0 and 2 and the divider line only at position
        // 1.
        String currentLetter = list.get(position).getLetter();
        String previousLetter = position >= 1 ? list.get(position - 1).getLetter() : "";
        // TextUtils.equals compares the letters by value and also accepts null, so rows of one
        // group are matched even when the strings are separate objects.
        if (!TextUtils.equals(currentLetter, previousLetter)) {
            line.setVisibility(View.GONE);
            letter.setVisibility(View.VISIBLE);
            letter.setText(currentLetter);
        } else {
            line.setVisibility(View.VISIBLE);
            letter.setVisibility(View.GONE);
        }
        return view;
    }
}
