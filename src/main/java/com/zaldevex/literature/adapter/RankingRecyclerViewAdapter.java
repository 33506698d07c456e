/*
 * RecyclerView adapter for a ranked list of Books. Rows are numbered from 1 and show a cover
 * loaded through PicassoUtil. A tap is passed to the listener with the book, null and the type
 * string fixed at construction. The static Holder binds the three views of item_book_row and is
 * shared with BookRoomRecyViewAdapter and SpecialZtAdapter.
 */
package com.zaldevex.literature.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.intel.RecycleItemClickListener;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A ranking's rows: place, cover, title and author; a tap goes to the listener.
 */
public class RankingRecyclerViewAdapter extends RecyclerView.Adapter<RankingRecyclerViewAdapter.Holder> {

    private Context context;
    private RecycleItemClickListener listener;
    private String type;
    /**
     * Starts empty so getItemCount returns 0 before setBookList is called.
     */
    private List<Book> books = new ArrayList<>();

    public RankingRecyclerViewAdapter(Context context, RecycleItemClickListener listener, String type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Swaps the reference without notifying, so the caller must call notifyDataSetChanged; the
     * list must not be null, because getItemCount reads its size.
     */
    public void setBookList(List<Book> books) {
        this.books = books;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_book_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Book book = books.get(position);
        // The rank is position plus 1: position 0 shows "1. " before the title.
        holder.title.setText((position + 1) + ". " + book.getTitle());
        holder.author.setText(book.getAuthor());
        PicassoUtil.setPiscassoLoadImage(context, book.getImagefname(), R.mipmap.zw_icon, holder.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always null here; type tells the listener which ranking
                // the tap came from.
                listener.onRecycleItemClick(book, null, type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Looks up three ids once per holder, so any layout passed in must contain book_row_title,
     * book_row_author and book_row_cover.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView author;
        public ImageView cover;

        public Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.book_row_title);
            author = (TextView) itemView.findViewById(R.id.book_row_author);
            cover = (ImageView) itemView.findViewById(R.id.book_row_cover);
        }
    }
}
