/*
 * Samples device load for the rest of the app. onHandleIntent sets isRunning and hands the work to
 * a StatusBroadcastLoop thread, so the handler returns at once. updateCpuUsage and
 * updateMemoryUsage parse /proc/stat and /proc/meminfo and publish their results in static fields,
 * for example usedMemory, which ClearRamActivity reads. CPU usage needs two calls, because the
 * first call only primes the previous counters.
 */
package applock.ramcleaner;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CntService extends IntentService
{
    static float cpuUsage;
    static float ramUsage;
    public static long usedMemory;
    static float batteryTemperature;
    /**
     * Cumulative counters from /proc/stat. The prev pair keeps the last sample, so usage is
     * measured over the interval between two calls.
     */
    private static long cpuTotalTime, cpuWorkTime;
    private static long prevCpuTotal, prevCpuWork;
    private static long cpuWorkDelta, cpuTotalDelta;
    public static boolean isRunning = false;
    BroadcastReceiver temperatureReceiver = new TemperatureReceiver(this);

    public CntService()
    {
        super("CntService");
    }

    final float updateCpuUsage()
    {
        try
        {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
            String load = reader.readLine();
            // The first line is the aggregate cpu line, with fields user, nice, system, idle,
            // iowait, irq and softirq. The regex absorbs repeated spaces so toks[1] is user, and
            // the limit of 9 joins any later fields into the last token.
            String[] toks = load.split("[ ]+",9);

            cpuWorkTime = Long.parseLong(toks[1])
                    + Long.parseLong(toks[2])
                    + Long.parseLong(toks[3]);

            cpuTotalTime = cpuWorkTime
                    + Long.parseLong(toks[4])
                    + Long.parseLong(toks[5])
                    + Long.parseLong(toks[6])
                    + Long.parseLong(toks[7]);

            // prevCpuTotal is 0 only before the first sample, so the first call records the
            // counters without setting cpuUsage. Example: a previous total of 1000 with work 300,
            // then 1200 with 350, gives 100*50/200 = 25.
            if (prevCpuTotal != 0) {

                cpuTotalDelta = cpuTotalTime - prevCpuTotal;
                cpuWorkDelta = cpuWorkTime - prevCpuWork;
                // 100 * cpuWorkDelta is computed in long arithmetic before the float division, and
                // clamp limits the result to the range 0 to 100.
                cpuUsage = clamp(100 * cpuWorkDelta/ (float) cpuTotalDelta);
            }

            prevCpuTotal = cpuTotalTime;
            prevCpuWork = cpuWorkTime;
            reader.close();

        } catch(IOException e)
        {
            e.printStackTrace();
            return 0F;
        }
        // The result is published through cpuUsage; this method returns 0 in every path.
        return 0F;
    }

    private float clamp(float cpu) {
        if (cpu > 100)
        {
            return 100.0F;
        }
        else if (cpu < 0)
        {
            cpu = 0.0F;
        }
        return cpu;
    }

    public void updateMemoryUsage(Context context)
    {
        long tot = 0, free = 0;
        // Matches lines such as MemTotal followed by a number and captures the key and the number;
        // only the MemTotal line is acted on.
        Pattern p = Pattern.compile("([a-zA-Z]+):\\s*(\\d+)");
        try
        {
            final RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            String line;

            while ((line = reader.readLine()) != null)
            {
                Matcher m = p.matcher(line);
                if (m.find())
                {
                    String key = m.group(1);
                    String value = m.group(2);
                    if (key.equalsIgnoreCase("MemTotal"))
                    {
                        tot = Long.parseLong(value);
                        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
                        activityManager.getMemoryInfo(mi);
                        // availMem is in bytes, so dividing by 1024 gives kB to match MemTotal.
                        // With a total of 2,000,000 kB and 500,000 kB available, usedMemory is
                        // 1,500,000 and ramUsage is 75.
                        free = mi.availMem / 1024;
                        usedMemory = tot - free;
                    }
                }
            }

            reader.close();
            // Long division truncates before the subtraction: 333,333 free of 1,000,000 total
            // gives 33, so ramUsage becomes 67.
            ramUsage = clamp(100 - free * 100 / tot);

        } catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.d("DESTROY", "DESTROY");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        isRunning = true;
        // The loop runs on its own thread, so it keeps running after this call returns, even
        // though an IntentService stops itself once its intents are handled.
        Thread t = new Thread(new StatusBroadcastLoop(this));
        t.start();
    }
}
