/*
 * Shows the user's book coupons and redeems a typed code, with BookRollExecuteImpl making the
 * requests and calling back through BookRollListener. The list is loaded with "0" in onCreate and
 * loaded again after each successful redemption. The account screen is told through
 * ObservableManager so its balances can refresh.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.bean.BookRollBean;
import com.zaldevex.literature.intel.BookRollListener;
import com.zaldevex.literature.model.BookRollExecuteImpl;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's book coupons, and redeeming a code for more.
 */
public class BookRollActivity extends BaseAppActivity implements BookRollListener {

    /**
     * One executor for the screen's whole life; the first load, redemptions and the reloads after
     * them all go through it.
     */
    private BookRollExecuteImpl execute = new BookRollExecuteImpl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_roll);
        final EditText code = (EditText) findViewById(R.id.book_roll_code);
        findViewById(R.id.book_roll_convert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(code.getText().toString().trim())) {
                    ToastUtils.showSingleToast("请输入兑换码");
                } else {
                    execute.getXsbByCode(code.getText().toString().trim(), BookRollActivity.this);
                }
            }
        });
        execute.getBookRoll("0", this);
    }

    @Override
    public void getBookRoll(List<BookRollBean.DataBean> dataBeans) {
        List<String> rows = new ArrayList<>();
        for (BookRollBean.DataBean roll : dataBeans) {
            // Row format: name, the count with the unit 张, then the expiry; e.g. name "A" with num
            // 3 gives "A  3张  有效期至" followed by the expire time.
            rows.add(roll.getName() + "  " + roll.getNum() + "张  有效期至" + roll.getExpire_time());
        }
        if (rows.isEmpty()) {
            rows.add("暂无书券");
        }
        ((ListView) findViewById(R.id.book_roll_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void getXsbByCode(List<BookRollBean.DataBean> dataBeans) {
        ToastUtils.showSingleToast("兑换成功");
        ObservableManager.newInstance().notify("AccountFragment", true);
        execute.getBookRoll("0", this);
    }
}
