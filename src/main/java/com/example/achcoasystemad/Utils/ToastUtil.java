package com.example.achcoasystemad.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 复用同一个Toast实例显示提示信息。
 */
public class ToastUtil {
    /**
     * One shared instance, so a new message replaces the text on screen instead of queueing
     * another toast.
     */
    private static Toast mToast;
    private static int duration;

    /**
     * text must not be null, because length() is called before the try block.
     */
    public static void show(Context mContext, String text) {
        //如果toast中字符串长度大于10则时间设为Toast.LENGTH_LONG，否则设为Toast.LENGTH_SHORT
        if (text.length() > 10) {
            duration = Toast.LENGTH_LONG;
        } else {
            duration = Toast.LENGTH_SHORT;
        }
        try {
            if (mToast != null) {
                mToast.setText(text);
            } else {
                // duration only takes effect here; a reused toast keeps the duration it was
                // created with. The application context keeps no screen alive.
                mToast = Toast.makeText(mContext.getApplicationContext(), text, duration);
            }
            mToast.show();
        } catch (Exception e) {
            // Fallback for threads with no Looper: the toast is shown from the main thread, and
            // this thread goes on.
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(mContext.getApplicationContext(), text, duration).show());
        }

    }
}
