/*
 * Exercises MainActivity from an activity already through setup(). The CntService it starts feeds
 * readings back through StatusUpdateReceiver to the arcs and the temperature text until pause
 * stops the service. Arc taps only animate. The clean text opens ClearRamActivity for request 9
 * after its animation, and only an OK result for that request closes the main screen.
 * nextStartedService pulls started-service intents off the shadow's queue, and the last test
 * checks that both screens live through a full lifecycle with ads that never load.
 */
package applock.ramcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Consumes every queued intent up to the match, so other services started before it are lost
     * to later calls.
     */
    private Intent nextStartedService(Class<?> service)
    {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(service.getName())) return intent;
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    @Test
    public void readingsReachTheArcsAndTextUntilTheScreenCloses() throws Exception
    {
        CntServiceTest.setAvailableKb(CntServiceTest.meminfoKb("MemTotal") / 4);
        // Reset because the static may still hold 31.5 from another test, which would end the wait
        // below at once.
        CntService.batteryTemperature = 0;
        // Sticky, so a receiver registered later still gets this battery state when it registers.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 315));
        Intent service = nextStartedService(CntService.class);
        // Robolectric only records startService, so the service is created and started here by
        // hand.
        Robolectric.buildService(CntService.class, service).create().startCommand(0, 1);

        // Waits up to 50 rounds of 100 ms of real time, idling the main looper each round so that
        // readings posted to it reach the views.
        for (int i = 0; i < 50 && !activity.temperatureText.getText().toString().startsWith("31.5"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("31.5 °C", activity.temperatureText.getText().toString());
        // A quarter free gives about 75 %.
        assertEquals(75, activity.ramArc.getProgress(), 1);

        // Pausing must stop CntService: the flag drops and a stopService for it is recorded.
        controller.pause();
        assertFalse(CntService.isRunning);
        assertEquals(CntService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.stop().destroy();
        // After destroy, no StatusUpdateReceiver may remain registered.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(wrapper.getBroadcastReceiver() instanceof StatusUpdateReceiver);
        }
    }

    @Test
    public void tappingAnArcPlaysTheZoomAndOpensNothing()
    {
        for (View arc : new View[] {activity.cpuArc, activity.ramArc}) {
            arc.performClick();
            ScaleAnimation zoom = (ScaleAnimation) arc.getAnimation();
            assertEquals(150, zoom.getDuration());
            assertEquals(Animation.REVERSE, zoom.getRepeatMode());
        }
        // A second later nothing has been started: the tap only zooms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cleanOpensTheCleanerForRequest9AndItsOkClosesTheMainScreen()
    {
        activity.cleanRamText.performClick();
        assertNotNull(activity.cleanRamText.getAnimation());
        // The cleaner is not started at the click but once the animation has run; 300 ms is enough
        // for that.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9, started.requestCode);
        assertEquals(ClearRamActivity.class.getName(), started.intent.getComponent().getClassName());

        // Delivers RESULT_OK for request 9 through onActivityResult, which finishes the activity.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherRequestsAndResultsLeaveTheMainScreenOpen()
    {
        // A wrong request code and a non-OK result must each leave the screen open.
        activity.onActivityResult(8, Activity.RESULT_OK, null);
        activity.onActivityResult(9, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statusReceiverIgnoresOtherActionsAndReadsMissingExtrasAsZero()
    {
        activity.cpuArc.setProgress(40);
        activity.ramArc.setProgress(50);

        // A foreign action is ignored even when it carries a cpu value.
        activity.customReceiver.onReceive(activity, new Intent("OTHER").putExtra(MainActivity.cpuTag, 90f));
        assertEquals(40, activity.cpuArc.getProgress());

        // The right action with none of the expected extras sets CPU, RAM and temperature to 0,
        // and the temperature is shown with one decimal.
        activity.customReceiver.onReceive(activity, new Intent(MainActivity.customIntentAction).putExtra("other", 1));
        assertEquals(0, activity.cpuArc.getProgress());
        assertEquals(0, activity.ramArc.getProgress());
        assertEquals("0.0 °C", activity.temperatureText.getText().toString());
    }

    @Test
    public void bothScreensOpenAndCloseWithNoAdServed()
    {
        ActivityController<ClearRamActivity> cleaner = Robolectric.buildActivity(ClearRamActivity.class).setup();
        assertNotNull(activity.nativeAd);
        assertNotNull(cleaner.get().nativeAd);
        // No ad ever loads, and closing both screens must still work.
        assertFalse(activity.nativeAd.c());

        cleaner.pause().stop().destroy();
        controller.pause().stop().destroy();
        assertTrue(cleaner.get().isDestroyed());
        assertTrue(activity.isDestroyed());
    }
}
