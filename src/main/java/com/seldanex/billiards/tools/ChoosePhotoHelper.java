/*
 * Lets the user get a square photo from the camera or the gallery and hands the cropped bitmap and
 * its saved file to a CreateCall callback. show() opens a two-item chooser built in the
 * constructor, and the chosen item launches the camera or the gallery. The host activity must
 * forward onActivityResult to doingfromResult. That method sends camera and gallery results to the
 * crop step and the crop result to the callback. The file and URIs are kept in fields between
 * these calls, so a second pick started before the first returns overwrites them.
 */
package com.seldanex.billiards.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ChoosePhotoHelper {
    /**
     * 拍照选择
     */
    public static final int TAKE_PHOTO_CODE = 1000;
    /**
     * 本地选择
     */
    public static final int PICK_PHOTO_CODE = 1001;
    /**
     * 拍照,本地裁剪
     */
    public static final int CROP_PHOTO_CODE = 1002;
    private static final String TAG = "CreateBmpFactory2";
    //拍照路径
    private static final String IMAGE_FILE_NAME = "life_photo.jpg";
    private AlertDialog.Builder builder;
    private Uri imageUri, cropImageUri;
    private int output_X = 200;
    private int output_Y = 200;
    private Activity activity;
    /**
     * This is the default crop target on external storage. Choosing the camera replaces it with
     * the cache-dir photo file, and the crop output is then written over that same file.
     */
    private File file = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private CreateCall createCall;
    private String[] item_sel = new String[]{"相机", "本地相册"};

    public ChoosePhotoHelper(Activity activity, CreateCall createCall) {
        this.activity = activity;
        this.createCall = createCall;
        initView();
    }

    private void initView() {
        builder = new AlertDialog.Builder(activity);
        builder.setItems(item_sel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into item_sel: 0 is the camera, and any other index is the
                // gallery.
                if (which == 0) {
                    file = new File(activity.getExternalCacheDir(), IMAGE_FILE_NAME);
                    if (Build.VERSION.SDK_INT >= 24) {//7.0 适配
                        imageUri = FileProvider.getUriForFile(activity, "com.seldanex.billiards", file);
                    } else {
                        imageUri = Uri.fromFile(file);
                    }
                    PhotoUtils.takePicture(activity, imageUri, TAKE_PHOTO_CODE);

                } else {
                    PhotoUtils.openPic(activity, PICK_PHOTO_CODE);
                }

            }
        });
    }

    public void doingfromResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and unknown request codes, fall through and are ignored.
        if (requestCode == TAKE_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            cropImageUri = Uri.fromFile(file);
            // The camera photo at imageUri is cropped to a 1:1 image of output_X by output_Y
            // pixels, 200 by 200, and written to cropImageUri as a plain file URI.
            PhotoUtils.cropImageUri(activity, imageUri, cropImageUri, 1, 1, output_X, output_Y, CROP_PHOTO_CODE);
        } else if (requestCode == PICK_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Without external storage, the pick ends with a toast and the callback is never
                // called.
                if (Utils.isExitsSdcard()) {
                    cropImageUri = Uri.fromFile(file);
                    // PhotoUtils.getPath turns the gallery URI into a file path. From API 24 that
                    // path is wrapped again as a FileProvider URI for the crop step.
                    Uri newUri = Uri.parse(PhotoUtils.getPath(activity, data.getData()));
                    if (Build.VERSION.SDK_INT >= 24) {
                        newUri = FileProvider.getUriForFile(activity, "com.seldanex.billiards", new File(newUri.getPath()));
                    }
                    PhotoUtils.cropImageUri(activity, newUri, cropImageUri, 1, 1, output_X, output_Y, CROP_PHOTO_CODE);

                } else {
                    ToastUtil.makeShortText(activity, "设备没有SD卡！");
                }
            }
        } else if (requestCode == CROP_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The bitmap is read back from cropImageUri rather than from data, because the
                // crop wrote its output there. The file saved by ImageUtil and the bitmap then go
                // to the callback with the success flag set.
                Bitmap photo = PhotoUtils.getBitmapFromUri(cropImageUri, activity);
                BitmapDrawable bd = new BitmapDrawable(null, photo);
                uploadImg(ImageUtil.saveBitmap(activity, photo), photo);
            }
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    private void cropPhoto(Uri uri) {
        // Builds a system crop request for a 1:1, 200 by 200 JPEG written to imageUri rather than
        // returned in the intent. Request code 1002 equals CROP_PHOTO_CODE, so its result lands in
        // doingfromResult's crop branch.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("output", imageUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, 1002);
    }

    private void uploadImg(File file, Bitmap bitmap) {
        if (createCall != null) {
            createCall.backimg(file, bitmap, true, "获取图片成功");
        }
    }

    public interface CreateCall {
        void backimg(File file, Bitmap bitmap, boolean isSucj, String msg);
    }

    public void show() {
        // The dialog is built once in the constructor, so show() can be called again for each new
        // pick.
        builder.show();
    }
}
