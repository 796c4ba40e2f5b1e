/*
 * Downloads a URL's body as text with a plain GET request. It returns null when the device reports
 * no network or when opening the connection throws. readStream turns the response stream into one
 * string.
 */
package in.netcore.smartechfcm;

import android.content.Context;
import android.util.Log;

import in.netcore.smartechfcm.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {

    private static final String TAG = "a";

    public String fetch(Context context, String url) {

        // With no network, no connection is attempted and the method falls through to return null.
        if(AppUtils.isNetworkConnected(context)) {
            try {
                HttpURLConnection urlConnection = null;

                URL urlToRequest = new URL(url);
                urlConnection = (HttpURLConnection) urlToRequest.openConnection();
                urlConnection.setRequestMethod("GET");
                InputStream response  = new BufferedInputStream(urlConnection.getInputStream());

                return readStream(response);
            }
            catch (Exception e) {
                Log.e(TAG, "Netcore Error: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Appends '\n' after every line, so a body of "a\r\nb" comes back as "a\nb\n". If a read fails
     * partway, the text read so far is returned rather than null. The finally block closes the
     * stream on both paths.
     */
    private String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.e(TAG, "Netcore Error: " + e.getMessage());
            }
        }
        return sb.toString();
    }
}
