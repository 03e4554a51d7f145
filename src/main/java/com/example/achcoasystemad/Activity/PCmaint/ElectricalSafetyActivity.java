package com.example.achcoasystemad.Activity.PCmaint;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Adapter.MyPagerTabFragmentAdapter;
import com.example.achcoasystemad.Fragment.Fragment_PCmElectricalSafety;
import com.example.achcoasystemad.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 电气安全: the duty person's power-cut (切电单) and power-restore (送电单) forms, one
 * Fragment_PCmElectricalSafety per tab. The tab number is sent as key, 1 切电单 / 2 送电单, the
 * same numbering ElectricalSafetyFormReadActivity sends for the two forms.
 */
public class ElectricalSafetyActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<String> mTitle;
    private List<Fragment> mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_safety);
        ButterKnife.bind(this);
        initial();

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle = new ArrayList<>();
        mTitle.add("切电单");
        mTitle.add("送电单");
        mFragment = new ArrayList<>();
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(Fragment_PCmElectricalSafety.newInstance(i + 1));
        }
        MyPagerTabFragmentAdapter.addTab(mTabLayout, mViewPager, mFragment, mTitle, getSupportFragmentManager());
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.title_electricalSafety));
    }
}
