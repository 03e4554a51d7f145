package com.example.achcoasystemad.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.View.XListView;

public class Fragment_HRpaCQ_ViewBinding implements Unbinder {
  private Fragment_HRpaCQ target;

  public Fragment_HRpaCQ_ViewBinding(Fragment_HRpaCQ target, View source) {
    this.target = target;

    target.tvSelview = Utils.findRequiredViewAsType(source, R.id.tv_selview, "field 'tvSelview'", XListView.class);
  }

  @Override
  public void unbind() {
    Fragment_HRpaCQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelview = null;
  }
}
