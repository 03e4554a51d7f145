package com.example.achcoasystemad.Activity.Affairs;

import android.view.View;
import android.widget.Button;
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

public class CarApplyFormActivity_ViewBinding implements Unbinder {
  private CarApplyFormActivity target;

  @UiThread
  public CarApplyFormActivity_ViewBinding(CarApplyFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarApplyFormActivity_ViewBinding(CarApplyFormActivity target, View source) {
    this.target = target;

    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvStartTimeymd = Utils.findRequiredViewAsType(source, R.id.tv_startTimeymd, "field 'tvStartTimeymd'", TextView.class);
    target.ivStartTimeymd = Utils.findRequiredViewAsType(source, R.id.iv_startTimeymd, "field 'ivStartTimeymd'", ImageView.class);
    target.tvStartTimehm = Utils.findRequiredViewAsType(source, R.id.tv_startTimehm, "field 'tvStartTimehm'", TextView.class);
    target.ivStartTimehm = Utils.findRequiredViewAsType(source, R.id.iv_startTimehm, "field 'ivStartTimehm'", ImageView.class);
    target.tvEndTimeymd = Utils.findRequiredViewAsType(source, R.id.tv_endTimeymd, "field 'tvEndTimeymd'", TextView.class);
    target.ivEndTimeymd = Utils.findRequiredViewAsType(source, R.id.iv_endTimeymd, "field 'ivEndTimeymd'", ImageView.class);
    target.tvEndTimehm = Utils.findRequiredViewAsType(source, R.id.tv_endTimehm, "field 'tvEndTimehm'", TextView.class);
    target.ivEndTimehm = Utils.findRequiredViewAsType(source, R.id.iv_endTimehm, "field 'ivEndTimehm'", ImageView.class);
    target.llCostcenter = Utils.findRequiredViewAsType(source, R.id.ll_costcenter, "field 'llCostcenter'", LinearLayout.class);
    target.tvCostcenter = Utils.findRequiredViewAsType(source, R.id.tv_costcenter, "field 'tvCostcenter'", TextView.class);
    target.llApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'llApprove'", LinearLayout.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.diSign = Utils.findRequiredViewAsType(source, R.id.di_sign, "field 'diSign'", View.class);
    target.tvSignflow = Utils.findRequiredViewAsType(source, R.id.tv_signflow, "field 'tvSignflow'", ClearEditTextForm.class);
    target.ivSignflow = Utils.findRequiredViewAsType(source, R.id.iv_signflow, "field 'ivSignflow'", ImageView.class);
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarApplyFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvTableCompany = null;
    target.tvTableName = null;
    target.tvStatus = null;
    target.rlReason = null;
    target.etReason = null;
    target.tvStartTimeymd = null;
    target.ivStartTimeymd = null;
    target.tvStartTimehm = null;
    target.ivStartTimehm = null;
    target.tvEndTimeymd = null;
    target.ivEndTimeymd = null;
    target.tvEndTimehm = null;
    target.ivEndTimehm = null;
    target.llCostcenter = null;
    target.tvCostcenter = null;
    target.llApprove = null;
    target.tvApprove = null;
    target.llSign = null;
    target.diSign = null;
    target.tvSignflow = null;
    target.ivSignflow = null;
    target.btApply = null;
  }
}
