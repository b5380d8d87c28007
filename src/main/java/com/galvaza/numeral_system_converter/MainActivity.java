/*
 * Hosts the app's two tabbed pages in a ViewPager fed by TabsPagerAdapter, with a SlidingTabLayout
 * above it. A toolbar serves as the action bar, and its menu item opens InfoPageActivity. Back
 * presses use a two-step exit. The first press only sets exitPending and shows a toast, and a task
 * posted on handler clears the flag after 2000 ms. Only a second press inside that window reaches
 * the default back behaviour.
 */
package com.galvaza.numeral_system_converter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.galvaza.numeral_system_converter_adapter.SlidingTabLayout;
import com.galvaza.numeral_system_converter_adapter.TabsPagerAdapter;

public class MainActivity extends AppCompatActivity {

    SlidingTabLayout tabLayout;
    /**
     * Set by the first back press, cleared by exitResetTask when the delay ends, and checked by
     * the next press.
     */
    private boolean exitPending = false;

    private Handler handler = new Handler();

    private Runnable exitResetTask = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
        }
    };

    @Override
    public void onBackPressed() {

        // For example, presses at 0 s and 1.5 s exit the activity. Presses at 0 s and 2.5 s show
        // the toast again, because the task cleared the flag at 2 s. The pending reset task is
        // removed before leaving so it does not run afterwards.
        if (exitPending) {
            handler.removeCallbacks(exitResetTask);
            handler = null;
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast toast = Toast.makeText(this, R.string.exit, Toast.LENGTH_SHORT);
            toast.getView().setBackgroundColor(getResources().getColor(R.color.ColorPrimary));
            toast.show();
            handler.postDelayed(exitResetTask, 2000);
        }
    }


    ViewPager viewPager;
    String tabTitles[];
    Toolbar toolbar;
    TabsPagerAdapter pagerAdapter;

    /**
     * Number of pages handed to TabsPagerAdapter: the converter and the calculator.
     */
    int pageCount = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabTitles = getResources().getStringArray(R.array.tab);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        // The adapter receives the result of getSupportFragmentManager(), the titles from R.array.tab and pageCount.
        pagerAdapter = new TabsPagerAdapter(
                getSupportFragmentManager(),
                tabTitles,
                pageCount);

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        tabLayout.setDistributeEvenly(true);

        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Returns the same colour for every tab position, so the indicator looks identical
                // under each tab.
                return getResources().getColor(R.color.tabsScrollColor);
            }
        });
        tabLayout.setViewPager(viewPager);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // Only the action_settings item is handled here; every other item id goes to the
        // superclass.
        if (id == R.id.action_settings) {
            Intent i = new Intent(this,InfoPageActivity.class);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {

        super.onResume();
    }

}
