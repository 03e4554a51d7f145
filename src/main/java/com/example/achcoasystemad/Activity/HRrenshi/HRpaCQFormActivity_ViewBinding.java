package com.example.achcoasystemad.Activity.HRrenshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class HRpaCQFormActivity_ViewBinding implements Unbinder {
  private HRpaCQFormActivity target;

  @UiThread
  public HRpaCQFormActivity_ViewBinding(HRpaCQFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRpaCQFormActivity_ViewBinding(HRpaCQFormActivity target, View source) {
    this.target = target;

    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRpaCQFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.toolbarTitle = null;
  }
}
