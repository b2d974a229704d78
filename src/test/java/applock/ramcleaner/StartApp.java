/*
 * Runs the app as a demonstration rather than a check. It fakes available memory from the host's
 * /proc/meminfo and a 31.5 degree battery, opens MainActivity, and then runs the services it
 * started, since Robolectric does not. For five seconds it refreshes free memory, idles the main
 * looper and prints the CPU, RAM and temperature shown. It then saves a PNG of the screen and
 * closes it, printing whether the reading loop stopped. Native graphics mode makes the saved
 * picture carry real pixels.
 */
package applock.ramcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host: Robolectric plays Android and the device, as a launcher would start
 * it. Run by "mvn -q test -Dtest=StartApp"; it asserts nothing and is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    /**
     * Sampling rounds, one per second of real time.
     */
    private static final int SECONDS = 5;

    @Test
    public void start() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // The device's available memory is this machine's own MemAvailable.
        CntServiceTest.setAvailableKb(CntServiceTest.meminfoKb("MemAvailable"));
        // The battery reports 31.5 degrees, in tenths as Android gives it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 315));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        runStartedServices(app);

        for (int second = 1; second <= SECONDS; second++) {
            Thread.sleep(1000);
            // Refreshed each round so the RAM arc follows the host's own free memory.
            CntServiceTest.setAvailableKb(CntServiceTest.meminfoKb("MemAvailable"));
            // Delivers readings posted to the main looper before the views are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("second " + second + ": CPU " + activity.cpuArc.getProgress() + " %, RAM "
                    + activity.ramArc.getProgress() + " %, temperature " + activity.temperatureText.getText());
        }
        saveScreen(activity.getWindow().getDecorView(), "target/main-screen.png");
        controller.pause().stop().destroy();
        System.out.println("closed; reading loop running: " + CntService.isRunning);
    }

    @SuppressWarnings("unchecked")
    private static void runStartedServices(Application app) throws Exception
    {
        Intent intent;
        // The loop polls again after each start, so services started while another one is created
        // are run too.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // forName gives Class<?>, hence the unchecked cast.
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }

    private static void saveScreen(View view, String path) throws Exception
    {
        // The decor view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + path);
    }
}
