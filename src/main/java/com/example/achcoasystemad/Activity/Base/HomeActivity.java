package com.example.achcoasystemad.Activity.Base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Fragment.WorkFragment;
import com.example.achcoasystemad.R;

/**
 * Home screen after sign-in: hosts the work grid (WorkFragment), whose toolbar's right slot opens
 * the Notes agent settings (代理人设置). Screens come back to it with the extra
 * NAVIGATE_TO_FRAGMENT = "WorkFragment".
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

    /** After onStart, so that a restored WorkFragment has its views too. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        TextView textView = new TextView(activity);
        textView.setText(R.string.NotesAgent_title);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(textView);
        // The click is set on the frame, not the label, so the whole slot responds.
        findViewById(R.id.toolbarRightFrame).setOnClickListener(v -> startActivity(new Intent(this, NotesAgentActivity.class)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest request.
        setIntent(intent);
        navigate(intent);
    }

    /** Shows the work grid: at start, and when an intent asks for "WorkFragment". */
    private void navigate(Intent intent) {
        String target = intent.getStringExtra(NAVIGATE_TO_FRAGMENT);
        WorkFragment work = (WorkFragment) getSupportFragmentManager().findFragmentByTag("WorkFragment");
        // The tag lookup finds a fragment restored with the activity, so it is never added twice.
        if (work == null) {
            // commitNow applies the add at once, so a later lookup by tag finds it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new WorkFragment(), "WorkFragment").commitNow();
        } else if ("WorkFragment".equals(target)) {
            // Only an explicit "WorkFragment" extra shows an existing fragment. Other intents
            // leave it as it is.
            getSupportFragmentManager().beginTransaction().show(work).commitNow();
        }
    }
}
