/*
 * ButterKnife binding for CarApplyFormActivity. SignFormActivity_ViewBinding binds the inherited
 * views first, and then this form's six extra views are found by id in the source view.
 * findRequiredViewAsType throws if a view is missing or of another type. unbind clears these six
 * fields before the parent's.
 */
package com.example.achcoasystemad.Activity.Affairs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.achcoasystemad.Activity.HRrenshi.SignFormActivity_ViewBinding;
import com.example.achcoasystemad.R;

public class CarApplyFormActivity_ViewBinding extends SignFormActivity_ViewBinding {
  private CarApplyFormActivity target;

  @UiThread
  public CarApplyFormActivity_ViewBinding(CarApplyFormActivity target) {
    // Searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarApplyFormActivity_ViewBinding(CarApplyFormActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvEndTimeymd = Utils.findRequiredViewAsType(source, R.id.tv_endTimeymd, "field 'tvEndTimeymd'", TextView.class);
    target.ivEndTimeymd = Utils.findRequiredViewAsType(source, R.id.iv_endTimeymd, "field 'ivEndTimeymd'", ImageView.class);
    target.llCostcenter = Utils.findRequiredViewAsType(source, R.id.ll_costcenter, "field 'llCostcenter'", LinearLayout.class);
    target.tvCostcenter = Utils.findRequiredViewAsType(source, R.id.tv_costcenter, "field 'tvCostcenter'", TextView.class);
    target.llApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'llApprove'", LinearLayout.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tvApprove'", TextView.class);
  }

  @Override
  public void unbind() {
    CarApplyFormActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEndTimeymd = null;
    target.ivEndTimeymd = null;
    target.llCostcenter = null;
    target.tvCostcenter = null;
    target.llApprove = null;
    target.tvApprove = null;
    // The parent's fields are cleared after this class's own.
    super.unbind();
  }
}
