/*
 * Looks up fifteen views for a PeixunActivity from a root view, including a second right-hand
 * toolbar frame, month and year radio buttons, a RecyclerView and a total-time label, and nulls
 * them again on unbind. The one-argument form roots the lookup at the activity's decor view. Each
 * id must exist with the named type, or findRequiredViewAsType throws while the activity is being
 * set up. unbind is single-use: the stored target is checked, cleared, and then every field it
 * filled is set to null.
 */
package com.example.achcoasystemad.Activity.Common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class PeixunActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses that state to detect a repeated call.
   */
  private PeixunActivity target;

  public PeixunActivity_ViewBinding(PeixunActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PeixunActivity_ViewBinding(PeixunActivity target, View source) {
    this.target = target;

    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmpno = Utils.findRequiredViewAsType(source, R.id.tv_empno, "field 'tvEmpno'", TextView.class);
    target.etYearmonth = Utils.findRequiredViewAsType(source, R.id.et_yearmonth, "field 'etYearmonth'", EditText.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    // The radio group is found under the id radioGroup_gender even though the field is named
    // radioGroupYearMonth.
    target.radioGroupYearMonth = Utils.findRequiredViewAsType(source, R.id.radioGroup_gender, "field 'radioGroupYearMonth'", RadioGroup.class);
    target.btQuery = Utils.findRequiredViewAsType(source, R.id.bt_query, "field 'btQuery'", Button.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvAlltimetotal = Utils.findRequiredViewAsType(source, R.id.tv_alltimetotal, "field 'tvAlltimetotal'", TextView.class);
  }

  @Override
  public void unbind() {
    PeixunActivity target = this.target;
    // Guards against clearing twice, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means no later code can reach the activity through this binding.
    this.target = null;

    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbarRightFrame0 = null;
    target.toolbar = null;
    target.tvEmpno = null;
    target.etYearmonth = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.radioGroupYearMonth = null;
    target.btQuery = null;
    target.rv = null;
    target.tvAlltimetotal = null;
  }
}
