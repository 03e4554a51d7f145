/*
 * Business-out request form built on SignFormActivity. The constructor gives the base class its
 * layout, labels, the extra key, the result key "days" with its label, and three server endpoints.
 * The overrides add a place field and an end-date field. showForm turns those fields into a
 * read-only view of the intent extras, and editForm makes the end date pickable. checkFields
 * validates the place, and putFields sends it under "Place" after the base fields.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.achcoasystemad.Fragment.Fragment_HrErrand;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 公出单 (business out, the trip that a 出差延期单 extends): place, start and end date and time; the
 * server computes the days.
 */
public class HRAbsenceGcdFormActivity extends SignFormActivity {

    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.tv_endTimeymd)
    TextView tvEndTimeymd;
    @BindView(R.id.iv_endTimeymd)
    ImageView ivEndTimeymd;

    public HRAbsenceGcdFormActivity() {
        super(R.layout.activity_hrabsence_gcd_form, "公出", Fragment_HrErrand.EXTRA_MESSAGE, "days", "公出天数",
                Services_Interface.hr_HrErrand_celTimes, Services_Interface.hr_HrErrand_setFormManagers,
                Services_Interface.hr_HrErrand_setFormNotManagers);
    }

    @Override
    protected String endDate() {
        return text(tvEndTimeymd);
    }

    @Override
    protected void showForm(Intent intent) {
        etPlace.setBackground(null);
        // Removing the key listener stops the user from typing into the EditText, while it still
        // shows its text.
        etPlace.setKeyListener(null);
        tvEndTimeymd.setBackground(null);
        ivEndTimeymd.setVisibility(View.GONE);
        etPlace.setText(intent.getStringExtra("place"));
        tvEndTimeymd.setText(intent.getStringExtra("enddate"));
    }

    @Override
    protected void editForm() {
        super.editForm();
        // The bound method reference runs datePicker(tvEndTimeymd) once, here, so the date text
        // and its icon open the same picker.
        onClick(datePicker(tvEndTimeymd)::show, tvEndTimeymd, ivEndTimeymd);
    }

    @Override
    protected String checkFields() {
        // null means no error. An empty place returns the prompt that is shown to the user.
        return TextUtils.isEmpty(text(etPlace)) ? "请填写公出地点" : null;
    }

    @Override
    protected void putFields(boolean manager) {
        super.putFields(manager);
        map.put("Place", text(etPlace));
    }
}
