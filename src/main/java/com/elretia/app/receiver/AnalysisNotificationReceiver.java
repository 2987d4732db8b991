/*
 * Runs the follower analysis when its broadcast arrives and, after the run finishes successfully,
 * can post one notification with today's earned and lost followers. onReceive skips the run when
 * no cookie is stored or the service flag says a run is active. Otherwise it keeps the broadcast
 * open with goAsync, subscribes itself to the event bus and starts MajorAnalysis. onAnalysisState
 * waits for a finishing state, unsubscribes, builds the notification only on success and then
 * finishes the pending result. The context and pending result are kept in fields because they are
 * used after onReceive has returned.
 */
package com.elretia.app.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.elretia.app.R;
import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.model.Relationship;
import com.elretia.app.ui.activity.SplashScreen;
import com.elretia.app.ui.http.service.MajorAnalysis;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.EventBusHelper;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fired by the daily alarm (AlarmManager.setAlarm): runs the analysis and then, as the
 * notification switches allow, tells of today's new and lost followers.
 */
public class AnalysisNotificationReceiver extends BroadcastReceiver {

    /**
     * Used on Android O and later; creating the channel again with the same id on a later post
     * leaves the existing channel in place.
     */
    private static final String CHANNEL_ID = "daily.analysis";
    /**
     * One id for every post, so a new summary replaces the previous one instead of stacking. It is
     * also the PendingIntent request code.
     */
    private static final int NOTIFICATION_ID = 1;

    private Context context;
    private PendingResult pendingResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(context);
        // Logged out, or a run is going on already.
        if (TextUtils.isEmpty(preferencesHelper.getCookie()) || preferencesHelper.getActiveService()) {
            return;
        }
        this.context = context.getApplicationContext();
        // Keeps the broadcast alive after onReceive returns, until pendingResult.finish is called
        // in onAnalysisState.
        pendingResult = goAsync();
        // Registering before start means the finishing state cannot be posted before this receiver
        // is listening for it.
        EventBusHelper.getEventBus().register(this);
        new MajorAnalysis(this.context).start();
    }

    /**
     * No thread mode is given, so the event bus calls this on whichever thread posts the state.
     */
    @Subscribe
    public void onAnalysisState(EventbusDataEvents.analysisState state) {
        // Progress states are skipped; only a finishing state ends the wait.
        if (!state.isFinishing()) {
            return;
        }
        // Unregistered first so that states from a later run no longer reach this finished
        // receiver.
        EventBusHelper.getEventBus().unregister(this);
        if (state.isResponseStatus()) {
            notifyFollowers();
        }
        // Also reached when the run fails, so the broadcast is released on every finishing state.
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }

    private void notifyFollowers() {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(context);
        List<String> lines = new ArrayList<>();
        if (preferencesHelper.getEarnedFollowers()) {
            int earned = MajorAnalysis.earnedFollowerstoDate(DateUtils.getToday()).size();
            if (earned > 0) {
                lines.add(context.getString(R.string.analysis_notification_earned, earned));
            }
        }
        if (preferencesHelper.getLostFollowersTag()) {
            // Lost followers are relationships not marked as earned whose end_followers text
            // contains today's date string.
            List<Relationship> lost = RealmHelper.findAll(Relationship.class, null, -1, query -> query.equalTo("earnedFollower", false).contains("end_followers", DateUtils.getToday()));
            if (lost.size() > 0) {
                lines.add(context.getString(R.string.analysis_notification_lost, lost.size()));
            }
        }
        // With both switches off or both counts at zero, nothing is posted. With 3 earned and 2
        // lost, the two strings appear joined by a comma.
        if (lines.isEmpty()) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.analysis_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(context.getString(R.string.analysis_notification_title))
                .setContentText(TextUtils.join(", ", lines))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
