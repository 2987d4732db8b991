package com.elretia.app.view;

/**
 * Axis label formatter the screens subclass inline; being a chart formatter, it can be handed
 * straight to XAxis.setValueFormatter.
 */
public abstract class ValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    @Override
    public abstract String getFormattedValue(float value);
}
