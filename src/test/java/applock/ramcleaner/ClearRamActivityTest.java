/*
 * Drives ClearRamActivity under Robolectric with a faked device. install puts packages and icons
 * into the shadow PackageManager, runServices sets the running-service list that ActivityManager
 * reports, and open builds the activity through resume and drains the main looper. The tests then
 * read the list rows, click clean and step the clock to watch the icon bursts, the progress and
 * the freed-memory text. They also call killBackgroundApps and AppIconLoader directly. Memory
 * figures come from CntServiceTest's helpers, so CntService's static readings carry over from one
 * step to the next.
 */
package applock.ramcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import applock.ramcleaner.ads.ParticleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClearRamActivityTest
{
    private Application app;
    private ActivityManager activityManager;

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        activityManager = app.getSystemService(ActivityManager.class);
    }

    /**
     * Flags go straight into ApplicationInfo, so FLAG_SYSTEM marks a system app. The icon is the
     * exact drawable that PackageManager hands back, which lets tests compare by identity.
     */
    private void install(String packageName, int flags, Drawable icon)
    {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, icon);
    }

    /**
     * Each name becomes one service whose process and component package are that name. Duplicates
     * stay as given, and the call replaces the whole list the shadow reports.
     */
    private void runServices(String... processes)
    {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (String process : processes) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.process = process;
            info.service = new ComponentName(process, process + ".Service");
            services.add(info);
        }
        shadowOf(activityManager).setServices(services);
    }

    private ClearRamActivity open()
    {
        ClearRamActivity activity = Robolectric.buildActivity(ClearRamActivity.class).setup().get();
        // Runs the work the activity queued on the main looper while starting, so assertions see
        // the finished start.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // With paused frames, each step of the clock draws one frame
    private static void runFor(long millis)
    {
        // Advances 10 ms per step: runFor(800) takes 80 steps. A value that is not a multiple of
        // 10 rounds up, so runFor(5) still moves 10 ms.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void listsEachInstalledPackageWithARunningServiceOnceWithItsIcon()
    {
        Drawable gameIcon = new ColorDrawable(0xFF0000FF);
        Drawable mailIcon = new ColorDrawable(0xFF00FF00);
        install("com.example.game", 0, gameIcon);
        install("com.example.mail", 0, mailIcon);
        // Four services but two rows are expected: the second game entry must be merged, and the
        // process with no installed package must be left out.
        runServices("com.example.game", "com.example.mail", "com.example.game", "no.such.process");

        ClearRamActivity activity = open();

        assertEquals(2, activity.linearLayout.getChildCount());
        List<Drawable> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.add(activity.linearLayout.getChildAt(i).findViewById(R.id.pic).getBackground());
        }
        assertTrue(shown.containsAll(Arrays.asList(gameIcon, mailIcon)));
    }

    @Test
    public void cleanKillsBackgroundAppsExplodesIconsAndShowsFreedMegabytes()
    {
        install("com.example.game", 0, new ColorDrawable(0xFF0000FF));
        install("com.example.mail", 0, new ColorDrawable(0xFF00FF00));
        runServices("com.example.game", "com.example.mail");
        long total = CntServiceTest.meminfoKb("MemTotal");
        // Used memory before cleaning is 1,000,000 kB, and updateMemoryUsage records it before the
        // activity opens.
        CntServiceTest.setAvailableKb(total - 1_000_000);
        new CntService().updateMemoryUsage(app);
        ClearRamActivity activity = open();
        // After the clean, 475,712 kB is used, so 524,288 kB is freed, which is 512 MB, the figure
        // checked at the end.
        CntServiceTest.setAvailableKb(total - 475_712);

        // Frames follow the clock, so the steps below can be seen one by one.
        ShadowChoreographer.setPaused(true);
        activity.cleanButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // The shadow keeps only the last package passed to killBackgroundProcesses, so seeing mail
        // shows that the kill pass reached it.
        assertEquals("com.example.mail", shadowOf(activityManager).getBackgroundPackage());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ParticleView);
        // The first icon bursts at 400 ms and is gone by 650 ms; the second follows 400 ms later.
        runFor(800);
        // At 800 ms the first row has burst and faded out, while the second row's burst is only
        // starting and it is still fully drawn.
        assertEquals(0f, activity.linearLayout.getChildAt(0).getAlpha(), 0f);
        assertEquals(1f, activity.linearLayout.getChildAt(1).getAlpha(), 0f);
        runFor(400);
        assertEquals(0f, activity.linearLayout.getChildAt(1).getAlpha(), 0f);
        // By 4.2 s the progress has run to 100 and given way to the done button; two seconds more
        // swap the list for the result layout.
        runFor(3000);
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.doneButton.getVisibility());
        runFor(2000);
        assertEquals(View.GONE, activity.scrollView.getVisibility());
        assertEquals(View.VISIBLE, activity.doneLayout.getVisibility());
        assertEquals("512", ((TextView) activity.findViewById(R.id.cTextview)).getText().toString());
    }

    @Test
    public void killBackgroundAppsSparesSystemAppsAndThisApp()
    {
        // Only a system app is installed besides this app, so nothing is killed and the shadow's
        // package stays null.
        install("com.android.phone", ApplicationInfo.FLAG_SYSTEM, new ColorDrawable(0));
        ClearRamActivity activity = open();

        activity.killBackgroundApps();
        assertNull(shadowOf(activityManager).getBackgroundPackage());

        install("com.example.game", 0, new ColorDrawable(0));
        activity.killBackgroundApps();
        assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
    }

    @Test
    public void iconOfAnUnknownPackageLeavesTheViewAsItWas()
    {
        ClearRamActivity activity = open();
        ImageView view = new ImageView(activity);
        Drawable background = new ColorDrawable(0xFF123456);
        view.setBackground(background);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        // The process names no installed package, so the icon lookup fails; run() is called on
        // this thread and must leave the background untouched rather than throw.
        info.process = "no.such.package";

        new AppIconLoader(activity, info, view).run();

        assertSame(background, view.getBackground());
    }
}
