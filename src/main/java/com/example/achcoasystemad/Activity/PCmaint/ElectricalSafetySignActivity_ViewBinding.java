/*
 * Fills eight view fields of ElectricalSafetySignActivity, from the back button and toolbar parts
 * to its RecyclerView, by id lookups under one root view. unbind nulls them so the activity holds
 * no views afterwards. The target reference is dropped first, which marks this binding as used.
 */
package com.example.achcoasystemad.Activity.PCmaint;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class ElectricalSafetySignActivity_ViewBinding implements Unbinder {
  private ElectricalSafetySignActivity target;

  @UiThread
  public ElectricalSafetySignActivity_ViewBinding(ElectricalSafetySignActivity target) {
    // The one-argument form searches the whole window from the decor view down, so it works only
    // after setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricalSafetySignActivity_ViewBinding(ElectricalSafetySignActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is absent or its view has the
    // wrong class, so a layout mismatch shows up at bind time rather than later as a null.
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricalSafetySignActivity target = this.target;
    // this.target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbarRightFrame0 = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
