/*
 * Full-screen overlay that draws particle bursts. attachTo adds one over an activity's content.
 * explodeView shakes the target briefly, shrinks and fades it, then starts a burst built from a
 * bitmap of the view over its padded rect. Each running burst stays in particleAnimators until
 * ParticleAnimatorListener removes it at its end. onDraw asks every listed burst to draw itself.
 */
package applock.ramcleaner.ads;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ParticleView extends View {
    List<ParticleBurstAnimator> particleAnimators = new ArrayList<>();
    /**
     * Horizontal and vertical margin, 32 dp each, added around an exploding view so particles have
     * room beyond its edges.
     */
    private int[] padding = new int[2];

    public ParticleView(Context context) {
        super(context);
        initPadding();
    }

    public static ParticleView attachTo(Activity activity) {
        ViewGroup viewgroup = (ViewGroup) activity.findViewById(android.R.id.content);
        ParticleView particleview = new ParticleView(activity);
        // The overlay covers the whole content area.
        viewgroup.addView(particleview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return particleview;
    }

    private void initPadding() {
        Arrays.fill(padding, ViewUtils.dpToPx(32));
    }

    public void burst(Bitmap bitmap, Rect rect, long delay, long duration) {
        ParticleBurstAnimator particleBurstAnimator = new ParticleBurstAnimator(this, bitmap, rect);
        // The listener is attached before start so the animator is always removed from the list
        // when it ends.
        particleBurstAnimator.addListener(new ParticleAnimatorListener(this));
        particleBurstAnimator.setStartDelay(delay);
        particleBurstAnimator.setDuration(duration);
        particleAnimators.add(particleBurstAnimator);
        particleBurstAnimator.start();
    }

    public void explodeView(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] array = new int[2];
        getLocationOnScreen(array);
        // Shifts the visible rect by the overlay's screen position so the burst is placed in this
        // view's own coordinates.
        rect.offset(-array[0], -array[1]);
        // A negative inset grows the rect, e.g. a 100 by 50 rect becomes 100 + 2·pad wide and 50 +
        // 2·pad high.
        rect.inset(-padding[0], -padding[1]);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(150L);
        valueAnimator.addUpdateListener(new ParticleJitterListener(this, view));
        valueAnimator.start();
        // The shrink-and-fade starts after 100 ms, the same delay given to the burst, so particles
        // appear as the view disappears.
        view.animate().setDuration(150L).setStartDelay(100)
                .scaleX(0.0f).scaleY(0.0f).alpha(0.0f).start();
        // The bitmap is taken now, before the delayed shrink starts, so particles get the view's
        // full-size colours.
        burst(ViewUtils.createBitmapFromView(view), rect, 100L, ParticleBurstAnimator.duration);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator<ParticleBurstAnimator> iterator = particleAnimators.iterator();
        // Walks every active burst in list order; each one draws itself only while it is started.
        do {
            if (!iterator.hasNext()) {
                return;
            }
            ParticleBurstAnimator particleBurstAnimator = iterator.next();
            particleBurstAnimator.draw(canvas);
        }
        while (true);
    }


}
