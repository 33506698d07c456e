/*
 * Builds a list picker shown in a dialog at the bottom of the screen. The constructor reads a JSON
 * string named guohao.json through AnalysisGsonUtil, parses it with Gson into a GuoHaoBean, binds
 * it to a ListView through SortAdapter, and hands the inflated layout to
 * DialogUtils.displayDialog. Touching a letter on the SideBar scrolls the list to that letter's
 * section. Tapping a row sends that row's num to the nextText listener and closes the dialog.
 * showDialog and disDialog reopen and close the same DialogUtils instance.
 */
package com.zaldevex.reader.view.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.adapter.SortAdapter;
import com.zaldevex.reader.view.bean.GuoHaoBean;
import com.zaldevex.reader.view.readView.SideBar;
import com.zaldevex.reader.view.util.AnalysisGsonUtil;
import com.zaldevex.reader.view.util.DialogUtils;
import com.zaldevex.reader.view.util.ScreenUtils;
import com.google.gson.Gson;

import java.util.List;

public class GuoHaoDialogView extends View{

    private DialogUtils dialogUtils;

    private Context context;

    /**
     * Filled once by initGson and shared by the adapter and the row click handler.
     */
    private GuoHaoBean guoHaoBean;

    private ListView sortListView;
    private TextView dialog;
    private SideBar sideBar;
    private SortAdapter sortAdapter;

    public GuoHaoDialogView(Context context) {
        super(context);

        // context is stored before init runs, because init uses it to read the JSON and inflate
        // the layout; the other two constructors keep the same order.
        this.context = context;

        init();

    }

    public GuoHaoDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
    }

    public GuoHaoDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        init();
    }

    /**
     * Order matters here: the JSON is parsed first so guoHaoBean is ready when SortAdapter is
     * built, and the adapter is set before the layout goes to DialogUtils.
     */
    private void init() {

        initGson();

        dialogUtils = new DialogUtils();

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_view_guohao, null);

        sortListView = (ListView) inflate.findViewById(R.id.country_lvcountry);

        dialog = (TextView) inflate.findViewById(R.id.dialog);

        sideBar = (SideBar) inflate.findViewById(R.id.sidrbar);
        // The listener reads sortAdapter, which is assigned further down; this works because
        // touches only arrive after init has returned.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener(){

            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up; -1 means no section
                // starts with it, so the list stays where it is.
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                // position is used directly as an index into getData(), so SortAdapter's rows must
                // keep the same order as that list.
                List<GuoHaoBean.DataBean> data = guoHaoBean.getData();

                String num = data.get(position).getNum();

                // setnextText must be called before any row is tapped, since the listener is
                // invoked here without a check.
                nextTextListener.nextTextLisenter(num);

                disDialog();


            }
        });

        sortAdapter = new SortAdapter(context, guoHaoBean);
        sortListView.setAdapter(sortAdapter);


        // Integer division runs first, so a 1000-pixel screen gives 1000 / 3 = 333, then 333 * 2 =
        // 666, just under exactly two-thirds.
        int height = ScreenUtils.getScreenHeight() / 3 * 2;

        dialogUtils.displayDialog(context, inflate, Gravity.BOTTOM, true, true, height);

    }

    private void initGson() {

        String json = AnalysisGsonUtil.getJson(context, "guohao.json");

        try {

            Gson gson = new Gson();

            // AnalysisGsonUtil.getJson sits outside the try. If Gson throws, only the stack trace
            // is printed and guoHaoBean stays null.
            guoHaoBean = gson.fromJson(json, GuoHaoBean.class);

        }catch (Exception e){

            e.printStackTrace();

        }

    }

    public void showDialog(){

        // The isShowing guard makes repeated calls do nothing; disDialog mirrors it for closing.
        if(!dialogUtils.isShowing()){

            dialogUtils.showDialog();

        }

    }

    public void disDialog(){

        if(dialogUtils.isShowing()){

            dialogUtils.dismissDialog();

        }

    }


    /**
     * Receives the chosen row's num; it is set through setnextText.
     */
    private nextText nextTextListener;

    public void setnextText(nextText quhao){

        nextTextListener = quhao;

    }

    public interface nextText{
        void nextTextLisenter(String sid);
    }

}
