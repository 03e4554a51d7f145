/*
 * Binds the back row, the title and the RecyclerView of HrErrandDelayQcdhActivity.
 * ButterKnife.bind in that activity's onCreate reaches the two-argument constructor with the decor
 * view. Each lookup throws if its id is missing or the view has another type. unbind nulls the
 * three fields once and throws on a repeated call.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class HrErrandDelayQcdhActivity_ViewBinding implements Unbinder {
  private HrErrandDelayQcdhActivity target;

  @UiThread
  public HrErrandDelayQcdhActivity_ViewBinding(HrErrandDelayQcdhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrErrandDelayQcdhActivity_ViewBinding(HrErrandDelayQcdhActivity target, View source) {
    this.target = target;

    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrErrandDelayQcdhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
  }
}
