/*
 * Looks up fifteen views inside a view tree, stores them in the matching fields of a
 * KaoqinActivity, and later clears them. The one-argument constructor searches from the activity
 * window's decor view and passes it to the two-argument constructor. That constructor resolves
 * each id with Utils.findRequiredViewAsType, which throws if the view is absent or has another
 * type, so the layout must already be set. unbind drops the target reference and then nulls every
 * bound field, so it works only once.
 */
package com.example.achcoasystemad.Activity.Common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class KaoqinActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; a null value means unbind has already run.
   */
  private KaoqinActivity target;

  public KaoqinActivity_ViewBinding(KaoqinActivity target) {
    // The decor view holds both the content layout and the toolbar, so every id below can be found
    // from it, but only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public KaoqinActivity_ViewBinding(KaoqinActivity target, View source) {
    this.target = target;

    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmpno = Utils.findRequiredViewAsType(source, R.id.tv_empno, "field 'tvEmpno'", TextView.class);
    target.rbKaoqinydcx = Utils.findRequiredViewAsType(source, R.id.rb_kaoqinydcx, "field 'rbKaoqinydcx'", RadioButton.class);
    target.rbKaoqinndcx = Utils.findRequiredViewAsType(source, R.id.rb_kaoqinndcx, "field 'rbKaoqinndcx'", RadioButton.class);
    // The layout id radioGroup_gender supplies the radioGroupYearMonth field, so renaming either
    // side means changing this line.
    target.radioGroupYearMonth = Utils.findRequiredViewAsType(source, R.id.radioGroup_gender, "field 'radioGroupYearMonth'", RadioGroup.class);
    target.btQuery = Utils.findRequiredViewAsType(source, R.id.bt_query, "field 'btQuery'", Button.class);
    target.etYearmonth = Utils.findRequiredViewAsType(source, R.id.et_yearmonth, "field 'etYearmonth'", EditText.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'expandableListView'", ExpandableListView.class);
    target.llBonus = Utils.findRequiredViewAsType(source, R.id.ll_bonus, "field 'llBonus'", LinearLayout.class);
    target.expandBonus = Utils.findRequiredViewAsType(source, R.id.expand_bonus, "field 'expandBonus'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    KaoqinActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer keeps the activity
    // reachable.
    this.target = null;

    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvEmpno = null;
    target.rbKaoqinydcx = null;
    target.rbKaoqinndcx = null;
    target.radioGroupYearMonth = null;
    target.btQuery = null;
    target.etYearmonth = null;
    target.expandableListView = null;
    target.llBonus = null;
    target.expandBonus = null;
  }
}
