/*
 * Runs a paged, filterable book-library screen whose requests go through BookRoom2Presenter and
 * whose results come back through the BookRoomView callbacks. Four header tag rows choose channel,
 * sortid, order and finish, and four drawer rows choose length_type, vip, word and update_date.
 * Every choice is kept in a string field, and each getBookLibrary request sends all of them with
 * the page number and count_source. The header rows exist twice, once as a header inside the
 * recycler view and once in the tagFlowAll overlay, and selections are copied between the two sets
 * when switching. A category response rebuilds all tag rows, and a library response replaces the
 * list on page 1 or appends to it on later pages.
 */
package com.zaldevex.literature.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldevex.literature.R;
import com.zaldevex.literature.adapter.BookRoomRecyViewAdapter;
import com.zaldevex.literature.bean.BookRoomCategoryBean;
import com.zaldevex.literature.bean.BookRoomLibraryBean;
import com.zaldevex.literature.listener.BookRoomView;
import com.zaldevex.literature.presenter.BookRoom2Presenter;
import com.zaldevex.literature.uiview.XCRecyclerView;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.reader.view.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("WrongConstant")
public class BookRoom2Activity extends BaseAppActivity implements BookRoomView {

    @BindView(R.id.back_iv)
    TextView backIv;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.book_room_recycleView)
    XCRecyclerView recyclerView;
    @BindView(R.id.drawerRigth)
    RelativeLayout drawerRigth;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tabLayout_leibie)
    TagFlowLayout tabLayoutLeibie;
    @BindView(R.id.tabLayout_mianfei)
    TagFlowLayout tabLayoutMianfei;
    @BindView(R.id.tabLayout_zishu)
    TagFlowLayout tabLayoutZishu;
    @BindView(R.id.tabLayout_gxsj)
    TagFlowLayout tabLayoutGxsj;
    @BindView(R.id.clearScreen)
    TextView clearScreen;
    @BindView(R.id.complete)
    TextView complete;
    private BookRoomRecyViewAdapter bookRoomRecyViewAdapter;
    /**
     * Display labels of the current header choices: index 0 for channel, 1 for sortid, 2 for order
     * and 3 for finish. initTextBael joins the entries that differ from "不限" into the textBael
     * title.
     */
    private String[] tagArray = {"不限", "不限", "不限", "不限"};
    LinearLayout bookRoomTitle;
    private View inflate;
    @BindView(R.id.tagFlowLayout1)
    TagFlowLayout tagFlow1;
    @BindView(R.id.tagFlowLayout2)
    TagFlowLayout tagFlow2;
    @BindView(R.id.tagFlowLayout3)
    TagFlowLayout tagFlow3;
    @BindView(R.id.tagFlowLayout4)
    TagFlowLayout tagFlow4;
    @BindView(R.id.tagFlowAll)
    RelativeLayout tagFlowAll;
    @BindView(R.id.zw_liner)
    LinearLayout zw_liner;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.textBael)
    TextView textBael;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    private BookRoom2Presenter bookRoom2Presenter;
    /**
     * Accumulated items of all loaded pages, handed to bookRoomRecyViewAdapter at construction;
     * the callbacks clear or extend it in place and then call notifyDataSetChanged.
     */
    private List<BookRoomLibraryBean.DataBean> allList = new ArrayList<>();
    /**
     * Page requested most recently. It is reset to 1 for every new query, incremented before a
     * load-more request and decremented again if that request fails.
     */
    private int page = 1;
    private String channel = "0";//频道
    /**
     * Filter values sent with every library request. "0" is the value each starts from and the one
     * the reset paths restore.
     */
    private String sortid = "0";
    private String order = "0";
    private String finish = "0";
    private String length_type = "0";
    private String vip = "0";
    private String word = "0";
    private String update_date = "0";
    /**
     * Set when the drawer is closed through the complete button and cleared by any drawer tag tap.
     * While false, closing the drawer discards the drawer choices through clearDrawer.
     */
    private boolean isComplete = false;

    /**
     * Header rows looked up in the inflated recycler header, as opposed to tagFlow1 to tagFlow4,
     * which ButterKnife binds from the activity layout.
     */
    TagFlowLayout tagFlowLayout1;
    TagFlowLayout tagFlowLayout2;
    TagFlowLayout tagFlowLayout3;
    TagFlowLayout tagFlowLayout4;

    private int lengthTypeIndex = 0;
    private int vipIndex = 0;
    private int wordIndex = 0;
    private int updateDateIndex = 0;
    @BindView(R.id.roomView)
    View roomView;

    /**
     * Intent extra passed unchanged as the last argument of every library request; it is null when
     * the extra is absent.
     */
    private String count_source;

    /**
     * showPgsLoading runs before the layout is set and is dismissed by either library callback.
     * ButterKnife.bind must come before initView because initView touches bound views, and the
     * presenter must exist before initData issues the first requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPgsLoading();
        setContentView(R.layout.activity_book_room2);
        ButterKnife.bind(this);
        count_source = getIntent().getStringExtra("count_source");
        bookRoom2Presenter = new BookRoom2Presenter(this);
        initView();
        initData();


    }


    private void initView() {
        roomView.setVisibility(View.GONE);
        // The stored "ISWOMAN" value picks the starting channel and its label. "2" and "3" map to
        // themselves; "1", the "1" default and any other value all give channel "1".
        if (SharedPreferencesUtil.getInstance().getString("ISWOMAN", "1").equals("2")) {
            channel = "2";
            tagArray[0] = "女生";
        } else if (SharedPreferencesUtil.getInstance().getString("ISWOMAN", "1").equals("1")) {
            channel = "1";
            tagArray[0] = "男生";
        } else if (SharedPreferencesUtil.getInstance().getString("ISWOMAN", "1").equals("3")) {
            channel = "3";
            tagArray[0] = "漫画";
        } else {
            channel = "1";
            tagArray[0] = "男生";
        }
        bookRoomRecyViewAdapter = new BookRoomRecyViewAdapter(context, allList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The header is inflated without a parent and added as a recycler header, so its tag rows
        // are looked up on the inflated view rather than bound by ButterKnife.
        inflate = LayoutInflater.from(context).inflate(R.layout.adapter_activity_book_room2_title, null);

        bookRoomTitle = inflate.findViewById(R.id.bookRoomTitle);
        tagFlowLayout1 = inflate.findViewById(R.id.tagFlowLayout1);
        tagFlowLayout2 = inflate.findViewById(R.id.tagFlowLayout2);
        tagFlowLayout3 = inflate.findViewById(R.id.tagFlowLayout3);
        tagFlowLayout4 = inflate.findViewById(R.id.tagFlowLayout4);
        recyclerView.addHeaderView(inflate);
        recyclerView.setAdapter(bookRoomRecyViewAdapter);
        // Pull-to-refresh restarts at page 1 without a loading dialog; getBookLibrarySuc then
        // clears allList before adding the new page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                bookRoom2Presenter.getBookLibrary(channel, sortid, order, finish, length_type, vip, word, update_date, String.valueOf(page), count_source);
            }
        });
        // Load-more asks for the next page. If it fails, getBookLibraryFul steps page back so the
        // same page is requested next time.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                bookRoom2Presenter.getBookLibrary(channel, sortid, order, finish, length_type, vip, word, update_date, String.valueOf(page), count_source);
            }
        });

        // Past 600 pixels of scroll, the compact textBael label and view11 appear and the overlay
        // is hidden. At 600 or less, the label and view11 are hidden and the overlay is left as it
        // is.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 600) {
                    view11.setVisibility(View.VISIBLE);
                    textBael.setVisibility(View.VISIBLE);
                    if (tagFlowAll != null) {
                        tagFlowAll.setVisibility(View.GONE);
                        if (tagFlowAll.getVisibility() == View.VISIBLE) {
                            view11.setVisibility(View.GONE);
                        }
                    }

                } else {
                    view11.setVisibility(View.GONE);
                    textBael.setVisibility(View.GONE);
                }
            }
        });

        // Drawer open and close events, whether from a gesture or from code, go through
        // onDrawerOpen and onDrawerClose, so an unconfirmed drawer state is cleared on every
        // close.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                onDrawerOpen();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                onDrawerClose();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Opens the right-hand drawer; reached from the search button and again from onDrawerOpened.
     */
    private void onDrawerOpen() {
        drawerLayout.openDrawer(drawerRigth);
    }

    /**
     * Without a prior tap on complete, closing discards the drawer choices. After complete,
     * isComplete stays true until the next drawer tag tap, so the onDrawerClosed callback that
     * follows this close leaves the values in place.
     */
    private void onDrawerClose() {
        if (!isComplete) {
            clearDrawer();
        }
        drawerLayout.closeDrawer(drawerRigth);
    }

    /**
     * Sets the initial title, then requests the categories and page 1 with every filter at "0"
     * except channel.
     */
    private void initData() {
        initTextBael();
        bookRoom2Presenter.getCategory(channel);
        bookRoom2Presenter.getBookLibrary(channel, sortid, order, finish, length_type, vip, word, update_date, String.valueOf(page), count_source);

    }

    /**
     * Example: {"女生", "不限", "A", "B"} gives "女生·A·B". When every entry is "不限", the title falls
     * back to "书库".
     */
    private void initTextBael() {
        String string = "";
        boolean isOne = false;
        for (int i = 0; i < tagArray.length; i++) {
            if (!tagArray[i].equals("不限")) {
                if (!isOne) {
                    isOne = true;
                    string = string + tagArray[i];
                } else {
                    string = string + "·" + tagArray[i];
                }
            }
        }
        if (!isOne) {
            string = "书库";
        }
        textBael.setText(string);
    }

    /**
     * Common path for a new header or drawer query: it refreshes the title, restarts at page 1 and
     * shows the custom loading view, which getBookLibrarySuc or getBookLibraryFul dismisses.
     */
    private void getBookLibrary() {
        initTextBael();
        page = 1;
        showCustomLoading();
        bookRoom2Presenter.getBookLibrary(channel, sortid, order, finish, length_type, vip, word, update_date, String.valueOf(page), count_source);
    }

    /**
     * Variant used by the overlay rows. It scrolls back to the top and copies the overlay
     * selections onto the header rows, so both sets agree before the new page-1 request.
     */
    private void getBookLibraryFuCeng() {
        nsv.fullScroll(View.FOCUS_UP);
        tagFlowLayout1.getAdapter().setSelectedList(tagFlow1.getSelectedList());
        tagFlowLayout2.getAdapter().setSelectedList(tagFlow2.getSelectedList());
        tagFlowLayout3.getAdapter().setSelectedList(tagFlow3.getSelectedList());
        tagFlowLayout4.getAdapter().setSelectedList(tagFlow4.getSelectedList());
        initTextBael();
        page = 1;
        showCustomLoading();
        bookRoom2Presenter.getBookLibrary(channel, sortid, order, finish, length_type, vip, word, update_date, String.valueOf(page), count_source);
    }

    /**
     * Runs when the channel changes. Every other filter and the labels of entries 1 to 3 go back
     * to their defaults, and the category request reloads the tag rows for the new channel. The
     * caller issues the library request afterwards.
     */
    private void getCategory() {
        page = 1;
        sortid = "0";
        order = "0";
        finish = "0";
        length_type = "0";
        vip = "0";
        word = "0";
        update_date = "0";
        tagArray[1] = "不限";
        tagArray[2] = "不限";
        tagArray[3] = "不限";
        showCustomLoading();
        bookRoom2Presenter.getCategory(channel);
    }

    /**
     * Handles the two toolbar buttons, the collapsed title and the two drawer buttons.
     */
    @OnClick({R.id.back_iv, R.id.iv_search, R.id.textBael, R.id.complete, R.id.clearScreen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.iv_search:
                onDrawerOpen();
                break;
            // Copies the header row selections into the overlay rows before showing the overlay,
            // so it opens with the same choices.
            case R.id.textBael:
                tagFlow1.getAdapter().setSelectedList(tagFlowLayout1.getSelectedList());
                tagFlow2.getAdapter().setSelectedList(tagFlowLayout2.getSelectedList());
                tagFlow3.getAdapter().setSelectedList(tagFlowLayout3.getSelectedList());
                tagFlow4.getAdapter().setSelectedList(tagFlowLayout4.getSelectedList());
                textBael.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
                tagFlowAll.setVisibility(View.VISIBLE);
                //创建加载动画对象
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_room);
                tagFlowAll.startAnimation(animation); //给组件播放动画效果
                break;
            // Marking complete first keeps onDrawerClose from resetting the drawer values, which
            // getBookLibrary then sends.
            case R.id.complete:
                isComplete = true;
                onDrawerClose();
                getBookLibrary();
                break;
            // Resets the drawer values and rows before closing, so the request that follows goes
            // out with all four drawer filters at "0".
            case R.id.clearScreen:
                clearDrawer();
                onDrawerClose();
                getBookLibrary();
                break;
        }
    }

    /**
     * Resets the four drawer values. In each drawer row that has a selection, it selects the first
     * tag again, which initFlowLayout also uses as the default.
     */
    private void clearDrawer() {
        length_type = "0";
        vip = "0";
        word = "0";
        update_date = "0";
        if (tabLayoutLeibie.getSelectedList() != null && tabLayoutLeibie.getSelectedList().size() > 0) {
            tabLayoutLeibie.getAdapter().setSelectedList(0);
            length_type = "0";
        }
        if (tabLayoutMianfei.getSelectedList() != null && tabLayoutMianfei.getSelectedList().size() > 0) {
            tabLayoutMianfei.getAdapter().setSelectedList(0);
            vip = "0";
        }
        if (tabLayoutZishu.getSelectedList() != null && tabLayoutZishu.getSelectedList().size() > 0) {
            tabLayoutZishu.getAdapter().setSelectedList(0);
            word = "0";
        }
        if (tabLayoutGxsj.getSelectedList() != null && tabLayoutGxsj.getSelectedList().size() > 0) {
            tabLayoutGxsj.getAdapter().setSelectedList(0);
            update_date = "0";
        }
    }


    /**
     * Stops both indicators and rebuilds every tag row from the response, which also resets their
     * visible selections.
     */
    @Override
    public void getCategorySuc(List<BookRoomCategoryBean.DataBean> dataBean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        initCategoryView(dataBean);
    }

    /**
     * Any success re-enables load-more and hides the zw_liner placeholder that a failed first page
     * may have shown.
     */
    @Override
    public void getBookLibrarySuc(List<BookRoomLibraryBean.DataBean> dataBeanList) {
        refreshLayout.setEnableLoadMore(true);
        zw_liner.setVisibility(View.GONE);
        disPgsLoading();
        disCustomLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list, for example after a filter change. Later pages append, so page
        // 3 adds its items after those of pages 1 and 2.
        if (page == 1) {
            allList.clear();
        }
        allList.addAll(dataBeanList);
        bookRoomRecyViewAdapter.notifyDataSetChanged();
    }

    /**
     * A category failure keeps the existing tag rows and only shows msg.
     */
    @Override
    public void getCategoryFul(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void getBookLibraryFul(String msg) {
        disCustomLoading();
        disPgsLoading();
        // An empty or failed first page shows the zw_liner placeholder and blocks load-more. A
        // failure on a later page leaves the loaded items shown, and the next load-more asks for
        // that page again.
        if (page == 1) {
            allList.clear();
            zw_liner.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            page--;
            refreshLayout.setEnableLoadMore(true);
            zw_liner.setVisibility(View.GONE);
        }
        bookRoomRecyViewAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * Expects at least five groups: entries 0 to 3 feed the header rows and entry 4 holds the
     * nested drawer groups. With fewer entries, get throws IndexOutOfBoundsException.
     */
    private void initCategoryView(List<BookRoomCategoryBean.DataBean> dataBean) {
        int j;
        // The first four drawer groups go to the four drawer rows in order; the switch skips any
        // further groups.
        for (j = 0; j < dataBean.get(4).getSelect().size(); j++) {
            List<BookRoomCategoryBean.DataBean.SelectBean1> select = dataBean.get(4).getSelect().get(j).getSelect();
            switch (j) {
                case 0:
                    initFlowLayout(tabLayoutLeibie, select, 0);
                    break;
                case 1:
                    initFlowLayout(tabLayoutMianfei, select, 1);
                    break;
                case 2:
                    initFlowLayout(tabLayoutZishu, select, 2);
                    break;
                case 3:
                    initFlowLayout(tabLayoutGxsj, select, 3);
                    break;
            }
        }
        // Each header group is set both on the recycler header row and on its overlay copy, so the
        // two start with the same choices.
        for (j = 0; j < 4; j++) {
            switch (j) {
                case 0:
                    initFlowLayoutTitle(tagFlowLayout1, dataBean.get(j).getSelect(), 0);
                    initFlowLayoutTitleFuCeng(tagFlow1, dataBean.get(j).getSelect(), 0);
                    break;
                case 1:
                    initFlowLayoutTitle(tagFlowLayout2, dataBean.get(j).getSelect(), 1);
                    initFlowLayoutTitleFuCeng(tagFlow2, dataBean.get(j).getSelect(), 1);
                    break;
                case 2:
                    initFlowLayoutTitle(tagFlowLayout3, dataBean.get(j).getSelect(), 2);
                    initFlowLayoutTitleFuCeng(tagFlow3, dataBean.get(j).getSelect(), 2);
                    break;
                case 3:
                    initFlowLayoutTitle(tagFlowLayout4, dataBean.get(j).getSelect(), 3);
                    initFlowLayoutTitleFuCeng(tagFlow4, dataBean.get(j).getSelect(), 3);
                    break;
            }
        }
    }

    /**
     * Builds one drawer row from select and selects its first tag. A tap only stores the tapped
     * value and clears isComplete; the request is sent later from the complete or clearScreen
     * button.
     */
    private void initFlowLayout(TagFlowLayout tagFlowLayout, List<BookRoomCategoryBean.DataBean.SelectBean1> select, int position) {
        tagFlowLayout.setAdapter(new TagAdapter<BookRoomCategoryBean.DataBean.SelectBean1>(select) {
            @Override
            public View getView(FlowLayout flowLayout, int i, BookRoomCategoryBean.DataBean.SelectBean1 selectBean1s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_activtiy_bookroom, tagFlowLayout, false);
                tv.setText(selectBean1s.getKey());
                return tv;
            }
        });

        tagFlowLayout.getAdapter().setSelectedList(0);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                isComplete = false;
                switch (position) {
                    case 0:
                        lengthTypeIndex = i;
                        length_type = select.get(i).getVal();
                        break;
                    case 1:
                        vipIndex = i;
                        vip = select.get(i).getVal();
                        break;
                    case 2:
                        wordIndex = i;
                        word = select.get(i).getVal();
                        break;
                    case 3:
                        updateDateIndex = i;
                        update_date = select.get(i).getVal();
                        break;
                }

                return false;
            }
        });
    }


    /**
     * Builds one header row. A tap stores the label and value for its position and immediately
     * requests page 1.
     */
    private void initFlowLayoutTitle(TagFlowLayout tagFlowLayout, List<BookRoomCategoryBean.DataBean.SelectBean> selectBeanList, int position) {
        tagFlowLayout.setAdapter(new TagAdapter<BookRoomCategoryBean.DataBean.SelectBean>(selectBeanList) {

            @Override
            public View getView(FlowLayout flowLayout, int i, BookRoomCategoryBean.DataBean.SelectBean selectBean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_activtiy_bookroom_title, tagFlowLayout, false);
                tv.setText(selectBean.getKey());
                return tv;
            }
        });
        // The channel row selects the tag whose index equals the channel number, so channel "2"
        // selects index 2. channel must parse as an int, or parseInt throws NumberFormatException.
        if (position == 0) {
            tagFlowLayout.getAdapter().setSelectedList(Integer.parseInt(channel));
        } else {
            tagFlowLayout.getAdapter().setSelectedList(0);
        }
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                switch (position) {
                    case 0:
                        tagArray[0] = selectBeanList.get(i).getKey();
                        channel = selectBeanList.get(i).getVal();
                        // A channel tap also reloads the categories, which rebuilds all rows and
                        // resets the other filters before the library request below.
                        getCategory();
                        break;
                    case 1:
                        tagArray[1] = selectBeanList.get(i).getKey();

                        sortid = selectBeanList.get(i).getVal();
                        break;
                    case 2:
                        tagArray[2] = selectBeanList.get(i).getKey();
                        order = selectBeanList.get(i).getVal();
                        break;
                    case 3:
                        tagArray[3] = selectBeanList.get(i).getKey();
                        finish = selectBeanList.get(i).getVal();
                        break;
                }
                getBookLibrary();
                return false;
            }
        });
    }


    /**
     * Same as initFlowLayoutTitle but for the overlay rows. Their taps go through
     * getBookLibraryFuCeng, which copies the overlay selections back to the header rows.
     */
    private void initFlowLayoutTitleFuCeng(TagFlowLayout tagFlowLayout, List<BookRoomCategoryBean.DataBean.SelectBean> selectBeanList, int position) {
        tagFlowLayout.setAdapter(new TagAdapter<BookRoomCategoryBean.DataBean.SelectBean>(selectBeanList) {

            @Override
            public View getView(FlowLayout flowLayout, int i, BookRoomCategoryBean.DataBean.SelectBean selectBean) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flowlayout_activtiy_bookroom_title, tagFlowLayout, false);
                tv.setText(selectBean.getKey());
                return tv;
            }
        });
        if (position == 0) {
            tagFlowLayout.getAdapter().setSelectedList(Integer.parseInt(channel));
        } else {
            tagFlowLayout.getAdapter().setSelectedList(0);
        }
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {
                switch (position) {
                    case 0:
                        tagArray[0] = selectBeanList.get(i).getKey();
                        channel = selectBeanList.get(i).getVal();
                        getCategory();
                        break;
                    case 1:
                        tagArray[1] = selectBeanList.get(i).getKey();

                        sortid = selectBeanList.get(i).getVal();
                        break;
                    case 2:
                        tagArray[2] = selectBeanList.get(i).getKey();
                        order = selectBeanList.get(i).getVal();
                        break;
                    case 3:
                        tagArray[3] = selectBeanList.get(i).getKey();
                        finish = selectBeanList.get(i).getVal();
                        break;
                }
                getBookLibraryFuCeng();

                return false;
            }
        });
    }
}
