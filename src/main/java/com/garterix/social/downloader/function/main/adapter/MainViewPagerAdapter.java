/*
 * Supplies the three pages of a ViewPager: index 0 is the home page, 1 the downloads page and 2
 * the browser page, and any other index falls back to home. The pager reads the page total from
 * getCount and each page's fragment from getItem, and getItemPosition makes it rebuild its pages
 * whenever the data set is reported changed.
 */
package com.garterix.social.downloader.function.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garterix.social.downloader.function.browser.BrowserFragment;
import com.garterix.social.downloader.function.download.DownloadFragment;
import com.garterix.social.downloader.function.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewPagerAdapter extends FragmentPagerAdapter {
    public MainViewPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the page on screen is resumed, and the other pages stop at the
        // started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        return position != 0 ? position != 1 ? position != 2 ? new HomeFragment() : new BrowserFragment() : new DownloadFragment() : new HomeFragment();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return 3;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        return POSITION_NONE;
    }
}
