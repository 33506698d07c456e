/*
 * Wires LabelsViewDialogView to a source view: it looks up the three flow layouts and the root
 * LinearLayout, stores them in the target's fields, and attaches a debouncing click listener that
 * forwards taps to target.onClick. unbind undoes this once; a second call throws
 * IllegalStateException.
 */
package com.zaldevex.literature.dialogView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LabelsViewDialogView_ViewBinding implements Unbinder {
  private LabelsViewDialogView target;

  private View view2131756358;

  @UiThread
  public LabelsViewDialogView_ViewBinding(LabelsViewDialogView target) {
    // Uses the target as its own source view; LabelsViewDialogView binds through the two-argument
    // form with its inflated layout.
    this(target, target);
  }

  @UiThread
  public LabelsViewDialogView_ViewBinding(final LabelsViewDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source, naming the field in the message.
    target.tabLayoutMan = Utils.findRequiredViewAsType(source, R.id.tabLayout_man, "field 'tabLayoutMan'", TagFlowLayout.class);
    target.tabLayoutWoman = Utils.findRequiredViewAsType(source, R.id.tabLayout_woman, "field 'tabLayoutWoman'", TagFlowLayout.class);
    target.tabLayoutManhua = Utils.findRequiredViewAsType(source, R.id.tabLayout_manhua, "field 'tabLayoutManhua'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_labelsview, "field 'linearLayout' and method 'onClick'");
    target.linearLayout = Utils.castView(view, R.id.dialog_labelsview, "field 'linearLayout'", LinearLayout.class);
    // Kept so unbind can remove the listener from this view.
    view2131756358 = view;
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
    LabelsViewDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutMan = null;
    target.tabLayoutWoman = null;
    target.tabLayoutManhua = null;
    target.linearLayout = null;

    view2131756358.setOnClickListener(null);
    view2131756358 = null;
  }
}
