package com.example.achcoasystemad.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.R;

/**
 * Base of every screen. Each layout includes layout_toolbar, whose views are looked up here by id,
 * so the toolbar helpers work before or after a subclass binds its own fields. onCreate does not
 * call initial(): each screen calls it itself once its content view is set.
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so lambdas and inner classes can reach the screen as a Context.
        activity = this;
    }

    protected void initial() {
    }

    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar are left alone.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Titles go through the toolbarTitle view, so the action bar's own title is hidden to
            // avoid showing it twice.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected void setToolbarTitle(String title) {
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Replaces what the right frame shows; clicks are handled by the screen on the frame itself.
     */
    protected void addToolbarRightFrame(View view) {
        replaceChild(findViewById(R.id.toolbarRightFrame), view);
    }

    protected void addToolbarRightFrame0(View view) {
        replaceChild(findViewById(R.id.toolbarRightFrame0), view);
    }

    private void replaceChild(FrameLayout frame, View view) {
        // Removing first keeps one view in the frame however often this is called. The layout must
        // contain the frame, as there is no null check.
        frame.removeAllViews();
        frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_VERTICAL));
    }

    /**
     * Code 9, the account signed in on another device: 确认 opens the sign-in screen, and this one
     * stays underneath.
     */
    public void showdialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", (dialog, which) -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, LoginPageActivity.class));
        });
        builder.create().show();
    }
}
