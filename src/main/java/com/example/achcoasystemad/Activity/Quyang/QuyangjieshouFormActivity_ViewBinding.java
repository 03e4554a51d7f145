/*
 * Binds each view field of a QuyangjieshouFormActivity to the view with the matching resource id
 * under a root view, and clears those fields again on unbind. The constructors look up all views
 * at once, so a missing or wrongly typed view fails at construction rather than at first use. The
 * binding keeps the activity until unbind runs, and unbind may run only once per binding.
 */
package com.example.achcoasystemad.Activity.Quyang;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

/**
 * The target reference is the binding's only state; unbind uses it both to reach the fields it
 * must clear and to tell whether clearing has already happened.
 */
public class QuyangjieshouFormActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, then null for good.
   */
  private QuyangjieshouFormActivity target;

  /**
   * Searches from the window's decor view, so any view in the window can be found; the content
   * view must already be set or the required lookups fail.
   */
  public QuyangjieshouFormActivity_ViewBinding(QuyangjieshouFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's fields, so those fields cannot be private. The root view
   * given here decides which hierarchy is searched.
   */
  public QuyangjieshouFormActivity_ViewBinding(QuyangjieshouFormActivity target, View source) {
    this.target = target;

    // The quoted field text goes into the exception message if the id is absent under the root or
    // the view is not of the stated class, naming the field that broke.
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
    target.tvPlasticbinderid = Utils.findRequiredViewAsType(source, R.id.tv_plasticbinderid, "field 'tvPlasticbinderid'", TextView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.etSealnnotes = Utils.findRequiredViewAsType(source, R.id.et_sealnnotes, "field 'etSealnnotes'", EditText.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any widget with this id is accepted, unlike the
    // typed lookups around it.
    target.diSign = Utils.findRequiredView(source, R.id.di_sign, "field 'diSign'");
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivTake = Utils.findRequiredViewAsType(source, R.id.iv_take, "field 'ivTake'", ImageView.class);
    target.btUpload = Utils.findRequiredViewAsType(source, R.id.bt_upload, "field 'btUpload'", Button.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    // The lookup goes by the id radioGroup_gender, not by the field's name, so renaming the field
    // leaves the bound view unchanged.
    target.radioGroupSeal = Utils.findRequiredViewAsType(source, R.id.radioGroup_gender, "field 'radioGroupSeal'", RadioGroup.class);
    target.etJcplasticbinderid = Utils.findRequiredViewAsType(source, R.id.et_jcplasticbinderid, "field 'etJcplasticbinderid'", EditText.class);
    target.idEditorDetailFontCountJcplasticbinderid = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count_jcplasticbinderid, "field 'idEditorDetailFontCountJcplasticbinderid'", TextView.class);
    target.rlJcplasticbinderid = Utils.findRequiredViewAsType(source, R.id.rl_jcplasticbinderid, "field 'rlJcplasticbinderid'", RelativeLayout.class);
    target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    target.jieshou = Utils.findRequiredViewAsType(source, R.id.jieshou, "field 'jieshou'", TextView.class);
    // Like diSign, this is a plain View and is not cast.
    target.jieshouSign = Utils.findRequiredView(source, R.id.jieshou_sign, "field 'jieshouSign'");
    target.jieshouLayout = Utils.findRequiredViewAsType(source, R.id.jieshou_layout, "field 'jieshouLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taken into a local before the field is nulled, so the views can still be cleared through it.
    QuyangjieshouFormActivity target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; reading any of them after
    // unbind gives null.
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
    target.tvPlasticbinderid = null;
    target.rbYes = null;
    target.rbNo = null;
    target.etSealnnotes = null;
    target.idEditorDetailFontCount = null;
    target.rlReason = null;
    target.diSign = null;
    target.btApply = null;
    target.image = null;
    target.ivTake = null;
    target.btUpload = null;
    target.image1 = null;
    target.radioGroupSeal = null;
    target.etJcplasticbinderid = null;
    target.idEditorDetailFontCountJcplasticbinderid = null;
    target.rlJcplasticbinderid = null;
    target.ivSaoma = null;
    target.jieshou = null;
    target.jieshouSign = null;
    target.jieshouLayout = null;
  }
}
