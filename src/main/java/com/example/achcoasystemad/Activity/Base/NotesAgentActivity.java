/*
 * Loads and saves the current account's Notes agent settings through two POST calls that share one
 * send() helper. onCreate binds the views and wires the picker, date, clear and submit handlers,
 * then sends checkNotesAgent at once. The load flag tells send() whether a code-1 reply fills the
 * form or only shows its msg. Every request starts from account(), which carries empno and token
 * from F. Agent names pass to and from the contacts screen through F.notesagent, and each pick's
 * request code is the index of the agent field it fills.
 */
package com.example.achcoasystemad.Activity.Base;

import android.app.ProgressDialog;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.NotesAgentCheckEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Notes agent settings (home toolbar 代理人设置): mail agent, public agent and sign agent, each with
 * a start and end date and a switch, plus an all-company switch. The agents are picked through
 * ContactsNotesAgentActivity (F.notesagent), the dates through the date picker; 清除 empties the
 * settings. They are loaded from checkNotesAgent (NotesAgentCheckEntity) and 提交 sends them to
 * setNotesAgent under the entity's names, a switch as "1" or "0".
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
    /**
     * Mail agent row: a label, the name text with its picker icon, start and end date texts with
     * their picker icons, and the switch that is sent as magtswitch.
     */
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
    /**
     * Public agent row, sent as agentname, pubsdate, pubedate and agentstart.
     */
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
    /**
     * Sign agent row, sent as submitagent, subagsdate, subagedate and subagtswitch.
     */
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
    /**
     * Reassigned by each send(). The reply callbacks dismiss whatever dialog this field holds at
     * that moment.
     */
    private ProgressDialog proDialog;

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
        // The two arrays are parallel, and their order fixes the request codes: 0 is the mail
        // agent, 1 the public agent and 2 the sign agent. onActivityResult builds the same order
        // to route the result back.
        TextView[] agents = {tvMAgent, tvAgentName, tvSubmitAgent};
        ImageView[] agentIcons = {ivMAgent, ivAgentName, ivSubmitAgent};
        for (int i = 0; i < agents.length; i++) {
            // The lambda runs after the loop has ended, so it needs a final copy of the loop
            // index.
            final int request = i;
            agentIcons[i].setOnClickListener(v -> {
                // The field's current name is put in F.notesagent before the contacts screen
                // opens. The chosen name comes back through F.notesagent, not through the result
                // Intent.
                F.notesagent = agents[request].getText().toString();
                startActivityForResult(new Intent(this, ContactsNotesAgentActivity.class), request);
            });
        }
        TextView[] dates = {tvMSDate, tvMEdate, tvPubSDate, tvPubEdate, tvSubAgSdate, tvSubAgEdate};
        ImageView[] dateIcons = {ivMSDate, ivMEdate, ivPubSDate, ivPubEdate, ivSubAgSdate, ivSubAgEdate};
        for (int i = 0; i < dates.length; i++) {
            final TextView date = dates[i];
            // The picker offers year, month and day only. The chosen date is written as a
            // four-digit year, month and day joined by slashes, which is the same text that submit
            // sends.
            dateIcons[i].setOnClickListener(v -> new TimePickerBuilder(this,
                    (d, view) -> date.setText(new SimpleDateFormat("yyyy/MM/dd").format(d)))
                    .setType(new boolean[]{true, true, true, false, false, false}).build().show());
        }
        // Clearing only empties the form. Nothing reaches the server until 提交 is pressed.
        btClean.setOnClickListener(v -> {
            for (TextView t : new TextView[]{tvMAgent, tvAgentName, tvSubmitAgent, tvMSDate, tvMEdate,
                    tvPubSDate, tvPubEdate, tvSubAgSdate, tvSubAgEdate}) {
                t.setText("");
            }
            for (Switch sw : new Switch[]{ivMAgtSwitch, ivAgentStart, ivSubAgtSwitch, ivAllcompany}) {
                sw.setChecked(false);
            }
        });
        btApply.setOnClickListener(v -> {
            // account() returns a new map, so the submit keys never mix with those of the load
            // request.
            Map<String, Object> map = account();
            map.put("magent", tvMAgent.getText().toString());
            map.put("msdate", tvMSDate.getText().toString());
            map.put("medate", tvMEdate.getText().toString());
            // Switches are sent as the strings "1" or "0", matching how fill() reads them back.
            map.put("magtswitch", ivMAgtSwitch.isChecked() ? "1" : "0");
            map.put("agentname", tvAgentName.getText().toString());
            map.put("pubsdate", tvPubSDate.getText().toString());
            map.put("pubedate", tvPubEdate.getText().toString());
            map.put("agentstart", ivAgentStart.isChecked() ? "1" : "0");
            map.put("submitagent", tvSubmitAgent.getText().toString());
            map.put("subagsdate", tvSubAgSdate.getText().toString());
            map.put("subagedate", tvSubAgEdate.getText().toString());
            map.put("subagtswitch", ivSubAgtSwitch.isChecked() ? "1" : "0");
            send(Services_Interface.setNotesAgent, map, false);
        });
        // Loads the saved settings; the fields stay empty until this reply arrives.
        send(Services_Interface.checkNotesAgent, account(), true);
    }

    private Map<String, Object> account() {
        Map<String, Object> map = new HashMap<>();
        map.put("empno", F.empno);
        map.put("token", F.token);
        return map;
    }

    /** Loads (load) or submits the settings; the reply's code 1 fills the fields or shows its msg. */
    private void send(String url, Map<String, Object> map, boolean load) {
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(url, map), s -> {
            proDialog.dismiss();
            NotesAgentCheckEntity entity = new Gson().fromJson(s, NotesAgentCheckEntity.class);
            // code is a boxed Integer that is null when the reply has no code field. It is
            // null-checked before each comparison to avoid an unboxing NullPointerException.
            Integer code = entity.getCode();
            // On a submit, load is false, so a code-1 reply falls through to the toast and the
            // server's msg acts as the confirmation. On a load, only the first check item is
            // shown.
            if (code != null && code == 1 && load) {
                fill(entity.getCheckitems().get(0));
            } else if (code != null && code == 9) {
                showdialog(this);
            } else {
                ToastUtil.show(this, entity.getMsg());
            }
        }, error -> {
            proDialog.dismiss();
            ToastUtil.show(this, getString(R.string.network_unavailable1));
        });
        // 20-second timeout and zero retries. With no retry, the backoff multiplier is never
        // applied.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpUtil.getRequestQueue(this).add(request);
    }

    private void fill(NotesAgentCheckEntity.CheckitemsDTO item) {
        tvMAgent.setText(item.getMagent());
        tvMSDate.setText(item.getMsdate());
        tvMEdate.setText(item.getMedate());
        // A switch turns on only for exactly "1". Any other value, including a missing one, leaves
        // it off.
        ivMAgtSwitch.setChecked("1".equals(item.getMagtswitch()));
        tvAgentName.setText(item.getAgentname());
        tvPubSDate.setText(item.getPubsdate());
        tvPubEdate.setText(item.getPubedate());
        ivAgentStart.setChecked("1".equals(item.getAgentstart()));
        tvSubmitAgent.setText(item.getSubmitagent());
        tvSubAgSdate.setText(item.getSubagsdate());
        tvSubAgEdate.setText(item.getSubagedate());
        ivSubAgtSwitch.setChecked("1".equals(item.getSubagtswitch()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // requestCode is the index set in onCreate. A cancelled pick is ignored and the field
            // keeps its text.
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
