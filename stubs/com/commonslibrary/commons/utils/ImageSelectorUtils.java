package com.commonslibrary.commons.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.commonslibrary.commons.config.SystemConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Gets a picture for the activity: from the camera (request code 1), from the gallery
 * (request code 3, the picture's Uri is {@code data.getData()}) and through a square crop
 * (request code 2, the cropped Bitmap is the "data" extra). Files are handed to other apps
 * through the app's FileProvider, whose authority the caller passes.
 */
public class ImageSelectorUtils {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;
    private static final int REQUEST_ALBUM = 3;

    public interface SelectorCallBack {
        /** Receives the file Uri the camera will write the photo to. */
        void callBack(Uri uri);
    }

    private final Activity activity;

    public ImageSelectorUtils(Activity activity) {
        this.activity = activity;
    }

    public void takePickture(SelectorCallBack callBack, String authority) {
        File file = new File(SystemConfig.getSystemImageDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, authority, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        callBack.callBack(Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void pickPickture() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    /**
     * Turns the photo upright as its EXIF orientation says, and returns its content Uri.
     */
    public Uri adjustDegree(String path, String authority) throws IOException {
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degree = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degree != 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try (FileOutputStream out = new FileOutputStream(path)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return FileProvider.getUriForFile(activity, authority, new File(path));
    }

    /**
     * Starts a square crop of the picture. When no installed app can crop, nothing is started and
     * the listener hears the crop was cancelled.
     */
    public void cropImage(Uri uri, DialogInterface.OnCancelListener onCancelListener) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } else if (onCancelListener != null) {
            onCancelListener.onCancel(null);
        }
    }
}
