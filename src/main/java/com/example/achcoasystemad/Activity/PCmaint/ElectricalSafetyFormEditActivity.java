package com.example.achcoasystemad.Activity.PCmaint;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.ClearEditText;

/**
 * Operates one equipment row of a power-cut / power-restore form: description, photo, lock,
 * reviewer and guardian (fields from its kept binding). Its jobs come in a later step; for now it
 * opens with its toolbar and the form number as title.
 */
public class ElectricalSafetyFormEditActivity extends BaseActivity {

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
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_pdsname)
    TextView tvPdsname;
    @BindView(R.id.tv_sbname)
    TextView tvSbname;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.iv_take)
    ImageView ivTake;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.bt_upload)
    Button btUpload;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_signflow)
    ImageView ivSignflow;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.di_sign)
    View diSign;
    @BindView(R.id.tv_sbnumber)
    TextView tvSbnumber;
    @BindView(R.id.tv_pno)
    TextView tvPno;
    @BindView(R.id.tv_signflow)
    ClearEditText tvSignflow;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_jhsignflow)
    ClearEditText tvJhsignflow;
    @BindView(R.id.iv_jhsignflow)
    ImageView ivJhsignflow;
    @BindView(R.id.ll_jhsign)
    LinearLayout llJhsign;
    @BindView(R.id.lock_sign)
    View lockSign;
    @BindView(R.id.lock_view)
    LinearLayout lockView;
    @BindView(R.id.lock_operate)
    LinearLayout lockOperate;
    @BindView(R.id.bt_openlock)
    Button btOpenLock;
    @BindView(R.id.bt_closelock)
    Button btCloseLock;
    @BindView(R.id.lock_saoma)
    ImageView lockSaoma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_safety_form_edit);
        ButterKnife.bind(this);
        initial();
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
        setToolbarTitle(getIntent().getStringExtra("Frmno"));
    }
}
