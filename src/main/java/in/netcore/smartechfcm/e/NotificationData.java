/*
 * Holds the values used to build one notification in a mutable bean. Every field starts as null,
 * or false for enabled, until its setter runs. The getters hand back the stored references without
 * copying them, so a caller who changes the returned buttons list or payload array changes this
 * object's state too.
 */
package in.netcore.smartechfcm.e;

import android.net.Uri;

import java.util.ArrayList;

import org.json.JSONArray;

public class NotificationData {

    private String title;
    private String message;
    private String imageUrl;
    private String ctaText;
    private String actionUrl;
    private String deepLink;

    /**
     * Stored separately from actionUrl and deepLink, and nothing in this class derives one value
     * from another, so each must be set on its own.
     */
    private Uri linkUri;
    private String groupId;

    /**
     * The JSONArray is stored as given, so later edits to the array that was passed in show
     * through getPayload.
     */
    private JSONArray payload;

    /**
     * Starts as false until setEnabled(true) is called.
     */
    private boolean enabled;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Declared below its accessors; being a field, it is still accessible to them wherever it
     * appears in the class.
     */
    private String category;

    /**
     * Each KeyValue holds one button's key and value. The list stays null until setButtons is
     * called, so callers must check for null before iterating.
     */
    private ArrayList<KeyValue> buttons;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public JSONArray getPayload() {
        return payload;
    }

    public void setPayload(JSONArray payload) {
        this.payload = payload;
    }

    public Uri getLinkUri() {
        return linkUri;
    }

    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public ArrayList<KeyValue> getButtons() {
        return buttons;
    }

    public void setButtons(ArrayList<KeyValue> buttons) {
        this.buttons = buttons;
    }
}
