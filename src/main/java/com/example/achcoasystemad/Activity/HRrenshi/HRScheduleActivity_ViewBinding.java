/*
 * Binds the HRScheduleActivity toolbar views and its CustomCalendar into the activity, and unbind
 * nulls all seven. The one-argument constructor searches from the window's decor view, so it must
 * run after the content view is set. Every lookup is required and throws, naming the quoted field,
 * when the id is absent or the view has another type.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.View.CustomCalendar;

public class HRScheduleActivity_ViewBinding implements Unbinder {
  private HRScheduleActivity target;

  @UiThread
  public HRScheduleActivity_ViewBinding(HRScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRScheduleActivity_ViewBinding(HRScheduleActivity target, View source) {
    this.target = target;

    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view with id cal must be a CustomCalendar or a subclass of it, or the checked cast
    // fails.
    target.cal = Utils.findRequiredViewAsType(source, R.id.cal, "field 'cal'", CustomCalendar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRScheduleActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.cal = null;
  }
}
