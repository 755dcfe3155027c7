// Stand-in for the ICBC pay SDK (com.icbc.paysdk), which no registry here serves: only the members this app calls.
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * ICBC's pay screen for one order (extra "order"): it answers by the broadcast the app names
 * (extra "resultAction") with a tranCode. Nobody pays here, so it answers 2 (cancelled) and closes,
 * unless a test sets another code.
 */
public class PayModeListActivity extends Activity {
    public static int tranCode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendBroadcast(new Intent(getIntent().getStringExtra("resultAction")).setPackage(getPackageName()).putExtra("tranCode", tranCode));
        finish();
    }
}
