/*
 * Base screen that the app's activities extend. onCreate locks portrait orientation, builds the
 * dependency-injection components and creates the loader and alert helpers that later methods use.
 * A string-keyed event registry is fired by the lifecycle itself with "activity:resume" and
 * "activity:stop" and is emptied in onDestroy. Screens lay themselves out through
 * setContentViewBase, which inflates the shared base layout, sets up toolbar and tabs, then fills
 * the child ViewStub. It also keeps a counted loader, destroys retry views on stop, and forwards
 * permission and activity results to a registered callback and fragment.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import com.uxcam.UXCam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import teldevik.com.tap.MainApp;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.components.ActivityComponent;
import teldevik.com.tap.components.AppComponent;
import teldevik.com.tap.components.ApplicationComponent;
import teldevik.com.tap.components.DaggerActivityComponent;
import teldevik.com.tap.components.DaggerAppComponent;
import teldevik.com.tap.feedback.fragments.ThankYouFeedbackPrompt;
import teldevik.com.tap.modules.ActivityModule;
import teldevik.com.tap.modules.AppModule;
import teldevik.com.tap.modules.FragmentModule;
import teldevik.com.tap.modules.PresenterModule;
import teldevik.com.tap.modules.UserModule;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

public class BaseActivity extends AppCompatActivity{
    private static final String TAG = "BaseActivity";
    protected TabLayout tableLayout;
    /**
     * Read in each onResume; when true and an action bar exists, a tinted back arrow is shown.
     */
    public boolean showBackNavigation = true;
    public boolean isChildViewEnabled = false;
    /**
     * Both flags must be set before setContentViewBase, because initTabActivity and
     * initTabFragmentActivity read them during it.
     */
    public boolean isTabActivity = false, isTabFragmentActivity = false;
    private ViewStub childView;
    ProgressBarHandler progressBarHandler;
    SharedPreferenceUtil sharedPreferenceUtil;
    /**
     * Works as a counter of outstanding showLoader calls. Only its size matters, which is why
     * empty strings are pushed.
     */
    private Stack<String> progressbarStack = new Stack<>();
    CustomAlertDialogBuilder alertBuilder;
    private BaseFragment fragment;
    private Toolbar toolbar;
    private Stack<BasePresenterFragment> basePresenterFragments = new Stack<>();
    /**
     * Filled by addRetryView and emptied in onStop, where each view is destroyed.
     */
    private Stack<RetryView> retryViews = new Stack<>();
    ApplicationComponent applicationComponent;
    ActivityComponent component;
    AppComponent appComponent;
    public PermissionCallback permissionCallback;
    /**
     * Maps an event name to its callbacks in registration order. A callback registered twice stays
     * in the list twice and runs twice per callEvent.
     */
    private HashMap<String, ArrayList<EventListener.EventCallback>> eventsHandler = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already on when the compat delegate is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        UXCam.startWithKey("YOUR_UXCAM_APP_KEY");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        progressBarHandler = new ProgressBarHandler(this);
        // The application-wide component is the parent of the activity component. inject must run
        // after the build, and sharedPreferenceUtil comes from the parent.
        applicationComponent = getApplicationComponent();
        component = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(applicationComponent)
                .build();
        sharedPreferenceUtil = applicationComponent.util();
        component.inject(this);

        // Each showConfirm replaces this builder, so onDestroy only reaches the most recent one.
        alertBuilder = new CustomAlertDialogBuilder(this);
    }

    /**
     * Reuses the event's existing list or starts a new one, then puts it back. For example, two
     * calls for "activity:stop" leave one list holding both callbacks.
     */
    public void registerEvent(String event, EventListener.EventCallback callback) {
        ArrayList<EventListener.EventCallback> callbacks = new ArrayList<>();
        if (eventsHandler.containsKey(event)) {
            callbacks = eventsHandler.get(event);
        }
        callbacks.add(callback);
        eventsHandler.put(event,callbacks);
    }

    public void unRegisterEvent(String event, EventListener.EventCallback callback){
        // An unknown event is ignored. ArrayList.remove drops only the first matching entry, and
        // an emptied list stays in the map, so callEvent then returns false for that event.
        if (eventsHandler.containsKey(event)) {
            eventsHandler.get(event).remove(callback);
        }
    }

    public void addRetryView(RetryView view){
        this.retryViews.add(view);
    }

    /**
     * Both buttons dismiss the dialog before calling the callback, so the callback must be
     * non-null by the time a button is tapped.
     */
    public CustomAlertDialogBuilder showConfirm(String title, String message, final ConfirmAlertCallback confirmAlertCallback) {
        alertBuilder = new CustomAlertDialogBuilder(this);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String yes = getString(R.string.action_yes);
        alertBuilder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                confirmAlertCallback.onPositiveButtonClicked();
            }
        });
        String no = getString(R.string.action_no);
        alertBuilder.setNegativeButton(no, (dialog, which) -> {
            dialog.dismiss();
            confirmAlertCallback.onNegativeButtonClicked();
        });
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Same as the other instance variant, but the caller supplies the button labels instead of the
     * yes and no strings.
     */
    public CustomAlertDialogBuilder showConfirm(String title, String message, String positive, String negative, final ConfirmAlertCallback confirmAlertCallback) {
        alertBuilder = new CustomAlertDialogBuilder(this);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(positive, (dialog, which) -> {
            dialog.dismiss();
            confirmAlertCallback.onPositiveButtonClicked();
        });
        alertBuilder.setNegativeButton(negative, (dialog, which) -> {
            dialog.dismiss();
            confirmAlertCallback.onNegativeButtonClicked();
        });
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Works with any Context, and the builder is not stored in the activity field, so onDestroy
     * never reaches it.
     */
    public static CustomAlertDialogBuilder showConfirm(Context context, String title, String message, final ConfirmAlertCallback confirmAlertCallback) {
        CustomAlertDialogBuilder alertBuilder = new CustomAlertDialogBuilder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String yes = Utils.getString(context,R.string.action_yes);
        alertBuilder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                confirmAlertCallback.onPositiveButtonClicked();
            }
        });
        String no = Utils.getString(context,R.string.action_no);
        alertBuilder.setNegativeButton(no, (dialog, which) -> {
            dialog.dismiss();
            confirmAlertCallback.onNegativeButtonClicked();
        });
        alertBuilder.show();
        return alertBuilder;
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public void setStatusBarColor(int colorId){
        // Below API 21 this does nothing. The flag lets the window draw the status bar background
        // so the colour shows.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Utils.getColor(colorId,this));
        }
    }

    public SharedPreferenceUtil getSharedPreferenceUtil() {
        return sharedPreferenceUtil;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume listeners run before the back arrow is set up.
        callEvent("activity:resume");
        if (showBackNavigation && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(BindAdapterMethods.getTintDrawable(this, R.drawable.ic_icon_back, R.color.buttonIconColorSelected));
        }
    }

    /**
     * Returns true only if at least one callback ran; callbacks may register or unregister
     * events while they run, so the loop goes over a copy of the list.
     */
    public boolean callEvent(String event){
        MyLogger.debug("calling event "+event);
        boolean result = false;
        //noinspection ConstantConditions
        if (eventsHandler.containsKey(event)){
            for (EventListener.EventCallback callback:new ArrayList<>(eventsHandler.get(event))) {
                callback.onEvent(event);
                result = true;
            }
        }
        MyLogger.debug("calling event "+event+" resulted "+result);
        return result;
    }

    /**
     * Only the first of nested calls shows the loader. With show, show, hide it stays visible, and
     * the second hide removes it.
     */
    public void showLoader() {
        if (progressbarStack.isEmpty()) {
            if (progressBarHandler != null) progressBarHandler.show();
        }
        progressbarStack.push("");
    }

    public void hideLoader() {
        // A hide with nothing outstanding pops nothing but still asks the handler to hide.
        if (!progressbarStack.isEmpty()) {
            progressbarStack.pop();
        }
        if (progressbarStack.isEmpty()) {
            if (progressBarHandler != null) progressBarHandler.hide();
        }
    }

    public void startMyActivity(Intent intent){
        startActivity(intent);
        // The slide animation must be set right after starting the activity to apply to that
        // transition.
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    public void startMyActivity(Class className){
        Intent intent = new Intent(this,className);
        startMyActivity(intent);
    }


    public void startMyActivityForResult(Class className, int requestCode){
        Intent intent = new Intent(this,className);
        startActivityForResult(intent,requestCode);
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    public void startMyActivityForResult(Intent intent, int requestCode){
        startActivityForResult(intent,requestCode);
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    /**
     * A context that is not a BaseActivity starts the intent without the slide animation.
     */
    public static void startMyActivity(Intent intent, Context context){
        if (context instanceof BaseActivity){
            ((BaseActivity)context).startMyActivity(intent);
        }else {
            context.startActivity(intent);
        }
    }

    /**
     * tab_layout exists only after activity_base has been set, so this runs from
     * preSetContentView.
     */
    public void initTabActivity() {
        //noinspection ConstantConditions
        tableLayout = (TabLayout) findViewById(R.id.tab_layout);
        if (isTabActivity) {
            tableLayout.setVisibility(View.VISIBLE);
        } else {
            tableLayout.setVisibility(View.GONE);
        }
    }

    public void initTabFragmentActivity() {
        //noinspection ConstantConditions
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        // The sense is inverted here: a tab-fragment activity hides the whole app bar.
        if (isTabFragmentActivity) {
            appBarLayout.setVisibility(View.GONE);
        } else {
            appBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void disableScrollBehaviour() {
        if (toolbar != null){
            AppBarLayout.LayoutParams toolBarLayoutParams = (AppBarLayout.LayoutParams)
                    toolbar.getLayoutParams();
            // Zero scroll flags keep the toolbar fixed. Before setupActionBar the toolbar is null
            // and nothing changes.
            toolBarLayoutParams.setScrollFlags(0);
        }
    }

    public void disableFrameLayoutBehaviour() {
        // The cast needs frameLayout to be a direct child of a CoordinatorLayout. Clearing its
        // behaviour and requesting layout applies the change at once, and a layout without that
        // view is left alone.
        if(findViewById(R.id.frameLayout)!=null){
            View frameLayout = findViewById(R.id.frameLayout);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) frameLayout.getLayoutParams();
            params.setBehavior(null);
            frameLayout.requestLayout();
        }
    }

    /**
     * Must be called after setContentViewBase has installed the toolbar as the action bar.
     */
    public void setTitle(String title) {
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(title);
    }

    public void setTitle(int title) {
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(title);
    }

    /**
     * Order matters: preSetContentView sets the base layout and toolbar, the stub is filled with
     * the child layout, then postSetContentView adjusts the app bar.
     */
    public void setContentViewBase(int layoutId) {
        preSetContentView();
        childView = inflateViewStubById(R.id.child_view, layoutId);
        postSetContentView();
    }

    public void preSetContentView(){
        isChildViewEnabled = true;
        setContentView(R.layout.activity_base);
        initTabActivity();
        setupActionBar();
    }

    public void postSetContentView(){
        initTabFragmentActivity();
    }

    public void setContentViewBase(final BasePresenterFragment fragment) {
        preSetContentView();
        childView = (ViewStub) findViewById(R.id.child_view);
        childView.setLayoutResource(fragment.getLayout());
        // The listener is attached before inflate so bindToStub receives the view the stub is
        // replaced with.
        childView.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                fragment.bindToStub(inflated);
            }
        });
        childView.inflate();
        postSetContentView();
    }

    /**
     * A ViewStub can be inflated only once, so each call needs a stub id that has not been
     * inflated yet. The stub itself is returned, not the inflated view.
     */
    public ViewStub inflateViewStubById(int viewStubId, int viewId) {
        ViewStub viewStub = (ViewStub) findViewById(viewStubId);
        viewStub.setLayoutResource(viewId);
        viewStub.inflate();
        return viewStub;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //noinspection ConstantConditions
        if (progressBarHandler != null)
            progressBarHandler.clear();
        if (alertBuilder != null) {
            alertBuilder.onDestroy();
            alertBuilder = null;
        }
        // Dropping every callback means no event listener fires for this activity after it is
        // destroyed.
        eventsHandler.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public boolean checkLoggedIn(LoginPresenter.LoginChangeListener loginChangeListener) {
        final SharedPreferenceUtil sharedPreferenceUtil = getSharedPreferenceUtil();
        // A user counts as logged in only if the flag is set and both full name and email are
        // non-empty. Otherwise a login prompt is shown with the listener and false is returned.
        if (!sharedPreferenceUtil.isUserLoggedIn() || sharedPreferenceUtil.getUserFullName().contentEquals("") || sharedPreferenceUtil.getUserEmail() == null || sharedPreferenceUtil.getUserEmail().contentEquals("")) {
            //noinspection ConstantConditions
            CustomRestApiHandler carHandler = new CustomRestApiHandler(this);
            carHandler.promptLogin(loginChangeListener);
            return false;
        }
        return true;
    }

    public void setupActionBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    public Toolbar getToolbar(){
        return toolbar;
    }

    /**
     * Only one BaseFragment is kept, so a later registration replaces the earlier one as the
     * receiver of activity results.
     */
    public void registerBaseFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void registerBasePresenterFragment(BasePresenterFragment basePresenterFragment){
        basePresenterFragments.push(basePresenterFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home (up) button finishes this activity instead of navigating to a parent.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public ApplicationComponent getApplicationComponent(){
        MainApp app = (MainApp) getApplication();
        return app.getApplicationComponent();
    }

    public AppComponent getAppComponent(){
        // Built once per activity, so its per-activity singletons are shared.
        if (appComponent == null) appComponent = DaggerAppComponent.builder()
                .presenterModule(new PresenterModule(this))
                .appModule(new AppModule(this))
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule())
                .build();
        return appComponent;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stop event fires first. Retry views are then popped newest first and destroyed,
        // leaving the stack empty so each is destroyed only once.
        callEvent("activity:stop");
        if (retryViews != null && !retryViews.isEmpty()){
            while (!retryViews.isEmpty()){
                MyLogger.debug("loop ...");
                RetryView view = retryViews.pop();
                if (view != null){
                    view.onDestroy();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the callback set most recently receives results.
        if (permissionCallback != null){
            permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK. With request code 1 and an "order_id" extra, the
        // feedback prompt opens for that order, and the registered fragment still receives the
        // result afterwards.
        if (requestCode == 1 && resultCode == -1) {
            if (data != null && data.hasExtra("order_id")) ThankYouFeedbackPrompt.start(this, data.getStringExtra("order_id"));
        }
        if (fragment != null){
            fragment.onActivityResultFromBaseActivity(requestCode,resultCode,data);
        }
    }
}
