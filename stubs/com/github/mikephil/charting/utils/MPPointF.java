// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): MPPointF, only
// the members RadarMarkerView uses.
package com.github.mikephil.charting.utils;

/**
 * A point with float coordinates, e.g. a marker's offset from the selected value.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
