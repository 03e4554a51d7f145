/*
 * Binds the views of the HRAbsenceActivity layout into that activity's fields, and unbind clears
 * them again. The one-argument constructor looks views up from the window's decor view. The
 * two-argument one accepts any root view. Every lookup is required: a missing id, or a view of a
 * different type, makes findRequiredViewAsType throw, and the quoted field name in the third
 * argument appears in that error. unbind must follow construction and may run only once.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.google.android.material.tabs.TabLayout;

public class HRAbsenceActivity_ViewBinding implements Unbinder {
  private HRAbsenceActivity target;

  @UiThread
  public HRAbsenceActivity_ViewBinding(HRAbsenceActivity target) {
    // The decor view is the window's top view, so it covers both the toolbar and the content
    // layout. The content view must already be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRAbsenceActivity_ViewBinding(HRAbsenceActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRAbsenceActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind fails here
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.toolbarRightFrame = null;
    target.ib = null;
    target.btBack = null;
    target.tvBack = null;
    target.toolbarTitle = null;
  }
}
