/*
 * Supplies a ViewPager with pages from a fixed list of fragment instances. It can also empty the
 * fragment manager's internal added and active collections through reflection before a pager is
 * reused.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {
    List<Fragment> mData = new ArrayList<>();
    FragmentManager fragmentManager;

    public PageAdapter(@NonNull FragmentManager fm, List<Fragment> data) {
        super(fm);
        fragmentManager = fm;
        this.mData = data;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's instance as is, so the pager shows the same fragment objects the
        // caller holds.
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public void clear(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        if (viewPager.getAdapter() == null) {
            return;
        }
        // getDeclaredField looks only on the manager's own runtime class; if either field is not
        // found there or has another type, the exception is printed and the remaining steps are
        // skipped.
        Class clazz = fragmentManager.getClass();
        try {
            Field mAdded = clazz.getDeclaredField("mAdded");
            mAdded.setAccessible(true);
            ArrayList<Fragment> mAddedArray = (ArrayList<Fragment>) mAdded.get(fragmentManager);
            mAddedArray.clear();

            Field mActive = clazz.getDeclaredField("mActive");
            mActive.setAccessible(true);
            SparseArray<Fragment> mActiveMap = (SparseArray<Fragment>) mActive.get(fragmentManager);
            mActiveMap.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
