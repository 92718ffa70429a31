// Small working replacement for com.danikula.videocache (not served by the registries here):
// a video fully cached in the cache directory is played from its file; any other is cached in the background.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpProxyCacheServer {

    private final File cacheDirectory;
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private final List<String> caching = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpProxyCacheServer(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public synchronized void registerCacheListener(CacheListener listener, String url) {
        if (!listeners.containsKey(url)) {
            listeners.put(url, new ArrayList<CacheListener>());
        }
        listeners.get(url).add(listener);
    }

    public synchronized void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> registered : listeners.values()) {
            registered.remove(listener);
        }
    }

    /**
     * While a video is not fully cached, this stub returns the source URL itself and downloads in
     * the background. The real library instead returns a URL on its local proxy server, which
     * streams the video while caching it.
     */
    public synchronized String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (!caching.contains(url)) {
            caching.add(url);
            startCaching(url, file);
        }
        return url;
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(cacheDirectory, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void startCaching(final String url, final File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getPath() + ".download");
                try {
                    cacheDirectory.mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    long length = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(part);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (length > 0 && done < length) {
                            notifyListeners(part, url, (int) (done * 100 / length));
                        }
                    }
                    out.close();
                    in.close();
                    if (part.renameTo(file)) {
                        notifyListeners(file, url, 100);
                    }
                } catch (Exception e) {
                    part.delete();
                }
                synchronized (HttpProxyCacheServer.this) {
                    caching.remove(url);
                }
            }
        }).start();
    }

    private void notifyListeners(final File file, final String url, final int percents) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<CacheListener> registered;
                synchronized (HttpProxyCacheServer.this) {
                    registered = listeners.containsKey(url) ? new ArrayList<>(listeners.get(url)) : new ArrayList<CacheListener>();
                }
                for (CacheListener listener : registered) {
                    listener.onCacheAvailable(file, url, percents);
                }
            }
        });
    }

    public static class Builder {

        private File cacheDirectory;

        public Builder(Context context) {
            cacheDirectory = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheDirectory = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDirectory);
        }
    }
}
