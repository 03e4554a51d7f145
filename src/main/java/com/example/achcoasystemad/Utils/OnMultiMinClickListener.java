package com.example.achcoasystemad.Utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a tap coming within MIN_CLICK_DELAY_TIME of the last one it passed on.
 */
public abstract class OnMultiMinClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * The same rule as OnMultiClickListener, with 500 ms. Taps at 0, 300 and 500 ms pass the first
     * and the third.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
