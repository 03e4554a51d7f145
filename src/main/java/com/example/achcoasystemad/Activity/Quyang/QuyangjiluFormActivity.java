/*
 * Drives the sampling-record screen through QuyangBaseFormActivity. onCreate inflates and binds
 * the layout, then initial() sets the form up through the base class, and the base calls back into
 * scanTarget() and putFields() for the bag-id field and the submitted values. The bound view
 * fields stay null until ButterKnife.bind runs, so the order of steps in onCreate matters.
 */
package com.example.achcoasystemad.Activity.Quyang;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.R;

import java.util.Map;

/**
 * 取样记录: shows the sampling form that QuyangFormActivity found (extras code, frmnob, pcno and the
 * first check item), takes the plastic-bag id (typed or scanned) and submits it (key 1).
 */
public class QuyangjiluFormActivity extends QuyangBaseFormActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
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
    @BindView(R.id.et_plasticbinderid)
    EditText etPlasticbinderid;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.rl_plasticbinderid)
    RelativeLayout rlPlasticbinderid;
    @BindView(R.id.di_sign)
    View diSign;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife cannot find the ids bound below.
        setContentView(R.layout.activity_quyangjilu_form);
        ButterKnife.bind(this);
        // Runs after bind because initial() passes etPlasticbinderid and idEditorDetailFontCount
        // to watchCount, and called earlier both would still be null.
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen at once, and the typed bag id is not checked first.
                finish();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initForm("1", R.string.title_quyangjilu);
        watchCount(etPlasticbinderid, idEditorDetailFontCount);
    }

    @Override
    EditText scanTarget() {
        // Returns the same field the user types into, so a scanned id and a typed one end up in
        // one place.
        return etPlasticbinderid;
    }

    @Override
    void putFields(Map<String, Object> map) {
        // trim() drops edge spaces, so "  B-17 " is sent as "B-17". An empty field is sent as ""
        // rather than left out, and put() replaces any earlier value under this key.
        map.put("plasticbinderid", etPlasticbinderid.getText().toString().trim());
    }
}
