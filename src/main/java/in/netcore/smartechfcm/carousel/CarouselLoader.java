/*
 * Downloads the images of carousel items one after another, shrinks each one, saves it to a file
 * and records the saved path on its item, then tells a finish callback that the run is over.
 * start() picks the first item with a non-empty image URL, and loadImage runs the download on the
 * AsyncTask thread pool. Every result, success or failure, goes through the shared listener to
 * showNext(), which spends one unit of the remaining count and loads the next item with a URL
 * after currentIndex. Each download is started only from the previous one's result, so currentItem
 * and currentIndex describe the download in flight.
 */
package in.netcore.smartechfcm.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

class CarouselLoader {
    private final String tag = this.getClass().getSimpleName();
    private CarouselFinishListener callback;
    private Context context;
    /**
     * Downloads still allowed in this run, starting at count; with count 3 the third result takes
     * it to 0 and ends the run.
     */
    private int remaining;
    // per loader: index of the item currently being downloaded
    private int currentIndex;
    private ArrayList<CarouselItem> items;
    private CarouselItem currentItem;
    /**
     * Success and error are handled alike: either way the loader moves on, so one bad URL does not
     * stop the run.
     */
    private CarouselResultListener listener = new CarouselResultListener() {
        @Override
        public void onSuccess(String s) {
            showNext();
        }

        @Override
        public void onError(CarouselError error) {
            showNext();
        }
    };

    CarouselLoader(Context context, ArrayList<CarouselItem> list, int count, CarouselFinishListener callback) {
        this.items = list;
        this.context = context;
        this.callback = callback;
        this.remaining = count;
    }

    private void showNext() {

        // The count drops once for each finished download; once it is used up, the run ends.
        remaining--;
        if (remaining < 1) {
            callback.onFinished();
            return;
        }

        // Scanning starts after currentIndex, which belongs to this loader alone.
        for (int i = currentIndex + 1; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getImageUrl())) {
                currentIndex = i;
                currentItem = items.get(i);
                loadImage(currentItem.getImageUrl());
                return;
            }
        }

        // No later item has a URL, so the run ends here.
        callback.onFinished();
    }

    void start() {
        // A null or empty list, or one where no item has a URL, starts no download, and then
        // onFinished is not called.
        if (items != null && items.size() > 0) {

            for (int i = 0; i < items.size(); i++) {
                if (!TextUtils.isEmpty(items.get(i).getImageUrl())) {
                    currentIndex = i;
                    currentItem = items.get(i);
                    loadImage(currentItem.getImageUrl());
                    return;
                }
            }
        }
    }

    private void loadImage(String url) {
        new AsyncTask<Void, String, String>() {
            private long startTime;
            private CarouselError error;


            @Override
            protected String doInBackground(Void... voids) {

                // startTime names the saved file and is read again in handleResult, so the name
                // stored on the item matches the file written.
                startTime = System.currentTimeMillis();
                String filepath = null;
                HttpURLConnection connection = null;
                InputStream inputStream = null;

                try {
                    URL imageUrl = new URL(url);
                    connection = (HttpURLConnection) imageUrl.openConnection();
                    inputStream = connection.getInputStream();
                    // decodeStream gives null for data that is not an image; filepath then stays
                    // null and handleResult reports error code 1.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                    if (bitmap != null) {

                        // Both sides are divided by the factor calculated for a 250 by 250 target;
                        // a factor of 4 turns 1000 by 800 into 250 by 200.
                        int value = CarouselImageUtils.calculateInSampleSize(bitmap.getWidth(), bitmap.getHeight(), 250, 250);

                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / value, bitmap.getHeight() / value, false);

                        filepath = CarouselImageUtils.saveBitmapToFile(context, bitmap, "carouselImage" + startTime);

                    }
                } catch (Throwable throwable) {
                    // Any throwable becomes an error with code -1 and cancels the task, so
                    // onCancelled rather than onPostExecute delivers it to the listener.
                    if (!isCancelled()) {
                        error = new CarouselError(throwable).withErrorCode(-1);
                        cancel(true);
                    }

                } finally {
                    // Cleanup failures are only logged and do not change the returned path.
                    try {
                        if (connection != null)
                            connection.disconnect();
                        if (inputStream != null)
                            inputStream.close();
                    } catch (Exception e) {
                            Log.e(tag, "Netcore Error: " + e.getMessage());
                    }
                }

                return filepath;
            }

            @Override
            protected void onPostExecute(String result) {

                handleResult(result);
            }

            @Override
            protected void onCancelled() {
                listener.onError(error);
            }

            protected void handleResult(String path) {

                if (path == null) {
                    Log.w(tag, "Netcore: factory returned a null result");
                    listener.onError(new CarouselError("downloaded file could not be decoded as bitmap").withErrorCode(1));
                } else {
                    if (currentItem != null)
                        currentItem.setImagePath(path);
                        currentItem.setImageFileName("carouselImage" + startTime);

                    listener.onSuccess(path);
                }

                System.gc();
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface CarouselFinishListener {
        void onFinished();
    }

    public interface CarouselResultListener {
        void onSuccess(String s);

        void onError(CarouselError error);
    }

    /**
     * Error passed to onError: code -1 wraps a throwable from the download, code 1 means no file
     * path was produced.
     */
    public static final class CarouselError extends Throwable {
        private int errorCode;

        CarouselError(String message) {
            super(message);
        }

        /**
         * Copies the message, cause and stack trace of the original rather than keeping the
         * original as the cause.
         */
        CarouselError(Throwable original) {
            super(original.getMessage(), original.getCause());
            setStackTrace(original.getStackTrace());
        }

        CarouselError withErrorCode(int code) {
            this.errorCode = code;
            return this;
        }

    }
}
