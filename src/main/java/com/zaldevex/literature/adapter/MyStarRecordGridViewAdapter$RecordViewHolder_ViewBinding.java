/*
 * Binds the three text views of MyStarRecordGridViewAdapter.RecordViewHolder, which show a
 * record's description, time and amount. The constructor fills the fields from source, and unbind
 * clears them and the stored target.
 */
package com.zaldevex.literature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;

public class MyStarRecordGridViewAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private MyStarRecordGridViewAdapter.RecordViewHolder target;

  @UiThread
  public MyStarRecordGridViewAdapter$RecordViewHolder_ViewBinding(
      MyStarRecordGridViewAdapter.RecordViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from source or the view has
    // another type, so the record row layout must contain all three ids.
    target.consumeInfo = Utils.findRequiredViewAsType(source, R.id.consume_info, "field 'consumeInfo'", TextView.class);
    target.consumeTime = Utils.findRequiredViewAsType(source, R.id.consume_time, "field 'consumeTime'", TextView.class);
    target.consumeMoney = Utils.findRequiredViewAsType(source, R.id.consume_money, "field 'consumeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarRecordGridViewAdapter.RecordViewHolder target = this.target;
    // unbind can run only once, because target is set to null here and the next call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumeInfo = null;
    target.consumeTime = null;
    target.consumeMoney = null;
  }
}
