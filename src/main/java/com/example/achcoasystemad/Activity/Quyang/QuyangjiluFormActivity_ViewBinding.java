/*
 * Looks up each view of a QuyangjiluFormActivity by resource id, stores it in the activity's
 * matching field, and sets those fields back to null on unbind. The one-argument constructor
 * searches the window's decor view and hands off to the two-argument one, so the activity's layout
 * must already be set when it runs. Lookups go through Utils.findRequiredViewAsType, or
 * Utils.findRequiredView for diSign. Each fails when the id is absent or the view has another
 * class, and the quoted field name goes into the error. unbind may run only once per binding: a
 * second call throws, because target is already null.
 */
package com.example.achcoasystemad.Activity.Quyang;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class QuyangjiluFormActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as cleared.
   */
  private QuyangjiluFormActivity target;

  public QuyangjiluFormActivity_ViewBinding(QuyangjiluFormActivity target) {
    // The decor view spans the whole window, toolbar included, so ids anywhere in the activity's
    // layout are found; if setContentView has not run yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same activity fields can be filled from a view other than the
   * window; the quoted strings are used only in the error text of a failed lookup.
   */
  public QuyangjiluFormActivity_ViewBinding(QuyangjiluFormActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.tvItemname = Utils.findRequiredViewAsType(source, R.id.tv_itemname, "field 'tvItemname'", TextView.class);
    target.tvSamplinglocation = Utils.findRequiredViewAsType(source, R.id.tv_samplinglocation, "field 'tvSamplinglocation'", TextView.class);
    target.tvSamplingdate = Utils.findRequiredViewAsType(source, R.id.tv_samplingdate, "field 'tvSamplingdate'", TextView.class);
    target.tvSamplingoperator = Utils.findRequiredViewAsType(source, R.id.tv_samplingoperator, "field 'tvSamplingoperator'", TextView.class);
    target.tvAccompanyflow = Utils.findRequiredViewAsType(source, R.id.tv_accompanyflow, "field 'tvAccompanyflow'", TextView.class);
    target.etPlasticbinderid = Utils.findRequiredViewAsType(source, R.id.et_plasticbinderid, "field 'etPlasticbinderid'", EditText.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.rlPlasticbinderid = Utils.findRequiredViewAsType(source, R.id.rl_plasticbinderid, "field 'rlPlasticbinderid'", RelativeLayout.class);
    // diSign is fetched without a type argument, so its field accepts whatever View subclass the
    // layout declares under that id.
    target.diSign = Utils.findRequiredView(source, R.id.di_sign, "field 'diSign'");
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuyangjiluFormActivity target = this.target;
    // Turns a repeated unbind into an explicit error naming the cause, instead of a null
    // dereference on the lines below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable once
    // unbind returns.
    this.target = null;

    // Clears exactly the fields the constructor set, so the activity stops holding views once its
    // layout is discarded; a field added to one list needs adding to the other.
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvTableCompany = null;
    target.tvTableName = null;
    target.tvItemname = null;
    target.tvSamplinglocation = null;
    target.tvSamplingdate = null;
    target.tvSamplingoperator = null;
    target.tvAccompanyflow = null;
    target.etPlasticbinderid = null;
    target.idEditorDetailFontCount = null;
    target.rlPlasticbinderid = null;
    target.diSign = null;
    target.btApply = null;
    target.ib = null;
    target.toolbarRightFrame0 = null;
    target.ivSaoma = null;
  }
}
