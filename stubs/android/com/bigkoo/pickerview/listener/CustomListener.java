// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView), written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
