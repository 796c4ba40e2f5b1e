/*
 * Fetches widget settings for a stored bid on a background thread and caches the JSON reply in a
 * private app file named after that bid. startAsync reads bid, bid_e, android_id and storedTime
 * from the shared preferences and calls IRUtils.timeCheck with a 7200000 ms (two hour) window. It
 * sends a GET to the settings path only when the bid is set, bid_e exists and that check returns
 * true. If the reply's "Authentication" value is "success", it saves the current time and hands
 * the reply to writeToFile, which stores it and sets the WidgetFileWritten flag; failures are only
 * logged.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class WidgetDetailsAsync {
    private int bid;
    private String bid_e;
    SharedPreferences prefs;
    private String android_id;
    private long currentTime;
    private long storedTime;
    /**
     * Overwritten by timeCheck on each run, so the true default matters only before the first run.
     */
    private boolean timeFlag = true;
    Context context;

    public WidgetDetailsAsync(SharedPreferences prefs, Context context){
        this.prefs = prefs;
        this.context = context;
    }

    public void startAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                IxvoRaApi.ir_myLog("InWidgetUrlClass", "IR!!!!!!");

                // A missing "bid" reads as 0, which the condition below treats as unset and skips
                // the request.
                bid = prefs.getInt("bid", 0);
                bid_e = prefs.getString("bid_e", null);
                android_id = prefs.getString("android_id", null);

                storedTime = prefs.getLong("storedTime", 0);
                currentTime = System.currentTimeMillis();
                IRUtils utils = new IRUtils();
                timeFlag = utils.timeCheck(context, currentTime, storedTime, 7200000);


                if ((bid != 0) && (bid_e != null) && (timeFlag)) {
                    HttpURLConnection urlConnection = null;
                    try {
                        // path() replaces any path already in the base URL instead of appending to
                        // it.
                        Uri.Builder builder = Uri.parse(Constants.ir_baseUrl).buildUpon()
                                .path("campaign/mobile_app/settings")
                                .appendQueryParameter("bid", "" + bid)
                                .appendQueryParameter("bid_e", bid_e);
                        // android_id is optional, so the query simply omits it when no value is
                        // stored.
                        if (android_id != null) {
                            builder.appendQueryParameter("android_id", android_id);
                        }

                        URL url = new URL(builder.build().toString());
                        urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setReadTimeout(10000 /* milliseconds */);
                        urlConnection.setConnectTimeout(15000 /* milliseconds */);
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setDoInput(true);
                        

                        // HttpURLConnection throws IOException here for error status codes, so
                        // those land in the IOException handler.
                        InputStream stream = urlConnection.getInputStream();

                        Reader reader = null;
                        reader = new InputStreamReader(stream, "UTF-8");
                        // reads the response stream
                        StringBuilder builder2 = new StringBuilder();
                        char[] buffer = new char[256];
                        int read;
                        // Reads 256 chars at a time until end of stream, so the whole body is in
                        // builder2 before parsing.
                        while ((read = reader.read(buffer)) != -1) {
                            builder2.append(buffer, 0, read);
                        }

                        JSONObject responseJSON = new JSONObject(builder2.toString());
                        // getString throws when the key is missing, which the generic Exception
                        // handler catches and logs.
                        String auth = responseJSON.getString("Authentication");
                        IxvoRaApi.ir_myLog("auth", auth + "IR!!!!!!");

                        if (auth.equals("success")) {
                            SharedPreferences.Editor editor = prefs.edit();
                            // Storing the time only on success means a failed or rejected request
                            // is not counted against the window.
                            long storedTime = System.currentTimeMillis();
                            editor.putLong("storedTime", storedTime);
                            editor.commit();
                            writeToFile(String.valueOf(responseJSON), String.valueOf(bid));

                        } else {
                            Log.d(this.getClass().getName(), "IxvoRa Response : " + auth);
                        }

                    } catch (IOException e) {
                        Log.w(this.getClass().getName(), "IOException processing remote request ", e);
                    } catch (Exception e) {
                        Log.e(this.getClass().getName(), "Exception processing remote request ", e);
                    }
                }
            }
        }
        ).start();
    }

    private void writeToFile(String data, String bid) {
        try {
            String filename = "ir_widget_" + bid + ".txt";
            // MODE_PRIVATE replaces any earlier file for the same bid, so only the latest settings
            // are kept.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close(); //Closing writer after writing
            SharedPreferences.Editor editor = prefs.edit();
            // Set only after the file write finished without an exception.
            editor.putBoolean("WidgetFileWritten", true);
            editor.commit();
            Log.e("WidgetFileWritten", "true IR!!!!!!");

        }
        catch (IOException e) {
            Log.d("Exception", "File write failed: " + e.toString());
        }
    }
}
