/*
 * Wraps whatever adapter is given to setAdapter in an inner adapter that puts the header views
 * first and shifts every other position by the number of headers. Headers get view types counted
 * up from Integer.MIN_VALUE, and onCreateViewHolder uses them to hand back the header view itself.
 * Every other type, position and bind is delegated to the wrapped adapter. A full data change in
 * that adapter is forwarded as a full refresh.
 */
package com.zaldevex.literature.uiview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views above the adapter's items; headers are added before
 * setAdapter.
 */
public class XCRecyclerView extends RecyclerView {

    /**
     * Header i gets view type HEADER + i, so the third header's type is Integer.MIN_VALUE + 2.
     */
    private static final int HEADER = Integer.MIN_VALUE;

    /**
     * The wrapper reads this list on every call, in the order the headers were added.
     */
    private final List<View> headers = new ArrayList<>();

    public XCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        super.setAdapter(new Adapter<ViewHolder>() {
            {
                // Runs when the wrapper is built; only onChanged is overridden, and it becomes
                // notifyDataSetChanged on the wrapper.
                adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                // Positions below headers.size() are headers; with two headers, position 5 asks
                // the wrapped adapter for its item 3.
                return position < headers.size() ? HEADER + position : adapter.getItemViewType(position - headers.size());
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The range test picks out header types, and every other type is created by the
                // wrapped adapter.
                if (viewType >= HEADER && viewType < HEADER + headers.size()) {
                    View header = headers.get(viewType - HEADER);
                    // Full width and the header's own height; LayoutParams here is RecyclerView's
                    // nested type.
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    // An empty anonymous subclass, because ViewHolder is abstract.
                    return new ViewHolder(header) {
                    };
                }
                return adapter.onCreateViewHolder(parent, viewType);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Header holders are not bound and keep whatever their view already shows.
                if (position >= headers.size()) {
                    adapter.onBindViewHolder(holder, position - headers.size());
                }
            }

            @Override
            public int getItemCount() {
                return headers.size() + adapter.getItemCount();
            }
        });
    }
}
