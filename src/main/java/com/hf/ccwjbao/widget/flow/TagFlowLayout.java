/*
 * Keeps its own selected set apart from the adapter's pre-checked set: onChanged discards every
 * child and the selection and rebuilds both from the adapter, while taps change only the local set
 * through toggle. Each tag's click listener captures its position, which is also its child index
 * because tags are added in adapter order. setAdapter has to come before any data change, since
 * onChanged reads the adapter.
 */
package com.hf.ccwjbao.widget.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.hf.ccwjbao.R;

import java.util.Set;
import java.util.TreeSet;

/**
 * FlowLayout of the tags of a TagAdapter. A tap on a tag goes to the OnTagClickListener first;
 * unless that returns true (handled), the tap toggles the tag's selection and the OnSelectListener
 * gets the selected positions. Selected tags are in the selected state (View.setSelected), so a
 * state_selected selector shows them. The max_select attribute caps the selection: 1 makes a tap
 * replace the selected tag, a larger number ignores taps on unselected tags once reached, and -1
 * (the default) leaves it open.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter adapter;
    /**
     * Protected so a subclass can fix it after construction; toggle reads it on every tap.
     */
    protected int maxSelect;
    /**
     * A TreeSet, so the copies handed out come in ascending order.
     */
    private final Set<Integer> selected = new TreeSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // -1 when the attribute is absent.
        maxSelect = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Registering lets later notifyDataChanged calls rebuild this layout.
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    /**
     * A copy of the selected positions, in ascending order.
     */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    @Override
    public void onChanged() {
        // Rebuilding from scratch drops the user's taps; only the adapter's pre-checked positions
        // carry over.
        removeAllViews();
        selected.clear();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            addView(tag);
            if (preChecked.contains(i)) {
                selected.add(i);
            }
            // Pre-checked positions at or past getCount are never reached by this loop, so they
            // never enter selected.
            tag.setSelected(preChecked.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener returning true takes the tap, and the selection is left alone.
                    if (onTagClickListener != null && onTagClickListener.onTagClick(tag, position, TagFlowLayout.this)) {
                        return;
                    }
                    toggle(tag, position);
                }
            });
        }
    }

    private void toggle(View tag, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            tag.setSelected(false);
        } else if (maxSelect == 1) {
            // Single select: positions double as child indexes, so the previously selected tag is
            // unselected before the new one is marked.
            for (int i : selected) {
                getChildAt(i).setSelected(false);
            }
            selected.clear();
            selected.add(position);
            tag.setSelected(true);
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        } else {
            selected.add(position);
            tag.setSelected(true);
        }
        if (onSelectListener != null) {
            // A copy, so the listener cannot change the layout's own set.
            onSelectListener.onSelected(new TreeSet<>(selected));
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        /**
         * Return true to handle the tap and skip the built-in toggle.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
