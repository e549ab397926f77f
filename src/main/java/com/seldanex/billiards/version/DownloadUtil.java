/*
 * get() returns one shared instance holding one OkHttpClient, so all downloads share its
 * dispatcher and connection pool. download enqueues the request and returns at once. The callback
 * streams the body into the file and reports percent progress as it goes. It then reports failure
 * on a network error, a non-2xx status, a missing body or an IO error, and success otherwise. Each
 * download ends with one call of onDownloadFailed or onDownloadSuccess. All listener calls run on
 * an OkHttp thread, so UI work has to be posted to the main thread.
 */
package com.seldanex.billiards.version;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over OkHttp into a folder of external storage, reporting progress on OkHttp's
 * worker thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        // Created on the first call; later calls return the same instance and the same client.
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Saves url as Environment.getExternalStorageDirectory()/saveDir/name; a null name takes the
     * last part of the url's path (so ".../app_1.2.apk" lands at saveDir/app_1.2.apk, where
     * VersionHelper's install step reads it).
     */
    public void download(final String url, final String saveDir, final String name,
                         final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, timeouts and cancellation arrive here before any file is opened.
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // Closing the response releases its connection even though the body is never
                    // read.
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                // A null name falls back to the last segment of the url; the file is overwritten
                // if it already exists.
                File file = new File(dir, name != null ? name : getNameFromUrl(url));
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // mkdirs also creates missing parent folders. If the folder still cannot be
                    // made, the IOException takes the same failure path as a write error.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    is = body.byteStream();
                    fos = new FileOutputStream(file);
                    // contentLength is -1 when the server sends no length, and progress is then
                    // never reported.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // sum * 100 is computed in long, so large files do not overflow:
                            // 5,242,880 of 20,971,520 bytes gives 25. Progress is reported after
                            // every read of up to 2048 bytes, so the same percent can repeat many
                            // times.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    // The return skips onDownloadSuccess, while the finally block still closes the
                    // streams and the response. A partly written file stays on disk.
                    return;
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                    // The response is closed after the streams, which frees its connection for
                    // reuse by the client.
                    response.close();
                }
                listener.onDownloadSuccess();
            }
        });
    }

    private static String getNameFromUrl(String url) {
        // lastIndexOf gives -1 when there is no slash, so the whole url becomes the name. A query
        // string stays in the name: ".../a.apk?v=2" gives "a.apk?v=2".
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
