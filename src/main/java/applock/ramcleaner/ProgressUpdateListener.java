/*
 * Update listener for the cleaning progress animator. Each frame copies the animated integer into
 * the progress bar, and the frame whose value is exactly 100 swaps the bar for the zoomed-in done
 * button and schedules DelayedFinishRunnable.
 */
package applock.ramcleaner;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ClearRamActivity activity;

    ProgressUpdateListener(ClearRamActivity clearRamActivity) {
        activity = clearRamActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (Integer) valueAnimator.getAnimatedValue();
        activity.progressBar.setProgress(animatedValue);
        // Exact equality: only a frame that delivers the value 100 starts the finish sequence, and
        // only such a frame schedules the runnable.
        if (animatedValue == 100) {
            activity.progressBar.setVisibility(View.GONE);
            activity.doneButton.setVisibility(View.VISIBLE);
            Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_animation);
            activity.doneButton.startAnimation(loadAnimation);
            // Posted on the activity's handler, so the hide-and-centre step runs on that handler's
            // thread half a second after the done button appears.
            activity.handler.postDelayed(new DelayedFinishRunnable(this), 500);
        }
    }
}
