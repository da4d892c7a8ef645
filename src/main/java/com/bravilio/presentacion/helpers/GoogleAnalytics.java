package com.bravilio.presentacion.helpers;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Static helpers around a Google Analytics Tracker: one records a screen view after setting the
 * screen name, the other sends an event under the fixed category Action with the given text as its
 * action.
 */
public class GoogleAnalytics {

    public static void sendReportString(Tracker tracker, String informe){
        // The screen name stays set on the tracker, so later hits from the same tracker carry it
        // too.
        tracker.setScreenName(informe);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendEvent(Tracker tracker, String text){
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction(text)
                .build());
    }

}
