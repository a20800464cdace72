// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): Highlight, used
// by RadarMarkerView only as a parameter type.
package com.github.mikephil.charting.highlight;

/**
 * The selected value of a chart.
 */
public class Highlight {
}
