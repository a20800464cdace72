// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): Entry, only the
// members RadarMarkerView uses.
package com.github.mikephil.charting.data;

/**
 * One chart value: its position x and its value y.
 */
public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
