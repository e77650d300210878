/*
 * Lists followed users, each in a newly inflated item_mycare row. A row has a round avatar,
 * nickname, a follow button and a one-line count of follows, fans and works. The button icon shows
 * whether the follow is mutual. Taps go to viewOnClickListener with the button's view id and the
 * row position.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.UserBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

/**
 * 作者关注
 */
public class MyCareAdapter extends BasicAdapter<UserBean> {
    private Context context;
    private viewOnClickListener listener;
    public interface viewOnClickListener {
        void viewOnClick(int type, int position);
    }

    public MyCareAdapter(Context context,viewOnClickListener listener){
        super(context);
        this.context=context;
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
        View view= LayoutInflater.from(context).inflate(R.layout.item_mycare,null);
        ImageView head= ViewHolder.get(view, R.id.head);
        ImageView bt= ViewHolder.get(view, R.id.bt);
        TextView name= ViewHolder.get(view, R.id.name);
        TextView content= ViewHolder.get(view, R.id.content);
        GlideImgManager.loadCircleImage(context,ub.getImage(),head);
        name.setText(ub.getNickname());
        // "1" means mutual and gets ico_mycare2. Any other value, including null, gets
        // ico_mycare1, because equals is called on the constant.
        if("1".equals(ub.getIs_mutual())){
            bt.setImageResource(R.drawable.ico_mycare2);
        }else{
            bt.setImageResource(R.drawable.ico_mycare1);
        }
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v.getId() is always R.id.bt here, since this is the only view that reports to
                // the listener.
                listener.viewOnClick(v.getId(),position);
            }
        });
        // Each count is wrapped in a red font tag. For example, 3, 10 and 5 read "3 关注 / 10 粉丝 / 5
        // 作品" with only the numbers in red.
        content.setText(Html.fromHtml("<font color='#f22e3e'>"+ub.getFollow_count()+"</font> 关注 / <font color='#f22e3e'>"+ub.getFans_count()+"</font> 粉丝 / <font color='#f22e3e'>"+ub.getSend_count()+"</font> 作品"));
        return view;
    }
}
