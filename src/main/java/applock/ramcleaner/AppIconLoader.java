/*
 * Runnable that sets an ImageView's background to the icon of the app behind a running service,
 * looked up through the activity's package manager. Any lookup failure is printed and leaves the
 * view's background as it was.
 */
package applock.ramcleaner;

import android.app.ActivityManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class AppIconLoader implements Runnable {
    final ClearRamActivity activity;
    final ActivityManager.RunningServiceInfo serviceInfo;
    final ImageView imageView;

    AppIconLoader(ClearRamActivity clearRamActivity, ActivityManager.RunningServiceInfo runningServiceInfo, ImageView imageView) {
        activity = clearRamActivity;
        serviceInfo = runningServiceInfo;
        this.imageView = imageView;
    }

    public void run() {
        try {
            // The service's process name is passed where a package name is expected; if no package
            // has that name the lookup throws and the catch below handles it.
            Drawable applicationIcon = activity.getPackageManager().getApplicationIcon(serviceInfo.process);
            imageView.setBackgroundDrawable(applicationIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
