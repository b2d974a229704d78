/*
 * Runnable that has the activity's particle overlay explode the given view, then drops the view's
 * click listener so the exploding view no longer responds to taps.
 */
package applock.ramcleaner;

import android.util.Log;
import android.view.View;

class DismissViewRunnable implements Runnable {
    final ClearRamActivity activity;
    final View view;

    DismissViewRunnable(ClearRamActivity clearRamActivity, View dismissView) {
        activity = clearRamActivity;
        view = dismissView;
    }


    @Override
    public void run() {
        Log.d("asgbd", "sdfds");
        activity.particleView.explodeView(view);
        view.setOnClickListener(null);
    }
}
