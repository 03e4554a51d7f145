// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView), written from the
// app's calls: a bottom Dialog with one NumberPicker over a single list (the app uses it raw).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
    private final PickerDialog picker;
    private final NumberPicker wheel;
    private List<?> items = Collections.emptyList();

    /** Called by OptionsPickerBuilder.build(). */
    public OptionsPickerView(Context context, final OnOptionsSelectListener selectListener,
            final OnOptionsSelectChangeListener changeListener, View.OnClickListener cancelListener,
            boolean cyclic) {
        picker = new PickerDialog(context, false, 0, null, cancelListener, new Runnable() {
            @Override
            public void run() {
                if (!items.isEmpty()) {
                    selectListener.onOptionsSelect(wheel.getValue(), 0, 0, picker.clickView);
                }
            }
        });
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (changeListener != null) {
                    changeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
        picker.wheels.addView(wheel);
    }

    public void setPicker(List<?> options) {
        items = options;
        String[] names = new String[Math.max(1, options.size())];
        names[0] = "";
        for (int i = 0; i < options.size(); i++) {
            // Each item is shown with String.valueOf here, whereas the library shows
            // getPickerViewText() for items that implement IPickerViewData.
            names[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }

    /** An index outside the list (indexOf gives -1) selects the nearest end. */
    public void setSelectOptions(int option1) {
        wheel.setValue(Math.max(0, Math.min(wheel.getMaxValue(), option1)));
    }

    public void show() {
        picker.show(null);
    }
}
