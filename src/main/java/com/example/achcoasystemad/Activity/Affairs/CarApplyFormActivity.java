/*
 * Supplies the dispatch-specific parts of a SignFormActivity. The constructors pass the layout,
 * the kind, the list fragment's message extra and the two filing addresses to the base. The
 * overrides give the table key, the title read from the company table entity, the end date, the
 * read-only view, the editable pickers, the form check and the request fields. checkForm answers
 * with an error text or null, and putFields writes into the inherited map, adding the flow only
 * for a manager.
 */
package com.example.achcoasystemad.Activity.Affairs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.HRrenshi.SignFormActivity;
import com.example.achcoasystemad.Entity.CompanyTableNameEntity;
import com.example.achcoasystemad.Fragment.Fragment_CarApply;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.Services_Interface;

import java.text.SimpleDateFormat;

/**
 * 公务派车单, a SignFormActivity without 计算: reason, start and end date and time (any minute, start
 * not after end); the form name comes from getfromName; a unit manager files through affairs_gwpcZG
 * with himself as the flow, anyone else through affairs_gwpc. TicketApplyFormActivity is the same
 * form for ticket booking.
 */
public class CarApplyFormActivity extends SignFormActivity {
    @BindView(R.id.tv_endTimeymd)
    TextView tvEndTimeymd;
    @BindView(R.id.iv_endTimeymd)
    ImageView ivEndTimeymd;
    /**
     * The cost centre and approver rows are bound here, but this class never changes them;
     * TicketApplyFormActivity shows and fills them.
     */
    @BindView(R.id.ll_costcenter)
    LinearLayout llCostcenter;
    @BindView(R.id.tv_costcenter)
    TextView tvCostcenter;
    @BindView(R.id.ll_approve)
    LinearLayout llApprove;
    @BindView(R.id.tv_approve)
    TextView tvApprove;

    public CarApplyFormActivity() {
        this("公务派车", Services_Interface.affairs_gwpcZG, Services_Interface.affairs_gwpc);
    }

    /**
     * Protected so the ticket form can reuse every override with its own kind and filing
     * addresses.
     */
    protected CarApplyFormActivity(String kind, String setFormManagersUrl, String setFormNotManagersUrl) {
        super(R.layout.activity_affairs_form, kind, Fragment_CarApply.EXTRA_MESSAGE, null, null, null,
                setFormManagersUrl, setFormNotManagersUrl);
    }

    @Override
    protected String tableName() {
        return "gongwupaiche";
    }

    @Override
    protected String tableTitle(CompanyTableNameEntity entity) {
        return entity.getFrmname();
    }

    @Override
    protected String signManagerFail() {
        return getString(R.string.string_getDeptManager_fail);
    }

    @Override
    protected String endDate() {
        // Read from this form's own end-date field; checkForm uses it both for the empty check and
        // for the comparison.
        return text(tvEndTimeymd);
    }

    @Override
    protected void showForm(Intent intent) {
        // Read-only display: with no background and no icon, the end date looks like plain text. A
        // missing enddate extra leaves the field empty.
        tvEndTimeymd.setBackground(null);
        ivEndTimeymd.setVisibility(View.GONE);
        tvEndTimeymd.setText(intent.getStringExtra("enddate"));
    }

    @Override
    protected void editForm() {
        picker(tvStartTimeymd, ivStartTimeymd, false);
        picker(tvStartTimehm, ivStartTimehm, true);
        picker(tvEndTimeymd, ivEndTimeymd, false);
        picker(tvEndTimehm, ivEndTimehm, true);
    }

    /** A date (yyyy/MM/dd) or time (HH:mm) picker opened from the field or its icon; cancel clears the field. */
    private void picker(final TextView field, View icon, final boolean time) {
        // The six flags pick the year, month, day, hour, minute and second columns. Time mode
        // therefore shows only hour and minute, and date mode only year, month and day.
        TimePickerView pv = new TimePickerBuilder(this, (date, v) ->
                field.setText(new SimpleDateFormat(time ? "HH:mm" : "yyyy/MM/dd").format(date)))
                .setType(time ? new boolean[]{false, false, false, true, true, false}
                        : new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(v -> field.setText(""))
                .build();
        onClick(pv::show, field, icon);
    }

    /** Reason, then complete start and end, start not after end. */
    @Override
    protected String checkForm() {
        // Both strings are built before the checks, but they are only compared once every part is
        // non-empty.
        String start = text(tvStartTimeymd) + " " + text(tvStartTimehm);
        String end = endDate() + " " + text(tvEndTimehm);
        if (TextUtils.isEmpty(text(etReason))) {
            return "请填写事由";
        } else if (TextUtils.isEmpty(text(tvStartTimeymd)) || TextUtils.isEmpty(text(tvStartTimehm))
                || TextUtils.isEmpty(endDate()) || TextUtils.isEmpty(text(tvEndTimehm))) {
            return "请输入完整起讫日期时间";
        }
        // A plain string comparison works because every part is zero-padded to a fixed width. On
        // the same day, start 09:30 and end 10:05 first differ at the hour digit, '0' before '1',
        // so the result is negative and the form passes. An equal start and end also pass.
        return start.compareTo(end) > 0 ? "开始时间大于结束时间，请重新挑选起讫时间" : null;
    }

    @Override
    protected void putFields(boolean manager) {
        map.put("reason", text(etReason));
        // Only the reason and the two HH:mm times go in here; this method writes no dates.
        map.put("starttime", text(tvStartTimehm));
        map.put("endtime", text(tvEndTimehm));
        if (manager) {
            map.put("deptflow", F.usernname);
        }
    }
}
