package com.example.achcoasystemad.Fragment;

import android.content.Intent;

import com.example.achcoasystemad.Activity.PCmaint.ElectricalSafetyFormReadActivity;
import com.example.achcoasystemad.Entity.PCmaint.PCmElectricalSafetyViewEntity;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * The duty person's power-cut (key 1) or power-restore (key 2) forms, from checkQSDForDutyMan; a
 * tapped row opens the form in ElectricalSafetyFormReadActivity. These forms have no next signer.
 */
public class Fragment_PCmElectricalSafety extends FormListFragment<PCmElectricalSafetyViewEntity> {
    /**
     * Passed as the "EXTRA_MESSAGE" extra so the read screen knows which list opened it.
     */
    public static final String EXTRA_MESSAGE = "Fragment_PCmElectricalSafety";

    public static Fragment_PCmElectricalSafety newInstance(int index) {
        return withIndex(new Fragment_PCmElectricalSafety(), index);
    }

    @Override
    protected String url() {
        return Services_Interface.pcm_EletricalSafety_view;
    }

    @Override
    protected Class<PCmElectricalSafetyViewEntity> itemClass() {
        return PCmElectricalSafetyViewEntity.class;
    }

    @Override
    protected String frmno(PCmElectricalSafetyViewEntity item) {
        return item.getFrmno();
    }

    @Override
    protected String nextsigner(PCmElectricalSafetyViewEntity item) {
        // Always null, so the next-signer row never shows, even on tab 1.
        return null;
    }

    @Override
    protected void bindRow(Row row, PCmElectricalSafetyViewEntity item) {
        row.rl1_tvleft.setText("系统:");
        row.rl1_tvcenter.setText(item.getSystem());
        // Only "frmMain" shows 切电单. Any other value, null included, shows 送电单. Calling equals on
        // the literal means a null form does not throw.
        row.rl1_tvright.setText("frmMain".equals(item.getForm()) ? "切电单" : "送电单");
        row.rl20_tvleft.setText("配电室:");
        // Only the part before the first "&#" is shown: "A&#B" shows "A".
        row.rl20_tvright.setText(item.getPdsname().split("&#")[0]);
        row.rl2_tvleft.setText("设备数量:");
        // rowcount is shown as the reply gives it.
        row.rl2_tvcenter.setText(item.getRowcount());
        row.rl2_tvright.setText(item.getFrmno());
        row.rl3_tvleft.setText("设备:");
        // Every "&#" becomes a space and the ends are trimmed, so "X&#Y&#" shows "X Y".
        row.rl3_tvright.setText(item.getSbname().replace("&#", " ").trim());
    }

    @Override
    protected Intent formIntent(PCmElectricalSafetyViewEntity item) {
        Intent intent = new Intent(getContext(), ElectricalSafetyFormReadActivity.class);
        intent.putExtra("EXTRA_MESSAGE", EXTRA_MESSAGE);
        return putForm(intent, item);
    }

    /** The form's (or scanned row's) values as the extras the read and operate screens read. */
    public static Intent putForm(Intent intent, PCmElectricalSafetyViewEntity item) {
        intent.putExtra("Frmno", item.getFrmno());
        intent.putExtra("form", item.getForm());
        intent.putExtra("rowcount", item.getRowcount());
        intent.putExtra("operate", item.getOperate());
        intent.putExtra("zbzgdeptflow", item.getZbzgdeptflow());
        intent.putExtra("jhdeptflow", item.getJhdeptflow());
        intent.putExtra("system", item.getSystem());
        intent.putExtra("pdsname", item.getPdsname());
        intent.putExtra("pno", item.getPno());
        intent.putExtra("sbnumber", item.getSbnumber());
        intent.putExtra("sbname", item.getSbname());
        intent.putExtra("beizhu", item.getBeizhu());
        intent.putExtra("description", item.getDescription());
        intent.putExtra("mage", item.getMage());
        return intent;
    }
}
