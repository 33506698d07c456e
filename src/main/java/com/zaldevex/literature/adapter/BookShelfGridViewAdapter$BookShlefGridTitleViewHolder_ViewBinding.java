/*
 * Binds the section-title holder's views and sends clicks on more_tv to the holder's onClick
 * through a debouncing listener. The view that carries that listener is kept in moreTvView so that
 * unbind can detach it after nulling the fields. Unbind works once per binding.
 */
package com.zaldevex.literature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;

public class BookShelfGridViewAdapter$BookShlefGridTitleViewHolder_ViewBinding implements Unbinder {
    private BookShelfGridViewAdapter.BookShlefGridTitleViewHolder target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View moreTvView;

    @UiThread
    public BookShelfGridViewAdapter$BookShlefGridTitleViewHolder_ViewBinding(final BookShelfGridViewAdapter.BookShlefGridTitleViewHolder target, View source) {
        this.target = target;

        target.choiceTitleTv = Utils.findRequiredViewAsType(source, R.id.choice_title_tv, "field 'choiceTitleTv'", TextView.class);
        // One lookup serves both the moreTv field and the click hookup, and the description string
        // names both for the error message.
        View view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
        target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
        moreTvView = view;
        // DebouncingOnClickListener ignores clicks that come too soon after one it has already
        // handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewTitleBg = Utils.findRequiredView(source, R.id.viewTitleBg, "field 'viewTitleBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BookShelfGridViewAdapter.BookShlefGridTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.choiceTitleTv = null;
        target.moreTv = null;
        target.viewTitleBg = null;

        // Removing the listener drops the anonymous listener's reference to the holder.
        moreTvView.setOnClickListener(null);
        moreTvView = null;
    }
}
