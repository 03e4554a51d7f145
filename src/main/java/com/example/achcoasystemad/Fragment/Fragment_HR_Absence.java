package com.example.achcoasystemad.Fragment;

import android.content.Intent;

import com.example.achcoasystemad.Activity.HRrenshi.HRAbsenceFormActivity;
import com.example.achcoasystemad.Entity.HRrenshi.HRAbsenceViewEntity;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 请假单列表: one tab of HRAbsenceActivity (1 签核中, 2 已归档, 3 已退回, 4 我的请假); a tapped
 * row opens the form read-only.
 */
public class Fragment_HR_Absence extends FormListFragment<HRAbsenceViewEntity> {
    /**
     * Passed as the "EXTRA_MESSAGE" extra so HRAbsenceFormActivity knows the list that opened it.
     */
    public static final String EXTRA_MESSAGE = "Fragment_HR_Absence";

    public static Fragment_HR_Absence newInstance(int index) {
        return withIndex(new Fragment_HR_Absence(), index);
    }

    @Override
    protected String url() {
        return Services_Interface.hr_HRAbsence_QJview;
    }

    @Override
    protected Class<HRAbsenceViewEntity> itemClass() {
        return HRAbsenceViewEntity.class;
    }

    @Override
    protected String frmno(HRAbsenceViewEntity item) {
        return item.getFrmno();
    }

    @Override
    protected String nextsigner(HRAbsenceViewEntity item) {
        return item.getNextsigner();
    }

    @Override
    protected void bindRow(Row row, HRAbsenceViewEntity item) {
        row.rl1_tvleft.setText("请假事由:");
        row.rl1_tvcenter.setText(item.getDaysdescription());
        row.rl1_tvright.setText(item.getFrmstate());
        row.rl20_tvleft.setText("代理人:");
        row.rl20_tvright.setText(item.getAgentman());
        row.rl2_tvleft.setText("请假时数:");
        // Shown as the reply gives it, with no unit added.
        row.rl2_tvcenter.setText(item.getTotalresthours());
        row.rl2_tvright.setText(item.getFrmno());
        row.rl3_tvleft.setText("请假时间:");
        // from the first row's start to the last row's end, e.g. "2024/01/02 09:00-2024/01/03 18:00"
        String[] fdate = item.getFdate().split(",");
        String[] ftime = item.getFtime().split(",");
        String[] tdate = item.getTdate().split(",");
        String[] ttime = item.getTtime().split(",");
        // String.split always returns at least one element, so index 0 and length - 1 exist even
        // with no comma. Trailing empty entries are dropped: "a,b," gives two.
        row.rl3_tvright.setText(fdate[0] + " " + ftime[0] + "-" + tdate[tdate.length - 1] + " " + ttime[ttime.length - 1]);
    }

    @Override
    protected Intent formIntent(HRAbsenceViewEntity item) {
        Intent intent = new Intent(getContext(), HRAbsenceFormActivity.class);
        intent.putExtra("EXTRA_MESSAGE", EXTRA_MESSAGE);
        // These extra names start with a capital letter, unlike the other forms. They must match
        // what HRAbsenceFormActivity reads.
        intent.putExtra("Frmno", item.getFrmno());
        intent.putExtra("Frmstate", item.getFrmstate());
        intent.putExtra("Agentman", item.getAgentman());
        intent.putExtra("Daysdescription", item.getDaysdescription());
        intent.putExtra("Totalresthours", item.getTotalresthours());
        // Cancelabsence, Type and Hours reach the form screen without being shown in the row.
        intent.putExtra("Cancelabsence", item.getCancelabsence());
        intent.putExtra("Fdate", item.getFdate());
        intent.putExtra("Ftime", item.getFtime());
        intent.putExtra("Tdate", item.getTdate());
        intent.putExtra("Ttime", item.getTtime());
        intent.putExtra("Type", item.getType());
        intent.putExtra("Hours", item.getHours());
        return intent;
    }
}
