/*
 * Lets the user pick the page-turn mode with three radio buttons and stores the chosen index under
 * "read_turn_way" in shared preferences.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.zaldevex.literature.R;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;

/**
 * Chooses how the reader turns pages: "read_turn_way" 0 simulated, 1 slide, 2 cover.
 */
public class ReadTuanWay extends BaseAppActivity {

    /**
     * A button's index in this array is the value that gets stored, so reordering the array
     * changes what a saved value means.
     */
    private static final int[] WAYS = {R.id.turn_simulation, R.id.turn_slide, R.id.turn_cover};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_turn_way);
        RadioGroup group = (RadioGroup) findViewById(R.id.turn_way_group);
        int way = SharedPreferencesUtil.getInstance().getInt("read_turn_way", 1);
        // An unset or out-of-range value falls back to index 1; for example, a stored 5 checks the
        // second button.
        group.check(WAYS[way >= 0 && way < WAYS.length ? way : 1]);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < WAYS.length; i++) {
                    if (WAYS[i] == checkedId) {
                        SharedPreferencesUtil.getInstance().putInt("read_turn_way", i);
                    }
                }
            }
        });
    }
}
