/*
 * Binds the cartoon reader's views to fields on a CartoonActivity and sends taps on fifteen of
 * them to a single onClick. The constructor resolves each id under one root view in a fixed order.
 * For clickable views it stores the view on the activity where a field exists, saves a private
 * reference and attaches a debouncing listener. unbind must run at most once: it nulls the
 * activity's fields and then clears the listeners through the saved references. If a lookup throws
 * partway through the constructor, the fields and listeners set before it stay in place.
 */
package com.zaldevex.literature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;
import com.zaldevex.literature.uiview.CartoonVIewPager;
import com.zaldevex.literature.uiview.ZoomRecyclerView;

public class CartoonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as already unbound.
   */
  private CartoonActivity target;

  /**
   * One saved reference per view with a click listener, kept apart from the activity's fields so
   * unbind can still detach listeners after those fields are nulled.
   */
  private View cataLogViewRef;
  private View ivcloceViewRef;
  private View tvBookReadIntriduceViewRef;
  private View nextHuaViewRef;
  private View topHuaViewRef;
  private View tvOrderViewRef;
  private View titleBackViewRef;
  private View tvBookReadReadingViewRef;
  private View cartoonChongzhiViewRef;
  private View shareBookViewRef;
  private View rlImgViewRef;
  private View tvBookReadCommunityViewRef;
  private View downLoadBookViewRef;
  private View wenmanViewRef;
  /**
   * The view with id mode gets a listener but no activity field, so this reference is the only
   * handle unbind has on it.
   */
  private View modeViewRef;

  @UiThread
  public CartoonActivity_ViewBinding(CartoonActivity target) {
    // Searches the whole window through the decor view; the activity's content must be inflated
    // first, or the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartoonActivity_ViewBinding(final CartoonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class, so a
    // layout mismatch fails at bind time rather than later with a ClassCastException or
    // NullPointerException.
    target.cartoonRecyclerView = Utils.findRequiredViewAsType(source, R.id.cartoonRecyclerView, "field 'cartoonRecyclerView'", ZoomRecyclerView.class);
    target.cartoonVIewPager = Utils.findRequiredViewAsType(source, R.id.cartoonViewPager, "field 'cartoonVIewPager'", CartoonVIewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.cartoon_drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The description string appears only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.carToon_catalog, "field 'cataLog' and method 'onClick'");
    target.cataLog = Utils.castView(view, R.id.carToon_catalog, "field 'cataLog'", TextView.class);
    cataLogViewRef = view;
    // The debouncing listener ignores a tap while another debounced tap is still pending, so two
    // quick taps on, say, next and previous chapter do not both run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here shares this one onClick; the activity must branch on p0's id
        // to tell, for example, the catalog button from the close icon.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivcloce' and method 'onClick'");
    target.ivcloce = Utils.castView(view, R.id.iv_close, "field 'ivcloce'", ImageView.class);
    ivcloceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPopAddMark = Utils.findRequiredViewAsType(source, R.id.rl_pop_addmark, "field 'rlPopAddMark'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBookReadIntroduce, "field 'tvBookReadIntriduce' and method 'onClick'");
    target.tvBookReadIntriduce = Utils.castView(view, R.id.tvBookReadIntroduce, "field 'tvBookReadIntriduce'", TextView.class);
    tvBookReadIntriduceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity's mode field is filled from ll_add_book_tag, while the view whose id is mode is
    // bound further down only for its click listener.
    target.mode = Utils.findRequiredViewAsType(source, R.id.ll_add_book_tag, "field 'mode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cartoon_nexthua, "field 'nextHua' and method 'onClick'");
    target.nextHua = Utils.castView(view, R.id.cartoon_nexthua, "field 'nextHua'", TextView.class);
    nextHuaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_tophua, "field 'topHua' and method 'onClick'");
    target.topHua = Utils.castView(view, R.id.cartoon_tophua, "field 'topHua'", TextView.class);
    topHuaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartoonTitle = Utils.findRequiredViewAsType(source, R.id.cartoon_title, "field 'cartoonTitle'", TextView.class);
    target.dialog_lv_dir = Utils.findRequiredViewAsType(source, R.id.dialog_lv_dir, "field 'dialog_lv_dir'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_order1, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order1, "field 'tvOrder'", TextView.class);
    tvOrderViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartoonTvHua = Utils.findRequiredViewAsType(source, R.id.cartoon_tv_hua, "field 'cartoonTvHua'", TextView.class);
    target.cartoonTvHuaFen = Utils.findRequiredViewAsType(source, R.id.cartoon_tv_huafen, "field 'cartoonTvHuaFen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cartoon_rl_titleBack, "field 'titleBack' and method 'onClick'");
    // A RelativeLayout can be a click target too; castView still checks the type, so changing this
    // layout element to another class makes binding throw.
    target.titleBack = Utils.castView(view, R.id.cartoon_rl_titleBack, "field 'titleBack'", RelativeLayout.class);
    titleBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitlesChapter = Utils.findRequiredViewAsType(source, R.id.cartoon_tv_titles, "field 'tvTitlesChapter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBookReadReading, "field 'tvBookReadReading' and method 'onClick'");
    target.tvBookReadReading = Utils.castView(view, R.id.tvBookReadReading, "field 'tvBookReadReading'", TextView.class);
    tvBookReadReadingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoon_chongzhi, "field 'cartoon_chongzhi' and method 'onClick'");
    target.cartoon_chongzhi = Utils.castView(view, R.id.cartoon_chongzhi, "field 'cartoon_chongzhi'", TextView.class);
    cartoonChongzhiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_book, "field 'share_book' and method 'onClick'");
    target.share_book = Utils.castView(view, R.id.share_book, "field 'share_book'", LinearLayout.class);
    shareBookViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.share_book_view = Utils.findRequiredView(source, R.id.share_book_view, "field 'share_book_view'");
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rl_img' and method 'onClick'");
    target.rl_img = Utils.castView(view, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    rlImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadCommunity, "field 'tvBookReadCommunity' and method 'onClick'");
    target.tvBookReadCommunity = Utils.castView(view, R.id.tvBookReadCommunity, "field 'tvBookReadCommunity'", LinearLayout.class);
    tvBookReadCommunityViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound this way only show data and get no listener or saved reference.
    target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_book, "field 'downLoadBook' and method 'onClick'");
    target.downLoadBook = Utils.castView(view, R.id.download_book, "field 'downLoadBook'", TextView.class);
    downLoadBookViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.book_iv = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'book_iv'", ImageView.class);
    target.book_name = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'book_name'", TextView.class);
    target.book_author = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'book_author'", TextView.class);
    target.main2_all = Utils.findRequiredViewAsType(source, R.id.main2_all, "field 'main2_all'", RelativeLayout.class);
    target.cartoonYindao = Utils.findRequiredViewAsType(source, R.id.cartoonYindao, "field 'cartoonYindao'", ImageView.class);
    target.cartoonVerticalYindao = Utils.findRequiredViewAsType(source, R.id.cartoonVerticalYindao, "field 'cartoonVerticalYindao'", ImageView.class);
    target.cartoonRlddmrakYindao = Utils.findRequiredViewAsType(source, R.id.cartoonRlddmrakYindao, "field 'cartoonRlddmrakYindao'", ImageView.class);
    target.sanjiao = Utils.findRequiredViewAsType(source, R.id.sanjiao, "field 'sanjiao'", ImageView.class);
    target.activity_addtag = Utils.findRequiredViewAsType(source, R.id.activity_addtag, "field 'activity_addtag'", ImageView.class);
    target.activity_shared = Utils.findRequiredViewAsType(source, R.id.activity_shared, "field 'activity_shared'", ImageView.class);
    target.activity_buttonmsg = Utils.findRequiredViewAsType(source, R.id.activity_buttonmsg, "field 'activity_buttonmsg'", ImageView.class);
    // This image view is clickable, so it needs both the cast field and a saved reference, unlike
    // the image views above it.
    view = Utils.findRequiredView(source, R.id.wenman, "field 'wenman' and method 'onClick'");
    target.wenman = Utils.castView(view, R.id.wenman, "field 'wenman'", ImageView.class);
    wenmanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is attached here; nothing is stored on the activity, which matches the
    // description naming a method and no field.
    view = Utils.findRequiredView(source, R.id.mode, "method 'onClick'");
    modeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Taps on the mode view reach the same onClick, so it needs a branch for R.id.mode as
        // well.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartoonActivity target = this.target;
    // Calling unbind twice throws IllegalStateException; the local copy keeps the activity
    // reachable for clearing after this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage collected while the activity object is still
    // referenced, and makes any later use of these fields fail fast.
    target.cartoonRecyclerView = null;
    target.cartoonVIewPager = null;
    target.drawerLayout = null;
    target.cataLog = null;
    target.ivcloce = null;
    target.rlPopAddMark = null;
    target.tvBookReadIntriduce = null;
    // This clears the field filled from ll_add_book_tag; the view with id mode is released below
    // through modeViewRef.
    target.mode = null;
    target.nextHua = null;
    target.topHua = null;
    target.cartoonTitle = null;
    target.dialog_lv_dir = null;
    target.tvOrder = null;
    target.cartoonTvHua = null;
    target.cartoonTvHuaFen = null;
    target.titleBack = null;
    target.tvTitlesChapter = null;
    target.tvBookReadReading = null;
    target.cartoon_chongzhi = null;
    target.share_book = null;
    target.share_book_view = null;
    target.rl_img = null;
    target.tvBookReadCommunity = null;
    target.tv_pinglun = null;
    target.downLoadBook = null;
    target.book_iv = null;
    target.book_name = null;
    target.book_author = null;
    target.main2_all = null;
    target.cartoonYindao = null;
    target.cartoonVerticalYindao = null;
    target.cartoonRlddmrakYindao = null;
    target.sanjiao = null;
    target.activity_addtag = null;
    target.activity_shared = null;
    target.activity_buttonmsg = null;
    target.wenman = null;

    // Listeners are removed from the saved references because the anonymous listeners capture the
    // activity, and views that outlive it would otherwise keep it alive.
    cataLogViewRef.setOnClickListener(null);
    cataLogViewRef = null;
    ivcloceViewRef.setOnClickListener(null);
    ivcloceViewRef = null;
    tvBookReadIntriduceViewRef.setOnClickListener(null);
    tvBookReadIntriduceViewRef = null;
    nextHuaViewRef.setOnClickListener(null);
    nextHuaViewRef = null;
    topHuaViewRef.setOnClickListener(null);
    topHuaViewRef = null;
    tvOrderViewRef.setOnClickListener(null);
    tvOrderViewRef = null;
    titleBackViewRef.setOnClickListener(null);
    titleBackViewRef = null;
    tvBookReadReadingViewRef.setOnClickListener(null);
    tvBookReadReadingViewRef = null;
    cartoonChongzhiViewRef.setOnClickListener(null);
    cartoonChongzhiViewRef = null;
    shareBookViewRef.setOnClickListener(null);
    shareBookViewRef = null;
    rlImgViewRef.setOnClickListener(null);
    rlImgViewRef = null;
    tvBookReadCommunityViewRef.setOnClickListener(null);
    tvBookReadCommunityViewRef = null;
    downLoadBookViewRef.setOnClickListener(null);
    downLoadBookViewRef = null;
    wenmanViewRef.setOnClickListener(null);
    wenmanViewRef = null;
    // Released last; the activity never had a field for this view, so it can only be cleared
    // through this saved reference.
    modeViewRef.setOnClickListener(null);
    modeViewRef = null;
  }
}
