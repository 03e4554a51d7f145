package com.example.achcoasystemad.Activity.Base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;

import java.text.SimpleDateFormat;

/**
 * Notes agent settings: mail agent, public agent and sign agent, each with a start and end date
 * and a switch, plus an all-company switch. The agents are picked through
 * ContactsNotesAgentActivity (F.notesagent), the dates through the date picker; 清除 empties the
 * settings. Nothing tells where they are loaded from or sent to.
 */
public class NotesAgentActivity extends BaseActivity {

    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tableCompany)
    EditText tvTableCompany;
    @BindView(R.id.tv_Name1)
    TextView tvName1;
    @BindView(R.id.tv_MAgent)
    TextView tvMAgent;
    @BindView(R.id.iv_MAgent)
    ImageView ivMAgent;
    @BindView(R.id.tv_MSDate)
    TextView tvMSDate;
    @BindView(R.id.iv_MSDate)
    ImageView ivMSDate;
    @BindView(R.id.tv_MEdate)
    TextView tvMEdate;
    @BindView(R.id.iv_MEdate)
    ImageView ivMEdate;
    @BindView(R.id.tv_MAgtSwitch)
    TextView tvMAgtSwitch;
    @BindView(R.id.iv_MAgtSwitch)
    Switch ivMAgtSwitch;
    @BindView(R.id.tv_Name2)
    TextView tvName2;
    @BindView(R.id.tv_AgentName)
    TextView tvAgentName;
    @BindView(R.id.iv_AgentName)
    ImageView ivAgentName;
    @BindView(R.id.tv_PubSDate)
    TextView tvPubSDate;
    @BindView(R.id.iv_PubSDate)
    ImageView ivPubSDate;
    @BindView(R.id.tv_PubEdate)
    TextView tvPubEdate;
    @BindView(R.id.iv_PubEdate)
    ImageView ivPubEdate;
    @BindView(R.id.tv_AgentStart)
    TextView tvAgentStart;
    @BindView(R.id.iv_AgentStart)
    Switch ivAgentStart;
    @BindView(R.id.tv_Name3)
    TextView tvName3;
    @BindView(R.id.tv_SubmitAgent)
    TextView tvSubmitAgent;
    @BindView(R.id.iv_SubmitAgent)
    ImageView ivSubmitAgent;
    @BindView(R.id.tv_SubAgSdate)
    TextView tvSubAgSdate;
    @BindView(R.id.iv_SubAgSdate)
    ImageView ivSubAgSdate;
    @BindView(R.id.tv_SubAgEdate)
    TextView tvSubAgEdate;
    @BindView(R.id.iv_SubAgEdate)
    ImageView ivSubAgEdate;
    @BindView(R.id.tv_SubAgtSwitch)
    TextView tvSubAgtSwitch;
    @BindView(R.id.iv_SubAgtSwitch)
    Switch ivSubAgtSwitch;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.tv_allcompany)
    TextView tvAllcompany;
    @BindView(R.id.iv_allcompany)
    Switch ivAllcompany;
    @BindView(R.id.bt_clean)
    Button btClean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_agent);
        ButterKnife.bind(this);
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView[] agents = {tvMAgent, tvAgentName, tvSubmitAgent};
        ImageView[] agentIcons = {ivMAgent, ivAgentName, ivSubmitAgent};
        for (int i = 0; i < agents.length; i++) {
            final int request = i;
            agentIcons[i].setOnClickListener(v -> {
                F.notesagent = agents[request].getText().toString();
                startActivityForResult(new Intent(this, ContactsNotesAgentActivity.class), request);
            });
        }
        TextView[] dates = {tvMSDate, tvMEdate, tvPubSDate, tvPubEdate, tvSubAgSdate, tvSubAgEdate};
        ImageView[] dateIcons = {ivMSDate, ivMEdate, ivPubSDate, ivPubEdate, ivSubAgSdate, ivSubAgEdate};
        for (int i = 0; i < dates.length; i++) {
            final TextView date = dates[i];
            dateIcons[i].setOnClickListener(v -> new TimePickerBuilder(this,
                    (d, view) -> date.setText(new SimpleDateFormat("yyyy/MM/dd").format(d)))
                    .setType(new boolean[]{true, true, true, false, false, false}).build().show());
        }
        btClean.setOnClickListener(v -> {
            for (TextView t : new TextView[]{tvMAgent, tvAgentName, tvSubmitAgent, tvMSDate, tvMEdate,
                    tvPubSDate, tvPubEdate, tvSubAgSdate, tvSubAgEdate}) {
                t.setText("");
            }
            for (Switch sw : new Switch[]{ivMAgtSwitch, ivAgentStart, ivSubAgtSwitch, ivAllcompany}) {
                sw.setChecked(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            new TextView[]{tvMAgent, tvAgentName, tvSubmitAgent}[requestCode].setText(F.notesagent);
        }
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.NotesAgent_title));
    }
}
