/*
 * Formats an elapsed time in milliseconds as a Turkish "N unit ago" phrase, using the largest unit
 * that fits at least once.
 */
package com.elretia.app.util;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeAgo {

    /**
     * Ordered from largest to smallest and matched by index with timesString; a year counts as 365
     * days and a month as 30 days.
     */
    public static final List<Long> times = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(7),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1) );
    public static final List<String> timesString = Arrays.asList("yıl","ay","hafta","gün","saat","dakika","saniye");

    public static String toDuration(long duration) {
        StringBuffer res = new StringBuffer();
        // Example: 3,700,000 ms divides to 0 for years through days and to 1 for hours, so the
        // loop stops with "1 saat önce".
        for(int i=0;i< times.size(); i++) {
            Long current = times.get(i);
            long temp = duration/current;
            if(temp>0) {
                res.append(temp).append(" ").append( timesString.get(i) ).append(temp < 1 ? "s" : temp == 1 ? "" : "").append(" önce");
                break;
            }
        }

        // Durations under one second, or negative ones, leave the buffer empty and land here.
        if( "".equals(res.toString()) )
            return "0 saniye önce";
        else
            return res.toString();
    }

}
