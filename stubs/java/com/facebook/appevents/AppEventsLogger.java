// Stand-in for the Facebook SDK: sign-in and app events are not rebuilt here.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
