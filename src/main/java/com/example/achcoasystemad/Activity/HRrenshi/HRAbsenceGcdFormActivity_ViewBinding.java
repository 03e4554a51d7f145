/*
 * Extends the base form binding with the three views this form adds: the place box, and the
 * end-date text and icon. The constructor calls super first, so the shared form views are bound
 * before these. unbind clears this class's fields before super.unbind clears the rest. As in the
 * base, each lookup throws if its id is missing or the view has another type, and a second unbind
 * throws.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class HRAbsenceGcdFormActivity_ViewBinding extends SignFormActivity_ViewBinding {
  private HRAbsenceGcdFormActivity target;

  @UiThread
  public HRAbsenceGcdFormActivity_ViewBinding(HRAbsenceGcdFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRAbsenceGcdFormActivity_ViewBinding(HRAbsenceGcdFormActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
    target.tvEndTimeymd = Utils.findRequiredViewAsType(source, R.id.tv_endTimeymd, "field 'tvEndTimeymd'", TextView.class);
    target.ivEndTimeymd = Utils.findRequiredViewAsType(source, R.id.iv_endTimeymd, "field 'ivEndTimeymd'", ImageView.class);
  }

  @Override
  public void unbind() {
    HRAbsenceGcdFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlace = null;
    target.tvEndTimeymd = null;
    target.ivEndTimeymd = null;
    super.unbind();
  }
}
