/*
 * Binds the two help-row text views of MyStarRecordGridViewAdapter.HelpViewHolder to a ButterKnife
 * Unbinder. The constructor looks up both views in source and stores them on the holder, and
 * unbind later clears them.
 */
package com.zaldevex.literature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;

public class MyStarRecordGridViewAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private MyStarRecordGridViewAdapter.HelpViewHolder target;

  @UiThread
  public MyStarRecordGridViewAdapter$HelpViewHolder_ViewBinding(MyStarRecordGridViewAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup raises an error when the id is missing from source or the view
    // is not a TextView, and the quoted field name appears in that error's message.
    target.startRecordHelpTvTitle = Utils.findRequiredViewAsType(source, R.id.startRecordHelp_tvTitle, "field 'startRecordHelpTvTitle'", TextView.class);
    target.startRecordHelpTvcontent = Utils.findRequiredViewAsType(source, R.id.startRecordHelp_tvcontent, "field 'startRecordHelpTvcontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarRecordGridViewAdapter.HelpViewHolder target = this.target;
    // A second unbind throws. Clearing this.target before nulling the fields keeps that check
    // working for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRecordHelpTvTitle = null;
    target.startRecordHelpTvcontent = null;
  }
}
