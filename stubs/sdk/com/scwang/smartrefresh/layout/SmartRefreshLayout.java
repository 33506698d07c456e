/*
 * Refresh and load-more start only when the finger lifts after a drag of more than 48dp toward the
 * top or the end. Unlike the library, nothing moves with the finger and the content never shifts:
 * the header is just made visible for the refresh and hidden again by finishRefresh.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout 1.1 library (not served by any registry): a layout around one content view. Pulling the content down past its top refreshes, pulling
 * it up past its end loads more (when enabled); a RefreshHeader child shows while it refreshes.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;
    private RefreshHeader header;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                header = (RefreshHeader) getChildAt(i);
                getChildAt(i).setVisibility(GONE);
                // The kernel here is empty and both sizes are 0, unlike the library, which gives a
                // header a working kernel and its measured height.
                header.onInitialized(new RefreshKernel() {
                }, 0, 0);
            }
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != RefreshState.None;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && state == RefreshState.None) {
            RefreshState pulled = pull(ev.getY() - downY);
            if (pulled == RefreshState.Refreshing && refreshListener != null) {
                change(pulled);
                if (header != null) {
                    ((View) header).setVisibility(VISIBLE);
                    header.onReleased(this, 0, 0);
                    header.onStartAnimator(this, 0, 0);
                }
                refreshListener.onRefresh(this);
            } else if (pulled == RefreshState.Loading && loadMoreListener != null) {
                change(pulled);
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    /** What a drag of dy pixels asks for: a pull down at the top, or up at the end. */
    private RefreshState pull(float dy) {
        View content = content();
        float slop = 48 * getResources().getDisplayMetrics().density;
        if (dy > slop && (content == null || !content.canScrollVertically(-1))) {
            return RefreshState.Refreshing;
        }
        if (-dy > slop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
            return RefreshState.Loading;
        }
        return RefreshState.None;
    }

    private void change(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            if (header != null) {
                header.onFinish(this, true);
                ((View) header).setVisibility(GONE);
            }
            change(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            change(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }
}
