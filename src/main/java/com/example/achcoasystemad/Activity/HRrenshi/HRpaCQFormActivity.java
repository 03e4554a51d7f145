/*
 * Attendance form on SignFormActivity. The constructor supplies the layout, labels, the "hours"
 * result key and three endpoints. The only override is editForm: after the base setup, it fetches
 * the default shift and prefills the start and end times.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import com.example.achcoasystemad.Entity.HRrenshi.HRpaCQScheduleEntity;
import com.example.achcoasystemad.Fragment.Fragment_HRpaCQ;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

/**
 * 出勤单: one day (出勤日期), start and end time, filled in with the default schedule
 * (getScheduleDefineDWSA01); the server computes the hours.
 */
public class HRpaCQFormActivity extends SignFormActivity {

    public HRpaCQFormActivity() {
        super(R.layout.activity_hrpa_cq_form, "出勤", Fragment_HRpaCQ.EXTRA_MESSAGE, "hours", "出勤时数",
                Services_Interface.hr_HRPaCQ_celTimes, Services_Interface.hr_HRPaCQ_setFormManagers,
                Services_Interface.hr_HRPaCQ_setFormNotManagers);
    }

    //获取出勤默认配置: 班别的上下班时间
    @Override
    protected void editForm() {
        super.editForm();
        // The credentials go into the inherited map before query is called with the schedule
        // endpoint.
        map.put("mobile", F.phone);
        map.put("token", F.token);
        query(Services_Interface.getScheduleDefineDWSA01, s -> {
            HRpaCQScheduleEntity entity = new Gson().fromJson(s, HRpaCQScheduleEntity.class);
            // Code 1 fills the times from the response, code 9 opens showdialog, and any other
            // code shows the server's msg. A failed request shows the network-unavailable string
            // instead.
            if (entity.getCode() == 1) {
                setTimes(entity.getStarttime(), entity.getEndtime());
            } else if (entity.getCode() == 9) {
                showdialog(this);
            } else {
                ToastUtil.show(this, entity.getMsg());
            }
        }, () -> ToastUtil.show(this, getString(R.string.network_unavailable1)));
    }
}
