package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the zhy flowlayout library (com.zhy:flowlayout-lib, not served by any registry): the tags of a TagFlowLayout and which of them are selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public TagAdapter(T[] datas) {
        this(Arrays.asList(datas));
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    Set<Integer> selected() {
        return selected;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Replaces the selection with these positions. */
    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        if (positions != null) {
            selected.addAll(positions);
        }
        if (layout != null) {
            layout.refresh();
        }
    }
}
