package applock.ramcleaner.ads;

class Particle {
    private static final float relativeFadeTime = 0.7f;
    float alpha;
    int color;
    float endRadius;
    float fadeInEnd;
    float fadeOutStart;
    float horizontalSpan;
    float linearCoef;
    final ParticleBurstAnimator owner;
    float peakHeight;
    float quadCoef;
    float radius;
    float x;
    float originX;
    float originY;
    float y;

    Particle(ParticleBurstAnimator particleBurstAnimator) {
        owner = particleBurstAnimator;
    }

    // Moves the particle along a parabola and fades it out over the last 30% of its own lifetime
    public void update(float f) {
        float f2 = 0.0f;
        float totalDuration = 1.4f;
        float f3 = f / totalDuration;
        if (f3 < fadeInEnd || f3 > 1.0f - fadeOutStart) {
            alpha = 0.0f;
            return;
        }
        f3 = (f3 - fadeInEnd) / ((1.0f - fadeInEnd) - fadeOutStart);
        float f4 = f3 * totalDuration;
        if (f3 >= relativeFadeTime) {
            f2 = (f3 - relativeFadeTime) / (1.0f - relativeFadeTime);
        }
        alpha = 1.0f - f2;
        this.x = originX + (horizontalSpan * f4);
        // With u = span * f4 this is y = originY - 4h(u/s) + 4h(u/s)^2, highest on screen at u =
        // s/2, exactly peakHeight above the origin.
        this.y = (float) (this.originY - this.quadCoef * Math.pow(horizontalSpan * f4, 2.0d)) - horizontalSpan * f4 * linearCoef;
        // f4 runs up to 1.4, so by the end the radius overshoots endRadius by 40% of the change.
        radius = owner.baseRadius + (endRadius - owner.baseRadius) * f4;
    }
}
