package applock.ramcleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receiver bound to a MainActivity that takes the status broadcasts from StatusBroadcastLoop and
 * shows the battery temperature as text and the CPU and RAM values on two arcs.
 */
public class StatusUpdateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public StatusUpdateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(MainActivity.customIntentAction)) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing extras read as 0.0, so a partial broadcast sets the matching arc or text
                // to zero.
                float cpu = bundle.getFloat(MainActivity.cpuTag, 0.0F);
                float memory = bundle.getFloat(MainActivity.memTag, 0.0F);
                float temperature = bundle.getFloat(MainActivity.tempTag, 0.0F);
                activity.temperatureText.setText(temperature + " " + activity.getString(R.string.celcius));
                // The cast truncates, e.g. 57.9 shows as 57 on the arc.
                activity.cpuArc.setProgress((int) cpu);
                activity.ramArc.setProgress((int) memory);
            }
        }
    }
}
