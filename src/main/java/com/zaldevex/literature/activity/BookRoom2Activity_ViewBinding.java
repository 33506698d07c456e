/*
 * Binds the views of a book-room layout into fields of a BookRoom2Activity, routes clicks on five
 * of them to its onClick, and later undoes that binding. Construction looks up each id under a
 * source view, casts it to the field's declared type and assigns it. For the clickable views it
 * also keeps the found View in a private field so the listener can be removed later. unbind is
 * meant to run once after construction; it nulls every field it set and then detaches the
 * listeners.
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

public class BookRoom2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which also marks the
   * bindings as cleared.
   */
  private BookRoom2Activity target;

  /**
   * These View fields exist only for the five click targets, so unbind can still reach them after
   * the target's own fields are nulled.
   */
  private View backIvView;

  private View ivSearchView;

  private View clearScreenView;

  private View completeView;

  private View textBaelView;

  @UiThread
  public BookRoom2Activity_ViewBinding(BookRoom2Activity target) {
    // Uses the window's decor view as the lookup root, so every id must already exist in the
    // activity's inflated content; construct only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRoom2Activity_ViewBinding(final BookRoom2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", TextView.class);
    backIvView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. All five
    // handlers forward to the same target.onClick, so the clicked view passed along is the only
    // thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    clearScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zw_liner = Utils.findRequiredViewAsType(source, R.id.zw_liner, "field 'zw_liner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textBael, "field 'textBael' and method 'onClick'");
    target.textBael = Utils.castView(view, R.id.textBael, "field 'textBael'", TextView.class);
    textBaelView = view;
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
    // roomView and view11 are bound as plain View, with no cast check.
    target.roomView = Utils.findRequiredView(source, R.id.roomView, "field 'roomView'");
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before any clearing makes a second unbind call
    // throw instead of running the clears again.
    BookRoom2Activity target = this.target;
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

    // Listeners are removed through the saved views rather than the target fields, because those
    // fields were just set to null above.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    clearScreenView.setOnClickListener(null);
    clearScreenView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    textBaelView.setOnClickListener(null);
    textBaelView = null;
  }
}
