package com.example.achcoasystemad.Activity.Base;

import android.content.Intent;
import android.os.Bundle;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Fragment.WorkFragment;
import com.example.achcoasystemad.R;

/**
 * Home screen after sign-in: hosts the work grid (WorkFragment). Screens come back to it with the
 * extra NAVIGATE_TO_FRAGMENT = "WorkFragment".
 */
public class HomeActivity extends BaseActivity {
    public static final String NAVIGATE_TO_FRAGMENT = "NAVIGATE_TO_FRAGMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initial();
        navigate(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        navigate(intent);
    }

    /** Shows the work grid: at start, and when an intent asks for "WorkFragment". */
    private void navigate(Intent intent) {
        String target = intent.getStringExtra(NAVIGATE_TO_FRAGMENT);
        WorkFragment work = (WorkFragment) getSupportFragmentManager().findFragmentByTag("WorkFragment");
        if (work == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new WorkFragment(), "WorkFragment").commitNow();
        } else if ("WorkFragment".equals(target)) {
            getSupportFragmentManager().beginTransaction().show(work).commitNow();
        }
    }
}
