/*
 * Draws a fixed four-step growth-level bar, V1 to V4, from one score. setScore stores the score
 * and refreshes the list. For each position, getView then sets the segment width and turns the
 * level dot red once the score reaches that level's threshold (0, 1000, 5000 or 20000). It also
 * splits the segment between a filled part l1 and an empty part l2 by layout weights that show
 * progress toward the next threshold.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.utils.ViewHolder;

public class FreeVipLevelAdapter extends BaseAdapter {

    private Context context;
    /**
     * The growth value that every step draws from; it starts at 0, which shows V1 as reached with
     * no progress.
     */
    private int score = 0;

    /**
     * notifyDataSetChanged makes the list rebind all four steps with the new score.
     */
    public void setScore(int score) {
        this.score = score;
        notifyDataSetChanged();
    }

    public FreeVipLevelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // There are always four steps; getItem returns null because the rows need no data beyond
        // score.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_freeviplevel, null);
        }
        View point = ViewHolder.get(convertView, R.id.point);
        View l1 = ViewHolder.get(convertView, R.id.l1);
        View l2 = ViewHolder.get(convertView, R.id.l2);
        LinearLayout ll = ViewHolder.get(convertView, R.id.ll);
        TextView tv1 = ViewHolder.get(convertView, R.id.tv1);
        TextView tv2 = ViewHolder.get(convertView, R.id.tv2);
        LinearLayout.LayoutParams lpll = (LinearLayout.LayoutParams) ll.getLayoutParams(); //取控件当前的布局参数
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) l1.getLayoutParams(); //取控件当前的布局参数
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) l2.getLayoutParams(); //取控件当前的布局参数

        int i1, i2;

        // Each case sets the width, weights, dot colour and labels, so a reused convertView keeps
        // nothing from another step.
        switch (position) {
            case 0:
                lpll.width = context.getResources().getDimensionPixelSize(R.dimen.u100);
                ll.setLayoutParams(lpll);
                point.setBackgroundResource(score >= 0 ? R.drawable.bg_red_r10 : R.drawable.bg_eb_r10);

                if (score <= 0) {
                    i1 = 0;
                    i2 = 1;
                } else if (score > 0 && score < 1000) {
                    i1 = score;
                    i2 = 1000 - score;
                } else {
                    i1 = 1;
                    i2 = 0;
                }

                lp1.weight = i1;
                lp2.weight = i2;
                l1.setLayoutParams(lp1);
                l2.setLayoutParams(lp2);
                tv1.setText("V1");
                tv2.setText("1成长值");
                break;
            case 1:
                lpll.width = context.getResources().getDimensionPixelSize(R.dimen.u240);
                ll.setLayoutParams(lpll);
                point.setBackgroundResource(score >= 1000 ? R.drawable.bg_red_r10 : R.drawable.bg_eb_r10);

                // At exactly 1000 the V2 dot turns red but the bar stays empty, since progress
                // counts only above the threshold.
                if (score <= 1000) {
                    i1 = 0;
                    i2 = 1;
                } else if (1000 < score && score < 5000) {
                    // For example, score 2000 gives 1000 filled and 3000 empty, a quarter of the
                    // span from V2 to V3.
                    i1 = score - 1000;
                    i2 = 5000 - score;
                } else {
                    i1 = 1;
                    i2 = 0;
                }

                lp1.weight = i1;
                lp2.weight = i2;
                l1.setLayoutParams(lp1);
                l2.setLayoutParams(lp2);
                tv1.setText("V2");
                tv2.setText("1000成长值");
                break;
            case 2:
                lpll.width = context.getResources().getDimensionPixelSize(R.dimen.u360);
                ll.setLayoutParams(lpll);
                point.setBackgroundResource(score >= 5000 ? R.drawable.bg_red_r10 : R.drawable.bg_eb_r10);

                if (score <= 5000) {
                    i1 = 0;
                    i2 = 1;
                } else if (5000 < score && score < 20000) {
                    i1 = score - 5000;
                    i2 = 20000 - score;
                } else {
                    i1 = 1;
                    i2 = 0;
                }

                lp1.weight = i1;
                lp2.weight = i2;
                l1.setLayoutParams(lp1);
                l2.setLayoutParams(lp2);
                tv1.setText("V3");
                tv2.setText("5000成长值");
                break;

            case 3:
                lpll.width = context.getResources().getDimensionPixelSize(R.dimen.u240);
                ll.setLayoutParams(lpll);
                point.setBackgroundResource(score >= 20000 ? R.drawable.bg_red_r10 : R.drawable.bg_eb_r10);

                // The last step has no upper threshold: at or below 20000 it is empty, and above
                // it l1 gets one fifth of the segment.
                if (score <= 20000) {
                    i1 = 0;
                    i2 = 1;
                } else {
                    i1 = 1;
                    i2 = 4;
                }

                lp1.weight = i1;
                lp2.weight = i2;
                l1.setLayoutParams(lp1);
                l2.setLayoutParams(lp2);
                tv1.setText("V4");
                tv2.setText("20000成长值");
                break;
        }
        return convertView;
    }
}
