/*
 * Home screen showing RAM and CPU arcs and a temperature label. onCreate attaches the click
 * listeners and registers StatusUpdateReceiver for broadcasts carrying customIntentAction. It also
 * loads the ad and starts ScreenService. CntService is started in onResume and stopped in onPause,
 * with isRunning cleared before each stop, so it is started again on every return to the
 * foreground. onDestroy unregisters the receiver and repeats the stop.
 */
package applock.ramcleaner;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.a.u;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import java.util.List;

public class MainActivity extends u
{
    /**
     * Public statics so that other classes can use the same strings; customIntentAction is the
     * action the receiver filter in onCreate listens for.
     */
    public static String customIntentAction = "CUSTOM_INTENT";
    public static String memTag = "M";
    public static String cpuTag = "C";
    public static String tempTag = "T";
    StatusUpdateReceiver customReceiver;

    TextView cleanRamText;
    ArcProgress ramArc;
    ArcProgress cpuArc;
    TextView temperatureText;
    com.facebook.ads.n nativeAd;

    public static void scaleZoomOutView(View viewToZoom)
    {
        Animation zoomOutAnim = new ScaleAnimation(1,0.8f,1,0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomOutAnim.setFillAfter(true);
        zoomOutAnim.setDuration(150);
        zoomOutAnim.setRepeatCount(1);
        zoomOutAnim.setRepeatMode(Animation.REVERSE);
        viewToZoom.startAnimation(zoomOutAnim);
    }

    /**
     * Log the running services
     */
    public void logRunningServices()
    {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Fetches at most 15 running services and logs each one's process name and class name.
        List<ActivityManager.RunningServiceInfo> lista = am.getRunningServices(15);
        String processes = null;
        for (int i = 0; i < lista.size(); i++) {
            ActivityManager.RunningServiceInfo info1 = lista.get(i);
            Log.i("Service", "Process " + info1.process + " with component " + info1.service.getClassName());
            processes += info1.process;

        }
    }

    /**
     * Load Facebook ad
     */
    public void loadNativeAd()
    {
        try {
            com.facebook.ads.d.a("YOUR_TEST_DEVICE_HASH");
            nativeAd = new com.facebook.ads.n(this, getString(R.string.fb_ad_native));
            nativeAd.a(new MainAdListener(this));
            nativeAd.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseNativeAd() {
        try {
            if (nativeAd != null && nativeAd.c()) {
                nativeAd.d();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 9 is handled: a RESULT_OK result closes this screen too, and any other
        // result leaves it open.
        if (requestCode == 9)
        {
            if (resultCode == RESULT_OK) finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        temperatureText = (TextView) findViewById(R.id.temprature);
        cleanRamText = (TextView)findViewById(R.id.cleanRam);
        cpuArc = (ArcProgress)findViewById(R.id.arc_progress_cpu);
        ramArc = (ArcProgress)findViewById(R.id.arc_progress_ram);
        cpuArc.setOnClickListener(new MainScaleClickListener(this));
        ramArc.setOnClickListener(new MainCardClickListener(this));
        cleanRamText.setOnClickListener(new ScaleAndLaunchClickListener(this));
        customReceiver = new StatusUpdateReceiver(this);
        // Registered here and unregistered only in onDestroy, so broadcasts are received for the
        // whole life of the activity, including while it is paused.
        registerReceiver(customReceiver, new IntentFilter(customIntentAction));
        logRunningServices();
        loadNativeAd();

        Intent svc = new Intent(this, ScreenService.class);
        // screen_state is sent as the string true, not as a boolean extra.
        svc.putExtra("screen_state", "true");
        startService(svc);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (customReceiver != null) {
            unregisterReceiver(customReceiver);
        }
        // isRunning is reset together with the stop, because stopping the service does not by
        // itself end the thread that CntService started in onHandleIntent.
        CntService.isRunning = false;
        stopService(new Intent(this, CntService.class));
        if (nativeAd != null) nativeAd.b();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        CntService.isRunning = false;
        stopService(new Intent(this, CntService.class));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Intent svc = new Intent(this, CntService.class);
        // Each resume sends a fresh intent, and CntService.onHandleIntent starts another loop
        // thread for it.
        startService(svc);
    }
}
