/*
 * ButterKnife binding for ContactsAgentActivity. It finds eleven views by id in the source view:
 * the toolbar parts, the back button, the filter field, the list, the letter side bar and the
 * chosen-name text. Each one is required and type-checked, so a layout without one of these ids
 * fails while binding. unbind nulls the same eleven fields and can run only once.
 */
package com.example.achcoasystemad.Activity.Base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.ClearEditText;
import com.xp.wavesidebar.WaveSideBar;

public class ContactsAgentActivity_ViewBinding implements Unbinder {
  private ContactsAgentActivity target;

  @UiThread
  public ContactsAgentActivity_ViewBinding(ContactsAgentActivity target) {
    // Searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsAgentActivity_ViewBinding(ContactsAgentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    // The filter field is filter_edit, the list is rv and the side bar is sideBar; a layout must
    // carry all three ids.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    // tvSignflow is the text that CommonAgentFormActivity copies into F.agent when it finishes.
    target.tvSignflow = Utils.findRequiredViewAsType(source, R.id.tv_signflow, "field 'tvSignflow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAgentActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.tvBack = null;
    target.ib = null;
    target.btBack = null;
    target.mClearEditText = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.toolbarRightFrame0 = null;
    // Only the fields are cleared; the bound views are not changed.
    target.tvSignflow = null;
  }
}
