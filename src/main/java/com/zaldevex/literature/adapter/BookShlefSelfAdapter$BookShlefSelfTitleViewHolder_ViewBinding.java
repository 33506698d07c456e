/*
 * Binds the section-header holder's two text views and its background view by resource id in an
 * inflated header layout, and unbind clears them again. A lookup throws if its id is missing or a
 * text view has another type, and unbind throws on a second call.
 */
package com.zaldevex.literature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;

public class BookShlefSelfAdapter$BookShlefSelfTitleViewHolder_ViewBinding implements Unbinder {
  private BookShlefSelfAdapter.BookShlefSelfTitleViewHolder target;

  @UiThread
  public BookShlefSelfAdapter$BookShlefSelfTitleViewHolder_ViewBinding(
      BookShlefSelfAdapter.BookShlefSelfTitleViewHolder target, View source) {
    this.target = target;

    target.choiceTitleTv = Utils.findRequiredViewAsType(source, R.id.choice_title_tv, "field 'choiceTitleTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    // viewTitleBg is fetched as a plain View, so any widget class at that id is accepted.
    target.viewTitleBg = Utils.findRequiredView(source, R.id.viewTitleBg, "field 'viewTitleBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShlefSelfAdapter.BookShlefSelfTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceTitleTv = null;
    target.moreTv = null;
    target.viewTitleBg = null;
  }
}
