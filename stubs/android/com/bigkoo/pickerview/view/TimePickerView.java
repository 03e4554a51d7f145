// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView), written from the app's
// calls: a Dialog with one NumberPicker per visible field (year, month, day, hour, minute, second).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 0, 1, 0, 0, 0};
    private static final int[] MAX = {9999, 11, 31, 23, 59, 59};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerDialog picker;
    private final boolean dialogMode;
    private final OnTimeSelectListener selectListener;
    private final int[] value = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];

    /** Called by TimePickerBuilder.build(); null dates mean now, 1900-01-01 and 2100-12-31. */
    public TimePickerView(Context context, OnTimeSelectListener selectListener,
            final OnTimeSelectChangeListener changeListener, View.OnClickListener cancelListener, boolean[] type,
            boolean dialogMode, Calendar date, Calendar startDate, Calendar endDate, boolean cyclic,
            int layoutRes, CustomListener customListener) {
        this.selectListener = selectListener;
        this.dialogMode = dialogMode;
        picker = new PickerDialog(context, dialogMode, layoutRes, customListener, cancelListener, new Runnable() {
            @Override
            public void run() {
                returnData();
            }
        });
        Calendar from = startDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, 0, 1, 0, 0, 0);
        }
        Calendar to = endDate;
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, 11, 31, 23, 59, 59);
        }
        Calendar now = date != null ? date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            value[i] = now.get(FIELDS[i]);
            start[i] = from.get(FIELDS[i]);
            end[i] = to.get(FIELDS[i]);
            if (!type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setContentDescription(LABELS[i]);
            wheel.setWrapSelectorWheel(cyclic);
            if (i == 1) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int month) {
                        return String.valueOf(month + 1);
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    update(true);
                    if (changeListener != null) {
                        changeListener.onTimeSelectChanged(getTime());
                    }
                }
            });
            wheels[i] = wheel;
            picker.wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        update(false);
    }

    /**
     * Reads the wheels (if readWheels) and keeps the date inside the range: year, month and day are bounded by the
     * start (end) only while all larger fields sit on the start (end); the day also by the length of the month.
     * Hour, minute and second span the whole day.
     */
    private void update(boolean readWheels) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            if (readWheels && wheels[i] != null) {
                value[i] = wheels[i].getValue();
            }
            int lo = atStart ? Math.max(MIN[i], start[i]) : MIN[i];
            int hi = MAX[i];
            if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(value[0], value[1], 1);
                hi = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (atEnd) {
                hi = Math.min(hi, end[i]);
            }
            hi = Math.max(lo, hi);
            value[i] = Math.max(lo, Math.min(hi, value[i]));
            if (wheels[i] != null) {
                wheels[i].setMinValue(lo);
                wheels[i].setMaxValue(hi);
                wheels[i].setValue(value[i]);
            }
            atStart = atStart && i < 2 && value[i] == start[i];
            atEnd = atEnd && i < 2 && value[i] == end[i];
        }
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1], value[2], value[3], value[4], value[5]);
        return c.getTime();
    }

    public void show() {
        picker.show(null);
    }

    /** v is handed back to onTimeSelect. */
    public void show(View v) {
        picker.show(v);
    }

    public void dismiss() {
        picker.dialog.dismiss();
    }

    /** Fires onTimeSelect with the wheels' current value. */
    public void returnData() {
        update(true);
        // A null select listener throws here, unlike Android-PickerView, whose returnData skips
        // the call when no listener is set.
        selectListener.onTimeSelect(getTime(), picker.clickView);
    }

    /** The dialog in dialog mode (isDialog(true)), else null. */
    public Dialog getDialog() {
        return dialogMode ? picker.dialog : null;
    }

    /** The panel holding bar and wheels; it sits in a FrameLayout, so FrameLayout.LayoutParams fit. */
    public ViewGroup getDialogContainerLayout() {
        return picker.container;
    }
}
