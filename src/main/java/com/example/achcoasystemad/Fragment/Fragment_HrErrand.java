package com.example.achcoasystemad.Fragment;

import android.content.Intent;

import com.example.achcoasystemad.Activity.HRrenshi.HRAbsenceGcdFormActivity;
import com.example.achcoasystemad.Entity.HRrenshi.HrErrandViewEntity;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 公出单列表: one tab of HrErrandActivity; a tapped row opens the 公出单 read-only.
 */
public class Fragment_HrErrand extends FormListFragment<HrErrandViewEntity> {
    /**
     * Passed as the "EXTRA_MESSAGE" extra so HRAbsenceGcdFormActivity knows the list that opened
     * it.
     */
    public static final String EXTRA_MESSAGE = "Fragment_HrErrand";

    public static Fragment_HrErrand newInstance(int index) {
        return withIndex(new Fragment_HrErrand(), index);
    }

    @Override
    protected String url() {
        return Services_Interface.hr_HrErrand_view;
    }

    @Override
    protected Class<HrErrandViewEntity> itemClass() {
        return HrErrandViewEntity.class;
    }

    @Override
    protected String frmno(HrErrandViewEntity item) {
        return item.getFrmno();
    }

    @Override
    protected String nextsigner(HrErrandViewEntity item) {
        return item.getNextsigner();
    }

    @Override
    protected void bindRow(Row row, HrErrandViewEntity item) {
        row.rl1_tvleft.setText("公出事由:");
        row.rl1_tvcenter.setText(item.getReason());
        row.rl1_tvright.setText(item.getFrmstate());
        row.rl20_tvleft.setText("公出地点:");
        row.rl20_tvright.setText(item.getPlace());
        row.rl2_tvleft.setText("公出天数:");
        // Days are shown exactly as the reply gives them.
        row.rl2_tvcenter.setText(item.getDays());
        row.rl2_tvright.setText(item.getFrmno());
        row.rl3_tvleft.setText("公出时间:");
        // The start date and time, then "-", then the end date and time. Each date and time pair
        // is joined by a space.
        row.rl3_tvright.setText(item.getStartdate() + " " + item.getStarttime() + "-" + item.getEnddate() + " " + item.getEndtime());
    }

    @Override
    protected Intent formIntent(HrErrandViewEntity item) {
        // The 公出单 opens in HRAbsenceGcdFormActivity.
        Intent intent = new Intent(getContext(), HRAbsenceGcdFormActivity.class);
        intent.putExtra("EXTRA_MESSAGE", EXTRA_MESSAGE);
        // Lowercase extra names. They must match what HRAbsenceGcdFormActivity reads.
        intent.putExtra("frmno", item.getFrmno());
        intent.putExtra("frmstate", item.getFrmstate());
        intent.putExtra("place", item.getPlace());
        intent.putExtra("reason", item.getReason());
        intent.putExtra("startdate", item.getStartdate());
        intent.putExtra("starttime", item.getStarttime());
        intent.putExtra("enddate", item.getEnddate());
        intent.putExtra("endtime", item.getEndtime());
        intent.putExtra("days", item.getDays());
        return intent;
    }
}
