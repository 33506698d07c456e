/*
 * A Toolbar subclass that finds its child views once inflation finishes. Its setters show or hide
 * the title area and the scan-and-search bar, attach click actions, and set the standard toolbar
 * title, subtitle, icon and colours. onFinishInflate must have run before any visibility or click
 * setter is called, because those setters use the fields it fills. The scan click also needs
 * setActivity to be called first, since the permission check uses that activity.
 */
package com.zaldevex.literature.uiview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldevex.literature.R;
import com.zaldevex.literature.activity.CaptureActivity;
import com.zaldevex.literature.activity.SearchActivity;
import com.zaldevex.literature.common.PermissionUtils;
import com.umeng.analytics.MobclickAgent;

public class CarFullTool extends Toolbar {

	public CarFullTool(Context context) {
		super(context);
	}

	public CarFullTool(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CarFullTool(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private ImageView mSeach;
	private RelativeLayout search_layout;
	private RelativeLayout scan_iv;
	private RelativeLayout rl_top_scan_search;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mSeach = (ImageView) findViewById(R.id.share);
		// mRelat is declared further down. It holds the title area that setVisterbal shows or
		// hides.
		mRelat = (RelativeLayout) findViewById(R.id.title_layout);
		rl_top_scan_search = (RelativeLayout) findViewById(R.id.rl_top_scan_search);
		scan_iv = (RelativeLayout) findViewById(R.id.scan_iv);
		search_layout = (RelativeLayout) findViewById(R.id.search_layout);
	}

	private RelativeLayout mRelat;

	public void setVisterbal(boolean isVisbel) {
		if (isVisbel) {
			mRelat.setVisibility(View.VISIBLE);
		} else {
			mRelat.setVisibility(View.GONE);
		}
	}

	public void setScanVisterbal(boolean isVisbel) {
		if (isVisbel) {
			rl_top_scan_search.setVisibility(View.VISIBLE);
		} else {
			rl_top_scan_search.setVisibility(View.GONE);
		}
	}
	public void setSeachOclick(){
		// A tap opens SearchActivity from the toolbar's own context.
		mSeach.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getContext(), SearchActivity.class);
				getContext().startActivity(intent);
			}
		});
	}

	public void setScanOclick() {
		scan_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("devlog", "扫描");
				// The analytics event is recorded on every tap, before the permission check, so
				// taps that do not lead on are counted as well.
				MobclickAgent.onEvent(getContext(), "jingxuan_scan");
				// The navigation is gated on the boolean returned for the activity given to
				// setActivity. That activity stays null until setActivity is called.
				if (PermissionUtils.requestCameraPermission(activity)){
					Log.d("devlog", "跳转");
					Intent intent = new Intent();
					intent.setClass(getContext(), CaptureActivity.class);
					// FLAG_ACTIVITY_NEW_TASK allows startActivity to work when getContext() is not
					// an Activity context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(intent);
				}
			}

		});
	}

	private Activity activity;
	public void setSearchOclick(){
	}

	public void setToolbarBackground(int id) {
		setBackgroundResource(id);
	}

	public void setToolbarLeftBackImageRes(int id) {
		setNavigationIcon(id);
	}

	public void setToolbarLeftText(String test) {
		// This sets only the accessibility description of the navigation button; no visible text
		// appears.
		setNavigationContentDescription(test);
	}

	public void setToolbarTitle(String text) {
		setTitle(text);
	}

	public void setToolbarTitleColor(int id) {
		setTitleTextColor(id);
	}

	public void setToolbarSubTitleText(String subTitle) {
		setSubtitle(subTitle);
	}

	public void setToolbarSubTitleTextColor(int id) {
		setSubtitleTextColor(id);
	}

	public void setActivity(Activity activity) {
		// Only the first assignment sticks. Later calls are ignored while an activity is already
		// stored.
		if (this.activity == null) {
			this.activity = activity;
		}
	}
}
