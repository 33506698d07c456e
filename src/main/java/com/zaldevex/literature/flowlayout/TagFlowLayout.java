/*
 * Lays out one checkable TagView container per adapter item and tracks which positions are
 * selected, in single or multi mode with an optional cap. setAdapter, or any change the adapter
 * reports, rebuilds every child through changeAdapter, and mSelectedPosition is then reset to the
 * adapter's pre-checked set. A touch is handled in two steps: onTouchEvent keeps a copy of the
 * ACTION_UP event, and performClick uses its coordinates to find the hit child and route it
 * through onClickItem. The check and uncheck methods called from code reuse onClickItem without
 * the listener callback, so the selection set and each child's checked state change together. The
 * selection survives recreation as a pipe-joined string in the saved state.
 */
package com.zaldevex.literature.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zaldevex.literature.R;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TagFlowLayout<T> extends FlowLayout implements TagAdapter.OnDataChangedListener {
    /**
     * -1 means no selection limit; the constructor default and the checks in setMaxSelectCount and
     * onClickItem all treat it so.
     */
    private static final int MAX_COUNT = -1;
    private final static String KEY_DEFAULT = "key_default";
    private final static String KEY_CHOOSE_POS = "key_choose_pos";
    private static final String TAG = "TagFlowLayout";

    private TagAdapter mTagAdapter;

    private int mSelectMax = MAX_COUNT;

    /**
     * Positions currently selected, kept in step with each TagView's checked state by checkChild
     * and unCheckChild.
     */
    private Set<Integer> mSelectedPosition = new HashSet<>();

    private OnTagClickListener mOnTagClickListener;
    /**
     * Copy of the last ACTION_UP event; performClick reads it and clears it.
     */
    private MotionEvent mMotionEvent;
    public final static int TYPE_SINGLE_SELECTION = 1;
    public final static int TYPE_MULTI_SELECTION = 2;
    private int type = TYPE_MULTI_SELECTION;
    /**
     * When true, clicking a checked tag unchecks it; when false, a checked tag stays checked on
     * click.
     */
    private boolean reverseEnable = false;
    private String toastContent;


    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Reads the first attribute of the TagFlowLayout styleable as the cap, and falls back to
        // -1 (no limit) when it is absent.
        mSelectMax = ta.getInt(0, MAX_COUNT);
        ta.recycle();
    }

    public void setReverseEnable(boolean reverseEnable) {
        this.reverseEnable = reverseEnable;
    }

    /**
     * 设置最大选择数量
     */
    public void setMaxSelectCount(int count) {
        // The selection is cleared entirely, not trimmed, and its tags unchecked. -1 sets no
        // limit, so it keeps the selection.
        if (count != MAX_COUNT && mSelectedPosition.size() > count) {
            Log.w(TAG, "you has already select more than " + count + " views , so it will be clear .");
            clearAll();
            mSelectedPosition.clear();
        }
        mSelectMax = count;
        // A cap of 1 switches to single mode, where a new click replaces the old choice instead of
        // being refused; any other value, -1 included, gives multi mode.
        if (count == 1) {
            type = TYPE_SINGLE_SELECTION;
        } else {
            type = TYPE_MULTI_SELECTION;
        }
    }

    public int getMaxSelectCount() {
        return mSelectMax;
    }


    /**
     * Changes only the mode; mSelectMax and the current selection are kept as they are.
     */
    public void setSelectionType(int type) {
        this.type = type;
    }

    public void setToastContent(String content) {
        this.toastContent = content;
    }


    /**
     * Registers this view for the adapter's change notices and builds all children at once, so the
     * adapter must not be null.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
        // Being clickable is what makes the touch events and performClick that drive tag clicks
        // reach this view; passing null leaves the clickable flag as it was.
        if (onTagClickListener != null) {
            setClickable(true);
        }
    }

    /**
     * 获取所有选中的Item的数据
     */
    public List<T> getSelectedDatas() {
        // The cast holds because getSelectedPosition returns a new HashSet. The result follows the
        // set's iteration order, not the order of the tags, and a missing adapter throws.
        HashSet<Integer> integers = (HashSet<Integer>) getSelectedPosition();
        if (mTagAdapter == null) {
            throw new NullPointerException("mTagAdapter is null!");
        }
        List<T> list = mTagAdapter.getAdapterDatas();

        List<T> returnList = new ArrayList<T>();
        Iterator<Integer> iterator = integers.iterator();
        while (iterator.hasNext()) {
            returnList.add(list.get(iterator.next()));
        }
        return returnList;
    }

    /**
     * 获取所有选中的Item的位置
     */
    public Set<Integer> getSelectedPosition() {
        return new HashSet<Integer>(mSelectedPosition);
    }

    /**
     * Matches by toString text, so every item whose text equals the text of data gets checked,
     * each one still subject to the mode and the cap.
     */
    public void setCheckedByData(T data) {
        if (mTagAdapter != null) {
            List adapterDatas = mTagAdapter.getAdapterDatas();
            if (adapterDatas != null && data != null) {
                for (int i = 0; i < adapterDatas.size(); i++) {
                    T t = (T) adapterDatas.get(i);
                    if(TextUtils.equals(data.toString(),t.toString())){
                        setCheckedByPosition(i);
                    }
                }
            }
        }
    }


    /**
     * 通过选中的position设置选中标签
     * @param position
     */
    public void setCheckedByPosition(int position) {
        if (mTagAdapter != null) {
            List adapterDatas = mTagAdapter.getAdapterDatas();
            if (adapterDatas != null) {
                // The loop only acts when position lies inside the adapter data, so an
                // out-of-range position does nothing.
                for (int i = 0; i < adapterDatas.size(); i++) {
                    if (position == i) {
                        if (getSelectedPosition().contains(i)) {
                            //已经选中，本身就包含这个位置的，则不需要发起点击事件
                            continue;
                        }
                        TagView tagView = (TagView) getChildAt(i);
                        if (tagView != null) {
                            // With callBack false the state changes as it would for a click, but
                            // the listener is not told.
                            onClickItem(tagView, position, false);
                        }
                    }
                }
            }
        }
    }
    /**
     * 通过数据取消选中标签
     * @param data
     */
    public void setUnCheckByData(T data) {
        if (mTagAdapter != null) {
            List adapterDatas = mTagAdapter.getAdapterDatas();
            if (adapterDatas != null && data != null) {
                for (int i = 0; i < adapterDatas.size(); i++) {
                    T t = (T) adapterDatas.get(i);
                    if(TextUtils.equals(data.toString(),t.toString())){
                        setUnCheckByPosition(i);
                    }
                }
            }
        }
    }
    /**
     * Works like setCheckedByPosition but only on a selected position; onClickItem unchecks it
     * only when reverseEnable is true, so with it false nothing changes.
     */
    public void setUnCheckByPosition(int position) {
        if (mTagAdapter != null) {
            List adapterDatas = mTagAdapter.getAdapterDatas();
            if (adapterDatas != null) {
                for (int i = 0; i < adapterDatas.size(); i++) {
                    if (position == i) {
                        if (!getSelectedPosition().contains(i)) {
                            //本身就未选中这个位置的，则不需要发起点击事件
                            continue;
                        }
                        TagView tagView = (TagView) getChildAt(i);
                        if (tagView != null) {
                            onClickItem(tagView, position, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unchecks every child and removes its position from the selection, with no listener callbacks
     * and regardless of reverseEnable or the enabled state.
     */
    public void clearAll() {
        if (mTagAdapter != null) {
            List adapterDatas = mTagAdapter.getAdapterDatas();
            if (adapterDatas != null) {
                for (int i = 0; i < adapterDatas.size(); i++) {
                    TagView tagView = (TagView) getChildAt(i);
                    if (tagView != null) {
                        unCheckChild(tagView, i);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新测量
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            TagView tagView = (TagView) getChildAt(i);
            if (tagView.getVisibility() == View.GONE) {
                continue;
            }
            // A container whose inner tag view is GONE is hidden too, so the FlowLayout measure
            // skips it and findChild ignores it; nothing here makes a container visible again.
            if(tagView.getTagView().getVisibility() == View.GONE){
                tagView.setVisibility(View.GONE);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void changeAdapter() {
        removeAllViews();
        // The old views' selection goes with them; only the pre-checked positions are selected.
        mSelectedPosition.clear();
        TagAdapter adapter = mTagAdapter;
        TagView tagViewContainer;
        // Pre-checked positions come straight from the adapter and are marked checked without
        // counting against the cap or the single mode.
        HashSet preCheckedList = mTagAdapter.getPreCheckedList();
        HashMap<Integer, Boolean> enableMap = mTagAdapter.getEnableMap();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));

            tagViewContainer = new TagView(getContext());

            // Positions with no entry keep the container's default enabled state; a disabled
            // container ignores clicks in onClickItem.
            if (enableMap.get(i) != null) {
                tagViewContainer.setEnabled(enableMap.get(i));
            }

            // The inner view takes its drawable state from the container, so checking the
            // container restyles the tag; the container also takes over the tag's layout params,
            // so the flow layout sizes it from them.
            tagView.setDuplicateParentStateEnabled(true);
            tagViewContainer.setLayoutParams(tagView.getLayoutParams());

            tagViewContainer.addView(tagView);
            addView(tagViewContainer);

            if (preCheckedList.contains(i)) {
                tagViewContainer.setChecked(true);
            }else{
                tagViewContainer.setChecked(false);
            }
        }
        mSelectedPosition.addAll(preCheckedList);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is kept, and it is obtained as a copy because the system may recycle the
        // event object after dispatch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mMotionEvent = MotionEvent.obtain(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // With no stored touch, for example a click started from code, no tag is resolved and only
        // the base click runs.
        if (mMotionEvent == null) {
            return super.performClick();
        } else {
            int x = (int) mMotionEvent.getX();
            int y = (int) mMotionEvent.getY();

            // Cleared before the lookup so that one touch produces at most one tag click.
            mMotionEvent = null;

            TagView child = findChild(x, y);
            int pos = findPosByView(child);
            if (child != null) {
                onClickItem(child, pos, true);
            }
            return super.performClick();
        }
    }

    /**
     * A disabled tag changes nothing and sends no callback.
     */
    private void onClickItem(TagView child, int position, boolean callBack) {
        if (!child.isEnabled()) {
            return;
        }
        switch (type) {
            case TYPE_SINGLE_SELECTION://单选
                if (child.isChecked()) {
                    if (reverseEnable) {
                        unCheckChild(child, position);
                    }
                } else {
                    // In single mode the one tag selected before is unchecked before the new one
                    // is checked; for example, selection {2} and a click on 5 leaves {5}.
                    if (mSelectedPosition.size() == 1) {
                        Iterator<Integer> iterator = mSelectedPosition.iterator();
                        Integer selectedPosition = iterator.next();
                        TagView selectedView = (TagView) getChildAt(selectedPosition);
                        unCheckChild(selectedView, selectedPosition);
                    }
                    checkChild(child, position);
                }
                break;

            case TYPE_MULTI_SELECTION://多选
                if (child.isChecked()) {
                    if (reverseEnable) {
                        unCheckChild(child, position);
                    }
                } else {
                    // In multi mode with cap 3 and {0,1,2} selected, a click on 4 is refused and
                    // the toast is shown if toastContent is set; the listener still gets
                    // checked=false.
                    if (mSelectMax == -1 || mSelectedPosition.size() < mSelectMax) {
                        checkChild(child, position);
                    }else{
                        if(!TextUtils.isEmpty(toastContent)) {
                            ToastUtils.showSingleToast(toastContent);
                        }
                    }
                }
                break;
            default:
        }
        // The listener sees the checked state after the change and the item's data, or null when
        // the adapter or its data list is missing.
        if (callBack && mOnTagClickListener != null) {
            //处理点击内容为空的情况
            Object o = null;
            if (mTagAdapter != null) {
                if (mTagAdapter.getAdapterDatas() != null) {
                    o = mTagAdapter.getAdapterDatas().get(position);
                }
            }
            mOnTagClickListener.onClickTag(position, child.isChecked(), o);
        }
    }

    private void checkChild(TagView child, int position) {
        child.setChecked(true);
        mSelectedPosition.add(position);
    }

    private void unCheckChild(TagView child, int position) {
        if (child != null) {
            child.setChecked(false);
        }

        mSelectedPosition.remove(position);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DEFAULT, super.onSaveInstanceState());
        String selectPos = "";
        StringBuilder sb = new StringBuilder("");
        // Positions are joined with '|' in set order, so {0,2,5} becomes "0|2|5"; the trailing
        // separator is dropped, and an empty selection saves an empty string.
        if (!mSelectedPosition.isEmpty()) {
            for (int pos : mSelectedPosition) {
                sb.append(pos + "|");
            }
            sb.deleteCharAt(sb.length() - 1);
            selectPos = sb.toString();
        }

        bundle.putString(KEY_CHOOSE_POS, selectPos);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            String mSelectPos = bundle.getString(KEY_CHOOSE_POS);
            if (!TextUtils.isEmpty(mSelectPos)) {
                // split takes a regex, so the pipe is escaped. Each position is added to the
                // current selection and checked on any child that already exists at that index.
                String[] split = mSelectPos.split("\\|");
                for (String pos : split) {
                    int index = Integer.parseInt(pos);
                    mSelectedPosition.add(index);

                    TagView tagView = (TagView) getChildAt(index);
                    if (tagView != null) {
                        tagView.setChecked(true);
                    }
                }
            }
            // The parent's state is restored from the nested key that onSaveInstanceState used.
            super.onRestoreInstanceState(bundle.getParcelable(KEY_DEFAULT));
            return;
        }

        super.onRestoreInstanceState(state);
    }

    /**
     * Returns -1 for null or for a view that isn't a direct child.
     */
    private int findPosByView(View child) {
        final int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View v = getChildAt(i);
            if (v == child) {
                return i;
            }
        }
        return -1;
    }

    /**
     * x and y are in this layout's coordinates, the same frame that getHitRect reports for a
     * child; the first visible child containing the point wins.
     */
    private TagView findChild(int x, int y) {
        final int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            TagView child = (TagView) getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            Rect outRect = new Rect();
            child.getHitRect(outRect);
            if (outRect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
