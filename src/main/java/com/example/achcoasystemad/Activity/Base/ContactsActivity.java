package com.example.achcoasystemad.Activity.Base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.R;

/**
 * The company contacts directory (home grid entry 通讯录). Started with no extras. For now it opens
 * with its title and back; the employee list is still to be written.
 */
public class ContactsActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    LinearLayout btBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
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
        setToolbarTitle(getString(R.string.contact_title));
    }
}
