/*
 * Holds the values used to build one notification, filled through the nested Builder and copied
 * into public fields by the constructor.
 */
package in.netcore.smartechfcm.notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.net.Uri;

import in.netcore.smartechfcm.e.KeyValue;

import java.util.ArrayList;

/**
 * Notification data has the necessary data objects are contained which is needed to display a
 * rich notification.
 */

public class NotificationData {
	public Bitmap largeIcon = null;
	public String title;
	/**
	 * Defaults to 0 here and in Builder, so a notification built without setPriority has priority
	 * 0.
	 */
	public int priority = 0;
	public String body;
	public Uri imageUrl;
	public String deepLink;
	public String ticker;
    public String category;
	public PendingIntent contentIntent;
	public ArrayList<KeyValue> actions;

	/**
	 * Each field is copied by assignment, so the actions list, Bitmap and PendingIntent are the
	 * same objects the Builder held. Changes made to the list after build show up in both.
	 */
	public NotificationData(Builder builder) {
		this.largeIcon = builder.largeIcon;
		this.contentIntent = builder.contentIntent;
		this.title = builder.title;
		this.body = builder.body;
		this.imageUrl = builder.imageUrl;
		this.category = builder.category;
		this.priority = builder.priority;
		this.deepLink = builder.deepLink;
		this.ticker = builder.ticker;
		this.actions = builder.actions;
	}

	/**
	 * Every setter returns this, so calls chain, and fields never set stay null, or 0 for
	 * priority. build can be called more than once, each time giving a new NotificationData from
	 * the current values.
	 */
	public static class Builder {
		Bitmap largeIcon;
		String title;
		String body;
		Uri imageUrl;
		PendingIntent contentIntent;
		String category;
        String ticker;
		int priority;
		String deepLink;
		ArrayList<KeyValue> actions;

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setBody(String body) {
			this.body = body;
			return this;
		}

		public Builder setLargeIcon(Bitmap largeIcon) {
			this.largeIcon = largeIcon;
			return this;
		}

		public Builder setImageUrl(Uri imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public Builder setContentIntent(PendingIntent contentIntent) {
			this.contentIntent = contentIntent;
			return this;
		}

		public Builder setPriority(int priority) {
			this.priority = priority;
			return this;
		}

		public Builder setTicker(String ticker) {
			this.ticker = ticker;
			return this;
		}

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setDeepLink(String deepLink) {
			this.deepLink = deepLink;
			return this;
		}

		public Builder setActions(ArrayList<KeyValue> actions) {
			this.actions = actions;
			return this;
		}

		public NotificationData build() {
			return new NotificationData(this);
		}
	}
}
