/*
 * onResume opens the camera and starts the preview once the surface exists, and otherwise
 * registers for the surface callbacks; onPause stops and releases the camera. Scanning is a loop
 * of one-shot preview callbacks: each frame is asked for separately, so at most one frame is
 * decoded at a time. isHandling stops new requests from a decoded code until continuePreview. The
 * reader is set up once in onCreate for QR codes only, and handleDecode picks the operation from
 * promotionCaptureManagement being set or null.
 */
package com.seldanex.billiards.tools.zxing.activity;

import android.content.ComponentName;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.activity.ball.MyEventActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫
 * <p>
 * Scans the hall's QR code, always started for result with request code 66. The device camera
 * shows its preview on preview_view; each preview frame (NV21) is decoded; the first text found
 * goes to the operation that fits the caller:
 * <ul>
 * <li>started from My match (MyEventActivity), PromotionCaptureManagement sends it over MQTT and
 * answers, on the sign broadcast, with the sign reminder (StageRemindDialog 18 or 19), whose button
 * closes this screen;</li>
 * <li>from anywhere else, RegisterCaptureManagement signs in with it (the match id) and returns a
 * ZxingModel under "date", then calls finished().</li>
 * </ul>
 * A failed operation calls continuePreview() to scan again.
 */
public class CaptureActivity extends BaseActivity implements CaptureFinished, SurfaceHolder.Callback,
        Camera.PreviewCallback {
    private Camera camera;
    private SurfaceView previewView;
    /**
     * True while the preview surface exists; the preview starts only on it.
     */
    private boolean hasSurface = false;
    /**
     * Set when started from My match; null on the sign-in path.
     */
    private PromotionCaptureManagement promotionCaptureManagement;
    /**
     * True from a decoded code until continuePreview, so no frame is asked for meanwhile.
     */
    private boolean isHandling = false;
    /**
     * One reader is used for all frames; decodeWithState keeps the hints set in onCreate between
     * calls.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_capture);
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // Limiting the search to QR_CODE saves work on each frame. TRY_HARDER spends more time per
        // frame for more reliable detection, and CHARACTER_SET reads the payload as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        multiFormatReader.setHints(hints);

        // getCallingActivity names the activity that called startActivityForResult.
        ComponentName caller = getCallingActivity();
        // Only MyEventActivity as caller takes the promotion path. When the screen is started
        // without startActivityForResult, getCallingActivity returns null and the sign-in path is
        // taken.
        if (caller != null && MyEventActivity.class.getName().equals(caller.getClassName())) {
            promotionCaptureManagement = PromotionCaptureManagement.getInstance();
            // It takes the back key while waiting, the sign broadcast and the destroy.
            setLifeCycleListener(promotionCaptureManagement);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened on every resume and released on every pause, so it is held only
        // while this screen is in the foreground.
        camera = Camera.open();
        if (hasSurface) {
            startPreview(previewView.getHolder());
        } else {
            // The surface is not ready yet; surfaceCreated starts the preview once it is.
            previewView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While the surface exists the callback stays registered, so surfaceDestroyed can still
        // reset hasSurface when the surface goes away. Without a surface it is removed here and
        // added again on the next resume.
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next surfaceCreated, or the next resume once the surface is back, starts the preview
        // again on the new surface.
        hasSurface = false;
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            // If the surface cannot be attached, the preview is not started and no frame is asked
            // for.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        camera.startPreview();
        // While a code is being handled no frame is asked for, so a resume in the meantime does
        // not restart scanning before continuePreview.
        if (!isHandling) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The destroy is forwarded only when a destroy listener has been set.
        if (mOnDestroy != null) {
            mOnDestroy.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A listener that returns true consumes the key, so the default handling, such as back
        // closing the screen, is skipped. Otherwise the activity handles the key as usual.
        if (mOnKeyDown != null && mOnKeyDown.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs once per requested frame, because only one-shot callbacks are set. A found code ends
     * the loop until continuePreview asks for a frame again.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The callback delivers only the bytes, so the frame's size is read from the camera
        // parameters.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text == null) {
            // No code in this frame: look at the next one.
            camera.setOneShotPreviewCallback(this);
            return;
        }
        handleDecode(text);
    }

    /**
     * The text of the QR code in the NV21 frame (its luminance is the first width * height
     * bytes), or null if it holds none.
     */
    private String decode(byte[] frame, int width, int height) {
        // The crop rectangle is the whole frame, starting at 0,0, and the image is not mirrored.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)));
        try {
            return multiFormatReader.decodeWithState(bitmap).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // reset runs on every path, so no reader state from this frame carries over to the
            // next.
            multiFormatReader.reset();
        }
    }

    private void handleDecode(String text) {
        // Set before the operation starts, so a resume or a new surface in the meantime does not
        // ask for frames.
        isHandling = true;
        if (promotionCaptureManagement != null) {
            promotionCaptureManagement.start(this, text);
        } else {
            // The sign-in path shows a processing tip while its request runs; the promotion path
            // shows none here.
            showMsgTipManagerDoing(R.string.tooltip_processing);
            RegisterCaptureManagement.getInstance().start(this, text);
        }
    }

    /**
     * Scans again, after a code that did not lead anywhere.
     */
    public void continuePreview() {
        isHandling = false;
        // The camera is null after onPause. The next resume then asks for a frame itself, since
        // isHandling is now false.
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Closes the scanner once the result is set.
     */
    @Override
    public void finished() {
        // Finishing hands any result set with setResult to the caller's onActivityResult.
        finish();
    }
}
