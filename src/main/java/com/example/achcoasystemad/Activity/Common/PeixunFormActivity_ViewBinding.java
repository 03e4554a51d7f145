/*
 * Fills and clears the nineteen @BindView fields of PeixunFormActivity. ButterKnife.bind(this) in
 * its onCreate reaches this class and passes in the root to search. Every id is required:
 * findRequiredViewAsType throws if the view is missing or is not the stated type, so the layout
 * and the field declarations must stay in step. unbind may be called once; it drops the target and
 * then nulls each of the same nineteen fields, letting the views be released with the activity.
 */
package com.example.achcoasystemad.Activity.Common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class PeixunFormActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private PeixunFormActivity target;

  public PeixunFormActivity_ViewBinding(PeixunFormActivity target) {
    // Searches from the decor view so that both the toolbar and the form rows of the content
    // layout are in scope.
    this(target, target.getWindow().getDecorView());
  }

  public PeixunFormActivity_ViewBinding(PeixunFormActivity target, View source) {
    this.target = target;

    // The toolbar views (ib through toolbar) come first, then the form rows that initial fills
    // from Intent extras; changing a field's type in the activity means changing the class
    // argument here too.
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The two header rows take the company and training name extras in PeixunFormActivity.initial.
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    // The ten detail rows follow in layout order, each id matching the field of the same name.
    target.tvTraintype = Utils.findRequiredViewAsType(source, R.id.tv_traintype, "field 'tvTraintype'", TextView.class);
    target.tvClassmode = Utils.findRequiredViewAsType(source, R.id.tv_classmode, "field 'tvClassmode'", TextView.class);
    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    target.tvTrainclass = Utils.findRequiredViewAsType(source, R.id.tv_trainclass, "field 'tvTrainclass'", TextView.class);
    target.tvVol = Utils.findRequiredViewAsType(source, R.id.tv_vol, "field 'tvVol'", TextView.class);
    target.tvIfpass = Utils.findRequiredViewAsType(source, R.id.tv_ifpass, "field 'tvIfpass'", TextView.class);
    target.tvBegdate = Utils.findRequiredViewAsType(source, R.id.tv_begdate, "field 'tvBegdate'", TextView.class);
    target.tvBegtime = Utils.findRequiredViewAsType(source, R.id.tv_begtime, "field 'tvBegtime'", TextView.class);
    target.tvEnddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tvEnddate'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
  }

  @Override
  public void unbind() {
    PeixunFormActivity target = this.target;
    // Detects a repeated unbind by the already cleared target instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a new bound view needs a line in both
    // places, or the activity keeps a stale reference after unbind.
    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbarRightFrame0 = null;
    target.toolbar = null;
    target.tvTableCompany = null;
    target.tvTableName = null;
    target.tvTraintype = null;
    target.tvClassmode = null;
    target.tvLecturer = null;
    target.tvTrainclass = null;
    target.tvVol = null;
    target.tvIfpass = null;
    target.tvBegdate = null;
    target.tvBegtime = null;
    target.tvEnddate = null;
    target.tvEndtime = null;
  }
}
