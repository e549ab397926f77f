// Stand-in for the device camera that the QR scanner (tools/zxing/activity/CaptureActivity) looks
// through: there is no camera on this host, so a picture "held in front of the lens" with
// showPicture stands for what the lens sees. While the scanner runs, each frame it asks for is that
// picture, handed over on the main thread one frame interval later; with no picture held, the
// request waits until one is shown. The scanner decodes the frames itself (zxing core).
package com.seldanex.billiards.tools.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public final class CameraManager {

    /**
     * Time between two frames, as a camera delivers them at its frame rate.
     */
    public static final long FRAME_INTERVAL_MS = 100;

    public interface PictureCallback {
        void onPicture(Bitmap picture);
    }

    private static Bitmap heldPicture;
    private static CameraManager opened;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView display;
    private PictureCallback waiting;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            PictureCallback callback = waiting;
            Bitmap frame = heldPicture;
            if (callback == null || frame == null) {
                return;
            }
            waiting = null;
            callback.onPicture(frame);
        }
    };

    private CameraManager() {
    }

    /**
     * Holds a picture in front of the camera; null takes it away. An open preview shows it and a
     * waiting frame request gets it.
     */
    public static void showPicture(Bitmap picture) {
        heldPicture = picture;
        if (opened != null) {
            opened.showOnDisplay();
            opened.scheduleFrame();
        }
    }

    /**
     * Holds the picture stored in this image file (PNG or JPEG) in front of the camera.
     */
    public static void showPicture(String path) {
        showPicture(BitmapFactory.decodeFile(path));
    }

    /**
     * Opens the camera; a camera opened before is closed first (there is one camera).
     */
    public static CameraManager open(Context context) {
        if (opened != null) {
            opened.close();
        }
        opened = new CameraManager();
        return opened;
    }

    /**
     * Shows what the lens sees in the given view.
     */
    public void startPreview(ImageView display) {
        this.display = display;
        showOnDisplay();
    }

    /**
     * Asks for the next frame; the callback runs once, on the main thread.
     */
    public void requestFrame(PictureCallback callback) {
        waiting = callback;
        scheduleFrame();
    }

    /**
     * Drops a pending frame request and releases the camera.
     */
    public void close() {
        waiting = null;
        display = null;
        handler.removeCallbacks(deliver);
        if (opened == this) {
            opened = null;
        }
    }

    private void scheduleFrame() {
        handler.removeCallbacks(deliver);
        if (waiting != null && heldPicture != null) {
            handler.postDelayed(deliver, FRAME_INTERVAL_MS);
        }
    }

    private void showOnDisplay() {
        if (display != null) {
            display.setImageBitmap(heldPicture);
        }
    }
}
