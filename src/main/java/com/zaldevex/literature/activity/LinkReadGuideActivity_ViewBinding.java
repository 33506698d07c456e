/*
 * Binds LinkReadGuideActivity's three selection buttons, three option containers and confirm
 * button, and routes clicks on the containers and the button to its onClick. The constructor finds
 * and casts each required view under source and keeps the four clickable ones so unbind can detach
 * their listeners. unbind clears the activity reference, nulls all seven fields and removes those
 * listeners, and it may run only once.
 */
package com.zaldevex.literature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;

public class LinkReadGuideActivity_ViewBinding implements Unbinder {
  private LinkReadGuideActivity target;

  /**
   * Held only for unbind: the three option containers and the confirm button, in the order they
   * are bound.
   */
  private View view2131296671;

  private View view2131296676;

  private View view2131296664;

  private View view2131296809;

  @UiThread
  public LinkReadGuideActivity_ViewBinding(LinkReadGuideActivity target) {
    // Searches from the decor view, so the layout must already be set, as
    // LinkReadGuideActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkReadGuideActivity_ViewBinding(final LinkReadGuideActivity target, View source) {
    this.target = target;

    View view;
    // The image buttons get no listener here; this binding only fills their fields.
    target.guideNanIb = Utils.findRequiredViewAsType(source, R.id.guide_nan_ib, "field 'guideNanIb'", ImageButton.class);
    target.guideNvIb = Utils.findRequiredViewAsType(source, R.id.guide_nv_ib, "field 'guideNvIb'", ImageButton.class);
    target.guideCartoonIb = Utils.findRequiredViewAsType(source, R.id.guide_cartoon_ib, "field 'guideCartoonIb'", ImageButton.class);
    // Throws if the id is missing under source, and the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.guide_nan_RLAll, "field 'guide_nan_RLAll' and method 'onClick'");
    target.guide_nan_RLAll = Utils.castView(view, R.id.guide_nan_RLAll, "field 'guide_nan_RLAll'", RelativeLayout.class);
    view2131296671 = view;
    // Forwarded through the debouncing listener to the one onClick, which tells the sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_nv_RLAll, "field 'guide_nv_RLAll' and method 'onClick'");
    target.guide_nv_RLAll = Utils.castView(view, R.id.guide_nv_RLAll, "field 'guide_nv_RLAll'", RelativeLayout.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up even when the activity later sets it GONE, which keeps it in the view tree, so the
    // lookup still succeeds.
    view = Utils.findRequiredView(source, R.id.guide_cartoon_RLAll, "field 'guide_cartoon_RLAll' and method 'onClick'");
    target.guide_cartoon_RLAll = Utils.castView(view, R.id.guide_cartoon_RLAll, "field 'guide_cartoon_RLAll'", RelativeLayout.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_read_guide_btn, "field 'linkReadGuideBtn' and method 'onClick'");
    target.linkReadGuideBtn = Utils.castView(view, R.id.link_read_guide_btn, "field 'linkReadGuideBtn'", Button.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkReadGuideActivity target = this.target;
    // A repeated unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideNanIb = null;
    target.guideNvIb = null;
    target.guideCartoonIb = null;
    target.guide_nan_RLAll = null;
    target.guide_nv_RLAll = null;
    target.guide_cartoon_RLAll = null;
    target.linkReadGuideBtn = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
  }
}
