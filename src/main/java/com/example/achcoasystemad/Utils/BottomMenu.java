package com.example.achcoasystemad.Utils;

import android.app.Activity;
import android.view.View;

/**
 * Bottom menu with a title row and two buttons, shown in the order they are set.
 */
public class BottomMenu extends BottomOneMenu {

    public BottomMenu(Activity activity) {
        super(activity);
    }

    /**
     * Each setter appends one more button under those already added. The call order decides the
     * layout, and calling a setter twice adds two buttons.
     */
    public void setButtonTitle(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    public void setButton1(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    public void setButton2(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }
}
