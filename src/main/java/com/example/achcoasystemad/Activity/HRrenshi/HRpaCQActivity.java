/*
 * Shows a toolbar with an apply button over four swipeable tabs: three status lists and a final
 * personal tab. Each tab's fragment comes from tab with a 1-based index, and the apply button
 * opens the screen returned by formClass. The four protected methods decide the title, the last
 * tab's name, the fragments and the form, so other screens can reuse this one by overriding them.
 */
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
import com.example.achcoasystemad.Fragment.Fragment_HRpaCQ;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HRpaCQActivity extends BaseActivity {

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
        // The views must be bound before the click listeners below are attached to btBack and
        // toolbarRightFrame.
        ButterKnife.bind(this);
        initial();

        // Both views share one listener class and are told apart by their view id.
        btBack.setOnClickListener(new MyOnClickListener());
        toolbarRightFrame.setOnClickListener(new MyOnClickListener());

        mTitle = new ArrayList<>();
        mTitle.add("签核中");
        mTitle.add("已归档");
        mTitle.add("已退回");
        // The last tab's name comes from mineTab, so each reusing screen can rename it.
        mTitle.add(mineTab());
        mFragment = new ArrayList<>();
        // Fragments are built in the same order as the titles, so index 1 goes with 签核中 and index
        // 4 with the last tab.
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
        // The apply label is added to the right toolbar frame, which is the view whose clicks open
        // the form.
        TextView textView=new TextView(activity);
        textView.setText(R.string.common_apply);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(textView);
    }

    /*
     * The toolbar title, the last tab's title, one tab's list and the form that 申请 opens: the
     * other tabbed form screens (overtime, business out, trip extension) are this screen with these.
     */
    protected int titleRes() {
        return R.string.HRpaCQ_title_short;
    }

    protected String mineTab() {
        return "我的出勤";
    }

    /**
     * index is 1-based, running from 1 to 4 for the four titles.
     */
    protected Fragment tab(int index) {
        return Fragment_HRpaCQ.newInstance(index);
    }

    protected Class<?> formClass() {
        return HRpaCQFormActivity.class;
    }

    /**
     * Handles both toolbar views by their ids; ids not listed do nothing.
     */
    private class MyOnClickListener extends OnMultiMinClickListener{
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.bt_back:
                    finish();
                    break;
                case R.id.toolbarRightFrame:
                    //申请
                    Intent intent = new Intent(HRpaCQActivity.this, formClass());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
