/*
 * Value animator that breaks a bitmap into a 15 by 15 grid of coloured particles and throws them
 * outward from the centre of a rectangle. Its value runs from 0 to 1.4 through an accelerating
 * interpolator. On each draw call every particle recomputes position, radius and alpha from that
 * value and is painted as a circle. The host view calls draw from onDraw, and draw invalidates the
 * view while the animator is started, so frames keep coming until it ends.
 */
package applock.ramcleaner.ads;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class ParticleBurstAnimator extends ValueAnimator {
    /**
     * Default length in milliseconds; ParticleView.burst sets its own duration on each instance
     * after construction.
     */
    static long duration = 1024;
    private static final Interpolator interpolator = new AccelerateInterpolator(0.6f);
    /**
     * Particles per row and per column of the sampling grid; the 225-slot array is this value
     * squared.
     */
    private static final int numParticleRows = 15;
    private static final float maxRadius = ViewUtils.dpToPx(5);
    private static final float spread = ViewUtils.dpToPx(20);
    static final float baseRadius = ViewUtils.dpToPx(2);
    private static final float minRadius = ViewUtils.dpToPx(1);
    private Rect bounds;
    private Particle[] particles;
    private Paint paint;
    private View view;

    public ParticleBurstAnimator(View view, Bitmap bitmap, Rect rect) {
        paint = new Paint();
        bounds = new Rect(rect);
        particles = new Particle[225];
        final Random random = new Random(System.currentTimeMillis());
        // Dividing by 17 keeps the 15 sample points inside the bitmap, e.g. width 170 gives step
        // 10 and samples at 10 through 150; a side under 17 pixels gives step 0, so every sample
        // is pixel 0.
        int xStep = bitmap.getWidth() / 17;
        int yStep = bitmap.getHeight() / 17;
        // One particle per point of a 15x15 grid, coloured like the bitmap at that point
        for (int row = 0; row < numParticleRows; row++) {
            for (int column = 0; column < numParticleRows; column++) {
                final int x = xStep * (column + 1);
                final int y = yStep * (row + 1);
                int color = bitmap.getPixel(x, y);
                // Row-major index: row 2, column 3 lands in slot 33.
                particles[numParticleRows * row + column] = createParticle(color, random);
            }
        }
        this.view = view;
        // The range ends at 1.4 to match the total duration Particle.update divides by, so the
        // value maps to overall progress 0 to 1.
        setFloatValues(0.0f, 1.4f);
        setInterpolator(interpolator);
        setDuration(duration);
    }

    private Particle createParticle(int color, Random random) {
        Particle particle = new Particle(this);
        particle.color = color;
        particle.radius = baseRadius;
        // About 20% of particles grow toward 2 to 5 dp; the rest end between 1 and 2 dp.
        if (random.nextFloat() < 0.2f) {
            particle.endRadius = baseRadius + (maxRadius - baseRadius) * random.nextFloat();
        } else {
            particle.endRadius = minRadius + (baseRadius - minRadius) * random.nextFloat();
        }
        float xRandomFactor = random.nextFloat();
        particle.peakHeight = bounds.height() * (0.2f + 0.18f * random.nextFloat());
        // One draw of xRandomFactor drives both choices: below 0.2 the peak stays and the span is
        // full; otherwise the peak rises by up to 20% and the span shrinks to 0.6 (below 0.8) or
        // 0.3.
        particle.peakHeight = xRandomFactor < 0.2f ? particle.peakHeight : particle.peakHeight + particle.peakHeight * 0.2f * random.nextFloat();
        // Span is between -0.9 and +0.9 times the rect height; its sign decides whether the
        // particle flies left or right.
        particle.horizontalSpan = bounds.height() * (random.nextFloat() - 0.5f) * 1.8f;
        particle.horizontalSpan = xRandomFactor < 0.2f ? particle.horizontalSpan : xRandomFactor < 0.8f ? particle.horizontalSpan * 0.6f : particle.horizontalSpan * 0.3f;
        // linearCoef = 4h/s and quadCoef = -4h/s², e.g. h = 100, s = 200 gives 2 and -0.01,
        // placing the top of the arc at half the span.
        particle.linearCoef = (4.0f * particle.peakHeight) / particle.horizontalSpan;
        particle.quadCoef = -particle.linearCoef / particle.horizontalSpan;
        // Origins are scattered up to 10 dp either side of the rect centre, half the 20 dp spread.
        particle.originX = bounds.centerX() + spread * (random.nextFloat() - 0.5f);
        particle.originY = bounds.centerY() + spread * (random.nextFloat() - 0.5f);
        particle.x = particle.originX;
        particle.y = particle.originY;
        // These bound the part of overall progress in which the particle is visible: it appears
        // after up to 14% and vanishes up to 40% before the end.
        particle.fadeInEnd = 0.14f * random.nextFloat();
        particle.fadeOutStart = 0.4f * random.nextFloat();
        particle.alpha = 1.0f;
        return particle;
    }

    public boolean draw(Canvas canvas) {
        if (isStarted()) {
            for (Particle particle : particles) {
                // All particles read the same animated value, so the whole burst stays in step.
                particle.update((Float) getAnimatedValue());
                if (particle.alpha > 0.0f) {
                    paint.setColor(particle.color);
                    // Scales the sampled pixel's own alpha, so pixels that were already
                    // translucent stay fainter.
                    paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                    canvas.drawCircle(particle.x, particle.y, particle.radius, paint);
                }
            }
            // Invalidating each frame makes onDraw run again, which calls draw again for the next
            // frame.
            view.invalidate();
            return true;
        }
        // Before start or after the end nothing is drawn and false is returned.
        return false;
    }

    public void start() {
        super.start();
        // Only the burst rect is invalidated here; later frames invalidate the whole view from
        // draw.
        view.invalidate(bounds);
    }

}
