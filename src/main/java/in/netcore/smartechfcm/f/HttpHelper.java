/*
 * Wraps HttpURLConnection for two kinds of call: a form-encoded POST whose JSON body is also read
 * back for logging, and a plain fetch of a URL. Both return an IntStringPair of status and body,
 * and both fall back to (-1, "") on failure. The response text is read differently in each:
 * postData rejoins lines with the platform line separator, while readStream joins them with no
 * separator.
 */
package in.netcore.smartechfcm.f;

import android.content.Context;
import android.util.Log;

import in.netcore.smartechfcm.e.Keys;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.IntStringPair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class HttpHelper {

    public static final String TAG = "b";

    /**
     * Posts data as a single form field; the value is URL-encoded as UTF-8. data must also parse
     * as JSON, or the call fails after the request was
     * already sent. Any failure, including HTTP errors raised by getInputStream, returns (-1, "").
     */
    public static IntStringPair postData(Context context, String urlString, String data) {
        try {
            // URLEncoder output is pure ASCII, for example "a b" becomes "a+b", so the writer's
            // default charset cannot change the bytes that are sent.
            String postData = "data=" + URLEncoder.encode(data, "UTF-8");

            URL url = new URL(urlString);

            String userAgent;
            userAgent = AppUtils.getUserAgent(context);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("User-Agent", userAgent);

            OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
            writer.write(postData);
            writer.flush();
            writer.close();

            // This call sends the request and blocks until the response arrives; a status of 400
            // or above throws here, so such responses reach the catch below.
            InputStream inputStream = conn.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            StringBuilder stringBuilder = new StringBuilder();

            String eol = System.getProperty("line.separator");
            // The first line gets no leading separator, so the lines "a" and "b" come out as "a" +
            // eol + "b", with no separator at the end.
            for (boolean first = true; (line = br.readLine()) != null; first = false) {
                stringBuilder.append(first ? "" : eol).append(line);
            }

            String event = "";

            // Runs only after the response body has been read, so a body that is not JSON fails
            // here even though the server has already received it.
            JSONObject obj = new JSONObject(data);
            // EVENT_ID wins when both keys are present: {"eventid":"5","eventname":"x"} logs
            // "Event: 5", and if neither key is present an empty name is logged.
            if (obj.has(Keys.EVENT_ID)) {
                event = obj.optString(Keys.EVENT_ID);
            } else if (obj.has(Keys.EVENT_NAME)) {
                event = obj.optString(Keys.EVENT_NAME);
            }

            Log.d(TAG, "Netcore: API Status: " + conn.getResponseCode() + " Event: " + event);

            return new IntStringPair(conn.getResponseCode(), stringBuilder.toString());
        } catch (Exception e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
            return new IntStringPair(-1, "");
        }
    }

    /**
     * Sends a request with default settings, which is a GET because the method is never set. Only
     * status 200 returns the body; any other status, such as 404, falls through to (-1, "") rather
     * than returning its own code.
     */
    public static IntStringPair fetchUrl(String urlstr) {
        try {
            URL url = new URL(urlstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Reading the response code is what opens the connection and waits for the server's
            // reply.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String body = readStream(urlConnection.getInputStream());
                return new IntStringPair(responseCode, body);
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        }
        return new IntStringPair(-1, "");
    }

    /**
     * Joins lines with no separator, so "a\nb" comes back as "ab". If reading fails partway, the
     * text read so far is still returned.
     */
    private static String readStream(InputStream stm) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            String line = null;
            reader = new BufferedReader(new InputStreamReader(stm));
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            Log.e(TAG, "Netcore Error: " + e.getMessage());
        } finally {
            // The reader is null only when its constructor threw, and then there is nothing to
            // close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(TAG, "Netcore Error: " + e.getMessage());
                }
            }
        }
        return sb.toString();
    }
}
