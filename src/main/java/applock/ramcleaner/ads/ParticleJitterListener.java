/*
 * Shakes a view while an animation runs: on every update it moves the view to a random translation
 * within 2.5% of its width and height in either direction.
 */
package applock.ramcleaner.ads;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

class ParticleJitterListener implements ValueAnimator.AnimatorUpdateListener {
    final ParticleView owner;
    Random random;
    final View target;

    ParticleJitterListener(ParticleView particleview, View view) {
        owner = particleview;
        target = view;
        random = new Random();
    }

    public void onAnimationUpdate(ValueAnimator valueanimator) {
        // For a 200 px wide view this is a random offset between -5 and +5 px, drawn fresh each
        // frame rather than added to the last one.
        target.setTranslationX((random.nextFloat() - 0.5F) * target.getWidth() * 0.05F);
        target.setTranslationY((random.nextFloat() - 0.5F) * target.getHeight() * 0.05F);
    }
}
