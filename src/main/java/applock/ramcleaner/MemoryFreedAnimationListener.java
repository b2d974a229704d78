package applock.ramcleaner;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

class MemoryFreedAnimationListener implements Animation.AnimationListener {
    final ClearRamActivity activity;

    MemoryFreedAnimationListener(ClearRamActivity clearRamActivity) {
        activity = clearRamActivity;
    }

    public void onAnimationEnd(Animation animation) {
        // Refreshing the reading first makes usedMemory reflect the state after cleaning, not an
        // earlier value.
        new CntService().updateMemoryUsage(activity);
        activity.doneLayout.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_animation);
        activity.doneLayout.startAnimation(loadAnimation);
        TextView textView = (TextView) activity.findViewById(R.id.cTextview);
        // abs makes the order of readings irrelevant: 3,000,000 and 2,000,000 give 1,000,000 /
        // 1024, shown truncated as 976.
        activity.lastMemory = CntService.usedMemory;
        // Difference between the memory reading before and after cleaning, divided by 1024
        textView.setText("" + Math.abs((int) ((activity.initialMemory - activity.lastMemory) / 1024.0F)));
        activity.releaseNativeAd();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
