// Stand-in for MPAndroidChart's formatter.ValueFormatter: turns an axis or data value into its label.
// The app's view.ValueFormatter, IndexAxisValueFormatter and LargeValueFormatter all extend it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
