/*
 * Binds the views of ElectricalSafetyFormReadActivity by looking up each layout id under a root
 * view and storing the result in the activity's matching field, and unbind clears those fields
 * again. The one-argument constructor passes the window's decor view to the two-argument one, so
 * it has to run after the activity's layout is set. The target reference is the only state kept
 * here. unbind uses it to reach the fields and, once it is nulled, to refuse a second call.
 */
package com.example.achcoasystemad.Activity.PCmaint;

import android.view.View;
import android.widget.Button;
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
import com.example.achcoasystemad.Utils.ClearEditText;

public class ElectricalSafetyFormReadActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ElectricalSafetyFormReadActivity target;

  @UiThread
  public ElectricalSafetyFormReadActivity_ViewBinding(ElectricalSafetyFormReadActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricalSafetyFormReadActivity_ViewBinding(ElectricalSafetyFormReadActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, with the quoted field name in the message; lookups run in order, so the first failure
    // leaves the remaining fields unassigned.
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivSignflow = Utils.findRequiredViewAsType(source, R.id.iv_signflow, "field 'ivSignflow'", ImageView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    // diSign is taken as a plain View, so any view type carrying this id is accepted.
    target.diSign = Utils.findRequiredView(source, R.id.di_sign, "field 'diSign'");
    // Both sign-flow fields are bound as ClearEditText, so the layout must declare that class at
    // these ids.
    target.tvSignflow = Utils.findRequiredViewAsType(source, R.id.tv_signflow, "field 'tvSignflow'", ClearEditText.class);
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
    target.tvJhsignflow = Utils.findRequiredViewAsType(source, R.id.tv_jhsignflow, "field 'tvJhsignflow'", ClearEditText.class);
    target.ivJhsignflow = Utils.findRequiredViewAsType(source, R.id.iv_jhsignflow, "field 'ivJhsignflow'", ImageView.class);
    target.llJhsign = Utils.findRequiredViewAsType(source, R.id.ll_jhsign, "field 'llJhsign'", LinearLayout.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvPdsname = Utils.findRequiredViewAsType(source, R.id.tv_pdsname, "field 'tvPdsname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the view fields are cleared, so a second
    // unbind throws instead of touching the activity again.
    ElectricalSafetyFormReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbarRightFrame0 = null;
    target.toolbar = null;
    target.tvTableCompany = null;
    target.tvTableName = null;
    target.rv = null;
    target.ivSignflow = null;
    target.llSign = null;
    target.diSign = null;
    target.tvSignflow = null;
    target.btApply = null;
    target.tvJhsignflow = null;
    target.ivJhsignflow = null;
    target.llJhsign = null;
    target.tvSystem = null;
    target.tvPdsname = null;
  }
}
