/*
 * Binds the title text view and the divider view of MyStarRecordGridViewAdapter.TitleViewHolder
 * from source, and unbind releases both fields.
 */
package com.zaldevex.literature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;

public class MyStarRecordGridViewAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MyStarRecordGridViewAdapter.TitleViewHolder target;

  @UiThread
  public MyStarRecordGridViewAdapter$TitleViewHolder_ViewBinding(MyStarRecordGridViewAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.startRecordTitleTvtitle = Utils.findRequiredViewAsType(source, R.id.startRecord_Title_Tvtitle, "field 'startRecordTitleTvtitle'", TextView.class);
    // The divider is looked up as a plain View with no type check, because the holder only toggles
    // its visibility.
    target.view = Utils.findRequiredView(source, R.id.startRecord_title_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarRecordGridViewAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRecordTitleTvtitle = null;
    target.view = null;
  }
}
