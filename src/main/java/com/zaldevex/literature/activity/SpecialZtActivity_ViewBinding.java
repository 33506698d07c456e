/*
 * Binds the back button, list and refresh layout of a SpecialZtActivity to its fields and forwards
 * back-button clicks to the activity's onClick. unbind clears those fields and removes the
 * listener, and it may be called only once.
 */
package com.zaldevex.literature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialZtActivity_ViewBinding implements Unbinder {
  private SpecialZtActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View speciaztRlBackView;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  @UiThread
  public SpecialZtActivity_ViewBinding(SpecialZtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialZtActivity_ViewBinding(final SpecialZtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message names the field.
    view = Utils.findRequiredView(source, R.id.speciazt_rl_back, "field 'speciaztRlBack' and method 'onClick'");
    target.speciaztRlBack = Utils.castView(view, R.id.speciazt_rl_back, "field 'speciaztRlBack'", RelativeLayout.class);
    speciaztRlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.speciaztRv = Utils.findRequiredViewAsType(source, R.id.speciazt_rv, "field 'speciaztRv'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialZtActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speciaztRlBack = null;
    target.speciaztRv = null;
    target.swiperefreshlayout = null;

    speciaztRlBackView.setOnClickListener(null);
    speciaztRlBackView = null;
  }
}
