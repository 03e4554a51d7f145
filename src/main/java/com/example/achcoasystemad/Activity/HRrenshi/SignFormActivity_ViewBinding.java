/*
 * Binds each view field of SignFormActivity to the view with its id under a root view, and unbind
 * clears them again. The one-argument constructor uses the activity's decor view as root, so the
 * content view must already be set. A lookup fails, naming the field, when the id is absent or the
 * view has the wrong type, so a layout passed by a subclass must contain all twenty ids.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.ClearEditTextForm;

public class SignFormActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and its null marks a binding already cleared.
   */
  private SignFormActivity target;

  @UiThread
  public SignFormActivity_ViewBinding(SignFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignFormActivity_ViewBinding(SignFormActivity target, View source) {
    this.target = target;

    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.tvStartTimeymd = Utils.findRequiredViewAsType(source, R.id.tv_startTimeymd, "field 'tvStartTimeymd'", TextView.class);
    target.ivStartTimeymd = Utils.findRequiredViewAsType(source, R.id.iv_startTimeymd, "field 'ivStartTimeymd'", ImageView.class);
    target.tvStartTimehm = Utils.findRequiredViewAsType(source, R.id.tv_startTimehm, "field 'tvStartTimehm'", TextView.class);
    target.ivStartTimehm = Utils.findRequiredViewAsType(source, R.id.iv_startTimehm, "field 'ivStartTimehm'", ImageView.class);
    target.tvEndTimehm = Utils.findRequiredViewAsType(source, R.id.tv_endTimehm, "field 'tvEndTimehm'", TextView.class);
    target.ivEndTimehm = Utils.findRequiredViewAsType(source, R.id.iv_endTimehm, "field 'ivEndTimehm'", ImageView.class);
    target.btCeltimes = Utils.findRequiredViewAsType(source, R.id.bt_celtimes, "field 'btCeltimes'", Button.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    // Checked as ClearEditTextForm, so the sign flow view in each layout must be of that type.
    target.tvSignflow = Utils.findRequiredViewAsType(source, R.id.tv_signflow, "field 'tvSignflow'", ClearEditTextForm.class);
    target.ivSignflow = Utils.findRequiredViewAsType(source, R.id.iv_signflow, "field 'ivSignflow'", ImageView.class);
    // The divider is looked up only as a View, so any view type fits that id.
    target.diSign = Utils.findRequiredViewAsType(source, R.id.di_sign, "field 'diSign'", View.class);
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFormActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.btBack = null;
    target.tvTableCompany = null;
    target.tvTableName = null;
    target.tvStatus = null;
    target.rlReason = null;
    target.etReason = null;
    target.idEditorDetailFontCount = null;
    target.tvStartTimeymd = null;
    target.ivStartTimeymd = null;
    target.tvStartTimehm = null;
    target.ivStartTimehm = null;
    target.tvEndTimehm = null;
    target.ivEndTimehm = null;
    target.btCeltimes = null;
    target.tvTotal = null;
    target.llSign = null;
    target.tvSignflow = null;
    target.ivSignflow = null;
    target.diSign = null;
    target.btApply = null;
  }
}
