package com.galvaza.numeral_system_converter_adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one title per page, a tap on a title selects its page, and an
 * indicator under the selected title follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the colour of the indicator under the tab at a position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final TabStrip tabStrip;
    private boolean distributeEvenly;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // This stretches the strip to the scroll view's width, which even distribution needs so
        // the weights have width to share.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * When true the tabs share the width evenly, else each is as wide as its title.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        // onDraw calls the colorizer without a null test, so it must be set before a selected
        // title is drawn.
        tabStrip.colorizer = colorizer;
        tabStrip.invalidate();
    }

    /**
     * Makes one title per page of the pager's adapter and follows the pager's page changes.
     */
    public void setViewPager(final ViewPager viewPager) {
        // Old titles are cleared so that a second call does not leave duplicate tabs.
        tabStrip.removeAllViews();
        // The pager's adapter must already be set. Its count and titles are read once here, so
        // later adapter changes do not show.
        PagerAdapter adapter = viewPager.getAdapter();
        // 16 dp in pixels: on a density-2.0 screen the padding is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            title.setPadding(padding, padding, padding, padding);
            // This final copy of i gives each click listener its own page index.
            final int position = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the strip equally. The flag is read here, so
            // setDistributeEvenly must come before setViewPager.
            if (distributeEvenly)
                tabStrip.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            else
                tabStrip.addView(title, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // This puts the indicator under the current page at once, before any scroll event arrives.
        tabStrip.scrolled(viewPager.getCurrentItem(), 0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset runs from 0 to just below 1 as the pager moves from position
                // towards position + 1.
                tabStrip.scrolled(position, positionOffset);
            }
        });
    }

    /**
     * Row of titles that draws the indicator under the selected one.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        /**
         * 3 dp in pixels: 6 px at density 2.0.
         */
        private final int thickness = (int) (3 * getResources().getDisplayMetrics().density);
        TabColorizer colorizer;
        int selectedPosition;
        float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default. Without this line the indicator is never
            // drawn.
            setWillNotDraw(false);
        }

        void scrolled(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View selected = getChildAt(selectedPosition);
            // With no titles, or a position past the last title, nothing is drawn.
            if (selected == null)
                return;
            float left = selected.getLeft();
            float right = selected.getRight();
            View next = getChildAt(selectedPosition + 1);
            if (next != null) {
                // Slides the indicator towards the next title while the pager is between pages.
                left += selectionOffset * (next.getLeft() - left);
                // At offset 0.5 between titles spanning 0–100 and 100–300, the indicator spans
                // 50–200.
                right += selectionOffset * (next.getRight() - right);
            }
            paint.setColor(colorizer.getIndicatorColor(selectedPosition));
            // The bar fills the bottom thickness pixels of the strip.
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), paint);
        }
    }
}
