/*
 * Feeds a ViewPager with the main screen fragments, held in a map keyed by
 * MainActivity.SCREEN_MODE and looked up by translating each page position into a mode through its
 * ordinal. Only the fragment of the page currently shown is moved to the resumed state.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

import norsaria.companyuser.mobileapp.ui.MainActivity;
import norsaria.companyuser.mobileapp.ui.base.BaseFragment;

public class MainTabAdapter extends FragmentStatePagerAdapter {

    int pageCount;
    HashMap<MainActivity.SCREEN_MODE, BaseFragment> fragments = null;

    public MainTabAdapter(FragmentManager fm, HashMap<MainActivity.SCREEN_MODE, BaseFragment> fragments) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The page count is taken once from the map size, so later changes to the map do not alter
        // it.
        pageCount = fragments.size();
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(MainActivity.SCREEN_MODE.fromOrdinal(position));
    }
}
