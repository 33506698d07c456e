/*
 * Fills the upper part of a book detail screen: cover, title, counts, author, description,
 * comments and a reward popup. It depends on its host being BookDetailActivity, which it reads for
 * the book id and cover bitmap and to which it hands the title, author, cover file name and
 * bookmark. onCreateView only inflates; onActivityCreated, which runs after it, builds the
 * presenter and comment adapter, binds the views and requests the comments. BookDetailPresenter
 * answers through the IBookDetailView callbacks, which fill the views, grow the comment list and
 * show errors as toasts. Taps on the reward area open the reward popup, and the footer link opens
 * the full comment list.
 */
package com.zaldevex.literature.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.activity.AllCommentActivity;
import com.zaldevex.literature.activity.BookDetailActivity;
import com.zaldevex.literature.adapter.CommentDetailLvAdapter;
import com.zaldevex.literature.bean.Comment;
import com.zaldevex.literature.listener.IBookDetailView;
import com.zaldevex.literature.presenter.BookDetailPresenter;
import com.zaldevex.literature.util.ToastUtil;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.dialog.DialogRewardView;
import com.zaldevex.reader.view.util.ACache;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DetailTopFramment extends Fragment implements IBookDetailView, View.OnClickListener {

    private View view;
    private ToastUtil toastUtil;
    private BookDetailPresenter presenter;
    /**
     * Given to CommentDetailLvAdapter when it is created, and getComment appends to it.
     */
    private List<Comment> commentList = new ArrayList<>();
    private TextView tv_title;
    private TextView tv_author;
    private ImageView best_choice_book_iv;
    private TextView detail_remommand_num, read_num_detail, detail_class, detail_total_char;
    private TextView no_comment_now;
    private ExpandableTextView expandableTextView;
    private ListView comment_recyview;
    private CommentDetailLvAdapter commentDetailLvAdapter;
    private BookDetailActivity bookDetailActivity;
    private DialogRewardView dialogRewardView;
    private RelativeLayout reward_rl;
    private LinearLayout ll_root;
    private TextView comment_total_tv;
    private ImageView bg_title_blur;
    private TextView chapter_detail;
    private TextView choice_vip_tv;
    /**
     * The "look all comments" footer, inflated once in initView and only attached to the list in
     * getComment.
     */
    private View commentFootView;


    public static DetailTopFramment newInstance() {
        DetailTopFramment fragment = new DetailTopFramment();

        return fragment;
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This fragment can only be hosted by BookDetailActivity; under any other activity this
        // cast throws.
        bookDetailActivity = (BookDetailActivity) getActivity();
        presenter = new BookDetailPresenter(this);
        toastUtil = new ToastUtil();
        // The ListView is looked up before the adapter is built because the adapter's constructor
        // takes it.
        comment_recyview = (ListView) view.findViewById(R.id.comment_recyview);
        commentDetailLvAdapter = new CommentDetailLvAdapter(commentList, getContext(), comment_recyview);
        initView();
        // Views are bound before the request starts, so any callback finds its targets set.
        getData();
    }

    private void getData() {
        // A book id of 0 skips the comment request; otherwise the id is sent as text, e.g. 1024
        // becomes "1024".
        if (bookDetailActivity.getBookId() != 0) {
            presenter.getComment(bookDetailActivity.getBookId() + "");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_top_framment, container, false);
        return view;
    }

    private void initView() {
        best_choice_book_iv = (ImageView) view.findViewById(R.id.best_choice_book_iv);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        choice_vip_tv = (TextView) view.findViewById(R.id.choice_vip_tv);
        tv_author = (TextView) view.findViewById(R.id.tv_author);
        read_num_detail = (TextView) view.findViewById(R.id.read_num_detail);
        detail_class = (TextView) view.findViewById(R.id.detail_class);
        detail_remommand_num = (TextView) view.findViewById(R.id.detail_remommand_num);
        detail_total_char = (TextView) view.findViewById(R.id.detail_total_char);
        no_comment_now = (TextView) view.findViewById(R.id.no_comment_now);
        expandableTextView = (ExpandableTextView) view.findViewById(R.id.introduction_brief_ext);
        comment_recyview = (ListView) view.findViewById(R.id.comment_recyview);
        comment_recyview.setAdapter(commentDetailLvAdapter);
        dialogRewardView = new DialogRewardView(getActivity());
        // The reward dialog gets the book id the host holds at this moment, as a string.
        dialogRewardView.setRewardData("" + bookDetailActivity.getBookId());
        reward_rl = (RelativeLayout) view.findViewById(R.id.reward_rl);
        reward_rl.setOnClickListener(this);
        ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        comment_total_tv = (TextView) view.findViewById(R.id.comment_total_tv);
        // Kept detached here; getComment adds it to the list only when there are comments to show.
        commentFootView = getActivity().getLayoutInflater().inflate(R.layout.comment_footview, null);
        bg_title_blur = (ImageView) view.findViewById(R.id.bg_title_blur);
        if (bookDetailActivity.getBitmap() != null) {
        }
        chapter_detail = (TextView) view.findViewById(R.id.chapter_detail);
        TextView tv_all_comment = (TextView) commentFootView.findViewById(R.id.look_all_comment);

        // The footer link and the reward area both use this fragment as click listener, and
        // onClick tells them apart by view id.
        tv_all_comment.setOnClickListener(this);
    }

    /**
     * Sets a ListView's height so every row shows at once, by measuring each row the adapter
     * supplies and adding the dividers between them; without an adapter it returns and leaves the
     * list unchanged.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh with no view to reuse, only so that it can be measured.
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is UNSPECIFIED mode with size 0, so each row reports its natural size on
            // both axes.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With 3 rows of 120 px and a 2 px divider, the height is 360 + 2 × (3 − 1) = 364;
        // getComment calls this only after adding comments, so the count is at least 1.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void netError(String msg) {
        toastUtil.showTextToast(msg, getActivity());
    }

    @Override
    public void failure(String msg) {
        toastUtil.showTextToast(msg, getActivity());
    }

    @Override
    public void getDetailBook(Book book) {
        // Picasso loads the cover from the image path in the background and sets it on the view
        // when it arrives.
        Picasso.with(getActivity()).load(book.getImagefname()).into(best_choice_book_iv);
        tv_title.setText(book.getTitle());
        // Appending "" turns the value into text for setText.
        read_num_detail.setText(book.getTotalviews() + "");
        detail_class.setText(book.getSortTitle());
        detail_remommand_num.setText("推荐数:" + book.getVoters());
        detail_total_char.setText("总字数:" + book.getWordtotal());
        tv_author.setText("作者:" + book.getAuthor());
        expandableTextView.setText(book.getDescription());
        // Copies the cover file name, bookmark, title and author onto the host activity, where
        // other code can read them.
        bookDetailActivity.setBoookImageFname(book.getImagefname());
        bookDetailActivity.setBookMarket(book.getBookMark());
        bookDetailActivity.setBookTitle(book.getTitle());
        bookDetailActivity.setBookAuthor(book.getAuthor());
        // The subhead and the update time are joined into one line with a fixed separator and
        // label.
        chapter_detail.setText(book.getSubhead() + "  更新于" + book.getUpdate_time());

        // The cache key is "wordtotal" plus the article id, e.g. "wordtotal88", and the new value
        // replaces any old entry under that key.
        ACache.get(getActivity()).remove("wordtotal" + book.getArticleid());
        // The word total is stored as a string, e.g. 150000 is stored as "150000".
        ACache.get(getActivity()).put("wordtotal" + book.getArticleid(), book.getWordtotal() + "");

    }

    @Override
    public void getComment(List<Comment> list) {
        // An empty result only shows the "no comments" text and leaves the list and footer as they
        // were.
        if (list.size() == 0) {
            no_comment_now.setVisibility(View.VISIBLE);
        } else {
            no_comment_now.setVisibility(View.GONE);
            // New comments are appended to the list the adapter was given, then the adapter is
            // told to redraw.
            commentList.addAll(list);
            commentDetailLvAdapter.notifyDataSetChanged();
            // The footer is added only when there is at least one comment.
            comment_recyview.addFooterView(commentFootView);
            // The height is recomputed after the rows and footer change, since it is summed from
            // the adapter's current rows.
            setListViewHeightBasedOnChildren(comment_recyview);
        }
    }

    @Override
    public void noComment(String msg) {
        no_comment_now.setVisibility(View.VISIBLE);
        // With no comments the total label is hidden, and getTotalComment shows it again.
        comment_total_tv.setVisibility(View.GONE);
    }

    @Override
    public void getTotalComment(String total) {
        // Removes every double quote from the total, e.g. "\"35\"" becomes "35", before the
        // comment suffix is appended.
        String s = total.replaceAll("\"", "");
        comment_total_tv.setText(s + "条评论");

        comment_total_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void addPaArticleSuccess(String msg) {

    }

    @Override
    public void addPaArticleFailure(String msg) {

    }

    @Override
    public void voteMonthSuccess(String msg, String num) {

    }

    @Override
    public void voteMonthFailure(String msg) {

    }


    @Override
    public void onClick(View v) {
        // Only the two views registered in initView reach this method, and any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.look_all_comment:
                Intent intent = new Intent();
                intent.setClass(getActivity(), AllCommentActivity.class);
                // AllCommentActivity receives the book id as a string extra under "bookid".
                intent.putExtra("bookid", bookDetailActivity.getBookId() + "");
                startActivity(intent);

                break;
            case R.id.reward_rl:
                // The reward popup is shown relative to the fragment's root layout.
                dialogRewardView.showPop(ll_root);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the analytics page under the class name, and onPause closes it under the same
        // name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
