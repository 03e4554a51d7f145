/*
 * Looks up the views of a QuyangquerenFormActivity by resource id, stores them in its fields, and
 * sets those fields back to null on unbind. Building it from the activity alone searches the
 * window's decor view, so setContentView must already have run; passing a source view searches
 * that view instead. Each required lookup throws an error naming the field when the id is missing
 * or the view's class differs from the one asked for. Compared with
 * QuyangjiluFormActivity_ViewBinding, the plastic binder id is bound as a TextView rather than an
 * EditText, and image, ivTake and btUpload are bound in addition.
 */
package com.example.achcoasystemad.Activity.Quyang;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class QuyangquerenFormActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, where null serves as the already-cleared marker.
   */
  private QuyangquerenFormActivity target;

  public QuyangquerenFormActivity_ViewBinding(QuyangquerenFormActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public QuyangquerenFormActivity_ViewBinding(QuyangquerenFormActivity target, View source) {
    this.target = target;

    // Every field is assigned before the constructor returns; one missing id throws before any
    // later field is set, leaving the activity partly bound.
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
    target.tvItemname = Utils.findRequiredViewAsType(source, R.id.tv_itemname, "field 'tvItemname'", TextView.class);
    target.tvSamplinglocation = Utils.findRequiredViewAsType(source, R.id.tv_samplinglocation, "field 'tvSamplinglocation'", TextView.class);
    target.tvSamplingdate = Utils.findRequiredViewAsType(source, R.id.tv_samplingdate, "field 'tvSamplingdate'", TextView.class);
    target.tvSamplingoperator = Utils.findRequiredViewAsType(source, R.id.tv_samplingoperator, "field 'tvSamplingoperator'", TextView.class);
    target.tvAccompanyflow = Utils.findRequiredViewAsType(source, R.id.tv_accompanyflow, "field 'tvAccompanyflow'", TextView.class);
    target.tvPlasticbinderid = Utils.findRequiredViewAsType(source, R.id.tv_plasticbinderid, "field 'tvPlasticbinderid'", TextView.class);
    // diSign is the only lookup in this constructor without a type argument, so its field can hold
    // any View subclass.
    target.diSign = Utils.findRequiredView(source, R.id.di_sign, "field 'diSign'");
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivTake = Utils.findRequiredViewAsType(source, R.id.iv_take, "field 'ivTake'", ImageView.class);
    target.btUpload = Utils.findRequiredViewAsType(source, R.id.bt_upload, "field 'btUpload'", Button.class);
  }

  @Override
  public void unbind() {
    QuyangquerenFormActivity target = this.target;
    // A repeated unbind fails here with a clear message rather than on a null target further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor assigned, so their views can be released with the
    // layout while the activity object still exists.
    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbarRightFrame0 = null;
    target.toolbar = null;
    target.tvTableCompany = null;
    target.tvTableName = null;
    target.tvItemname = null;
    target.tvSamplinglocation = null;
    target.tvSamplingdate = null;
    target.tvSamplingoperator = null;
    target.tvAccompanyflow = null;
    target.tvPlasticbinderid = null;
    target.diSign = null;
    target.btApply = null;
    target.image = null;
    target.ivTake = null;
    target.btUpload = null;
  }
}
