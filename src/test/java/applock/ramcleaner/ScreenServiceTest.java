/*
 * Checks that ScreenService's receiver reacts to screen broadcasts. Every broadcast starts
 * ScreenService again, screen-on posts a notification with id 0 only on some deliveries, and
 * screen-off never does. sendUntilNotified repeats a broadcast until that notification appears,
 * and the service is then destroyed to show that the receiver goes with it.
 */
package applock.ramcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ScreenServiceTest
{
    private Application app;
    private NotificationManager notifications;
    private ServiceController<ScreenService> service;

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        // create() runs onCreate, which registers the receiver that the broadcasts reach.
        service = Robolectric.buildService(ScreenService.class).create();
    }

    // Sends the broadcast up to 300 times, until a notification shows; each one starts the service again
    private Notification sendUntilNotified(String action)
    {
        // The bound also ends screenOffPostsNothing, which expects no notification after all 300
        // sends.
        for (int i = 0; i < 300; i++) {
            app.sendBroadcast(new Intent(action));
            // The broadcast is queued on the main looper, and idle delivers it.
            shadowOf(Looper.getMainLooper()).idle();
            // One start record is consumed per send, so each delivery must start the service once
            // more.
            assertEquals(ScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            Notification notification = shadowOf(notifications).getNotification(0);
            if (notification != null) return notification;
        }
        return null;
    }

    @Test
    public void screenOnSometimesPostsTheCleanNowNotificationThatOpensTheMainScreen()
    {
        Notification notification = sendUntilNotified(Intent.ACTION_SCREEN_ON);

        assertNotNull(notification);
        assertEquals(R.mipmap.smallicon, notification.getSmallIcon().getResId());
        assertEquals("CLEAN NOW", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(R.layout.notif, notification.contentView.getLayoutId());
        // Auto-cancel removes the notification when it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        service.destroy();
        // Destroying the service unregisters the receiver, so no receiver remains for screen-on.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).isEmpty());
    }

    @Test
    public void screenOffPostsNothing()
    {
        assertNull(sendUntilNotified(Intent.ACTION_SCREEN_OFF));
    }
}
