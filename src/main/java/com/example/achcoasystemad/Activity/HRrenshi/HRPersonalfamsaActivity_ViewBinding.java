/*
 * Fills the view fields of an HRPersonalfamsaActivity from its layout and clears them again on
 * unbind. The constructors look up each view by id under a root view, cast it to the field's type
 * and assign it straight into the activity's fields. unbind sets those fields back to null and
 * ends this binding.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class HRPersonalfamsaActivity_ViewBinding implements Unbinder {
  private HRPersonalfamsaActivity target;

  public HRPersonalfamsaActivity_ViewBinding(HRPersonalfamsaActivity target) {
    // With no root view given, lookups start at the activity's window decor view, so the
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HRPersonalfamsaActivity_ViewBinding(HRPersonalfamsaActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFamsa = Utils.findRequiredViewAsType(source, R.id.tv_famsa, "field 'tvFamsa'", EditText.class);
    target.tvFanam = Utils.findRequiredViewAsType(source, R.id.tv_fanam, "field 'tvFanam'", EditText.class);
    target.tvFavor = Utils.findRequiredViewAsType(source, R.id.tv_favor, "field 'tvFavor'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", EditText.class);
    target.tvFgbdt = Utils.findRequiredViewAsType(source, R.id.tv_fgbdt, "field 'tvFgbdt'", EditText.class);
    target.tvZtitle = Utils.findRequiredViewAsType(source, R.id.tv_ztitle, "field 'tvZtitle'", EditText.class);
    target.tvZsevorg = Utils.findRequiredViewAsType(source, R.id.tv_zsevorg, "field 'tvZsevorg'", EditText.class);
    target.tvZalive = Utils.findRequiredViewAsType(source, R.id.tv_zalive, "field 'tvZalive'", EditText.class);
    target.tvZnotes = Utils.findRequiredViewAsType(source, R.id.tv_znotes, "field 'tvZnotes'", EditText.class);
  }

  @Override
  public void unbind() {
    HRPersonalfamsaActivity target = this.target;
    // A second unbind on the same binding throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity, even while its
    // fields are being cleared.
    this.target = null;

    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbarRightFrame0 = null;
    target.toolbar = null;
    target.tvFamsa = null;
    target.tvFanam = null;
    target.tvFavor = null;
    target.tvGender = null;
    target.tvFgbdt = null;
    target.tvZtitle = null;
    target.tvZsevorg = null;
    target.tvZalive = null;
    target.tvZnotes = null;
  }
}
