/*
 * Paginates one book chapter at a time from a memory-mapped copy of its text and paints the pages
 * on an Android Canvas. openBook takes the chapter text (from the decryption thread's cache, by
 * decrypting the chapter file, or raw for local books and the cover chapter 0), maps it and sets
 * the byte offsets curBeginPos and curEndPos. pageDown, pageUp and pageLast break paragraphs at
 * those offsets into screen lines in m_lines, adding "@" to the last line taken from each
 * paragraph. onDraw paints those lines with header, purchase panel and progress, and stores the
 * rectangles onTouchEvent hit-tests, so taps match the last draw. nextPage, prePage and cancelPage
 * move the offsets across chapters and notify the listener.
 */
package com.zaldevex.reader.view.readView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.activity.ReadActivity;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.base.Constant;
import com.zaldevex.reader.view.base.ThreadManager;
import com.zaldevex.reader.view.bean.CataLogBean;
import com.zaldevex.reader.view.bean.NoSubReaderBean;
import com.zaldevex.reader.view.db.BookTable;
import com.zaldevex.reader.view.manager.CacheManager;
import com.zaldevex.reader.view.manager.SettingManager;
import com.zaldevex.reader.view.manager.ThemeManager;
import com.zaldevex.reader.view.support.BookMark;
import com.zaldevex.reader.view.thread.AESThrad;
import com.zaldevex.reader.view.util.ACache;
import com.zaldevex.reader.view.util.AESUtil;
import com.zaldevex.reader.view.util.AppUtils;
import com.zaldevex.reader.view.util.FileUtils;
import com.zaldevex.reader.view.util.PackageNameUtils;
import com.zaldevex.reader.view.util.PicassoUtil;
import com.zaldevex.reader.view.util.ScreenUtils;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.baidu.tts.client.SpeechSynthesizeBag;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentMap;

/**
 * 书籍绘制工具类
 */
@SuppressLint("WrongConstant")
public class PageFactory {
    /**
     * The hosting context; the constructor casts it to ReadActivity, so this class can only be
     * built from that activity.
     */
    private Context mContext;
    /**
     * The reading activity whose public fields (author, authorsay, payMoney, lengthType,
     * isMonthUser, rechargeType, pageFactoryIsSubAuto) steer what onDraw paints, and whose methods
     * onTouchEvent calls for login, purchase and payment.
     */
    public ReadActivity activity;
    private Bitmap mBookPageBg;
    // 屏幕的宽和高
    private int mWidth;
    private int mHeight;

    /**
     * Tap rectangle of the discussion link, written by drawComment and read by initAuthorSpeak
     * only while isComment is set.
     */
    private float cmLeft;
    private float cmTop;
    private float cmBottom;
    private float cmRigth;

    /**
     * Screen coordinates of the highlighted author-note keywords, written by AuthorEndPage. The
     * plain X/Y pair marks a whole keyword, or the part of a split keyword that starts the later
     * line; the StartX/StartY pair marks a first character left at the end of a line.
     * initAuthorSpeak tests a box around each pair.
     */
    private float leaveX;
    private float leaveY;
    private float leaveStartX;
    private float leaveStartY;
    private float commentX;
    private float commentY;
    private float commentStartX;
    private float commentStartY;
    private float rewardX;
    private float rewardY;
    private float rewardStartX;
    private float rewardStartY;
    private float startX;
    private float startY;
    private float startStartX;
    private float startStartY;
    private float reCommendX;
    private float reCommendY;
    private float reCommendStartX;
    private float reCommendStartY;
    // 字体的大小
    private int mFontSize;
    /**
     * Gap in pixels added above each text line; setLineSpace replaces it with 5, 10 or 15 dp.
     */
    private int mLineSpace;
    /**
     * Text size of the chapter heading; the text area reserves two rows of this size at the top of
     * the page.
     */
    private int mNumFontSize;
    /**
     * Text size of the header row that shows the book and chapter titles.
     */
    private int mBookTitleSize;
    // 与边缘的距离
    private int marginWidth, marginHeight;
    // 绘制内容的高
    private int mVisibleHeight, tempVisibleHeight;
    // 绘制内容的宽
    private int mVisibleWidth;
    // 每页可以显示的行数
    private int mPageLineCount;
    /**
     * Bounds of the three recharge tiles and the recharge button, rebuilt by drawNoMoney each time
     * the recharge panel is drawn. onTouchEvent reads them, and they are null until that panel has
     * been drawn once.
     */
    private RectF rectf;
    private RectF rectf2;
    private RectF rectf3;
    private RectF rectfBtn;
    /**
     * Whole-page bounds used to stretch background bitmaps over the page.
     */
    private Rect rectF;
    /**
     * Keywords loaded from preferences that AuthorEndPage highlights inside the author note; null
     * when none are stored, which each loop over them checks first.
     */
    private ArrayList<String> keyWord;
    /**
     * Name shown in the licence line of the cover page; set through setAuthor and separate from
     * activity.author, which labels the author note.
     */
    private String author = "";
    // 当前页面的结束位置
    private int curEndPos = 0;
    // 当前页面的开始位置
    private int curBeginPos = 0;
    private String bookId;

    /**
     * Read-only mapping of the current chapter text; curBeginPos and curEndPos are byte offsets
     * into it, and m_mbBufferLen bounds the forward reads.
     */
    private MappedByteBuffer m_mbBuff;

    private String bookTitle = "";
    /**
     * Chapter catalogue; index 0 is the cover page, and the list size caps the chapter index in
     * openBook and onDraw.
     */
    private List<CataLogBean> chaptersList;
    /**
     * True for books read from local storage: their chapters skip decryption, nothing comes before
     * the start of chapter 1, and the cover bitmap is kept.
     */
    private boolean isFromSdcard = false;
    /**
     * Background decryption task created by setFromSdCard(false); openBook reads decrypted chapter
     * text from its map, keyed by chapter number.
     */
    private AESThrad aesThrad = null;
    /**
     * Set when AuthorEndPage finds a keyword in the author note on the current page;
     * initAuthorSpeak tests the keyword boxes only while it is true.
     */
    private boolean isReward = false;
    public int rewardI = 0;
    private OnReadStateChangeListener listener;
    /**
     * Marker appended after the author note by openBook. A screen line containing it is not
     * painted and instead sets isComment, which brings up the discussion link, and vector keeps it
     * out of the speech text.
     */
    private String isCommentStr = "超牛的判断";

    /**
     * Lines of the page on screen. An empty vector tells onDraw to paginate again from
     * curBeginPos.
     */
    private Vector<String> m_lines = new Vector<>();

    /**
     * Number of valid bytes in m_mbBuff; an end offset at or beyond it means the chapter has no
     * more pages.
     */
    private int m_mbBufferLen;// 缓冲区长度

    /**
     * m_paint draws body text and is also the paint the pagination code measures line breaks with,
     * so its text size must equal mFontSize whenever pageDown or pageUp run; onDraw restores the
     * size after drawing headings.
     */
    private Paint m_paint, mTitlePaint, mBookTitlePaint, mPaintAuthorEnd, mPaintAuthorEndKeyWord;// 画笔

    /**
     * Recharge offer cached under "nosub" + bookId + chapter; when it has at least three options,
     * a locked chapter shows the recharge panel instead of the purchase panel.
     */
    private NoSubReaderBean moneyShoretBean;
    /**
     * Baseline y of the price line, written by draw2 or drawNoMoney; onTouchEvent derives the
     * payment-method tap box from it.
     */
    private float top2;
    private float draLineTop;
    /**
     * Offset in dp that moves the whole purchase panel down from its base top, which is half the
     * screen height minus 100 dp.
     */
    private float tempTop = 100.0F;
    /**
     * Size of the auto-buy checkbox tap area. draw4 stores the checkbox bitmap height but replaces
     * the width with the width of its label text; drawComment writes both as well.
     */
    private float checkheight = 0.0F;
    private float checkwidth = 0.0F;
    /**
     * Total word count of the book as a string, the denominator of the reading percentage; onDraw
     * reloads it from BookTable when it is null, empty or "0".
     */
    String wordTotal = "0";
    /**
     * Decrypted chapter text built by openBook before it is written to the temporary file.
     */
    String realContent = "";
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
    // 日期格式器
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Width of "00.00%" in the title paint; the percentage is drawn this far from the right edge
     * so it sits at a fixed place.
     */
    private int percentLen = 0;
    /**
     * Fixes the page geometry from screen size and font size. The text area height is the screen
     * height minus two margins, two heading rows and two line spaces: with 3 px per dp, a 1920 px
     * screen gives 1920 - 90 - 108 - 90 = 1632 px, and a 48 px font with a 45 px gap fits 1632 /
     * 93 = 17 lines. Paints are created here, and setLineSpace then applies the stored spacing
     * mode.
     */
    @SuppressLint("ResourceType")
    public PageFactory(Context context, int w, int h, int fontsize, String bookId,
                       List<CataLogBean> chaptersList, String bookTitle, String wordTotal, BaseReadView baseReadView) {
        this.baseReadView = baseReadView;
        this.mContext = context;
        activity = (ReadActivity) mContext;
        mWidth = w;
        mHeight = h;
        mFontSize = fontsize;
        this.bookTitle = bookTitle;
        this.wordTotal = wordTotal;
        mLineSpace = ScreenUtils.dpToPxInt(15);
        mNumFontSize = ScreenUtils.dpToPxInt(18);
        mBookTitleSize = ScreenUtils.dpToPxInt(12);
        marginWidth = ScreenUtils.dpToPxInt(25);
        marginHeight = ScreenUtils.dpToPxInt(15);
        mVisibleHeight = mHeight - marginHeight * 2 - mNumFontSize * 2 - mLineSpace * 2;
        // Snapshot taken before setLineSpace adjusts mVisibleHeight; onDraw copies it back into
        // mVisibleHeight at the start of each frame.
        tempVisibleHeight = mVisibleHeight;
        mVisibleWidth = mWidth - marginWidth * 2;
        mPageLineCount = mVisibleHeight / (mFontSize + mLineSpace);
        rectF = new Rect(0, 0, mWidth, mHeight);
        keyWord = SharedPreferencesUtil.getInstance().getObject("key_word", null);
        m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_paint.setTextSize(mFontSize);
        m_paint.setColor(ContextCompat.getColor(context, R.color.chapter_content_day));
        m_paint.setColor(Color.parseColor("#2c2c2c"));

        mPaintAuthorEnd = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintAuthorEnd.setTextSize(mFontSize);
        mPaintAuthorEnd.setColor(ContextCompat.getColor(context, R.color.chapter_content_day));

        mPaintAuthorEndKeyWord = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintAuthorEndKeyWord.setTextSize(mFontSize);
        mPaintAuthorEndKeyWord.setColor(ContextCompat.getColor(context, R.color.chapter_content_day));

        // Night mode picks different colours for the author note and its keyword highlight; onDraw
        // repeats this choice on every frame, so a theme switch shows without rebuilding the
        // factory.
        if (SharedPreferencesUtil.getInstance().getBoolean("isNight")) {
            mPaintAuthorEndKeyWord.setColor(Color.parseColor("#7D544D"));
            mPaintAuthorEnd.setColor(Color.parseColor("#2c2c2c"));
        } else {
            mPaintAuthorEnd.setColor(Color.parseColor("#666666"));
            mPaintAuthorEndKeyWord.setColor(Color.parseColor(context.getString(R.color.common)));
        }
        mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTitlePaint.setTextSize(mNumFontSize);
        mTitlePaint.setColor(Color.parseColor("#2c2c2c"));
        percentLen = (int) mTitlePaint.measureText("00.00%");

        mBookTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBookTitlePaint.setTextSize(mBookTitleSize);
        mBookTitlePaint.setColor(ContextCompat.getColor(AppUtils.getAppContext(),R.color.chapter_title_day));

        this.bookId = bookId;
        this.chaptersList = chaptersList;
        // The spacing mode defaults to 2, the widest of the three modes setLineSpace handles.
        lineSpaceModel = SharedPreferencesUtil.getInstance().getInt("line_space", 2);
        setLineSpace(lineSpaceModel);
    }

    public int getCurEndPos() {
        return curEndPos;
    }

    public int getCurrentChapter() {
        return currentChapter;
    }

    /**
     * Convenience constructor that takes the page size from the screen and the font size from
     * saved settings.
     */
    public PageFactory(Context context, String bookId, List<CataLogBean> chaptersList, String bookTitle, String wordTotal, BaseReadView baseReadView) {
        this(context, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), SettingManager.getInstance().getReadFontSize(), bookId, chaptersList, bookTitle, wordTotal, baseReadView);
    }

    /**
     * Location of the cached file for a chapter index; openBook checks and maps this file.
     */
    public File getBookFile(int chapter) {
        return FileUtils.getChapterFile(bookId, chapter);
    }

    /**
     * Opens chapter 1 from its first byte.
     */
    public void openBook() {
        openBook(new int[]{0, 0});
    }

    /**
     * Opens chapter 1, using pos as the {begin, end} byte offsets.
     */
    public void openBook(int[] pos) {
        openBook(1, pos);
    }
    /**
     * Index into chaptersList of the chapter on screen; 0 is the cover page.
     */
    private int currentChapter;

    /**
     * Loads a chapter and places the page at pos = {begin, end} byte offsets. Returns 1 when the
     * chapter text is mapped, and 0 when the chapter file is missing, empty, 10 bytes or shorter,
     * or an IOException occurs; currentChapter is already changed on failure, which is why
     * nextPage and prePage restore it themselves. Online chapters other than 0 come from the
     * decryption thread's map when present, else are decrypted from the file, and pass through a
     * temporary file so they can be memory-mapped like a local file.
     */
    public int openBook(int chapter, int[] pos) {
        rewardI = 0;
        // The author note for this chapter is published on activity.authorsay, where onDraw and
        // vector compare lines against it.
        String is_authorsay = SettingManager.getInstance().getIs_authorsay(bookId, chapter + "");
        if (!TextUtils.isEmpty(is_authorsay)) {
            activity.authorsay = is_authorsay;
        } else {
            activity.authorsay = "";
        }

        currentChapter = chapter;
        chapterSize = chaptersList.size();
        // Caps the index at chaptersList.size(); onDraw later lowers an index past the end to the
        // last entry.
        if (currentChapter > chapterSize) {
            currentChapter = chapterSize;
        }
        String path = getBookFile(currentChapter).getPath();
        try {
            File file = new File(path);
            long file_length = file.length();
            // The cached file must exist and be non-empty even when the decrypted text comes from
            // the map, because its length decides success below.
            if (!file.exists() || file_length == 0) {
                return 0;
            }
            File tempFile = null;
            realContent = "";
            // Tells the decryption thread which chapter is open and the index of the last chapter.
            if (aesThrad != null) {
                aesThrad.setCurrentChapter(currentChapter);
                aesThrad.totalChapter = chaptersList.size() - 1;
            }
            // One temporary file per book, reused by each call and deleted once mapped.
            String tempPath = Constant.PATH_TXT + bookId + File.separator + "temp.txt";
            //非本地文件,取解密后的章节内容
            if (chapter != 0 && !isFromSdcard) {
                ConcurrentMap<Integer, String> textList = aesThrad.getMap();
                if (aesThrad != null && textList.containsKey(currentChapter)) {
                    // The author note is appended only when it is non-empty and the chapter is
                    // paid ("1") or not VIP ("0"). The appended block is blank lines, a heading of
                    // activity.author followed by 说, the note, and the comment marker, which
                    // onDraw recognises line by line.
                    if (!TextUtils.isEmpty(activity.authorsay) && (chaptersList.get(chapter).getIs_paid().equals("1") || chaptersList.get(chapter).getIs_vip().equals("0"))) {
                        realContent = textList.get(currentChapter) + "\r\n \r\n \r\n "+activity.author + "说 \r\n" + activity.authorsay + "\r\n\r\n" + isCommentStr;
                    } else {
                        realContent = textList.get(currentChapter);
                    }
                    tempFile = new File(tempPath);
                    if (!tempFile.exists()) {
                        tempFile.createNewFile();
                    }
                } else {
                    RandomAccessFile bookBuff = new RandomAccessFile(file, "r");
                    MappedByteBuffer mbBuff = bookBuff.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file_length);
                    // The whole file is copied into memory because decryption works on the
                    // complete string.
                    byte[] ss = new byte[(int) file_length];
                    mbBuff.get(ss);
                    // The mapping stays readable once its file is closed.
                    bookBuff.close();
                    String str = new String(ss, "utf-8");
                    try {
                        if (!TextUtils.isEmpty(activity.authorsay) && (chaptersList.get(chapter).getIs_paid().equals("1") || chaptersList.get(chapter).getIs_vip().equals("0"))) {
                            // A decryption failure is only logged and leaves realContent empty,
                            // which yields a zero-length buffer and a page with no lines.
                            realContent = new String(AESUtil.decrypt("key", str).getBytes("utf-8")) + "\r\n \r\n \r\n "+activity.author + "说 \r\n" + activity.authorsay + "\r\n\r\n" + isCommentStr;
                        } else {
                            realContent = new String(AESUtil.decrypt("key", str).getBytes("utf-8"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The size check is made on the cached source file, not on the decrypted text.
            if (file_length > 10) {
                m_mbBufferLen = (int) file_length;
                if (chapter != 0 && !isFromSdcard) {
                    if (tempFile == null) {
                        tempFile = new File(tempPath);
                        if (!tempFile.exists()) {
                            tempFile.createNewFile();
                        }
                    }
                    // The decrypted length is stored per chapter; saverRead and isLastPage compare
                    // curEndPos against it.
                    FileUtils.writeFile(tempFile.getAbsolutePath(), realContent, false, "");
                    long tempLength = tempFile.length();
                    SettingManager.getInstance().saveCurrentChapterLength(tempLength, bookId, chapter + "");
                    // From here on, offsets refer to the decrypted text, not to the cached file.
                    m_mbBufferLen = (int) tempLength;
                    RandomAccessFile tempBuff = new RandomAccessFile(tempFile, "r");
                    m_mbBuff = tempBuff.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, tempLength);
                    tempBuff.close();
                } else {
                    // Local chapters and the cover are mapped as they are, with the file length as
                    // the buffer length.
                    RandomAccessFile chapterBuff = new RandomAccessFile(file, "r");
                    m_mbBuff = chapterBuff.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file_length);
                    chapterBuff.close();
                }

                curBeginPos = pos[0];
                curEndPos = pos[1];
                // Loads the word count of earlier chapters used by the percentage and notifies the
                // listener.
                onChapterChanged(chapter);
                if (aesThrad != null) {
                    aesThrad.bookid = bookId;
                }
                // Clearing the lines makes the next onDraw paginate from curBeginPos.
                m_lines.clear();
                if (tempFile != null) {
                    // Deleting after mapping leaves the temporary path free for the next chapter.
                    FileUtils.deleteFile(tempFile);
                }
                return 1;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private Bitmap m_book_bg = null;

    private int chapterSize = 0;
    // 当前的页码
    private int currentPage = 1;

    // 记录上一章的字数, 作为这一章已读字数的基数
    private int preChapterFontNums = 0;
    /**
     * Price of the locked chapter, set while the purchase panel is drawn and passed to
     * purchCurrentChapter when the buy button is tapped.
     */
    private String currentPrice = "0";

    /**
     * Asks the decryption thread to clear its state and retry; does nothing when no thread exists,
     * as for local books.
     */
    public void clearReTry() {
        if (aesThrad != null) {
            aesThrad.clearAndReTry();
        }
    }

    /**
     * Sets the paint's size as a side effect and returns the height from the top of the tallest
     * glyph to the descent, plus 2 px; onDraw uses it to place the header and heading baselines.
     */
    private int getFontHeight(Paint paint, float fontSize) {
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    /**
     * Looks up the stored purchase requirement for the current chapter. A non-null result means
     * the chapter is locked: onDraw shows only the top half of the text with the purchase panel,
     * and onTouchEvent handles panel taps.
     */
    private NoSubReaderBean juedeIsShowPurch() {
        return SettingManager.getInstance().getNosubReaderBeanDb(mContext, bookId, currentChapter + "");
    }

    /**
     * Paints a 200 by 40 dp rounded button centred on the screen, with the reload label in white
     * centred on it.
     */
    @SuppressLint({"ResourceAsColor", "ResourceType"})
    private void drawReLoadBtn(Canvas canvas) {
        int roundwidth = 200;
        int roundheight = 40;
        float left1 = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dpToPx(roundwidth) / 2;
        float top1 = ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(roundheight) / 2;
        float right1 = ScreenUtils.getScreenWidth() / 2 + ScreenUtils.dpToPx(roundwidth) / 2;
        float bottom = top1 + ScreenUtils.dpToPx(roundheight);
        RectF rectf = new RectF(left1, top1, right1, bottom);
        Paint paint1 = new Paint();
        paint1.setFakeBoldText(true);
        paint1.setTextSize(ScreenUtils.spToPx(17));
        paint1.setAntiAlias(true);
        int colorStr = Color.parseColor(mContext.getString(R.color.common));
        paint1.setColor(colorStr);
        canvas.drawRoundRect(rectf, 60, 60, paint1);
        paint1.setColor(Color.WHITE);
        String str = "重新加载";
        float widthStr = paint1.measureText(str);
        float leftFont = ScreenUtils.getScreenWidth() / 2 - widthStr / 2;
        canvas.drawText(str, leftFont, ScreenUtils.dpToPx(25) + top1, paint1);

    }

    /**
     * Paints the current page. The order is pagination (when m_lines is empty), background,
     * header, bookmark tag, chapter heading, purchase panel, body lines, discussion link, battery,
     * percentage and clock, and finally saving the reading progress. Drawing also stores tap areas
     * (keyword coordinates, panel rectangles, templeft, monthLeft) that onTouchEvent reads, so a
     * tap is matched against the most recent frame.
     */
    @SuppressLint("ResourceType")
    synchronized public void onDraw(Canvas c) {
        mVisibleHeight = tempVisibleHeight;
        NoSubReaderBean noSubReaderBean = juedeIsShowPurch();
        // The cached recharge offer is fetched again on each frame, so a new offer shows on the
        // next draw.
        moneyShoretBean = (NoSubReaderBean) ACache.get(mContext).getAsObject("nosub" + bookId + currentChapter);
        if (SharedPreferencesUtil.getInstance().getBoolean("isNight")) {
            mPaintAuthorEndKeyWord.setColor(Color.parseColor("#7D544D"));
            mPaintAuthorEnd.setColor(Color.parseColor("#2c2c2c"));
        } else {
            mPaintAuthorEnd.setColor(Color.parseColor("#666666"));
            mPaintAuthorEndKeyWord.setColor(Color.parseColor(mContext.getString(R.color.common)));
        }

        if (currentChapter >= 0) {
            if (m_lines.size() == 0) {
                // Starting the forward walk at the page start rebuilds the same page, for instance
                // after the lines were cleared by a chapter open or clearLine.
                curEndPos = curBeginPos;// 重置当前页面的结束位置
                m_lines = pageDown();
            }
            //如果上面没有加载到页面内容,直接跳过不进行渲染
            if (m_lines.size() > 0) {
                //绘制整体背景
                int y = ScreenUtils.dpToPxInt(25);
                // The header baseline sits 25 dp plus one header line height below the top; body
                // text is laid out downward from this y.
                y += getFontHeight(mBookTitlePaint, mBookTitleSize);
                if (m_book_bg != null) {
                    c.drawBitmap(m_book_bg, null, rectF, null);
                } else {
                    c.drawColor(Color.WHITE);
                }
                // Titles longer than 8 characters are cut to the first 7 plus "...", so a
                // 10-character title shows 7 characters and the ellipsis.
                if (m_title == null || m_title.equals("")) {
                    m_title = bookTitle;
                    if (bookTitle.length() > 8) {
                        m_title = bookTitle.substring(0, 7) + "...";
                    }
                }
                //绘制标题
                c.drawText(m_title, marginWidth, y, mBookTitlePaint);
                //取当前页的位置,作为书签
                BookMark bookMark = new BookMark();
                // A bookmark built from {chapter, begin, end} decides below whether the tag icon
                // is shown.
                int[] pos = getPosition();
                bookMark.chapter = pos[0];
                bookMark.startPos = pos[1];
                bookMark.endPos = pos[2];

                //取得当前章节对应的章节名称
                if (currentChapter >= chaptersList.size()) {
                    currentChapter = chaptersList.size() - 1;
                }
                String subhead = "";
                if (currentChapter < chaptersList.size()) {
                    subhead = chaptersList.get(currentChapter).getSubhead();
                    // Chapter names over 18 characters become the first 17 plus "...".
                    if (subhead.length() > 18) {
                        subhead = subhead.substring(0, 17) + "...";
                    }
                }

                //绘制当前页眉的章节信息
                int txtLenth = (int) mBookTitlePaint.measureText(subhead);
                int leftBitmap = (int) ScreenUtils.dpToPx(10);
                // The chapter name is right-aligned, ending 10 dp short of the right margin to
                // leave room for the bookmark tag.
                c.drawText(subhead, ScreenUtils.getScreenWidth() - marginWidth - txtLenth - leftBitmap, y, mBookTitlePaint);
                c.drawText(m_title, marginWidth, y, mBookTitlePaint);
                // Locked chapter: a divider, then either the recharge panel (offer with at least
                // three options) or the purchase panel. draw1 must run before draw4, because draw4
                // places the checkbox at the templeft that draw1 sets.
                if (noSubReaderBean != null) {
                    drawline(c);
                    if (moneyShoretBean != null && moneyShoretBean.getConfig().size() >= 3) {
                        drawNoMoney(c);
                    } else {
                        draw1(c);//提示需要购买后阅读
                        draw2(c, noSubReaderBean);//价格和余额
                        draw3(c);//购买本章
                        // lengthType 2 turns the panel into a whole-book purchase, which has no
                        // auto-buy option.
                        if (activity.lengthType != 2) {
                            draw4(c);
                        }
                        // The monthly plan link appears only when isMonthUser is "1".
                        if (activity.isMonthUser.equals("1")) {
                            draw5(c);
                        }
                    }
                }
                // isNotExit holds true when the bookmark already exists; a missing bookmark draws
                // the tag icon and sets the add-tag mode to 1.
                boolean isNotExit = SettingManager.getInstance().isBookMarkExit(bookId, bookMark);

                //如果没有添加过标签,画个图提示用户点击
                if (!isNotExit) {
                    Bitmap bitmapTag = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_book_tag);
                    c.drawBitmap(bitmapTag, (float) ScreenUtils.getScreenWidth() - marginWidth - leftBitmap, -5, mBookTitlePaint);
                    activity.setAddTagModel(1);
                } else {
                    activity.setAddTagModel(0);
                }

                //如果是当前章节中的第一页,则绘制加粗的标题
                if (curBeginPos == 0) {
                    int n = ScreenUtils.dpToPxInt(25);
                    n += getFontHeight(mTitlePaint, mNumFontSize);
                    m_paint.setTextSize(mNumFontSize);
                    m_paint.setFakeBoldText(true);
                    c.drawText(subhead, marginWidth, y + n, m_paint);
                    m_paint.setFakeBoldText(false);
                    m_paint.setTextSize(mFontSize);
                }

                // The text block starts lower the tighter the spacing mode: 0, 10 or 20 dp extra
                // for modes 2, 1 and 0.
                if (lineSpaceModel == 2) {
                    y += mLineSpace + mNumFontSize;
                } else if (lineSpaceModel == 1) {
                    y += mLineSpace + mNumFontSize + ScreenUtils.dpToPxInt(10);
                } else if (lineSpaceModel == 0) {
                    y += mLineSpace + mNumFontSize + ScreenUtils.dpToPxInt(20);
                }

                boolean isFristPage = false;
                //绘制第一页
                if (currentChapter == 0) {
                    isFristPage = true;
                    drawFirstpage(c);
                } else {
                    // Clearing the once-per-frame flags lets AuthorEndPage highlight each keyword
                    // again on this page.
                    isOneReward = false;
                    isOneLevae = false;
                    isOneComment = false;
                    isOneReCommend = false;
                    isOneStart = false;
                    //如果是扣费章节,只绘制上半页的内容(通过判断noSubReaderBean是否为null)
                    if (noSubReaderBean != null) {
                        // A locked chapter shows only the lines that fit in the top half of the
                        // text area. With the sizes from the constructor example, (1632 / 2 - 45)
                        // / 93 = 8 lines, or fewer if the page has fewer.
                        int top2 = (mHeight - marginHeight * 2 - mNumFontSize * 2 - mLineSpace * 2) / 2;
                        int temptop = top2;
                        int tempParaSpace = mLineSpace;
                        int line = (temptop - tempParaSpace) / (mFontSize + mLineSpace);
                        int templine;
                        if (line <= m_lines.size()) {
                            templine = line;
                        } else {
                            templine = m_lines.size();
                        }
                        for (int i = 0; i < templine; i++) {
                            String strLine = m_lines.get(i);
                            y += mLineSpace;
                            // A trailing "@" marks the end of a paragraph and is cut off before
                            // painting.
                            if (strLine.endsWith("@")) {
                                // The author-note heading (activity.author followed by 说) is
                                // centred in a larger bold face, with a rule on each side drawn by
                                // drawline2.
                                if (strLine.substring(0, strLine.length() - 1).trim().equals(activity.author + "说")) {
                                    m_paint.setTextSize(mFontSize + 5);
                                    if (!SharedPreferencesUtil.getInstance().getBoolean("isNight")) {
                                        m_paint.setColor(Color.parseColor("#666666"));
                                    }

                                    m_paint.setFakeBoldText(true);
                                    float widthStr = m_paint.measureText(strLine.substring(0, strLine.length() - 1).trim());
                                    drawline2(c, ScreenUtils.getScreenWidth() / 2 + widthStr / 2 + 45, y - 14, widthStr);
                                    float leftFont = ScreenUtils.getScreenWidth() / 2 - widthStr / 2;
                                    // A line holding the comment marker is not drawn; it sets
                                    // isComment so the discussion link is drawn after the text.
                                    if (!strLine.contains(isCommentStr)) {
                                        isComment = false;
                                        c.drawText(strLine.substring(0, strLine.length() - 1), leftFont, y, m_paint);
                                    } else {
                                        isComment = true;
                                    }
                                } else {
                                    m_paint.setTextSize(mFontSize);
                                    m_paint.setColor(Color.parseColor("#2c2c2c"));
                                    m_paint.setFakeBoldText(false);
                                    if (!strLine.contains(isCommentStr)) {
                                        isComment = false;
                                        c.drawText(strLine.substring(0, strLine.length() - 1), marginWidth, y, m_paint);
                                    } else {
                                        isComment = true;
                                    }
                                    // A line found in the author note is painted again with the
                                    // author-note paint over the body pass, then scanned for each
                                    // highlight keyword.
                                    if (activity.authorsay.contains(strLine.substring(0, strLine.length() - 1)) || activity.authorsay.contains(strLine.substring(0, strLine.length() - 1).trim())) {
                                        if (strLine.substring(0, strLine.length()).contains("@")) {
                                            c.drawText(strLine.substring(0, strLine.length() - 1), marginWidth, y, mPaintAuthorEnd);
                                        } else {
                                            c.drawText(strLine.substring(0, strLine.length()), marginWidth, y, mPaintAuthorEnd);
                                        }
                                        if (keyWord != null) {
                                            for (int j = 0; j < keyWord.size(); j++) {
                                                AuthorEndPage(c, strLine, y, i, keyWord.get(j));
                                            }
                                        }
                                    }
                                }

                            } else {
                                // Without a trailing "@" the last character is still cut for the
                                // heading comparison, but the whole line is drawn.
                                if (strLine.substring(0, strLine.length() - 1).trim().equals(activity.author + "说")) {
                                    m_paint.setTextSize(mFontSize + 5);
                                    if (!SharedPreferencesUtil.getInstance().getBoolean("isNight")) {
                                        m_paint.setColor(Color.parseColor("#666666"));
                                    }
                                    m_paint.setFakeBoldText(true);
                                    float widthStr = m_paint.measureText(strLine.substring(0, strLine.length() - 1).trim());
                                    drawline2(c, ScreenUtils.getScreenWidth() / 2 + widthStr / 2 + 45, y - 14, widthStr);
                                    float leftFont = ScreenUtils.getScreenWidth() / 2 - widthStr / 2;
                                    if (!strLine.contains(isCommentStr)) {
                                        isComment = false;
                                        c.drawText(strLine, leftFont, y, m_paint);
                                    } else {
                                        isComment = true;
                                    }
                                } else {
                                    m_paint.setTextSize(mFontSize);
                                    m_paint.setColor(Color.parseColor("#2c2c2c"));
                                    m_paint.setFakeBoldText(false);
                                    if (!strLine.contains(isCommentStr)) {
                                        isComment = false;
                                        c.drawText(strLine, marginWidth, y, m_paint);
                                    } else {
                                        isComment = true;
                                    }
                                    if (activity.authorsay.contains(strLine.substring(0, strLine.length() - 1)) || activity.authorsay.contains(strLine.substring(0, strLine.length() - 1).trim())) {
                                        if (strLine.substring(0, strLine.length()).contains("@")) {
                                            c.drawText(strLine.substring(0, strLine.length() - 1), marginWidth, y, mPaintAuthorEnd);
                                        } else {
                                            c.drawText(strLine.substring(0, strLine.length()), marginWidth, y, mPaintAuthorEnd);
                                        }
                                        if (keyWord != null) {
                                            for (int j = 0; j < keyWord.size(); j++) {
                                                AuthorEndPage(c, strLine, y, i, keyWord.get(j));
                                            }
                                        }
                                    }
                                }
                            }
                            y += mFontSize;
                        }
                    } else {
                        // Reset before the lines are drawn so keyword tap tests follow what this
                        // page shows.
                        isReward = false;
                        //不是扣费章节,循环绘制本章的每一行
                        for (int i = 0; i < m_lines.size(); i++) {
                            String strLine = m_lines.get(i);
                            y += mLineSpace;

                            //如果当前段落以@结尾,表示本段已结束
                            if (strLine.endsWith("@")) {
                                // A line that is only "@" (an empty paragraph end) draws nothing
                                // but still takes up a line of height.
                                if (strLine.trim().length() != 1) {
                                    if (strLine.substring(0, strLine.length() - 1).trim().equals(activity.author + "说")) {
                                        m_paint.setTextSize(mFontSize + 5);
                                        m_paint.setStyle(Paint.Style.FILL);
                                        if (!SharedPreferencesUtil.getInstance().getBoolean("isNight")) {
                                            m_paint.setColor(Color.parseColor("#666666"));
                                        }

                                        m_paint.setFakeBoldText(true);
                                        float widthStr = m_paint.measureText(strLine.substring(0, strLine.length() - 1).trim());
                                        //作者说的特殊标识
                                        drawline2(c, ScreenUtils.getScreenWidth() / 2 + widthStr / 2 + 45, y - 14, widthStr);
                                        float leftFont = ScreenUtils.getScreenWidth() / 2 - widthStr / 2;
                                        if (!strLine.contains(isCommentStr)) {
                                            isComment = false;
                                            c.drawText(strLine.substring(0, strLine.length() - 1), leftFont, y, m_paint);
                                        } else {
                                            isComment = true;
                                        }

                                    } else {
                                        m_paint.setTextSize(mFontSize);
                                        m_paint.setColor(Color.parseColor("#2c2c2c"));
                                        m_paint.setFakeBoldText(false);
                                        //不是第一页,绘制本章的每一行
                                        if (!strLine.contains(isCommentStr)) {
                                            isComment = false;
                                            c.drawText(strLine.substring(0, strLine.length() - 1), marginWidth, y, m_paint);
                                        } else {
                                            isComment = true;
                                        }
                                        if (activity.authorsay.contains(strLine.substring(0, strLine.length() - 1)) || activity.authorsay.contains(strLine.substring(0, strLine.length() - 1).trim())) {
                                            //作者说的内容
                                            if (strLine.substring(0, strLine.length()).contains("@")) {
                                                c.drawText(strLine.substring(0, strLine.length() - 1), marginWidth, y, mPaintAuthorEnd);
                                            } else {
                                                c.drawText(strLine.substring(0, strLine.length()), marginWidth, y, mPaintAuthorEnd);
                                            }
                                            if (keyWord != null) {
                                                for (int j = 0; j < keyWord.size(); j++) {
                                                    AuthorEndPage(c, strLine, y, i, keyWord.get(j));
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                if (strLine.substring(0, strLine.length() - 1).trim().equals(activity.author + "说")) {
                                    m_paint.setTextSize(mFontSize + 5);
                                    if (!SharedPreferencesUtil.getInstance().getBoolean("isNight")) {
                                        m_paint.setColor(Color.parseColor("#666666"));
                                    }
                                    m_paint.setFakeBoldText(true);
                                    float widthStr = m_paint.measureText(strLine.substring(0, strLine.length() - 1).trim());
                                    drawline2(c, ScreenUtils.getScreenWidth() / 2 + widthStr / 2 + 45, y - 14, widthStr);
                                    float leftFont = ScreenUtils.getScreenWidth() / 2 - widthStr / 2;
                                    if (!strLine.contains(isCommentStr)) {
                                        isComment = false;
                                        c.drawText(strLine, leftFont, y, m_paint);
                                    } else {
                                        isComment = true;
                                    }
                                } else {
                                    m_paint.setTextSize(mFontSize);
                                    m_paint.setColor(Color.parseColor("#2c2c2c"));
                                    m_paint.setFakeBoldText(false);
                                    //不是第一页,绘制本章的每一行
                                    if (!strLine.contains(isCommentStr)) {
                                        isComment = false;
                                        c.drawText(strLine, marginWidth, y, m_paint);
                                    } else {
                                        isComment = true;
                                    }
                                    if (activity.authorsay.contains(strLine.substring(0, strLine.length() - 1)) || activity.authorsay.contains(strLine.substring(0, strLine.length() - 1).trim())) {
                                        //作者说的内容
                                        if (strLine.substring(0, strLine.length()).contains("@")) {
                                            c.drawText(strLine.substring(0, strLine.length() - 1), marginWidth, y, mPaintAuthorEnd);
                                        } else {
                                            c.drawText(strLine.substring(0, strLine.length()), marginWidth, y, mPaintAuthorEnd);
                                        }
                                        if (keyWord != null) {

                                            for (int j = 0; j < keyWord.size(); j++) {

                                                AuthorEndPage(c, strLine, y, i, keyWord.get(j));
                                            }
                                        }
                                    }
                                }
                            }
                            y += mFontSize;
                        }
                    }
                }

                // The discussion link is drawn below the last line, and never on a locked chapter.
                if (isComment && juedeIsShowPurch() == null) {
                    drawComment(c, y);
                }

                //绘制右下角的电池和日期
                if (!isFristPage) {
                    // Battery icon at the bottom left, 12 dp above the bottom margin; the cover
                    // has none.
                    if (batteryBitmap != null) {
                        int batteryLeft = marginWidth + 2;
                        //绘制电池框
                        c.drawBitmap(batteryBitmap, batteryLeft, mHeight - marginHeight - ScreenUtils.dpToPxInt(12), mBookTitlePaint);
                    }
                }
                //计算阅读百分比
                if (wordTotal == null || wordTotal.equals("0") || wordTotal.equals("")) {
                    BookTable bookTable = new BookTable(mContext);
                    wordTotal = bookTable.getWordTotal(bookId);
                }
                if (wordTotal == null || wordTotal.equals("")) {
                    wordTotal = "0";
                }

                float percent = 0;
                if (!wordTotal.equals("0")) {
                    // curEndPos is a byte offset; it is divided by 3 and added to the word count
                    // of earlier chapters. Example: 30000 earlier words, curEndPos 6000 and a
                    // total of 100000 give (30000 + 2000) / 100000 * 100 = 32.
                    percent = ((float) ((preChapterFontNums + curEndPos / 3)) / Integer.parseInt(wordTotal)) * 100;
                }
                if (percent >= 100) {
                    percent = 100;
                }

                //保存百分比
                SharedPreferencesUtil.getInstance().putFloat("percent", percent);
                // On non-cover pages the percentage is hidden for locked chapters, and the clock
                // is drawn right of the battery icon only when that icon exists.
                if (!isFristPage) {
                    //绘制右下角的百分比提示和当前时间
                    if (noSubReaderBean == null) {
                        //百分比
                        c.drawText(decimalFormat.format(percent) + "%", mWidth - percentLen, mHeight - marginHeight, mBookTitlePaint);
                    }
                    //绘制当前时间
                    String mTime = dateFormat.format(new Date());
                    if (batteryBitmap != null) {
                        c.drawText(mTime,marginWidth+6+batteryBitmap.getWidth(), mHeight - marginHeight, mBookTitlePaint);
                    }

                }
                // Saves position and percentage each time a non-empty page is painted.
                saverRead(noSubReaderBean);
            }
        }
    }

    /**
     * Paints the recharge panel for a locked chapter: prompt, price and balance, three option
     * tiles, the payment row and the recharge button. It stores templeft, top2, rectf, rectf2,
     * rectf3 and rectfBtn for onTouchEvent and reads options 0 to 2 of the cached offer, which
     * onDraw checks has at least three. Tiles are (screen width - 120) / 3 wide with 30 px gaps:
     * on a 1080 px screen each is 320 px, spanning 30-350, 380-700 and 730-1050.
     */
    @SuppressLint("ResourceType")
    private void drawNoMoney(Canvas canvas) {
        float leftText = ScreenUtils.getScreenWidth() / 2;
        float top1Text = (int) (ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(200) / 2) + ScreenUtils.dpToPx(50) + ScreenUtils.dpToPx(tempTop);
        String str1 = "需要购买后阅读哦~";
        Paint paint1text = new Paint();
        paint1text.setTextSize(ScreenUtils.spToPx(16));
        paint1text.setAntiAlias(true);
        float textWidth = paint1text.measureText(str1);
        paint1text.setColor(mBookTitlePaint.getColor());
        leftText = leftText - textWidth / 2;
        templeft = leftText;
        canvas.drawText(str1, leftText, top1Text, paint1text);

        // The total price is kept for a later purchase tap.
        currentPrice = moneyShoretBean.getTotalPrice();
        float left2Text2 = ScreenUtils.getScreenWidth() / 2;
        top2 = (int) (ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(200) / 2) + ScreenUtils.dpToPx(80) + ScreenUtils.dpToPx(tempTop);
        String strMsg;
        // A logged-out reader sees a balance of 0; lengthType 2 omits the /书券 suffix from the
        // price.
        if (ReaderApplication.user != null) {
            if (activity.lengthType == 2) {
                strMsg = "价格: " + moneyShoretBean.getTotalPrice() + mContext.getString(R.string.gold_name) + "   余额: " + ReaderApplication.user.getRemain() + mContext.getString(R.string.gold_name);

            } else {
                strMsg = "价格: " + moneyShoretBean.getTotalPrice() + mContext.getString(R.string.gold_name) + "/书券   余额: " + ReaderApplication.user.getRemain() + mContext.getString(R.string.gold_name);

            }
        } else {
            if (activity.lengthType == 2) {
                strMsg = "价格: " + moneyShoretBean.getTotalPrice() + mContext.getString(R.string.gold_name) + "   余额: 0" + mContext.getString(R.string.gold_name);

            } else {
                strMsg = "价格: " + moneyShoretBean.getTotalPrice() + mContext.getString(R.string.gold_name) + "/书券   余额: 0" + mContext.getString(R.string.gold_name);

            }
        }

        Paint painttext2 = new Paint();
        painttext2.setTextSize(ScreenUtils.spToPx(14));
        painttext2.setAntiAlias(true);
        painttext2.setColor(mBookTitlePaint.getColor());
        left2Text2 = left2Text2 - painttext2.measureText(strMsg) / 2;
        canvas.drawText(strMsg, left2Text2, top2, painttext2);

        float left1 = 30;
        float top1 = top2 + ScreenUtils.dpToPx(25);
        // right1 is one tile's width and left1 is the 30 px gap before each tile, so tile n ends
        // at n times their sum.
        float right1 = (ScreenUtils.getScreenWidth() - 120) / 3;
        float bottom = top1 + ScreenUtils.dpToPx(73);

        float leftBtn = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dpToPx(200) / 2;
        // The recharge button sits 160 px below the tiles and is 200 by 40 dp, centred.
        float topBtn = bottom + 160;
        float rightBtn = ScreenUtils.getScreenWidth() / 2 + ScreenUtils.dpToPx(200) / 2;
        float bottomBtn = topBtn + ScreenUtils.dpToPx(40);

        rectf = new RectF(left1, top1, right1 + left1, bottom);
        rectfBtn = new RectF(leftBtn, topBtn, rightBtn, bottomBtn);
        rectf2 = new RectF(rectf.right + left1, top1, 2 * right1 + 2 * left1, bottom);
        rectf3 = new RectF(rectf2.right + left1, top1, 3 * right1 + 3 * left1, bottom);

        Paint paintBgSel = new Paint();
        paintBgSel.setColor(Color.parseColor("#FDEDE4"));
        paintBgSel.setAntiAlias(true);
        Paint paintBg = new Paint();
        paintBg.setColor(Color.WHITE);
        paintBg.setAntiAlias(true);
        canvas.drawRoundRect(rectf, 10, 10, paintBg);
        float left2 = rectf.right + left1;
        canvas.drawRoundRect(rectf2, 10, 10, paintBg);
        float left3 = rectf2.right + left1;
        canvas.drawRoundRect(rectf3, 10, 10, paintBg);

        // The tile chosen by the reader (payMoney "0", "1" or "2") is highlighted; with no choice
        // yet, the first option flagged as default is.
        if (activity.payMoney.equals("0")) {
            canvas.drawRoundRect(rectf, 10, 10, paintBgSel);
        } else if (activity.payMoney.equals("1")) {
            canvas.drawRoundRect(rectf2, 10, 10, paintBgSel);
        } else if (activity.payMoney.equals("2")) {
            canvas.drawRoundRect(rectf3, 10, 10, paintBgSel);
        } else {
            if (moneyShoretBean.getConfig().get(0).getDefaultX().equals("1")) {
                canvas.drawRoundRect(rectf, 10, 10, paintBgSel);
            } else if (moneyShoretBean.getConfig().get(1).getDefaultX().equals("1")) {
                canvas.drawRoundRect(rectf2, 10, 10, paintBgSel);
            } else if (moneyShoretBean.getConfig().get(2).getDefaultX().equals("1")) {
                canvas.drawRoundRect(rectf3, 10, 10, paintBgSel);
            }
        }
        // A first-recharge badge marks the default tile when the offer is flagged as first
        // recharge; otherwise a recommendation badge marks it.
        if (moneyShoretBean.getConfig().get(0).getDefaultX().equals("1") && moneyShoretBean.getIs_first().equals("1")) {
            Bitmap bitmapHG = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.read_shouchong);
            canvas.drawBitmap(bitmapHG, left1 - 50, top1 - 50, null);
        } else if (moneyShoretBean.getConfig().get(1).getDefaultX().equals("1") && moneyShoretBean.getIs_first().equals("1")) {
            Bitmap bitmapHG = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.read_shouchong);
            canvas.drawBitmap(bitmapHG, rectf.right + left1 - 50, top1 - 50, null);
        } else if (moneyShoretBean.getConfig().get(2).getDefaultX().equals("1") && moneyShoretBean.getIs_first().equals("1")) {
            Bitmap bitmapHG = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.read_shouchong);
            canvas.drawBitmap(bitmapHG, rectf2.right + left1 - 50, top1 - 50, null);
        } else {
            Bitmap bitmapTJ = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.read_tuijian);
            if (moneyShoretBean.getConfig().get(0).getDefaultX().equals("1")) {
                canvas.drawBitmap(bitmapTJ, left1 - 50, top1 - 50, null);
            } else if (moneyShoretBean.getConfig().get(1).getDefaultX().equals("1")) {
                canvas.drawBitmap(bitmapTJ, rectf.right + left1, top1 - 50, null);
            } else if (moneyShoretBean.getConfig().get(2).getDefaultX().equals("1")) {
                canvas.drawBitmap(bitmapTJ, rectf2.right + left1, top1 - 50, null);
            }
        }
        Paint paintBgtxt = new Paint();
        paintBgtxt.setAntiAlias(true);
        paintBgtxt.setTextSize(18);
        paintBgtxt.setColor(Color.WHITE);
        // Options with a non-zero ratio get a corner ribbon whose text, the ratio truncated to an
        // integer, is drawn rotated 45 degrees.
        if (!moneyShoretBean.getConfig().get(0).getRatio().equals("0")) {
            Bitmap bitmapBg = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.page_bg);
            canvas.drawBitmap(bitmapBg, right1 + left1 - 100, top1, null);
            double baifen = Double.parseDouble(moneyShoretBean.getConfig().get(0).getRatio());
            drawTextRotate(canvas, "多送" + (int) baifen + "%", right1 + left1 - 70, top1 + 10, paintBgtxt, 45);
        }
        if (!moneyShoretBean.getConfig().get(1).getRatio().equals("0")) {
            Bitmap bitmapBg = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.page_bg);
            canvas.drawBitmap(bitmapBg, 2 * right1 + 2 * left1 - 100, top1, null);
            double baifen = Double.parseDouble(moneyShoretBean.getConfig().get(1).getRatio());
            drawTextRotate(canvas, "多送" + (int) baifen + "%", 2 * right1 + 2 * left1 - 70, top1 + 10, paintBgtxt, 45);
        }
        if (!moneyShoretBean.getConfig().get(2).getRatio().equals("0")) {
            Bitmap bitmapBg = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.page_bg);
            canvas.drawBitmap(bitmapBg, 3 * right1 + 3 * left1 - 100, top1, null);
            double baifen = Double.parseDouble(moneyShoretBean.getConfig().get(2).getRatio());
            drawTextRotate(canvas, "多送" + (int) baifen + "%", 3 * right1 + 3 * left1 - 70, top1 + 10, paintBgtxt, 45);
        }


        Paint pTitle = new Paint();
        pTitle.setColor(Color.parseColor("#FF333333"));
        pTitle.setTextSize(32);
        pTitle.setAntiAlias(true);
        // The coin amount is the money amount times 100, printed as a double: an amount of "6"
        // shows 600.0 followed by the coin name.
        String strTitle = Double.parseDouble(moneyShoretBean.getConfig().get(0).getAmount()) * 100 + mContext.getString(R.string.gold_name);
        String strTitle1 = Double.parseDouble(moneyShoretBean.getConfig().get(1).getAmount()) * 100 + mContext.getString(R.string.gold_name);
        String strTitle2 = Double.parseDouble(moneyShoretBean.getConfig().get(2).getAmount()) * 100 + mContext.getString(R.string.gold_name);
        canvas.drawText(strTitle, 40 + left1, 50 + top1, pTitle);
        canvas.drawText(strTitle1, 40 + left2, 50 + top1, pTitle);
        canvas.drawText(strTitle2, 40 + left3, 50 + top1, pTitle);

        Paint pJuan = new Paint();
        pJuan.setColor(Color.parseColor("#F29508"));
        pJuan.setTextSize(26);
        pJuan.setAntiAlias(true);
        // Bonus vouchers are amount times ratio, and each is drawn only when that product is
        // positive.
        String strJuan = "送" + Double.parseDouble(moneyShoretBean.getConfig().get(0).getAmount()) * Double.parseDouble(moneyShoretBean.getConfig().get(0).getRatio()) + "书卷";
        String strJuan1 = "送" + Double.parseDouble(moneyShoretBean.getConfig().get(1).getAmount()) * Double.parseDouble(moneyShoretBean.getConfig().get(1).getRatio()) + "书卷";
        String strJuan2 = "送" + Double.parseDouble(moneyShoretBean.getConfig().get(2).getAmount()) * Double.parseDouble(moneyShoretBean.getConfig().get(2).getRatio()) + "书卷";
        double amount = Double.parseDouble(moneyShoretBean.getConfig().get(0).getAmount());
        if (Double.parseDouble(moneyShoretBean.getConfig().get(0).getRatio()) * amount > 0) {
            canvas.drawText(strJuan, 40 + left1, 90 + top1, pJuan);
        }
        double amount1 = Double.parseDouble(moneyShoretBean.getConfig().get(1).getAmount());
        if (Double.parseDouble(moneyShoretBean.getConfig().get(1).getRatio()) * amount1 > 0) {
            canvas.drawText(strJuan1, 40 + left2, 90 + top1, pJuan);
        }
        double amount2 = Double.parseDouble(moneyShoretBean.getConfig().get(2).getAmount());
        if (Double.parseDouble(moneyShoretBean.getConfig().get(2).getRatio()) * amount2 > 0) {
            canvas.drawText(strJuan2, 40 + left3, 90 + top1, pJuan);
        }


        Paint pMoney = new Paint();
        pMoney.setColor(Color.parseColor("#A6A6A6"));
        pMoney.setTextSize(26);
        pMoney.setAntiAlias(true);
        String strMoney = Double.parseDouble(moneyShoretBean.getConfig().get(0).getAmount()) + "元";
        String strMoney1 = Double.parseDouble(moneyShoretBean.getConfig().get(1).getAmount()) + "元";
        String strMoney2 = Double.parseDouble(moneyShoretBean.getConfig().get(2).getAmount()) + "元";
        canvas.drawText(strMoney, 40 + left1, bottom - 25, pMoney);
        canvas.drawText(strMoney1, 40 + left2, bottom - 25, pMoney);
        canvas.drawText(strMoney2, 40 + left3, bottom - 25, pMoney);

        pMoney.setTextSize(32);
        canvas.drawText("支付方式：", 60 + left1, 100 + bottom, pMoney);

        Bitmap bitmap;
        // The payment row shows the icon and label for activity.rechargeType; any value other than
        // "wechat" shows the other method.
        if (activity.rechargeType.equals("wechat")) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.read_wxicon);
        } else {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zfb);
        }
        canvas.drawBitmap(bitmap, left1 + pMoney.measureText("支付方式") + 120, 50 + bottom, null);


        pTitle.setTextSize(32);
        if (activity.rechargeType.equals("wechat")) {
            canvas.drawText("微信支付", left1 + pMoney.measureText("支付方式") + 200, 100 + bottom, pTitle);
        } else {
            canvas.drawText("支付宝支付", left1 + pMoney.measureText("支付方式") + 200, 100 + bottom, pTitle);
        }

        pMoney.setTextSize(28);
        // The exchange-rate note text depends on the package check.
        if (PackageNameUtils.getPackageNames(mContext)) {
            canvas.drawText("(1元=100暗夜币)", left1 + pMoney.measureText("支付方式") + 400, 100 + bottom, pMoney);
        } else {
            canvas.drawText("(1元=100笛笛币)", left1 + pMoney.measureText("支付方式") + 400, 100 + bottom, pMoney);
        }

        Bitmap bitmapnext = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_arrow_down);
        canvas.drawBitmap(bitmapnext, ScreenUtils.getScreenWidth() - 100, 60 + bottom, null);


        Paint paint1 = new Paint();
        paint1.setTextSize(ScreenUtils.spToPx(16));
        paint1.setAntiAlias(true);
        paint1.setColor(Color.parseColor(mContext.getString(R.color.common)));
        canvas.drawRoundRect(rectfBtn, 60, 60, paint1);
        paint1.setColor(Color.WHITE);
        String str = "立即充值";
        float widthStr = paint1.measureText(str);
        float leftFont = ScreenUtils.getScreenWidth() / 2 - widthStr / 2;
        canvas.drawText(str, leftFont, ScreenUtils.dpToPx(25) + topBtn, paint1);
    }

    /**
     * Rotates the canvas about the text anchor, draws, then rotates back so later drawing on the
     * same canvas is unaffected; an angle of 0 draws without rotating.
     */
    private void drawTextRotate(Canvas canvas, String text, float x, float y, Paint paint, float angle) {
        if (angle != 0) {
            canvas.rotate(angle, x, y);
        }
        canvas.drawText(text, x, y, paint);
        if (angle != 0) {
            canvas.rotate(-angle, x, y);
        }
    }

    /**
     * Highlights keyword s in an author-note line and records where it was drawn for tap handling.
     * Lines outside the note clear isReward. A keyword wholly inside the line is drawn once per
     * frame, guarded by the isOne flags; its x is the margin plus the width of the text before the
     * last occurrence of the keyword's first character. A keyword split across lines is matched by
     * its first character at the end of this line and the rest at the start of the next; the split
     * branches compare single characters, so keywords are handled as two characters.
     */
    private void AuthorEndPage(Canvas c, String strLine, int y, int i, String s) {
        if (!activity.authorsay.contains(strLine.substring(0, strLine.length() - 1)) && !activity.authorsay.contains(strLine.substring(0, strLine.length() - 1).trim())) {
            isReward = false;
        } else if (strLine.trim().contains(s)) {
            isReward = true;
            float widthStr = m_paint.measureText(strLine.toString().substring(0, strLine.lastIndexOf(s.substring(0, 1))));
            if (s.equals("打赏")) {
                if (!isOneReward) {
                    isOneReward = true;
                    // The reward tap box starts 20 px left of the drawn keyword; the other
                    // keywords start exactly at it.
                    rewardX = marginWidth + widthStr - 20;
                    rewardY = y;
                    c.drawText(s, marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                }
            } else if (s.equals("留言")) {
                if (!isOneLevae) {
                    isOneLevae = true;
                    leaveX = marginWidth + widthStr;
                    leaveY = y;

                    c.drawText(s, marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                }
            } else if (s.equals("评论")) {
                if (!isOneComment) {
                    isOneComment = true;
                    commentX = marginWidth + widthStr;
                    commentY = y;
                    c.drawText(s, marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                }
            } else if (s.equals("星钻")) {
                if (!isOneStart) {
                    isOneStart = true;
                    startX = marginWidth + widthStr;
                    startY = y;
                    c.drawText(s, marginWidth + widthStr, y, mPaintAuthorEndKeyWord);

                }
            } else if (s.equals("推荐")) {
                if (!isOneReCommend) {
                    isOneReCommend = true;
                    reCommendX = marginWidth + widthStr;
                    reCommendY = y;
                    c.drawText(s, marginWidth + widthStr, y, mPaintAuthorEndKeyWord);

                }
            }
        } else {
            //关键字被拆到两行:当前行以关键字的首字结尾
            if (i + 1 < m_lines.size() && strLine.trim().endsWith(s.substring(0, 1)) && m_lines.get(i + 1).trim().startsWith(s.substring(1, s.length()))) {
                isReward = true;
                // The split case measures the trimmed line, so leading spaces do not shift the x
                // position.
                float widthStr = m_paint.measureText(strLine.trim().substring(0, strLine.trim().lastIndexOf(s.substring(0, 1))));
                // First-character records fill the Start coordinates and leave the once flags
                // unset, so the whole-keyword case can still run for the same keyword on this
                // frame.
                if (s.substring(0, 1).equals("打")) {
                    if (!isOneReward) {
                        rewardStartX = marginWidth + widthStr;
                        rewardStartY = y;
                        c.drawText(s.substring(0, 1), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                } else if (s.substring(0, 1).equals("留")) {
                    if (!isOneLevae) {
                        leaveStartX = marginWidth + widthStr;
                        leaveStartY = y;
                        c.drawText(s.substring(0, 1), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                } else if (s.substring(0, 1).equals("评")) {
                    if (!isOneComment) {
                        commentStartX = marginWidth + widthStr;
                        commentStartY = y;
                        c.drawText(s.substring(0, 1), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                } else if (s.substring(0, 1).equals("星")) {
                    if (!isOneStart) {
                        startStartX = marginWidth + widthStr;
                        startStartY = y;

                        c.drawText(s.substring(0, 1), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                } else if (s.substring(0, 1).equals("推")) {
                    if (!isOneReCommend) {
                        reCommendStartX = marginWidth + widthStr;
                        reCommendStartY = y;
                        c.drawText(s.substring(0, 1), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                }
            }
            //关键字被拆到两行:当前行以关键字的其余部分开头
            if (i > 0 && strLine.trim().startsWith(s.substring(1, s.length())) && m_lines.get(i - 1).trim().endsWith(s.substring(0, 1))) {
                isReward = true;
                // The rest of the keyword is located by its second character in the trimmed line,
                // and its position fills the plain X/Y pair shared with the whole-keyword case.
                float widthStr = m_paint.measureText(strLine.trim().substring(0, strLine.trim().lastIndexOf(s.substring(1, 2))));
                if (s.substring(1, s.length()).equals("赏")) {
                    if (!isOneReward) {
                        rewardX = marginWidth + widthStr;
                        rewardY = y;
                        c.drawText(s.substring(1, s.length()), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                } else if (s.substring(1, s.length()).equals("言")) {
                    if (!isOneLevae) {
                        leaveX = marginWidth + widthStr;
                        leaveY = y;
                        c.drawText(s.substring(1, s.length()), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                } else if (s.substring(1, s.length()).equals("论")) {
                    if (!isOneComment) {
                        commentX = marginWidth + widthStr;
                        commentY = y;
                        c.drawText(s.substring(1, s.length()), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                } else if (s.substring(1, s.length()).equals("钻")) {
                    if (!isOneStart) {
                        startX = marginWidth + widthStr;
                        startY = y;
                        c.drawText(s.substring(1, s.length()), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                } else if (s.substring(1, s.length()).equals("荐")) {
                    if (!isOneReCommend) {
                        reCommendX = marginWidth + widthStr;
                        reCommendY = y;
                        c.drawText(s.substring(1, s.length()), marginWidth + widthStr, y, mPaintAuthorEndKeyWord);
                    }
                }
            }
        }

    }

    /**
     * Stores the reading position and a chapter percentage. The cover and chapters without a
     * cached file are skipped. The percentage divides curEndPos by the decrypted length saved by
     * openBook: 4500 of 9000 bytes stores 50. Locked chapters keep their position but store 0
     * percent.
     */
    private void saverRead(NoSubReaderBean noSubReaderBean) {
        File file = CacheManager.getInstance().getChapterFile(bookId, currentChapter);
        if (file == null)
            return;
        if (currentChapter == 0) {
            return;
        }
        long file_length= SettingManager.getInstance().getCurrentChapterLength(bookId,currentChapter+"");
        float finalPercent=(float) (curEndPos*1.0/file_length * 100.00);
        if (noSubReaderBean != null) {
            SettingManager.getInstance().saveReadProgress(this.bookId, this.currentChapter, this.curBeginPos, this.curEndPos);
            //扣费章节,百分比归零
            SettingManager.getInstance().saveReadPercent(bookId, 0.0f);

        } else {
            //保存阅读进度
            SettingManager.getInstance().saveReadProgress(this.bookId, this.currentChapter, this.curBeginPos, this.curEndPos);
            SettingManager.getInstance().saveReadPercent(bookId, finalPercent);
        }
    }

    /**
     * Draws a divider 20 dp in from each side, 10 dp below the purchase panel's base top plus
     * tempTop; the base top is half the screen height minus 100 dp.
     */
    private void drawline(Canvas c) {
        draLineTop = (int) (ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(200) / 2) + ScreenUtils.dpToPx(10) + ScreenUtils.dpToPx(tempTop);
        float left = ScreenUtils.dpToPx(20);
        float right = ScreenUtils.getScreenWidth() - left;
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setStrokeWidth(2);
        p.setColor(mBookTitlePaint.getColor());
        c.drawLine(left, draLineTop, right, draLineTop, p);
    }

    /**
     * Draws the two rules beside a centred heading: one from 20 dp to 19 px left of the heading,
     * the other from rightsss to 30 dp before the right edge. Callers pass the heading's right
     * edge plus 45 px as rightsss and a top 14 px above the baseline.
     */
    private void drawline2(Canvas c, float rightsss, float top, float leftwidth) {
        float left = ScreenUtils.dpToPx(20);
        float right = rightsss;
        float right1 = ScreenUtils.getScreenWidth() / 2 - leftwidth / 2 - 19;
        float right2 = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30);
        Paint p = new Paint();
        p.setStrokeWidth(3);
        p.setColor(mPaintAuthorEnd.getColor());
        c.drawLine(right, top, right2, top, p);
        c.drawLine(left, top, right1, top, p);
    }

    /**
     * Left edge of the monthly plan link, written by draw5 and used as the left edge of its tap
     * box in onTouchEvent.
     */
    private float monthLeft;

    /**
     * Centres the monthly plan link 260 dp below the panel's base top and records its left edge.
     */
    private void draw5(Canvas canvas) {
        float left1 = ScreenUtils.getScreenWidth() / 2;
        float top1 = (int) (ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(200) / 2) + ScreenUtils.dpToPx(260) + ScreenUtils.dpToPx(tempTop);
        String str1 = "开通包月,免费阅读,专区每月1日换书>>";
        Paint paint1 = new Paint();
        paint1.setTextSize(ScreenUtils.spToPx(16));
        paint1.setAntiAlias(true);
        float textWidth = paint1.measureText(str1);
        paint1.setColor(Color.parseColor("#D24100"));
        left1 = left1 - textWidth / 2;
        monthLeft = left1;
        canvas.drawText(str1, monthLeft, top1, paint1);
    }

    /**
     * Draws the auto-buy checkbox and label 200 dp below the panel's base top. The checkbox goes
     * at templeft from draw1, its state comes from activity.pageFactoryIsSubAuto ("1" means
     * checked), and the stored tap size is the bitmap height by the label width.
     */
    private void draw4(Canvas canvas) {
        //自动购买下一章
        float left1 = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dpToPx(100) + ScreenUtils.dpToPx(40);
        float top1 = (int) (ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(200) / 2) + ScreenUtils.dpToPx(200) + ScreenUtils.dpToPx(tempTop);
        Paint paint1 = new Paint();
        paint1.setTextSize(ScreenUtils.spToPx(15));
        paint1.setAntiAlias(true);

        if (activity.pageFactoryIsSubAuto.equals("1")) {
            Bitmap bitmapCheck = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.button_choose1_pressed);
            canvas.drawBitmap(bitmapCheck, templeft, top1, paint1);
            checkheight = bitmapCheck.getHeight();
            checkwidth = bitmapCheck.getWidth();
        } else {
            Bitmap bitmapCheck = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.button_choose1_normal);
            canvas.drawBitmap(bitmapCheck, templeft, top1, paint1);
            checkheight = bitmapCheck.getHeight();
            checkwidth = bitmapCheck.getWidth();
        }

        paint1.setColor(mBookTitlePaint.getColor());
        String str = "自动购买下一章";
        checkwidth = paint1.measureText(str);
        canvas.drawText("自动购买下一章", ScreenUtils.dpToPx(13) + left1, ScreenUtils.dpToPx(18) + top1, paint1);
    }

    /**
     * Draws the discussion icon and a label with the post count starting at y = top, and records
     * the tap box: left at screen centre minus 70 dp, as wide as the label and 14 dp tall.
     */
    @SuppressLint("ResourceType")
    private void drawComment(Canvas canvas, float top) {
        float left1 = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dpToPx(100) + ScreenUtils.dpToPx(40);
        Paint paint1 = new Paint();
        paint1.setTextSize(ScreenUtils.spToPx(15));
        paint1.setAntiAlias(true);
        Bitmap bitmapCheck = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.read_pinglun);
        canvas.drawBitmap(bitmapCheck, left1 - ScreenUtils.dpToPx(10), top, paint1);
        checkheight = bitmapCheck.getHeight();
        checkwidth = bitmapCheck.getWidth();
        int colorStr = Color.parseColor(mContext.getString(R.color.common));
        paint1.setColor(colorStr);
        String chapterpostscount = SettingManager.getInstance().getChapterpostscount(bookId, currentChapter + "");
        String str = "加入讨论吧 (" + chapterpostscount + ")";
        checkwidth = paint1.measureText(str);
        cmLeft = left1 - ScreenUtils.dpToPx(10);
        cmTop = top;
        cmRigth = cmLeft + checkwidth;
        cmBottom = cmTop + ScreenUtils.dpToPx(14);
        canvas.drawText(str, ScreenUtils.dpToPx(13) + left1, ScreenUtils.dpToPx(14) + top, paint1);
    }

    /**
     * Draws the buy button, 200 by 40 dp, starting 40 dp plus tempTop below screen centre;
     * lengthType 2 labels it as a whole-book purchase. onTouchEvent rebuilds the same rectangle
     * from the same formula, so both must change together.
     */
    @SuppressLint("ResourceType")
    private void draw3(Canvas canvas) {
        int roundwidth = 200;
        int roundheight = 40;
        float left1 = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dpToPx(roundwidth) / 2;
        float top1 = ScreenUtils.getScreenHeight() / 2 + ScreenUtils.dpToPx(40) + ScreenUtils.dpToPx(tempTop);
        float right1 = ScreenUtils.getScreenWidth() / 2 + ScreenUtils.dpToPx(roundwidth) / 2;
        float bottom = top1 + ScreenUtils.dpToPx(roundheight);
        RectF rectf = new RectF(left1, top1, right1, bottom);
        Paint paint1 = new Paint();
        paint1.setTextSize(ScreenUtils.spToPx(16));
        paint1.setAntiAlias(true);
        int colorStr = Color.parseColor(mContext.getString(R.color.common));
        paint1.setColor(colorStr);
        canvas.drawRoundRect(rectf, 60, 60, paint1);
        paint1.setColor(Color.WHITE);
        String str;
        if (activity.lengthType == 2) {
            str = "购买本书";
        } else {
            str = "购买本章";
        }
        float widthStr = paint1.measureText(str);
        float leftFont = ScreenUtils.getScreenWidth() / 2 - widthStr / 2;
        canvas.drawText(str, leftFont, ScreenUtils.dpToPx(25) + top1, paint1);
    }

    /**
     * Builds the price and balance line, centres it 100 dp below the panel's base top and records
     * top2 and currentPrice; a logged-out reader sees a balance of 0.
     */
    private void draw2(Canvas canvas, NoSubReaderBean noSubReaderBean) {

        currentPrice = noSubReaderBean.getTotalPrice();
        float left2 = ScreenUtils.getScreenWidth() / 2;
        top2 = (int) (ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(200) / 2) + ScreenUtils.dpToPx(100) + ScreenUtils.dpToPx(tempTop);
        String str;
        if (ReaderApplication.user != null) {
            if (activity.lengthType == 2) {
                str = "价格: " + noSubReaderBean.getTotalPrice() + mContext.getString(R.string.gold_name) + "   余额: " + ReaderApplication.user.getRemain() + mContext.getString(R.string.gold_name);

            } else {
                str = "价格: " + noSubReaderBean.getTotalPrice() + mContext.getString(R.string.gold_name) + "/书券   余额: " + ReaderApplication.user.getRemain() + mContext.getString(R.string.gold_name);

            }


        } else {
            if (activity.lengthType == 2) {
                str = "价格: " + noSubReaderBean.getTotalPrice() + mContext.getString(R.string.gold_name) + "   余额: 0" + mContext.getString(R.string.gold_name);

            } else {
                str = "价格: " + noSubReaderBean.getTotalPrice() + mContext.getString(R.string.gold_name) + "/书券   余额: 0" + mContext.getString(R.string.gold_name);

            }
        }
        Paint paint1 = new Paint();
        paint1.setTextSize(ScreenUtils.spToPx(14));
        paint1.setAntiAlias(true);
        paint1.setColor(mBookTitlePaint.getColor());
        float widthStr = paint1.measureText(str);
        left2 = left2 - widthStr / 2;
        canvas.drawText(str, left2, top2, paint1);
    }

    /**
     * Left edge of the centred purchase prompt, reused as the x of the auto-buy checkbox and its
     * tap box.
     */
    private float templeft = 0;

    /**
     * Centres the purchase prompt 70 dp below the panel's base top and records its left edge in
     * templeft.
     */
    private void draw1(Canvas canvas) {
        float left1 = ScreenUtils.getScreenWidth() / 2;
        float top1 = (int) (ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(200) / 2) + ScreenUtils.dpToPx(70) + ScreenUtils.dpToPx(tempTop);
        String str1 = "需要购买后阅读哦~";
        Paint paint1 = new Paint();
        paint1.setTextSize(ScreenUtils.spToPx(16));
        paint1.setAntiAlias(true);
        float textWidth = paint1.measureText(str1);
        paint1.setColor(mBookTitlePaint.getColor());
        left1 = left1 - textWidth / 2;
        templeft = left1;
        canvas.drawText(str1, left1, top1, paint1);

    }


    private void drawFirstpage(Canvas canvas) {
        try {
            // 背景
            canvas.drawBitmap(ThemeManager.getFirstPageThemeDrawable(), null, rectF, null);
            float leftDest = ScreenUtils.dpToPx(5);
            float top1Dest = ScreenUtils.dpToPx(5);
            Paint paint1 = new Paint();
            paint1.setTextSize(ScreenUtils.spToPx(15));
            paint1.setAntiAlias(true);
            Bitmap bitmap_first_border = ACache.get(mContext).getAsBitmap("first_border");
            if (bitmap_first_border == null) {
                Bitmap bitmapSource = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.first_page);
                Bitmap resizeBit = resizeImage(bitmapSource, (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10)), (int) (ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(10)));
                canvas.drawBitmap(resizeBit, leftDest, top1Dest, paint1);
            } else {
                canvas.drawBitmap(bitmap_first_border, leftDest, top1Dest, paint1);
            }

            //画书本图
            try {
                if (bookBitmap == null) {
                    //生成封面图
                    getFristBitmap();
                }
                float leftBook = ScreenUtils.getScreenWidth() / 2 - bookBitmap.getWidth() / 2;
                float topBook = ScreenUtils.dpToPx(100);
                canvas.drawBitmap(bookBitmap, leftBook, topBook, paint1);

                //画标题
                paint1.setFakeBoldText(true);
                float leftTitle = ScreenUtils.getScreenWidth() / 2;
                float topTitle = topBook + bookBitmap.getHeight() + ScreenUtils.dpToPx(38);
                paint1.setColor(ContextCompat.getColor(AppUtils.getAppContext(),R.color.black));
                paint1.setTextSize(ScreenUtils.spToPx(20));
                // The title is centred 38 dp under the cover image, and the author 31 dp under the
                // title.
                leftTitle = leftTitle - paint1.measureText(bookTitle) / 2;
                canvas.drawText(bookTitle, leftTitle, topTitle, paint1);
                //停用加粗
                paint1.reset();

                //画作者
                paint1.setAntiAlias(true);
                paint1.setColor(ContextCompat.getColor(AppUtils.getAppContext(),R.color.commonfont));
                paint1.setTextSize(ScreenUtils.spToPx(12));
                float authorWith = paint1.measureText(activity.author);
                float authorLeft = ScreenUtils.getScreenWidth() / 2 - authorWith / 2;
                float authorTop = topTitle + ScreenUtils.dpToPx(31);
                canvas.drawText(activity.author, authorLeft, authorTop, paint1);

            } catch (Exception e) {
                e.printStackTrace();
            }

            //画授权
            paint1.reset();
            paint1.setAntiAlias(true);
            paint1.setColor(ContextCompat.getColor(AppUtils.getAppContext(),R.color.commonfont2));
            paint1.setTextSize(ScreenUtils.spToPx(12));
            String issue = "本书由【" + author + "】授权" + mContext.getString(R.string.web_name) + "制作发行";
            float issueWidth = paint1.measureText(issue);
            float leftIssue = ScreenUtils.getScreenWidth() / 2 - issueWidth / 2;
            float topIssue = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(80);
            if (PackageNameUtils.getPackageNames(mContext)) {
                canvas.drawText(issue, leftIssue, topIssue, paint1);
            }


            //画版权
            String copyright = "版权所有 • 侵权必究";
            float copyWidth = paint1.measureText(copyright);
            float leftCopy = ScreenUtils.getScreenWidth() / 2 - copyWidth / 2;
            float topCopy = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(56);
            canvas.drawText(copyright, leftCopy, topCopy, paint1);
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales a bitmap to exactly w by h, stretching each axis independently, so the aspect ratio
     * can change: a 540 by 960 source scaled to 1050 by 1890 uses factors 1.944 and 1.969. The
     * source bitmap is recycled, so callers must not use it afterwards.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        Bitmap BitmapOrg = bitmap;
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();
        int newWidth = w;
        int newHeight = h;
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width, height, matrix, true);
        bitmap.recycle();
        return resizedBitmap;
    }

    /**
     * Word count of chapters before the current one, used as the base of the reading percentage.
     */
    public void setPreChapterFontNum(int nums) {
        preChapterFontNums = nums;
    }

    /**
     * 将当前页的行转换成可以朗读的句子列表
     *
     * @return List<SpeechSynthesizeBag> null或集合
     */
    public List<SpeechSynthesizeBag> vector() {
        // Turns the page lines into speech items, one per paragraph: lines are joined until one
        // ends with "@", and the item's utterance id is the index of that closing line. Lines
        // holding the comment marker are skipped, and unless the "is_read_author_say" preference
        // is "1", so are lines containing activity.author or contained in the author note. Text of
        // a paragraph with no closing line on this page is not emitted. Returns null only when
        // m_lines is null.
        List<SpeechSynthesizeBag> myLines = null;
        if (m_lines == null)
            return null;
        myLines = new ArrayList<>();

        String contentStr = "";
        String isZuozhe = SharedPreferencesUtil.getInstance().getString("is_read_author_say", "0");
        for (int m = 0; m < m_lines.size(); m++) {
            String s = m_lines.get(m);
            // jiequ drops the last character so a trailing "@" does not stop matches against the
            // author note.
            String jiequ = s.substring(0, s.length() - 1);
            if (isZuozhe.equals("1")) {
                if (!jiequ.contains(isCommentStr)) {
                    //段落结束
                    if (s.endsWith("@")) {
                        String substring = s.substring(0, s.length() - 1);
                        contentStr = contentStr + substring;
                        myLines.add(getSpeechSynthesizeBag(contentStr, m + ""));
                        contentStr = "";
                    } else {
                        contentStr = contentStr + s;
                    }
                }


            } else {
                //不朗读作者说
                if (!jiequ.contains(activity.author) && !activity.authorsay.contains(jiequ) && !activity.authorsay.contains(jiequ.trim())) {
                     if (!jiequ.contains(isCommentStr)) {
                         //段落结束
                         if (s.endsWith("@")) {
                             String substring = s.substring(0, s.length() - 1);
                             contentStr = contentStr + substring;
                             myLines.add(getSpeechSynthesizeBag(contentStr, m + ""));
                             contentStr = "";
                         } else {
                             contentStr = contentStr + s;
                         }
                      }
                }

            }
        }
        return myLines;
    }

    private SpeechSynthesizeBag getSpeechSynthesizeBag(String text, String utteraceId) {
        SpeechSynthesizeBag myContent = new SpeechSynthesizeBag();
        myContent.setText(text);
        myContent.setUtteranceId(utteraceId);
        return myContent;
    }

    /**
     * The view showing the pages; nextPage and prePage clear its allowToRigh or allowToLeft flag
     * when a neighbouring chapter fails to load, and set it again on success.
     */
    public BaseReadView baseReadView;

    /**
     * 向前计算上一页的起始位置
     */
    private void pageUp() {
        // Moves curBeginPos back one page. It reads whole paragraphs backwards, breaks each into
        // lines at mVisibleWidth and prepends them; when more lines gather than fit, lines are
        // dropped from the top and curBeginPos moves forward by each dropped line's byte length.
        // curEndPos is set to the new begin, so the caller runs pageDown to fill the page forward.
        String strParagraph = "";
        Vector<String> lines = new Vector<String>();
        byte[] parabuffer;
        parabuffer = new byte[]{};
        mPageLineCount = mVisibleHeight / (mFontSize + mLineSpace);
        while (lines.size() < mPageLineCount && curBeginPos > 0) {
            Vector<String> paraLines = new Vector<String>();
            if (curBeginPos > 0) {
                parabuffer = readParagraphBack(curBeginPos);
            }
            // The offset moves back by the paragraph's byte length before the paragraph is split.
            curBeginPos = curBeginPos - parabuffer.length;
            try {
                strParagraph = new String(parabuffer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Replacing "\r\n" with two spaces and "\n" with one keeps the byte length of the text
            // equal to the bytes read, which the offset arithmetic relies on.
            strParagraph = strParagraph.replaceAll("\r\n", "  ");
            strParagraph = strParagraph.replaceAll("\n", " ");
            while (strParagraph.length() > 0) {
                int paintSize = m_paint.breakText(strParagraph, true, mVisibleWidth, null);
                paraLines.add(strParagraph.substring(0, paintSize));
                strParagraph = strParagraph.substring(paintSize);
            }
            lines.addAll(0, paraLines);
            while (lines.size() > mPageLineCount) {
                try {
                    // getBytes uses the platform charset, UTF-8 on Android, matching how the
                    // paragraph was decoded, so the dropped line's length is counted in buffer
                    // bytes.
                    curBeginPos += lines.get(0).getBytes().length;
                    lines.remove(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            curEndPos = curBeginPos;
            //更新mPageLineCount
            int paraSpace = mLineSpace;
            // After the first paragraph the line count is recomputed with one line space taken off
            // the height: a 1680 px area with 93 px lines gives 18 at first, then (1680 - 45) / 93
            // = 17.
            mPageLineCount = (mVisibleHeight - paraSpace) / (mFontSize + mLineSpace);
        }
    }

    /**
     * 读取下一页的行
     *
     * @return
     */
    private Vector<String> pageDown() {
        // Builds the page starting at curEndPos and moves curEndPos past it. Paragraphs are read
        // forward and broken into lines until the page is full. When a paragraph does not fit, the
        // bytes of the unused remainder are subtracted so curEndPos points at the first byte not
        // shown: a 300-byte paragraph with 60 bytes left over moves curEndPos by 240.
        String strParagraph = "";
        Vector<String> lines = new Vector<String>();
        mPageLineCount = mVisibleHeight / (mFontSize + mLineSpace);
        while (lines.size() < mPageLineCount && curEndPos < m_mbBufferLen) {
            byte[] parabuffer = readParagraphForward(curEndPos);
            curEndPos += parabuffer.length;
            try {
                // Paragraphs end at a newline byte, which never occurs inside a multi-byte UTF-8
                // character, so each buffer decodes without split characters.
                strParagraph = new String(parabuffer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            strParagraph = strParagraph.replaceAll("\r\n", "  ");
            strParagraph = strParagraph.replaceAll("\n", " ");
            while (strParagraph.length() > 0) {
                int paintSize = m_paint.breakText(strParagraph, true, mVisibleWidth, null);
                lines.add(strParagraph.substring(0, paintSize));
                strParagraph = strParagraph.substring(paintSize);
                // Stops breaking once the page is full; the remainder is handed back to the buffer
                // below.
                if (lines.size() >= mPageLineCount) {
                    break;
                }
            }
            // "@" goes on the last line taken from this paragraph, also when the page ends inside
            // it.
            lines.set(lines.size() - 1, lines.get(lines.size() - 1) + "@");
            if (strParagraph.length() != 0) {
                try {
                    curEndPos -= (strParagraph).getBytes().length;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //更新mPageLineCount
            int paraSpace = mLineSpace;
            mPageLineCount = (mVisibleHeight - paraSpace) / (mFontSize + mLineSpace);
        }
        dealPunctuation(lines);
        return lines;
    }

    /**
     * 解决分页标点问题
     *
     * @param lines
     */
    private void dealPunctuation(Vector<String> lines) {
        // Keeps full-width comma, question mark, full stop, colon and exclamation mark off the
        // start of a line by moving the previous line's last character onto this line, so "他说"
        // followed by "，好" becomes "他" and "说，好". On the first line, which has no previous line,
        // the punctuation character is dropped. Only the strings change; the byte offsets are left
        // as they are.
        for (int i = 0; i < lines.size(); i++) {
            String strline = lines.get(i);
            String preLine = "";
            if (i != 0) {
                preLine = lines.get(i - 1);
            }

            if (strline.startsWith("，") || strline.startsWith("？") || strline.startsWith("。") || strline.startsWith("：") || strline.startsWith("！")) {
                int prelength = preLine.length();
                if (prelength != 0) {
                    String substring = preLine.substring(0, prelength - 1);
                    lines.set(i - 1, substring);

                    String sub2 = preLine.substring(prelength - 1, prelength);
                    strline = sub2 + strline;
                    lines.set(i, strline);
                } else {
                    String mystr = strline.substring(1, strline.length());
                    lines.set(i, mystr);
                }
            }
        }
    }

    /**
     * 计算当前章的最后一页
     *
     * @return
     */
    public Vector<String> pageLast() {
        // Paginates from curEndPos to the end of the chapter and keeps only the final page,
        // leaving curBeginPos at that page's start and curEndPos at the end. currentPage is reset
        // to 0 and counted up once per page, so a chapter of 5 pages ends with currentPage 5.
        // prePage calls it right after opening the previous chapter at offset 0.
        String strParagraph = "";
        Vector<String> lines = new Vector<String>();
        currentPage = 0;
        while (curEndPos < m_mbBufferLen) {
            mPageLineCount = mVisibleHeight / (mFontSize + mLineSpace);
            // Each pass starts a new page where the previous one ended.
            curBeginPos = curEndPos;
            while (lines.size() < mPageLineCount && curEndPos < m_mbBufferLen) {
                byte[] parabuffer = readParagraphForward(curEndPos);
                curEndPos += parabuffer.length;
                try {
                    strParagraph = new String(parabuffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                strParagraph = strParagraph.replaceAll("\r\n", "  ");
                strParagraph = strParagraph.replaceAll("\n", " ");

                while (strParagraph.length() > 0) {
                    int paintSize = m_paint.breakText(strParagraph, true, mVisibleWidth, null);
                    lines.add(strParagraph.substring(0, paintSize));
                    strParagraph = strParagraph.substring(paintSize);
                    if (lines.size() >= mPageLineCount) {
                        break;
                    }
                }
                lines.set(lines.size() - 1, lines.get(lines.size() - 1) + "@");
                if (strParagraph.length() != 0) {
                    try {
                        curEndPos -= (strParagraph).getBytes().length;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //更新mPageLineCount
                int paraSpace = mLineSpace;
                mPageLineCount = (mVisibleHeight - paraSpace) / (mFontSize + mLineSpace);
            }

            // Lines are cleared between pages so the returned vector holds only the last page.
            if (curEndPos < m_mbBufferLen) {
                lines.clear();
            }

            currentPage++;
        }
        dealPunctuation(lines);
        return lines;
    }

    /**
     * Chapter and begin offset saved by nextPage and prePage before moving, so cancelPage can
     * return to them.
     */
    private int tempBeginPos;
    private int tempChapter;

    /**
     * 读取后一段
     *
     * @param curEndPos
     * @return
     */
    private byte[] readParagraphForward(int curEndPos) {
        // Returns the bytes from curEndPos up to and including the next newline byte, or up to the
        // buffer end when no newline follows; an offset at or past the end returns an empty array.
        int i;
        byte b0;
        i = curEndPos;
        while (i < m_mbBufferLen) {
            b0 = m_mbBuff.get(i++);
            if (b0 == 0x0a) {
                break;
            }
        }
        int nParaSize = i - curEndPos;
        byte[] buf = new byte[nParaSize];
        StringBuilder paragraph = new StringBuilder();
        for (int j = 0; j < nParaSize; j++) {
            buf[j] = m_mbBuff.get(curEndPos + j);
            paragraph.append((char) buf[j]);
        }
        return buf;
    }

    /**
     * 读取上一段落
     *
     * @param curBeginPos
     * @return
     */
    private byte[] readParagraphBack(int curBeginPos) {
        // Returns the paragraph ending at curBeginPos. The scan starts one byte back and ignores a
        // newline there, since that newline ends the wanted paragraph, and stops just after the
        // previous newline or at offset 0. For the bytes "ab\ncd\n" and curBeginPos 6, it passes
        // the newline at 5, stops at the one at 2 and returns "cd\n", 3 bytes.
        int i;
        byte b0;
        i = curBeginPos - 1;
        // A start beyond the mapping is clamped to its last byte.
        if (i >= m_mbBuff.limit()) {
            i = m_mbBuff.limit() - 1;
        }
        while (i > 0) {
            b0 = m_mbBuff.get(i);
            if (b0 == 0x0a && i != curBeginPos - 1) {
                i++;
                break;
            }
            i--;
        }
        int nParaSize = curBeginPos - i;
        byte[] buf = new byte[nParaSize];
        for (int j = 0; j < nParaSize; j++) {
            if (m_mbBuff.limit() > i + j) {
                buf[j] = m_mbBuff.get(i + j);
            }
        }
        return buf;
    }

    /**
     * 是否还有下一页
     *
     * @return
     */
    public boolean hasNextPage() {
        // True while a later chapter exists or the current chapter still has bytes past curEndPos.
        boolean haveNext = (currentChapter < chaptersList.size() - 1) || (curEndPos < m_mbBufferLen);//不是最后一章，或者还没到最后一页
        return haveNext;
    }

    /**
     * 是否含有上一页
     *
     * @return
     */
    public boolean hasPrePage() {
        // Local books have nothing before the start of chapter 1. Online books report a previous
        // page for each chapter above 0, reaching back to the cover, and none on chapter 0 itself.
        boolean havePre = false;
        if (isFromSdcard) {
            if (currentChapter > 1 || (currentChapter == 1 && curBeginPos > 0)) {
                havePre = true;
            }
        } else {
            if (currentChapter != 0 && (currentChapter > 0 || (currentChapter == 0 && curBeginPos > 0))) {
                havePre = true;
            }
        }
        return havePre;
    }

    /**
     * 判断上一章文件是否存在
     *
     * @return
     */
    public boolean isExitPreChapterFile() {
        // The cover and first chapter report true without checking the cache.
        if (currentChapter == 0 || currentChapter == 1) {
            return true;
        } else {
            return CacheManager.getInstance().isExitChapter(bookId, currentChapter - 1);
        }
    }

    /**
     * 判断下一章文件是否存在
     *
     * @return
     */
    public boolean isExitNextChapterFile() {
        return CacheManager.getInstance().isExitChapter(bookId, currentChapter + 1);
    }

    /**
     * Same lookup as juedeIsShowPurch: true when the current chapter is locked.
     */
    public boolean isNeedPurChapter() {
        NoSubReaderBean nosubReaderBean = SettingManager.getInstance().getNosubReaderBeanDb(mContext, bookId, currentChapter + "");
        boolean isShowBuy = false;
        if (nosubReaderBean != null) {
            isShowBuy = true;
        }
        return isShowBuy;
    }

    /**
     * 下一屏
     *
     * @return
     */
    public BookStatus nextPage() {
        // Moves forward one page. At the chapter end it opens the next chapter at offset 0; on
        // failure it reports to the listener, blocks swiping right, restores the chapter number
        // and returns NEXT_CHAPTER_LOAD_FAILURE. Otherwise the new page starts where the old one
        // ended, and the listener receives the new lines and page number.
        if (!hasNextPage()) {
            return BookStatus.NO_NEXT_PAGE;
        } else {
            tempChapter = currentChapter;
            tempBeginPos = curBeginPos;
            if (curEndPos >= m_mbBufferLen) {//说明从当前页到章结尾，所以需要载入下章
                currentChapter++;
                int ret = openBook(currentChapter, new int[]{0, 0});
                if (ret == 0) {
                    onLoadChapterFailure(currentChapter, 1);
                    baseReadView.allowToRigh = false;
                    currentChapter--;
                    return BookStatus.NEXT_CHAPTER_LOAD_FAILURE;
                }
                // Reset so the increment below numbers the first page of the new chapter 1.
                currentPage = 0;
            }
            //显示新的页面
            baseReadView.allowToRigh = true;
            m_lines.clear();
            curBeginPos = curEndPos;
            m_lines = pageDown();

            onPageChanged(currentChapter, ++currentPage);
            return BookStatus.LOAD_SUCCESS;
        }
    }

    /**
     * 上一页
     *
     * @return
     */
    public BookStatus prePage() {
        // Moves back one page. At offset 0 it opens the previous chapter and jumps to its last
        // page through pageLast; on failure it restores the chapter number, blocks swiping left
        // and returns PRE_CHAPTER_LOAD_FAILURE. Within a chapter it walks back with pageUp and
        // then rebuilds the page forward with pageDown.
        if (!hasPrePage()) {
            return BookStatus.NO_PRE_PAGE;
        } else {
            tempChapter = currentChapter;
            tempBeginPos = curBeginPos;
            if (curBeginPos <= 0) {
                currentChapter--;
                int ret = openBook(currentChapter, new int[]{0, 0});
                if (ret == 0) {
                    onLoadChapterFailure(currentChapter, 0);
                    currentChapter++;
                    baseReadView.allowToLeft = false;
                    return BookStatus.PRE_CHAPTER_LOAD_FAILURE;
                } else {
                    m_lines.clear();
                    // pageLast leaves currentPage at the chapter's page count, which is reported
                    // as the page number.
                    m_lines = pageLast();

                    baseReadView.allowToLeft = true;
                    onPageChanged(currentChapter, currentPage);
                    return BookStatus.LOAD_SUCCESS;
                }
            } else {
                m_lines.clear();
                pageUp();//判断起始位置
                m_lines = pageDown();//判断结束位置
                onPageChanged(currentChapter, --currentPage);
                return BookStatus.LOAD_SUCCESS;
            }
        }
    }

    /**
     * 取消翻页
     */
    public void cancelPage() {
        //恢复到翻页前的位置
        currentChapter = tempChapter;
        // Returns to the page shown before the last nextPage or prePage by reopening the saved
        // chapter at the saved begin offset and paginating forward from it.
        curBeginPos = tempBeginPos;
        curEndPos = curBeginPos;
        int ret = openBook(currentChapter, new int[]{curBeginPos, curEndPos});
        if (ret == 0) {
            onLoadChapterFailure(currentChapter, 2);
        } else {
            m_lines.clear();
            m_lines = pageDown();
        }
    }

    /**
     * Position as {chapter, begin offset, end offset}, the order onDraw uses for bookmarks.
     */
    public int[] getPosition() {
        return new int[]{currentChapter, curBeginPos, curEndPos};
    }

    /**
     * Returns the first line of the page, or "" when the page has one line or none.
     */
    public String getHeadLineStr() {
        if (m_lines == null || m_lines.size() <= 1) {
            return "";
        }
        return m_lines.get(0);
    }

    /**
     * Applies a new font size to the text paints and lays the page out again from its current
     * start: curEndPos is set back to curBeginPos so nextPage begins the page at the same offset.
     */
    public void setTextFont(int fontSize) {
        mFontSize = fontSize;
        m_paint.setTextSize(mFontSize);
        mPaintAuthorEndKeyWord.setTextSize(mFontSize);
        mPaintAuthorEnd.setTextSize(mFontSize);
        mPageLineCount = mVisibleHeight / (mFontSize + mLineSpace);
        curEndPos = curBeginPos;
        nextPage();
    }

    public void setTextColor(int textColor) {
        m_paint.setColor(textColor);
    }

    /**
     * Jumps to progress percent of the chapter bytes: 50 on a 9000-byte buffer gives offset 4500.
     * Offset 0 lays out the first page; otherwise the page is laid out, stepped back with prePage
     * and forward again, so the final page boundaries come from the paragraph walks rather than
     * the raw offset.
     */
    public void setPercent(int progress) {
        float target = m_mbBufferLen * progress / 100f;
        curEndPos = (int) target;
        if (curEndPos == 0) {
            nextPage();
        } else {
            nextPage();
            prePage();
            nextPage();
        }
    }

    /**
     * Background bitmap stretched over the page; without one onDraw fills the page white.
     */
    public void setBgBitmap(Bitmap m_book_bg) {
        this.m_book_bg = m_book_bg;
    }

    /**
     * Book title shown in the header; filled and shortened from bookTitle when onDraw finds it
     * empty.
     */
    String m_title = "";

    public void setOnReadStateChangeListener(OnReadStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the word count of chapters before this one from preferences (key "words_until" +
     * bookId + chapter), defaulting to 0. For online books the cover bitmap is recycled once the
     * chapter is 2 or later, and drawFirstpage rebuilds it when the cover is shown again.
     */
    void onChapterChanged(int chapter) {
        String preNum = SharedPreferencesUtil.getInstance().getString("words_until" + bookId + chapter);
        if (TextUtils.isEmpty(preNum)) {
            preChapterFontNums = 0;
        } else {
            preChapterFontNums = Integer.parseInt(preNum);
        }

        if (!isFromSdcard) {
            if (chapter >= 2) {
                if (bookBitmap != null) {
                    bookBitmap.recycle();
                    bookBitmap = null;
                }
            }
        }

        if (listener != null)
            listener.onChapterChanged(chapter);
    }

    /**
     * Passes the page number with the current lines so the listener sees the page just laid out.
     */
    void onPageChanged(int chapter, int page) {
        if (listener != null)
            listener.onPageChanged(chapter, page, m_lines);
    }

    /**
     * The action code (0 previous, 1 next, 2 cancel) is not passed on to the listener.
     */
    void onLoadChapterFailure(int chapter, int action) {
        if (listener != null)
            listener.onLoadChapterFailure(chapter);
    }

    private Bitmap bookBitmap = null;

    /**
     * Renders the cover image into bookBitmap by inflating an ImageView, loading the cover into it
     * with a placeholder, forcing a 135 by 180 dp layout and taking its drawing cache; the bitmap
     * is the view's own cache.
     */
    @SuppressLint("WrongConstant")
    public void getFristBitmap() {
        ImageView book_cover_iv = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_first_image, null);
        PicassoUtil.setPiscassoLoadImage(mContext, activity.getBookCover(), R.mipmap.zw_icon, book_cover_iv);
        book_cover_iv.setDrawingCacheEnabled(true);
        book_cover_iv.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPxInt(135), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPxInt(180), View.MeasureSpec.EXACTLY));
        book_cover_iv.layout(0, 0, book_cover_iv.getMeasuredWidth(), book_cover_iv.getMeasuredHeight());
        book_cover_iv.buildDrawingCache();
        bookBitmap = book_cover_iv.getDrawingCache();
    }

    private ProgressBar batteryView;
    private Bitmap batteryBitmap;

    /**
     * 内置view转成bitmap
     */
    public void convertBetteryBitmap() {
        // Renders the battery indicator into batteryBitmap for the saved read theme: the theme
        // picks the progress drawable (themes 0 and 1 share one, 6 uses the night one, other
        // values keep the layout's own), the level is battery, and the view is laid out at 26 by
        // 14 dp before its drawing cache is taken.
        batteryView = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.layout_battery_progress, null);
        int readTheme = SettingManager.getInstance().getReadTheme();

        switch (readTheme) {
            case 0:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg));
                break;
            case 1:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg));
                break;
            case 2:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg3));
                break;
            case 3:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg4));
                break;
            case 4:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg5));
                break;
            case 5:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg6));
                break;
            case 6:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_night_bg));
                break;
        }
        batteryView.setProgress(battery);
        batteryView.setDrawingCacheEnabled(true);
        batteryView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPxInt(26), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPxInt(14), View.MeasureSpec.EXACTLY));
        batteryView.layout(0, 0, batteryView.getMeasuredWidth(), batteryView.getMeasuredHeight());
        batteryView.buildDrawingCache();
        batteryBitmap = batteryView.getDrawingCache();
    }

    /**
     * 按指定主题生成电池图
     */
    public void convertBetteryBitmap(int readTheme) {
        // Same rendering as the parameterless version, with the theme given by the caller instead
        // of read from settings.
        batteryView = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.layout_battery_progress, null);
        switch (readTheme) {
            case 0:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg));
                break;
            case 1:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg));
                break;
            case 2:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg3));
                break;
            case 3:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg4));
                break;
            case 4:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg5));
                break;
            case 5:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_bg6));
                break;
            case 6:
                batteryView.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.seekbar_battery_night_bg));
                break;
        }
        batteryView.setProgress(battery);
        batteryView.setDrawingCacheEnabled(true);
        batteryView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPxInt(26), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPxInt(14), View.MeasureSpec.EXACTLY));
        batteryView.layout(0, 0, batteryView.getMeasuredWidth(), batteryView.getMeasuredHeight());
        batteryView.buildDrawingCache();
        batteryBitmap = batteryView.getDrawingCache();
    }

    /**
     * Stores the level and renders the battery bitmap again with the saved theme so the next
     * onDraw shows it.
     */
    public void setBattery(int battery) {
        this.battery = battery;
        convertBetteryBitmap();
    }


    public void setTime(String time) {
    }

    /**
     * 判断界面点击
     *
     * @param e
     * @return
     */
    public boolean onTouchEvent(MotionEvent e) {
        // Handles taps on page controls and returns true when one is consumed. Only ACTION_DOWN on
        // chapters above 0 is examined. Author-note keywords and the discussion link are checked
        // first. On a locked chapter the recharge panel uses the rectangles from the last
        // drawNoMoney, while the purchase panel rebuilds its button, checkbox and monthly-link
        // boxes from the formulas draw3, draw4 and draw5 use. Actions that need an account send
        // logged-out readers to login.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (currentChapter > 0) {
                boolean rewardFlag = false;
                int rewardaction = e.getAction();
                if (rewardaction == MotionEvent.ACTION_DOWN) {
                    rewardFlag = initAuthorSpeak(e);
                    if (rewardFlag) {
                        return rewardFlag;
                    }
                }
                NoSubReaderBean nosubReaderBean = juedeIsShowPurch();
                if (nosubReaderBean != null) {
                    if (moneyShoretBean != null && moneyShoretBean.getConfig().size() >= 3) {
                        if (e.getAction() == MotionEvent.ACTION_DOWN) {
                            // The payment-method box spans x from 60 px to 100 px before the right
                            // edge, and y from top2 + 98 dp + 70 px to top2 + 98 dp + 150 px.
                            float top1 = 70;
                            float right1 = ScreenUtils.getScreenWidth() - 100;
                            float bottom = top2 + ScreenUtils.dpToPx(98) + 150;
                            RectF rectFPay = new RectF(60, top2 + ScreenUtils.dpToPx(98) + top1, right1, bottom);

                            if (rectf.contains(e.getX(), e.getY())) {
                                if (ReaderApplication.user == null) {
                                    activity.goLogin();
                                } else {
                                    activity.payMoney = "0";
                                    activity.notifyPageFactory("0");
                                }
                                return true;
                            } else if (rectf2.contains(e.getX(), e.getY())) {
                                if (ReaderApplication.user == null) {
                                    activity.goLogin();
                                } else {
                                    activity.payMoney = "1";
                                    activity.notifyPageFactory("1");
                                }
                                return true;
                            } else if (rectf3.contains(e.getX(), e.getY())) {
                                if (ReaderApplication.user == null) {
                                    activity.goLogin();
                                } else {
                                    activity.payMoney = "2";
                                    activity.notifyPageFactory("2");
                                }
                                return true;
                            } else if (rectFPay.contains(e.getX(), e.getY())) {
                                if (ReaderApplication.user == null) {
                                    activity.goLogin();
                                } else {
                                    activity.dialogRedPay();
                                }
                                return true;
                            } else if (rectfBtn.contains(e.getX(), e.getY())) {
                                // The recharge amount comes from the tile the reader chose, or
                                // else from the first option marked default; with neither, the tap
                                // is not consumed.
                                if (ReaderApplication.user != null) {
                                    if (activity.payMoney.equals("0") || activity.payMoney.equals("1") || activity.payMoney.equals("2")) {
                                        activity.goWebViewPay(moneyShoretBean.getConfig().get(Integer.parseInt(activity.payMoney)).getAmount());
                                        return true;
                                    } else {
                                        for (int i = 0; i < moneyShoretBean.getConfig().size(); i++) {

                                            if (moneyShoretBean.getConfig().get(i).getDefaultX().equals("1")) {
                                                activity.goWebViewPay(moneyShoretBean.getConfig().get(i).getAmount());
                                                return true;
                                            }
                                        }
                                    }

                                } else {
                                    activity.goLogin();
                                }
                            }
                        }
                    } else {
                        int action = e.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            int roundwidth = 200;
                            int roundheight = 40;
                            float left1 = ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dpToPx(roundwidth) / 2;
                            float top1 = ScreenUtils.getScreenHeight() / 2 + ScreenUtils.dpToPx(40) + ScreenUtils.dpToPx(tempTop);
                            float right1 = ScreenUtils.getScreenWidth() / 2 + ScreenUtils.dpToPx(roundwidth) / 2;
                            float bottom = top1 + ScreenUtils.dpToPx(roundheight);
                            RectF rectf = new RectF(left1, top1, right1, bottom);

                            float topcheck = (int) (ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(200) / 2) + ScreenUtils.dpToPx(200) + ScreenUtils.dpToPx(tempTop);
                            float leftcheck = templeft;
                            // The checkbox box starts 3 dp above the checkbox bitmap's top and
                            // uses the size draw4 stored.
                            topcheck = topcheck - ScreenUtils.dpToPx(3);
                            float rightcheck = leftcheck + checkwidth;
                            float bottomcheck = topcheck + checkheight;
                            RectF rectfcheck = new RectF(leftcheck, topcheck, rightcheck, bottomcheck);

                            // The monthly box spans from monthLeft to 100 dp right of centre and
                            // is 50 dp tall, starting 250 dp below the panel's base top; it
                            // responds only for month users.
                            float monthlyTop = ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(200) / 2 + ScreenUtils.dpToPx(250) + ScreenUtils.dpToPx(tempTop);
                            float monthlyRight = ScreenUtils.getScreenWidth() / 2 + ScreenUtils.dpToPx(100);
                            float monthlyBottom = monthlyTop + ScreenUtils.dpToPx(50);
                            RectF rectfMonthly = new RectF(monthLeft, monthlyTop, monthlyRight, monthlyBottom);

                            if (rectf.contains(e.getX(), e.getY())) {
                                if (ReaderApplication.user != null) {
                                    activity.purchCurrentChapter(currentChapter, currentPrice);
                                } else {
                                    activity.goLogin();
                                }

                                return true;
                            } else if (rectfcheck.contains(e.getX(), e.getY())) {
                                if (activity.pageFactoryIsSubAuto.equals("1")) {
                                    activity.deleteAutoSuc();
                                } else {
                                    activity.addSubAutoSuc();
                                }

                                return true;
                            } else if (rectfMonthly.contains(e.getX(), e.getY())) {
                                if (activity.isMonthUser.equals("1")) {
                                    if (ReaderApplication.user != null) {
                                        activity.goRechageMonthPay();
                                    } else {
                                        activity.goLogin();
                                    }
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Once-per-frame guards for AuthorEndPage, cleared by onDraw before drawing a non-cover page.
     */
    private boolean isOneReward = false;
    private boolean isOneLevae = false;
    private boolean isOneComment = false;
    private boolean isOneReCommend = false;
    private boolean isOneStart = false;
    /**
     * Set when the page contains the comment marker; decides whether drawComment runs and whether
     * its tap box responds.
     */
    private boolean isComment = false;

    /**
     * Checks the tap against the keyword boxes recorded by AuthorEndPage, then the discussion
     * link. Each keyword box runs from the stored x across the keyword's width, and from width/2 +
     * 25 px above the baseline down to the baseline: a 96 px keyword at y 800 covers y 727 to 800.
     * Both the whole-keyword and split-start boxes are tested. Leave-message and comment taps
     * share dialogComment; the others open their own activity dialog.
     */
    private boolean initAuthorSpeak(MotionEvent e) {

        if (isReward) {
            float dashang = mPaintAuthorEndKeyWord.measureText("打赏");
            float rewardLeft = rewardX;
            float rewardTop = rewardY - dashang / 2 - 25;
            float rewardRigth = rewardX + dashang;
            float rewardBottom = dashang / 2 + rewardTop + 25;
            System.out.println("rewardTop==" + rewardTop + "---" + rewardBottom);
            RectF rewardRectf = new RectF(rewardLeft, rewardTop, rewardRigth, rewardBottom);

            float rewardStartLeft = rewardStartX;
            float rewardStartTop = rewardStartY - dashang / 2 - 25;
            float rewardStartRigth = rewardStartX + dashang;
            float rewardStartBottom = dashang / 2 + rewardStartTop + 25;
            RectF rewardStartRectf = new RectF(rewardStartLeft, rewardStartTop, rewardStartRigth, rewardStartBottom);

            if (rewardRectf.contains(e.getX(), e.getY()) || rewardStartRectf.contains(e.getX(), e.getY())) {
                activity.dialogReWard("reward");
                return true;
            }

            float liuyan = mPaintAuthorEndKeyWord.measureText("留言");
            float leaveLeft = leaveX;
            float leaveTop = leaveY - liuyan / 2 - 25;
            float leaveRigth = leaveX + liuyan;
            float leaveBottom = liuyan / 2 + leaveTop + 25;
            RectF leaveRectf = new RectF(leaveLeft, leaveTop, leaveRigth, leaveBottom);

            float leaveStartLeft = leaveStartX;
            float leaveStartTop = leaveStartY - liuyan / 2 - 25;
            float leaveStartRigth = leaveStartX + liuyan;
            float leaveStartBottom = liuyan / 2 + leaveStartTop + 25;
            RectF leaveStartRectf = new RectF(leaveStartLeft, leaveStartTop, leaveStartRigth, leaveStartBottom);

            if (leaveRectf.contains(e.getX(), e.getY()) || leaveStartRectf.contains(e.getX(), e.getY())) {
                activity.dialogComment();
                return true;
            }

            float pinglun = mPaintAuthorEndKeyWord.measureText("评论");
            float commentLeft = commentX;
            float commentTop = commentY - pinglun / 2 - 25;
            float commentRigth = commentX + pinglun;
            float commentBottom = pinglun / 2 + commentTop + 25;
            RectF commentRectf = new RectF(commentLeft, commentTop, commentRigth, commentBottom);
            float commentStartLeft = commentStartX;
            float commenStarttTop = commentStartY - pinglun / 2 - 25;
            float commentStartRigth = commentStartX + pinglun;
            float commentStartBottom = pinglun / 2 + commenStarttTop + 25;
            RectF commentStartRectf = new RectF(commentStartLeft, commenStarttTop, commentStartRigth, commentStartBottom);
            if (commentRectf.contains(e.getX(), e.getY()) || commentStartRectf.contains(e.getX(), e.getY())) {
                activity.dialogComment();
                return true;
            }

            float xingzuan = mPaintAuthorEndKeyWord.measureText("星钻");
            float startLeft = startX;
            float startTop = startY - xingzuan / 2 - 25;
            float startRigth = startX + xingzuan;
            float startBottom = xingzuan / 2 + startTop + 25;
            RectF startRectf = new RectF(startLeft, startTop, startRigth, startBottom);
            float startStartLeft = startStartX;
            float startStarttTop = startStartY - xingzuan / 2 - 25;
            float startStartRigth = startStartX + xingzuan;
            float startStartBottom = xingzuan / 2 + startStarttTop + 25;
            RectF startStartRectf = new RectF(startStartLeft, startStarttTop, startStartRigth, startStartBottom);
            if (startRectf.contains(e.getX(), e.getY()) || startStartRectf.contains(e.getX(), e.getY())) {
                activity.dialogStarReWard("start");
                return true;
            }

            float tuijian = mPaintAuthorEndKeyWord.measureText("推荐");
            float reCommendLeft = reCommendX;
            float reCommendTop = reCommendY - tuijian / 2 - 25;
            float reCommendRigth = reCommendX + tuijian;
            float reCommendBottom = tuijian / 2 + reCommendTop + 25;
            RectF reCommendRectf = new RectF(reCommendLeft, reCommendTop, reCommendRigth, reCommendBottom);
            float reCommendStartLeft = reCommendStartX;
            float reCommendStarttTop = reCommendStartY - tuijian / 2 - 25;
            float reCommendStartRigth = reCommendStartX + tuijian;
            float reCommendStartBottom = tuijian / 2 + reCommendStarttTop + 25;
            RectF reCommendStartRectf = new RectF(reCommendStartLeft, reCommendStarttTop, reCommendStartRigth, reCommendStartBottom);
            if (reCommendRectf.contains(e.getX(), e.getY()) || reCommendStartRectf.contains(e.getX(), e.getY())) {
                activity.dialogReCommendReWard("reCommend");
                return true;
            }

        }
        // The discussion link responds only when the last drawn page showed the comment marker.
        RectF commentRectF = new RectF(cmLeft, cmTop, cmRigth, cmBottom);
        if (commentRectF.contains(e.getX(), e.getY()) && isComment) {
            activity.IntentChapterDetail();
            return true;
        }
        return false;
    }

    public void setPaintColor(int color) {
        mBookTitlePaint.setColor(color);
    }

    private int tempcolor = 0;

    /**
     * With b true, saves the current header colour and applies the chapter title colour; with b
     * false, puts the saved colour back.
     */
    public void setChapterTitleColor(int chapterTitlecolor, boolean b) {
        if (b) {
            tempcolor = mBookTitlePaint.getColor();
            mBookTitlePaint.setColor(chapterTitlecolor);
        } else {
            mBookTitlePaint.setColor(tempcolor);
        }
    }

    /**
     * 清除文本
     */
    public void clearLine() {
        m_lines.clear();
    }

    /**
     * Current spacing mode; onDraw offsets the first text line by it.
     */
    private int lineSpaceModel = 2;

    /**
     * lineSpace 分为三类，0，紧凑，1，适中，2，宽松
     *
     * @param lineSpace
     */
    public void setLineSpace(int lineSpace) {
        // Sets the gap and the text area height for a mode; modes 0 and 1 take a further 10 or 5
        // dp off the height, and unknown values change nothing. With 3 px per dp and a 1920 px
        // screen, mode 0 gives 1920 - 90 - 108 - 30 - 30 = 1662 px. The page line count is not
        // touched here; the pagination methods recompute it from these values.
        switch (lineSpace) {
            case 0://紧凑
                mLineSpace = ScreenUtils.dpToPxInt(5);
                mVisibleHeight = mHeight - marginHeight * 2 - mNumFontSize * 2 - mLineSpace * 2 - ScreenUtils.dpToPxInt(10);
                lineSpaceModel = 0;
                break;
            case 1://适中
                mLineSpace = ScreenUtils.dpToPxInt(10);
                mVisibleHeight = mHeight - marginHeight * 2 - mNumFontSize * 2 - mLineSpace * 2 - ScreenUtils.dpToPxInt(5);
                lineSpaceModel = 1;
                break;
            case 2://宽松
                mLineSpace = ScreenUtils.dpToPxInt(15);
                mVisibleHeight = mHeight - marginHeight * 2 - mNumFontSize * 2 - mLineSpace * 2;
                lineSpaceModel = 2;
                break;
            default:
                break;
        }
    }

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    /**
     * setFromSdCard(true) starts no thread; false starts a new decryption task on the shared
     * executor. Call it before openBook, which reads that task's map for online chapters.
     */
    public void setFromSdCard(boolean b) {
        isFromSdcard = b;
        if (!b) {
            aesThrad = new AESThrad();
            ThreadManager.getInstance().ExecutorServiceThread(aesThrad);
        }
    }

    /**
     * Drops one chapter's decrypted text from the thread's map, so the next openBook of that
     * chapter decrypts the file again.
     */
    public void removeKey(Integer integer) {
        if (aesThrad != null) {
            ConcurrentMap<Integer, String> textList = aesThrad.getMap();
            textList.remove(integer);
        }
    }

    /**
     * Stops the decryption thread; does nothing when none was started.
     */
    public void setopThread() {
        if (aesThrad != null) {
            aesThrad.stopThread();
        }
    }

    /**
     * Compares curEndPos with the decrypted length that openBook stored for this chapter.
     */
    public boolean isLastPage() {
        long file_length = SettingManager.getInstance().getCurrentChapterLength(bookId,currentChapter+"");
        if (curEndPos >= file_length)
            return true;
        else
            return false;
    }

    public boolean isFirstPage() {
        if (curBeginPos != 0)
            return false;
        else
            return true;
    }

    /**
     * Empties the decrypted-text map, so each chapter is decrypted from its file on its next open.
     */
    public void clearMap() {
        if (aesThrad != null) {
            ConcurrentMap<Integer, String> textList = aesThrad.getMap();
            textList.clear();
        }

    }

    /**
     * Battery level in percent used for the battery bitmap until setBattery supplies one.
     */
    private int battery = 40;

    public void setAuthor(String author) {
        this.author = author;

    }
}
