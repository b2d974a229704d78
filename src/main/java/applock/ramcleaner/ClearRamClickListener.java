package applock.ramcleaner;

import android.app.Activity;
import android.view.View;

class ClearRamClickListener implements View.OnClickListener {
    final ClearRamActivity activity;

    ClearRamClickListener(ClearRamActivity clearRamActivity) {
        activity = clearRamActivity;
    }

    @Override
    public void onClick(View view) {
        // The caller gets a success result as soon as cleaning starts, before any work finishes.
        activity.setResult(Activity.RESULT_OK);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.startProgressAnimation();
        ClearRamActivity.scaleZoomOutView(view);
        activity.animateViews(activity.linearLayout);
        activity.cleanButton.setEnabled(false);
        activity.killBackgroundApps();
    }
}
