package applock.ramcleaner;

import android.view.View;

class ClearRamClickListener implements View.OnClickListener {
    final ClearRamActivity activity;

    ClearRamClickListener(ClearRamActivity clearRamActivity) {
        activity = clearRamActivity;
    }

    @Override
    public void onClick(View view) {
        // -1 is Activity.RESULT_OK, so the caller gets a success result as soon as cleaning
        // starts, before any work finishes.
        activity.setResult(-1);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.startProgressAnimation();
        ClearRamActivity.scaleZoomOutView(view);
        activity.animateViews(activity.linearLayout);
        activity.cleanButton.setEnabled(false);
        activity.killBackgroundApps();
    }
}
