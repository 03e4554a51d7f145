/*
 * Builds a Dialog whose content is a vertical white LinearLayout shown at the bottom of the screen
 * at full width. Buttons are appended in call order, each spanning the width, and show and hide
 * open and dismiss the dialog. Subclasses route every setter through addButton, so each call adds
 * a new button instead of replacing one.
 */
package com.example.achcoasystemad.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Menu that slides up at the bottom of the screen with one button; BottomMenu adds a title row
 * and a second button.
 */
public class BottomOneMenu {
    protected final Activity activity;
    protected final Dialog dialog;
    protected final LinearLayout content;

    public BottomOneMenu(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        dialog.setContentView(content);
        // Gravity and size are set on the dialog's window, because the content view alone does not
        // decide where the dialog sits on screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The WRAP_CONTENT height lets the dialog grow with each added button.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        // MATCH_PARENT width stretches each button across the menu, and the buttons stack in the
        // order they were added.
        content.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }
}
