/*
 * Runnable posted after progress reaches 100 that hides the activity's cleaning views and then
 * moves its button to the centre.
 */
package applock.ramcleaner;

class DelayedFinishRunnable implements Runnable {
    final ProgressUpdateListener updateListener;

    DelayedFinishRunnable(ProgressUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void run() {
        updateListener.activity.hideViews();
        updateListener.activity.animateButtonToCenter();
    }
}
