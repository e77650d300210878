/*
 * Binds free-VIP task rows from a list of FreeVipTaskBean into a ListView row layout: each row
 * shows an icon, name, optional tag, one or two scores, a finished marker or an action button, and
 * a two-segment progress bar. getView reads the item at the given position, fills the row and
 * wires the button to an optional viewOnClickListener, which the hosting screen sets through
 * setListener and receives with the button id and row position. The list and context come from
 * BasicAdapter.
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
import com.hf.ccwjbao.bean.FreeVipTaskBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;

public class FreeVipTaskAdapter1 extends BasicAdapter<FreeVipTaskBean> {
    /**
     * Receiver for action-button taps; it may stay null, in which case taps are ignored.
     */
    private viewOnClickListener listener;
    public FreeVipTaskAdapter1(Context context) {
        super(context);
        this.context = context;
    }

    public FreeVipTaskAdapter1.viewOnClickListener getListener() {
        return listener;
    }

    public void setListener(FreeVipTaskAdapter1.viewOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields an empty list view rather than an exception.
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
        FreeVipTaskBean b=list.get(position);
        // A recycled row is reused as is, so every view state below is set on each call to clear
        // what the previous item left behind.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_freeviptask1,null);
        }
        ImageView img= ViewHolder.get(convertView,R.id.img);
        TextView name= ViewHolder.get(convertView,R.id.name);
        TextView tag= ViewHolder.get(convertView,R.id.tag);
        TextView score1= ViewHolder.get(convertView,R.id.score1);
        TextView score2= ViewHolder.get(convertView,R.id.score2);
        TextView bt= ViewHolder.get(convertView,R.id.bt);
        TextView done= ViewHolder.get(convertView,R.id.done);
        TextView progress= ViewHolder.get(convertView,R.id.progress);

        View linered=ViewHolder.get(convertView,R.id.linered);
        View linergrey=ViewHolder.get(convertView,R.id.linegrey);

        GlideImgManager.loadImage(context,b.getIcon(),img);

        // Only the exact string "1" counts as finished; null or any other value shows the action
        // button instead of the done marker.
        if("1".equals(b.getIs_finish())){
            done.setVisibility(View.VISIBLE);
            bt.setVisibility(View.GONE);
        }else {
            bt.setVisibility(View.VISIBLE);
            done.setVisibility(View.GONE);
        }

        name.setText(b.getName());
        tag.setText(b.getName1());
        // The tag line collapses when name1 is empty, so rows without a tag take no extra space.
        tag.setVisibility(StringUtils.isEmpty(b.getName1())?View.GONE:View.VISIBLE);
        score1.setText(b.getScore());
        score2.setText(b.getScore1());
        score2.setVisibility(StringUtils.isEmpty(b.getScore1())?View.GONE:View.VISIBLE);

        // Both progress values arrive as strings and Integer.valueOf throws NumberFormatException
        // if either is null or not numeric.
        int all_progress=Integer.valueOf(b.getAll_progress());
        int my_progress=Integer.valueOf(b.getMy_progress());
        LinearLayout.LayoutParams redparams=(LinearLayout.LayoutParams)linered.getLayoutParams();
        LinearLayout.LayoutParams greyparams=(LinearLayout.LayoutParams)linergrey.getLayoutParams();
        // The two bar segments split the width by layout weight, so with my_progress 3 and
        // all_progress 10 the red part gets weight 3 and the grey part 7, filling 30% and 70% of
        // the row.
        redparams.weight=my_progress;
        greyparams.weight=all_progress-my_progress;
        linered.setLayoutParams(redparams);
        linergrey.setLayoutParams(greyparams);


        progress.setText("进度"+my_progress+"/"+all_progress);

        // A new listener is attached on each bind so a recycled button reports the current
        // position, not the one it was first built for.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.viewOnClick(v.getId(),position);
                }
            }
        });
        return convertView;
    }
    /**
     * Callback for a row button tap, passing the clicked view's id and the row position.
     */
    public interface viewOnClickListener{
        void viewOnClick(int id, int p);
    }
}
