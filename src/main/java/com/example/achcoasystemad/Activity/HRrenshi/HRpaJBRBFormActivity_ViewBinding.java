/*
 * Wires every view of the HRpaJBRBFormActivity overtime form into its fields. These include the
 * toolbar parts, the table company and name, the status, and the reason box with its count text.
 * They also include the start date and the start-end time with their icons, the total-time text,
 * the 连班 checkbox with its row and divider, the sign-flow row with its divider, and the apply
 * button. This class implements Unbinder directly, so all 26 views, shared ones included, are
 * looked up here. Each lookup is required and throws, naming the quoted field, if the id is
 * missing or the view is of another type.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.ClearEditTextForm;

public class HRpaJBRBFormActivity_ViewBinding implements Unbinder {
  private HRpaJBRBFormActivity target;

  @UiThread
  public HRpaJBRBFormActivity_ViewBinding(HRpaJBRBFormActivity target) {
    // The decor view covers both the toolbar and the content, so the one-argument form needs
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRpaJBRBFormActivity_ViewBinding(HRpaJBRBFormActivity target, View source) {
    this.target = target;

    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    target.ivStartDate = Utils.findRequiredViewAsType(source, R.id.iv_startDate, "field 'ivStartDate'", ImageView.class);
    target.tvStartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_startEndTime, "field 'tvStartEndTime'", TextView.class);
    target.ivStartEndTime = Utils.findRequiredViewAsType(source, R.id.iv_startEndTime, "field 'ivStartEndTime'", ImageView.class);
    target.tvTotalTimes = Utils.findRequiredViewAsType(source, R.id.tv_totalTimes, "field 'tvTotalTimes'", TextView.class);
    target.cbLianBan = Utils.findRequiredViewAsType(source, R.id.cb_lianBan, "field 'cbLianBan'", CheckBox.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    // tv_signflow must be a ClearEditTextForm, not just any TextView, because the cast to the
    // declared class is checked.
    target.tvSignflow = Utils.findRequiredViewAsType(source, R.id.tv_signflow, "field 'tvSignflow'", ClearEditTextForm.class);
    target.ivSignflow = Utils.findRequiredViewAsType(source, R.id.iv_signflow, "field 'ivSignflow'", ImageView.class);
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
    // diSign and diLianBan are bound only as plain View, so any view type is accepted for those
    // ids.
    target.diSign = Utils.findRequiredViewAsType(source, R.id.di_sign, "field 'diSign'", View.class);
    target.llLianban = Utils.findRequiredViewAsType(source, R.id.ll_lianban, "field 'llLianban'", LinearLayout.class);
    target.diLianBan = Utils.findRequiredViewAsType(source, R.id.di_lianBan, "field 'diLianBan'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRpaJBRBFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the 26 fields, so a repeated unbind throws above instead of running
    // twice.
    this.target = null;

    target.ib = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarRightFrame = null;
    target.tvTableCompany = null;
    target.toolbarRightFrame0 = null;
    target.tvTableName = null;
    target.tvStatus = null;
    target.rlReason = null;
    target.idEditorDetailFontCount = null;
    target.etReason = null;
    target.tvStartDate = null;
    target.ivStartDate = null;
    target.tvStartEndTime = null;
    target.ivStartEndTime = null;
    target.tvTotalTimes = null;
    target.cbLianBan = null;
    target.llSign = null;
    target.tvSignflow = null;
    target.ivSignflow = null;
    target.btApply = null;
    target.diSign = null;
    target.llLianban = null;
    target.diLianBan = null;
  }
}
