/*
 * A started service that exists to hold one screen receiver: onCreate builds a single filter
 * matching both screen-on and screen-off and registers a new ScreenStateReceiver, and onDestroy
 * unregisters that same stored instance.
 */
package applock.ramcleaner;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps one ScreenStateReceiver registered for screen on and off while the service lives.
 */
public class ScreenService extends Service
{
    ScreenStateReceiver screenReceiver;

    @Override
    public void onCreate()
    {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenStateReceiver();
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Null refuses binding, so the service runs only through startService.
        return null;
    }
}
