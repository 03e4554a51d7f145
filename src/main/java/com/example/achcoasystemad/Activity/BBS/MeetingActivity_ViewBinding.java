/*
 * Connects MeetingActivity's seven @BindView fields to their views, and later clears them.
 * ButterKnife.bind(this) in onCreate creates this binding after setContentView, when the views
 * already exist. The constructors find each view by id under a root view, and unbind sets all
 * seven fields back to null.
 */
package com.example.achcoasystemad.Activity.BBS;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.View.XListView;

public class MeetingActivity_ViewBinding implements Unbinder {
    private MeetingActivity target;

    public MeetingActivity_ViewBinding(MeetingActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MeetingActivity_ViewBinding(MeetingActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type; the message
        // names the field.
        target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSelview = Utils.findRequiredViewAsType(source, R.id.tv_selview, "field 'tvSelview'", XListView.class);
    }

    @Override
    public void unbind() {
        MeetingActivity target = this.target;
        // A second call to unbind fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib = null;
        target.tvBack = null;
        target.btBack = null;
        target.toolbarTitle = null;
        target.toolbarRightFrame = null;
        target.toolbar = null;
        target.tvSelview = null;
    }
}
