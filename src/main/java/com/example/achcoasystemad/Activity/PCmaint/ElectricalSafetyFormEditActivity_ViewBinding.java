/*
 * Connects the views of an inflated layout to fields of ElectricalSafetyFormEditActivity, then
 * lets them be released again. The constructor looks up each view by resource id under a root
 * view, casts it to the field's type and stores it on the activity. unbind() sets the same fields
 * back to null and can run only once per binding. Each field set in the constructor has a matching
 * null assignment in unbind(), so a new view field needs a line in both places.
 */
package com.example.achcoasystemad.Activity.PCmaint;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.ClearEditText;

/**
 * The binding object keeps the activity so that unbind() knows which fields to clear.
 */
public class ElectricalSafetyFormEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null to mean the fields were already
   * cleared.
   */
  private ElectricalSafetyFormEditActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window.
   * The layout must already be set on the activity, or the required lookups below find nothing and
   * throw.
   */
  public ElectricalSafetyFormEditActivity_ViewBinding(ElectricalSafetyFormEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id, and the target receives the results.
   */
  public ElectricalSafetyFormEditActivity_ViewBinding(ElectricalSafetyFormEditActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws an exception if the id has no view under source
    // or the view cannot be cast to the given class. The quoted field name only appears in that
    // error message.
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvPdsname = Utils.findRequiredViewAsType(source, R.id.tv_pdsname, "field 'tvPdsname'", TextView.class);
    target.tvSbname = Utils.findRequiredViewAsType(source, R.id.tv_sbname, "field 'tvSbname'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.ivTake = Utils.findRequiredViewAsType(source, R.id.iv_take, "field 'ivTake'", ImageView.class);
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
    target.btUpload = Utils.findRequiredViewAsType(source, R.id.bt_upload, "field 'btUpload'", Button.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivSignflow = Utils.findRequiredViewAsType(source, R.id.iv_signflow, "field 'ivSignflow'", ImageView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    // No target class is passed here, so the field takes the view as found without a cast check
    // against a specific widget type.
    target.diSign = Utils.findRequiredView(source, R.id.di_sign, "field 'diSign'");
    target.tvSbnumber = Utils.findRequiredViewAsType(source, R.id.tv_sbnumber, "field 'tvSbnumber'", TextView.class);
    target.tvPno = Utils.findRequiredViewAsType(source, R.id.tv_pno, "field 'tvPno'", TextView.class);
    // The layout view with this id must be the project's ClearEditText class or a subclass, or the
    // cast check fails.
    target.tvSignflow = Utils.findRequiredViewAsType(source, R.id.tv_signflow, "field 'tvSignflow'", ClearEditText.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvJhsignflow = Utils.findRequiredViewAsType(source, R.id.tv_jhsignflow, "field 'tvJhsignflow'", ClearEditText.class);
    target.ivJhsignflow = Utils.findRequiredViewAsType(source, R.id.iv_jhsignflow, "field 'ivJhsignflow'", ImageView.class);
    target.llJhsign = Utils.findRequiredViewAsType(source, R.id.ll_jhsign, "field 'llJhsign'", LinearLayout.class);
    // Like diSign, this field is bound as a plain View with no type check.
    target.lockSign = Utils.findRequiredView(source, R.id.lock_sign, "field 'lockSign'");
    target.lockView = Utils.findRequiredViewAsType(source, R.id.lock_view, "field 'lockView'", LinearLayout.class);
    target.lockOperate = Utils.findRequiredViewAsType(source, R.id.lock_operate, "field 'lockOperate'", LinearLayout.class);
    target.btOpenLock = Utils.findRequiredViewAsType(source, R.id.bt_openlock, "field 'btOpenLock'", Button.class);
    target.btCloseLock = Utils.findRequiredViewAsType(source, R.id.bt_closelock, "field 'btCloseLock'", Button.class);
    target.lockSaoma = Utils.findRequiredViewAsType(source, R.id.lock_saoma, "field 'lockSaoma'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the null assignments below
    // still have the activity to work on.
    ElectricalSafetyFormEditActivity target = this.target;
    // A second unbind() call on the same binding ends here with an exception instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used and drops its hold on the activity.
    this.target = null;

    // After these assignments, any activity code that reads a bound field gets null, so view
    // access must happen before unbind().
    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbarRightFrame0 = null;
    target.toolbar = null;
    target.tvTableCompany = null;
    target.tvTableName = null;
    target.tvSystem = null;
    target.tvPdsname = null;
    target.tvSbname = null;
    target.tvBeizhu = null;
    target.idEditorDetailFontCount = null;
    target.ivTake = null;
    target.btApply = null;
    target.btUpload = null;
    target.etDescription = null;
    target.image = null;
    target.ivSignflow = null;
    target.llSign = null;
    target.diSign = null;
    target.tvSbnumber = null;
    target.tvPno = null;
    target.tvSignflow = null;
    target.ivCall = null;
    target.tvJhsignflow = null;
    target.ivJhsignflow = null;
    target.llJhsign = null;
    target.lockSign = null;
    target.lockView = null;
    target.lockOperate = null;
    target.btOpenLock = null;
    target.btCloseLock = null;
    // This is the last of the fields set in the constructor; the order follows the constructor,
    // but only the full set matters.
    target.lockSaoma = null;
  }
}
