/*
 * Binds the book-room screen's views to fields on a BookRoomActivity and routes taps on five of
 * them to its onClick method. The constructor looks up every id under one root view, casts where a
 * type is required and stores the result on the activity. It also keeps its own reference to each
 * clickable view. unbind reverses this once: it clears the activity's fields, then detaches the
 * click listeners through those saved references.
 */
package com.zaldevex.literature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;
import com.zaldevex.literature.uiview.XCRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BookRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks it to detect a second call.
   */
  private BookRoomActivity target;

  /**
   * Holds the five clickable views separately from the activity's fields so unbind can still reach
   * them and remove their listeners after those fields are nulled.
   */
  private View backIvViewRef;
  private View ivSearchViewRef;
  private View clearScreenViewRef;
  private View completeViewRef;
  private View textBaelViewRef;

  @UiThread
  public BookRoomActivity_ViewBinding(BookRoomActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window; the layout must already be inflated or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRoomActivity_ViewBinding(final BookRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, using the description
    // string in the message; castView throws if the view is not a TextView, so a layout change
    // surfaces here at bind time.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", TextView.class);
    backIvViewRef = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap on any debounced
    // view is still pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick, so the activity must tell them apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
    ivSearchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are found and cast in one call and get no saved reference,
    // since unbind has no listener to remove from them.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerRigth = Utils.findRequiredViewAsType(source, R.id.drawerRigth, "field 'drawerRigth'", RelativeLayout.class);
    target.tabLayoutLeibie = Utils.findRequiredViewAsType(source, R.id.tabLayout_leibie, "field 'tabLayoutLeibie'", TagFlowLayout.class);
    target.tabLayoutMianfei = Utils.findRequiredViewAsType(source, R.id.tabLayout_mianfei, "field 'tabLayoutMianfei'", TagFlowLayout.class);
    target.tabLayoutZishu = Utils.findRequiredViewAsType(source, R.id.tabLayout_zishu, "field 'tabLayoutZishu'", TagFlowLayout.class);
    target.tabLayoutGxsj = Utils.findRequiredViewAsType(source, R.id.tabLayout_gxsj, "field 'tabLayoutGxsj'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.book_room_recycleView, "field 'recyclerView'", XCRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.clearScreen, "field 'clearScreen' and method 'onClick'");
    target.clearScreen = Utils.castView(view, R.id.clearScreen, "field 'clearScreen'", TextView.class);
    clearScreenViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zw_liner = Utils.findRequiredViewAsType(source, R.id.zw_liner, "field 'zw_liner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textBael, "field 'textBael' and method 'onClick'");
    target.textBael = Utils.castView(view, R.id.textBael, "field 'textBael'", TextView.class);
    textBaelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tagFlow1 = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout1, "field 'tagFlow1'", TagFlowLayout.class);
    target.tagFlow2 = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout2, "field 'tagFlow2'", TagFlowLayout.class);
    target.tagFlow3 = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout3, "field 'tagFlow3'", TagFlowLayout.class);
    target.tagFlow4 = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout4, "field 'tagFlow4'", TagFlowLayout.class);
    target.tagFlowAll = Utils.findRequiredViewAsType(source, R.id.tagFlowAll, "field 'tagFlowAll'", RelativeLayout.class);
    // Bound as a plain View, so any widget type under these ids passes.
    target.roomView = Utils.findRequiredView(source, R.id.roomView, "field 'roomView'");
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRoomActivity target = this.target;
    // A second unbind throws instead of failing silently; clearing this.target first makes that
    // guard hold even if a later step in this method throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.ivSearch = null;
    target.drawerLayout = null;
    target.drawerRigth = null;
    target.tabLayoutLeibie = null;
    target.tabLayoutMianfei = null;
    target.tabLayoutZishu = null;
    target.tabLayoutGxsj = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.clearScreen = null;
    target.complete = null;
    target.zw_liner = null;
    target.textBael = null;
    target.nsv = null;
    target.tagFlow1 = null;
    target.tagFlow2 = null;
    target.tagFlow3 = null;
    target.tagFlow4 = null;
    target.tagFlowAll = null;
    target.roomView = null;
    target.view11 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity, if the views outlive the activity.
    backIvViewRef.setOnClickListener(null);
    backIvViewRef = null;
    ivSearchViewRef.setOnClickListener(null);
    ivSearchViewRef = null;
    clearScreenViewRef.setOnClickListener(null);
    clearScreenViewRef = null;
    completeViewRef.setOnClickListener(null);
    completeViewRef = null;
    textBaelViewRef.setOnClickListener(null);
    textBaelViewRef = null;
  }
}
