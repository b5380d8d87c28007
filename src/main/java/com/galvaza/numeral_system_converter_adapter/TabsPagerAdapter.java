/*
 * Supplies the ViewPager's pages: a ConverterFragment at position 0 and a CalculatorFragment at
 * any other position. Each page's title is read from the array given at construction.
 */
package com.galvaza.numeral_system_converter_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvaza.numeral_system_converter.CalculatorFragment;
import com.galvaza.numeral_system_converter.ConverterFragment;

/**
 * Pages of MainActivity: the converter first, then the calculator.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final int pageCount;

    /**
     * Takes the page titles and the number of pages.
     */
    public TabsPagerAdapter(FragmentManager fragmentManager, String[] titles, int pageCount) {
        super(fragmentManager);
        this.titles = titles;
        // The page count comes from the caller and not from titles.length, so the two can differ.
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives a calculator, so a pageCount above 2 would repeat that
        // page.
        if (position == 0)
            return new ConverterFragment();
        return new CalculatorFragment();
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least pageCount entries; a position past its end throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
