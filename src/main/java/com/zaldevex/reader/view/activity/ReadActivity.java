/*
 * Opens the book passed in the intent, loads its table of contents and hands it to a PageWidget,
 * which draws the pages and calls back into the public fields and methods here. Every chapter goes
 * through open: a cached chapter is shown at once, otherwise it is requested, and pendingChapter
 * records which answer should display it. Every chapter answer, readable or locked, is written to
 * the chapter file first. A chapter change reports the reading position, prefetches the next
 * chapter and asks for the author's note and red packets. onDestroy releases the receiver, the
 * observer and the widget's thread.
 */
package com.zaldevex.reader.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.adapter.BookMarkAdapter;
import com.zaldevex.reader.view.adapter.CataLogAdapter;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.CataLogBean;
import com.zaldevex.reader.view.bean.FirstPayUserBean;
import com.zaldevex.reader.view.bean.NoSubReaderBean;
import com.zaldevex.reader.view.bean.Recommend;
import com.zaldevex.reader.view.bean.RederBookBean;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.contract.BookReadContract;
import com.zaldevex.reader.view.contract.PayContract;
import com.zaldevex.reader.view.db.NoSubReadeTable;
import com.zaldevex.reader.view.dialog.DialogCommentView;
import com.zaldevex.reader.view.dialog.DialogRadPayView;
import com.zaldevex.reader.view.dialog.DialogRewardView;
import com.zaldevex.reader.view.inter.Function;
import com.zaldevex.reader.view.manager.CacheManager;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.manager.SettingManager;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.manager.ThemeManager;
import com.zaldevex.reader.view.presenter.BaseAppPresenter;
import com.zaldevex.reader.view.presenter.ReadPayPresenter;
import com.zaldevex.reader.view.presenter.ReadPresenter;
import com.zaldevex.reader.view.readView.OnReadStateChangeListener;
import com.zaldevex.reader.view.readView.PageWidget;
import com.zaldevex.reader.view.support.BookMark;
import com.zaldevex.reader.view.util.ACache;
import com.zaldevex.reader.view.util.FileUtils;
import com.zaldevex.reader.view.util.ScreenUtils;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.reader.view.util.ToastUtils;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * The reading screen: the book's chapters fetched, cached and turned through in a PageWidget; the
 * menu (a tap in the middle) with the catalogue, bookmarks, font size, the themes and night mode;
 * buying a locked chapter, recharging, subscribing and the comment and reward dialogs the pages
 * offer. The footer gets the battery level and the time; the reading time is reported as the
 * chapters change and on leaving.
 */
public class ReadActivity extends BaseAppActivity implements BookReadContract.View, PayContract, OnReadStateChangeListener,
        Function, View.OnClickListener {

    /** Read by the page engine. */
    public String author = "";
    public String authorsay = "";
    public int lengthType = 1;
    public String payMoney = "";
    /**
     * Set by the two listeners in dialogRedPay, each followed by a redraw of the pages.
     */
    public String rechargeType = "alipay";
    /**
     * Becomes "1" in onCreate for a logged-in user whose yearly flag is not "1"; a guest keeps
     * "0".
     */
    public String isMonthUser = "0";
    /**
     * Becomes "1" after a successful auto-subscription and "0" after cancelling it, each followed
     * by a redraw.
     */
    public String pageFactoryIsSubAuto = "0";
    /**
     * The chapter being read; onChapterChanged and onPageChanged both update it, and reportReading
     * sends it.
     */
    public int currentChapter;

    private String bookId;
    private String bookTitle;
    private String bookCover;
    private List<CataLogBean> chapters;
    private PageWidget readView;
    private ReadPresenter presenter;
    private ReadPayPresenter payPresenter;
    /**
     * The chapter whose answer should be displayed when it arrives, or -1 for none; answers for
     * any other chapter, such as prefetches, are only cached.
     */
    private int pendingChapter = -1;
    /**
     * Set by the page engine; addBookMark adds a mark only while it is 1.
     */
    private int addTagModel;
    private CataLogAdapter cataLogAdapter;
    /**
     * elapsedRealtime at onResume, moved forward by each whole minute counted, so leftover seconds
     * carry into the next count.
     */
    private long readSince;
    /**
     * Registered in showBookToc in the same step that builds the widget, so readView is set
     * whenever it fires.
     */
    private final BroadcastReceiver batteryAndClock = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // The level is scaled to a percent before dividing: level 45 of scale 50 gives 90.
                // A missing scale counts as 100.
                readView.setBattery(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
            }
            // Any broadcast, a battery change or the minute tick, also refreshes the clock.
            readView.setTime(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
        }
    };

    public static void startActivity(Context context, Recommend.RecommendBooks book) {
        // The whole book object travels as a Serializable extra, and onCreate reads it back under
        // the same key.
        context.startActivity(new Intent(context, ReadActivity.class).putExtra("recommendBooksBean", book));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        // The extra must be present, because book is dereferenced on the next line.
        Recommend.RecommendBooks book = (Recommend.RecommendBooks) getIntent().getSerializableExtra("recommendBooksBean");
        bookId = book._id;
        // The title falls back to an empty string, and the author keeps its "" default, so later
        // text and page engine calls get no null.
        bookTitle = book.title == null ? "" : book.title;
        bookCover = book.cover;
        if (book.author != null) {
            author = book.author;
        }
        ((TextView) findViewById(R.id.read_title)).setText(bookTitle);
        // One listener serves every menu button, and onClick tells them apart by id.
        for (int id : new int[]{R.id.read_back, R.id.read_mark, R.id.read_catalog, R.id.read_marks, R.id.read_font_small,
                R.id.read_font_big, R.id.read_night, R.id.read_comment, R.id.read_panel_close}) {
            findViewById(id).setOnClickListener(this);
        }
        // The screen stays on while reading only when the iskeepon preference is set.
        if (SharedPreferencesUtil.getInstance().getBoolean("iskeepon")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (ReaderApplication.user != null && !"1".equals(ReaderApplication.user.getIs_year_payment())) {
            isMonthUser = "1";
        }
        LinearLayout themes = (LinearLayout) findViewById(R.id.read_themes);
        // One swatch for each day theme, from 0 up to but not including NIGHT, each taking an
        // equal share of the row's width.
        for (int i = 0; i < ThemeManager.NIGHT; i++) {
            // Copied to a final local so that each listener keeps its own theme.
            final int theme = i;
            ImageView swatch = new ImageView(this);
            swatch.setImageBitmap(ThemeManager.getThemeDrawable(theme));
            swatch.setScaleType(ImageView.ScaleType.FIT_XY);
            swatch.setPadding(ScreenUtils.dpToPxInt(6), 0, ScreenUtils.dpToPxInt(6), 0);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseTheme(theme);
                }
            });
            themes.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Registered under the key ReadActivity so that other screens can reach function; it is
        // removed in onDestroy.
        ObservableManager.newInstance().registerObserver("ReadActivity", this);
        presenter = new ReadPresenter(this, this);
        payPresenter = new ReadPayPresenter(this, this);
        // addCounter is sent first, then the comment count for the menu, then the table of
        // contents, whose answer builds the page widget.
        new BaseAppPresenter().addCounter(bookId);
        presenter.getCommentCount(bookId);
        presenter.getBookToc(bookId, "0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the guest reading clock that reportReading measures from.
        readSince = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        // Reported before the superclass pause, so it runs on every exit from the screen, finish
        // included.
        reportReading();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ObservableManager.newInstance().removeObserver("ReadActivity");
        // The receiver is registered in the same block that creates the widget, so a null readView
        // means there is nothing to unregister or stop.
        if (readView != null) {
            unregisterReceiver(batteryAndClock);
            readView.stopThread();
        }
        super.onDestroy();
    }

    // ---- the chapters ----

    @Override
    public void showBookToc(List<CataLogBean> cataLogBeanList) {
        // Chapter 0 is the cover. When the list is empty or its first entry's displayorder is not
        // "0", a placeholder named after the book is put first, so a list index equals a chapter
        // number.
        if (cataLogBeanList.isEmpty() || !"0".equals(cataLogBeanList.get(0).getDisplayorder())) {
            CataLogBean cover = new CataLogBean();
            cover.setSubhead(bookTitle);
            cataLogBeanList.add(0, cover);
        }
        chapters = cataLogBeanList;
        // The adapter gets the same list, cover entry included.
        cataLogAdapter = new CataLogAdapter(chapters, this);
        ListView catalog = (ListView) findViewById(R.id.read_catalog_list);
        catalog.setAdapter(cataLogAdapter);
        catalog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                findViewById(R.id.read_catalog_panel).setVisibility(View.GONE);
                // Row position p opens chapter p + 1.
                open(position + 1);
            }
        });
        // Only the first contents answer builds the widget; a later answer replaces the catalogue
        // but not the pages.
        if (readView == null) {
            // wordtotal is a cached string for each book, and read_turn_way is a preference that
            // defaults to 1.
            readView = new PageWidget(this, bookId, chapters, this, bookTitle, ACache.get(this).getAsString("wordtotal" + bookId), SharedPreferencesUtil.getInstance().getInt("read_turn_way", 1));
            readView.setFromSdCard(false);
            readView.setAuthor(author);
            ((FrameLayout) findViewById(R.id.read_container)).addView(readView);
            // Night mode takes precedence over the saved day theme.
            int theme = SharedPreferencesUtil.getInstance().getBoolean("isNight") ? ThemeManager.NIGHT : SettingManager.getInstance().getReadTheme();
            readView.setTitlePaintTheme(theme);
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // The battery broadcast is sticky and so arrives as soon as the receiver is
            // registered; the time tick then arrives each minute.
            filter.addAction(Intent.ACTION_TIME_TICK);
            registerReceiver(batteryAndClock, filter);
            // Resumes at the saved chapter, capped at the last index: a saved 40 with 31 entries
            // opens chapter 30.
            open(Math.min(SettingManager.getInstance().getReadProgress(bookId)[0], chapters.size() - 1));
        }
    }

    /** Opens the chapter from its cache, or fetches it first. */
    private void open(int chapter) {
        // Set before either branch, so the answer to the request below knows it should be
        // displayed.
        pendingChapter = chapter;
        // Chapter 0 is always requested, because showChapterRead turns its answer into the
        // generated cover text.
        if (chapter == 0 || !CacheManager.getInstance().isExitChapter(bookId, chapter)) {
            presenter.getChpater(bookId, chapter + "", null);
        } else {
            show(chapter);
        }
    }

    private void show(int chapter) {
        // Cleared first: once a chapter is shown, nothing is waiting.
        pendingChapter = -1;
        // The word count before this chapter, stored from its answer; it is "0" if the answer
        // never stored one.
        int before = Integer.parseInt(SharedPreferencesUtil.getInstance().getString("words_until" + bookId + chapter, "0"));
        // The first chapter shown initialises the widget with the theme, and later chapters only
        // jump.
        if (!readView.isPrepared) {
            int theme = SharedPreferencesUtil.getInstance().getBoolean("isNight") ? ThemeManager.NIGHT : SettingManager.getInstance().getReadTheme();
            readView.init(chapter, theme, before);
            readView.setTheme(theme);
        } else {
            readView.jumpToChapter(chapter, before);
        }
    }

    @Override
    public void showChapterRead(RederBookBean rederBookBean, String chapterId, String bookId) {
        // chapterId must be a whole number, because it keys both the file and the pending check.
        int chapter = Integer.parseInt(chapterId);
        // Chapter 0's file gets a generated line with the title instead of the server's content.
        String content = chapter == 0 ? "first page of " + bookTitle : rederBookBean.getContent();
        // Every answer is written to its chapter file, a prefetch included.
        FileUtils.writeFile(FileUtils.getChapterFile(bookId, chapter).getAbsolutePath(), content, false, "");
        SharedPreferencesUtil.getInstance().putString("words_until" + bookId + chapter, rederBookBean.getWords_until());
        // Only the chapter that open is waiting for is shown; other answers just stay cached.
        if (chapter == pendingChapter) {
            show(chapter);
        }
    }

    /** A locked chapter: its preview is cached, and the page engine draws the buy panel over it. */
    @Override
    public void noSubChapter(NoSubReaderBean nosubreadbean) {
        // displayorder is the chapter number as text and serves as the key for the table, the
        // cache and the file.
        String chapter = nosubreadbean.getDisplayorder();
        nosubreadbean.setArticleid(bookId);
        nosubreadbean.setChapterid(chapter);
        new NoSubReadeTable(this).insertNoSubReade(nosubreadbean);
        ACache.get(this).put("nosub" + bookId + chapter, nosubreadbean);
        String detailsub = ACache.get(this).getAsString("detailsub" + bookId);
        // detailsub holds a comma-separated list of locked chapters. Wrapping both sides in commas
        // matches whole entries only: "3,12" becomes ",3,12,", which does not contain ",1,". A
        // chapter already listed is not added twice.
        if (detailsub == null || !("," + detailsub + ",").contains("," + chapter + ",")) {
            ACache.get(this).put("detailsub" + bookId, detailsub == null ? chapter : detailsub + "," + chapter);
        }
        if (readView != null) {
            // Called before the preview file is written, as it also is after a purchase.
            readView.removeKey(Integer.parseInt(chapter));
        }
        FileUtils.writeFile(FileUtils.getChapterFile(bookId, Integer.parseInt(chapter)).getAbsolutePath(), nosubreadbean.getContent(), false, "");
        // The preview is shown only if open is waiting for this chapter.
        if (Integer.parseInt(chapter) == pendingChapter) {
            show(pendingChapter);
        }
    }

    @Override
    public void noOutOfRange() {
        // Reading past the last chapter leads to the recommendation screen.
        goRecommend();
    }

    @Override
    public void onChapterChanged(int chapter) {
        // Set before reporting, so the new chapter is the one that gets sent.
        currentChapter = chapter;
        reportReading();
        if (cataLogAdapter != null) {
            cataLogAdapter.setCurrentChapter(chapter);
        }
        // The cover page asks for no author note, recent-read entry, red packet or prefetch.
        if (chapter == 0) {
            return;
        }
        presenter.getAuthorSay(bookId, chapter + "");
        if (ReaderApplication.user != null) {
            presenter.addRecentRead(bookId, ReaderApplication.user.getUserid() + "", chapter + "", false);
            // The list index equals the chapter number because of the cover entry added in
            // showBookToc.
            if ("1".equals(chapters.get(chapter).getIs_redpacket())) {
                presenter.getRedPacket(bookId, ReaderApplication.user.getUserid() + "", chapter);
            }
        }
        // The next chapter is prefetched when it exists and is not cached; pendingChapter is left
        // alone, so its answer is only stored.
        if (chapter + 1 < chapters.size() && !CacheManager.getInstance().isExitChapter(bookId, chapter + 1)) {
            presenter.getChpater(bookId, (chapter + 1) + "", null);
        }
    }

    /**
     * A logged-in reader's place goes to the server, which times the reading; a guest's minutes
     * add up in "readmin".
     */
    private void reportReading() {
        if (ReaderApplication.user != null) {
            if (chapters != null) {
                // Progress is a percentage of the chapter indexes: chapter 15 with 31 entries
                // gives 15 * 100 / 30 = 50. Math.max keeps a list holding only the cover from
                // dividing by zero.
                presenter.updateReadLength(bookId, ReaderApplication.user.getUserid() + "", currentChapter,
                        currentChapter * 100 / Math.max(1, chapters.size() - 1) + "");
            }
            // A logged-in reader does not add to readmin.
            return;
        }
        // Whole minutes since readSince; less than a minute changes nothing.
        long minutes = (SystemClock.elapsedRealtime() - readSince) / 60000;
        if (minutes > 0) {
            // Moves forward by the counted minutes only: 150 s reports 2 minutes and keeps 30 s
            // for next time.
            readSince += minutes * 60000;
            // readmin is stored as text, so it is parsed, increased by the minutes and stored as
            // text again.
            SharedPreferencesUtil.getInstance().putString("readmin", Long.parseLong(SharedPreferencesUtil.getInstance().getString("readmin", "0")) + minutes + "");
            // Notifies the observer registered as AccountFragment with true.
            ObservableManager.newInstance().notify("AccountFragment", true);
        }
    }

    @Override
    public void onPageChanged(int chapter, int page, Vector<String> lines) {
        currentChapter = chapter;
    }

    /** The chapter is not cached: it is fetched and opened when it comes. */
    @Override
    public void onLoadChapterFailure(int chapter) {
        // Indexes outside the list, such as -1 or the list's size, are ignored.
        if (chapter >= 0 && chapter < chapters.size()) {
            open(chapter);
        }
    }

    @Override
    public void onCenterClick() {
        // Both bars and the theme row take the opposite of the bottom bar's current visibility, so
        // they toggle together.
        int shown = findViewById(R.id.read_bottom).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        findViewById(R.id.read_top).setVisibility(shown);
        findViewById(R.id.read_bottom).setVisibility(shown);
        findViewById(R.id.read_themes).setVisibility(shown);
    }

    /** Keeps the day theme chosen and shows it, unless night mode is on. */
    private void chooseTheme(int theme) {
        // Saved even at night, so turning night mode off brings this theme back.
        SettingManager.getInstance().saveReadTheme(theme);
        if (!SharedPreferencesUtil.getInstance().getBoolean("isNight")) {
            readView.setTitlePaintTheme(theme);
            readView.setTheme(theme);
        }
    }

    @Override
    public void getAuthorSaySuc(String authorsay, String chapterid, String chapterpostscount) {
        // Compared with the stored note before it is overwritten.
        boolean isNew = !authorsay.equals(SettingManager.getInstance().getIs_authorsay(bookId, chapterid));
        SettingManager.getInstance().saveIs_authorsay(bookId, chapterid, authorsay);
        SettingManager.getInstance().saveChapterpostscount(bookId, chapterid, chapterpostscount);
        // Redraws only for a changed note on the chapter being read; an answer for another chapter
        // is only stored.
        if (isNew && chapterid.equals(currentChapter + "") && readView != null && readView.isPrepared) {
            // Setting the current position again redraws the page where it is.
            readView.setPosition(readView.getReadPos());
        }
    }

    @Override
    public void getCommentCount(String count) {
        ((TextView) findViewById(R.id.read_comment)).setText("评论(" + count + ")");
    }

    // ---- the menu ----

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.read_back) {
            finish();
        } else if (id == R.id.read_mark) {
            addBookMark();
        } else if (id == R.id.read_catalog || id == R.id.read_marks) {
            showPanel(id == R.id.read_catalog);
        } else if (id == R.id.read_panel_close) {
            findViewById(R.id.read_catalog_panel).setVisibility(View.GONE);
        } else if (id == R.id.read_font_small || id == R.id.read_font_big) {
            // Steps of 2 dp, limited to 12 to 30 dp; a step past either end is ignored.
            int size = SettingManager.getInstance().getReadFontSize() + (id == R.id.read_font_big ? 1 : -1) * ScreenUtils.dpToPxInt(2);
            if (size >= ScreenUtils.dpToPxInt(12) && size <= ScreenUtils.dpToPxInt(30)) {
                readView.setFontSize(size);
            }
        } else if (id == R.id.read_night) {
            // Night mode toggles a stored flag, and the button then shows the label for the other
            // mode.
            boolean night = !SharedPreferencesUtil.getInstance().getBoolean("isNight");
            SharedPreferencesUtil.getInstance().putBoolean("isNight", night);
            int theme = night ? ThemeManager.NIGHT : SettingManager.getInstance().getReadTheme();
            readView.setTitlePaintTheme(theme);
            readView.setTheme(theme);
            ((TextView) v).setText(night ? "日间" : "夜间");
        } else if (id == R.id.read_comment) {
            dialogComment();
        }
    }

    private void showPanel(boolean catalog) {
        findViewById(R.id.read_catalog_panel).setVisibility(View.VISIBLE);
        findViewById(R.id.read_catalog_list).setVisibility(catalog ? View.VISIBLE : View.GONE);
        final ListView marks = (ListView) findViewById(R.id.read_mark_list);
        marks.setVisibility(catalog ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.read_panel_title)).setText(catalog ? "目录" : "书签");
        if (!catalog) {
            // Bookmarks are read again each time the panel opens, so a mark just added appears.
            final BookMarkAdapter adapter = new BookMarkAdapter(SettingManager.getInstance().getBookMarks(bookId), this);
            marks.setAdapter(adapter);
            marks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BookMark mark = adapter.getData(position);
                    findViewById(R.id.read_catalog_panel).setVisibility(View.GONE);
                    // Jumps to the mark's chapter, passing the start offset as both start and end.
                    readView.setPosition(new int[]{mark.chapter, mark.startPos, mark.startPos});
                }
            });
        }
    }

    /** Bookmarks the page shown, unless it is bookmarked already. */
    private void addBookMark() {
        // A screen whose widget is not built yet gets the same already-marked message.
        if (readView == null || addTagModel != 1) {
            ToastUtils.showSingleToast("本页已有书签");
            return;
        }
        // The position array holds the chapter, the start offset and the end offset.
        int[] pos = readView.getReadPos();
        BookMark mark = new BookMark();
        mark.chapter = pos[0];
        mark.startPos = pos[1];
        mark.endPos = pos[2];
        // Valid because list indexes equal chapter numbers.
        mark.title = chapters.get(pos[0]).getSubhead();
        mark.desc = readView.getHeadLine();
        mark.time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        SettingManager.getInstance().addBookMark(bookId, mark);
        ToastUtils.showSingleToast("书签已添加");
        // Redraws the page after the mark is saved.
        readView.restRefresh();
    }

    // ---- called by the page engine ----

    public String getBookCover() {
        return bookCover;
    }

    public void setAddTagModel(int addTagModel) {
        this.addTagModel = addTagModel;
    }

    public void notifyPageFactory(String payMoney) {
        readView.restRefresh();
    }

    public void goRecommend() {
        // Opened by class name, with the book id and title as extras.
        startActivity(new Intent().setClassName(this, "com.zaldevex.literature.activity.LastChapterRecommend")
                .putExtra("bookid", bookId).putExtra("title", bookTitle));
    }

    public void goLogin() {
        startActivity(new Intent().setClassName(this, "com.zaldevex.literature.activity.LoginActivity")
                .putExtra("isOtherLogin", false).putExtra("back", true));
    }

    public void IntentChapterDetail() {
        startActivity(new Intent().setClassName(this, "com.zaldevex.literature.activity.AllCommentActivity").putExtra("bookid", bookId));
    }

    public void purchCurrentChapter(int chapter, String price) {
        // Needs a logged-in user, since user is dereferenced here.
        presenter.purchCurrentArticle(ReaderApplication.user.getUserid() + "", bookId, chapter + "", price, "1");
    }

    public void addSubAutoSuc() {
        // A guest is sent to log in first.
        if (ReaderApplication.user == null) {
            goLogin();
        } else {
            presenter.addSubAuto(ReaderApplication.user.getUserid() + "", bookId);
        }
    }

    public void deleteAutoSuc() {
        presenter.delAuto(ReaderApplication.user.getUserid() + "", bookId);
    }

    public void dialogRedPay() {
        // The dialog opens with the payment way currently chosen.
        DialogRadPayView dialog = new DialogRadPayView(this, rechargeType);
        dialog.setDialogRadPayListener(new DialogRadPayView.dialogradPayListener() {
            @Override
            public void setWeXinListener() {
                rechargeType = "wechat";
                readView.restRefresh();
            }

            @Override
            public void setZhifuBaoListener() {
                rechargeType = "alipay";
                readView.restRefresh();
            }
        });
        dialog.showDialog();
    }

    public void goWebViewPay(String amount) {
        // Needs a logged-in user, since user is dereferenced here.
        payPresenter.pay(ReaderApplication.user.getUserid() + "", amount, "read_recharge");
    }

    /** Buys the monthly pass at the price of the server's first pack. */
    public void goRechageMonthPay() {
        SignedRequest.get(UrlConstant.GET_MONTH_PAYMENT, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                try {
                    // Only the first pack's money is used.
                    String money = new JSONObject(data).getJSONArray("packs").getJSONObject(0).getString("money");
                    payPresenter.pay(ReaderApplication.user.getUserid() + "", money, "read_monthpay");
                } catch (Exception e) {
                    // Any parse error, an empty packs array included, ends in a toast through
                    // failure.
                    failure("数据解析错误");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        });
    }

    public void dialogComment() {
        // A guest is sent to log in instead of getting the dialog.
        if (ReaderApplication.user == null) {
            goLogin();
            return;
        }
        DialogCommentView dialog = new DialogCommentView(this);
        dialog.setRewardData(bookId);
        dialog.showPop();
    }

    public void dialogReWard(String type) {
        showReward(type);
    }

    public void dialogStarReWard(String type) {
        showReward(type);
    }

    public void dialogReCommendReWard(String type) {
        showReward(type);
    }

    /**
     * All three reward entries open the same dialog, differing only in type, and it is shown over
     * the page widget.
     */
    private void showReward(String type) {
        DialogRewardView dialog = new DialogRewardView(this, type);
        dialog.setRewardData(bookId);
        dialog.showPop(readView);
    }

    // ---- answers ----

    @Override
    public void purcharseChapterSuccess(String articleid, String chapterid, String totalPrice, String ispaid) {
        // The chapter's locked traces are removed from the table, the cache and the file before it
        // is reopened, so the preview is not kept.
        new NoSubReadeTable(this).deleteBookChapter(bookId, chapterid);
        ACache.get(this).remove("nosub" + bookId + chapterid);
        FileUtils.deleteFile(FileUtils.getChapterFile(bookId, Integer.parseInt(chapterid)));
        readView.removeKey(Integer.parseInt(chapterid));
        ToastUtils.showSingleToast("购买成功");
        // The AccountFragment observer is told the balance changed.
        ObservableManager.newInstance().notify("AccountFragment", true);
        // Reopening goes through open, which either shows the chapter or requests it again.
        open(Integer.parseInt(chapterid));
    }

    @Override
    public void purcharseChapterFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void addSubAutoSuccess(String msg) {
        pageFactoryIsSubAuto = "1";
        ToastUtils.showSingleToast(msg);
        readView.restRefresh();
    }

    @Override
    public void deleteAutoSuccess(String msg) {
        pageFactoryIsSubAuto = "0";
        ToastUtils.showSingleToast(msg);
        readView.restRefresh();
    }

    @Override
    public void rewardSuccess(String msg, FirstPayUserBean firstPayUserBean) {
        // Copies the new balance into the cached user, which must be logged in.
        ReaderApplication.user.setRemain(firstPayUserBean.getRemain());
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void getRedPacketMoney(String money, String articleid, String chapterid) {
        ToastUtils.showSingleToast("恭喜获得红包 " + money + getString(R.string.gold_name));
        // A red packet also tells the AccountFragment observer to refresh.
        ObservableManager.newInstance().notify("AccountFragment", true);
    }

    @Override
    public void getRedPacketMoneyFive(String msg, String chapterid) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void paySuc() {
        ToastUtils.showSingleToast("充值成功");
        // A redraw follows a successful recharge.
        readView.restRefresh();
    }

    @Override
    public void payFul() {
        ToastUtils.showSingleToast("支付未完成");
    }

    /** Other screens tell the reader that the user's balance changed ("ok"): it is fetched again. */
    @Override
    public Object function(Object[] params) {
        // Acts only when the first parameter is "ok" and the widget exists; for a guest the info
        // request is skipped and only the redraw happens.
        if (params.length > 0 && "ok".equals(params[0]) && readView != null) {
            if (ReaderApplication.user != null) {
                presenter.getMyInfo(ReaderApplication.user.getUserid());
            }
            readView.restRefresh();
        }
        return null;
    }

    @Override
    public void showFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void addSubAutoFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void deleteAutoFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void collectSuccess(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void collectFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void rewardFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void getCheckLastOrder(String orderNo) {
        ToastUtils.showSingleToast(orderNo);
    }

    @Override
    public void getCheckLastOrderFail(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void netError(String msg) {
        ToastUtils.showSingleToast(msg);
    }
}
