package com.example.achcoasystemad.Utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ClearEditText of the form screens' sign-flow field.
 */
public class ClearEditTextForm extends ClearEditText {
    /**
     * Both constructors pass through ClearEditText, so the default style is still editTextStyle.
     */
    public ClearEditTextForm(Context context) {
        super(context);
    }

    public ClearEditTextForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
