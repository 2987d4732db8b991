// Stand-in for MPAndroidChart's IMarker: the view a chart shows for its highlighted entry.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Where the marker sits relative to the highlighted point. */
    MPPointF getOffset();

    /** Called by the chart with the entry under its highlight. */
    void refreshContent(Entry e, Highlight highlight);
}
