/*
 * Abstract page-turning reading view. A PageFactory renders book text into two screen-sized
 * bitmaps, the current page and the next page, and subclasses draw them and animate turns through
 * the abstract hooks. onTouchEvent checks at touch-down whether a previous or next page exists,
 * passes both bitmaps to the subclass, and in drag mode forwards moves and the release to the
 * animation hooks. init must succeed and set isPrepared before touches turn pages. Setting changes
 * reset the touch point and redraw both buffers. At the end of a book not loaded from the SD card
 * it calls goRecommend on the hosting ReadActivity.
 */
package com.zaldevex.reader.view.readView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.zaldevex.reader.view.activity.ReadActivity;
import com.zaldevex.reader.view.bean.CataLogBean;
import com.zaldevex.reader.view.manager.SettingManager;
import com.zaldevex.reader.view.manager.ThemeManager;
import com.zaldevex.reader.view.util.ScreenUtils;
import com.zaldevex.reader.view.util.ToastUtils;
import com.baidu.tts.client.SpeechSynthesizeBag;

import java.util.List;

@SuppressLint("WrongConstant")
public abstract class BaseReadView extends View {
    //允许滑动，是否允许下一页
    protected boolean allowToRigh = true;
    //允许滑动，是否允许上一页
    protected boolean allowToLeft = true;
    public static enum TURN_WAY {
        NONE, LEFT, RIGHT;
    }

    /**
     * The live touch point: set at down and on each move, and set to 0.1 by resetTouchPoint.
     */
    protected PointF mTouch = new PointF();
    protected float actiondownX;
    protected float actiondownY;
    /**
     * Horizontal drag distance from the down point, recomputed on every move; for example, down at
     * x=800 and move to x=650 gives -150.
     */
    protected float touch_down = 0;
    /**
     * The touch-down coordinates, also copied into actiondownX/actiondownY.
     */
    protected int dx;
    protected int dy;
    protected PageFactory pagefactory = null;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected Bitmap mCurPageBitmap;
    protected Bitmap mNextPageBitmap;
    protected Canvas mCurrentPageCanvas;
    protected Canvas mNextPageCanvas;

    public int count = 0;
    public boolean isPrepared = false;
    public boolean isShowFirstPage = false;
    protected int moveX = 0;
    protected int moveY = 0;
    /**
     * isRuning, isMove, noNext and isNext are all cleared at each touch-down.
     */
    protected Boolean isRuning = false;
    protected String bookId;
    protected Boolean isMove = false;
    private ReadActivity readActivity;


    /**
     * Turn mode taken from the constructor. With 1, moves and the release go to the animation
     * hooks. With 0, a move only invalidates. Any other value does neither.
     */
    private int model = 0;

    protected OnReadStateChangeListener listener;
    public void setBgColor(int color) {
        mBgColor = color;
    }

    protected int mBgColor = 0xffffff;

    protected Boolean noNext = false;

    protected Boolean isNext = false;
    Scroller mScroller;

    /**
     * The Context must be a ReadActivity (it is cast) and must not be null. The listener is shared
     * with the PageFactory, which reports load states through it.
     */
    public BaseReadView(Context context, String bookId, List<CataLogBean> list, OnReadStateChangeListener listener, String title, String auth, int model) {
        super(context);
        readActivity = (ReadActivity) context;
        this.model = model;
        setWillNotDraw(false);
        this.listener = listener;
        this.bookId = bookId;
        mScreenWidth = ScreenUtils.getScreenWidth();
        mScreenHeight = ScreenUtils.getScreenHeight();
        try {
            mCurPageBitmap = Bitmap.createBitmap(mScreenWidth,
                    mScreenHeight, Bitmap.Config.ARGB_8888);
            mNextPageBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight,
                    Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            System.gc();
            if (mCurPageBitmap != null) {
                mCurPageBitmap.recycle();
            }
            if (mNextPageBitmap != null) {
                mNextPageBitmap.recycle();
            }

            mCurPageBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight,
                    Bitmap.Config.ARGB_8888);
            mNextPageBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight,
                    Bitmap.Config.ARGB_8888);
        }
        mCurrentPageCanvas = new Canvas(mCurPageBitmap);
        mNextPageCanvas = new Canvas(mNextPageBitmap);
        // The PageFactory is created last because it receives this fully set-up view.
        mScroller = new Scroller(getContext());
        pagefactory = new PageFactory(getContext(), bookId, list, title, auth, this);
        pagefactory.setOnReadStateChangeListener(listener);
    }

    /**
     * While true, every touch is routed to onCenterClick instead of turning pages.
     */
    public boolean isSpeech = false;
    /**
     * When true, reaching the end never opens the recommendation screen.
     */
    public boolean isFromSdCard = false;

    public void setFromSdCard(boolean isFromSdCard) {
        this.isFromSdCard = isFromSdCard;
        pagefactory.setFromSdCard(isFromSdCard);
    }

    public void setCurrentChapter(int currentChapter) {
        pagefactory.setCurrentChapter(currentChapter);
    }

    public List<SpeechSynthesizeBag> getVector() {
        return pagefactory.vector();
    }

    public void stopThread() {
        pagefactory.setopThread();
    }

    public void clearReTry() {
        pagefactory.clearReTry();
    }

    public void clearMap() {
        pagefactory.clearMap();
    }


    public void setAuthor(String author) {
        pagefactory.setAuthor(author);
    }


    /**
     * Runs at most once successfully, because it is guarded by isPrepared and synchronized. The
     * lower of the saved chapter and currentChapter is opened, always with the saved in-chapter
     * pair. For example, saved {5,120,300} with currentChapter 3 opens chapter 3 at {120,300},
     * while currentChapter 7 opens chapter 5.
     */
    public synchronized void init(int currentChapter, int theme, int preChapterTotal) {
        if (!isPrepared) {
            try {
                pagefactory.setBgBitmap(ThemeManager.getThemeDrawable(theme));
                int[] pos = SettingManager.getInstance().getReadProgress(bookId);
                int ret;
                if (pos[0] > currentChapter)
                    ret = pagefactory.openBook(currentChapter, new int[]{pos[1], pos[2]});
                else
                    ret = pagefactory.openBook(pos[0], new int[]{pos[1], pos[2]});
                // openBook returning 0 means loading failed. The listener gets the chapter that
                // was tried, and isPrepared stays false.
                if (ret == 0) {
                    listener.onLoadChapterFailure(pos[0] > currentChapter ? currentChapter : pos[0]);
                    return;
                }
                pagefactory.setPreChapterFontNum(preChapterTotal);
                pagefactory.onDraw(mCurrentPageCanvas);
                postInvalidate();
            } catch (Exception e) {
                e.printStackTrace();
                // Not prepared: the next init opens the book again.
                return;
            }
            isPrepared = true;
        }
    }

    public int getCurEnds(){
        return pagefactory.getCurEndPos();
    }
    public abstract void setLineSpace(int lineSpace);

    /**
     * 上一页
     *
     * @return 加载成功返回1，否则返回0
     */
    public int leftTurn() {
        // Records the direction for the subclass before asking for the page.
        turn_way = TURN_WAY.LEFT;
        boolean flag = false;
        // Any status other than NO_PRE_PAGE and LOAD_SUCCESS (such as a chapter load failure)
        // returns 0 silently. On success the new page is drawn into the next-page buffer for the
        // animation to reveal.
        BookStatus status = pagefactory.prePage();
        if (status == BookStatus.NO_PRE_PAGE) {
            flag = false;
            ToastUtils.showSingleToast("没有上一页啦");
            isShowFirstPage = true;
        } else if (status == BookStatus.LOAD_SUCCESS) {
            flag = true;
            pagefactory.onDraw(mNextPageCanvas);
        }
        return flag ? 1 : 0;
    }

    public void goRecommend() {
        readActivity.goRecommend();
    }

    /**
     * 下一页
     *
     * @return 加载成功返回1，否则返回0
     */
    public int rightTurn() {
        turn_way = TURN_WAY.RIGHT;
        boolean flag = false;
        // Mirrors leftTurn. At NO_NEXT_PAGE it returns 0 and, for non-local books, opens
        // recommendations.
        BookStatus status = pagefactory.nextPage();
        //没有下一页时，非本地书籍跳转推荐
        if (status == BookStatus.NO_NEXT_PAGE) {
            if (!isFromSdCard)
                goRecommend();
        } else if (status == BookStatus.LOAD_SUCCESS) {
            flag = true;
            pagefactory.onDraw(mNextPageCanvas);
        }
        return flag ? 1 : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false here also refuses the rest of the gesture, so no MOVE or UP arrives
        // until the view is prepared and speech is off.
        if (!isPrepared || isSpeech) {
            if (listener != null) {
                center = true;
                listener.onCenterClick();
            }
            return false;
        }
        int x = (int) e.getX();
        int y = (int) e.getY();
        // The subclass receives the raw point on every action before the action-specific handling.
        setTouchPoint(x, y);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dx = (int) e.getX();
                dy = (int) e.getY();
                moveX = 0;
                moveY = 0;
                isMove = false;
                isRuning = false;
                setStartPoint(dx, dy);
                // Any turn animation still running is stopped before a new gesture starts.
                abortAnimation();
                mTouch.x = dx;
                mTouch.y = dy;
                actiondownX = dx;
                actiondownY = dy;
                touch_down = 0;
                noNext = false;
                isNext = false;
                pagefactory.onDraw(mCurrentPageCanvas);
                {
                    center = false;
                    calcCornerXY(actiondownX, actiondownY);
                    // On a 1080-pixel-wide screen, x below 540 needs a previous page and x at or
                    // above 864 needs a next page. The band from 540 to 863 checks neither, and
                    // each case that passes goes on to setBitmaps.
                    if (actiondownX < mScreenWidth / 2) {
                        boolean hasPrePage = pagefactory.hasPrePage();
                        if (!hasPrePage) {
                            ToastUtils.showSingleToast("没有上一页啦");
                            // Returning false at ACTION_DOWN drops the whole gesture.
                            return false;
                        }

                    } else {
                        //最后一章最后一页
                        if (actiondownX >= mScreenWidth * 4 / 5) {
                            boolean hasNextPage = pagefactory.hasNextPage();
                            if (!hasNextPage) {
                                if (!isFromSdCard)
                                    goRecommend();
                                return false;
                            }
                        }
                    }
                    setBitmaps(mCurPageBitmap, mNextPageBitmap);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int mx = (int) e.getX();
                int my = (int) e.getY();
                // In chapter 0, moves to the right of the down point are ignored.
                if (readActivity.currentChapter == 0 && mx > dx)
                    return false;
                mTouch.x = mx;
                mTouch.y = my;
                touch_down = mTouch.x - actiondownX;
                if (model == 1) {
                    // A hook result of 1 returns at once; any other result reaches the same true
                    // return.
                    int result = onTouchMoveAnim(x, y);
                    if (result == 1) {
                        return true;
                    }
                } else if (model == 0) {
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (model == 1) {
                    int res = onTouchUpAnim(x, y);
                    if (res == 1)
                        return true;
                }
                break;
        }

        return true;
    }

    abstract void setStartPoint(int x, int y);

    abstract void setTouchPoint(int x, int y);

    abstract int onTouchMoveAnim(int x, int y);

    abstract int onTouchUpAnim(int x, int y);

    protected abstract void calcCornerXY(float x, float y);

    protected abstract void setBitmaps(Bitmap bitmap, Bitmap nextPageBitmap);

    /**
     * All drawing is delegated to the subclass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawCurrentBackArea(canvas);
    }

    protected abstract void drawCurrentBackArea(Canvas currentCanvas);

    protected abstract void startAnimation();

    protected abstract void restoreAnimation();

    protected abstract void abortAnimation();

    public void resetTouchPoint() {
        // 重置触摸点并重新计算翻页角
        mTouch.x = 0.1f;
        mTouch.y = 0.1f;
        touch_down = 0;
        calcCornerXY(mTouch.x, mTouch.y);
    }

    /**
     * Opens chapter i at position {0,0} and draws it into both buffers so neither shows the old
     * chapter.
     */
    public void jumpToChapter(int i, int preChapterTotal) {
        resetTouchPoint();

        pagefactory.openBook(i, new int[]{0, 0});
        pagefactory.setPreChapterFontNum(preChapterTotal);
        pagefactory.onDraw(mCurrentPageCanvas);
        pagefactory.onDraw(mNextPageCanvas);
        postInvalidate();
    }

    public TURN_WAY turn_way = TURN_WAY.NONE;

    public abstract void removeKey(Integer key);

    public boolean center = false;

    /**
     * Turns a page without animation. Redrawing happens only after init has succeeded, but the
     * factory still advances when unprepared.
     */
    public void nextPage() {
        BookStatus status = pagefactory.nextPage();
        //没有下一页时，非本地书籍跳转推荐
        if (status == BookStatus.NO_NEXT_PAGE) {
            if (!isFromSdCard)
                goRecommend();
        } else if (status == BookStatus.LOAD_SUCCESS && isPrepared) {
            pagefactory.onDraw(mCurrentPageCanvas);
            pagefactory.onDraw(mNextPageCanvas);
            postInvalidate();
        }
    }

    public void prePage() {
        BookStatus status = pagefactory.prePage();
        if (status == BookStatus.NO_PRE_PAGE) {
            ToastUtils.showSingleToast("没有上一页啦");
        } else if (status == BookStatus.LOAD_SUCCESS && isPrepared) {
            pagefactory.onDraw(mCurrentPageCanvas);
            pagefactory.onDraw(mNextPageCanvas);
            postInvalidate();
        }
    }

    /**
     * The new font size is saved to settings only when prepared; before that it only reaches the
     * factory.
     */
    public synchronized void setFontSize(int fontSizePx) {
        resetTouchPoint();
        pagefactory.setTextFont(fontSizePx);
        if (isPrepared) {
            pagefactory.onDraw(mCurrentPageCanvas);
            pagefactory.onDraw(mNextPageCanvas);
            SettingManager.getInstance().saveFontSize(fontSizePx);
            postInvalidate();
        }
    }

    public abstract void setPageMode(int mPageMode);

    public abstract void setTheme(int theme);

    public abstract void setTitlePaintTheme(int theme);

    /**
     * Same redraw pattern as setFontSize, but the color is not persisted here.
     */
    public synchronized void setTextColor(int textColor) {
        resetTouchPoint();
        pagefactory.setTextColor(textColor);
        if (isPrepared) {
            pagefactory.onDraw(mCurrentPageCanvas);
            pagefactory.onDraw(mNextPageCanvas);
            postInvalidate();
        }
    }

    public synchronized void restRefresh() {
        resetTouchPoint();
        if (isPrepared) {
            pagefactory.onDraw(mCurrentPageCanvas);
            pagefactory.onDraw(mNextPageCanvas);
            postInvalidate();
        }
    }

    public void setBattery(int battery) {
        pagefactory.setBattery(battery);
    }

    /**
     * pos[0] is the chapter, and pos[1] and pos[2] form the in-chapter pair, the same layout init
     * reads from saved progress. Unlike init, this neither checks nor sets isPrepared.
     */
    public void setPosition(int[] pos) {
        int ret = pagefactory.openBook(pos[0], new int[]{pos[1], pos[2]});
        if (ret == 0) {
            listener.onLoadChapterFailure(pos[0]);
            return;
        }
        pagefactory.onDraw(mCurrentPageCanvas);
        postInvalidate();
    }

    public int[] getReadPos() {
        return pagefactory.getPosition();
    }

    public String getHeadLine() {
        // Every '@' is removed from the factory's headline.
        return pagefactory.getHeadLineStr().replaceAll("@", "");
    }

    public void setChapterTitleColor(int chapterTitlecolor, boolean isNight) {
        pagefactory.setChapterTitleColor(chapterTitlecolor, isNight);
    }
}
