// Stand-in for the support library's notification builder: hands on to
// android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Each setter returns this so calls can chain, and the no-argument a() builds the notification
 * from whatever settings were made.
 */
public class bm
{
    private final Notification.Builder builder;

    public bm(Context context)
    {
        builder = new Notification.Builder(context);
    }

    public bm a(int smallIcon)
    {
        builder.setSmallIcon(smallIcon);
        return this;
    }

    public bm a(CharSequence title)
    {
        builder.setContentTitle(title);
        return this;
    }

    public bm a(boolean autoCancel)
    {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public bm a(PendingIntent contentIntent)
    {
        builder.setContentIntent(contentIntent);
        return this;
    }

    public bm a(RemoteViews contentView)
    {
        builder.setContent(contentView);
        return this;
    }

    public Notification a()
    {
        return builder.build();
    }
}
