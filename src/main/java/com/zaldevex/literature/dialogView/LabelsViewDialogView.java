/*
 * Shows a bottom dialog of three tag groups, eight tags each, and reports the chosen tags to a
 * callback when it closes. Construction inflates the layout, binds its views and hands it to
 * DialogUtils; showDialog opens it. Each group's select listener stores its own count, and once
 * the three counts add up to four, disDialog collects the selection through initDis and closes the
 * dialog. A tap on the root layout closes it the same way. setnextText must supply the callback
 * before any close while the dialog is showing.
 */
package com.zaldevex.literature.dialogView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldevex.literature.R;
import com.zaldevex.reader.view.util.DialogUtils;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class LabelsViewDialogView extends View {

    private DialogUtils dialogUtils;
    @BindView(R.id.dialog_labelsview)
    LinearLayout linearLayout;
    @BindView(R.id.tabLayout_woman)
    TagFlowLayout tabLayoutWoman;
    @BindView(R.id.tabLayout_man)
    TagFlowLayout tabLayoutMan;
    @BindView(R.id.tabLayout_manhua)
    TagFlowLayout tabLayoutManhua;
    private Context context;
    /**
     * Tag texts, indexed by the positions the flow layouts report; strWoMan feeds tabLayoutWoman
     * and strMan feeds tabLayoutMan.
     */
    private String[] strWoMan = {"社会", "校园", "军事", "悬疑", "科幻", "仙侠", "奇幻", "竞技"};
    private String[] strMan = {"古言", "总裁", "婚恋", "穿越", "红尘", "灵异", "两性", "心理学"};
    private String[] strCar = {"穿越", "都市", "恋爱", "古风", "玄幻", "校园", "恐怖", "冒险"};
    /**
     * Selection counts per group, set from each listener's set size and never reset here; their
     * sum drives the close at four.
     */
    private int manNum = 0;//刚开始选中了0个
    private int woManNum = 0;//此个0
    private int manHuaNum = 0;//此个0

    private labelsView disLabel;
    /**
     * The same array object is handed to the callback on every close and is refilled on the next
     * one.
     */
    private String[] labels = new String[4];//只能存4个
    private List<String> list = new ArrayList<>();
    private HashMap<String, List<String>> stringHashMap = new HashMap<>();
    private List<String> manLabels = new ArrayList<>();
    private List<String> womanLabels = new ArrayList<>();
    private List<String> cartoonLabels = new ArrayList<>();
    private Gson gson;

    /**
     * Each constructor creates the Gson and runs init, so the dialog is built when the view is
     * constructed.
     */
    public LabelsViewDialogView(Context context) {
        super(context);
        gson = new Gson();
        this.context = context;
        init();
    }

    public LabelsViewDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gson = new Gson();
        this.context = context;
        init();
    }

    public LabelsViewDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gson = new Gson();
        this.context = context;
        init();
    }


    private void init() {
        dialogUtils = new DialogUtils();
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_view_labelsview, null);
        // Fills the @BindView fields and the root click handler from the inflated layout, so it
        // must run before the adapters below are set.
        ButterKnife.bind(this, inflate);
        //man
        tabLayoutMan.setAdapter(new TagAdapter<String>(strMan) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                // Each tag is a TextView inflated with the flow layout as parent but not attached,
                // leaving the adding to the flow layout.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_view_textview, tabLayoutMan, false);
                tv.setText(s);
                return tv;
            }
        });

        tabLayoutMan.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                manNum = selectPosSet.size();
                // Closes at a total of four or more: with 2 man and 1 woman tags selected,
                // choosing a first cartoon tag gives 4 and triggers disDialog.
                if ((manHuaNum + woManNum + manNum) >= 4) {
                    disDialog();
                }
            }
        });
        //woman
        tabLayoutWoman.setAdapter(new TagAdapter<String>(strWoMan) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_view_textview, tabLayoutWoman, false);
                tv.setText(s);
                return tv;
            }
        });

        tabLayoutWoman.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                woManNum = selectPosSet.size();
                int tabSlected = (manHuaNum + woManNum + manNum);
                if (tabSlected >= 4) {
                    disDialog();
                }
            }
        });
        //cartoon
        tabLayoutManhua.setAdapter(new TagAdapter<String>(strCar) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_view_textview, tabLayoutManhua, false);
                tv.setText(s);
                return tv;
            }
        });
        tabLayoutManhua.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                manHuaNum = selectPosSet.size();
                if ((manHuaNum + woManNum + manNum) >= 4) {
                    disDialog();
                }
            }
        });
        // Hands the inflated layout, not this view, to DialogUtils with bottom gravity.
        dialogUtils.displayDialog(context, inflate, Gravity.BOTTOM, true, true);
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // A second call while the dialog is open does nothing.
        if (!dialogUtils.isShowing()) {
            dialogUtils.showDialog();
        }
    }

    /**
     * 消失对话框
     */
    public void disDialog() {
        // The map is cleared even when hidden; the callback runs only if the dialog is showing,
        // before it is dismissed.
        stringHashMap.clear();
        if (dialogUtils.isShowing()) {
            initDis();
            dialogUtils.dismissDialog();
        }
    }

    /**
     * Rebuilds every collection from the current flow layout selections, man group first, then
     * woman, then cartoon, each in its set's iteration order.
     */
    private void initDis() {
        // 每次按当前选中项重新收集
        list.clear();
        manLabels.clear();
        womanLabels.clear();
        cartoonLabels.clear();
        //man
        Set<Integer> manPositions = tabLayoutMan.getSelectedList();
        for (Integer position : manPositions) {
            list.add(strMan[position]);
            manLabels.add(strMan[position]);
        }

        //woman
        Set<Integer> womanPositions = tabLayoutWoman.getSelectedList();
        for (Integer position : womanPositions) {
            list.add(strWoMan[position]);
            womanLabels.add(strWoMan[position]);
        }
        //cartoon
        Set<Integer> cartoonPositions = tabLayoutManhua.getSelectedList();
        for (Integer position : cartoonPositions) {
            list.add(strCar[position]);
            cartoonLabels.add(strCar[position]);
        }
        // Copies at most four labels; any extra labels reach the callback only in the JSON. Slots
        // past them are emptied, so no label of an earlier collection stays.
        Arrays.fill(labels, null);
        for (int i = 0; i < list.size() && i < labels.length; i++) {
            labels[i] = list.get(i);
        }
        // Only non-empty groups get a key: "1" man, "2" woman, "3" cartoon. Man positions {0, 2}
        // alone give {"1":["古言","婚恋"]}; no selection gives {}.
        if (manLabels.size() > 0)
            stringHashMap.put("1", manLabels);
        if (womanLabels.size() > 0)
            stringHashMap.put("2", womanLabels);
        if (cartoonLabels.size() > 0)
            stringHashMap.put("3", cartoonLabels);

        String s = gson.toJson(stringHashMap);
        // Throws NullPointerException if setnextText has not supplied a callback.
        disLabel.disLabel(labels, s);
    }

    /**
     * 点击布局，消失对话框
     */
    @OnClick(R.id.dialog_labelsview)
    public void onClick(View view) {
        // Only the root layout's id is handled; its tap closes the dialog and delivers the current
        // selection, even an empty one.
        switch (view.getId()) {
            case R.id.dialog_labelsview:
                disDialog();
                break;
        }
    }

    /**
     * 查看下一步
     */
    public void setnextText(labelsView disLabel) {
        this.disLabel = disLabel;
    }

    /**
     * Callback receiving up to four labels, padded with null, and the JSON of labels grouped by
     * key.
     */
    public interface labelsView {
        void disLabel(String[] str, String jsonData);
    }
}
