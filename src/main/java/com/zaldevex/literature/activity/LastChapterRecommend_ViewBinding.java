/*
 * Binds the LastChapterRecommend screen's views to its fields and wires five of them to its single
 * onClick handler, then undoes all of it in unbind. The constructor looks up each required view
 * under source, casts it to the field's widget type and stores it on target. Clickable views are
 * also kept in private fields so their listeners can be removed later. unbind may be called only
 * once; afterwards target and every bound field are null.
 */
package com.zaldevex.literature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;

public class LastChapterRecommend_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private LastChapterRecommend target;

  /**
   * Holds the back view only so unbind can detach its click listener; the other four view fields
   * below do the same for share, comment, reward and bookshelfHuan.
   */
  private View view2131297097;

  private View view2131297197;

  private View view2131296488;

  private View view2131297077;

  private View view2131296400;

  @UiThread
  public LastChapterRecommend_ViewBinding(LastChapterRecommend target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastChapterRecommend_ViewBinding(final LastChapterRecommend target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297097 = view;
    // ButterKnife's debouncing listener drops a click that arrives while another is still being
    // dispatched. It then forwards the tapped view to target.onClick, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in this
    // class.
    target.ivIsfinish = Utils.findRequiredViewAsType(source, R.id.iv_isfinish, "field 'ivIsfinish'", ImageView.class);
    target.tvIsfinish = Utils.findRequiredViewAsType(source, R.id.tv_isfinish, "field 'tvIsfinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward, "field 'reward' and method 'onClick'");
    target.reward = Utils.castView(view, R.id.reward, "field 'reward'", TextView.class);
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlIsfinish = Utils.findRequiredViewAsType(source, R.id.rl_isfinish, "field 'rlIsfinish'", RelativeLayout.class);
    // redSplit is bound as a plain View, so no cast is needed.
    target.redSplit = Utils.findRequiredView(source, R.id.red_split, "field 'redSplit'");
    target.textViewshort = Utils.findRequiredViewAsType(source, R.id.textViewshort, "field 'textViewshort'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bookshelf_huan, "field 'bookshelfHuan' and method 'onClick'");
    target.bookshelfHuan = Utils.castView(view, R.id.bookshelf_huan, "field 'bookshelfHuan'", LinearLayout.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBoutique = Utils.findRequiredViewAsType(source, R.id.rl_boutique, "field 'rlBoutique'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastChapterRecommend target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity, while the steps
    // below still use the local copy.
    this.target = null;

    target.rlBack = null;
    target.share = null;
    target.ivIsfinish = null;
    target.tvIsfinish = null;
    target.comment = null;
    target.reward = null;
    target.rlIsfinish = null;
    target.redSplit = null;
    target.textViewshort = null;
    target.moreTv = null;
    target.image = null;
    target.bookshelfHuan = null;
    target.rlBoutique = null;
    target.recyclerView = null;

    // Each anonymous listener captures target, so detaching them breaks the chain from these views
    // back to the activity.
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
