/*
 * Feeds a RecyclerView bookshelf list that mixes section headers with book rows. bounData flattens
 * a map of book groups into allList, caches the map and stores each book in a BookTable before
 * refreshing. getItemViewType then works out from the group sizes which positions are headers, and
 * onBindViewHolder hands each position to the matching holder's setData. A book row shows either a
 * local file or an online book; an online row may run a countdown, tracked per text view in
 * leftTimeMap so a recycled row can stop it. Clicks go to a BookShelfSelfView listener that must
 * be set through setBookShelfSelfView.
 */
package com.zaldevex.literature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldevex.literature.R;
import com.zaldevex.literature.uiview.SingLeLineZoomTextView;
import com.zaldevex.literature.util.TextViewTimeCountUtil;
import com.zaldevex.reader.view.base.AppBean;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.db.BookTable;
import com.zaldevex.reader.view.manager.SettingManager;
import com.zaldevex.reader.view.util.ACache;
import com.zaldevex.reader.view.util.PicassoUtil;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("WrongConstant")
public class BookShlefSelfAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType; TITLE is also the answer for every position
     * while no groups are bound.
     */
    public static final int TITLE = 99;
    private Context mContext;
    private BookShelfSelfView bookShelfSelf;
    public static final int CONTENT = 100;
    /**
     * Groups as last passed to bounData; getItemViewType reads the sizes of keys 0 and 1.
     */
    private Map<Integer, List<Book>> listMap;
    /**
     * Flattened books indexed by adapter position; its size is the item count, header positions
     * included.
     */
    public List<Book> allList = new ArrayList<>();
    /**
     * Holds at most one countdown per row text view; a new timer replaces the entry, and an
     * existing one is cancelled when the row is bound again.
     */
    private Map<TextView, TextViewTimeCountUtil> leftTimeMap = new HashMap<>();

    public BookShlefSelfAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TITLE) {
            viewHolder = new BookShlefSelfTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fragment_shelf_title, null));
        } else {
            viewHolder = new BookShelfSelfViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bookself_recycle_item, null));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TITLE) {
            ((BookShlefSelfTitleViewHolder) holder).setData(position);
        } else {
            ((BookShelfSelfViewHolder) holder).setData(position);
        }
    }

    class BookShlefSelfTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choice_title_tv)
        TextView choiceTitleTv;
        @BindView(R.id.more_tv)
        TextView moreTv;
        @BindView(R.id.viewTitleBg)
        View viewTitleBg;

        public BookShlefSelfTitleViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        /**
         * The header at position 0 is titled 系统推荐 (system recommendations) and shows the more
         * link; every other header is titled 我的书架 (my bookshelf) and shows the background strip
         * instead.
         */
        public void setData(int position) {
            if (position == 0) {
                choiceTitleTv.setText("系统推荐");
                moreTv.setVisibility(View.VISIBLE);
                viewTitleBg.setVisibility(View.GONE);
            } else {
                choiceTitleTv.setText("我的书架");
                moreTv.setVisibility(View.GONE);
                viewTitleBg.setVisibility(View.VISIBLE);
            }
            // The listener is reinstalled on every bind and calls bookShelfSelf, so
            // setBookShelfSelfView must have run before the first click.
            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookShelfSelf.onExchangeClick();
                }
            });
        }
    }

    class BookShelfSelfViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.best_choice_book_iv)
        ImageView bestChoiceBookIv;
        @BindView(R.id.tag_tuijian)
        ImageView tagTuijian;
        @BindView(R.id.listView_singlineTextView)
        SingLeLineZoomTextView listViewSinglineTextView;
        @BindView(R.id.local_book_name)
        TextView localBookName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.choice_status_tv)
        ImageView choiceStatusTv;
        @BindView(R.id.tv_title_liner)
        LinearLayout tvTitleLiner;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.un_read_chapter)
        TextView unReadChapter;
        @BindView(R.id.has_read_chapter)
        TextView hasReadChapter;
        @BindView(R.id.last_chapter)
        TextView lastChapter;
        @BindView(R.id.item)
        LinearLayout item;

        public BookShelfSelfViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        public void setData(int position) {
            Book book = allList.get(position);
            // A recycled row may still be counting for its previous book: that timer stops here.
            TextViewTimeCountUtil tc = leftTimeMap.get(listViewSinglineTextView);
            if (tc != null) {
                tc.cancel();
            }
            // A book with no latest chapter gets the tag image in either branch, local or online.
            if (TextUtils.isEmpty(book.getLatest_chapter())) {
                tagTuijian.setVisibility(View.VISIBLE);
            } else {
                tagTuijian.setVisibility(View.GONE);
            }
            if (book.isLoacl()) {//本地
                tvContent.setText("");
                lastChapter.setText("");
                choiceStatusTv.setVisibility(View.GONE);
                // What an online book set on a recycled row: its countdown, hidden unread line and
                // listeners.
                listViewSinglineTextView.setVisibility(View.GONE);
                unReadChapter.setVisibility(View.VISIBLE);
                item.setOnClickListener(null);
                item.setOnLongClickListener(null);
                // Only paths ending in epub or EPUB can have a cached cover; other local files
                // always get the placeholder with the title drawn as text.
                if (book.getLocalFile().getAbsolutePath().endsWith("epub") || book.getLocalFile().getAbsolutePath().endsWith("EPUB")) {
                    localBookName.setText(book.getTitle());
                    // The cover is looked up by article id. When it is found, the title text is
                    // blanked so only the cover shows; when it is not, the placeholder loads from
                    // an empty path with the title over it.
                    Bitmap coverBitmap = ACache.get(mContext).getAsBitmap("bookShelfSelfcoverBitmap_" + book.getArticleid());
                    if (coverBitmap != null) {
                        bestChoiceBookIv.setImageBitmap(coverBitmap);
                        localBookName.setText("");
                    } else {
                        PicassoUtil.setPiscassoLoadImage(mContext, "", R.mipmap.wifibg_small, bestChoiceBookIv);
                    }
                } else {
                    PicassoUtil.setPiscassoLoadImage(mContext, "", R.mipmap.wifibg_small, bestChoiceBookIv);
                    localBookName.setText(book.getTitle());
                }
                tvTitle.setText(book.getTitle());
                // Progress for a local book comes from SettingManager as one underscore-joined
                // string; a null value shows the not-yet-started text.
                String unReadEpub = SettingManager.getInstance().getUnReadEpub("" + book.getArticleid());
                if (unReadEpub == null) {
                    unReadChapter.setText("还未开始阅读");
                    hasReadChapter.setText("");
                } else {
                    String[] split = unReadEpub.split("_");
                    if (split == null || split.length == 0) {
                        unReadChapter.setText("还未开始阅读");
                        hasReadChapter.setText("");
                    } else {
                        // The first field is the unread count and the third is the read-to mark,
                        // so 12_a_Chapter 3 shows 12章节未读 and 已读 至Chapter 3.
                        unReadChapter.setText(split[0] + "章节未读");
                        hasReadChapter.setText("已读 至" + split[2]);
                    }
                }
            } else {
                // A nonzero expiration_time starts a countdown on the single-line view, and a
                // nonzero AppBean.time takes precedence over the book's own value for every timed
                // row.
                if (book.getExpiration_time() != 0) {
                    if (AppBean.time != 0) {
                        TextViewTimeCountUtil tcu = new TextViewTimeCountUtil(AppBean.time, 1000, listViewSinglineTextView, "shujia");
                        tcu.start();
                        leftTimeMap.put(listViewSinglineTextView, tcu);
                    } else {
                        // expiration_time is multiplied by 1000L in long arithmetic, so 3600
                        // becomes 3,600,000 without int overflow.
                        TextViewTimeCountUtil tcu = new TextViewTimeCountUtil(book.getExpiration_time() * 1000L, 1000, listViewSinglineTextView, "shujia");
                        tcu.start();
                        leftTimeMap.put(listViewSinglineTextView, tcu);
                    }
                    listViewSinglineTextView.setVisibility(View.VISIBLE);
                } else {
                    // Without a countdown, the line shows the book's update text, or is hidden
                    // when that text is empty.
                    if (!TextUtils.isEmpty(book.getUpdateStatueArticleids())) {
                        listViewSinglineTextView.setVisibility(View.VISIBLE);
                        listViewSinglineTextView.setText(book.getUpdateStatueArticleids());
                    } else {
                        listViewSinglineTextView.setVisibility(View.GONE);
                    }
                }
                // Online covers load from the book's image name and use a different placeholder
                // from local books.
                PicassoUtil.setPiscassoLoadImage(mContext, book.getImagefname(), R.mipmap.zw_icon, bestChoiceBookIv);
                tvTitle.setText(book.getTitle());
                tvContent.setText(book.getAuthor());
                if (!TextUtils.isEmpty(book.getUnread_chapter())) {
                    unReadChapter.setVisibility(View.VISIBLE);
                    unReadChapter.setText(book.getUnread_chapter() + "章未读");
                } else {
                    unReadChapter.setVisibility(View.GONE);
                }
                hasReadChapter.setText("已读 至" + book.getPagenum() + "章");
                lastChapter.setText("最新章节：" + book.getLatest_chapter());
                choiceStatusTv.setVisibility(View.VISIBLE);
                // "0" selects one status icon; any other value, null included, selects the other.
                if ("0".equals(book.getFinishflag())) {
                    choiceStatusTv.setImageResource(R.mipmap.lzz_icon);
                } else {
                    choiceStatusTv.setImageResource(R.mipmap.ywj_icon);
                }

                // Both listeners capture this bind's book, so a click reports the book shown at
                // bind time; the long click returns true to consume the gesture.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bookShelfSelf.onItemClick(book, v);
                    }
                });
                item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        bookShelfSelf.onItemLongClick(book, v);
                        return true;
                    }
                });
            }
        }
    }

    public void setBookShelfSelfView(BookShelfSelfView bookShelfSelf) {
        this.bookShelfSelf = bookShelfSelf;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header. Position n, where n is the size of group 0, is a second
        // header only while group 1 is non-empty; every other position is a book row. With groups
        // of 4 and 6, positions 0 and 4 are headers, so allList[0] and allList[4] are not bound as
        // books.
        return listMap != null && listMap.size() > 0 ? (position != 0 && (position != listMap.get(0).size() || listMap.get(1).size() <= 0) ? CONTENT : TITLE) : TITLE;
    }

    public interface BookShelfSelfView {
        public void onItemClick(Book book, View v);

        public void onItemLongClick(Book book, View v);

        public void onExchangeClick();
    }

    /**
     * Only a non-null, non-empty map replaces allList, is written to shared preferences under
     * BOOKSHELFCACHE and is stored in bookTable. Otherwise only the field changes, and the list
     * keeps its old books without a refresh.
     */
    public void bounData(Map<Integer, List<Book>> listMap, BookTable bookTable) {
        this.listMap = listMap;
        if (listMap != null && listMap.size() > 0) {
            allList.clear();
            SharedPreferencesUtil.getInstance().putObject("BOOKSHELFCACHE", listMap);
            // Group 0 is inserted at the front whatever the map's iteration order, and every other
            // group is appended in that order.
            for (Map.Entry<Integer, List<Book>> map : listMap.entrySet()) {
                if (map.getKey() == 0) {
                    allList.addAll(0, map.getValue());
                } else {
                    allList.addAll(map.getValue());
                }
            }
            // Each flattened book goes through insertBookFromShelf before the list is redrawn.
            for (int i = 0; i < allList.size(); i++) {
                bookTable.insertBookFromShelf(allList.get(i));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }
}
