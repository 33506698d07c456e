/*
 * Fills a bookshelf grid from adapterMyBook, one book_self_gridview_item cell per position.
 * getView reuses a cell through the ViewHolder stored in its tag and passes it to ContentHolder.
 * ContentHolder resets the header, cover, badge, status line and checkbox from the Book at that
 * position. Countdowns are kept in leftTimeMap, keyed by each cell's status view, so a reused
 * cell's old countdown is cancelled before a new one starts. In selection mode a click flips the
 * Book's check flag, reports the number of checked books to the CheckListener and redraws the
 * grid.
 */
package com.zaldevex.literature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.intel.CheckListener;
import com.zaldevex.literature.uiview.SingLeLineZoomTextView;
import com.zaldevex.literature.util.TextViewTimeCountUtil;
import com.zaldevex.reader.view.base.AppBean;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.ACache;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Count, items and view types all come from adapterMyBook, so after changing that list the caller
 * must call notifyDataSetChanged to keep the grid in step.
 */
public class GridViewAdapter extends BaseAdapter {
    private List<Book> list;
    private LayoutInflater mInflater;
    private Context context;
    private boolean isShowCheckBox = false;
    private CheckListener checkListener;
    private List<Book> adapterMyBook;
    /**
     * One countdown per status view. Cells are reused, so keying by the view rather than the
     * position lets a rebind find the countdown still writing into that view and stop it.
     */
    private Map<TextView, TextViewTimeCountUtil> leftTimeMap = new HashMap<>();//避免复用使用数量不对
    /**
     * Keeps references to the given lists rather than copies. The inflater is made once from the
     * context and used for every new cell.
     */
    public GridViewAdapter(List<Book> list, List<Book> adapterMyBook, Context context) {
        this.list = list;
        this.context = context;
        this.adapterMyBook = adapterMyBook;
        mInflater = LayoutInflater.from(context);
    }



    /**
     * The flag is only stored. The change shows once the grid rebinds its cells, for example after
     * notifyDataSetChanged.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }

    /**
     * May stay null; the click handler then skips counting.
     */
    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }


    @Override
    public int getCount() {
        return adapterMyBook.size();
    }

    @Override
    public Object getItem(int i) {
        return adapterMyBook.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    /**
     * BaseAdapter requires a value below getViewTypeCount, so each Book's grid type must lie in
     * 0..2.
     */
    @Override
    public int getItemViewType(int position) {
        return adapterMyBook.get(position).getGridViewType();
    }
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        getItemViewType(i);
        final ViewHolder viewHolder;
        // A null view means a new cell. It is inflated, its child views are looked up once, and
        // they are stored in the tag so a reused cell skips the lookups.
        if (view == null) {
            view = mInflater.inflate(R.layout.book_self_gridview_item, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.iv_book_photo);
            viewHolder.baoyue = view.findViewById(R.id.baoyue_icon);
            viewHolder.tvName = view.findViewById(R.id.tv_book_name);
            viewHolder.checkBox = view.findViewById(R.id.checkbox_manager);
            viewHolder.view_dark = view.findViewById(R.id.view_dark);
            viewHolder.downTime = view.findViewById(R.id.singlineTextView);
            viewHolder.local_book_name = view.findViewById(R.id.local_book_name);
            viewHolder.tag_tuijian = view.findViewById(R.id.tag_tuijian);
            viewHolder.linearLayout = view.findViewById(R.id.ll);
            viewHolder.headTitle = view.findViewById(R.id.fragment_adapter_bookshelf_title_tv);
            viewHolder.rl = view.findViewById(R.id.rl);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Every part of the cell is set on each bind, because a reused cell still shows the
        // previous book's state.
        ContentHolder(i, viewHolder);
        return view;
    }

    /**
     * Later steps override earlier ones. The selection block near the end decides the checkbox's
     * final visibility, and the local name label is hidden again right after the local branch
     * shows it.
     */
    @SuppressLint("WrongConstant")
    private void ContentHolder(int pos, final ViewHolder viewHolder) {
        final Book book = adapterMyBook.get(pos);
        // Position 0 shows the shelf title. For 1 and 2, INVISIBLE keeps the header's space so
        // those cells line up with cell 0. Later positions drop the header with GONE.
        if (pos==0){
           viewHolder.headTitle.setText("我的书架");
            viewHolder.linearLayout.setVisibility(View.VISIBLE);
        }else if(pos==1||pos==2){
            viewHolder.linearLayout.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.linearLayout.setVisibility(View.GONE);
        }
        //避免复用当前使用的数量不对
        TextViewTimeCountUtil tc = leftTimeMap.get(viewHolder.downTime);
        // Stops the countdown left by the book this cell showed before; otherwise two countdowns
        // could write into the same view.
        if (tc != null) {
            tc.cancel();
        }
        // The badge starts hidden so a reused cell does not keep the last book's badge; the
        // branches below turn it back on.
        viewHolder.tag_tuijian.setVisibility(View.GONE);
        if (book.getBookMark()!=null&&book.getBookMark().equals("1")){//判断是否是包月
            viewHolder.baoyue.setVisibility(View.GONE);//隐藏包月标签
            viewHolder.tag_tuijian.setVisibility(View.GONE);//隐藏包月标签
        }
        //是否是本地书籍
        if (book.isLoacl()) {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.local_book_name.setVisibility(View.VISIBLE);
            viewHolder.local_book_name.setText(book.getTitle());
            viewHolder.tvName.setText(book.getTitle());
            // Only a path ending in exactly epub or EPUB counts here. A suffix such as Epub takes
            // the default cover branch.
            if (book.getLocalFile().getAbsolutePath().endsWith("epub") || book.getLocalFile().getAbsolutePath().endsWith("EPUB")) {
                // The cover is looked up under coverBitmap_ plus the article id, e.g.
                // coverBitmap_42 for id 42. When found, the overlay name text is cleared.
                Bitmap coverBitmap = ACache.get(context).getAsBitmap("coverBitmap_" + book.getArticleid());
                if (coverBitmap == null) {
                    Picasso.with(context)
                            .load(R.mipmap.wifibg_small)
                            .placeholder(R.mipmap.wifibg_small)
                            .error(R.mipmap.wifibg_small)
                            .into(viewHolder.imageView);
                } else {
                    viewHolder.imageView.setImageBitmap(coverBitmap);
                    viewHolder.local_book_name.setText("");
                }
            }else {
                Picasso.with(context)
                        .load(R.mipmap.wifibg_small)
                        .placeholder(R.mipmap.wifibg_small)
                        .error(R.mipmap.wifibg_small)
                        .into(viewHolder.imageView);
            }
        }
        viewHolder.local_book_name.setVisibility(View.GONE);
        // A non-zero expiration time starts a countdown that ticks every 1000 ms into downTime.
        if (book.getExpiration_time() != 0) {
            // A non-zero shared AppBean.time takes priority and is passed as is. The book's own
            // value is first multiplied by 1000L, e.g. 90 becomes 90000, and the L makes the
            // product a long.
            if (AppBean.time != 0) {
                TextViewTimeCountUtil tc2 = new TextViewTimeCountUtil(AppBean.time, 1000, viewHolder.downTime);
                tc2.start();
                // A length of zero or less is cancelled right after start. It is still stored, so
                // the next rebind finds and cancels it again.
                if (AppBean.time <= 0) {
                    tc2.cancel();
                }

                leftTimeMap.put(viewHolder.downTime, tc2);

            } else {

                TextViewTimeCountUtil tc2 = new TextViewTimeCountUtil(adapterMyBook.get(pos).getExpiration_time() * 1000L, 1000, viewHolder.downTime);
                tc2.start();
                if (adapterMyBook.get(pos).getExpiration_time() <= 0) {
                    tc2.cancel();
                }
                leftTimeMap.put(viewHolder.downTime, tc2);
            }

            // The time_free badge shows only when the bookmark is "0".
            if ("0".equals(book.getBookMark())) {//限免
                viewHolder.tag_tuijian.setVisibility(View.VISIBLE);
                viewHolder.tag_tuijian.setImageResource(R.mipmap.time_free);
            }
        } else {//不是限免
            // With no expiration, the recommend badge needs both bookmark "0" and an empty latest
            // chapter; a book with a latest chapter keeps the badge hidden.
            if(TextUtils.isEmpty(book.getLatest_chapter())){
                if ("0".equals(book.getBookMark())) {
                    viewHolder.tag_tuijian.setVisibility(View.VISIBLE);
                    viewHolder.tag_tuijian.setImageResource(R.mipmap.tag_tuijian);
                }
            } else {
                viewHolder.tag_tuijian.setVisibility(View.GONE);
            }
        }
        // The status view shows the countdown for a limited-time book. Otherwise it shows any
        // non-empty update text. With neither, it is hidden.
        if (adapterMyBook.get(pos).getExpiration_time() != 0) {
            viewHolder.downTime.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(adapterMyBook.get(pos).getUpdateStatueArticleids())) {
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.downTime.setVisibility(View.VISIBLE);
                viewHolder.downTime.setText(adapterMyBook.get(pos).getUpdateStatueArticleids());
            } else {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.downTime.setVisibility(View.GONE);
            }

        }
        // Selection mode shows the checkbox for every book, local ones included, and mirrors the
        // check flag with the dark overlay. Outside that mode, both are hidden.
        if (isShowCheckBox) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            if (book.isCheck()) {
                viewHolder.checkBox.setChecked(true);
                viewHolder.view_dark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setChecked(false);
                viewHolder.view_dark.setVisibility(View.GONE);
            }
            // A new listener is set on each bind, so it acts on the book now in this cell, not on
            // the one bound before reuse.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (book.isCheck()) {
                        book.setCheck(false);
                        viewHolder.view_dark.setVisibility(View.GONE);
                    } else {
                        book.setCheck(true);
                        viewHolder.view_dark.setVisibility(View.VISIBLE);
                    }
                    if (checkListener != null) {
                        // Counts across the whole list, not only visible cells. For example, with
                        // three books already checked, checking a fourth reports 4.
                        int checkCount = 0;
                        for (Book check : adapterMyBook) {
                            if (check.isCheck()) {
                                checkCount++;
                            }
                        }
                        checkListener.checkChanged(checkCount);
                    }
                    // Redraws every cell so each shows its current check flag.
                    notifyDataSetChanged();
                }
            });
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.view_dark.setVisibility(View.GONE);
        }
        // With an empty name, an online book shows the placeholder; a local one keeps the cover
        // set above.
        if (TextUtils.isEmpty(book.getImagefname()) && !book.isLoacl()) {
            viewHolder.imageView.setImageResource(R.mipmap.zw_icon);
        } else if (!TextUtils.isEmpty(book.getImagefname())) {
            // zw_icon shows while loading and after a failure. A failure hands the URL to
            // loadErrorReload with four retries left.
            Picasso.with(context)
                    .load(book.getImagefname()).placeholder(R.mipmap.zw_icon).error(R.mipmap.zw_icon)
                    .into(viewHolder.imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            loadErrorReload(viewHolder.imageView, book.getImagefname(), 4);
                        }
                    });
        }
        // The title is set for every book, local or online.
        viewHolder.tvName.setText(book.getTitle());
    }

    //封面加载失败后重试，最多重试totalCount次
    private void loadErrorReload(final ImageView imageView, final String url, int totalCount) {
        // Each failure calls back with one less. A start of 4 makes retries that pass on 3, 2, 1
        // and 0, and the call with 0 stops, so there are four retries.
        if (totalCount != 0) {
            Log.i("devlog", "loadErrorReload:");
            totalCount--;
            final int finalTotalCount = totalCount;
            // noPlaceholder leaves the earlier error image showing while retrying. No error image
            // is set, so a final failure leaves whatever the view already shows.
            Picasso.with(context)
                    .load(url)
                    .noPlaceholder()
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            loadErrorReload(imageView, url, finalTotalCount);
                        }
                    });
        }
    }

    /**
     * Child views of one cell, found once at inflation and kept in the cell's tag so rebinding
     * skips findViewById.
     */
    class ViewHolder {
        public ImageView   imageView,tag_tuijian, baoyue;
        public TextView tvName;//书名
       public CheckBox checkBox;
        public View view_dark;//选中黑色view
        public SingLeLineZoomTextView downTime;//书籍更新状态
        private LinearLayout linearLayout;//布局
        private RelativeLayout rl;//布局
        private TextView  headTitle;//标题
        public TextView local_book_name;

    }
}
