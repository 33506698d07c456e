/*
 * Connects each view field of the bookshelf book-row holder to its view in an inflated row layout,
 * and can release those references again. The constructor looks up twelve views by resource id in
 * the given source view and casts each one to the field's declared type. unbind nulls the same
 * fields. It may run only once per binding, because it clears its own target first.
 */
package com.zaldevex.literature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;
import com.zaldevex.literature.uiview.SingLeLineZoomTextView;

public class BookShlefSelfAdapter$BookShelfSelfViewHolder_ViewBinding implements Unbinder {
  private BookShlefSelfAdapter.BookShelfSelfViewHolder target;

  @UiThread
  public BookShlefSelfAdapter$BookShelfSelfViewHolder_ViewBinding(BookShlefSelfAdapter.BookShelfSelfViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the layout must hold all twelve ids with matching widget classes.
    target.bestChoiceBookIv = Utils.findRequiredViewAsType(source, R.id.best_choice_book_iv, "field 'bestChoiceBookIv'", ImageView.class);
    target.tagTuijian = Utils.findRequiredViewAsType(source, R.id.tag_tuijian, "field 'tagTuijian'", ImageView.class);
    target.listViewSinglineTextView = Utils.findRequiredViewAsType(source, R.id.listView_singlineTextView, "field 'listViewSinglineTextView'", SingLeLineZoomTextView.class);
    target.localBookName = Utils.findRequiredViewAsType(source, R.id.local_book_name, "field 'localBookName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.choiceStatusTv = Utils.findRequiredViewAsType(source, R.id.choice_status_tv, "field 'choiceStatusTv'", ImageView.class);
    target.tvTitleLiner = Utils.findRequiredViewAsType(source, R.id.tv_title_liner, "field 'tvTitleLiner'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.unReadChapter = Utils.findRequiredViewAsType(source, R.id.un_read_chapter, "field 'unReadChapter'", TextView.class);
    target.hasReadChapter = Utils.findRequiredViewAsType(source, R.id.has_read_chapter, "field 'hasReadChapter'", TextView.class);
    target.lastChapter = Utils.findRequiredViewAsType(source, R.id.last_chapter, "field 'lastChapter'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShlefSelfAdapter.BookShelfSelfViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views; the holder object
    // itself stays as it is.
    target.bestChoiceBookIv = null;
    target.tagTuijian = null;
    target.listViewSinglineTextView = null;
    target.localBookName = null;
    target.tvTitle = null;
    target.choiceStatusTv = null;
    target.tvTitleLiner = null;
    target.tvContent = null;
    target.unReadChapter = null;
    target.hasReadChapter = null;
    target.lastChapter = null;
    target.item = null;
  }
}
