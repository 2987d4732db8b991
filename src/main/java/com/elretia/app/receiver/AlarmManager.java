/*
 * Wraps the system alarm service as a lazily created singleton. setAlarm schedules a daily
 * broadcast to AnalysisNotificationReceiver, and cancelAlarm removes it by rebuilding an equal
 * PendingIntent.
 */
package com.elretia.app.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elretia.app.util.MyLog;

import java.util.Calendar;

public class AlarmManager {
  private static final int ALARM_ID = 999;

  /**
   * Only the context passed on the first getInstance call is kept; later callers' contexts are
   * ignored.
   */
  private Context mContext;

  private static AlarmManager mManager;

  private AlarmManager(Context context) {

    mContext = context;
    mManager = this;
  }

  public static AlarmManager getInstance(Context context) {

    if (mManager == null) mManager = new AlarmManager(context);

    return mManager;
  }

  public void setAlarm() {

    Calendar calendar = Calendar.getInstance();
    // The first trigger is six hours after the call, e.g. a call at 09:00 first fires at 15:00,
    // then roughly daily after that.
    calendar.add(Calendar.HOUR, 6);

    MyLog.log("SET ALARM");

    android.app.AlarmManager alarmManager = (android.app.AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

    Intent myIntent = new Intent(mContext, AnalysisNotificationReceiver.class);
    // A fixed request code, the same intent target and flags 0 make this PendingIntent match the
    // previous one, so calling setAlarm again replaces the alarm instead of adding a second.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, ALARM_ID, myIntent, 0);

    Calendar now = Calendar.getInstance();
    if (now.after(calendar)) calendar.add(Calendar.DATE, 1);

    alarmManager.setRepeating(android.app.AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), android.app.AlarmManager.INTERVAL_DAY, pendingIntent);
  }

  public void cancelAlarm() {
    android.app.AlarmManager alarmManager = (android.app.AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    Intent myIntent = new Intent(mContext, AnalysisNotificationReceiver.class);
    // This must match setAlarm's request code and intent exactly, or cancel finds no alarm.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, ALARM_ID, myIntent, 0);
    alarmManager.cancel(pendingIntent);
  }
}
