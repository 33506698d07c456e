/*
 * Connects MailUpdateActivity's view fields to the views under a root view, and routes clicks on
 * the back area and the save button to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. unbind reverses every step and may run only once.
 */
package com.zaldevex.literature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;

/**
 * Binds the e-mail field, the hint and the two buttons; both buttons go to target.onClick.
 */
public class MailUpdateActivity_ViewBinding implements Unbinder {
  private MailUpdateActivity target;

  private View rlBackView;

  private View submitSaveView;

  @UiThread
  public MailUpdateActivity_ViewBinding(MailUpdateActivity target) {
    // The decor view is the top of the window's view tree, so every id below is looked up across
    // the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailUpdateActivity_ViewBinding(final MailUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the view is absent or not of
    // the given type.
    target.updateMailEtEMail = Utils.findRequiredViewAsType(source, R.id.update_mail_et_E_mail, "field 'updateMailEtEMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops clicks that follow too closely on one another, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_save, "field 'submitSave' and method 'onClick'");
    target.submitSave = Utils.castView(view, R.id.submit_save, "field 'submitSave'", TextView.class);
    submitSaveView = view;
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
    MailUpdateActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateMailEtEMail = null;
    target.rlBack = null;
    target.tvTishi = null;
    target.submitSave = null;

    // Listeners are removed from the kept views so they no longer reference the target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    submitSaveView.setOnClickListener(null);
    submitSaveView = null;
  }
}
