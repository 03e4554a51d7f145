package com.example.achcoasystemad.Fragment;

import android.app.Activity;
import android.content.Intent;

import com.example.achcoasystemad.Activity.Affairs.CarApplyFormActivity;
import com.example.achcoasystemad.Entity.Affairs.AffairsFormViewEntity;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 公务派车单列表: one tab of CarApplyActivity; a tapped row opens the form read-only.
 * Fragment_TicketApply is the same list on the ticket booking address.
 */
public class Fragment_CarApply extends FormListFragment<AffairsFormViewEntity> {
    /**
     * Passed as the "EXTRA_MESSAGE" extra so the form screen knows which list opened it.
     */
    public static final String EXTRA_MESSAGE = "Fragment_CarApply";

    public static Fragment_CarApply newInstance(int index) {
        return withIndex(new Fragment_CarApply(), index);
    }

    @Override
    protected String url() {
        return Services_Interface.affairs_gwpc_view;
    }

    /**
     * The form screen formIntent opens for a tapped row.
     */
    protected Class<? extends Activity> formClass() {
        return CarApplyFormActivity.class;
    }

    @Override
    protected Class<AffairsFormViewEntity> itemClass() {
        return AffairsFormViewEntity.class;
    }

    @Override
    protected String frmno(AffairsFormViewEntity item) {
        return item.getFrmno();
    }

    @Override
    protected String nextsigner(AffairsFormViewEntity item) {
        return item.getNextsigner();
    }

    @Override
    protected void bindRow(Row row, AffairsFormViewEntity item) {
        row.rl1_tvleft.setText("事    由:");
        row.rl1_tvcenter.setText(item.getReason());
        row.rl1_tvright.setText(item.getFrmstate());
        row.rl20_tvleft.setText("开始时间:");
        // Date and time are joined by one space, and the end is joined the same way.
        row.rl20_tvright.setText(item.getStartdate() + " " + item.getStarttime());
        row.rl2_tvleft.setText("结束时间:");
        row.rl2_tvcenter.setText(item.getEnddate() + " " + item.getEndtime());
        // The right side of the second row holds the form number, as in every list here.
        row.rl2_tvright.setText(item.getFrmno());
        row.rl3_tvleft.setText("申请人:");
        row.rl3_tvright.setText(item.getApplicant());
    }

    @Override
    protected Intent formIntent(AffairsFormViewEntity item) {
        Intent intent = new Intent(getContext(), formClass());
        intent.putExtra("EXTRA_MESSAGE", EXTRA_MESSAGE);
        // Extra names are lowercase here. They must match the names CarApplyFormActivity reads.
        intent.putExtra("frmno", item.getFrmno());
        intent.putExtra("frmstate", item.getFrmstate());
        intent.putExtra("reason", item.getReason());
        intent.putExtra("startdate", item.getStartdate());
        intent.putExtra("starttime", item.getStarttime());
        intent.putExtra("enddate", item.getEnddate());
        intent.putExtra("endtime", item.getEndtime());
        intent.putExtra("costcenter", item.getCostcenter());
        intent.putExtra("approve", item.getApprove());
        return intent;
    }
}
