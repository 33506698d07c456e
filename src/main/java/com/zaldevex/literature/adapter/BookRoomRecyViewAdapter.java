/*
 * RecyclerView adapter for the library's DataBean items. It reuses
 * RankingRecyclerViewAdapter.Holder, so item_book_row must hold the title, author and cover ids
 * that Holder looks up. Each row shows the title, an author line with the category, and a cover
 * loaded through PicassoUtil with zw_icon as placeholder. A tap opens BookDetailActivity.
 */
package com.zaldevex.literature.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevex.literature.R;
import com.zaldevex.literature.activity.BookDetailActivity;
import com.zaldevex.literature.bean.BookRoomLibraryBean;
import com.zaldevex.reader.view.util.PicassoUtil;

import java.util.List;

/**
 * The library's books; a tap opens the book.
 */
public class BookRoomRecyViewAdapter extends RecyclerView.Adapter<RankingRecyclerViewAdapter.Holder> {

    private Context context;
    private List<BookRoomLibraryBean.DataBean> books;

    public BookRoomRecyViewAdapter(Context context, List<BookRoomLibraryBean.DataBean> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public RankingRecyclerViewAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankingRecyclerViewAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_book_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RankingRecyclerViewAdapter.Holder holder, int position) {
        final BookRoomLibraryBean.DataBean book = books.get(position);
        holder.title.setText(book.getTitle());
        // For example author "Li" and sortTitle "Fantasy" give "Li · Fantasy".
        holder.author.setText(book.getAuthor() + " · " + book.getSortTitle());
        PicassoUtil.setPiscassoLoadImage(context, book.getImagefname(), R.mipmap.zw_icon, holder.cover);
        // Set again on every bind because a holder is reused for other positions; the listener
        // captures this position's book.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "bookid" is passed here, with no "count_source" extra.
                context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("bookid", book.getArticleid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
