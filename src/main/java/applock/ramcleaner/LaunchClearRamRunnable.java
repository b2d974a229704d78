package applock.ramcleaner;

import android.content.Intent;

class LaunchClearRamRunnable implements Runnable {
    final ScaleAndLaunchClickListener listener;

    LaunchClearRamRunnable(ScaleAndLaunchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent activityIntent = new Intent(listener.activity, ClearRamActivity.class);
        // Request code 9 identifies this launch when ClearRamActivity returns; that activity sets
        // RESULT_OK when cleaning starts.
        listener.activity.startActivityForResult(activityIntent, 9);
        listener.activity.releaseNativeAd();
    }
}
