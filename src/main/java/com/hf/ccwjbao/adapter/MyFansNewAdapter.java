/*
 * Fills one list row per UserBean in the inherited list with avatar, nickname, an optional grade
 * label and a follow-state icon, and groups rows under letter headers. getView compares each
 * entry's letter with the one before it, so the list must already be sorted by letter for each
 * group to get a single header. Taps on the icon go, with the row position, to the
 * viewOnClickListener given to the constructor.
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

public class MyFansNewAdapter extends BasicAdapter<UserBean> {
    private final viewOnClickListener listener;

    public MyFansNewAdapter(Context context, viewOnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for any position before data is
        // set.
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
        UserBean ub = list.get(position);
        // A new row is inflated on every call and convertView is not reused, so no widget state
        // carries over from another position.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_mycarenew, null);

        TextView letter = ViewHolder.get(convertView, R.id.letter);
        ImageView head = ViewHolder.get(convertView, R.id.head);
        TextView grade = ViewHolder.get(convertView, R.id.grade);
        ImageView bt = ViewHolder.get(convertView, R.id.bt);
        View line = ViewHolder.get(convertView, R.id.line);
        TextView name = ViewHolder.get(convertView, R.id.name);

        GlideImgManager.loadCircleImage(context, ub.getImage(), head);
        name.setText(ub.getNickname());
        // The grade label is removed from the layout when the name is null or empty, so no blank
        // space is left in the row.
        if (StringUtils.isEmpty(ub.getGrade_name())) {
            grade.setVisibility(View.GONE);
        } else {
            grade.setVisibility(View.VISIBLE);

            grade.setText(ub.getGrade_name());
        }


        // An Is_mutual of "1" shows ico_mcn2; any other value, including null, shows ico_mcn3.
        if ("1".equals(ub.getIs_mutual())) {
            bt.setImageResource(R.drawable.ico_mcn2);
        } else {
            bt.setImageResource(R.drawable.ico_mcn3);
        }
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is bt, so the caller receives R.id.bt together with the row index captured
                // when the row was built.
                listener.viewOnClick(v.getId(), position);
            }
        });

        // Show the letter header only on the first item of each letter group
        String currentLetter = list.get(position).getLetter();
        String previousLetter = "";
        // Position 0 has no predecessor and is compared with the empty string, so it gets a
        // header. For example, letters A, A, B give headers at rows 0 and 2 and a divider line at
        // row 1.
        if (position >= 1) {
            previousLetter = list.get(position - 1).getLetter();
        }
        if (TextUtils.equals(currentLetter, previousLetter)) {
            line.setVisibility(View.VISIBLE);
            letter.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.GONE);
            letter.setVisibility(View.VISIBLE);

            letter.setText(currentLetter);
        }

        return convertView;
    }

    public interface viewOnClickListener {
        void viewOnClick(int viewId, int pos);
    }
}
