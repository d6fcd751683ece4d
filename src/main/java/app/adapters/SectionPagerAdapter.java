/*
 * Supplies ViewPager2 with exactly two pages, the PT6100 diagnostic fragment at position 0 and the
 * config fragment at position 1. Both instances are created once in the constructor.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseBindingFragment;

import app.ui2.PT6100ConfigFragment;
import app.ui2.PT6100DiagnosticFragment;

import androidx.viewbinding.ViewBinding;

public final class SectionPagerAdapter extends FragmentStateAdapter {
    public final BaseBindingFragment<? extends ViewBinding>[] fragments;

    public SectionPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        // Each adapter instance builds its own fragments, and their order here sets the page
        // order.
        this.fragments = (BaseBindingFragment<? extends ViewBinding>[]) new BaseBindingFragment[]{new PT6100DiagnosticFragment(), new PT6100ConfigFragment()};
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of building a new one, so repeated calls for a
        // position give the same fragment; positions outside 0..1 throw
        // ArrayIndexOutOfBoundsException.
        return (Fragment)this.fragments[position];
    }
}
