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
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.pushnotification.NotificationPoster;
import in.netcore.smartechfcm.pushnotification.PushPayloadHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class contains details about carousel push notifications that we will be receiving from
 * backend and is responsible for creating and managing all kinds of operations on that carousel
 * notification.
 */
@SuppressWarnings("unused")
public class CarouselNotification {


    /**
     * Shared by every instance and across notifications; reset only by clearState() when items
     * exist.
     */
    private static Bitmap smallIconBitmap;
    private static Bitmap largeIcon;

    /**
     * Default large icon of the app, read from resource, if image is not already set.
     */
    private static Bitmap defaultIcon;

    /**
     * Default or placeholder icon of the items in carousel, read from resource,
     * if image is not already set.
     */
    private static Bitmap placeholderIcon;

    /**
     * The file path where the small icon of the application will be stored locally,
     * using Internal Storage.
     */
    private String smallIconPath;

    /**
     * The file path where the large icon of the application will be stored locally,
     * using Internal Storage.
     */
    private String largeIconPath;

    /**
     * The file path where the placeholder for carousel items, will be stored locally,
     * using Internal Storage.
     */
    private String placeholderPath;

    /**
     * All relevant details of the left and the right items are stored in the objects below.
     */
    private CarouselItem leftItem, rightItem;

    /**
     * Images of the left and the right items, loaded from the internal storage.
     */
    private Bitmap leftImage, rightImage;

    private String defaultDeepLink;

    /**
     * Static index of the left item of the pair on display; the right item is normally
     * currentIndex + 1, or index 0 when the pair wraps around.
     */
    private static int currentIndex = 0;

    private String content;
    private String title;
    private String carouselContent;
    private String carouselTitle;
    private NotificationData notificationData;
    /**
     * List of all Carousel Items.
     */
    private ArrayList<CarouselItem> items;

    /**
     * All relevant details of the left and the right items are stored in the fields below.
     */
    private String leftTitle;
    private String leftDescription;
    private String leftActionUrl;
    private String rightTitle;
    private String rightDescription;
    private String rightActionUrl;
    /**
     * Never set by any shown setter here, so it stays 0 unless restoreState() copies a value from
     * a saved state.
     */
    private static int priority;

    /**
     * -1 marks "not chosen"; loadDefaultIcons() falls back to the app icon whenever it is still
     * negative.
     */
    private static int smallIconResId = -1;
    private String customPayload;
    private String channelId;
    private String eventId;
    private Uri sound;

    /**
     * Fixed id, so a new carousel replaces the previous one in the notification centre and
     * clearState() cancels it by this id.
     */
    private int notificationId = 123456789;

    /**
     * Provides a local copy of the saved states of the items and their associated variables,
     * which can be later used anywhere in the class when required.
     */
    private CarouselState state;

    /**
     * Stores the reference of {@link NotificationCompat.Builder}.
     */
    private NotificationCompat.Builder builder;

    /**
     * The notification object that is built and displayed in the notification centre.
     */
    private Notification notification;
    private RemoteViews remoteViews;

    /**
     * Represents the color of the smallIcon.
     */
    private int color;

    /**
     * Cleared by showCarousel() when no item has an image URL, so both image views are hidden;
     * clearState() sets it back to true.
     */
    private boolean imagesEnabled;

    /**
     * Storing the context globally in a Context reference {@link #context}, for utilising
     * the context in other methods of the class.
     */
    private Context context;

    /**
     * A variable which stores the reference of a singleton instance of the class, for a single
     * instance of it to exist in the whole application.
     */
    private static CarouselNotification instance;

    private CarouselNotification(Context context){
        this.context = context;
        this.imagesEnabled = true;
    }

    /**
     * If the instance is null, initialises an object of the class in the global instance variable,
     * followed by any initialisations that go with it. This ensures that only one instance of the
     * class, and hence the carousel push notification will work at a given time.
     *
     * @param context The context is a reference to basically provide app specific resources,
     *                configurations, etc.
     * @return created instance.
     */
    public static CarouselNotification getInstance(Context context) {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        if (instance == null) {

            synchronized (CarouselNotification.class) {
                if(instance == null) {
                    instance = new CarouselNotification(context);
                    // Done once with the first context passed in; later calls with another context
                    // reuse this instance and its stored context.
                    defaultIcon = CarouselImageUtils.drawableToBitmap
                            (context.getResources().getDrawable(AppUtils.getAppIcon(context)));
                }
            }
        }

        return instance;
    }

    /**
     * Resets all the variables to null for a fresh session, so that the carousel inside the
     * notification can be reformed with new image, content and other necessary things.
     *
     * @return The instance itself
     */
    CarouselNotification reset() {
        // Only the items list, icon and text fields are cleared; deep link, payload, channel,
        // left/right fields and the saved state keep their old values.
        clearState();
        return this;
    }

    /**
     * Adds to the list containing the details of each Carousel Item, based on the notification
     * payload passed, which is sent by the backend.
     *
     * @param item The object of the CarouselItem class, which contains data received from the
     *             backend for each item on the carousel.
     */
    void addItem(CarouselItem item) {
        if (item != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
        } else {
            Log.w("Carousel", "Netcore: Null carousel can't be added!");
        }
    }

    /**
     * Sets and stores the carousel title.
     *
     * @return Returns the object itself.
     */
    CarouselNotification setTitle(String title) {
        if (title != null) {
            this.title = title;
        } else {
            Log.w("Carousel", "Netcore: Null parameter");
        }
        return this;
    }

    CarouselNotification setNotificationData(NotificationData notificationData) {
        this.notificationData = notificationData;
        return this;
    }

    /**
     * Sets and stores the content or subtext of the notification.
     *
     * @return Returns the object itself.
     */
    CarouselNotification setContent(String content) {
        if (content != null) {
            this.content = content;
        } else {
            Log.w("Carousel", "Netcore: Null parameter");
        }
        return this;
    }

    /**
     * Sets and stores the content of the Carousel.
     *
     * @return Returns the object itself.
     */
    CarouselNotification setCarouselContent(String carouselContent) {
        if (carouselContent != null) {
            this.carouselContent = carouselContent;
        } else {
            Log.w("Carousel", "Netcore: Null parameter");
        }
        return this;
    }

    /**
     * Sets and stores the title or heading of the carousel.
     *
     * @return Returns the object itself.
     */
    CarouselNotification setCarouselTitle(String carouselTitle) {
        if (carouselTitle != null) {
            this.carouselTitle = carouselTitle;
        } else {
            Log.w("Carousel", "Netcore: Null parameter");
        }
        return this;
    }

    /**
     * Sets the small icon of the application by retrieving icon from drawable using resource ID
     * passed, which later decodes it to store it in {@link #smallIconBitmap}.
     *
     * @param smallIcon The resource id of the small icon
     *
     * @return Returns the object itself.
     */
    CarouselNotification setSmallIcon2(int smallIcon) {
        try {
            // Any decode failure leaves the bitmap null, and a 0 resource id does not overwrite
            // the resource id kept below.
            CarouselNotification.smallIconBitmap = AppUtils.decodeBitmap(context, smallIcon);
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
            CarouselNotification.smallIconBitmap = null;
        }

        if (smallIcon != 0) {
            CarouselNotification.smallIconResId = smallIcon;
        }

        return this;
    }

    /**
     * Sets the large icon of the application, storing it in {@link #largeIcon}.
     *
     * @param bitmap of the large icon
     *
     * @return Returns the object itself.
     */
    CarouselNotification setLargeIcon2(Bitmap bitmap) {
        try {
            CarouselNotification.largeIcon = bitmap;
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
        }

        return this;
    }

    /**
     * Saves the current color the small icon in {@link #color} and returns the object itself.
     *
     * @param color to be set
     *
     * @return Returns the object itself.
     */
    CarouselNotification setColor2(int color) {
        try {
            this.color = color;
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
        }

        return this;
    }

    public CarouselNotification setSound2(Uri sound) {
        this.sound = sound;
        return this;
    }

    /**
     * The category is used as the notification channel id for both the plain and the carousel
     * notification.
     */
    void setEventData(String deepLink, String pushPayload, String category) {
        defaultDeepLink = deepLink;
        customPayload = pushPayload;
        channelId = category;
    }

    /**
     * Displays the carousel as a notification in the notification center, first downloading the
     * item images through {@link CarouselLoader} when any item has an image.
     */
    void showCarousel(String eventId) {

        this.eventId = eventId;
        // With no items nothing is posted at all.
        if (items != null && items.size() > 0) {

            boolean isImageFound = false;
            int imageFound = 0;
            for (CarouselItem item : items) {
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    imageFound++;
                    isImageFound = true;
                }
            }
            // Without any image URL, the notification is posted at once; otherwise the loader
            // reports how many images to fetch and posts the notification when it finishes.
            if (!isImageFound) {
                imagesEnabled = false;
                showNotification();
            }
            else {
                new CarouselLoader(context, items, imageFound, new CarouselLoader.CarouselFinishListener() {
                    @Override
                    public void onFinished() {
                        showNotification();
                    }
                }).start();
            }
        }
    }

    private void showNotification(){

        // Items whose image was not stored locally are dropped, so with images disabled every item
        // may be removed here and the plain notification is used.
        for (Iterator<CarouselItem> iter = items.iterator(); iter.hasNext();) {
            CarouselItem carouselItem = iter.next();
            if(carouselItem.getImagePath() == null) iter.remove();
        }
        // Fewer than two usable items: a plain push is posted instead of the carousel, using the
        // first item's image and CTA when one is left.
        if (items.size()<2){
            NotificationManager notificationManager = (NotificationManager)context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            in.netcore.smartechfcm.notification.NotificationData.Builder builder =
                    new in.netcore.smartechfcm.notification.NotificationData.Builder()
                            .setTitle(title)
                            .setBody(content)
                            .setImageUrl(sound)
                            .setCategory(channelId);
            if (items.size()>0){
                builder.setLargeIcon(loadItemBitmap(items.get(0)));
                // notificationData must already be set here when one item remains, or this throws.
                notificationData.setCtaText(items.get(0).ctaText);
            }

            builder.setContentIntent(PushPayloadHelper.createPendingIntent(context, notificationData));

            new NotificationPoster(context, builder.build()).show(notificationManager);
        } else {
            // In this branch items.size() is at least 2, so the single-item call below is not
            // reached from here.
            currentIndex = 0;
            if (items != null && items.size() > 0) {
                if (items.size() == 1) {
                    bindItems(items.get(currentIndex), null);
                } else {
                    bindItems(items.get(currentIndex), items.get(currentIndex + 1));
                }
            }
        }

    }

    /**
     * Binds the details of the left and right items to their relevant fields of that Carousel
     * item, and builds the carousel notification to be shown in the notification center.
     *
     * @param left  The object of the CarouselItem class, specifically the one in the 1st position
     *              from index 0, for {@link #items}.
     * @param right The object of the CarouselItem class, specifically the one in the 2nd position
     *              from index 0, for {@link #items}.
     */
    private void bindItems(CarouselItem left, CarouselItem right) {

        // Initialise the carousel items first to prevent repeated and unnecessary reinitialisations.
        if (leftItem == null) {
            // Placeholders so leftItem/rightItem are never null when saved into the state.
            leftItem = new CarouselItem();
        }
        if (rightItem == null) {
            rightItem = new CarouselItem();
        }

        // Bind the data of the left item, to the fields of the class
        if (left != null) {
            leftItem = left;
            leftTitle = left.getTitle();
            leftDescription = left.getDescription();
            leftImage = loadItemBitmap(left);
            leftActionUrl = left.getDeeplink();
        }

        // Bind the data of the right item, to the fields of the class
        if (right != null) {
            rightItem = right;
            rightTitle = right.getTitle();
            rightDescription = right.getDescription();
            rightImage = loadItemBitmap(right);
            rightActionUrl = right.getDeeplink();
        }

        // Build the carousel for the notification centre, using the data retrieved above
        buildCarouselNotification();
    }

    /**
     * Based on the data received from the backend in the notification payload, the carousel is
     * built and displayed in the notification center.
     */
    private void buildCarouselNotification() {

        // If items is null or empty, then no Carousel is shown at all
        if (items == null || items.size() <= 0) {
            // Guards only against empty; the arrows and right layout are hidden later for fewer
            // than 3 and 2 items.
            Log.w("Carousel", "Netcore: Empty item array or of length less than 2");
            return;
        }

        // Create a backup for the state of the current items
        if (state == null || state.notificationId != notificationId) {
            state = createState();
        } else {
            state.currentIndex = currentIndex;
            state.leftItem = leftItem;
            state.rightItem = rightItem;
        }

        // Get the Bitmap of the icons from resources
        loadDefaultIcons();

        // Apply default values to uninitialised fields of the carousel
        applyDefaults();

        // Inflating a standard layout from predefined carousel layout
        remoteViews = new RemoteViews(context.getApplicationContext()
                .getPackageName(), R.layout.layout_carousel);
        // Visibility, content and click intents all read the fields filled by bindItems(), so
        // bindItems() must run first.
        setViewVisibilities(remoteViews);
        bindViewContent(remoteViews);
        bindClickIntents(remoteViews);

        // Using NotificationCompat Builder
        builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIconResId)
                .setLargeIcon(largeIcon)
                .setColor(color)
                .setSound(sound)
        .setPriority(priority);

        Intent intent = new Intent(context, CarouselEventReceiver.class);
        Bundle bundle = new Bundle();
        // Request code 48 matches handleAction's notification-body case; the distinct request
        // codes 44 to 48 keep each PendingIntent separate, as FLAG_UPDATE_CURRENT replaces extras
        // on a matching one.
        bundle.putInt("carouselItemClicked", 48);
        bundle.putParcelable("in.netcore.smartechfcm.CAROUSEL_SET_UP_KEY", state);
        intent.putExtras(bundle);
        PendingIntent contentPendingIntent =
                PendingIntent.getBroadcast(context, 48,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentPendingIntent);

        // Creating the notification from the builder, and setting the content view for it
        notification = builder.build();
        // The carousel layout only appears as the expanded view; the collapsed view uses the
        // builder's title and text.
        notification.bigContentView = remoteViews;

        // Show the notification, posting it with the details
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Based on the CarouselItem passed, if an image is found in the List of CarouselItems,
     * it is loaded from the internal storage and is returned to be shown in the carousel.
     *
     * @param item The object of the CarouselItem class, which carries the details of the carousel,
     *             along with the image location.
     * @return The bitmap of the image in the carousel.
     */
    private Bitmap loadItemBitmap(CarouselItem item) {
        Bitmap bitmap = null;
        // Both the file name and the directory must be present; otherwise null is returned and the
        // image view keeps its previous bitmap.
        if (item != null && !TextUtils.isEmpty(item.getImageFileName()) && !TextUtils.isEmpty(item.getImagePath())) {
            bitmap = CarouselImageUtils.loadBitmapFromFile(item.getImagePath(), item.getImageFileName());
            if (bitmap != null) {
                return bitmap;
            }
        }
        return bitmap;
    }

    /**
     * Manages the visibility of the different views inside the each of the carousel items.
     *
     * @param remoteViews The predefined carousel layout inflated in {@link #remoteViews}.
     */
    private void setViewVisibilities(RemoteViews remoteViews) {

        // Arrows appear only with 3 or more items; with exactly 2 both items are always on screen.
        if (items.size() < 3) {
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

        if (TextUtils.isEmpty(leftTitle)) {
            remoteViews.setViewVisibility(R.id.tvLeftTitleText, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.tvLeftTitleText, View.VISIBLE);
        }

        if (TextUtils.isEmpty(leftDescription)) {
            remoteViews.setViewVisibility(R.id.tvLeftDescriptionText, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.tvLeftDescriptionText, View.VISIBLE);
        }

        if (TextUtils.isEmpty(rightTitle)) {
            remoteViews.setViewVisibility(R.id.tvRightTitleText, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.tvRightTitleText, View.VISIBLE);
        }

        if (TextUtils.isEmpty(rightDescription)) {
            remoteViews.setViewVisibility(R.id.tvRightDescriptionText, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.tvRightDescriptionText, View.VISIBLE);
        }

        if(!imagesEnabled){
            remoteViews.setViewVisibility(R.id.ivImageLeft, View.GONE);
            remoteViews.setViewVisibility(R.id.ivImageRight, View.GONE);
        }else{
            remoteViews.setViewVisibility(R.id.ivImageLeft, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.ivImageRight, View.VISIBLE);
        }
    }

    /**
     * Sets default Titles of the components inside the carousel.
     */
    private void applyDefaults() {
        if (TextUtils.isEmpty(title)) {
            // Falls back to the app label when no title was given.
            setTitle(CarouselImageUtils.getAppLabel(context));
        }
        // Empty strings so fromHtml() in bindViewContent() never receives null.
        if (carouselTitle == null) {
            carouselTitle = "";
        }
        if (carouselContent == null) {
            carouselContent = "";
        }
    }


    /**
     * Takes the default application icon from the app resources and sets as default icon inside
     * smallIcon and largeIcon variables if they are not previously set manually by the developers.
     */
    private void loadDefaultIcons() {
        // If the icon decoded in getInstance() is gone, it is decoded again before being used as
        // the large and placeholder default.
        if (defaultIcon != null) {
            if (largeIcon == null) {
                largeIcon = defaultIcon;
            }

            if (placeholderIcon == null) {
                placeholderIcon = defaultIcon;
            }
        } else {
            defaultIcon = AppUtils.decodeBitmap(context, AppUtils.getAppIcon(context));

            if (largeIcon == null) {
                largeIcon = defaultIcon;
            }

            if (placeholderIcon == null) {
                placeholderIcon = defaultIcon;
            }
        }

        // Two fallbacks: the package manager lookup, which returns -1 on failure, then the
        // application info icon.
        if (smallIconResId < 0) {
            smallIconResId = CarouselImageUtils.getAppIconResId(context);
        }

        if (smallIconResId < 0) {
            smallIconResId = context.getApplicationInfo().icon;
        }
    }

    /**
     * Binds the images of the left and the right items as the pictures of the left and the
     * right sections, respectively. Also, the titles and descriptions of the items are bound with
     * the titles and the descriptions of the sections. Also, the title and the content of the
     * carousel are also bound with their sections inside the layout.
     *
     * @param remoteViews The predefined carousel layout inflated in {@link #remoteViews}.
     */
    private void bindViewContent(RemoteViews remoteViews) {

        // Left Item
        if (leftImage != null) {
            remoteViews.setImageViewBitmap(R.id.ivImageLeft, leftImage);
        }

        // Right Item
        if (rightImage != null) {
            remoteViews.setImageViewBitmap(R.id.ivImageRight, rightImage);
        }

        // Always set, since loadDefaultIcons() has given largeIcon a value by now.
        remoteViews.setImageViewBitmap(R.id.ivCarouselAppIcon, largeIcon);

        // For Carousel
        remoteViews.setTextViewText(R.id.tvCarouselTitle, AppUtils.fromHtml(carouselTitle));
        remoteViews.setTextViewText(R.id.tvCarouselContent, AppUtils.fromHtml(carouselContent));

        // Right Item
        remoteViews.setTextViewText(R.id.tvRightTitleText, rightTitle);
        remoteViews.setTextViewText(R.id.tvRightDescriptionText, rightDescription);

        // Left Item
        remoteViews.setTextViewText(R.id.tvLeftTitleText, leftTitle);
        remoteViews.setTextViewText(R.id.tvLeftDescriptionText, leftDescription);
    }

    /**
     * Binds Pending Intents to the left, right and the centre of the carousel notification. This
     * is then later used for opening the deep link or scroll to left or right items.
     * <p>
     * In the circular carousel, this is needed to listen to the click of the each item in carousel,
     * its left and right arrows. These important intents are then set to the layout and are called
     * when clicked on.
     *
     * @param remoteViews The predefined carousel layout inflated in {@link #remoteViews}.
     */
    private void bindClickIntents(RemoteViews remoteViews) {

        // listener for right arrow
        PendingIntent rightIntent = createClickIntent(45);
        remoteViews.setOnClickPendingIntent(R.id.ivArrowRight, rightIntent);

        // listener for left arrow
        PendingIntent leftIntent =  createClickIntent(44);
        remoteViews.setOnClickPendingIntent(R.id.ivArrowLeft, leftIntent);

        // listener for right item
        PendingIntent rightItemIntent = createClickIntent(47);
        remoteViews.setOnClickPendingIntent(R.id.llRightItemLayout, rightItemIntent);

        // listener for left item
        PendingIntent leftItemIntent = createClickIntent(46);
        remoteViews.setOnClickPendingIntent(R.id.llLeftItemLayout, leftItemIntent);
    }

    /**
     * Creates a Pending Intent to be set to special events in the carousel, called from
     * the {@link CarouselEventReceiver} and further handles the short action call to be handel
     * accordingly from the method of this class, namely {@link #handleAction(int, CarouselState)}.
     *
     * @param onClick The carousel constant passed according to the type of click performed
     *                by the user - for scroll or tap or special events.
     * @return A {@link PendingIntent} generated with the passage of the {@link CarouselState}
     * through the {@link Bundle} object along with an onClick constant for short action identity.
     */
    private PendingIntent createClickIntent(int onClick) {
        Intent intent = new Intent(context, CarouselEventReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putInt("carouselItemClicked", onClick);
        bundle.putParcelable("in.netcore.smartechfcm.CAROUSEL_SET_UP_KEY", state);
        intent.putExtras(bundle);
        return PendingIntent.getBroadcast(context, onClick, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Prepares and saves a state gathering all the important information required to rebuild this
     * carousel notification from the context of the {@link CarouselEventReceiver}.
     *
     * @return The state of this carousel notification.
     */
    private CarouselState createState() {
        // Icon bitmaps are written to files so the state only carries paths, which a later
        // receiver call can use to reload them.
        loadIconPaths();
        return new CarouselState(
                items,
                title,
                content,
                carouselTitle,
                carouselContent,
                notificationId,
                currentIndex,
                smallIconPath,
                smallIconResId,
                largeIconPath,
                placeholderPath,
                leftItem,
                rightItem,
                imagesEnabled,
                defaultDeepLink,
                customPayload,
                channelId,
                eventId);
    }

    /**
     * For using in the {@link CarouselState}, along with the base conditions for storing the
     * paths for the Bitmaps of the small icon, {@link #smallIconBitmap}, the large icon of the app,
     * {@link #largeIcon} and placeholder icon {@link #placeholderIcon}, which represent their
     * locations with respect to the internal storage of the application.
     */
    private void loadIconPaths() {
        if (smallIconBitmap != null) {
            smallIconPath = CarouselImageUtils.saveBitmapToFile
                    (context, smallIconBitmap, "smallIconCarousel");
        }

        if (largeIcon != null) {
            largeIconPath = CarouselImageUtils.saveBitmapToFile
                    (context, largeIcon, "largeIconCarousel");
        }

        if (placeholderIcon != null) {
            placeholderPath = CarouselImageUtils.saveBitmapToFile
                    (context, placeholderIcon, "placeHolderIconCarousel");
        }
    }

    /**
     * Resets the variables of the current carousel and cancels its notification through the
     * {@link NotificationManager}, so that later use starts from a clean state.
     */
    private void clearState() {

        // Proceed only if the items actually exist and carousel was created previously
        if (items != null) {

            // Clear and erase previous items
            items.clear();

            // These are shared static fields, so this clears them for the whole process.
            smallIconResId = -1;

            imagesEnabled = true;
            smallIconBitmap = null;
            smallIconPath = null;

            largeIcon = null;
            placeholderPath = null;
            placeholderIcon = null;

            // Reset texts and fields
            content = null;
            title = null;
            carouselContent = null;
            carouselTitle = null;

            // Removes the notification from the notification centre, based on the notification id
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification is cancelled only when items is non-null; otherwise a shown
            // notification stays.
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Based on the type of action that happened, it is received here, and accordingly, either the
     * app gets opened, via the deep link or scrolls to any side.
     * <p>
     * This is possible since the action is received in the context of {@link CarouselEventReceiver}.
     *
     * @param onClick Represents the action type that is taken by the propagation of event,
     *                representing all possible events like click, scroll, etc.
     * @param state   Stores the state {@link CarouselState} that was saved accurately before
     */
    void handleAction(int onClick, CarouselState state) {
        // The receiver may run after the process lost its fields, so the state is restored first;
        // actions then use the restored index and items.
        restoreState(state);
        switch (onClick) {
            // Codes 44 to 48 must match those passed to createClickIntent() and the body intent.
            case 45: // right arrow
                scrollForward();
                break;
            case 44: // left arrow
                scrollBackward();
                break;
            case 47: // right item
                openRightItem();
                break;
            case 46: // left item
                openLeftItem();
                break;
            case 48: // notification body
                openDefaultLink();
                break;
            default:
                break;
        }
    }

    /**
     * Gets all the variables from the saved {@link CarouselState} object, when the context is
     * resume from the {@link CarouselEventReceiver}. This recreates everything and restores the
     * state of the variables.
     *
     * @param state The stored copy of the state of the carousel notification variables.
     */
    private void restoreState(CarouselState state) {
        // Fields are restored only when no state is held, or when the held state belongs to
        // another notification id, in which case it is dropped and this recurses once.
        if (this.state == null) {
            items = state.items;
            title = state.title;
            content = state.content;
            carouselTitle = state.carouselTitle;
            carouselContent = state.carouselContent;
            notificationId = state.notificationId;
            currentIndex = state.currentIndex;
            // Item titles and descriptions are not restored here; action URLs are taken from the
            // restored left and right items.
            priority = state.priority;
            smallIconPath = state.smallIconPath;
            largeIconPath = state.largeIconPath;
            placeholderPath = state.placeholderPath;
            leftItem = state.leftItem;
            rightItem = state.rightItem;
            leftActionUrl = leftItem != null ? leftItem.getDeeplink() : null;
            rightActionUrl = rightItem != null ? rightItem.getDeeplink() : null;
            imagesEnabled = state.imagesEnabled;
            defaultDeepLink = state.defaultDeepLink;
            customPayload = state.customPayload;
            channelId = state.channelId;
            eventId = state.eventId;
            loadBitmaps();
        } else if (notificationId != state.notificationId) {
            this.state = null;
            restoreState(state);
        }

    }

    /**
     * Takes the paths of the images of the small icon {@link #smallIconBitmap}, large icon,
     * {@link #largeIcon}, and placeholder {@link #placeholderIcon}. Where a path is set, the
     * bitmap is loaded from the resources and restored.
     */
    private void loadBitmaps() {
        // The paths only act as flags: the bitmaps are rebuilt from app resources, not read from
        // the saved files.
        if (smallIconPath != null) {
            this.smallIconBitmap = CarouselImageUtils.drawableToBitmap(context.getResources()
                    .getDrawable(AppUtils.getSmallIcon(context)));
        }

        if (largeIconPath != null) {
            this.largeIcon = AppUtils.getLargeIconBitmap(context);
        }

        if (placeholderPath != null) {
            this.placeholderIcon = AppUtils.getLargeIconBitmap(context);
        }
    }

    /**
     * Handles the event of the click of the right item of the carousel.
     */
    private void openRightItem() {
        trackAndOpen(rightActionUrl);
    }

    /**
     * Handles the event of the click of the left item of the carousel.
     */
    private void openLeftItem() {
        trackAndOpen(leftActionUrl);
    }

    /**
     * Handles the event of the click on the default link of the carousel.
     */
    private void openDefaultLink() {
        // The state is cleared twice on this path, once inside trackAndOpen() and once here; the
        // second call finds an empty list and cancels again.
        try {
            trackAndOpen(defaultDeepLink);
            clearState();
        } catch (Exception ex) {
            Log.e("Carousel","Netcore Error: "+ ex.getMessage());
        }
    }

    /**
     * After the action is performed on the carousel to open the deep link, the action is tracked
     * through {@link NetcoreSDK#openNotificationEvent}.
     * <p>
     * A {@link Intent} is opened accordingly based on the passed deep link, using
     * {@link #openDeepLink(String)} and {@link #clearState()}.
     *
     * @param deepLink The link to be opened that is fired by the backend and passed in the payload.
     */
    private void trackAndOpen(String deepLink) {
        // Tracking runs before the link is opened, and the notification is cancelled afterwards
        // whether or not opening succeeded.
        NetcoreSDK.openNotificationEvent(context, eventId, deepLink);
        openDeepLink(deepLink);
        clearState();
    }

    /**
     * Open any kind of deep link - web and action links, which redirects to the browser and
     * to the app, respectively.
     *
     * @param deepLink The link to be opened that is fired by the backend and passed in the payload.
     */
    private void openDeepLink(String deepLink) {
        try {
            // A null link throws here and is caught, which also leads to launching the app; an
            // empty or blank link launches the app directly.
            if (!deepLink.trim().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(deepLink));
                intent = attachExtras(intent, customPayload, deepLink);
                context.startActivity(intent);
            } else {
                launchApp(context, deepLink);
            }
        } catch (Exception e) {
            // Covers a null link and an ACTION_VIEW with no matching activity.
            launchApp(context, deepLink);
        }
    }

    /**
     * Attaches the custom payload and the deep link to an Intent as extras, so that they can be
     * received on opening of the app, after the deep link is fired.
     *
     * @param intent The intent to which the extras are attached.
     * @param customPayload The payload sent by the backend as one of the attributes as un-parsed.
     * @param deepLink The link to be opened that is fired by the backend and passed in the payload.
     * @return The same intent, carrying the payload and the deep link as extras.
     */
    private Intent attachExtras(Intent intent, String customPayload, String deepLink) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("customPayload", customPayload);
            bundle.putString("deeplink", deepLink);
            if (intent != null) {
                // NEW_TASK is needed because the context here is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
            }
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
        }
        return intent;
    }

    /**
     * Launches the application from the link received, with clear top and flag activity intents.
     *
     * @param context An instance of {@link Context} used to find and start the launch activity.
     * @param deepLink The link to be opened that is fired by the backend and passed in the payload.
     */
    private void launchApp(Context context, String deepLink) {
        try {
            // getLaunchIntentForPackage may return null; attachExtras() then returns null and
            // startActivity throws, which is only logged.
            context.startActivity(
                    attachExtras(context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName()), customPayload,
                            deepLink));
        } catch (Exception e) {
            Log.e("Carousel", "Netcore Error: " + e.getMessage());
        }
    }

    /**
     * Visually scrolls carousel to the backward direction. All the borderline cases are considered
     * and is taken care as per the currentIndex of the item.
     */
    private void scrollBackward() {
        // Moves back by one pair with wrap-around. With 5 items: index 0 goes to 3 (items 3,4),
        // index 1 goes to 4 (items 4,0), index 4 goes to 2 (items 2,3).
        if (items != null && items.size() > currentIndex) {
            switch (currentIndex) {
                case 0:
                    currentIndex = items.size() - 2;
                    bindItems(items.get(currentIndex), items.get(currentIndex + 1));
                    break;
                case 1:
                    currentIndex = items.size() - 1;
                    bindItems(items.get(currentIndex), items.get(0));
                    break;
                default:
                    currentIndex = currentIndex - 2;
                    bindItems(items.get(currentIndex), items.get(currentIndex + 1));
                    break;
            }
        }
    }

    /**
     * Visually scrolls carousel to the forwards direction. All the borderline cases are considered
     * and is taken care as per the currentIndex of the item.
     */
    private void scrollForward() {
        // index counts items from currentIndex to the end. With 5 items: from 4 (1 left) go to 1
        // (items 1,2); from 3 (2 left) go to 0; from 2 (3 left) go to 4 (items 4,0); from 0 go to
        // 2.
        if (items != null && items.size() > currentIndex) {
            final int itemCount = items.size(),
                    index = itemCount - currentIndex;
            switch (index) {
                case 1:
                    currentIndex = 1;
                    bindItems(items.get(currentIndex), items.get(currentIndex + 1));
                    break;
                case 2:
                    currentIndex = 0;
                    bindItems(items.get(currentIndex), items.get(currentIndex + 1));
                    break;
                case 3:
                    currentIndex = currentIndex + 2;
                    bindItems(items.get(currentIndex), items.get(0));
                    break;
                default:
                    currentIndex = currentIndex + 2;
                    bindItems(items.get(currentIndex), items.get(currentIndex + 1));
                    break;
            }
        }
    }
}
