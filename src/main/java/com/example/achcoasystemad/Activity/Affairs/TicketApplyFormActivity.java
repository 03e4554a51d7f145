package com.example.achcoasystemad.Activity.Affairs;

import android.view.View;

import com.example.achcoasystemad.Entity.Affairs.TicketLookupEntity;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 订票申请单: the form of CarApplyFormActivity plus the cost centre (affairs_getCostcenter) and the
 * approver of that cost centre (affairs_getDeptApprove), filed through affair_ticket_setFormManagers
 * or affair_ticket_setFormNotManagers.
 */
public class TicketApplyFormActivity extends CarApplyFormActivity {

    @Override
    protected String tableName() {
        return "dingpiao";
    }

    @Override
    protected String formName() {
        return "订票申请单";
    }

    @Override
    protected String submitUrl(boolean manager) {
        return manager ? Services_Interface.affair_ticket_setFormManagers : Services_Interface.affair_ticket_setFormNotManagers;
    }

    @Override
    protected void putFields(Map<String, Object> map) {
        map.put("costcenter", tvCostcenter.getText().toString());
        map.put("approve", tvApprove.getText().toString());
    }

    @Override
    protected void initial() {
        super.initial();
        llCostcenter.setVisibility(View.VISIBLE);
        llApprove.setVisibility(View.VISIBLE);
        if (readOnly) {
            tvCostcenter.setText(getIntent().getStringExtra("costcenter"));
            tvApprove.setText(getIntent().getStringExtra("approve"));
        } else {
            lookup(Services_Interface.affairs_getCostcenter, "empno", F.empno, "未获取到成本中心");
        }
    }

    /** getCostcenter fills the cost centre, then getdeptapprove its approver; a failure leaves the screen. */
    private void lookup(String url, String key, String value, String failMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        post(url, map, s -> {
            TicketLookupEntity entity = new Gson().fromJson(s, TicketLookupEntity.class);
            if (entity.getCode() == 9) {
                showdialog(this);
            } else if (entity.getCode() != 1) {
                failDialog(entity.getMsg());
            } else if (url.equals(Services_Interface.affairs_getCostcenter)) {
                tvCostcenter.setText(entity.getCostcenter());
                lookup(Services_Interface.affairs_getDeptApprove, "costCenter", entity.getCostcenter(), "未获取到审批人");
            } else {
                tvApprove.setText(entity.getApprove());
            }
        }, failMsg);
    }
}
