/*
 * Keeps a clear icon in the right compound-drawable slot while the field holds text. A TextWatcher
 * re-checks after each change, and a touch that ends over the icon's width at the right edge
 * empties the field and consumes the event. setClearIconVisibleGone sets a flag that keeps the
 * icon off from then on.
 */
package com.example.achcoasystemad.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear icon at its right end while it holds text; a tap on the icon empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearIcon;
    private boolean clearIconGone;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // The icon is a square 1.2 times the text size, e.g. 40 px text gives 48 px; setBounds is
        // needed because setCompoundDrawables draws the drawable at its bounds as they are.
        int size = (int) (getTextSize() * 1.2f);
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs once after setup, so text set in the super constructor, before the watcher was
        // added, also shows the icon.
        updateClearIcon();
    }

    /** Hides the clear icon for good, e.g. on a read-only form. */
    public void setClearIconVisibleGone() {
        clearIconGone = true;
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = !clearIconGone && length() > 0;
        // Slots 0, 1 and 3 are passed back unchanged, so left, top and bottom drawables survive
        // each update.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is non-null only while the icon shows; the x test takes the strip of the icon's
        // width just inside the right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // setText fires onTextChanged, which removes the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
