package com.example.achcoasystemad.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.View.XListView;

/**
 * ButterKnife binding for FormListFragment. It fills tvSelview from tv_selview and nulls it again
 * in unbind, which the delayed callbacks' null checks rely on.
 */
public class FormListFragment_ViewBinding implements Unbinder {
  private FormListFragment target;

  public FormListFragment_ViewBinding(FormListFragment target, View source) {
    this.target = target;

    target.tvSelview = Utils.findRequiredViewAsType(source, R.id.tv_selview, "field 'tvSelview'", XListView.class);
  }

  @Override
  public void unbind() {
    FormListFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelview = null;
  }
}
