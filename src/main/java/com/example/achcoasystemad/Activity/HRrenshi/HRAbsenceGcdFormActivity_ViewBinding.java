package com.example.achcoasystemad.Activity.HRrenshi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class HRAbsenceGcdFormActivity_ViewBinding implements Unbinder {
  private HRAbsenceGcdFormActivity target;

  @UiThread
  public HRAbsenceGcdFormActivity_ViewBinding(HRAbsenceGcdFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRAbsenceGcdFormActivity_ViewBinding(HRAbsenceGcdFormActivity target, View source) {
    this.target = target;

    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRAbsenceGcdFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
  }
}
