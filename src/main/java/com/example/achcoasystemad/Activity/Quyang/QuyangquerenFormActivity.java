/*
 * Drives the sample-confirmation screen through the same QuyangBaseFormActivity flow. onCreate
 * inflates and binds the layout, initial() sets the form up, and the base calls photoView() and
 * putFields() to show the photo and fill the submission. Unlike the record screen, the bag id here
 * is a read-only TextView, with no scan target or character counter.
 */
package com.example.achcoasystemad.Activity.Quyang;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.R;

import java.util.Map;

/**
 * 样品确认: shows the recorded sample that QuyangFormActivity found (extras code, frmnob, pcno, the
 * first check item with its bag id, and mage), takes and uploads a photo and submits it (key 2).
 */
public class QuyangquerenFormActivity extends QuyangBaseFormActivity {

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
    @BindView(R.id.tv_itemname)
    TextView tvItemname;
    @BindView(R.id.tv_samplinglocation)
    TextView tvSamplinglocation;
    @BindView(R.id.tv_samplingdate)
    TextView tvSamplingdate;
    @BindView(R.id.tv_samplingoperator)
    TextView tvSamplingoperator;
    @BindView(R.id.tv_accompanyflow)
    TextView tvAccompanyflow;
    @BindView(R.id.tv_plasticbinderid)
    TextView tvPlasticbinderid;
    @BindView(R.id.di_sign)
    View diSign;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_take)
    ImageView ivTake;
    @BindView(R.id.bt_upload)
    Button btUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quyangqueren_form);
        // Binding has to come before initial(), because photoView() returns image, which stays
        // null until this bind runs.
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
        // There is no watchCount call, as this screen has no editable text field to count.
        initForm("2", R.string.title_queren);
    }

    @Override
    ImageView photoView() {
        // Hands the base class the ImageView bound from R.id.image as the place for the photo.
        return image;
    }

    @Override
    void putFields(Map<String, Object> map) {
        // mage is inherited state and is put as is, with no null or empty check, so whatever the
        // base holds when submitting is what gets sent.
        map.put("mage", mage);
    }
}
