/*
 * Inflates the act_water_scada layout as this activity's content and does nothing further on
 * creation.
 */
package com.app.rmcgov;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActWaterScada extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_water_scada);


    }
}
