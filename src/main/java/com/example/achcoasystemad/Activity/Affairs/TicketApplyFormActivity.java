/*
 * Adds the cost centre and its approver to the dispatch form. initial shows both rows, showForm
 * fills them from the intent, and editForm starts a two-step server lookup for them. putFields
 * sends whatever the rows then hold, together with the parent's fields.
 */
package com.example.achcoasystemad.Activity.Affairs;

import android.content.Intent;
import android.view.View;

import com.example.achcoasystemad.Entity.Affairs.TicketLookupEntity;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.google.gson.Gson;

/**
 * 订票申请单: the form of CarApplyFormActivity plus the cost centre (affairs_getCostcenter) and the
 * approver of that cost centre (affairs_getDeptApprove), filed through affair_ticket_setFormManagers
 * or affair_ticket_setFormNotManagers.
 */
public class TicketApplyFormActivity extends CarApplyFormActivity {

    public TicketApplyFormActivity() {
        // Passes its own kind and filing addresses to the dispatch form's protected constructor.
        super("订票申请", Services_Interface.affair_ticket_setFormManagers, Services_Interface.affair_ticket_setFormNotManagers);
    }

    @Override
    protected String tableName() {
        return "dingpiao";
    }

    @Override
    protected void putFields(boolean manager) {
        super.putFields(manager);
        // Read from the screen, so these are the values the lookup chain wrote, or the intent
        // values in the read-only view.
        map.put("costcenter", tvCostcenter.getText().toString());
        map.put("approve", tvApprove.getText().toString());
    }

    @Override
    protected void initial() {
        super.initial();
        // Made visible after the base setup; the dispatch form never touches these rows.
        llCostcenter.setVisibility(View.VISIBLE);
        llApprove.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showForm(Intent intent) {
        super.showForm(intent);
        tvCostcenter.setText(intent.getStringExtra("costcenter"));
        tvApprove.setText(intent.getStringExtra("approve"));
    }

    @Override
    protected void editForm() {
        super.editForm();
        // The chain starts from the employee number. The approver is only requested after the cost
        // centre comes back with code 1.
        lookup(Services_Interface.affairs_getCostcenter, "empno", F.empno, "未获取到成本中心");
    }

    /** getCostcenter fills the cost centre, then getdeptapprove its approver; a failure leaves the screen. */
    private void lookup(String url, String key, String value, String failMsg) {
        // The parameters go into the inherited map, not into a fresh one.
        map.put(key, value);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        query(url, s -> {
            TicketLookupEntity entity = new Gson().fromJson(s, TicketLookupEntity.class);
            // Code 9 shows the base dialog. Any other code except 1 leaves with the server's
            // message. Code 1 is handled according to which address answered.
            if (entity.getCode() == 9) {
                showdialog(this);
            } else if (entity.getCode() != 1) {
                leave(entity.getMsg());
            } else if (url.equals(Services_Interface.affairs_getCostcenter)) {
                tvCostcenter.setText(entity.getCostcenter());
                // Second step: the cost centre just shown becomes the costCenter parameter, with
                // the approver failure text.
                lookup(Services_Interface.affairs_getDeptApprove, "costCenter", entity.getCostcenter(), "未获取到审批人");
            } else {
                tvApprove.setText(entity.getApprove());
            }
        }, () -> leave(failMsg));
    }
}
