package com.example.achcoasystemad.Activity.BBS;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 规章制度列表 (zkrools): the notice list of ZBbbsActivity on its own address.
 */
public class ZkroolsActivity extends ZBbbsActivity {

    /**
     * Only the address and title change, so F.bbsType no longer affects this list.
     */
    @Override
    protected String url() {
        return Services_Interface.zkrools;
    }

    @Override
    protected String title() {
        return getString(R.string.title_regulatory);
    }
}
