package com.zaldevex.reader.view.readView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Region;
import android.view.MotionEvent;

import com.zaldevex.reader.view.bean.CataLogBean;
import com.zaldevex.reader.view.manager.ThemeManager;

import java.util.List;

/**
 * The reading view: a tap on the left or right third turns the page back or on, a tap in the
 * middle is the centre click, a drag turns the page with the finger. The turn way ("read_turn_way")
 * draws the drag: 0 folds the page from a corner, 1 slides both pages, 2 lays the current page over
 * the next one. Taps go to the page engine first, for the buy, recharge and keyword areas it draws.
 */
public class PageWidget extends BaseReadView {

    private int turnWay;
    private boolean engineTap;
    private boolean turning;
    private int turned;
    private float cornerX;
    private float cornerY;

    public PageWidget(Context context, String bookId, List<CataLogBean> list, OnReadStateChangeListener listener, String title, String wordTotal, int turnWay) {
        super(context, bookId, list, listener, title, wordTotal, 1);
        this.turnWay = turnWay;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            engineTap = isPrepared && !isSpeech && pagefactory.onTouchEvent(e);
            turning = false;
            turned = 0;
        }
        if (engineTap) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                restRefresh();
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    int onTouchMoveAnim(int x, int y) {
        if (!turning && Math.abs(x - actiondownX) > mScreenWidth / 20) {
            turning = true;
            turned = x < actiondownX ? rightTurn() : leftTurn();
        }
        postInvalidate();
        return 1;
    }

    @Override
    int onTouchUpAnim(int x, int y) {
        if (!turning) {
            if (x < mScreenWidth / 3) {
                finishTurn(leftTurn());
            } else if (x > mScreenWidth * 2 / 3) {
                finishTurn(rightTurn());
            } else if (listener != null) {
                center = true;
                listener.onCenterClick();
            }
        } else if (turned == 1) {
            if (Math.abs(x - actiondownX) > mScreenWidth / 6) {
                finishTurn(1);
            } else {
                pagefactory.cancelPage();
                pagefactory.onDraw(mCurrentPageCanvas);
            }
        }
        turning = false;
        postInvalidate();
        return 1;
    }

    /** The next page, drawn by the turn, becomes the current one. */
    private void finishTurn(int loaded) {
        if (loaded == 1) {
            Bitmap bitmap = mCurPageBitmap;
            mCurPageBitmap = mNextPageBitmap;
            mNextPageBitmap = bitmap;
            Canvas canvas = mCurrentPageCanvas;
            mCurrentPageCanvas = mNextPageCanvas;
            mNextPageCanvas = canvas;
        }
    }

    @Override
    protected void drawCurrentBackArea(Canvas canvas) {
        float offset = mTouch.x - actiondownX;
        if (!turning || turned != 1) {
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
        } else if (turnWay == 0) {
            fold(canvas);
        } else if (turnWay == 1) {
            canvas.drawBitmap(mCurPageBitmap, offset, 0, null);
            canvas.drawBitmap(mNextPageBitmap, offset < 0 ? offset + mScreenWidth : offset - mScreenWidth, 0, null);
        } else if (offset < 0) {
            canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
            canvas.drawBitmap(mCurPageBitmap, offset, 0, null);
        } else {
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
            canvas.drawBitmap(mNextPageBitmap, offset - mScreenWidth, 0, null);
        }
    }

    /**
     * The simulated turn: the current page folds from the corner nearest the touch towards the
     * touch point; the next page shows where it has left, and the back of the turned part, its
     * mirror image shaded, lies over the fold.
     */
    private void fold(Canvas canvas) {
        float dx = mTouch.x - cornerX;
        float dy = mTouch.y - cornerY;
        float length = (float) Math.hypot(dx, dy);
        float mx = (cornerX + mTouch.x) / 2;
        float my = (cornerY + mTouch.y) / 2;
        float ux = -dy / length;
        float uy = dx / length;
        float far = mScreenWidth + mScreenHeight;
        Path flap = new Path();
        flap.moveTo(mx + ux * far, my + uy * far);
        flap.lineTo(mx - ux * far, my - uy * far);
        flap.lineTo(mx - ux * far - uy * far, my - uy * far + ux * far);
        flap.lineTo(mx + ux * far - uy * far, my + uy * far + ux * far);
        flap.close();
        Path page = new Path();
        page.addRect(0, 0, mScreenWidth, mScreenHeight, Path.Direction.CW);
        flap.op(page, Path.Op.INTERSECT);
        canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
        canvas.save();
        canvas.clipPath(flap, Region.Op.DIFFERENCE);
        canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
        canvas.restore();
        float a = 2 * ux * ux - 1;
        float b = 2 * ux * uy;
        float e = 2 * uy * uy - 1;
        Matrix mirror = new Matrix();
        mirror.setValues(new float[]{a, b, mx - a * mx - b * my, b, e, my - b * mx - e * my, 0, 0, 1});
        Path back = new Path();
        flap.transform(mirror, back);
        canvas.save();
        canvas.clipPath(back);
        canvas.drawBitmap(mCurPageBitmap, mirror, null);
        canvas.drawColor(0x99D0D0D0);
        canvas.restore();
    }

    /** The footer's clock: the page is drawn again with the time. */
    public void setTime(String time) {
        pagefactory.setTime(time);
        restRefresh();
    }

    @Override
    public void setLineSpace(int lineSpace) {
        pagefactory.setLineSpace(lineSpace);
        pagefactory.clearLine();
        restRefresh();
    }

    @Override
    public void setPageMode(int mPageMode) {
        turnWay = mPageMode;
    }

    @Override
    public void setTheme(int theme) {
        pagefactory.setBgBitmap(ThemeManager.getThemeDrawable(theme));
        pagefactory.setTextColor(theme == ThemeManager.NIGHT ? Color.parseColor("#8A8A8A") : Color.parseColor("#2c2c2c"));
        restRefresh();
    }

    @Override
    public void setTitlePaintTheme(int theme) {
        pagefactory.setPaintColor(theme == ThemeManager.NIGHT ? Color.parseColor("#6A6A6A") : Color.parseColor("#8A8A8A"));
    }

    @Override
    public void removeKey(Integer key) {
        pagefactory.removeKey(key);
    }

    @Override
    void setStartPoint(int x, int y) {
    }

    @Override
    void setTouchPoint(int x, int y) {
    }

    /** The corner of the page nearest the touch, the one the simulated turn folds. */
    @Override
    protected void calcCornerXY(float x, float y) {
        cornerX = x <= mScreenWidth / 2 ? 0 : mScreenWidth;
        cornerY = y <= mScreenHeight / 2 ? 0 : mScreenHeight;
    }

    @Override
    protected void setBitmaps(Bitmap bitmap, Bitmap nextPageBitmap) {
    }

    @Override
    protected void startAnimation() {
    }

    @Override
    protected void restoreAnimation() {
    }

    @Override
    protected void abortAnimation() {
    }
}
