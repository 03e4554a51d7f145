package com.example.achcoasystemad.Fragment;

import android.content.Intent;

import com.example.achcoasystemad.Activity.HRrenshi.HRpaCQFormActivity;
import com.example.achcoasystemad.Entity.HRrenshi.HRpaCQViewEntity;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 出勤单列表: one tab of HRpaCQActivity; a tapped row opens the form read-only.
 */
public class Fragment_HRpaCQ extends FormListFragment<HRpaCQViewEntity> {
    /**
     * Passed as the "EXTRA_MESSAGE" extra so HRpaCQFormActivity knows the list that opened it.
     */
    public static final String EXTRA_MESSAGE = "Fragment_HRpaCQ";

    public static Fragment_HRpaCQ newInstance(int index) {
        return withIndex(new Fragment_HRpaCQ(), index);
    }

    @Override
    protected String url() {
        return Services_Interface.hr_HRPaCQ_view;
    }

    @Override
    protected Class<HRpaCQViewEntity> itemClass() {
        return HRpaCQViewEntity.class;
    }

    @Override
    protected String frmno(HRpaCQViewEntity item) {
        return item.getFrmno();
    }

    @Override
    protected String nextsigner(HRpaCQViewEntity item) {
        return item.getNextsigner();
    }

    @Override
    protected void bindRow(Row row, HRpaCQViewEntity item) {
        row.rl1_tvleft.setText("出勤事由:");
        row.rl1_tvcenter.setText(item.getReason());
        row.rl1_tvright.setText(item.getFrmstate());
        row.rl20_tvleft.setText("出勤日期:");
        // Only a start date is shown. Start and end times below are on that single day.
        row.rl20_tvright.setText(item.getStartdate());
        row.rl2_tvleft.setText("出勤时数:");
        // Hours are shown exactly as the reply gives them.
        row.rl2_tvcenter.setText(item.getHours());
        row.rl2_tvright.setText(item.getFrmno());
        row.rl3_tvleft.setText("起讫时间:");
        // Start and end times are joined with "-".
        row.rl3_tvright.setText(item.getStarttime() + "-" + item.getEndtime());
    }

    @Override
    protected Intent formIntent(HRpaCQViewEntity item) {
        Intent intent = new Intent(getContext(), HRpaCQFormActivity.class);
        intent.putExtra("EXTRA_MESSAGE", EXTRA_MESSAGE);
        // Lowercase extra names. They must match what HRpaCQFormActivity reads.
        intent.putExtra("frmno", item.getFrmno());
        intent.putExtra("frmstate", item.getFrmstate());
        intent.putExtra("reason", item.getReason());
        intent.putExtra("startdate", item.getStartdate());
        intent.putExtra("starttime", item.getStarttime());
        intent.putExtra("endtime", item.getEndtime());
        intent.putExtra("hours", item.getHours());
        return intent;
    }
}
