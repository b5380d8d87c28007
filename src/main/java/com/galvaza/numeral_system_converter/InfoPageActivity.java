package com.galvaza.numeral_system_converter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Screen that shows the info page layout with the shared toolbar.
 */
public class InfoPageActivity extends AppCompatActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_page);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // The toolbar is passed to the inherited setSupportActionBar() as MainActivity does.
        setSupportActionBar(toolbar);


    }
}
