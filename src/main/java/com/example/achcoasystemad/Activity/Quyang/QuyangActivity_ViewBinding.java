/*
 * Binds the sampling activity's ten view fields to views found by id under a root view, and clears
 * them again on unbind.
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

public class QuyangActivity_ViewBinding implements Unbinder {
	private QuyangActivity target;

	/**
	 * Uses the window's decor view as the search root, so the lookups cover the whole activity
	 * layout.
	 */
	public QuyangActivity_ViewBinding(QuyangActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public QuyangActivity_ViewBinding(QuyangActivity target, View source) {
		this.target = target;

		// Each lookup throws an exception that names the field if its view is missing or has
		// another type.
		target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
		target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
		target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
		target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
		target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.quyangjilu = Utils.findRequiredViewAsType(source, R.id.quyangjilu, "field 'quyangjilu'", Button.class);
		target.yangpinqueren = Utils.findRequiredViewAsType(source, R.id.yangpinqueren, "field 'yangpinqueren'", Button.class);
		target.yangpinjieshou = Utils.findRequiredViewAsType(source, R.id.yangpinjieshou, "field 'yangpinjieshou'", Button.class);
	}

	@Override
	public void unbind() {
		QuyangActivity target = this.target;
		// A second unbind throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is cleared before the fields, so the check above catches repeated calls; nulling
		// the fields drops the activity's references to its views.
		this.target = null;

		target.ib = null;
		target.tvBack = null;
		target.btBack = null;
		target.toolbarTitle = null;
		target.toolbarRightFrame = null;
		target.toolbarRightFrame0 = null;
		target.toolbar = null;
		target.quyangjilu = null;
		target.yangpinqueren = null;
		target.yangpinjieshou = null;
	}
}
