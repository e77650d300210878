/*
 * Shows one page of a four-page welcome sequence. It picks the background image by position, and
 * the button is visible only on the last page.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.WelcomeActivity;
import com.hf.ccwjbao.fragment.BaseFragment;

@SuppressLint("ValidFragment")
public class WelcomeFragment extends BaseFragment {

    private WelcomeActivity activity;
    private int position;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.bt)
    View bt;
    /**
     * position indexes this array, so it must be 0 to 3 or initView throws an
     * ArrayIndexOutOfBoundsException.
     */
    private int[] imgs = new int[]{R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4};

    /**
     * activity and position are stored only on fields, and no arguments bundle is set.
     */
    public static WelcomeFragment getInstance(WelcomeActivity activity, int position) {
        WelcomeFragment fragment = new WelcomeFragment();
        fragment.activity = activity;
        fragment.position = position;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.item_welcome, null);
        // Binding must come before initView, which uses iv and bt.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        iv.setBackgroundResource(imgs[position]);
        // Position 3 is the last image, and it is the only page that shows the button.
        bt.setVisibility(position==3 ? View.VISIBLE : View.GONE);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @OnClick(R.id.bt)
    public void onViewClicked() {
        // The toast appears only when position is not 3.
        if (position!=3){
            showToast("啦啦啦");
        }
    }
}
