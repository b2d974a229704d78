/*
 * Broadcast receiver for screen on/off events. Each broadcast it receives starts ScreenService
 * with a screen_state extra; on screen-on it also shows a "CLEAN NOW" notification about one time
 * in ten. Tapping the notification opens MainActivity through a PendingIntent, and the
 * notification body uses a custom RemoteViews layout.
 */
package applock.ramcleaner;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.bm;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Random;

public class ScreenStateReceiver extends BroadcastReceiver {
    public ScreenStateReceiver() {
    }

    public void showNotification(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notif);
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("title", "AAAAA");
        i.putExtra("text", "BBBBB");
        // Request code 0 with FLAG_UPDATE_CURRENT means each notification reuses the same
        // PendingIntent and overwrites its extras instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        bm mBuilder =
                new bm(context)
                        .a(R.mipmap.smallicon)
                        .a("CLEAN NOW")
                        .a(true)
                        .a(pendingIntent)
                        .a(remoteViews);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed ID 0, so a new notification replaces any earlier one from this receiver instead of
        // adding another.
        manager.notify(0, mBuilder.a());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent screenIntent = new Intent(context, ScreenService.class);
        screenIntent.putExtra("screen_state", "true");
        context.startService(screenIntent);
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            Log.d("AAAAAAA", "android.intent.action.SCREEN_OFF");
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            Log.d("AAAAAAA", "android.intent.action.SCREEN_ON");
            // randomNum is 1 to 100; exactly ten of those values (10, 20, ... 100) are multiples
            // of 10, giving a 10% chance per screen-on.
            int randomNum = 1 + new Random().nextInt(100);
            if (randomNum % 10 == 0) {
                showNotification(context);
            }

        }
    }
}
