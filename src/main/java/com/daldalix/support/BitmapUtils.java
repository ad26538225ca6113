package com.daldalix.support;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import timber.log.Timber;

/**
 * Class that provides helper methods for working with bitmaps.
 */
public class BitmapUtils {
    /**
     * Rotates a bitmap down to the orientation stored for the given uri.
     *
     * @param bitmap   the bitmap, that should be rotated.
     * @param uri      the uri of the original bitmap
     * @param context  the context that's needed for querying the orientation.
     * @return a new bitmap that is rotated down to the original orientation.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, Uri uri, Context context) {
        int orientation = getExifOrientation(context, uri);

        Matrix matrix = new Matrix();
        // The orientation value is used directly as a rotation angle in degrees.
        matrix.postRotate(orientation);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * Reads the image's bounds and returns the width of the image.
     *
     * @param is          the stream of the image, that should be read.
     * @return            the width of the image.
     */
    public static int readImageWidth(@NonNull InputStream is) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the dimensions are decoded and no pixel memory is
        // allocated.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(Objects.requireNonNull(is), null, options);

        return options.outWidth;
    }


    /**
     * Gets the orientation of an image.
     *
     * @param context     the context that is used.
     * @param uri         the uri from which we're trying to get the image
     * @return            the orientation of the image, or 0 if it is unknown.
     */
    public static int getExifOrientation(Context context, Uri uri) {
        Cursor cursor = null;
        final String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
        int orientation = 0;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                orientation = cursor.getInt(cursor.getColumnIndex(projection[0]));
            }
        } catch (Exception e) {
            Timber.w(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return orientation;
    }


    /**
     * Scales a bitmap down to a new width.
     *
     * @param bitmap    the bitmap, that should be scaled down..
     * @param newWidth  the width that should be achieved by scaling.
     * @param filter    whether the bitmap should be filtered, after scaling. please read
     *                  {@linkplain android.graphics.Bitmap#createScaledBitmap(Bitmap, int, int, boolean)}.
     * @return the scaled Bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, boolean filter) {
        // The width alone sets the factor, so the result is newWidth wide in its own aspect
        // ratio, e.g. 100x200 scaled to 50 uses 0.5, giving 50x100.
        final float scale = newWidth / bitmap.getWidth();

        return Bitmap.createScaledBitmap(
                bitmap,
                Math.round(scale * bitmap.getWidth()),
                Math.round(scale * bitmap.getHeight()),
                filter);
    }


    /**
     * Provides the possibility to store a Bitmap in an application's internal storage.
     * Only this applications has access to said bitmap.
     *
     * @param name the name that should be used for the stored image.
     * @param bitmap the bitmap that will be stored inside the application's internal storage.
     * @param context the current context.
     * @return the uri of the stored file, or null if the file could not be opened.
     */
    public static Uri saveBitmapInternal(String name, Bitmap bitmap, Context context) {
        Uri fileUri = null;
        try {
            FileOutputStream outputStream;
            outputStream = context.openFileOutput(name, Context.MODE_PRIVATE);
            fileUri = Uri.fromFile(context.getFileStreamPath(name));
            // PNG is lossless, so the quality argument of 80 has no effect; the stream is
            // closed after writing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
            outputStream.close();

        } catch (IOException e) {
            Timber.e(e, "Writing file to internal storage failed!");
        }
        return fileUri;
    }
}
