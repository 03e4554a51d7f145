package com.example.achcoasystemad.Activity.HRrenshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Adapter.MyPagerTabFragmentAdapter;
import com.example.achcoasystemad.Fragment.Fragment_HrErrandDelay;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab screen for business-trip extension forms: four tabs, each a Fragment_HrErrandDelay, and a
 * toolbar action that opens a new form.
 */
public class HrErrandDelayActivity extends BaseActivity {

    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<String> mTitle;
    private List<Fragment> mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayoutviewpagefragment);
        ButterKnife.bind(this);
        initial();

        btBack.setOnClickListener(new MyOnClickListener());
        toolbarRightFrame.setOnClickListener(new MyOnClickListener());

        mTitle = new ArrayList<>();
        mTitle.add("签核中");
        mTitle.add("已归档");
        mTitle.add("已退回");
        mTitle.add("我的延期");
        mFragment = new ArrayList<>();
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(Fragment_HrErrandDelay.newInstance(i + 1));
        }

        MyPagerTabFragmentAdapter.addTab(mTabLayout, mViewPager, mFragment, mTitle, getSupportFragmentManager());
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.HrErrandDelay_title_short));
        TextView textView=new TextView(activity);
        textView.setText(R.string.common_apply);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(textView);
    }

    private class MyOnClickListener extends OnMultiMinClickListener{
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.bt_back:
                    finish();
                    break;
                case R.id.toolbarRightFrame:
                    //申请
                    Intent intent = new Intent(HrErrandDelayActivity.this, HrErrandDelayFormActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
