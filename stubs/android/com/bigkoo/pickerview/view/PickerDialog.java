// Stand-in helper for the com.bigkoo.pickerview views (Android-PickerView): the Dialog that holds a
// picker's wheels and its 取消/确定 bar. Package-private; not a class of the library.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

final class PickerDialog {
    final Dialog dialog;
    /** The white panel: the bar (or the custom layout) and the wheels. */
    final LinearLayout container;
    /** The row that the NumberPicker wheels are added to. */
    final LinearLayout wheels;
    /** The view passed to show(View); handed back to the select listener. */
    View clickView;

    /**
     * layoutRes 0 gives the 取消/确定 bar; otherwise the layout is inflated and handed to customListener,
     * and the wheels go into its "timepicker" container, or below it when it has none.
     */
    PickerDialog(Context context, boolean dialogMode, int layoutRes, CustomListener customListener,
            final View.OnClickListener cancelListener, final Runnable confirm) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);

        ViewGroup wheelParent = container;
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, container, false);
            container.addView(custom);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View slot = id == 0 ? null : custom.findViewById(id);
            if (slot instanceof ViewGroup) {
                wheelParent = (ViewGroup) slot;
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });
            Button ok = new Button(context);
            ok.setText("确定");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    confirm.run();
                }
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            container.addView(bar);
        }
        wheelParent.addView(wheels, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!dialogMode) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /** Shows the dialog unless it is already showing (callers show on every touch event). */
    void show(View v) {
        if (!dialog.isShowing()) {
            clickView = v;
            dialog.show();
        }
    }
}
