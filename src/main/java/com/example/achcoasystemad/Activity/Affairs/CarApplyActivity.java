package com.example.achcoasystemad.Activity.Affairs;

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
import com.example.achcoasystemad.Fragment.Fragment_CarApply;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公务派车: four tabs of the user's dispatch forms (Fragment_CarApply) and a toolbar action that
 * opens a new form. TicketApplyActivity is the same screen for ticket booking.
 */
public class CarApplyActivity extends BaseActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayoutviewpagefragment);
        ButterKnife.bind(this);
        initial();

        btBack.setOnClickListener(new MyOnClickListener());
        toolbarRightFrame.setOnClickListener(new MyOnClickListener());

        List<String> mTitle = new ArrayList<>();
        mTitle.add("签核中");
        mTitle.add("已归档");
        mTitle.add("已退回");
        mTitle.add(mineTab());
        List<Fragment> mFragment = new ArrayList<>();
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(tab(i + 1));
        }
        MyPagerTabFragmentAdapter.addTab(mTabLayout, mViewPager, mFragment, mTitle, getSupportFragmentManager());
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(titleRes()));
        TextView textView = new TextView(activity);
        textView.setText(R.string.common_apply);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(textView);
    }

    protected int titleRes() {
        return R.string.title_carApply;
    }

    protected String mineTab() {
        return "我的派车";
    }

    protected Fragment tab(int index) {
        return Fragment_CarApply.newInstance(index);
    }

    protected Class<?> formClass() {
        return CarApplyFormActivity.class;
    }

    private class MyOnClickListener extends OnMultiMinClickListener {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.bt_back:
                    finish();
                    break;
                case R.id.toolbarRightFrame:
                    //申请
                    startActivity(new Intent(CarApplyActivity.this, formClass()));
                    break;
                default:
                    break;
            }
        }
    }
}
