/*
 * Application subclass that owns one lazily built video cache proxy, which callers reach through a
 * static getter using any Context.
 */
package com.talnovo.whatsweb;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;

import androidx.multidex.MultiDexApplication;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class AppController extends MultiDexApplication {

    public static Point displaySize = new Point();
    public static float density = 1;
    public static Context applicationContext;
    public static volatile Handler applicationHandler;
    private static AppController instance;
    private HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires the app's Application object to be this class, or it throws
        // ClassCastException.
        AppController app = (AppController) context.getApplicationContext();
        // Built on the first call, then the same proxy is returned.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Cached video goes to a "video-cache" folder inside the external cache directory.
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(new File(getExternalCacheDir(), "video-cache"))
                .build();
    }
}
