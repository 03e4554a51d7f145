package com.example.achcoasystemad.Activity.HRrenshi;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.R;

/**
 * The 公出单 (business-trip form) offered by the leave hub's apply menu. Started with no extras.
 * For now it opens with its title and back; the form itself is still to be written.
 */
public class HRAbsenceGcdFormActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    LinearLayout btBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrabsence_gcd_form);
        ButterKnife.bind(this);
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.HRAbsence_title_gcd));
    }
}
