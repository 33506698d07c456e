/*
 * Fills a ListView-style list of recommended books, one row per Book in the caller's list. getView
 * reuses a recycled row through a ViewHolder kept in its tag, then sets the text, the cover image,
 * the monthly icon, the status icon and up to three keyword tags. updateUi rebuilds the tag views
 * on every bind, so recycled rows never show another book's tags.
 */
package com.zaldevex.literature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.intel.RecycleItemClickListener;
import com.zaldevex.literature.uiview.FlowLayout;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.PicassoUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：精品推荐内容界面适配器
 */
public class PackRecycleViewAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list. Count and rows then read
     * that list directly, and it must not be null.
     */
    private List<Book> bookList = new ArrayList<>();

    private Context context;
    private LayoutInflater mInflater;

    public PackRecycleViewAdapter(Context context, List<Book> bookList) {
        this.context = context;
        this.bookList = bookList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bookList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        TextView choice_vip_tv;
        TextView tv_title; // 书名
        TextView tv_content; // 内容
        TextView tv_author; // 作者
        ImageView best_choice_book_iv;
        FlowLayout flowLayout;
        ImageView statusImage;
        View mViewLine;
        View mLine;
        RecycleItemClickListener itemClickListener;
        ImageView baoyue;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // position must lie below getCount, since it indexes bookList directly.
        final Book book = bookList.get(position);
        final ViewHolder viewHolder;
        // A new row is inflated and its views are found once. A recycled row gets its holder back
        // from the tag, so every field below must be reset on each bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bestchoice_recycle_item, null);
            viewHolder = new ViewHolder();
            viewHolder.best_choice_book_iv = (ImageView) convertView.findViewById(R.id.best_choice_book_iv);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            // Views are mapped by id as written: the description goes to the view with id
            // tv_author, and the author goes to user_name_tv.
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_author);
            viewHolder.tv_author = (TextView) convertView.findViewById(R.id.user_name_tv);//作者
            viewHolder.choice_vip_tv = (TextView) convertView.findViewById(R.id.choice_vip_tv);
            viewHolder.flowLayout = (FlowLayout) convertView.findViewById(R.id.fl);
            viewHolder.statusImage = (ImageView) convertView.findViewById(R.id.choice_status_tv);
            viewHolder.mViewLine = convertView.findViewById(R.id.line_tv);

            viewHolder.baoyue=(ImageView) convertView.findViewById(R.id.baoyue_icon);
            viewHolder.mLine=convertView.findViewById(R.id.line_v);
            // The tag keeps the holder with the row, so later calls with this convertView skip the
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // bookMark must not be null, since equals is called on it. A value of "1" hides the
        // monthly icon; any other shows it again on a recycled row.
        if (book.getBookMark().equals("1")){
            viewHolder.baoyue.setVisibility(View.GONE);
        } else {
            viewHolder.baoyue.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_author.setText(book.getAuthor());
        viewHolder.tv_content.setText(book.getDescription());
        viewHolder.tv_title.setText(book.getTitle());
        // zw_icon shows while the cover loads and also when loading fails. The callback then adds
        // a further attempt after a failure.
        Picasso.with(context).load(book.getImagefname()).placeholder(R.mipmap.zw_icon).error(R.mipmap.zw_icon).into(viewHolder.best_choice_book_iv,new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() { //错误监听
                // On failure the same image URL is handed to PicassoUtil.loadErrorReload for the
                // same ImageView.
                PicassoUtil.loadErrorReload(context,viewHolder.best_choice_book_iv,book.getImagefname(),4);
            }
        });
        //标签赋值
        updateUi(book.getKeyword(), viewHolder);

        // The divider and the status icon are hidden on every row. The icon still gets its serial
        // or finished image, so showing it needs only a visibility change.
        viewHolder.mViewLine.setVisibility(View.GONE);//隐藏分界线
        viewHolder.statusImage.setVisibility(View.GONE); // 隐藏的完结标签
        // A finish flag of "0" means serialising. Any other value, including null, selects the
        // finished icon.
        if ("0".equals(book.getFinishflag())) { //连载中
            viewHolder.statusImage.setImageResource(R.mipmap.lzz_icon);
        } else { // 已完结
            viewHolder.statusImage.setImageResource(R.mipmap.ywj_icon);

        }
        return convertView;
    }

    /**
     * 赋值底部标签的赋值
     */
    private void updateUi(List<String> keyword, ViewHolder itemViewHolder) {
        // Old tags are removed before the empty check, so a recycled row with no keywords ends up
        // with no tags at all.
        itemViewHolder.flowLayout.removeAllViews();
        //判空
        if (keyword == null || keyword.size() == 0) return;
        int len = keyword.size();
        // At most the first three keywords become tags, so a list of 5 shows only entries 0 to 2.
        if (len > 3) {
            len = 3;
        }
        for (int i = 0; i < len; i++) {
            String data = keyword.get(i);
            final TextView tv = new TextView(context);
            tv.setText(data);
            tv.setTextSize(10);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            // The margins are set on the same params object already attached to tv, so they still
            // take effect at the next layout. Margins and padding are in pixels, and the text size
            // of 10 is in sp.
            lp.setMargins(8, 0, 8, 0);
            tv.setPadding(10, 0, 10, 0);
            tv.setTextColor(Color.parseColor("#95C1e3"));
            tv.setBackgroundResource(R.drawable.carfull_choice);
            itemViewHolder.flowLayout.addView(tv);
        }
    }
}
