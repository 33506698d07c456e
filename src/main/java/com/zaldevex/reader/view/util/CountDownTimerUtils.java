/*
 * Wraps Android's CountDownTimer in a builder: the setters fix the length, the tick interval and
 * the finish callback, and start() creates a new timer from them. Ticks do nothing; only the end
 * runs code.
 */
package com.zaldevex.reader.view.util;

import android.os.CountDownTimer;

/**
 * A count-down whose length, interval and finish action are set before start().
 */
public class CountDownTimerUtils {

    private long millisInFuture;
    private long countDownInterval;
    private FinishDelegate finishDelegate;
    private CountDownTimer timer;

    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public void start() {
        // Cancelling first means a second start() restarts the count instead of running two timers
        // that would each call the delegate.
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The delegate may be unset, in which case the timer just ends without a callback.
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            // The field is not cleared, so cancel() before any start() does nothing and repeated
            // cancels are harmless.
            timer.cancel();
        }
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
