/*
 * Butter Knife binding for QuyangFormActivity: the constructor finds each annotated view by id
 * under the source view and stores it in the matching field, and unbind clears them again.
 * findRequiredView and findRequiredViewAsType throw an exception naming the field when a view is
 * missing or of another type, so the layout must contain all twelve ids.
 */
package com.example.achcoasystemad.Activity.Quyang;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

public class QuyangFormActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind.
     */
    private QuyangFormActivity target;

    public QuyangFormActivity_ViewBinding(QuyangFormActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the window, the toolbar
        // included, are found.
        this(target, target.getWindow().getDecorView());
    }

    public QuyangFormActivity_ViewBinding(QuyangFormActivity target, View source) {
        this.target = target;

        target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
        target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", TextView.class);
        target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_tableName, "field 'tvTableName'", TextView.class);
        target.tvPcno = Utils.findRequiredViewAsType(source, R.id.tv_pcno, "field 'tvPcno'", EditText.class);
        // diSign is bound as a plain View, so no type check is made for it.
        target.diSign = Utils.findRequiredView(source, R.id.di_sign, "field 'diSign'");
        target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
    }

    @Override
    public void unbind() {
        QuyangFormActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference that the activity holds.
        target.ib = null;
        target.tvBack = null;
        target.btBack = null;
        target.toolbarTitle = null;
        target.toolbarRightFrame = null;
        target.toolbarRightFrame0 = null;
        target.toolbar = null;
        target.tvTableCompany = null;
        target.tvTableName = null;

        target.tvPcno = null;
        target.diSign = null;
        target.btApply = null;
    }
}
