/*
 * Binds and clears the list field of Fragment_HrErrandDelay. The constructor finds R.id.tv_selview
 * in the given view and assigns it, and unbind sets it to null, throwing IllegalStateException if
 * called again.
 */
package com.example.achcoasystemad.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.View.XListView;

public class Fragment_HrErrandDelay_ViewBinding implements Unbinder {
  private Fragment_HrErrandDelay target;

  public Fragment_HrErrandDelay_ViewBinding(Fragment_HrErrandDelay target, View source) {
    this.target = target;

    target.tvSelview = Utils.findRequiredViewAsType(source, R.id.tv_selview, "field 'tvSelview'", XListView.class);
  }

  @Override
  public void unbind() {
    Fragment_HrErrandDelay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelview = null;
  }
}
