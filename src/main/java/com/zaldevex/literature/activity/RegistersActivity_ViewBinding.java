/*
 * Wires the views of a RegistersActivity layout into the activity's fields and sends clicks on
 * seven of them to the activity's single onClick method. The constructor looks up each view by
 * resource id and casts it. For clickable views it also keeps the raw View in a field of this
 * binder. unbind later uses those fields to detach the listeners and nulls the activity's fields,
 * so it must run once, after binding.
 */
package com.zaldevex.literature.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;

public class RegistersActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RegistersActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other six View fields below
   * serve the same purpose for their own ids.
   */
  private View registerNewBackView;

  private View registerNewTvAutoView;

  private View registerNewOpenPwdView;

  private View registerNewYaoqingmaView;

  private View emailSignInButtonView;

  private View registerNewRlView;

  private View quHaoView;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be in the
   * activity's view hierarchy. Call it after setContentView.
   */
  @UiThread
  public RegistersActivity_ViewBinding(RegistersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source, and the string passed names the
   * field for that error message. castView also fails if the view is not of the stated class.
   */
  @UiThread
  public RegistersActivity_ViewBinding(final RegistersActivity target, View source) {
    this.target = target;

    View view;
    // The same pattern repeats for each clickable id: find the view, cast it and assign it to the
    // activity field, keep it in this binder's field, then attach a listener that forwards to
    // target.onClick. The activity then tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.register_new_back, "field 'registerNewBack' and method 'onClick'");
    target.registerNewBack = Utils.castView(view, R.id.register_new_back, "field 'registerNewBack'", ImageView.class);
    registerNewBackView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being dispatched, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain bindings with no listener need no field in this binder, because unbind only has to
    // null the activity field.
    target.EtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.register_new_et_phoneNumber, "field 'EtPhoneNumber'", EditText.class);
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", TextView.class);
    target.registerNewEtAutoNumber = Utils.findRequiredViewAsType(source, R.id.register_new_et_autoNumber, "field 'registerNewEtAutoNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_new_tv_auto, "field 'registerNewTvAuto' and method 'onClick'");
    target.registerNewTvAuto = Utils.castView(view, R.id.register_new_tv_auto, "field 'registerNewTvAuto'", TextView.class);
    registerNewTvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.EtPwd = Utils.findRequiredViewAsType(source, R.id.register_new_et_pwd, "field 'EtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_new_openPwd, "field 'openPwd' and method 'onClick'");
    target.openPwd = Utils.castView(view, R.id.register_new_openPwd, "field 'openPwd'", ImageView.class);
    registerNewOpenPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerNewInvite = Utils.findRequiredViewAsType(source, R.id.register_new_invite, "field 'registerNewInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_new_yaoqingma, "field 'registerNewYaoqingma' and method 'onClick'");
    target.registerNewYaoqingma = Utils.castView(view, R.id.register_new_yaoqingma, "field 'registerNewYaoqingma'", TextView.class);
    registerNewYaoqingmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "field 'emailSignInButton' and method 'onClick'");
    target.emailSignInButton = Utils.castView(view, R.id.email_sign_in_button, "field 'emailSignInButton'", TextView.class);
    emailSignInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_new_rl, "field 'registerNewRl' and method 'onClick'");
    target.registerNewRl = Utils.castView(view, R.id.register_new_rl, "field 'registerNewRl'", RelativeLayout.class);
    registerNewRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quhao, "field 'quHao' and method 'onClick'");
    target.quHao = Utils.castView(view, R.id.quhao, "field 'quHao'", TextView.class);
    quHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first and the listeners after. A second call throws
   * IllegalStateException because target was already nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerNewBack = null;
    target.EtPhoneNumber = null;
    target.yanzhengma = null;
    target.registerNewEtAutoNumber = null;
    target.registerNewTvAuto = null;
    target.EtPwd = null;
    target.openPwd = null;
    target.registerNewInvite = null;
    target.registerNewYaoqingma = null;
    target.emailSignInButton = null;
    target.registerNewRl = null;
    target.quHao = null;

    // Each listener reaches the activity through target, so removing it drops that reference from
    // the view.
    registerNewBackView.setOnClickListener(null);
    registerNewBackView = null;
    registerNewTvAutoView.setOnClickListener(null);
    registerNewTvAutoView = null;
    registerNewOpenPwdView.setOnClickListener(null);
    registerNewOpenPwdView = null;
    registerNewYaoqingmaView.setOnClickListener(null);
    registerNewYaoqingmaView = null;
    emailSignInButtonView.setOnClickListener(null);
    emailSignInButtonView = null;
    registerNewRlView.setOnClickListener(null);
    registerNewRlView = null;
    quHaoView.setOnClickListener(null);
    quHaoView = null;
  }
}
