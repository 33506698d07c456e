/*
 * Stacks its children vertically, each measured to exactly the layout's own size, and switches
 * between the first two by scrolling the whole layout by one height. Touch handling records where
 * a gesture began. A move is intercepted once it passes 48 dp toward the other page while the page
 * being left cannot scroll further that way. On finger-up the onSecond flag flips and the layout
 * scrolls. onLayout reapplies the scroll, so a relayout keeps the current page. Only a switch to
 * the second page calls the listener.
 */
package com.zaldevex.literature.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two pages, one above the other, each the layout's full height. Dragging up at the end of the
 * first page shows the second (and tells the notifier); dragging down at the top of the second
 * goes back.
 */
public class DragLayout extends ViewGroup {

    public interface ShowNextPageNotifier {
        void onDragNext();
    }

    private ShowNextPageNotifier nextPageListener;
    /**
     * True while the second page is shown; onLayout reads it to pick the scroll offset, and wants
     * reads it to pick the drag direction.
     */
    private boolean onSecond;
    /**
     * Y position of the last ACTION_DOWN; every later move and up is measured against it.
     */
    private float downY;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child gets exactly the parent's measured width and height, whatever its own layout
        // params ask for.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i is placed i heights down: with a height of 1000, the second child spans 1000
            // to 2000.
            getChildAt(i).layout(0, i * (b - t), r - l, (i + 1) * (b - t));
        }
        // Keeps the shown page after any relayout, for example a size change while the second page
        // is open.
        scrollTo(0, onSecond ? b - t : 0);
    }

    /** Whether the page's content can still scroll that way (-1 up, 1 down). */
    private boolean canScroll(View page, int direction) {
        if (page.canScrollVertically(direction)) {
            return true;
        }
        // Falls through to the first child only, recursively, so a page that wraps a scrolling
        // list in a container is still checked.
        return page instanceof ViewGroup && ((ViewGroup) page).getChildCount() > 0
                && canScroll(((ViewGroup) page).getChildAt(0), direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is not intercepted, so the children get the gesture until a move qualifies.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && wants(ev.getY() - downY);
    }

    private boolean wants(float dy) {
        // 48 dp in pixels; at density 3 a drag must go past 144 px.
        float slop = 48 * getResources().getDisplayMetrics().density;
        if (getChildCount() < 2) {
            return false;
        }
        // On the second page, a downward drag (positive dy) longer than the slop counts only if
        // that page cannot scroll up. On the first page, an upward drag counts only if it cannot
        // scroll further down.
        return onSecond ? dy > slop && !canScroll(getChildAt(1), -1) : -dy > slop && !canScroll(getChildAt(0), 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The switch happens on finger-up and checks the whole distance from downY again, so a
        // drag that comes back within the slop does nothing.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && wants(ev.getY() - downY)) {
            onSecond = !onSecond;
            scrollTo(0, onSecond ? getHeight() : 0);
            if (onSecond && nextPageListener != null) {
                nextPageListener.onDragNext();
            }
        }
        // Every event is consumed, so the up arrives here once a move has been intercepted.
        return true;
    }
}
