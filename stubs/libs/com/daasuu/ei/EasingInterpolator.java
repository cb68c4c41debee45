// Stand-in for com.daasuu:EasingInterpolator (no registry serves it), which the ShineButton library
// calls: an interpolator following the named easing curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        // QUART_OUT: fast start, slowing to the end.
        return 1f - (float) Math.pow(1f - input, 4);
    }
}
