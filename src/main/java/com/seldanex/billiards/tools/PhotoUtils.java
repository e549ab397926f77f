/*
 * Builds the camera, album and crop intents, each sent with startActivityForResult so that the
 * caller's onActivityResult gets the answer under its request code. The camera writes to a uri the
 * caller supplies, and the crop screen writes its JPEG to a second one. The caller therefore owns
 * both uris and reads them back once the result arrives. The picture is read back as a Bitmap
 * through getBitmapFromUri, or as a file path through getPath, which resolves the uri forms the
 * album may return and asks the media store through getDataColumn.
 */
package com.seldanex.billiards.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Starts the camera, the album and the crop screen for ChoosePhotoHelper, and reads their
 * results back.
 */
public class PhotoUtils {

    /**
     * Opens the camera; the photo is written to imageUri.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 on, the camera app is granted write access to imageUri, which it needs in
        // order to store the photo there when the uri is a content uri.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the album to pick one picture; its uri comes back as the result's data.
     */
    public static void openPic(Activity activity, int requestCode) {
        // ACTION_PICK on the external image collection, narrowed to image types, so the chosen
        // item comes back as a media uri.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the crop screen on orgUri, with the aspect ratio aspectX:aspectY and an output of
     * width x height pixels written as JPEG to desUri.
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        // This action is handled by the crop screens of camera or gallery apps;
        // startActivityForResult throws ActivityNotFoundException when no app on the device
        // handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // The crop app has to read orgUri, so from API 24 on read access is granted along with
            // the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false the cropped picture is not put into the result intent, and the
        // caller reads it from desUri instead.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the picture at uri, or null if it can't be opened.
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // decodeStream itself returns null when the stream holds no decodable image, so
            // callers see null both for a missing picture and for an unreadable one.
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            return null;
        } finally {
            // The stream is closed on every path. A failure while closing is dropped, because the
            // bitmap has already been decoded or has failed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The file path of a picture the album returned: a file uri gives its path, a media or
     * document uri the path the media store keeps for it.
     */
    public static String getPath(Context context, Uri uri) {
        // A file uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document uris (API 19+) carry an id of the form "type:rest", and split[1] is the text
        // after the first colon. "primary:DCIM/a.jpg" becomes DCIM/a.jpg under the external
        // storage root, and "image:42" becomes the media id 42 to look up.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            // Document uris from other providers are not resolved.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content uri is asked for its DATA column directly, with no selection.
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Returns the DATA column of the first row the query matches, or null when the query gives no
     * cursor or no rows. The cursor is closed on every path that got one.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider's result
                // has no DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
