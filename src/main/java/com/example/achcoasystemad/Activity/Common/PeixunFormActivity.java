/*
 * Shows one training record as a read-only form, with every value taken from a string extra on the
 * Intent that started the activity. onCreate sets the layout, has ButterKnife fill the @BindView
 * fields, then calls initial, which sets up the toolbar title and copies twelve extras into their
 * TextViews. Tapping the back area finishes the activity. showdialog is a separate entry point: it
 * shows a notice that the account was signed in on another device and opens the login page when
 * the user confirms.
 */
package com.example.achcoasystemad.Activity.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.CreatFormEntity;
import com.example.achcoasystemad.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PeixunFormActivity extends BaseActivity {

    private String fgbdt;
    private String fanam;
    private String modify;
    private String oldfanam;
    private String favor;
    private String oldfavor;
    private String gender;
    private String oldgender;
    private String famsa;
    private String oldfamsa;
    private String zalive;
    private CreatFormEntity creatFormEntity;
    private TimePickerView pvTimeS;
    private OptionsPickerView pvNoLinkOptionsR1;
    private OptionsPickerView pvNoLinkOptionsR2;
    private OptionsPickerView pvNoLinkOptionsR3;
    private ProgressDialog proDialog;
    private ArrayList<String> famsaString = new ArrayList<>();
    private ArrayList<String> genderString = new ArrayList<>();
    private ArrayList<String> zaliveString = new ArrayList<>();
    Map<String,Object> map=new HashMap<>();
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
    TextView tvTableCompany;
    @BindView(R.id.tv_tableName)
    TextView tvTableName;
    @BindView(R.id.tv_traintype)
    TextView tvTraintype;
    @BindView(R.id.tv_classmode)
    TextView tvClassmode;
    @BindView(R.id.tv_lecturer)
    TextView tvLecturer;
    @BindView(R.id.tv_trainclass)
    TextView tvTrainclass;
    @BindView(R.id.tv_vol)
    TextView tvVol;
    @BindView(R.id.tv_ifpass)
    TextView tvIfpass;
    @BindView(R.id.tv_begdate)
    TextView tvBegdate;
    @BindView(R.id.tv_begtime)
    TextView tvBegtime;
    @BindView(R.id.tv_enddate)
    TextView tvEnddate;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peixun_form);
        // Binding must come after setContentView, because the lookup searches the inflated layout.
        // It must come before initial, since initial writes into these fields and would hit null
        // views otherwise.
        ButterKnife.bind(this);
        initial();
        // The back area only closes this screen; no result is set for the caller.
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        // The title comes from a string resource and is applied after the toolbar setup call in
        // initial.
        setToolbarTitle(getString(R.string.home_title13));
        Intent intent=getIntent();
       // Each extra is read by a fixed key; if the caller left a key out, getStringExtra returns
       // null and the TextView shows empty text rather than failing.
       tvTraintype.setText(intent.getStringExtra("traintypeData"));
       tvClassmode .setText(intent.getStringExtra("classmodeData"));
       tvLecturer .setText(intent.getStringExtra("lecturerData"));
       tvTrainclass .setText(intent.getStringExtra("trainclassData"));
       tvVol .setText(intent.getStringExtra("volData"));
       tvIfpass .setText(intent.getStringExtra("ifpassData"));
       tvBegdate .setText(intent.getStringExtra("begdateData"));
       tvBegtime .setText(intent.getStringExtra("begtimeData"));
       tvEnddate .setText(intent.getStringExtra("enddateData"));
       tvEndtime .setText(intent.getStringExtra("endtimeData"));
       // The training name and company fill the header rows of the form, read the same way as the
       // detail fields above.
       tvTableName .setText(intent.getStringExtra("trainnameData"));
       tvTableCompany .setText(intent.getStringExtra("companyData"));
    }

    /**
     * The given activity is the dialog's context and the Intent's source, but startActivity is
     * called on this activity. The dialog has only a confirm button, so the login page opens only
     * after the user taps it.
     */
    public void showdialog(final Activity activity){
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the login page starts, so it is not left attached
                // to this window.
                dialog.dismiss();
                Intent intent=new Intent(activity, LoginPageActivity.class);
                startActivity(intent);
            }
        });
        // 显示对话框
        AlertDialog dialog1=builder.create();
        // create is called before show so the configured title, message and button all take
        // effect.
        dialog1.show();
    }
}
