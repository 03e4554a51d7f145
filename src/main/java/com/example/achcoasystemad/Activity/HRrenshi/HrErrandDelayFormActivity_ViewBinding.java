/*
 * Binds the 36 views of the trip-extension form into HrErrandDelayFormActivity, and unbind clears
 * them. It implements Unbinder directly rather than extending a base binding, so the toolbar and
 * sign-flow views are looked up here too. The fields cover several groups: the previous form
 * number with its icon, the trip date, and the start and end date and time texts with their icons.
 * They also cover the place and reason boxes with their count texts, the day totals with the
 * calculate button, and the apply row. An absent id, or a view that cannot be cast to the listed
 * class, throws and names the quoted field.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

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
import com.example.achcoasystemad.Utils.ClearEditText;
import com.example.achcoasystemad.Utils.ClearEditTextForm;

public class HrErrandDelayFormActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. A null value marks the binding as
   * already cleared.
   */
  private HrErrandDelayFormActivity target;

  @UiThread
  public HrErrandDelayFormActivity_ViewBinding(HrErrandDelayFormActivity target) {
    // The search starts from the decor view, so the content view must be set before this
    // constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrErrandDelayFormActivity_ViewBinding(HrErrandDelayFormActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.ivStartTimeymd = Utils.findRequiredViewAsType(source, R.id.iv_startTimeymd, "field 'ivStartTimeymd'", ImageView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.tvStartTimehm = Utils.findRequiredViewAsType(source, R.id.tv_startTimehm, "field 'tvStartTimehm'", TextView.class);
    target.ivStartTimehm = Utils.findRequiredViewAsType(source, R.id.iv_startTimehm, "field 'ivStartTimehm'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    // Start and end are each split into a date text (ymd) and a time text (hm), and each text has
    // its own icon field. The layout must therefore provide all eight ids.
    target.tvStartTimeymd = Utils.findRequiredViewAsType(source, R.id.tv_startTimeymd, "field 'tvStartTimeymd'", TextView.class);
    target.ivEndTimehm = Utils.findRequiredViewAsType(source, R.id.iv_endTimehm, "field 'ivEndTimehm'", ImageView.class);
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
    target.tvSignflow = Utils.findRequiredViewAsType(source, R.id.tv_signflow, "field 'tvSignflow'", ClearEditTextForm.class);
    target.ivSignflow = Utils.findRequiredViewAsType(source, R.id.iv_signflow, "field 'ivSignflow'", ImageView.class);
    target.tvEndTimehm = Utils.findRequiredViewAsType(source, R.id.tv_endTimehm, "field 'tvEndTimehm'", TextView.class);
    // et_days and et_day_1 only need to be TextViews, while et_total_days must be an EditText. The
    // declared class decides which cast is checked.
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", TextView.class);
    target.etTotalDays = Utils.findRequiredViewAsType(source, R.id.et_total_days, "field 'etTotalDays'", EditText.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.btCeltimes = Utils.findRequiredViewAsType(source, R.id.bt_celtimes, "field 'btCeltimes'", Button.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
    target.ivEndTimeymd = Utils.findRequiredViewAsType(source, R.id.iv_endTimeymd, "field 'ivEndTimeymd'", ImageView.class);
    target.ivQcdh = Utils.findRequiredViewAsType(source, R.id.iv_qcdh, "field 'ivQcdh'", ImageView.class);
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.tvEndTimeymd = Utils.findRequiredViewAsType(source, R.id.tv_endTimeymd, "field 'tvEndTimeymd'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.diSign = Utils.findRequiredViewAsType(source, R.id.di_sign, "field 'diSign'", View.class);
    // tv_qcdh is checked as ClearEditText and tv_signflow as ClearEditTextForm. These are two
    // distinct classes, so a layout that swaps them fails at bind time.
    target.tvQcdh = Utils.findRequiredViewAsType(source, R.id.tv_qcdh, "field 'tvQcdh'", ClearEditText.class);
    target.tvCcrq = Utils.findRequiredViewAsType(source, R.id.tv_ccrq, "field 'tvCcrq'", TextView.class);
    target.etDay1 = Utils.findRequiredViewAsType(source, R.id.et_day_1, "field 'etDay1'", TextView.class);
    target.rlPlace = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'rlPlace'", RelativeLayout.class);
    // This count text has its own id and is bound separately from id_editor_detail_font_count.
    target.idEditorDetailFontCount1 = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count1, "field 'idEditorDetailFontCount1'", TextView.class);
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrErrandDelayFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the 36 fields are cleared, so a second unbind throws above.
    this.target = null;

    target.toolbarTitle = null;
    target.tvStatus = null;
    target.btBack = null;
    target.etReason = null;
    target.ivStartTimeymd = null;
    target.rlReason = null;
    target.tvBack = null;
    target.toolbarRightFrame = null;
    target.tvStartTimehm = null;
    target.ivStartTimehm = null;
    target.toolbar = null;
    target.toolbarRightFrame0 = null;
    target.tvStartTimeymd = null;
    target.ivEndTimehm = null;
    target.tvTableCompany = null;
    target.tvSignflow = null;
    target.ivSignflow = null;
    target.tvEndTimehm = null;
    target.etDays = null;
    target.etTotalDays = null;
    target.idEditorDetailFontCount = null;
    target.btCeltimes = null;
    target.etPlace = null;
    target.ivEndTimeymd = null;
    target.ivQcdh = null;
    target.btApply = null;
    target.tvTableName = null;
    target.tvEndTimeymd = null;
    target.llSign = null;
    target.diSign = null;
    target.tvQcdh = null;
    target.tvCcrq = null;
    target.etDay1 = null;
    target.rlPlace = null;
    target.idEditorDetailFontCount1 = null;
    target.ib = null;
  }
}
