/*
 * Supplies a big-QR pager adapter and a small-QR pager adapter over one shared list of PNR
 * entries, with one page per entry. Both adapters read the outer fields, so they always agree on
 * the list and the page count.
 */
package com.meltemex.loungeme.ui.activeusage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meltemex.loungeme.data.network.model.ModifiedPnrInfo;

import java.util.List;

public class PagerAdapters {
    /**
     * Taken from the list size once, in the constructor. Adding or removing list entries later
     * does not change getCount().
     */
    private int NUM_PAGES;
    BigQrInfoFragmentAdapter bigQrInfoFragmentAdapter;
    SmallQrInfoFragmentAdapter smallQrInfoFragmentAdapter;
    List<ModifiedPnrInfo> modifiedPnrInfos;

    public PagerAdapters(List<ModifiedPnrInfo> pnrInfos, FragmentManager fm) {
        modifiedPnrInfos = pnrInfos;
        // A null list throws NullPointerException here.
        NUM_PAGES = pnrInfos.size();
        bigQrInfoFragmentAdapter = new BigQrInfoFragmentAdapter(fm);
        smallQrInfoFragmentAdapter = new SmallQrInfoFragmentAdapter(fm);
    }

    public BigQrInfoFragmentAdapter getBigQrInfoFragmentAdapter() {
        return bigQrInfoFragmentAdapter;
    }

    public SmallQrInfoFragmentAdapter getSmallQrInfoFragmentAdapter() {
        return smallQrInfoFragmentAdapter;
    }

    public class BigQrInfoFragmentAdapter extends FragmentStatePagerAdapter {

        public BigQrInfoFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, and also points BigQrInfoFragment's static list at
            // this adapter's list.
            return BigQrInfoFragment.create(position, modifiedPnrInfos);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    public class SmallQrInfoFragmentAdapter extends FragmentStatePagerAdapter {

        public SmallQrInfoFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Also resets SmallQrInfoFragment's shared static list to this adapter's list.
            return SmallQrInfoFragment.create(position, modifiedPnrInfos);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
