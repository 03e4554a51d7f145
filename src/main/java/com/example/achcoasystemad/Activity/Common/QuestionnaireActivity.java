package com.example.achcoasystemad.Activity.Common;

import com.example.achcoasystemad.Activity.BBS.ZBbbsActivity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 问卷调查列表 (questionnaire): the notice list of ZBbbsActivity on its own address.
 */
public class QuestionnaireActivity extends ZBbbsActivity {

    /**
     * Only the address and title change. Everything else comes from ZBbbsActivity.
     */
    @Override
    protected String url() {
        return Services_Interface.questionnaire;
    }

    @Override
    protected String title() {
        return getString(R.string.title_questionnaire);
    }
}
