package com.example.achcoasystemad.Fragment;

import android.content.Intent;

import com.example.achcoasystemad.Activity.HRrenshi.HRpaJBRBFormActivity;
import com.example.achcoasystemad.Entity.HRrenshi.HRpaJBViewEntity;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 加班单列表: one tab of HRpaJBActivity; a tapped row opens the daily report read-only.
 */
public class Fragment_HRpaJB extends FormListFragment<HRpaJBViewEntity> {
    /**
     * Passed as the "EXTRA_MESSAGE" extra so HRpaJBRBFormActivity knows the list that opened it.
     */
    public static final String EXTRA_MESSAGE = "Fragment_HRpaJB";

    public static Fragment_HRpaJB newInstance(int index) {
        return withIndex(new Fragment_HRpaJB(), index);
    }

    @Override
    protected String url() {
        return Services_Interface.hr_HRPaJB_view;
    }

    @Override
    protected Class<HRpaJBViewEntity> itemClass() {
        return HRpaJBViewEntity.class;
    }

    @Override
    protected String frmno(HRpaJBViewEntity item) {
        return item.getFrmno();
    }

    @Override
    protected String nextsigner(HRpaJBViewEntity item) {
        return item.getNextsigner();
    }

    @Override
    protected void bindRow(Row row, HRpaJBViewEntity item) {
        row.rl1_tvleft.setText("加班事由:");
        row.rl1_tvcenter.setText(item.getReason());
        row.rl1_tvright.setText(item.getFrmstate());
        row.rl20_tvleft.setText("加班日期:");
        row.rl20_tvright.setText(item.getOvertimedate());
        row.rl2_tvleft.setText("加班时数:");
        // totaltime is shown with 分钟 after it, so "90" shows as "90分钟".
        row.rl2_tvcenter.setText(item.getTotaltime() + "分钟");
        row.rl2_tvright.setText(item.getFrmno());
        row.rl3_tvleft.setText("起讫时间:");
        // Start and end times are joined with "-".
        row.rl3_tvright.setText(item.getStarttime() + "-" + item.getEndtime());
    }

    @Override
    protected Intent formIntent(HRpaJBViewEntity item) {
        Intent intent = new Intent(getContext(), HRpaJBRBFormActivity.class);
        intent.putExtra("EXTRA_MESSAGE", EXTRA_MESSAGE);
        // Frmno and Frmstate are capitalized and the rest are lowercase. Each name must match what
        // HRpaJBRBFormActivity reads.
        intent.putExtra("Frmno", item.getFrmno());
        intent.putExtra("Frmstate", item.getFrmstate());
        intent.putExtra("reason", item.getReason());
        intent.putExtra("overtimedate", item.getOvertimedate());
        intent.putExtra("starttime", item.getStarttime());
        intent.putExtra("endtime", item.getEndtime());
        intent.putExtra("totaltime", item.getTotaltime());
        // allwork reaches the form screen without being shown in the row.
        intent.putExtra("allwork", item.getAllwork());
        return intent;
    }
}
