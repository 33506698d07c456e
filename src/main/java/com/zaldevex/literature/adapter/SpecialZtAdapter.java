/*
 * RecyclerView adapter over bean.getAllData(), a single list whose items carry a view type. Type 0
 * is a book row in RankingRecyclerViewAdapter.Holder. Any other type is a header TextView whose
 * text is fixed when it is created. onBindViewHolder fills only book rows, and a tapped row opens
 * BookDetailActivity with its article id.
 */
package com.zaldevex.literature.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.activity.BookDetailActivity;
import com.zaldevex.literature.bean.SpecialZtBean;
import com.zaldevex.reader.view.util.PicassoUtil;

/**
 * A topic's list: the section headers (viewType 1 and 2) and the books under them; a book opens
 * its detail page.
 */
public class SpecialZtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private SpecialZtBean bean;

    public SpecialZtAdapter(Context context, SpecialZtBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own viewType decides between row and header, so the data list sets the layout
        // order.
        return bean.getAllData().get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 is a book row; every other value falls through to a header.
        if (viewType == 0) {
            return new RankingRecyclerViewAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_book_row, parent, false));
        }
        TextView header = (TextView) LayoutInflater.from(context).inflate(R.layout.item_section_header, parent, false);
        // Type 1 gives "精选专题" and any other non-zero type, 2 included, gives "更多推荐". Setting the
        // text once is enough because RecyclerView reuses a holder only for items of the same view
        // type.
        header.setText(viewType == 1 ? "精选专题" : "更多推荐");
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers already got their text in onCreateViewHolder, so they need no binding.
        if (!(holder instanceof RankingRecyclerViewAdapter.Holder)) {
            return;
        }
        final SpecialZtBean.DataBean book = bean.getAllData().get(position);
        RankingRecyclerViewAdapter.Holder row = (RankingRecyclerViewAdapter.Holder) holder;
        row.title.setText(book.getTitle());
        row.author.setText(book.getAuthor());
        PicassoUtil.setPiscassoLoadImage(context, book.getImagefname(), R.mipmap.zw_icon, row.cover);
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("bookid", book.getArticleid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getAllData().size();
    }
}
