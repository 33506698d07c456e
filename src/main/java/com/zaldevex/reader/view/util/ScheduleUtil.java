/*
 * Runs itself once a second on a single-thread scheduler and posts to the caller's Handler: sixty
 * messages counting 60 down to 1, then the end message, after which the scheduler is shut down.
 * Calling scheduleTime() again stops any running count and starts over from 60.
 */
package com.zaldevex.reader.view.util;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A 60 second countdown for the verification code button: each second what=1 with arg1 the
 * seconds left, then what=2.
 */
public class ScheduleUtil implements Runnable {

    private ScheduledExecutorService service;
    private Handler handler;
    private int seconds;

    public void scheduleTime(Handler handler) {
        stopScheduleTime();
        this.handler = handler;
        seconds = 60;
        service = Executors.newSingleThreadScheduledExecutor();
        service.scheduleWithFixedDelay(this, 0, 1000, TimeUnit.MILLISECONDS);
    }

    public void stopScheduleTime() {
        if (service != null && !service.isShutdown()) {
            service.shutdownNow();
            service = null;
        }
    }

    @Override
    public void run() {
        if (seconds > 0) {
            Message msg = handler.obtainMessage(1);
            // Post-decrement: the first message carries 60 and the sixtieth carries 1; the next
            // run sees 0 and ends the count.
            msg.arg1 = seconds--;
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(2);
            stopScheduleTime();
        }
    }
}
