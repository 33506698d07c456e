/*
 * Pager adapter whose pages each show up to four books from one inner list, with title and cover
 * set through PicassoUtil. A tapped book opens BookDetailActivity with its article id and the
 * source string given at construction. With more than one page, the count is inflated so that
 * positions wrap around the real pages. Each page is inflated fresh in instantiateItem and removed
 * in destroyItem.
 */
package com.zaldevex.literature.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.activity.BookDetailActivity;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.PicassoUtil;

import java.util.List;

/**
 * Banner pages of four books each; the pages repeat so that the banner can move on without end. A
 * book opens its detail page.
 */
public class BannerAdapterFourFind extends PagerAdapter {

    /**
     * Cell ids in display order; book i of a page goes into CELLS[i], so books past the fourth are
     * never shown.
     */
    private static final int[] CELLS = {R.id.banner_book1, R.id.banner_book2, R.id.banner_book3, R.id.banner_book4};

    private Context context;
    private List<List<Book>> pages;
    private String source;

    public BannerAdapterFourFind(Context context, List<List<Book>> pages, String source) {
        this.context = context;
        this.pages = pages;
        this.source = source;
    }

    @Override
    public int getCount() {
        // For example 0 pages give 0, 1 page gives 1 with no repetition, and 3 pages give 3000
        // positions.
        return pages.size() <= 1 ? pages.size() : pages.size() * 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_banner_four, container, false);
        // Maps a virtual position back to a real page: with 3 pages, position 3001 shows page 3001
        // % 3 = 1.
        List<Book> books = pages.get(position % pages.size());
        for (int i = 0; i < CELLS.length; i++) {
            View cell = page.findViewById(CELLS[i]);
            // A page with fewer than four books hides the spare cells but keeps their space; with
            // 2 books, cells 3 and 4 are invisible.
            if (i >= books.size()) {
                cell.setVisibility(View.INVISIBLE);
                continue;
            }
            // Final so the click listener opens the book of this cell.
            final Book book = books.get(i);
            ((TextView) cell.findViewById(R.id.banner_book_title)).setText(book.getTitle());
            PicassoUtil.setPiscassoLoadImage(context, book.getImagefname(), R.mipmap.zw_icon, (ImageView) cell.findViewById(R.id.banner_book_cover));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    intent.putExtra("bookid", book.getArticleid());
                    intent.putExtra("count_source", source);
                    context.startActivity(intent);
                }
            });
        }
        // The page itself is the key object, which isViewFromObject matches by identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
