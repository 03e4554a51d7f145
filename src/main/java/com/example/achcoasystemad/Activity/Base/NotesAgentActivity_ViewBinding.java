/*
 * Copies the views of a NotesAgentActivity layout into that activity's fields and later clears
 * them. Construction does every lookup at once, so the views must already be in the hierarchy when
 * a binder is created. The binder keeps the activity in its single field until unbind runs. Unbind
 * nulls each view field and that reference, and a second unbind call is rejected, so each instance
 * is unbound at most once.
 */
package com.example.achcoasystemad.Activity.Base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achcoasystemad.R;

/**
 * Implements Unbinder so a caller can release the bindings through that interface alone.
 */
public class NotesAgentActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields were filled. It is set in the constructor and nulled by
   * unbind, which treats null as its already-cleared marker.
   */
  private NotesAgentActivity target;

  /**
   * Binds against the activity window's decor view, so every id is searched for across the whole
   * window, toolbar included.
   */
  public NotesAgentActivity_ViewBinding(NotesAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the search root explicitly. Each lookup below finds the id under source, checks the
   * view's class and stores it. A missing view or a wrong type stops construction with an error
   * naming the field given as the third argument, for example 'ib'.
   */
  public NotesAgentActivity_ViewBinding(NotesAgentActivity target, View source) {
    this.target = target;

    target.ib = Utils.findRequiredViewAsType(source, R.id.ib, "field 'ib'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbarRightFrame0 = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame0, "field 'toolbarRightFrame0'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This field is cast to EditText rather than TextView, so the activity can make editing calls
    // on it, and the layout must hold an EditText or a subclass under this id.
    target.tvTableCompany = Utils.findRequiredViewAsType(source, R.id.tv_tableCompany, "field 'tvTableCompany'", EditText.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_Name1, "field 'tvName1'", TextView.class);
    target.tvMAgent = Utils.findRequiredViewAsType(source, R.id.tv_MAgent, "field 'tvMAgent'", TextView.class);
    target.ivMAgent = Utils.findRequiredViewAsType(source, R.id.iv_MAgent, "field 'ivMAgent'", ImageView.class);
    target.tvMSDate = Utils.findRequiredViewAsType(source, R.id.tv_MSDate, "field 'tvMSDate'", TextView.class);
    target.ivMSDate = Utils.findRequiredViewAsType(source, R.id.iv_MSDate, "field 'ivMSDate'", ImageView.class);
    target.tvMEdate = Utils.findRequiredViewAsType(source, R.id.tv_MEdate, "field 'tvMEdate'", TextView.class);
    target.ivMEdate = Utils.findRequiredViewAsType(source, R.id.iv_MEdate, "field 'ivMEdate'", ImageView.class);
    target.tvMAgtSwitch = Utils.findRequiredViewAsType(source, R.id.tv_MAgtSwitch, "field 'tvMAgtSwitch'", TextView.class);
    // Switches are bound as Switch so the activity can read their checked state; the same holds
    // for ivAgentStart, ivSubAgtSwitch and ivAllcompany.
    target.ivMAgtSwitch = Utils.findRequiredViewAsType(source, R.id.iv_MAgtSwitch, "field 'ivMAgtSwitch'", Switch.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_Name2, "field 'tvName2'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_AgentName, "field 'tvAgentName'", TextView.class);
    target.ivAgentName = Utils.findRequiredViewAsType(source, R.id.iv_AgentName, "field 'ivAgentName'", ImageView.class);
    target.tvPubSDate = Utils.findRequiredViewAsType(source, R.id.tv_PubSDate, "field 'tvPubSDate'", TextView.class);
    target.ivPubSDate = Utils.findRequiredViewAsType(source, R.id.iv_PubSDate, "field 'ivPubSDate'", ImageView.class);
    target.tvPubEdate = Utils.findRequiredViewAsType(source, R.id.tv_PubEdate, "field 'tvPubEdate'", TextView.class);
    target.ivPubEdate = Utils.findRequiredViewAsType(source, R.id.iv_PubEdate, "field 'ivPubEdate'", ImageView.class);
    target.tvAgentStart = Utils.findRequiredViewAsType(source, R.id.tv_AgentStart, "field 'tvAgentStart'", TextView.class);
    target.ivAgentStart = Utils.findRequiredViewAsType(source, R.id.iv_AgentStart, "field 'ivAgentStart'", Switch.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_Name3, "field 'tvName3'", TextView.class);
    target.tvSubmitAgent = Utils.findRequiredViewAsType(source, R.id.tv_SubmitAgent, "field 'tvSubmitAgent'", TextView.class);
    target.ivSubmitAgent = Utils.findRequiredViewAsType(source, R.id.iv_SubmitAgent, "field 'ivSubmitAgent'", ImageView.class);
    target.tvSubAgSdate = Utils.findRequiredViewAsType(source, R.id.tv_SubAgSdate, "field 'tvSubAgSdate'", TextView.class);
    target.ivSubAgSdate = Utils.findRequiredViewAsType(source, R.id.iv_SubAgSdate, "field 'ivSubAgSdate'", ImageView.class);
    target.tvSubAgEdate = Utils.findRequiredViewAsType(source, R.id.tv_SubAgEdate, "field 'tvSubAgEdate'", TextView.class);
    target.ivSubAgEdate = Utils.findRequiredViewAsType(source, R.id.iv_SubAgEdate, "field 'ivSubAgEdate'", ImageView.class);
    target.tvSubAgtSwitch = Utils.findRequiredViewAsType(source, R.id.tv_SubAgtSwitch, "field 'tvSubAgtSwitch'", TextView.class);
    target.ivSubAgtSwitch = Utils.findRequiredViewAsType(source, R.id.iv_SubAgtSwitch, "field 'ivSubAgtSwitch'", Switch.class);
    // Both buttons are required lookups too, so if either is absent from the layout, binding of
    // the whole screen fails.
    target.btApply = Utils.findRequiredViewAsType(source, R.id.bt_apply, "field 'btApply'", Button.class);
    target.tvAllcompany = Utils.findRequiredViewAsType(source, R.id.tv_allcompany, "field 'tvAllcompany'", TextView.class);
    target.ivAllcompany = Utils.findRequiredViewAsType(source, R.id.iv_allcompany, "field 'ivAllcompany'", Switch.class);
    target.btClean = Utils.findRequiredViewAsType(source, R.id.bt_clean, "field 'btClean'", Button.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so the null check and the clearing below act on one
    // reference.
    NotesAgentActivity target = this.target;
    // After the first call target is null, so a repeated unbind throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the binder itself stops referencing the activity, even if
    // the binder object lives on.
    this.target = null;

    // Every field bound in the constructor is nulled here in the same order. A field added to the
    // constructor needs a matching line here, or its view stays referenced after unbind.
    target.ib = null;
    target.tvBack = null;
    target.btBack = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbarRightFrame0 = null;
    target.toolbar = null;
    target.tvTableCompany = null;
    target.tvName1 = null;
    target.tvMAgent = null;
    target.ivMAgent = null;
    target.tvMSDate = null;
    target.ivMSDate = null;
    target.tvMEdate = null;
    target.ivMEdate = null;
    target.tvMAgtSwitch = null;
    target.ivMAgtSwitch = null;
    target.tvName2 = null;
    target.tvAgentName = null;
    target.ivAgentName = null;
    target.tvPubSDate = null;
    target.ivPubSDate = null;
    target.tvPubEdate = null;
    target.ivPubEdate = null;
    target.tvAgentStart = null;
    target.ivAgentStart = null;
    target.tvName3 = null;
    target.tvSubmitAgent = null;
    target.ivSubmitAgent = null;
    target.tvSubAgSdate = null;
    target.ivSubAgSdate = null;
    target.tvSubAgEdate = null;
    target.ivSubAgEdate = null;
    target.tvSubAgtSwitch = null;
    target.ivSubAgtSwitch = null;
    target.btApply = null;
    target.tvAllcompany = null;
    target.ivAllcompany = null;
    target.btClean = null;
  }
}
