// Stand-in for MPAndroidChart's LargeValueFormatter: shortens big numbers with a suffix (1500 -> "1.5k").
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value) {
        double shown = value;
        int step = 0;
        while (Math.abs(shown) >= 1000 && step < SUFFIXES.length - 1) {
            shown /= 1000;
            step++;
        }
        // MPAndroidChart instead formats with "###E00" and caps labels at five characters.
        return new DecimalFormat("###.#").format(shown) + SUFFIXES[step];
    }
}
