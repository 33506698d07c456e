/*
 * Runs a ranking screen with nine tabs: a row of nine radio buttons inside a horizontal scroll
 * view sits above a ViewPager of nine fragments, and the two are kept in step in both directions.
 * A swipe reaches onPageSelected, which checks the matching button. Checking a button, whether by
 * a tap or from a swipe, reaches onCheckedChanged. That handler slides the indicator image from
 * the stored offset to the new one, moves the pager, recolours the labels and scrolls the strip so
 * the button is centred, then stores the new offset for the next move. The activity adds itself to
 * CommonApp.activityList in onCreate and removes itself in onDestroy, and it reports page views
 * and time to the analytics agent in onResume and onPause.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.fragment.ClickOnFragment;
import com.zaldevex.literature.fragment.CollectionFragment;
import com.zaldevex.literature.fragment.NewBookFragment;
import com.zaldevex.literature.fragment.PlayFragment;
import com.zaldevex.literature.fragment.PopularFragment;
import com.zaldevex.literature.fragment.PopularityFragment;
import com.zaldevex.literature.fragment.RecommendFragment;
import com.zaldevex.literature.fragment.SubscriptionFragment;
import com.zaldevex.literature.fragment.UpdateFragment;
import com.zaldevex.literature.intel.RecycleItemClickListener;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.bean.Book;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankingActivity extends BaseAppActivity implements RadioGroup.OnCheckedChangeListener , RecycleItemClickListener, View.OnClickListener{

    /**
     * Pager page index equals the button number minus one, so page 0 belongs to mRadioButton1 and
     * page 8 to mRadioButton9.
     */
    private ViewPager mViewpager;
    /**
     * Indicator image that a TranslateAnimation slides horizontally under the checked button.
     */
    private ImageView mImageView;
    private RelativeLayout rl_back;
    private RadioGroup mRadioGroup;
    private RadioButton mRadioButton1;
    private RadioButton mRadioButton2;
    private RadioButton mRadioButton3;
    private RadioButton mRadioButton4;
    private RadioButton mRadioButton5;
    private RadioButton mRadioButton6;
    private RadioButton mRadioButton7;
    private RadioButton mRadioButton8;
    private RadioButton mRadioButton9;
    /**
     * Horizontal offset in pixels where the indicator was last animated to, used as the start
     * point of the next slide. It begins at the float default of 0 and is refreshed at the end of
     * every onCheckedChanged.
     */
    private float mCurrentCheckedRadioLeft;
    private HorizontalScrollView mHorizontalScrollView;

    private List<Book> list1 = new ArrayList<>();
    private List<Book> list2 = new ArrayList<>();
    private List<Book> list3 = new ArrayList<>();
    private List<Book> list4 = new ArrayList<>();
    private List<Book> list5 = new ArrayList<>();
    private List<Book> list6 = new ArrayList<>();
    private List<Book> list7 = new ArrayList<>();
    private List<Book> list8 = new ArrayList<>();
    private List<Book> list9 = new ArrayList<>();

    /**
     * One instance per page, created once in initFragment and handed out by the pager adapter for
     * the life of the activity.
     */
    private PopularFragment mPopularFragment;
    private UpdateFragment mUpdateFragment;
    private ClickOnFragment mClickOnFragment;
    private CollectionFragment mCollectionFragment;
    private RecommendFragment mRecommendFragment;
    private PopularityFragment mPopularityFragment;
    private NewBookFragment mNewBookFragment;
    private SubscriptionFragment mSubscriptionFragment;
    private PlayFragment mPlayFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. The adapter's getItem returns these fragment fields, so
        // initFragment must run first. initlistener dereferences mRadioGroup, which only initView
        // assigns, so initView must come before it.
        super.onCreate(savedInstanceState);
        // Registers this screen in the shared activity list, and onDestroy removes it again so the
        // list does not keep a finished activity.
        CommonApp.activityList.add(this);
        setContentView(R.layout.activity_ranking);
        initFragment();
        initView();
        initlistener();
    }

    /**
     * Each page fragment is built exactly once here, so switching tabs reuses the same instance
     * instead of creating a new one.
     */
    private void initFragment(){
        mPopularFragment = new PopularFragment();
        mUpdateFragment = new UpdateFragment();
        mClickOnFragment = new ClickOnFragment();
        mCollectionFragment = new CollectionFragment();
        mRecommendFragment = new RecommendFragment();
        mPopularityFragment = new PopularityFragment();
        mNewBookFragment = new NewBookFragment();
        mSubscriptionFragment = new SubscriptionFragment();
        mPlayFragment = new PlayFragment();
    }

    private void initlistener() {
        // This is attached last, so nothing done during initView, including setCurrentItem(0), can
        // run the animation and recolouring path before the screen is set up.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        mRadioButton1 = (RadioButton) findViewById(R.id.btn1);
        mRadioButton2 = (RadioButton) findViewById(R.id.btn2);
        mRadioButton3 = (RadioButton) findViewById(R.id.btn3);
        mRadioButton4 = (RadioButton) findViewById(R.id.btn4);
        mRadioButton5 = (RadioButton) findViewById(R.id.btn5);
        mRadioButton6 = (RadioButton) findViewById(R.id.btn6);
        mRadioButton7 = (RadioButton) findViewById(R.id.btn7);
        mRadioButton8 = (RadioButton) findViewById(R.id.btn8);
        mRadioButton9 = (RadioButton) findViewById(R.id.btn9);
        // The starting colours mirror the btn1 branch of onCheckedChanged, with the first label
        // highlighted and the rest grey, because that handler does not run at startup.
        mRadioButton1.setTextColor(Color.parseColor("#d14100"));
        mRadioButton2.setTextColor(Color.parseColor("#333333"));
        mRadioButton3.setTextColor(Color.parseColor("#333333"));
        mRadioButton4.setTextColor(Color.parseColor("#333333"));
        mRadioButton5.setTextColor(Color.parseColor("#333333"));
        mRadioButton6.setTextColor(Color.parseColor("#333333"));
        mRadioButton7.setTextColor(Color.parseColor("#333333"));
        mRadioButton8.setTextColor(Color.parseColor("#333333"));
        mRadioButton9.setTextColor(Color.parseColor("#333333"));
        mImageView = (ImageView) findViewById(R.id.img1);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        // The back area is the only view that sends clicks to onClick.
        rl_back.setOnClickListener(this);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        mViewpager = (ViewPager) findViewById(R.id.vp_shuffling);
        // The count of 9 must match the nine buttons, the nine branches in onPageSelected and the
        // nine cases in onCheckedChanged. If a tab is added, all of them have to grow together.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 9;
            }

            @Override
            public Fragment getItem(int postion) {
                // Maps each position to its fixed fragment. For example, postion 3 yields
                // mCollectionFragment, and any position of 8 or more falls through to
                // mPlayFragment. FragmentPagerAdapter asks for an item only when no fragment is
                // already attached for that position.
                return postion == 0 ? mPopularFragment : postion == 1 ? mUpdateFragment : postion == 2 ? mClickOnFragment
                        : postion == 3 ? mCollectionFragment : postion == 4 ? mRecommendFragment : postion == 5 ? mPopularityFragment : postion == 6 ? mNewBookFragment : postion == 7 ? mSubscriptionFragment : mPlayFragment;
            }
        });
        // mPageChangeListener is a field initialised when the object is constructed, so it is
        // already non-null here even though it is declared further down.
        mViewpager.setOnPageChangeListener(mPageChangeListener);
        mViewpager.setCurrentItem(0);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Opens the page-view record under the simple class name. onPause closes it with the same
        // name, so the two calls must stay paired.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Only onPageSelected does work. Scroll progress and scroll state are ignored, so the
     * indicator jumps when a page settles instead of following the finger.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int postion) {
            // Checking a button inside the RadioGroup unchecks the others and fires
            // onCheckedChanged, which then does the visual work. Any position outside 0 to 7 lands
            // on the last button, matching getItem.
            if (postion == 0) {
                mRadioButton1.setChecked(true);
            } else if (postion == 1) {
                mRadioButton2.setChecked(true);
            } else if (postion == 2) {
                mRadioButton3.setChecked(true);
            } else if (postion == 3) {
                mRadioButton4.setChecked(true);
            } else if (postion == 4) {
                mRadioButton5.setChecked(true);
            }else if (postion == 5) {
                mRadioButton6.setChecked(true);
            }else if (postion == 6) {
                mRadioButton7.setChecked(true);
            }else if (postion == 7) {
                mRadioButton8.setChecked(true);
            }else {
                mRadioButton9.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * 判断单选钮的位置
     */
    private float getCurrentCheckedRadioLeft() {
        // Returns the left offset, in pixels, of the first checked button in the order 1 to 9,
        // read from its dimension resource. getDimension converts the dp or sp value to pixels for
        // this screen. For example, if btn3 is checked the result is rdo3 in pixels. When no
        // button is checked it returns 0.
        if (mRadioButton1.isChecked()) {
            return getResources().getDimension(R.dimen.rdo1);
        } else if (mRadioButton2.isChecked()) {
            return getResources().getDimension(R.dimen.rdo2);
        } else if(mRadioButton3.isChecked()){
            return getResources().getDimension(R.dimen.rdo3);
        }else if(mRadioButton4.isChecked()){
            return getResources().getDimension(R.dimen.rdo4);
        }else if(mRadioButton5.isChecked()){
            return getResources().getDimension(R.dimen.rdo5);
        }else if(mRadioButton6.isChecked()){
            return getResources().getDimension(R.dimen.rdo6);
        }else if(mRadioButton7.isChecked()){
            return getResources().getDimension(R.dimen.rdo7);
        }else if(mRadioButton8.isChecked()){
            return getResources().getDimension(R.dimen.rdo8);
        }else if(mRadioButton9.isChecked()){
            return getResources().getDimension(R.dimen.rdo9);
        }
        return 0;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The set is created with shared interpolation. Each branch below adds a single horizontal
        // translate from the stored offset to the target button's offset, with no vertical
        // movement.
        AnimationSet animationSet = new AnimationSet(true);
        // Each branch follows the same pattern: slide the indicator, select the page, highlight
        // one label and grey the rest, then centre the button. A checkedId that matches none of
        // the nine ids, such as -1 after the check is cleared, skips all of them.
        if (checkedId == R.id.btn1) {
            TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo1), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            // A TranslateAnimation moves only where the image is drawn, not its layout position.
            // fillAfter keeps the image drawn at the end point after the 100 ms run, and
            // fillBefore false means no transformation is applied before it starts.
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            // When this handler was reached from a swipe, the pager is already on this page.
            // Setting the current item does not dispatch onPageSelected again, and re-checking an
            // already checked button fires nothing, so the two listeners do not call each other in
            // a loop.
            mViewpager.setCurrentItem(0);
            // Exactly one label carries the highlight colour at a time, and the other eight are
            // reset to grey.
            mRadioButton1.setTextColor(Color.parseColor("#d14100"));
            mRadioButton2.setTextColor(Color.parseColor("#333333"));
            mRadioButton3.setTextColor(Color.parseColor("#333333"));
            mRadioButton4.setTextColor(Color.parseColor("#333333"));
            mRadioButton5.setTextColor(Color.parseColor("#333333"));
            mRadioButton6.setTextColor(Color.parseColor("#333333"));
            mRadioButton7.setTextColor(Color.parseColor("#333333"));
            mRadioButton8.setTextColor(Color.parseColor("#333333"));
            mRadioButton9.setTextColor(Color.parseColor("#333333"));
            // Scrolls the tab strip so the chosen button sits in the middle of the screen when
            // possible.
            moveItemToCenter(mRadioButton1);
        } else if (checkedId == R.id.btn2) {
            TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo2), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewpager.setCurrentItem(1);
            mRadioButton1.setTextColor(Color.parseColor("#333333"));
            mRadioButton2.setTextColor(Color.parseColor("#d14100"));
            mRadioButton3.setTextColor(Color.parseColor("#333333"));
            mRadioButton4.setTextColor(Color.parseColor("#333333"));
            mRadioButton5.setTextColor(Color.parseColor("#333333"));
            mRadioButton6.setTextColor(Color.parseColor("#333333"));
            mRadioButton7.setTextColor(Color.parseColor("#333333"));
            mRadioButton8.setTextColor(Color.parseColor("#333333"));
            mRadioButton9.setTextColor(Color.parseColor("#333333"));
            moveItemToCenter(mRadioButton2);
        } else if (checkedId == R.id.btn3) {
            TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo3), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewpager.setCurrentItem(2);
            mRadioButton1.setTextColor(Color.parseColor("#333333"));
            mRadioButton2.setTextColor(Color.parseColor("#333333"));
            mRadioButton3.setTextColor(Color.parseColor("#d14100"));
            mRadioButton4.setTextColor(Color.parseColor("#333333"));
            mRadioButton5.setTextColor(Color.parseColor("#333333"));
            mRadioButton6.setTextColor(Color.parseColor("#333333"));
            mRadioButton7.setTextColor(Color.parseColor("#333333"));
            mRadioButton8.setTextColor(Color.parseColor("#333333"));
            mRadioButton9.setTextColor(Color.parseColor("#333333"));
            moveItemToCenter(mRadioButton3);
        } else if (checkedId == R.id.btn4) {
            TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo4), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewpager.setCurrentItem(3);
            mRadioButton1.setTextColor(Color.parseColor("#333333"));
            mRadioButton2.setTextColor(Color.parseColor("#333333"));
            mRadioButton3.setTextColor(Color.parseColor("#333333"));
            mRadioButton4.setTextColor(Color.parseColor("#d14100"));
            mRadioButton5.setTextColor(Color.parseColor("#333333"));
            mRadioButton6.setTextColor(Color.parseColor("#333333"));
            mRadioButton7.setTextColor(Color.parseColor("#333333"));
            mRadioButton8.setTextColor(Color.parseColor("#333333"));
            mRadioButton9.setTextColor(Color.parseColor("#333333"));
            moveItemToCenter(mRadioButton4);
        } else if (checkedId == R.id.btn5) {
            TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo5), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewpager.setCurrentItem(4);
            mRadioButton1.setTextColor(Color.parseColor("#333333"));
            mRadioButton2.setTextColor(Color.parseColor("#333333"));
            mRadioButton3.setTextColor(Color.parseColor("#333333"));
            mRadioButton4.setTextColor(Color.parseColor("#333333"));
            mRadioButton5.setTextColor(Color.parseColor("#d14100"));
            mRadioButton6.setTextColor(Color.parseColor("#333333"));
            mRadioButton7.setTextColor(Color.parseColor("#333333"));
            mRadioButton8.setTextColor(Color.parseColor("#333333"));
            mRadioButton9.setTextColor(Color.parseColor("#333333"));
            moveItemToCenter(mRadioButton5);
        } else if (checkedId == R.id.btn6) {
            TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo6), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewpager.setCurrentItem(5);
            mRadioButton1.setTextColor(Color.parseColor("#333333"));
            mRadioButton2.setTextColor(Color.parseColor("#333333"));
            mRadioButton3.setTextColor(Color.parseColor("#333333"));
            mRadioButton4.setTextColor(Color.parseColor("#333333"));
            mRadioButton5.setTextColor(Color.parseColor("#333333"));
            mRadioButton6.setTextColor(Color.parseColor("#d14100"));
            mRadioButton7.setTextColor(Color.parseColor("#333333"));
            mRadioButton8.setTextColor(Color.parseColor("#333333"));
            mRadioButton9.setTextColor(Color.parseColor("#333333"));
            moveItemToCenter(mRadioButton6);
        }else if (checkedId == R.id.btn7) {
            TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo7), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewpager.setCurrentItem(6);
            mRadioButton1.setTextColor(Color.parseColor("#333333"));
            mRadioButton2.setTextColor(Color.parseColor("#333333"));
            mRadioButton3.setTextColor(Color.parseColor("#333333"));
            mRadioButton4.setTextColor(Color.parseColor("#333333"));
            mRadioButton5.setTextColor(Color.parseColor("#333333"));
            mRadioButton6.setTextColor(Color.parseColor("#333333"));
            mRadioButton7.setTextColor(Color.parseColor("#d14100"));
            mRadioButton8.setTextColor(Color.parseColor("#333333"));
            mRadioButton9.setTextColor(Color.parseColor("#333333"));
            moveItemToCenter(mRadioButton7);
        }else if (checkedId == R.id.btn8) {
            TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo8), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewpager.setCurrentItem(7);
            mRadioButton1.setTextColor(Color.parseColor("#333333"));
            mRadioButton2.setTextColor(Color.parseColor("#333333"));
            mRadioButton3.setTextColor(Color.parseColor("#333333"));
            mRadioButton4.setTextColor(Color.parseColor("#333333"));
            mRadioButton5.setTextColor(Color.parseColor("#333333"));
            mRadioButton6.setTextColor(Color.parseColor("#333333"));
            mRadioButton7.setTextColor(Color.parseColor("#333333"));
            mRadioButton8.setTextColor(Color.parseColor("#d14100"));
            mRadioButton9.setTextColor(Color.parseColor("#333333"));
            moveItemToCenter(mRadioButton8);
        }else if (checkedId == R.id.btn9) {
            TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo9), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewpager.setCurrentItem(8);
            mRadioButton1.setTextColor(Color.parseColor("#333333"));
            mRadioButton2.setTextColor(Color.parseColor("#333333"));
            mRadioButton3.setTextColor(Color.parseColor("#333333"));
            mRadioButton4.setTextColor(Color.parseColor("#333333"));
            mRadioButton5.setTextColor(Color.parseColor("#333333"));
            mRadioButton6.setTextColor(Color.parseColor("#333333"));
            mRadioButton7.setTextColor(Color.parseColor("#333333"));
            mRadioButton8.setTextColor(Color.parseColor("#333333"));
            mRadioButton9.setTextColor(Color.parseColor("#d14100"));
            moveItemToCenter(mRadioButton9);
        }


        // This must run after the branch, because the animation above reads the previous offset as
        // its start point. For example, moving from btn1 to btn4 slides the image from rdo1 to
        // rdo4, and then stores rdo4. If no button is checked, the stored offset becomes 0.
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();

    }

    @Override
    public void onRecycleItemClick( Book book, Bitmap mBitmap,String dot) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtra("book",book);
        intent.putExtras(bundle);
        intent.setClass(this,BookDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Title clicks from the list are accepted but have no effect on this screen.
     */
    @Override
    public void onTitleClick(List<Book> listBook, String titleContent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        CommonApp.activityList.remove(this);
    }

    @Override
    public void onClick(View v) {
        // Only rl_back is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
        }
    }

    private void moveItemToCenter(RadioButton radioButton) {
        // The centring uses the full display width, so it assumes the scroll view spans the whole
        // screen.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int[] location = new int[2];
        // getLocationInWindow gives the button's current left x in window coordinates, which
        // already reflects how far the strip has been scrolled.
        radioButton.getLocationInWindow(location);
        int x = location[0];
        int wb = radioButton.getWidth();
        // Scrolls by the gap between the button's centre and the screen's centre. A negative value
        // scrolls left. For example, on a 1080 px wide screen, a button at x 900 with width 200
        // has its centre at 1000, so the strip scrolls 1000 − 540 = 460 px to the right.
        // HorizontalScrollView stops at the ends of its scroll range, so buttons near the edges
        // may not reach the centre.
        mHorizontalScrollView.smoothScrollBy(x + wb/2 - width/2, 0);
    }
}
