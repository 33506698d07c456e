/*
 * Shows the discover screen: a pager of free books grouped four per page that moves on by itself
 * every three seconds, a row of page dots, a task-center badge, and shortcuts that open other
 * screens. The view from onCreateView is used by initView in onActivityCreated, which then asks
 * FindPresenter for books. The presenter answers through the IFindView callbacks getFreeBook,
 * netError, getFailure and getUserTaskFin. Auto-advance runs on mHandler: each HOME_AD_RESULT
 * message moves the pager one page, onPageSelected queues the next one, dragging cancels it, and
 * onDestroyView removes any that is pending. The badge is fetched on creation and again on the
 * first onStart after the task center has been opened.
 */
package com.zaldevex.literature.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaldevex.literature.R;
import com.zaldevex.literature.activity.BookRoom2Activity;
import com.zaldevex.literature.activity.BookDetailActivity;
import com.zaldevex.literature.activity.LoginActivity;
import com.zaldevex.literature.activity.PackYearMonthActivity;
import com.zaldevex.literature.activity.RankingActivity;
import com.zaldevex.literature.activity.SearchActivity;
import com.zaldevex.literature.activity.TaskCenterActivity;
import com.zaldevex.literature.adapter.AudienceAdapter;
import com.zaldevex.literature.adapter.BannerAdapterFourFind;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.IFindView;
import com.zaldevex.literature.presenter.FindPresenter;
import com.zaldevex.literature.util.DensityUtil;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.PackageNameUtils;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.reader.view.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends Fragment implements View.OnClickListener,IFindView , AdapterView.OnItemClickListener {
    private RelativeLayout taskcenter_layout,rl_ranking,book_room_layout,pack_year_month;
    private ImageView rlTaskIv;
    private ViewPager viewPager;
    private LinearLayout ll_index_container;
     private ImageView iv_search;
    private FindPresenter presenter;
    private AudienceAdapter adapter;
    /**
     * Backing list for AudienceAdapter and for onItemClick; pull-to-refresh clears it.
     */
    private List<Book> bookList = new ArrayList<>();
    private BannerAdapterFourFind bannerAdapterFour;
    /**
     * Pages of up to four books each, rebuilt by getFreeBook and used both by the banner adapter
     * and for the dot count.
     */
    List<List<Book>> listListBook = new ArrayList<List<Book>>();
    private View view;
    private final int HOME_AD_RESULT = 1;
    /**
     * Set when the task center is opened, so that the next onStart fetches the badge once.
     */
    private boolean isTaskCenter=false;

    /**
     * Each HOME_AD_RESULT message moves the pager one page forward with animation; onPageSelected
     * then queues the next message, which keeps the carousel cycling.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HOME_AD_RESULT:
                    //发生该事件时自动定位到下一条数据
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    break;
            }
        }
    };
    private SmartRefreshLayout swiperefreshlayout;

    public static FindFragment newInstance() {
        FindFragment mainFmt = new FindFragment();
        return mainFmt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The badge count is fetched only for a logged-in user.
        presenter = new FindPresenter(this);
        //登录状态查询更新
        if(CommonApp.user != null){
            presenter.getUserTaskFin(""+CommonApp.user.getUserid());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView needs the view from onCreateView, which has already run at this point.
        initView();
        // A new presenter replaces the one made in onCreate; getData and pull-to-refresh use this
        // one.
        presenter = new FindPresenter(this);
        adapter = new AudienceAdapter(getActivity(), bookList);
        getData();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        //登录状态查询更新
        if(CommonApp.user != null){
            // Runs only after a return from the task center; the flag is cleared so that the fetch
            // happens once per visit.
            if(isTaskCenter){
                isTaskCenter=false;
                if(presenter == null){
                    presenter = new FindPresenter(this);
                }
                presenter.getUserTaskFin(""+CommonApp.user.getUserid());
            }
        }
    }

    private void getData(){
        presenter.getFreeBook(5);
    }

    /**
     * Enables only the dot at pos, since the dots show the current page through their enabled
     * state.
     */
    private void refreshPoint(int pos) {
        if (ll_index_container != null) {
            for (int i = 0; i < ll_index_container.getChildCount(); i++) {
                ll_index_container.getChildAt(i).setEnabled(false);//false
                if (i == pos) {
                    ll_index_container.getChildAt(i).setEnabled(true);//true
                }
            }
        }
    }

    private void addIndicatorImageViews(int size, LinearLayout llIndexContainer) {
        llIndexContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(getActivity());
            // Dots are 7 dp squares with a 7 dp gap before every dot except the first, and the
            // first starts enabled to match the first page.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(),7), DensityUtil.dip2px(getActivity(),7));
            if (i != 0) {
                lp.leftMargin = DensityUtil.dip2px(getActivity(),7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey_sel);
            iv.setEnabled(false);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            if (i == 0) {
                iv.setEnabled(true);//true
            }
            llIndexContainer.addView(iv);
        }
    }

    @SuppressLint("WrongConstant")
    private void initView(){
        swiperefreshlayout = view.findViewById(R.id.swiperefreshlayout);
        ll_index_container = (LinearLayout) view.findViewById(R.id.ll_index_container);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        rlTaskIv = view.findViewById(R.id.rl_task_iv);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Folds the pager position onto the dot count; for example, position 5 with 2
                // pages lights dot 1.
                refreshPoint(position % listListBook.size());
                //自动播放逻辑
                if (null != mHandler && mHandler.hasMessages(HOME_AD_RESULT)) {
                    mHandler.removeMessages(HOME_AD_RESULT);
                }
                mHandler.sendEmptyMessageDelayed(HOME_AD_RESULT, 3000);//3秒切换图片
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging cancels the pending advance. The next advance is queued by
                // onPageSelected once a page settles, or here when the drag settles on the same page.
                if (ViewPager.SCROLL_STATE_DRAGGING == state) {
                    //拖拽事件开始
                    if (null != mHandler && mHandler.hasMessages(HOME_AD_RESULT)) {
                        mHandler.removeMessages(HOME_AD_RESULT);
                    }
                } else if (ViewPager.SCROLL_STATE_IDLE == state && !mHandler.hasMessages(HOME_AD_RESULT)) {
                    mHandler.sendEmptyMessageDelayed(HOME_AD_RESULT, 3000);
                }
            }

        });
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //返回false,不消费触摸事件,让ViewPager自身的滑动仍然生效
                return false;
            }
        });
        //默认显示3秒
        mHandler.sendEmptyMessageDelayed(HOME_AD_RESULT, 3000);

        iv_search = (ImageView)view.findViewById(R.id.back);
        iv_search.setOnClickListener(this);

        book_room_layout = (RelativeLayout)view.findViewById(R.id.rl_weichat);
        book_room_layout.setOnClickListener(this);

        taskcenter_layout = (RelativeLayout) view.findViewById(R.id.rl_task);
        taskcenter_layout.setOnClickListener(this);

        rl_ranking = (RelativeLayout) view.findViewById(R.id.rl_clean);
        rl_ranking.setOnClickListener(this);

        pack_year_month = view.findViewById(R.id.pack_year_month);
        pack_year_month.setOnClickListener(this);

        // A refresh clears the list and fetches again; finishRefresh in the presenter callbacks
        // stops the spinner.
        swiperefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                bookList.clear();
                presenter.getFreeBook(5);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Which of the two layouts is inflated depends on PackageNameUtils.getPackageNames, so
        // both layouts must contain the ids that initView looks up.
        if(PackageNameUtils.getPackageNames(getActivity())) {
            view = inflater.inflate(R.layout.fragment_find, container, false);
        }else{
            view = inflater.inflate(R.layout.fragment_find_didi, container, false);
        }
        return view;
    }

    @Override
    public void getFreeBook(List<Book> list) {
        // Old pages are dropped even when the new list turns out to be empty.
        listListBook.clear();

        // Stops the refresh spinner whichever way the result turns out.
        swiperefreshlayout.finishRefresh();
        if (list.size() != 0) {
            // Books are cut into pages of four using a 1-based j, read as list.get(j - 1). Only
            // whole pages are made: with 10 books, size is 10/4 = 2, giving books 1–4 and 5–8, and
            // books 9 and 10 get no page; fewer than four books give no pages at all.
            int size = list.size()/4;
            for(int i=1;i<=size;i++) {
                List<Book> pageBooks = new ArrayList<Book>();
                for(int j=(i-1)*4+1;j<=4*i;j++){
                    if(j<=list.size()) {
                        pageBooks.add(list.get(j - 1));
                    }
                }
                if(pageBooks != null && pageBooks.size() != 0) {
                    listListBook.add(pageBooks);
                }
            }
        }
        // A new adapter and a fresh set of dots are made each time, so the dot count always equals
        // the page count.
        bannerAdapterFour = new BannerAdapterFourFind(getActivity(),listListBook,"FindFragment");
        addIndicatorImageViews(listListBook.size(),ll_index_container);
        viewPager.setAdapter(bannerAdapterFour);
        // The pages are there now: the advance is counted from here.
        mHandler.removeMessages(HOME_AD_RESULT);
        mHandler.sendEmptyMessageDelayed(HOME_AD_RESULT, 3000);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void netError(String msg) {
        if(swiperefreshlayout != null){
            swiperefreshlayout.finishRefresh();
        }
        // Shows the presenter's message as a toast, whereas getFailure only stops the spinner.
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void getFailure(String msg) {
        if(swiperefreshlayout != null){
            swiperefreshlayout.finishRefresh();
        }

    }

    @Override
    @SuppressLint("WrongConstant")
    public void getUserTaskFin(String task, String userId) {
        // An empty value leaves the badge as it is, and a non-numeric one makes parseInt throw
        // NumberFormatException. A positive count shows the badge; zero or less hides it.
        if(!TextUtils.isEmpty(task)){
            if(Integer.parseInt(task) > 0 ){
                if(rlTaskIv != null){
                    rlTaskIv.setVisibility(View.VISIBLE);
                }
            }else{
                if(rlTaskIv != null){
                    rlTaskIv.setVisibility(View.GONE);
                }
            }
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Every branch starts a screen; a view whose id matches no case does nothing.
        switch (view.getId()){
            case R.id.back:
                intent.setClass(getActivity(),SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_clean:
                // Analytics events are logged only for the ranking, bookstore and task-center
                // taps.
                MobclickAgent.onEvent(getActivity(), "discover_ranking");
                intent.putExtra("type","man");
                intent.setClass(getActivity(),RankingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_weichat:
                MobclickAgent.onEvent(getActivity(), "discover_bookstore");

                intent.setClass(getActivity(),BookRoom2Activity.class);
                startActivity(intent);
                break;
            case R.id.rl_task:
                MobclickAgent.onEvent(getActivity(), "discover_missioncenter");
                // A logged-in user goes to the task center: the flag makes onStart refresh the
                // badge on return, the badge is hidden at once, and a "taskCenter" preference is
                // saved. Anyone else is sent to the login screen.
                if(CommonApp.user != null){
                    isTaskCenter=true;
                    SharedPreferencesUtil.getInstance().putBoolean("taskCenter",true);
                    rlTaskIv.setVisibility(View.GONE);
                    intent.setClass(getActivity(),TaskCenterActivity.class);
                    startActivity(intent);
                }else{
                    intent.putExtra("isOtherLogin",false);
                    intent.setClass(getActivity(),LoginActivity.class);
                    startActivity(intent);
                }
                break;
            //包年包月
            case R.id.pack_year_month:
                intent.setClass(getActivity(),PackYearMonthActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Opens the detail screen with the book at this position in bookList passed as the "book"
        // extra.
        Book book = bookList.get(position);
        intent.putExtra("book", book);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), BookDetailActivity.class);
        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any queued advance so that the handler cannot move a pager whose view is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
