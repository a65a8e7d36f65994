/*
 * Shows a long fixed alarm toast and writes an error-level log line for any broadcast it receives,
 * reading nothing from the intent.
 */
package com.elroria.crewApp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class MyBroadcastreceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Alarm....", Toast.LENGTH_LONG).show();
        Log.e("JOBVERSE APP","ALARM CALLING");
    }
}
