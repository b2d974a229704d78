/*
 * On click, plays the zoom-out animation on the tapped view and, 300 ms later, opens the
 * RAM-cleaning screen through LaunchClearRamRunnable.
 */
package applock.ramcleaner;

import android.os.Handler;
import android.view.View;

class ScaleAndLaunchClickListener implements View.OnClickListener {
    final MainActivity activity;

    ScaleAndLaunchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.scaleZoomOutView(view);
        new Handler().postDelayed(new LaunchClearRamRunnable(this), 300);
    }

}
