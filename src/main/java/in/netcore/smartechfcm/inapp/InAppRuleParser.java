/*
 * Converts the server's in-app rule list JSON into a map from rule id to a flat map of string
 * fields. Nested whomTo and whenTo objects are flattened into top-level keys. Any missing field is
 * filled with a default, mostly an empty string, so every rule map carries the same twenty keys.
 */
package in.netcore.smartechfcm.inapp;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class InAppRuleParser {
    public final static String logTag = "c";


    /**
     * Parses the in-app rule list JSON into a map of rule id to the rule's fields.
     * Returns an empty map when no usable JSON was received.
     */
    static HashMap<String, HashMap> parseRules(String jsonString) {
        HashMap<String, HashMap> resultHash = new HashMap<>();
        try {
            // A literal "[]" reply, even with surrounding whitespace, counts as no data, just like
            // null.
            if (jsonString == null || jsonString.trim().equals("[]")) {
                android.util.Log.w(logTag, "Netcore: Couldn't get json from server.");
                return resultHash;
            }

            // Other text that is not an object with an InAppRuleList array throws here; the catch
            // below then returns the rules parsed before the failure, which may be none.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("InAppRuleList");

            for (int i = 0; i < jsonArray.length(); i++) {

                HashMap<String, String> hashMap = new HashMap<>();

                JSONObject innerObj = jsonArray.getJSONObject(i);

                // Each absent field becomes an empty string rather than failing the whole list.
                String id = innerObj.has("id") ? innerObj.getString("id") : "";
                String toDate = innerObj.has("toDate") ? innerObj.getString("toDate") : "";
                String fromDate = innerObj.has("fromDate") ? innerObj.getString("fromDate") : "";
                String whereTo = innerObj.has("whereTo") ? innerObj.getString("whereTo") : "";
                // where to ends

                String whomTo_everyone = "";
                String whomTo_eventList = "";
                String whomTo_eventName = "";
                String whomTo_filter = "";
                String whomTo_operator = "";
                String whomTo_value = "";

                if (innerObj.has("whomTo")) {
                    JSONObject whomToObj = innerObj.getJSONObject("whomTo");
                    whomTo_everyone = whomToObj.has("everyone") ? whomToObj.getString("everyone") : "";
                    whomTo_eventList = whomToObj.has("eventList") ? whomToObj.getString("eventList") : "";
                    // optString already yields an empty string when the key is absent, matching
                    // the has() checks around it.
                    whomTo_eventName = whomToObj.optString("eventName");

                    if (whomToObj.has("filter")) {
                        JSONArray whomTo_filterArr = whomToObj.getJSONArray("filter");
                        // Only the first entry of the filter array is read; an empty array leaves
                        // filter, operator and value empty.
                        JSONObject innerObj_whomToObj_filter = whomTo_filterArr.length() > 0 ? whomTo_filterArr.getJSONObject(0) : new JSONObject();
                        whomTo_filter = innerObj_whomToObj_filter.has("filter") ? innerObj_whomToObj_filter.getString("filter") : "";
                        whomTo_operator = innerObj_whomToObj_filter.has("operator") ? innerObj_whomToObj_filter.getString("operator") : "";
                        whomTo_value = innerObj_whomToObj_filter.has("value") ? innerObj_whomToObj_filter.getString("value") : "";
                    }
                }
                // whomTo ends

                String controlGroup = String.valueOf(innerObj.optInt("controlGroup", 0));

                String whatTo = innerObj.has("whatTo") ? innerObj.getString("whatTo") : "";
                // whatTo ends

                String whenTo_spentTime = "0";
                String whenTo_modifiedDate = "";
                String whenTo_frequency = "";
                String whenTo_frequencyType = "";
                String campaignFlag = "no";

                String whenTo_campaign_to = "";
                String whenTo_campaign_from = "";
                String whenTo_campaign_days = "";

                if (innerObj.has("whenTo")) {
                    JSONObject whenToObj = innerObj.getJSONObject("whenTo");
                    whenTo_spentTime = whenToObj.has("spentTime") ? whenToObj.getString("spentTime") : "0";
                    // The campaign flag becomes "yes" as soon as a campaign object exists, even if
                    // its to, from and days are all absent.
                    if (whenToObj.has("campaign")) {

                        campaignFlag = "yes";
                        //json object
                        JSONObject whenToObj_campaign = whenToObj.getJSONObject("campaign");
                        whenTo_campaign_to = whenToObj_campaign.has("to") ? whenToObj_campaign.getString("to") : "";
                        whenTo_campaign_from = whenToObj_campaign.has("from") ? whenToObj_campaign.getString("from") : "";
                        whenTo_campaign_days = whenToObj_campaign.has("days") ? whenToObj_campaign.getString("days") : "";
                    }

                    // The three frequency fields are taken only together; if any one is missing,
                    // all three stay empty.
                    if (whenToObj.has("frequency") && whenToObj.has("frequencyType") && whenToObj.has("modifiedDate")) {
                        whenTo_frequency = whenToObj.getString("frequency");
                        whenTo_frequencyType = whenToObj.getString("frequencyType");
                        whenTo_modifiedDate = whenToObj.getString("modifiedDate");
                    }
                }
                // Campaign keys land at the top level as to, from and days, beside the rule's own
                // toDate and fromDate.
                hashMap.put("id", id);
                hashMap.put("whereTo", whereTo);
                hashMap.put("everyone", whomTo_everyone);
                hashMap.put("eventList", whomTo_eventList);
                hashMap.put("eventName", whomTo_eventName);
                hashMap.put("filter", whomTo_filter);
                hashMap.put("operator", whomTo_operator);
                hashMap.put("value", whomTo_value);
                hashMap.put("whatTo", whatTo);
                hashMap.put("toDate", toDate);
                hashMap.put("fromDate", fromDate);
                hashMap.put("spentTime", whenTo_spentTime);
                hashMap.put("campaign", campaignFlag);
                hashMap.put("to", whenTo_campaign_to);
                hashMap.put("from", whenTo_campaign_from);
                hashMap.put("days", whenTo_campaign_days);
                hashMap.put("frequency", whenTo_frequency);
                hashMap.put("frequencyType", whenTo_frequencyType);
                hashMap.put("modifiedDate", whenTo_modifiedDate);
                hashMap.put("controlGroup", controlGroup);

                // Rules with the same id, including several with no id, overwrite one another, and
                // the last one in the array is kept.
                resultHash.put(id, hashMap);
            }
            // json loop ends
        } catch (Exception e) {
            // Errors are only logged; whatever was parsed so far is still returned.
            Log.e(logTag, "Netcore Error: " + e.getMessage());
        }
        return resultHash;
    }
}
