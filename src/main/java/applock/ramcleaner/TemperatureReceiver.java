/*
 * Receives battery-changed broadcasts and stores the temperature in CntService's static field,
 * converting tenths of a degree, e.g. 312 becomes 31.2; missing extras give 0.
 */
package applock.ramcleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TemperatureReceiver extends BroadcastReceiver {
    final CntService service;

    TemperatureReceiver(CntService service) {
        this.service = service;
    }

    public void onReceive(Context context, Intent intent) {
        CntService.batteryTemperature = intent.getIntExtra("temperature", 0) / 10F;
    }
}
