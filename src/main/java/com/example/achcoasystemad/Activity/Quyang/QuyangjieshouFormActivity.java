/*
 * Fills in the sampling base screen's hooks for the receiving step. initForm with key "3" loads
 * the record, shows the earlier photo and wires the shared buttons. This class supplies where a
 * scan lands (the check-bag box), where the new photo shows (image1) and the fields added to the
 * submit. The base's submit calls putFields after it has put the key, the form or batch number and
 * the login values, so only step data is added here.
 */
package com.example.achcoasystemad.Activity.Quyang;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.R;

import java.util.Map;

/**
 * 样品接收: shows the sample that QuyangFormActivity found (extras code, frmnob, pcno, itemname,
 * plasticbinderid, and mage: the confirmation photo, in image), takes whether the seal is intact
 * (the reason block for no), the check-bag id (typed or scanned) and a photo (image1), and
 * submits them (key 3).
 */
public class QuyangjieshouFormActivity extends QuyangBaseFormActivity {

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
    @BindView(R.id.tv_plasticbinderid)
    TextView tvPlasticbinderid;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.et_sealnnotes)
    EditText etSealnnotes;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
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
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.radioGroup_gender)
    RadioGroup radioGroupSeal;
    @BindView(R.id.et_jcplasticbinderid)
    EditText etJcplasticbinderid;
    @BindView(R.id.id_editor_detail_font_count_jcplasticbinderid)
    TextView idEditorDetailFontCountJcplasticbinderid;
    @BindView(R.id.rl_jcplasticbinderid)
    RelativeLayout rlJcplasticbinderid;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.jieshou)
    TextView jieshou;
    @BindView(R.id.jieshou_sign)
    View jieshouSign;
    @BindView(R.id.jieshou_layout)
    LinearLayout jieshouLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quyangjieshou_form);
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
        // Key "3" is what the base's submit sends, and it marks this as the receiving step.
        initForm("3", R.string.title_jieshou);
        watchCount(etSealnnotes, idEditorDetailFontCount);
        watchCount(etJcplasticbinderid, idEditorDetailFontCountJcplasticbinderid);
        // The reason block starts hidden and is shown only while rb_no is checked.
        rlReason.setVisibility(View.GONE);
        radioGroupSeal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rlReason.setVisibility(checkedId == R.id.rb_no ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    EditText scanTarget() {
        // A successful scan replaces whatever was typed in the check-bag box.
        return etJcplasticbinderid;
    }

    @Override
    ImageView photoView() {
        // The camera's picture shows in image1, leaving image with the earlier step's photo.
        return image1;
    }

    @Override
    void putFields(Map<String, Object> map) {
        // Only rb_no is tested, so with neither button checked the seal is sent as "是".
        map.put("seal", rbNo.isChecked() ? "否" : "是");
        // The reason goes only with "否"; text typed and then hidden by switching back to yes is
        // sent as "".
        map.put("sealnnotes", rbNo.isChecked() ? etSealnnotes.getText().toString().trim() : "");
        map.put("jcplasticbinderid", etJcplasticbinderid.getText().toString().trim());
        // mage1 carries this step's uploaded url, apart from the earlier photo shown in image; it
        // is "" with no upload or after a retake.
        map.put("mage1", mage);
    }
}
