/*
 * Binds the book-cell holder's view fields to the views found by id under the inflated item
 * layout, and clears them again on unbind. The constructor fills each field from the source view
 * through Butter Knife's required-view lookups, which throw when an id is missing or the view has
 * another type. Unbind works only after construction and only once per binding.
 */
package com.zaldevex.literature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevex.literature.R;
import com.zaldevex.literature.uiview.SingLeLineZoomTextView;

public class BookShelfGridViewAdapter$BookShelfGridViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; unbind sets this to null so that a second call can be
     * detected.
     */
    private BookShelfGridViewAdapter.BookShelfGridViewHolder target;

    @UiThread
    public BookShelfGridViewAdapter$BookShelfGridViewHolder_ViewBinding(BookShelfGridViewAdapter.BookShelfGridViewHolder target, View source) {
        this.target = target;

        target.ivBookPhoto = Utils.findRequiredViewAsType(source, R.id.iv_book_photo, "field 'ivBookPhoto'", ImageView.class);
        target.checkboxManager = Utils.findRequiredViewAsType(source, R.id.checkbox_manager, "field 'checkboxManager'", CheckBox.class);
        target.downTime = Utils.findRequiredViewAsType(source, R.id.singlineTextView, "field 'downTime'", SingLeLineZoomTextView.class);
        target.tagTuijian = Utils.findRequiredViewAsType(source, R.id.tag_tuijian, "field 'tagTuijian'", ImageView.class);
        // viewDark is looked up without a type check because the field is a plain View.
        target.viewDark = Utils.findRequiredView(source, R.id.view_dark, "field 'viewDark'");
        target.rlBookPhoto = Utils.findRequiredViewAsType(source, R.id.rl_book_photo, "field 'rlBookPhoto'", RelativeLayout.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookShelfGridViewAdapter.BookShelfGridViewHolder target = this.target;
        // A second unbind throws here instead of clearing the fields again, because the first call
        // already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBookPhoto = null;
        target.checkboxManager = null;
        target.downTime = null;
        target.tagTuijian = null;
        target.viewDark = null;
        target.rlBookPhoto = null;
        target.tvBookName = null;
    }
}
