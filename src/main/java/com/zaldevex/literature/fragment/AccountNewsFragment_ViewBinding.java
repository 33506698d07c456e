/*
 * Binds the views of an account screen layout onto fields of an AccountNewsFragment and wires
 * twenty of them to the fragment's single onClick method, using Butter Knife's lookup helpers. The
 * constructor resolves each view by resource id inside the given root, checks or casts it to the
 * field's declared type and stores it on the fragment. For clickable views it also keeps its own
 * reference so the listener can be removed later. unbind reverses all of this: it nulls every
 * fragment field, detaches each listener and drops its hold on the fragment, so it belongs after
 * construction and may run only once.
 */
package com.zaldevex.literature.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;
import com.zaldevex.literature.uiview.CircleImageView;
import com.suke.widget.SwitchButton;

/**
 * The constructor and unbind share state through the fields below. A non-null target means the
 * bindings are live, and each saved View is one that currently carries a click listener.
 */
public class AccountNewsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. unbind treats a null value here as
   * proof that it has already run.
   */
  private AccountNewsFragment target;

  /**
   * These View references exist only for unbind. That method nulls the fragment's fields first and
   * removes listeners afterwards, so without these separate references it could no longer reach
   * the clickable views.
   */
  private View signTvView;

  private View rlTitleView;

  private View startReacngeRlView;

  private View bookRollView;

  private View xingzuanView;

  private View tuijianView;

  private View rlZjydView;

  private View rlWddyView;

  private View rlYdscView;

  private View rlYqyjView;

  private View rlTxyqmView;

  private View tvChagedView;

  private View rlWdyeView;

  private View rlHyzxView;

  private View rlXtszView;

  private View rlXxtzView;

  private View rlSybzView;

  private View rlYjfkView;

  private View rlJcsjView;

  private View outLoginView;

  /**
   * Runs on the UI thread, as the annotation marks, because it reads views and sets listeners.
   * Every lookup is made inside source, so source must be the inflated root that contains each id
   * used below. A missing id or a view of the wrong class stops construction with an
   * IllegalStateException whose message quotes the description string, for example "field
   * 'userIv'". Any fields assigned before that point keep their values on the fragment.
   */
  @UiThread
  public AccountNewsFragment_ViewBinding(final AccountNewsFragment target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable view. It is reassigned at the start of every
    // group, so the find, cast-and-store and remember-and-attach steps of one group must stay
    // together and in that order.
    View view;
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", CircleImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.ll_nick, "field 'llNick'", LinearLayout.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.readTimeTv = Utils.findRequiredViewAsType(source, R.id.read_time_tv, "field 'readTimeTv'", TextView.class);
    // Clickable views take two steps. findRequiredView returns the plain View so it can be saved
    // for unbind, then castView narrows it to the field's type. The description names both the
    // field and onClick, so a failure message points at whichever binding needs that id.
    view = Utils.findRequiredView(source, R.id.sign_tv, "field 'signTv' and method 'onClick'");
    target.signTv = Utils.castView(view, R.id.sign_tv, "field 'signTv'", TextView.class);
    signTvView = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards an accepted click to
    // doClick. It passes along the clicked view, so the fragment's one onClick receives all twenty
    // sources and has to tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not this.target, so the listener keeps
        // reaching the fragment even after unbind clears the field. unbind stops that by removing
        // the listener from the view instead.
        target.onClick(p0);
      }
    });
    target.noUser = Utils.findRequiredViewAsType(source, R.id.no_user, "field 'noUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views take the one-step path: look up, check the type, assign. They get no
    // listener and no saved reference, so unbind only has to null the fragment field.
    target.anyeGoldNum = Utils.findRequiredViewAsType(source, R.id.anye_gold_num, "field 'anyeGoldNum'", TextView.class);
    target.anyeGold = Utils.findRequiredViewAsType(source, R.id.anye_gold, "field 'anyeGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_reacnge_rl, "field 'startReacngeRl' and method 'onClick'");
    target.startReacngeRl = Utils.castView(view, R.id.start_reacnge_rl, "field 'startReacngeRl'", RelativeLayout.class);
    startReacngeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.anyeBookVolumeNum = Utils.findRequiredViewAsType(source, R.id.anye_book_volume_num, "field 'anyeBookVolumeNum'", TextView.class);
    target.anyeBookVolume = Utils.findRequiredViewAsType(source, R.id.anye_book_volume, "field 'anyeBookVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_roll, "field 'bookRoll' and method 'onClick'");
    target.bookRoll = Utils.castView(view, R.id.book_roll, "field 'bookRoll'", RelativeLayout.class);
    bookRollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xiangzuanNum = Utils.findRequiredViewAsType(source, R.id.xiangzuan_num, "field 'xiangzuanNum'", TextView.class);
    target.xiangzuanTv = Utils.findRequiredViewAsType(source, R.id.xiangzuan_tv, "field 'xiangzuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xingzuan, "field 'xingzuan' and method 'onClick'");
    target.xingzuan = Utils.castView(view, R.id.xingzuan, "field 'xingzuan'", RelativeLayout.class);
    xingzuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tuijianNum = Utils.findRequiredViewAsType(source, R.id.tuijian_num, "field 'tuijianNum'", TextView.class);
    target.anyeCollection = Utils.findRequiredViewAsType(source, R.id.anye_collection, "field 'anyeCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuijian, "field 'tuijian' and method 'onClick'");
    target.tuijian = Utils.castView(view, R.id.tuijian, "field 'tuijian'", RelativeLayout.class);
    tuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zjyd, "field 'rlZjyd' and method 'onClick'");
    target.rlZjyd = Utils.castView(view, R.id.rl_zjyd, "field 'rlZjyd'", RelativeLayout.class);
    rlZjydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wddy, "field 'rlWddy' and method 'onClick'");
    target.rlWddy = Utils.castView(view, R.id.rl_wddy, "field 'rlWddy'", RelativeLayout.class);
    rlWddyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timelengIvback is looked up and type-checked here but gets no listener, so taps on it never
    // reach onClick through this binding.
    target.timelengIvback = Utils.findRequiredViewAsType(source, R.id.timeleng_ivback, "field 'timelengIvback'", ImageView.class);
    target.anyeCollectionNum = Utils.findRequiredViewAsType(source, R.id.anye_collection_num, "field 'anyeCollectionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ydsc, "field 'rlYdsc' and method 'onClick'");
    target.rlYdsc = Utils.castView(view, R.id.rl_ydsc, "field 'rlYdsc'", RelativeLayout.class);
    rlYdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type check requires the layout element at R.id.stb to be the SwitchButton class from the
    // imported widget library. A platform switch at that id would fail the cast during
    // construction.
    target.stb = Utils.findRequiredViewAsType(source, R.id.stb, "field 'stb'", SwitchButton.class);
    target.cbInvite = Utils.findRequiredViewAsType(source, R.id.cb_invite, "field 'cbInvite'", ImageView.class);
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_inviteNumber, "field 'tvInviteNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yqyj, "field 'rlYqyj' and method 'onClick'");
    target.rlYqyj = Utils.castView(view, R.id.rl_yqyj, "field 'rlYqyj'", RelativeLayout.class);
    rlYqyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_txyqm, "field 'rlTxyqm' and method 'onClick'");
    target.rlTxyqm = Utils.castView(view, R.id.rl_txyqm, "field 'rlTxyqm'", RelativeLayout.class);
    rlTxyqmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cbBalance'", ImageView.class);
    // Unlike most click targets nearby, tvChaged is cast to TextView rather than RelativeLayout.
    // If the layout element's class changes, the field type and this cast must change with it.
    view = Utils.findRequiredView(source, R.id.tv_chaged, "field 'tvChaged' and method 'onClick'");
    target.tvChaged = Utils.castView(view, R.id.tv_chaged, "field 'tvChaged'", TextView.class);
    tvChagedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdye, "field 'rlWdye' and method 'onClick'");
    target.rlWdye = Utils.castView(view, R.id.rl_wdye, "field 'rlWdye'", RelativeLayout.class);
    rlWdyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMonthly = Utils.findRequiredViewAsType(source, R.id.tv_monthly, "field 'tvMonthly'", TextView.class);
    // rlWdbs is bound as a plain field with no listener, unlike the clickable rl_ rows around it.
    // Clicks on it are not routed to onClick by this class.
    target.rlWdbs = Utils.findRequiredViewAsType(source, R.id.rl_wdbs, "field 'rlWdbs'", RelativeLayout.class);
    target.cbMember = Utils.findRequiredViewAsType(source, R.id.cb_member, "field 'cbMember'", ImageView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vipTime, "field 'tvVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hyzx, "field 'rlHyzx' and method 'onClick'");
    target.rlHyzx = Utils.castView(view, R.id.rl_hyzx, "field 'rlHyzx'", RelativeLayout.class);
    rlHyzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xtsz, "field 'rlXtsz' and method 'onClick'");
    target.rlXtsz = Utils.castView(view, R.id.rl_xtsz, "field 'rlXtsz'", RelativeLayout.class);
    rlXtszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tongzhiiv = Utils.findRequiredViewAsType(source, R.id.tongzhiiv, "field 'tongzhiiv'", ImageView.class);
    target.informationNum = Utils.findRequiredViewAsType(source, R.id.informationNum, "field 'informationNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xxtz, "field 'rlXxtz' and method 'onClick'");
    target.rlXxtz = Utils.castView(view, R.id.rl_xxtz, "field 'rlXxtz'", RelativeLayout.class);
    rlXxtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sybz, "field 'rlSybz' and method 'onClick'");
    target.rlSybz = Utils.castView(view, R.id.rl_sybz, "field 'rlSybz'", RelativeLayout.class);
    rlSybzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yjfk, "field 'rlYjfk' and method 'onClick'");
    target.rlYjfk = Utils.castView(view, R.id.rl_yjfk, "field 'rlYjfk'", RelativeLayout.class);
    rlYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jcsj, "field 'rlJcsj' and method 'onClick'");
    target.rlJcsj = Utils.castView(view, R.id.rl_jcsj, "field 'rlJcsj'", RelativeLayout.class);
    rlJcsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // outButton is display-only. The click binding for this area sits on out_login, a separate
    // RelativeLayout bound just below.
    target.outButton = Utils.findRequiredViewAsType(source, R.id.out_button, "field 'outButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_login, "field 'outLogin' and method 'onClick'");
    target.outLogin = Utils.castView(view, R.id.out_login, "field 'outLogin'", RelativeLayout.class);
    outLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two bindings are type-checked lookups only. A ScrollView must be at account_sl and
    // a RelativeLayout at rl_headRight, or construction fails here after every earlier field is
    // already set.
    target.accountSl = Utils.findRequiredViewAsType(source, R.id.account_sl, "field 'accountSl'", ScrollView.class);
    target.rl_headRight = Utils.findRequiredViewAsType(source, R.id.rl_headRight, "field 'rl_headRight'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor's work. CallSuper obliges any overriding subclass to call this
   * implementation so that every field and listener is still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local before being cleared, so the rest of the method can still
    // null the fragment's fields after this.target is gone.
    AccountNewsFragment target = this.target;
    // A second call finds null and throws, so unbind is not idempotent and must be called exactly
    // once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each fragment field set in the constructor is cleared here, leaving the fragment holding no
    // views. A field added to the constructor needs a matching null assignment in this list.
    target.userIv = null;
    target.userNick = null;
    target.ivVip = null;
    target.llNick = null;
    target.userId = null;
    target.readTimeTv = null;
    target.signTv = null;
    target.noUser = null;
    target.rlTitle = null;
    target.anyeGoldNum = null;
    target.anyeGold = null;
    target.startReacngeRl = null;
    target.anyeBookVolumeNum = null;
    target.anyeBookVolume = null;
    target.bookRoll = null;
    target.xiangzuanNum = null;
    target.xiangzuanTv = null;
    target.xingzuan = null;
    target.tuijianNum = null;
    target.anyeCollection = null;
    target.tuijian = null;
    target.rlZjyd = null;
    target.rlWddy = null;
    target.timelengIvback = null;
    target.anyeCollectionNum = null;
    target.rlYdsc = null;
    target.stb = null;
    target.cbInvite = null;
    target.tvInviteNumber = null;
    target.rlYqyj = null;
    target.rlTxyqm = null;
    target.cbBalance = null;
    target.tvChaged = null;
    target.rlWdye = null;
    target.tvMonthly = null;
    target.rlWdbs = null;
    target.cbMember = null;
    target.tvVipTime = null;
    target.rlHyzx = null;
    target.rlXtsz = null;
    target.tongzhiiv = null;
    target.informationNum = null;
    target.rlXxtz = null;
    target.rlSybz = null;
    target.rlYjfk = null;
    target.tvCurrentVersion = null;
    target.rlJcsj = null;
    target.outButton = null;
    target.outLogin = null;
    target.accountSl = null;
    target.rl_headRight = null;

    // Listeners are removed through the saved references because the fragment's fields were just
    // nulled. Without this, each view would keep a listener whose captured fragment still receives
    // clicks. Each reference is then nulled so this object stops holding the view as well.
    signTvView.setOnClickListener(null);
    signTvView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    startReacngeRlView.setOnClickListener(null);
    startReacngeRlView = null;
    bookRollView.setOnClickListener(null);
    bookRollView = null;
    xingzuanView.setOnClickListener(null);
    xingzuanView = null;
    tuijianView.setOnClickListener(null);
    tuijianView = null;
    rlZjydView.setOnClickListener(null);
    rlZjydView = null;
    rlWddyView.setOnClickListener(null);
    rlWddyView = null;
    rlYdscView.setOnClickListener(null);
    rlYdscView = null;
    rlYqyjView.setOnClickListener(null);
    rlYqyjView = null;
    rlTxyqmView.setOnClickListener(null);
    rlTxyqmView = null;
    tvChagedView.setOnClickListener(null);
    tvChagedView = null;
    rlWdyeView.setOnClickListener(null);
    rlWdyeView = null;
    rlHyzxView.setOnClickListener(null);
    rlHyzxView = null;
    rlXtszView.setOnClickListener(null);
    rlXtszView = null;
    rlXxtzView.setOnClickListener(null);
    rlXxtzView = null;
    rlSybzView.setOnClickListener(null);
    rlSybzView = null;
    rlYjfkView.setOnClickListener(null);
    rlYjfkView = null;
    rlJcsjView.setOnClickListener(null);
    rlJcsjView = null;
    // Last of the twenty pairs. Every View field declared at the top of the class needs a pair
    // like this, or its listener outlives unbind.
    outLoginView.setOnClickListener(null);
    outLoginView = null;
  }
}
