/*
 * Removes each finished burst animator from its ParticleView's list, so onDraw stops drawing that
 * burst once it ends.
 */
package applock.ramcleaner.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ParticleAnimatorListener extends AnimatorListenerAdapter {
    final ParticleView owner;

    ParticleAnimatorListener(ParticleView particleview) {
        super();
        owner = particleview;
    }

    public void onAnimationEnd(Animator animator) {
        owner.particleAnimators.remove(animator);
    }
}
