/*
 * Background loop for CntService. While CntService.isRunning stays true, it refreshes CPU and
 * memory readings, registers the battery receiver and broadcasts CPU, RAM and battery temperature
 * under MainActivity's action and extra keys about once a second. StatusUpdateReceiver reads these
 * extras to update the main screen.
 */
package applock.ramcleaner;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

class StatusBroadcastLoop implements Runnable {
    final CntService service;

    StatusBroadcastLoop(CntService service) {
        this.service = service;
    }

    public void run() {
        // The static flag is checked once per pass, so clearing it stops the loop only after the
        // current pass and its sleep finish.
        while (CntService.isRunning) {
            try {
                service.updateCpuUsage();
                service.updateMemoryUsage(service);
                IntentFilter intentfilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                // BATTERY_CHANGED is a sticky broadcast, so each registration delivers the current
                // battery status to temperatureReceiver.
                service.registerReceiver(service.temperatureReceiver, intentfilter);
                Intent statusIntent = new Intent();
                statusIntent.setAction(MainActivity.customIntentAction);
                statusIntent.putExtra(MainActivity.cpuTag, CntService.cpuUsage);
                statusIntent.putExtra(MainActivity.memTag, CntService.ramUsage);
                statusIntent.putExtra(MainActivity.tempTag, CntService.batteryTemperature);
                service.sendBroadcast(statusIntent);
                Log.d("SHASS", "JKHJHKJ");
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
