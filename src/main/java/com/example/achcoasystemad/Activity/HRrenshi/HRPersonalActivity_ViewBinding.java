/*
 * Binds HRPersonalActivity's view fields by looking up each layout id and casting the view to the
 * field's type, and clears those fields again on unbind. The one-argument constructor searches
 * from the activity window's decor view, and the two-argument one accepts any root view. unbind
 * may run only once, because it drops the target reference first and a second call finds it null.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class HRPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings are cleared.
   */
  private HRPersonalActivity target;

  @UiThread
  public HRPersonalActivity_ViewBinding(HRPersonalActivity target) {
    // The decor view contains the whole window, so every id placed by setContentView can be
    // reached from it; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRPersonalActivity_ViewBinding(HRPersonalActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source tree or
    // the view has another type. A layout change that removes or retypes any of these ids
    // therefore breaks binding as soon as this constructor runs.
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tvSname'", TextView.class);
    target.tvZgesch = Utils.findRequiredViewAsType(source, R.id.tv_zgesch, "field 'tvZgesch'", TextView.class);
    target.tvZgbdat = Utils.findRequiredViewAsType(source, R.id.tv_zgbdat, "field 'tvZgbdat'", TextView.class);
    target.tvZracky = Utils.findRequiredViewAsType(source, R.id.tv_zracky, "field 'tvZracky'", TextView.class);
    target.tvZfamst = Utils.findRequiredViewAsType(source, R.id.tv_zfamst, "field 'tvZfamst'", TextView.class);
    target.tvZhtown = Utils.findRequiredViewAsType(source, R.id.tv_zhtown, "field 'tvZhtown'", TextView.class);
    target.tvZeducation = Utils.findRequiredViewAsType(source, R.id.tv_zeducation, "field 'tvZeducation'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvLocat = Utils.findRequiredViewAsType(source, R.id.tv_locat, "field 'tvLocat'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvZecontact = Utils.findRequiredViewAsType(source, R.id.tv_zecontact, "field 'tvZecontact'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.familyRightFrame = Utils.findRequiredViewAsType(source, R.id.familyRightFrame, "field 'familyRightFrame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRPersonalActivity target = this.target;
    // Guards against a double unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds the view tree through them; the
    // fields are cleared in the same order they were bound.
    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvSname = null;
    target.tvZgesch = null;
    target.tvZgbdat = null;
    target.tvZracky = null;
    target.tvZfamst = null;
    target.tvZhtown = null;
    target.tvZeducation = null;
    target.rv = null;
    target.tvCity = null;
    target.tvLocat = null;
    target.tvTelephone = null;
    target.tvEmail = null;
    target.tvZecontact = null;
    target.rv1 = null;
    target.rv2 = null;
    target.familyRightFrame = null;
  }
}
