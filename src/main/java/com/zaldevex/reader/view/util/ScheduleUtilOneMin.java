/*
 * Posts an empty message with code 0 to the supplied Handler once a minute, starting one minute
 * after scheduleTime, on a single background thread, until stopScheduleTime shuts that thread
 * down.
 */
package com.zaldevex.reader.view.util;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 周期任务：每隔1分钟执行一次
 */

@SuppressWarnings("all")
public class ScheduleUtilOneMin implements Runnable{

	private ScheduledExecutorService service;
	private Handler handler; 	    //用于更新界面
	
	public void scheduleTime(Context context,Handler handler){
		
		this.handler = handler;
		service = Executors.newSingleThreadScheduledExecutor();
		// 第二个参数为首次执行的延时时间，第三个参数为定时执行的间隔时间
		service.scheduleWithFixedDelay(this, 60*1000,60*1000, TimeUnit.MILLISECONDS);
	}

	/**
	 * 停止定时任务
	 */
	public void stopScheduleTime(){
		if(service!=null && !service.isShutdown()){
			service.shutdownNow();
			// Nulling the field lets a later scheduleTime start a fresh executor.
			service = null;
		}
	}
	
	@Override
	public void run() {
		//通知界面更新
		handler.sendEmptyMessage(0);
	}
}
