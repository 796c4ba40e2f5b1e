/*
 * Downloads the in-app rule list in the background and stores it in preferences. The URL is the
 * in-app activity base URL followed by the app id and ".json", and the reply is parsed into a map
 * of rule id to fields. Back on the main thread it tracks event 20 with an empty payload, clears
 * the first-run flag and saves the map as JSON, so an empty parse result is stored as "{}".
 */
package in.netcore.smartechfcm.inapp;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;

import in.netcore.smartechfcm.HttpFetcher;
import in.netcore.smartechfcm.NetcoreSDK;
import in.netcore.smartechfcm.utils.ApiUrls;
import in.netcore.smartechfcm.utils.NetcorePrefs;

import java.util.HashMap;

public class InAppRuleFetcher {

    public final static String logTag = "b";

    public static void fetchRules(Context context) {
        new RuleFetchTask().execute(context);
    }


    static class RuleFetchTask extends AsyncTask<Context, String, HashMap<String, HashMap>> {
        NetcorePrefs preferences;
        Context context;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected HashMap<String, HashMap> doInBackground(Context... contexts) {

            HttpFetcher httpFetcher = new HttpFetcher();
            // context and preferences are set here and read in onPostExecute, so they are valid
            // only after doInBackground has run.
            context = contexts[0];
            preferences = NetcorePrefs.getInstance(context);
            String url = ApiUrls.getInAppActivityUrl(context) + preferences.getAppId() + ".json";
            String jsonString = httpFetcher.fetch(context, url);
            return InAppRuleParser.parseRules(jsonString);
        }

        @Override
        protected void onPostExecute(HashMap<String, HashMap> resultHash) {
            super.onPostExecute(resultHash);


            NetcoreSDK.track(context, 20, "");
            preferences.setFirstRun(false);
            preferences.setInAppRuleList(new Gson().toJson(resultHash));
        }
    }
}
