/*
 * Binds the four views of ElectricalSafetyActivity's layout into its fields and clears them again
 * on unbind. One instance serves one target, and unbind works only once.
 */
package com.example.achcoasystemad.Activity.PCmaint;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class ElectricalSafetyActivity_ViewBinding implements Unbinder {
  private ElectricalSafetyActivity target;

  @UiThread
  public ElectricalSafetyActivity_ViewBinding(ElectricalSafetyActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricalSafetyActivity_ViewBinding(ElectricalSafetyActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or its view is of
    // another class.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricalSafetyActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.toolbarRightFrame = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
