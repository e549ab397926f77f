/*
 * Every call writes the same cache file name, so a new save overwrites the last one, and a File
 * returned earlier then holds the new picture.
 */
package com.seldanex.billiards.tools;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a picture to a file, for upload.
 */
public class ImageUtil {
    private static final String IMAGE_FILE_NAME = "upload_photo.jpg";

    /**
     * Saves the bitmap as JPEG in the app's cache folder and returns the file, or null if it
     * can't be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), IMAGE_FILE_NAME);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 gives the largest JPEG, and JPEG keeps no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            // Null means the file could not be written, so callers must check for it.
            return null;
        } finally {
            // The stream is closed on both paths. A failed close is ignored because the result is
            // already decided.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
