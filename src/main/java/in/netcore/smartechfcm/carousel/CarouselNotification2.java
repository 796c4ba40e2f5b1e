/*
 * Shows a set of image items as a paged notification with a left and a right pane, and handles the
 * clicks that its buttons broadcast back. A caller takes the shared instance, calls reset(), sets
 * texts, icons, colour, sound and actions, adds items and then calls show(). When any item has a
 * URL, show() loads the images through CarouselLoader and then calls displayCarousel(). Fewer than
 * two items with stored images give a plain notification; otherwise setCurrentItems() and
 * buildNotification() fill a RemoteViews layout and post it under notificationId. Each click
 * PendingIntent carries a CarouselState, which handleAction() restores before paging or opening a
 * deep link. The icons, priority and currentIndex are static fields, so they carry over between
 * carousels, and clearState() resets only some of them.
 */
package in.netcore.smartechfcm.carousel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import in.netcore.smartechfcm.NetcoreSDK;
import in.netcore.smartechfcm.R;
import in.netcore.smartechfcm.e.NotificationData;
import in.netcore.smartechfcm.pushnotification.NotificationPoster;
import in.netcore.smartechfcm.pushnotification.PushPayloadHelper;
import in.netcore.smartechfcm.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class CarouselNotification2 {

    /**
     * Static, so it outlives a single notification; restoreState() overwrites it from the
     * parcelled CarouselState, and buildNotification() applies it to the builder.
     */
    private static int priority = Notification.PRIORITY_DEFAULT;
    /**
     * Single shared instance, created lazily by getInstance(); every carousel of this kind goes
     * through it, so its fields hold the state of the most recent carousel.
     */
    private static CarouselNotification2 instance;
    private static Bitmap smallIconBitmap;
    private static Bitmap largeIcon;
    /**
     * App icon bitmap, decoded when the instance is created; loadDefaultIcons() uses it as the
     * fallback for largeIcon and placeholderIcon.
     */
    private static Bitmap defaultIcon;
    private static Bitmap placeholderIcon;
    /**
     * -1 marks "not set"; loadDefaultIcons() replaces any negative value with an app icon resource
     * id before the builder uses it, and clearState() puts it back to -1.
     */
    private static int smallIconResId = -1;
    /**
     * Index into items of the item shown in the left pane; showNext() and showPrevious() move it
     * with wrap-around, and it is parcelled in the CarouselState.
     */
    private static int currentIndex;
    /**
     * Serves both as the id passed to notify() and cancel() and as the key that
     * buildNotification() and restoreState() compare to decide whether a CarouselState belongs to
     * this carousel.
     */
    private int notificationId = 4555;
    private String contentText;
    private String contentTitle;
    private int color;
    private Uri soundUri;
    /**
     * State parcelled into every click PendingIntent; buildNotification() reuses it and updates it
     * in place while its notificationId matches, and rebuilds it otherwise.
     */
    private CarouselState setupData;
    private String largeIconPath;
    private String channelId;
    private String placeholderIconPath;
    private String defaultDeeplink;
    private String customPayload;
    private String smallIconPath;
    private String campaignId;
    private ArrayList<CarouselItem> items;
    private CarouselItem firstItem;
    private CarouselItem secondItem;
    private String carouselTitle;
    private String carouselContent;
    private String firstTitle;
    private String firstDescription;
    private String firstDeeplink;
    private String secondTitle;
    private Bitmap firstImage;
    private String secondDescription;
    private String secondDeeplink;
    private Bitmap secondImage;
    private RemoteViews remoteViews;
    private Context context;
    private NotificationCompat.Builder builder;
    private NotificationData pushData;
    /**
     * Set to false only by show() when no item has an image URL; updateVisibility() then hides
     * both side image views.
     */
    private boolean imagesLoaded = true;

    private CarouselNotification2(Context context) {
        this.context = context;
    }


    /**
     * Uses double-checked locking. The first caller's context is kept for the life of the
     * instance, and defaultIcon is decoded only when the instance is first made.
     */
    public static CarouselNotification2 getInstance(Context context) {
        if (instance == null) {
            synchronized (CarouselNotification2.class) {
                if (instance == null) {
                    instance = new CarouselNotification2(context);
                    defaultIcon = CarouselImageUtils.drawableToBitmap(context.getResources().getDrawable(AppUtils.getAppIcon(context)));
                }
            }
        }
        return instance;
    }

    /**
     * On an instance that has never had items added, nothing changes, because clearState() acts
     * only when items is non-null.
     */
    CarouselNotification2 reset() {
        clearState();
        return this;
    }

    /**
     * Null items are logged and dropped. The list is created on first use, so with no items added
     * it stays null and show() posts nothing.
     */
    void addItem(CarouselItem carouselItem) {
        if (carouselItem != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(carouselItem);
        } else {
            Log.w("Carousel", "Netcore: Null carousel can't be added!");
        }
    }

    CarouselNotification2 setTitle(String contentTitle) {
        if (contentTitle != null) {
            this.contentTitle = contentTitle;
        } else {
            Log.w("Carousel", "Netcore: Null parameter");
        }
        return this;
    }

    CarouselNotification2 setPayload(NotificationData contentText) {
        pushData = contentText;
        return this;
    }

    CarouselNotification2 setText(String contentText) {
        if (contentText != null) {
            this.contentText = contentText;
        } else {
            Log.w("Carousel", "Netcore: Null parameter");
        }
        return this;
    }

    CarouselNotification2 setCarouselContent(String carouselContent) {
        if (carouselContent != null) {
            this.carouselContent = carouselContent;
        } else {
            Log.w("Carousel", "Netcore: Null parameter");
        }
        return this;
    }

    CarouselNotification2 setCarouselTitle(String carouselTitle) {
        if (carouselTitle != null) {
            this.carouselTitle = carouselTitle;
        } else {
            Log.w("Carousel", "Netcore: Null parameter");
        }
        return this;
    }


    /**
     * loadIconPaths() later saves the decoded bitmap to a file; if decoding fails it stays null
     * and no small-icon path is saved. An id of 0 keeps the previous id, which after reset() is -1
     * and is then replaced by the app icon in loadDefaultIcons().
     */
    CarouselNotification2 setSmallIcon3(int smallIconResId) {

        try {
            smallIconBitmap = AppUtils.decodeBitmap(context, smallIconResId);
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
            smallIconBitmap = null;
        }

        if (smallIconResId != 0) {
            CarouselNotification2.smallIconResId = smallIconResId;
        }

        return this;
    }

    CarouselNotification2 setLargeIcon3(Bitmap largeIcon) {
        try {
            CarouselNotification2.largeIcon = largeIcon;
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
        }
        return this;
    }

    CarouselNotification2 setColor3(int color) {
        try {
            this.color = color;
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
        }
        return this;
    }

    public CarouselNotification2 setSound3(Uri sound) {
        this.soundUri = sound;
        return this;
    }

    /**
     * Stored for the CarouselState and the open paths: openDefaultAction() opens
     * androidDefaultAction when the body is tapped, and customPayload is attached as an extra to
     * every launched intent.
     */
    void setActions(String androidDefaultAction, String customPayload, String channelId) {
        this.defaultDeeplink = androidDefaultAction;
        this.customPayload = customPayload;
        this.channelId = channelId;
    }

    /**
     * Counts the items that have an image URL: with three items of which two have URLs,
     * loadImageCount is 2, and CarouselLoader is started with it and calls displayCarousel() from
     * onFinished(). With none, images are marked absent and the carousel is shown at once. A null
     * or empty item list posts nothing.
     */
    void show(String campaignId) {
        this.campaignId = campaignId;
        if (items != null && items.size() > 0) {
            boolean containsImage = false;
            int loadImageCount = 0;
            for (CarouselItem item : items) {
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    containsImage = true;
                    loadImageCount++;
                }
            }

            if (containsImage) {
                new CarouselLoader(context, items, loadImageCount, new CarouselLoader.CarouselFinishListener() {
                    @Override
                    public void onFinished() {
                        displayCarousel();
                    }
                }).start();
            } else {
                imagesLoaded = false;
                displayCarousel();
            }
        }
    }

    private void displayCarousel() {
        // Items with a null image path are removed before counting, so itemSize counts only items
        // that have an image path.
        for (Iterator<CarouselItem> iterator = items.iterator(); iterator.hasNext(); ) {

            CarouselItem item = iterator.next();
            if (item.getImagePath() == null) {
                iterator.remove();
            }
        }

        int itemSize = items.size();

        // With fewer than two loaded images a plain notification is shown instead of the carousel
        if (itemSize < 2) {
            // The fallback uses NotificationData.Builder and NotificationPoster instead of the
            // carousel layout, and PushPayloadHelper builds its tap intent from pushData. With one
            // item left, setCtaText() is called on pushData, so setPayload() must have been called
            // before show().
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            in.netcore.smartechfcm.notification.NotificationData.Builder notificationData = new in.netcore.smartechfcm.notification.NotificationData.Builder()
                    .setTitle(contentTitle)
                    .setBody(contentText)
                    .setImageUrl(soundUri)
                    .setCategory(channelId);
            // With exactly one image, that image becomes the large icon and its deep link is written
            // into the push data as the CTA text (what a tap opens) before the content intent is
            // built from it.
            if (itemSize > 0){
                notificationData.setLargeIcon(loadBitmap(items.get(0)));
                pushData.setCtaText(items.get(0).ctaText);
            }


            notificationData.setContentIntent(PushPayloadHelper.createPendingIntent(context, pushData));

            new NotificationPoster(context, notificationData.build()).show(mNotifyMgr);

        } else {
            // This branch runs only with two or more items, so item 0 goes to the left pane and
            // item 1 to the right, and every newly shown carousel starts at index 0.
            currentIndex = 0;
            if (items != null && items.size() > 0) {
                if (items.size() == 1) {
                    setCurrentItems(items.get(currentIndex), null);
                } else {
                    setCurrentItems(items.get(currentIndex), items.get(currentIndex + 1));
                }
            }
        }
    }

    /**
     * A null argument leaves that pane's fields as they were: showNext() and showPrevious() pass
     * null for the second item, so the right-pane values stay while the left pane changes. The
     * placeholder CarouselItems keep firstItem and secondItem non-null when they are copied into
     * the CarouselState.
     */
    private void setCurrentItems(CarouselItem item, CarouselItem item2) {

        if (firstItem == null) {
            firstItem = new CarouselItem();
        }

        if (secondItem == null) {
            secondItem = new CarouselItem();
        }

        if (item != null) {
            firstItem = item;
            firstTitle = item.getTitle();
            firstDescription = item.getDescription();
            firstImage = loadBitmap(item);
            firstDeeplink = item.getDeeplink();
        }

        if (item2 != null) {
            secondItem = item2;
            secondTitle = item2.getTitle();
            secondDescription = item2.getDescription();
            secondImage = loadBitmap(item2);
            secondDeeplink = item2.getDeeplink();
        }

        buildNotification();
    }

    /**
     * State with the same id is updated in place (index and both panes), so its item list and
     * texts stay as they were captured on the first build. Missing state, or state with another
     * id, is rebuilt by createSetupData(), which also writes the icons to files.
     * loadDefaultIcons() runs before the builder so that a negative smallIconResId has been
     * replaced and largeIcon has a fallback bitmap.
     */
    private void buildNotification() {
        if (items != null && items.size() > 0) {

            if (setupData != null && setupData.notificationId == notificationId) {
                setupData.currentIndex = currentIndex;
                setupData.leftItem = firstItem;
                setupData.rightItem = secondItem;
            } else {
                setupData = createSetupData();
            }

            loadDefaultIcons();
            prepareDefaults();

            // The layout is built anew each time, so visibility, content and click intents are
            // applied again on every page change.
            remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(),
                    R.layout.layout_landscape_carousel);
            updateVisibility(remoteViews);

            bindContent(remoteViews);
            bindClickIntents(remoteViews);

            builder = new NotificationCompat.Builder(context, channelId);
            builder.setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setSmallIcon(smallIconResId)
                    .setLargeIcon(largeIcon)
                    .setColor(color)
                    .setSound(soundUri)
                    .setPriority(priority);

            // A tap on the body sends action 53, which handleAction() maps to openDefaultAction().
            // Request code 53 keeps this PendingIntent apart from the 49, 50 and 51 ones, so
            // FLAG_UPDATE_CURRENT replaces only its own extras.
            Intent intent = new Intent(context, CarouselEventReceiver.class);
            Bundle bundle = new Bundle();
            bundle.putInt("carouselItemClicked", 53);
            bundle.putParcelable("in.netcore.smartechfcm.CAROUSEL_SET_UP_KEY", setupData);
            intent.putExtras(bundle);

            PendingIntent requestIntent = PendingIntent.getBroadcast(context, 53, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(requestIntent);
            Notification notification = builder.build();
            // The carousel layout is set only as the expanded view; the collapsed view uses the
            // title and text set on the builder.
            notification.bigContentView = remoteViews;

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Reposting under the same notificationId replaces the earlier carousel, which is how
            // paging updates the visible notification.
            manager.notify(notificationId, notification);

        } else {
            Log.w("Carousel", "Netcore: Empty item array or of length less than 2");
        }
    }

    /**
     * Returns null unless the item has both a non-empty file name and a non-empty path; the image
     * is read from that file, not from its URL.
     */
    private Bitmap loadBitmap(CarouselItem item) {
        Bitmap bitmap = null;
        if (item != null) {
            if (!TextUtils.isEmpty(item.getImageFileName()) && !TextUtils.isEmpty(item.getImagePath())) {
                bitmap = CarouselImageUtils.loadBitmapFromFile(item.getImagePath(), item.getImageFileName());
            }
        }
        return bitmap;
    }


    /**
     * With fewer than two items, the arrows and the right pane are hidden, and text views with
     * empty text are hidden so no blank rows show. Without images both side images are hidden;
     * otherwise only the centre image is set visible.
     */
    private void updateVisibility(RemoteViews remoteViews) {
        if (items.size() < 2) {
            remoteViews.setViewVisibility(R.id.ivArrowLeft, View.GONE);
            remoteViews.setViewVisibility(R.id.ivArrowRight, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.ivArrowLeft, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.ivArrowRight, View.VISIBLE);
        }

        if (items.size() < 2) {
            remoteViews.setViewVisibility(R.id.llRightItemLayout, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.llRightItemLayout, View.VISIBLE);
        }

        if (TextUtils.isEmpty(carouselContent)) {
            remoteViews.setViewVisibility(R.id.tvCarouselContent, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.tvCarouselContent, View.VISIBLE);
        }

        if (TextUtils.isEmpty(carouselTitle)) {
            remoteViews.setViewVisibility(R.id.tvCarouselTitle, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.tvCarouselTitle, View.VISIBLE);
        }

        if (TextUtils.isEmpty(firstTitle)) {
            remoteViews.setViewVisibility(R.id.tvTitleText, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.tvTitleText, View.VISIBLE);
        }

        if (TextUtils.isEmpty(firstDescription)) {
            remoteViews.setViewVisibility(R.id.tvDescriptionText, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.tvDescriptionText, View.VISIBLE);
        }

        if (!imagesLoaded) {
            remoteViews.setViewVisibility(R.id.ivImageLeft, View.GONE);
            remoteViews.setViewVisibility(R.id.ivImageRight, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.ivCarouselImage, View.VISIBLE);
        }
    }

    /**
     * A blank title becomes the app label, and null carousel texts become empty strings, so
     * bindContent() hands strings rather than null to fromHtml().
     */
    private void prepareDefaults() {
        if (TextUtils.isEmpty(contentTitle)) {
            setTitle(CarouselImageUtils.getAppLabel(context));
        }

        if (carouselTitle == null)
            carouselTitle = "";

        if (carouselContent == null)
            carouselContent = "";

    }

    /**
     * Both branches apply the same fallbacks; the second first decodes the app icon itself when
     * defaultIcon is null. A negative small icon id falls back to the app icon id from
     * CarouselImageUtils and then to the application's own icon.
     */
    private void loadDefaultIcons() {
        if (defaultIcon != null) {
            if (largeIcon == null)
                largeIcon = defaultIcon;

            if (placeholderIcon == null)
                placeholderIcon = defaultIcon;
        } else {
            defaultIcon = AppUtils.decodeBitmap(context, AppUtils.getAppIcon(context));
            if (largeIcon == null)
                largeIcon = defaultIcon;
            if (placeholderIcon == null)
                placeholderIcon = defaultIcon;
        }

        if (smallIconResId < 0)
            smallIconResId = CarouselImageUtils.getAppIconResId(context);
        if (smallIconResId < 0)
            smallIconResId = context.getApplicationInfo().icon;
    }


    /**
     * Only the left item's image, title and description are bound; when firstImage is null the
     * centre image view keeps what the layout defines.
     */
    private void bindContent(RemoteViews remoteViews) {
        if (firstImage != null) {
            remoteViews.setImageViewBitmap(R.id.ivCarouselImage, firstImage);
        }
        remoteViews.setImageViewBitmap(R.id.ivCarouselAppIcon, largeIcon);
        remoteViews.setTextViewText(R.id.tvCarouselTitle, AppUtils.fromHtml(carouselTitle));
        remoteViews.setTextViewText(R.id.tvCarouselContent, AppUtils.fromHtml(carouselContent));
        remoteViews.setTextViewText(R.id.tvTitleText, firstTitle);
        remoteViews.setTextViewText(R.id.tvDescriptionText, firstDescription);
    }

    /**
     * The right arrow sends 50 (next), the left arrow 49 (previous) and the item area 51 (open the
     * left item), matching the cases in handleAction().
     */
    private void bindClickIntents(RemoteViews remoteViews) {
        PendingIntent nextPendingIntent = createBroadcast(50);
        remoteViews.setOnClickPendingIntent(R.id.ivArrowRight, nextPendingIntent);

        PendingIntent prevPendingIntent = createBroadcast(49);
        remoteViews.setOnClickPendingIntent(R.id.ivArrowLeft, prevPendingIntent);

        PendingIntent itemPendingIntent = createBroadcast(51);
        remoteViews.setOnClickPendingIntent(R.id.llItemLayout, itemPendingIntent);
    }

    /**
     * Using the action as the request code gives each action its own PendingIntent, and
     * FLAG_UPDATE_CURRENT puts in the latest setupData, so a click carries the state of the last
     * build.
     */
    private PendingIntent createBroadcast(int action) {
        Intent actionIntent = new Intent(context, CarouselEventReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putInt("carouselItemClicked", action);
        bundle.putParcelable("in.netcore.smartechfcm.CAROUSEL_SET_UP_KEY", setupData);
        actionIntent.putExtras(bundle);

        return PendingIntent.getBroadcast(context, action, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The icons are written to files first so that their paths can go into the parcelled state;
     * the bitmaps themselves are not passed to CarouselState.
     */
    private CarouselState createSetupData() {
        loadIconPaths();
        return new CarouselState(items, contentTitle, contentText, carouselTitle, carouselContent,
                notificationId, currentIndex, smallIconPath, smallIconResId, largeIconPath, placeholderIconPath,firstItem,secondItem,imagesLoaded,
                defaultDeeplink, customPayload, channelId, campaignId);
    }

    /**
     * Each icon is saved only if its bitmap is present; when a bitmap is missing, the earlier path
     * is left untouched.
     */
    private void loadIconPaths() {
        if (smallIconBitmap != null) {
            smallIconPath = CarouselImageUtils.saveBitmapToFile(context, smallIconBitmap, "smallIconCarousel");
        }

        if (largeIcon != null) {
            largeIconPath = CarouselImageUtils.saveBitmapToFile(context, largeIcon, "largeIconCarousel");
        }

        if (placeholderIcon != null) {
            placeholderIconPath = CarouselImageUtils.saveBitmapToFile(context, placeholderIcon, "placeHolderIconCarousel");
        }
    }

    /**
     * Does nothing when items is null, not even cancelling the notification. Otherwise texts and
     * icons are reset and the notification under notificationId is removed, while currentIndex,
     * deep links, channelId and setupData stay as they are.
     */
    private void clearState() {
        if (items != null) {
            items.clear();
            smallIconResId = -1;
            imagesLoaded = true;
            smallIconBitmap = null;
            smallIconPath = null;
            largeIcon = null;
            placeholderIconPath = null;
            placeholderIcon = null;
            contentText = null;
            contentTitle = null;
            carouselContent = null;
            carouselTitle = null;


            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
        }
    }


    /**
     * State is restored before the switch so that an instance with no setupData, such as one just
     * made by getInstance(), can still page or open. Codes 49 to 53 are the ones put into the
     * PendingIntents; any other code only restores state.
     */
    void handleAction(int type, CarouselState info) {

        restoreState(info);
        switch (type) {
            case 49:
                showPrevious();
                break;
            case 50:
                showNext();
                break;
            case 51:
                openFirstItem();
                break;
            case 52:
                openSecondItem();
                break;
            case 53:
                openDefaultAction();
                break;
            default:
        }

    }

    /**
     * With no setupData, every field is copied from the parcel. With setupData for another
     * notificationId, that state is dropped and the method recurses once into the copying branch.
     * With a matching id, the live fields win and info is ignored. setupData itself is not set
     * here, so while it stays null each action copies from info again.
     */
    private void restoreState(CarouselState info) {
        if (setupData == null) {
            items = info.items;
            contentTitle = info.title;
            contentText = info.content;
            carouselTitle = info.carouselTitle;
            carouselContent = info.carouselContent;
            notificationId = info.notificationId;
            currentIndex = info.currentIndex;
            priority = info.priority;
            smallIconPath = info.smallIconPath;
            largeIconPath = info.largeIconPath;
            placeholderIconPath = info.placeholderPath;
            firstItem = info.leftItem;
            secondItem = info.rightItem;
            firstDeeplink = firstItem != null ? firstItem.getDeeplink() : null;
            secondDeeplink = secondItem != null ? secondItem.getDeeplink() : null;
            imagesLoaded = info.imagesEnabled;
            defaultDeeplink = info.defaultDeepLink;
            customPayload = info.customPayload;
            channelId = info.channelId;
            campaignId = info.eventId;

            loadIcons();

        } else if (notificationId != info.notificationId) {
            setupData = null;
            restoreState(info);
        }
    }

    /**
     * A saved path serves only as a sign that an icon existed; the bitmaps are reloaded from the
     * app's configured icons through AppUtils, not from the saved files.
     */
    private void loadIcons() {
        if (smallIconPath != null) {
            smallIconBitmap = CarouselImageUtils.drawableToBitmap(context.getResources().getDrawable(AppUtils.getSmallIcon(context)));
        }

        if (largeIconPath != null) {
            largeIcon = AppUtils.getLargeIconBitmap(context);
        }

        if (placeholderIconPath != null) {
            placeholderIcon = AppUtils.getLargeIconBitmap(context);
        }
    }

    private void openSecondItem() {
        trackAndOpen(secondDeeplink);
    }

    private void openFirstItem() {
        trackAndOpen(firstDeeplink);
    }

    private void openDefaultAction() {

        try {
            trackAndOpen(defaultDeeplink);

            clearState();
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
        }
    }

    /**
     * The open event is recorded first, then the link is opened, and then the state is cleared,
     * which also cancels the notification.
     */
    private void trackAndOpen(String deeplink) {
        NetcoreSDK.openNotificationEvent(context, campaignId, deeplink);
        openDeeplink(deeplink);
        clearState();
    }

    /**
     * A blank link opens the launcher activity. A null link makes trim() throw, and the catch then
     * also opens the launcher, as it does when starting the view intent fails.
     */
    private void openDeeplink(String deeplink) {
        try {
            if (!deeplink.trim().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(deeplink));
                intent = attachPayload(intent, customPayload, deeplink);
                context.startActivity(intent);
            } else {
                openLauncher(context, deeplink);
            }
        } catch (Exception e) {
            openLauncher(context, deeplink);
        }
    }

    /**
     * NEW_TASK is added because startActivity() is called on a Context that need not be an
     * Activity. A null intent is returned without changes.
     */
    private Intent attachPayload(Intent intent, String customPayload, String deeplink) {

        try {
            Bundle b = new Bundle();
            b.putString("customPayload", customPayload);
            b.putString("deeplink", deeplink);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(b);
            }
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
        }

        return intent;
    }

    /**
     * If the package has no launch intent, null passes through attachPayload(), and any exception
     * from starting it is only logged.
     */
    private void openLauncher(Context context, String deeplink) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent = attachPayload(intent, customPayload, deeplink);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
        }
    }

    /**
     * Steps back with wrap-around: with 3 items, index 0 becomes 2 and index 1 becomes 0, and only
     * the left pane is refreshed. The guard skips paging when the restored index is past the end
     * of the list.
     */
    private void showPrevious() {
        if (items != null && items.size() > currentIndex) {
            if (currentIndex == 0) {
                currentIndex = items.size() - 1;
            } else {
                --currentIndex;
            }
            setCurrentItems(items.get(currentIndex), null);
        }
    }

    /**
     * Steps forward with wrap-around: with 3 items, index 2 becomes 0, and any other index grows
     * by one; only the left pane is refreshed.
     */
    private void showNext() {
        if (items != null && items.size() > currentIndex) {
            if (items.size() > currentIndex) {
                if (currentIndex == items.size() - 1) {
                    currentIndex = 0;
                } else {
                    ++currentIndex;
                }
                setCurrentItems(items.get(currentIndex), null);
            }
        }
    }


}
