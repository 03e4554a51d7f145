package com.example.achcoasystemad.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Pager of the tabbed list screens: fragment i under title i. The pager tells each fragment when
 * its page is shown (setUserVisibleHint), which starts the fragment's load.
 */
public class MyPagerTabFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    /**
     * The lists are kept by reference, not copied. They must have the same length and order:
     * getCount uses fragments only, so a shorter titles list throws in getPageTitle.
     */
    public MyPagerTabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public static void addTab(TabLayout tabLayout, ViewPager viewPager, List<Fragment> fragments,
                              List<String> titles, FragmentManager fm) {
        viewPager.setAdapter(new MyPagerTabFragmentAdapter(fm, fragments, titles));
        // The tabs take their labels from getPageTitle of the adapter set just above.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned for a position every time it is asked for.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
