/*
 * Supplies a pull-to-refresh header for the SmartRefresh layout. It inflates
 * R.layout.didi_read_header into itself. When refreshing starts, it runs the frame animation held
 * as the background of loadingImageView, and onFinish stops it. On release, animation start,
 * finish and every state change, it sets the layout's primary colors to one fixed color parsed
 * from a hex string. The other callbacks only print their arguments to standard output.
 */
package com.zaldevex.reader.view.loadding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldevex.reader.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class AnyeReadShelfHeader extends LinearLayout implements RefreshHeader {

    private View view;

    private LinearLayout linearLayout;

    private ImageView loadingImageView;

    /**
     * Set in onStartAnimator and read in onFinish; it stays null until the first refresh starts,
     * which is why onFinish checks for null.
     */
    private AnimationDrawable animationDrawable;

    public AnyeReadShelfHeader(Context context) {
        this(context,null);
    }

    public AnyeReadShelfHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnyeReadShelfHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout and returns the root, so view ends up
        // equal to this header.
        view = View.inflate(context, R.layout.didi_read_header, this);

        linearLayout = (LinearLayout) view.findViewById(R.id.ll);

        loadingImageView = (ImageView) view.findViewById(R.id.loadingImageView);


    }

    @NonNull
    @Override
    public View getView() {
        // view is assigned in the constructor, so after construction this returns the header
        // itself.
        return view == null ? null : this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /**
     * Left empty, so colors passed to this header change nothing in its own views.
     */
    @Override
    public void setPrimaryColors(int... ints) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {

        // Log lines use the DidiReadHeader- prefix, the same prefix the other headers in this
        // package print.
        System.out.println("DidiReadHeader-onInitialized-" + height +"--"+maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

        System.out.println("DidiReadHeader-onMoving-" + isDragging +"--"+percent  +"--"+offset  + "--"+height  +"--"+maxDragHeight);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

        refreshLayout.setPrimaryColors(Color.parseColor("#171720"));


        System.out.println("DidiReadHeader-onReleased-" + height  +"--"+maxDragHeight);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

        refreshLayout.setPrimaryColors(Color.parseColor("#171720"));

        // The background of loadingImageView must be an AnimationDrawable or this cast fails; it
        // is fetched again on each start.
        animationDrawable = (AnimationDrawable) loadingImageView.getBackground();

        animationDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {


        refreshLayout.setPrimaryColors(Color.parseColor("#171720"));

        if (animationDrawable != null) {
            animationDrawable.stop();
        }


        // Returns 0 as the finish duration, so no extra time is asked for after the animation
        // stops.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

        System.out.println("DidiReadHeader-onHorizontalDrag-" + percentX +"--"+offsetMax  + "--"+offsetX);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // false tells the layout this header does not take horizontal drags; onHorizontalDrag only
        // logs.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {



        // The color is reapplied on every transition, whatever oldState and newState are.
        refreshLayout.setPrimaryColors(Color.parseColor("#171720"));
    }
}
