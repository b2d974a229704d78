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
    public void update(float animatedValue) {
        float fadeProgress = 0.0f;
        float totalDuration = 1.4f;
        float progress = animatedValue / totalDuration;
        if (progress < fadeInEnd || progress > 1.0f - fadeOutStart) {
            alpha = 0.0f;
            return;
        }
        progress = (progress - fadeInEnd) / ((1.0f - fadeInEnd) - fadeOutStart);
        float time = progress * totalDuration;
        if (progress >= relativeFadeTime) {
            fadeProgress = (progress - relativeFadeTime) / (1.0f - relativeFadeTime);
        }
        alpha = 1.0f - fadeProgress;
        this.x = originX + (horizontalSpan * time);
        // With u = span * time this is y = originY - 4h(u/s) + 4h(u/s)^2, highest on screen at u =
        // s/2, exactly peakHeight above the origin.
        this.y = (float) (this.originY - this.quadCoef * Math.pow(horizontalSpan * time, 2.0d)) - horizontalSpan * time * linearCoef;
        // time runs up to 1.4, so by the end the radius overshoots endRadius by 40% of the change.
        radius = owner.baseRadius + (endRadius - owner.baseRadius) * time;
    }
}
