/*
 * Click listener whose only effect is playing MainActivity's static zoom-out animation on the
 * clicked view.
 */
package applock.ramcleaner;

import android.view.View;

class MainScaleClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainScaleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.scaleZoomOutView(view);
    }
}
