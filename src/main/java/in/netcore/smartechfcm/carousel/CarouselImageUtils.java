package in.netcore.smartechfcm.carousel;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helper class that manages the loading and saving of the images shown in the carousel
 * notification, along with the sample size computation used for resizing them.
 */
@SuppressWarnings("unused")
public class CarouselImageUtils {

    /**
     * Decodes the bitmap from the drawable {@link Drawable} passed.
     * <p>
     * Converts a drawable to a bitmap, along with the checks for whether the drawable is already a
     * bitmap type or not, and creating a new bitmap from the canvas, where required.
     *
     * @param drawable The drawable whose bitmap is required to be created, for a BitmapDrawable.
     * @return Returns the generated bitmap.
     */
    static Bitmap drawableToBitmap(Drawable drawable) {
        // Reuses the drawable's own bitmap when it has one, with no copy.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size, such as solid colours, are drawn into a 1x1 bitmap so
        // createBitmap never gets a zero size.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Fetches the application icon from its resources.
     *
     * @param context The context holding reference to application environment.
     * @return The resource id of the application icon, or -1 if it cannot be found.
     */
    static int getAppIconResId(Context context) {

        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();

        int appIcon = -1;

        try {
            appIcon = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).icon;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(CarouselImageUtils.TAG, "Netcore Error: " + e.getMessage());
        }

        return appIcon;
    }

    /**
     * Gives an option to fetch the name of the application, from either localized label in current
     * active locale or the default application label.
     *
     * @param context The context holding reference to application environment.
     * @return The string containing the label / title of the application.
     */
    static String getAppLabel(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A label given as a literal string has labelRes 0; nonLocalizedLabel is then read, and a
        // null there throws.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() :
                context.getString(stringId);
    }

    /**
     * Saves the bitmap locally so that it can be used again later. Using the details of the
     * bitmap and its filename, it is stored in the app-private "imageDir" directory.
     *
     * @param bm       Stores, holds and describes the bitmap image to be saved.
     * @param filename The name of the file of the bitmap image.
     * @return Returns the absolute path of the directory holding the image, or null on failure.
     */
    static String saveBitmapToFile(Context context, Bitmap bm, String filename) {
        String file_path = null;
        boolean success = false;
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // The file keeps a ".jpg" name while the data is PNG; loadBitmapFromFile() appends the
        // same suffix, so both must change together.
        File mypath = new File(directory, filename + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            success = true;
        } catch (Exception e) {
            Log.e(CarouselImageUtils.TAG, "Netcore Error: " + e.getMessage());
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e(CarouselImageUtils.TAG, "Netcore Error: " + e.getMessage());
            }
            // Returns the directory, not the file; callers pass it back with the same base name to
            // loadBitmapFromFile().
            if (success) file_path = directory.getAbsolutePath();
        }
        return file_path;
    }

    /**
     * Loads a previously saved image from the internal storage of the device.
     *
     * @param path     The directory holding the image file.
     * @param filename The name of the image file, without its extension.
     * @return decoded Bitmap object, or null if the file is not found.
     */
    static Bitmap loadBitmapFromFile(String path, String filename) {

        // Tries to get the bitmap from the file name provided
        Bitmap image;
        try {
            File f = new File(path, filename + ".jpg");
            // The stream is not closed here, and decodeStream returns null for unreadable data
            // rather than throwing.
            image = BitmapFactory.decodeStream(new FileInputStream(f));
        } catch (FileNotFoundException e) {
            Log.e(CarouselImageUtils.TAG, "Netcore Error: " + e.getMessage());
            image = null;
        }
        return image;
    }

    /**
     * Computes the sample size by which an image is scaled down to fit the required size.
     *
     * @param width     Width of the image.
     * @param height    Height of the image.
     * @param reqWidth  Required width.
     * @param reqHeight Required height.
     * @return The sample size, a power of two.
     */
    static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Doubles while both halves still reach the target. Example: 2000x1000 with a 500x250
        // target gives halves 1000x500, so 1, then 2, then 4 passes the test, and the result is 4.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static final String TAG = CarouselImageUtils.class.getSimpleName();
}
