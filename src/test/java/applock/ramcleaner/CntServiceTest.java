/*
 * Checks CntService's RAM figures and TemperatureReceiver's battery reading, and gives other tests
 * two helpers for faking memory. meminfoKb reads the host's /proc/meminfo, the file CntService
 * takes its total from, so expectations match in kB. setAvailableKb sets what the shadow
 * ActivityManager reports as free. Results land in CntService's static fields, which later tests
 * see too.
 */
package applock.ramcleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class CntServiceTest
{
    /** A value of this machine's /proc/meminfo in kB; MemTotal is the total that CntService reads. */
    static long meminfoKb(String key)
    {
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
                // All non-digits are dropped, so a line of the form "MemTotal: 16314216 kB" gives
                // 16314216. The colon keeps a short key from matching a longer one that starts
                // with it.
                if (line.startsWith(key + ":")) return Long.parseLong(line.replaceAll("\\D", ""));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no " + key + " in /proc/meminfo");
    }

    /** Plays the device: ActivityManager reports this much available memory. */
    static void setAvailableKb(long kb)
    {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // MemoryInfo holds bytes: 4,000,000 kB becomes 4,096,000,000, which needs the long.
        info.availMem = kb * 1024;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    @Test
    public void memoryUsageIsUsedShareOfTotalClampedTo0To100()
    {
        Application app = RuntimeEnvironment.getApplication();
        long total = meminfoKb("MemTotal");

        // A quarter free means three quarters used, or 75 %, checked with 1 % of slack.
        setAvailableKb(total / 4);
        new CntService().updateMemoryUsage(app);
        assertEquals(total - total / 4, CntService.usedMemory);
        assertEquals(75f, CntService.ramUsage, 1f);

        // More free memory than the total makes used memory negative, which clamps to 0; negative
        // free memory below clamps to 100.
        setAvailableKb(total * 2);
        new CntService().updateMemoryUsage(app);
        assertEquals(0f, CntService.ramUsage, 0f);

        setAvailableKb(-total);
        new CntService().updateMemoryUsage(app);
        assertEquals(100f, CntService.ramUsage, 0f);
    }

    @Test
    public void batteryTemperatureIsReadInTenthsOfADegree()
    {
        TemperatureReceiver receiver = new TemperatureReceiver(new CntService());
        Application app = RuntimeEnvironment.getApplication();

        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 315));
        assertEquals(31.5f, CntService.batteryTemperature, 0f);

        // Without the extra the reading is 0, not the earlier 31.5.
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED));
        assertEquals(0f, CntService.batteryTemperature, 0f);
    }
}
