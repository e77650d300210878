/*
 * Shows a comment list handed in at creation: getInstance stores the owning AllComActivity and the
 * list, and onCreateView binds the ListView and hands both to a ComAdapter.
 */
package com.hf.ccwjbao.fragment.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.home.AllComActivity;
import com.hf.ccwjbao.adapter.ComAdapter;
import com.hf.ccwjbao.bean.CommentBean;
import com.hf.ccwjbao.fragment.BaseFragment;

import java.util.List;

@SuppressLint("ValidFragment")
public class AllComFragment extends BaseFragment {
    @BindView(R.id.lv)
    ListView lv;

    /**
     * Set only through getInstance, so the fragment must be built by that factory for initView to
     * find a context and image watcher.
     */
    private AllComActivity activity;
    private ComAdapter adapter;

    private List<CommentBean> listData;

    public static AllComFragment getInstance(AllComActivity activity, List<CommentBean> listData) {
        AllComFragment f = new AllComFragment();
        f.activity = activity;
        f.listData = listData;
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_allcom, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        // The adapter is given the activity's image watcher, and the list passed to getInstance is
        // set on it right after it is attached.
        adapter = new ComAdapter(activity, activity.getImageWatcher());
        lv.setAdapter(adapter);
        adapter.setList(listData);
    }

}
