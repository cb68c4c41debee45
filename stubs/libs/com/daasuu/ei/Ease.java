// Stand-in for com.daasuu:EasingInterpolator (no registry serves it), which the ShineButton library
// calls: the easing curves it names.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
