/*
 * Shows bookshelf books in a RecyclerView as a flat list of title rows and book cells. bounData
 * flattens a map of book groups into allList with group 0 first, caches the map in shared
 * preferences, stores each book in the given BookTable and refreshes the list. getItemViewType
 * picks a book cell for rows with a non-empty last-read time and a title row for all others. Cells
 * start per-view countdown timers kept in leftTimeMap. Clicks go to the BookShelfGridView
 * listener, which title-row "more" clicks need to be set.
 */
package com.zaldevex.literature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldevex.literature.R;
import com.zaldevex.literature.uiview.SingLeLineZoomTextView;
import com.zaldevex.literature.util.TextViewTimeCountUtil;
import com.zaldevex.reader.view.base.AppBean;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.db.BookTable;
import com.zaldevex.reader.view.util.ACache;
import com.zaldevex.reader.view.util.PicassoUtil;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("WrongConstant")
public class BookShelfGridViewAdapter extends RecyclerView.Adapter {

    private Context context;
    private BookShelfGridView bookShelfGridViewListener;
    /**
     * Maps each time text view to the timer last started on it, so that a recycled view's old
     * countdown is cancelled before a new one starts.
     */
    private Map<TextView, TextViewTimeCountUtil> leftTimeMap = new HashMap<>();
    /**
     * Last map passed to bounData; title rows read group 0 from it to choose their heading.
     */
    private Map<Integer, List<Book>> listMap;
    /**
     * Flattened rows in display order; every adapter position indexes into this list for both the
     * view type and the bound data.
     */
    public List<Book> allList = new ArrayList<>();
    /**
     * TITLE and CONTENT are the view-type codes that getItemViewType returns.
     */
    public final static int TITLE = 99;
    public final static int CONTENT = 100;

    public BookShelfGridViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated with a null parent, so the root layout params in the XML are
        // not applied against the RecyclerView.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TITLE) {
            viewHolder = new BookShlefGridTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_fragment_shelf_title, null));
        } else {
            viewHolder = new BookShelfGridViewHolder(LayoutInflater.from(context).inflate(R.layout.book_self_gridview_item, null));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TITLE) {
            ((BookShlefGridTitleViewHolder) holder).setData(position);
        } else {
            ((BookShelfGridViewHolder) holder).setData(position);
        }
    }

    public void setBookShelfGridView(BookShelfGridView bookShelfGridView) {
        this.bookShelfGridViewListener = bookShelfGridView;
    }

    public interface BookShelfGridView {
        void onItemClick(Book book, View view);

        void onItemLongClick(Book book, View view);

        void onExchangeClick();
    }

    @Override
    public int getItemViewType(int position) {
        // A row whose last-read time holds any non-empty value gives CONTENT (100), and a null or
        // empty value gives TITLE (99). The 0 for an empty list is never reached through binding,
        // because getItemCount is then 0.
        return allList.size() > 0 ? (allList.get(position).getLastreadtime() != null && !TextUtils.isEmpty(allList.get(position).getLastreadtime()) ? CONTENT : TITLE) : 0;
    }

    /**
     * A null or empty map leaves allList unchanged but still triggers the refresh below.
     */
    public void bounData(Map<Integer, List<Book>> listMap, BookTable bookTable) {
        this.listMap = listMap;
        if (listMap != null && listMap.size() > 0) {
            allList.clear();
            SharedPreferencesUtil.getInstance().putObject("BOOKSHELFCACHE", listMap);
            for (Map.Entry<Integer, List<Book>> map : listMap.entrySet()) {
                // Group 0 is inserted at index 0, so it comes first however the map iterates.
                // Other groups are appended in the map's iteration order.
                if (map.getKey() == 0) {
                    allList.addAll(0, map.getValue());
                } else {
                    allList.addAll(map.getValue());
                }
            }
            // Every flattened row, title rows included, is passed to insertBookFromShelf.
            for (int i = 0; i < allList.size(); i++) {
                bookTable.insertBookFromShelf(allList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }


    class BookShelfGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.iv_book_photo)
        ImageView ivBookPhoto;
        @BindView(R.id.singlineTextView)
        SingLeLineZoomTextView downTime;
        @BindView(R.id.checkbox_manager)
        CheckBox checkboxManager;
        @BindView(R.id.tag_tuijian)
        ImageView tagTuijian;
        @BindView(R.id.view_dark)
        View viewDark;
        @BindView(R.id.rl_book_photo)
        RelativeLayout rlBookPhoto;


        public BookShelfGridViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        public void setData(int position) {
            // The book is captured by the listeners below, which are replaced on each bind so that
            // a recycled cell reports its current book.
            final Book book = allList.get(position);
            initTimeText(book, downTime);
            // The tag image shows only when the book has no latest chapter.
            if (!TextUtils.isEmpty(book.getLatest_chapter())) {
                tagTuijian.setVisibility(View.GONE);
            } else {
                tagTuijian.setVisibility(View.VISIBLE);
            }
            if (book.isLoacl()) {//本地图书
                checkboxManager.setVisibility(View.GONE);
                tvBookName.setText(book.getTitle());
                // Local covers come from ACache under "coverBitmap_" plus the article id. Files
                // ending in "epub" or "EPUB" take this branch even when no bitmap is cached.
                if (book.getLocalFile().getAbsolutePath().endsWith("epub") || book.getLocalFile().getAbsolutePath().endsWith("EPUB") || ACache.get(context).getAsBitmap("coverBitmap_" + book.getArticleid()) != null) {
                    ivBookPhoto.setImageBitmap(ACache.get(context).getAsBitmap("coverBitmap_" + book.getArticleid()));
                } else {
                    ivBookPhoto.setImageResource(R.mipmap.wifibg_small);
                }
            } else {
                PicassoUtil.setPiscassoLoadImage(context, book.getImagefname(), R.mipmap.zw_icon, ivBookPhoto);
            }
            // Applies to both local and remote books, so the local branch's setText is repeated
            // here.
            tvBookName.setText(book.getTitle());
            rlBookPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bookShelfGridViewListener != null) {
                        bookShelfGridViewListener.onItemClick(book, view);
                    }
                }
            });
            rlBookPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (bookShelfGridViewListener != null) {
                        bookShelfGridViewListener.onItemLongClick(book, view);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }

        private void initTimeText(Book book, SingLeLineZoomTextView downTime) {
            TextViewTimeCountUtil tc = leftTimeMap.get(downTime);
            if (tc != null) {
                tc.cancel();
            }
            // A non-zero AppBean.time, when set, is used directly as the countdown length.
            // Otherwise the expiration time is multiplied by 1000, so an expiration of 90 gives a
            // 90000 countdown ticking every 1000.
            if (book.getExpiration_time() != 0) {
                downTime.setVisibility(View.VISIBLE);
                if (AppBean.time != 0) {
                    final TextViewTimeCountUtil tcu = new TextViewTimeCountUtil(AppBean.time, 1000, downTime, "shujia");
                    tcu.start();
                    // A non-positive length starts the timer and cancels it at once, but it is
                    // still recorded so that the next bind cancels it.
                    if (AppBean.time <= 0) {
                        tcu.cancel();
                    }
                    leftTimeMap.put(downTime, tcu);
                } else {
                    final TextViewTimeCountUtil tcu = new TextViewTimeCountUtil(book.getExpiration_time() * 1000, 1000, downTime, "shujia");
                    tcu.start();
                    if (book.getExpiration_time() <= 0) {
                        tcu.cancel();
                    }
                    leftTimeMap.put(downTime, tcu);
                }

            } else if (!TextUtils.isEmpty(book.getUpdateStatueArticleids())) {
                downTime.setVisibility(View.VISIBLE);
                downTime.setText(book.getUpdateStatueArticleids());
            } else {
                downTime.setVisibility(View.GONE);
            }
        }
    }

    class BookShlefGridTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.choice_title_tv)
        TextView choiceTitleTv;
        @BindView(R.id.more_tv)
        TextView moreTv;
        @BindView(R.id.viewTitleBg)
        View viewTitleBg;
        private View inflate;

        public BookShlefGridTitleViewHolder(View inflate) {
            super(inflate);
            this.inflate = inflate;
            ButterKnife.bind(this, inflate);
        }

        public void setData(int position) {


            // Only position 0 gets the "系统推荐" heading and a visible "more" link, and only when
            // group 0 exists and is non-empty. Every other title row gets the other heading and
            // the background view.
            if (listMap != null && listMap.get(0) != null && listMap.get(0).size() > 0 && position == 0) {
                choiceTitleTv.setText("系统推荐");
                moreTv.setVisibility(View.VISIBLE);
                viewTitleBg.setVisibility(View.GONE);
            } else {
                choiceTitleTv.setText("我的书架");
                moreTv.setVisibility(View.GONE);
                viewTitleBg.setVisibility(View.VISIBLE);
            }
            // This replaces the listener installed at bind time, so clicks on the "more" link go
            // to onExchangeClick.
            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookShelfGridViewListener.onExchangeClick();
                }
            });
        }

        @OnClick(R.id.more_tv)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.more_tv:
                    break;
            }
        }
    }

}
