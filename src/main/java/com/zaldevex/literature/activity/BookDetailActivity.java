/*
 * Shows one book's detail screen. It takes the book id and an optional cover bitmap from the
 * launching intent, adds a top and a bottom fragment inside a drag layout, and sends button taps
 * either to the presenter or to the reader screen. The presenter reports back through the
 * ICollectView callbacks, and every callback shows a toast. A successful subscription-mode change
 * also clears cached chapter files listed in ACache. The activity adds itself to the shared
 * activity list when created and removes itself when destroyed.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.fragment.DetailBottomFragment;
import com.zaldevex.literature.fragment.DetailTopFramment;
import com.zaldevex.literature.listener.ICollectView;
import com.zaldevex.literature.presenter.BookDetailPresenter;
import com.zaldevex.literature.uiview.DragLayout;
import com.zaldevex.literature.util.ToastUtil;
import com.zaldevex.reader.view.activity.ReadActivity;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.bean.Recommend;
import com.zaldevex.reader.view.manager.CacheManager;
import com.zaldevex.reader.view.util.ACache;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class BookDetailActivity extends BaseAppActivity implements View.OnClickListener,ICollectView {

    private int bookId;
    /**
     * Title and cover name start as empty strings, while author and bookmark start as null. If the
     * setters have not run before the read button is tapped, the reader receives those defaults.
     */
    private String imagefname = "";
    private String bookTitle = "";
    private String bookAuthor;
    private String bookMarket;

    private RelativeLayout back;
    private DragLayout draglayout;
    private DetailTopFramment detailTopFramment;
    private DetailBottomFragment detailBottomFragment;
    private RelativeLayout rl_collect;
    private RelativeLayout rl_add_selef;
    private RelativeLayout rl_start_read;
    private BookDetailPresenter presenter;
    /**
     * Holds the "bookimg" extra, which stays null when the intent carries none. getBitmap hands it
     * out as is.
     */
    private Bitmap bitmap;

    private ToastUtil toastUtil;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        // 添加Activity到堆栈
        ReaderApplication.activityList.add(this);
        // Without a "bookid" extra the id comes from the "book" extra; with neither it is 0.
        bookId = getIntent().getIntExtra("bookid", 0);
        if (!getIntent().hasExtra("bookid") && getIntent().getSerializableExtra("book") != null) {
            // For example, an intent holding only a "book" whose article id is 42 gives bookId 42.
            // A "bookid" extra always wins, even when its value is 0.
            bookId = ((Book) getIntent().getSerializableExtra("book")).getArticleid();
        }
        bitmap = getIntent().getParcelableExtra("bookimg");
        toastUtil=new ToastUtil();
        // The presenter is built with this activity as its view, so its results arrive through
        // netError, failure, collectSuccess and the other callbacks below.
        presenter = new BookDetailPresenter(this);
        initView();
    }

    /**
     * 初始化布局控件
     */
    private void initView() {
        back = (RelativeLayout) findViewById(R.id.back);
        draglayout = (DragLayout) findViewById(R.id.drawlayout_detail);
        rl_collect = (RelativeLayout) findViewById(R.id.rl_collect);
        rl_collect.setOnClickListener(this);
        rl_add_selef = (RelativeLayout) findViewById(R.id.rl_add_selef);
        rl_add_selef.setOnClickListener(this);
        detailTopFramment = new DetailTopFramment();
        detailBottomFragment = new DetailBottomFragment();
        rl_start_read=(RelativeLayout) findViewById(R.id.rl_start_read);
        rl_start_read.setOnClickListener(this);
        // Both fragments go in one transaction. commit only schedules the transaction, so the
        // fragments are not attached yet when onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.detail_top_fragment, detailTopFramment)
                .add(R.id.detail_bottom_fragment, detailBottomFragment).commit();

        // When the drag layout reports a move to the next page, the bottom fragment builds its
        // drag view. detailBottomFragment is assigned above, so it is never null when this fires.
        DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                detailBottomFragment.initViewDrag();
            }
        };
        draglayout.setNextPageListener(nextIntf);
        back.setOnClickListener(this);

    }

    /**
     * 返回小说id
     *
     * @return bookId
     */
    public int getBookId() {
        return bookId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BookDetailActivity");      //统计页面(仅有Activity的应用中SDK自动调用，不需要单独写)
        MobclickAgent.onResume(this);     //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BookDetailActivity");    //保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_collect:
                // A logged-out user is sent to the login screen instead. Nothing here repeats the
                // request after login, so the user has to tap again.
                if(CommonApp.user==null){
                    Intent intent=new Intent();
                    intent.putExtra("isOtherLogin",false);
                    intent.setClass(BookDetailActivity.this,LoginActivity.class);
                    startActivity(intent);
                }else {
                    // Both ids are sent as decimal strings by concatenation. For example, user 7
                    // and book 42 give "7" and "42".
                    presenter.addSubAuto(CommonApp.user.getUserid() + "", bookId + "");
                }
                break;
            case R.id.rl_start_read:
                // Packs the fields filled by the setters into the record the reader screen opens.
                // The numeric book id becomes the string _id.
                Recommend.RecommendBooks recommendBooks = new Recommend.RecommendBooks();
                recommendBooks.title = this.bookTitle;
                recommendBooks.author = this.bookAuthor;
                recommendBooks._id = bookId + "";
                recommendBooks.cover = this.imagefname;
                recommendBooks.bookMark = this.bookMarket;
                ReadActivity.startActivity(this, recommendBooks);
                break;
            case R.id.rl_add_selef:
                if(CommonApp.user==null){
                    Intent intent=new Intent();
                    intent.putExtra("isOtherLogin",false);
                    intent.setClass(BookDetailActivity.this,LoginActivity.class);
                    startActivity(intent);
                }else {
                    presenter.collectBook(CommonApp.user.getUserid() + "", bookId + "");
                }
                break;
        }
    }

    /**
     * 网络错误
     * @param msg
     */
    @Override
    public void netError(String msg) {
        toastUtil.showTextToast(msg,this);
    }

    /**
     * 服务器返回的错误信息
     * @param msg
     */
    @Override
    public void failure(String msg) {
        toastUtil.showTextToast(msg,this);
    }

    /**
     * 收藏成功
     * @param msg
     */
    @Override
    public void collectSuccess(String msg) {
        toastUtil.showTextToast(msg,this);
    }

    /**
     * 修改订阅模式成功
     * @param msg
     */
    @Override
    public void addSubAutoSuccess(String msg) {
        toastUtil.showTextToast(msg,this);
        // The cache key is the prefix plus the id; book 42 reads "detailsub42". A null or empty
        // value means there is nothing to clear.
        String detailsub = ACache.get(this).getAsString("detailsub" + bookId);
        if (TextUtils.isEmpty(detailsub)) {
            return;
        }
        // The value is a comma-separated list of chapter numbers. For example, "3,5" deletes
        // chapter files 3 and 5 of book 42 and drops keys "nosub423" and "nosub425". Each piece
        // must parse as an int, so a piece with a space throws NumberFormatException.
        String[] subs = detailsub.split(",");
        for (int j = 0; j < subs.length; j++) {
            File chapterFile = CacheManager.getInstance().getChapterFile("" + bookId, Integer.parseInt(subs[j]));
            // The "nosub" key is removed only when the cache manager returned a file object for
            // that chapter.
            if (null != chapterFile) {
                chapterFile.delete();
                //此章节没有缓存
                 ACache.get(this).remove("nosub" + bookId + subs[j]);
            }
        }
    }

    /**
     * 服务器返回的错误信息
     * @param msg
     */
    @Override
    public void addSubAutoFailure(String msg) {
        toastUtil.showTextToast(msg,this);
    }

    /**
     * 收藏失败
     * @param msg
     */
    @Override
    public void cloolectFailure(String msg) {
        toastUtil.showTextToast(msg,this);
    }

    /**
     * 设置阅读图片地址
     *
     * @param imagefname
     */
    public void setBoookImageFname(String imagefname) {
        this.imagefname = imagefname;
    }

    /**
     * 设置书名
     *
     * @param title
     */
    public void setBookTitle(String title) {
        this.bookTitle = title;
    }

    public void setBookAuthor(String author) {
        this.bookAuthor = author;
    }

    /**
     * 设置阅读进度
     *
     * @param bookMarket
     */
    public void setBookMarket(String bookMarket) {
        this.bookMarket = bookMarket;
    }

    /**
     * 获取bitmap
     *
     * @return
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从栈中移除
        ReaderApplication.activityList.remove(this);
    }
}
