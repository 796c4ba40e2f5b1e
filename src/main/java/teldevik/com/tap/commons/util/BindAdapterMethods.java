/*
 * Static data-binding adapters that turn layout attributes into calls on Android views: visibility
 * and fading, margins and sizes, text and colors, Glide image loading, RecyclerView decorations
 * and paging listeners, map setup, stub inflation, expand and collapse animations, and a live
 * order-time countdown. Data binding calls each annotated method with the view first and the bound
 * attribute values after, each time a bound value changes. Several adapters keep an object in the
 * view's single tag slot: the scroll listener, the item decoration, the countdown timer or a
 * rotation marker. A later call finds that object and removes or cancels it before attaching a new
 * one, so two such adapters on the same view would overwrite each other's tag.
 */
package teldevik.com.tap.commons.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;
import java.util.Locale;

import teldevik.com.tap.CartItemView;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.Background;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.CardsPagerTransformerShift;
import teldevik.com.tap.commons.CustomTextWatcher;
import teldevik.com.tap.commons.DateSetListener;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.SearchListener;
import teldevik.com.tap.commons.Views.CustomDatePicker;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.CustomListPicker;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.Views.EqualSpaceItemDecoration;
import teldevik.com.tap.commons.Views.EqualSpaceItemDecorationGrid;
import teldevik.com.tap.commons.Views.SimpleDividerItemDecoration;
import teldevik.com.tap.commons.Views.step.HorizontalStepView;
import teldevik.com.tap.commons.Views.step.StateModel;
import teldevik.com.tap.commons.Views.step.StepViewItem;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

/**
 * Holds only static methods. The expand, collapse, reveal and tint helpers have no binding
 * annotation and are also called directly.
 */
public class BindAdapterMethods {

    /**
     * The toolbar is looked up by the id toolbar inside the given view, so the attribute belongs
     * on a container that includes it. A missing child makes the call fail with a
     * NullPointerException.
     */
    @BindingAdapter("customToolbar")
    public static void setTitle(View view,String title) {
        ((Toolbar)view.findViewById(R.id.toolbar)).setTitle(title);
    }
    @BindingAdapter("alpha")
    public static void setAlpha(View view,float alphaValue) {
        view.setAlpha(alphaValue);
    }
    @BindingAdapter("isClickable")
    public static void isClickable(View view,boolean clickable) {
        view.setClickable(clickable);
    }

    /**
     * All price formatting happens in Utils.getPriceText, which is given the view's context.
     */
    @BindingAdapter("priceText")
    public static void setPriceText(CustomFontTextView view,String price) {
        view.setText(Utils.getPriceText(view.getContext(),price));
    }

    @BindingAdapter("colorText")
    public static void setTextColor(CustomFontTextView view,int color) {
        view.setTextColor(color);
    }

    @BindingAdapter("colorBackground")
    public static void setBackgroundColor(View view,int color) {
        view.setBackgroundColor(color);
    }
    @BindingAdapter("colorCardBackground")
    public static void setCardBackgroundColor(BaseCardView cardView,int color) {
        cardView.setCardBackgroundColor(color);
    }

    /**
     * With requireAll true, binding calls this only when both the menu resource and the listener
     * attributes are set on the view.
     */
    @BindingAdapter(value = {"customToolbarMenu","customToolbarMenuListener"},requireAll = true)
    public static void setMenu(View view,int menuRes,Toolbar.OnMenuItemClickListener menuItemListener) {
        Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(menuRes);
        toolbar.setOnMenuItemClickListener(menuItemListener);
    }

    @BindingAdapter("typeface")
    public static void setStyle(CustomFontTextView view,String typefaceName) {
        view.setTypeface(Utils.getTitleTypeFace(view.getContext(),typefaceName));
    }

    @BindingAdapter("buttonColor")
    public static void setBackgroundColorButton(CustomFontButton button,int color) {
        Utils.setButtonBackgroundWithColorResource(button,color);
    }

    @BindingAdapter("buttonTextColor")
    public static void setTextColorButton(CustomFontButton button,int color) {
        Utils.setButtonTextColor(button,color);
    }

    /**
     * Only 0 selects the unselected look; any other value, including negatives, selects the
     * selected look.
     */
    @BindingAdapter("buttonStyle")
    public static void switchStyle(CustomFontButton view,int style) {
        if(style==0)
            view.setButtonUnSelected();
        else
            view.setButtonSelected();
    }

    /**
     * requireAll false lets either attribute be absent; an absent placeholder arrives as null and
     * falls back to default_placeholder.
     */
    @BindingAdapter(value = {"imageUrl","placeholder"},requireAll = false)
    public static void setImageUrl(CustomImageView view, String url, Drawable placeholderResource){
        MyLogger.debug("loading image from url "+url);
        // A null url returns before Glide is used, so the view keeps whatever image it already
        // shows.
        if(url==null) return;

        if(placeholderResource==null)
            placeholderResource = view.getResources().getDrawable(R.drawable.default_placeholder);

        // DiskCacheStrategy.SOURCE keeps the original downloaded data on disk, dontAnimate skips
        // the crossfade, and fitCenter scales the image to fit inside the view.
        Glide.with(view.getContext()).load(url).placeholder(placeholderResource).dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }
    @BindingAdapter("lineDivider")
    public static void setDivider(RecyclerView view, Drawable drawable){
        SimpleDividerItemDecoration dividerItemDecoration = new SimpleDividerItemDecoration(drawable);
        view.addItemDecoration(dividerItemDecoration);
    }
    @BindingAdapter("imageDrawable")
    public static void setDrawable(ImageView view, Drawable url){
        view.setImageDrawable(url);
    }

    /**
     * Each call installs a fresh LinearLayoutManager, because the endless listener must read
     * positions from the same layout manager it was built with.
     */
    @BindingAdapter("scrollListener")
    public static void setScrollListener(RecyclerView view, final EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper helper){
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        view.setLayoutManager(layoutManager);
        final EndlessRecyclerOnScrollListener scrollListner = new EndlessRecyclerOnScrollListener(layoutManager){
            @Override
            public void onLoadMore(int current_page) {
                helper.onLoadMore(current_page);
            }
        };

        // The previous listener is kept in the tag, so removing it here leaves exactly one
        // listener calling onLoadMore after a rebind.
        if(view.getTag()!=null && view.getTag() instanceof EndlessRecyclerOnScrollListener){
            EndlessRecyclerOnScrollListener tempListener = (EndlessRecyclerOnScrollListener)view.getTag();
            view.removeOnScrollListener(tempListener);
        }

        view.setTag(scrollListner);
        view.addOnScrollListener(scrollListner);
        // The new listener is handed back to the helper so its owner can reach the same instance
        // that is attached to the view.
        helper.getScrollInstance(scrollListner);
    }

    /**
     * The boolean is not read; any change to it just recomputes the height as 75% of (screen width
     * minus 16dp). For example, on a 1080 px wide screen where Utils.dpToPx(16f) gives 48, the
     * height is (1080 - 48) * 0.75 = 774 px.
     */
    @BindingAdapter("menuHeight")
    public static void adjustMenuHeight(View view,boolean menuAdded){

        if(view==null)return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)view.getContext().getSystemService(Context.WINDOW_SERVICE);

        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Utils.setHeightPx(view,Float.valueOf((displayMetrics.widthPixels-Utils.dpToPx(16f))*.75f).intValue());
    }

    /**
     * Unset Integer margins arrive as null and unset marginDivider as 0; both are passed unchanged
     * to the decoration.
     */
    @BindingAdapter(value = {"marginDivider","topMargin","leftMargin","bottomMargin","rightMargin"},requireAll = false)
    public static void marginDivider(RecyclerView view,int marginDivider,Integer top,Integer left,Integer bottom,Integer right){

        // Removing the decoration stored in the tag keeps spacing from stacking up when the
        // adapter runs again for the same list.
        if(view!=null && view.getTag()!=null && view.getTag() instanceof EqualSpaceItemDecoration){
            view.removeItemDecoration((RecyclerView.ItemDecoration)view.getTag());
        }

        if(view!=null) {
            MyLogger.debug("here "+left+" "+right);
            EqualSpaceItemDecoration equalSpaceItemDecoration = new EqualSpaceItemDecoration(view.getContext(), marginDivider,top,left,bottom,right);
            view.setTag(equalSpaceItemDecoration);
            view.addItemDecoration(equalSpaceItemDecoration);
        }
    }

    /**
     * The grid decoration gets the fixed arguments 2 and true. The top, left, bottom and right
     * values are accepted but not passed on.
     */
    @BindingAdapter(value = {"marginDividerGrid","topMargin","leftMargin","bottomMargin","rightMargin"},requireAll = false)
    public static void marginDividerGrid(RecyclerView view,int marginDividerGrid,Integer top,Integer left,Integer bottom,Integer right){
        view.addItemDecoration(new EqualSpaceItemDecorationGrid(2,marginDividerGrid,true));
    }

    /**
     * The value is treated as dp and converted to px; for example, 8 at density 2.0 gives a 16 px
     * bottom margin. The layout params must be MarginLayoutParams, and a null Float fails on
     * unboxing.
     */
    @BindingAdapter("marginBottomPx")
    public static void setMarginBottom(View view, Float marginDp) {
        Float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, view.getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, px.intValue());
        view.setLayoutParams(layoutParams);
    }

    /**
     * Both values are required, and a null for either leaves the margin untouched.
     */
    @BindingAdapter(value = {"marginTopLargePx","marginTopSmallPx"},requireAll = true)
    public static void setMarginTopScreen(View view,Integer screenLarge,Integer screenSmall){

        if(view==null || screenLarge==null || screenSmall==null){
            return;
        }
        Float largeScreenDp = screenLarge.floatValue();
        Float smallScreenDp = screenSmall.floatValue();

        double screenSize = Utils.getScreenSize(view.getContext());
        // A screen size below 4.5, in the units of Utils.getScreenSize, picks the small value. For
        // example, with large 24, small 12, size 4.0 and density 2, the top margin is 12 * 2 = 24
        // px.
        Float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (screenSize<4.5) ? smallScreenDp: largeScreenDp, view.getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,px.intValue(),layoutParams.rightMargin,layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);

    }

    @BindingAdapter(value = {"changeListener"})
    public static void setOnTextChangeListener(AppCompatEditText view,SearchListener searchListener) {
        // The watcher is not stored anywhere; any effect comes from the CustomTextWatcher
        // constructor, which receives both the view and the listener.
        CustomTextWatcher customTextWatcher = new CustomTextWatcher(view,searchListener);
    }

    @BindingAdapter("slideUpOnChange")
    public static void animateUp(View view,boolean showAnimation) {
        // The offset uses the height at bind time, which is 0 before layout. Integer math
        // truncates: a height of 201 gives -1*201/2 = -100.
        if(showAnimation)
            view.animate().translationY(-1*view.getHeight()/2);
        else view.animate().translationY(0);

    }
    @BindingAdapter("fadeInVisible")
    public static void setFadeVisible(View view,boolean isShow) {

        // A running fade is cancelled first, so a fade-in that is still in progress cannot carry
        // on after the view is hidden.
        view.animate().cancel();
        if(isShow){
            // Alpha is reset to 0 only when the view was not visible, so showing an already
            // visible view does not flicker. Hiding is immediate, with no fade.
            if(view.getVisibility()!=View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0f);
            }

            view.animate().alpha(1f);

        }else{
            view.setVisibility(View.GONE);
        }
    }
    /**
     * Both attributes are required by default. The match ignores case by lower-casing both strings
     * with Locale.US, while the span indices apply to the original name. For example, with name
     * "Chicken Pizza" and query "pizza", the start is 8 and the end is 13, so "Pizza" is shown
     * bold.
     */
    @BindingAdapter({"highlightText","setText"})
    public static void highlightText(CustomFontTextView view,String query,String name){

        if(name==null || query==null)
            return;

        String searchMatch = name.toLowerCase(Locale.US);
        int startIndex = searchMatch.indexOf(query.toLowerCase(Locale.US));
        int endIndex = startIndex+query.length();
        if(startIndex!=-1) {
            Spannable spiltResult = new SpannableString(name);

            // A single empty state set matches every view state, so the highlight color is
            // primaryTextColor whatever the state.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{}
                    },
                    new int[]{
                            view.getContext().getResources().getColor(R.color.primaryTextColor)
                    }
            );
            spiltResult.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),startIndex,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spiltResult);
        }else{
            view.setText(name);
        }
    }

    @BindingAdapter("visibility")
    public static void showHide(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text removes the view from layout (GONE); the adapter below keeps its space
     * instead (INVISIBLE).
     */
    @BindingAdapter("emptyTextVisiblity")
    public static void showHide(View view, String text) {
        if (text != null && !text.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("emptyTextInvisible")
    public static void showInvisible(View view, String text) {
        if (text != null && !text.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The key chooses the branch. "color" uses the first value, "gradient" builds a top-to-bottom
     * gradient from every value in order, and "image" makes the background transparent. An empty
     * or null value list leaves the previous background.
     */
    @BindingAdapter("cardBackground")
    public static void cardBackground(View view, Background background) {

        try{
        if (background!=null && background.getKey().contentEquals("color")) {
            if(background.getValue()!=null&&!background.getValue().isEmpty())
            view.setBackgroundColor(Color.parseColor(background.getValue().get(0)));
        } else if (background.getKey().contentEquals("gradient")) {

            if(background.getValue()!=null&&!background.getValue().isEmpty()) {
                int[] colors = new int[background.getValue().size()];
                int count=0;
                for(String color:background.getValue()){
                    colors[count++]=Color.parseColor(color);
                }
                view.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
            }
        } else if (background.getKey().contentEquals("image")) {
            if(background.getValue()!=null&&!background.getValue().isEmpty())

                view.setBackgroundColor(Utils.getColor(android.R.color.transparent,view.getContext()));
        }} catch (Exception ex){
            view.setBackgroundColor(Utils.getColor(R.color.card_bg_color,view.getContext()));

        }
    }

    @BindingAdapter("invisible")
    public static void setInvisible(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Html.fromHtml turns tags into styled spans; null text leaves the current text in place.
     */
    @BindingAdapter("htmlText")
    public static void htmlText(CustomFontTextView view, String text) {
        if(text!=null&& view!=null){
            view.setText(Html.fromHtml(text));
        }
    }

    /**
     * Null or empty text hides the view with GONE and leaves the old text in it, rather than
     * showing an empty line.
     */
    @BindingAdapter("text")
    public static void setText(CustomFontTextView view, String text) {
        if(text!=null && text.length()>0){
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("mapReadyListener")
    public static void mapReadyListener(final CustomMapView mapView, final OnMapReadyCallback listener){
        // The listener's data is put in the map view's tag so that code receiving the map view can
        // read it back.
        mapView.setTag(listener.getData());
        // MapView renders only after its lifecycle methods run, so onCreate with no saved state
        // and onResume are called before the map is requested.
        mapView.onCreate(null);
        mapView.onResume();
        mapView.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The map is stored on the view before the listener runs, so the listener can
                // already use it through mapView.
                mapView.setGoogleMap(googleMap);
                listener.onMapReady(googleMap,mapView);
            }
        });
    }

    @BindingAdapter("slideUpDown")
    public static void toggleSlideUpDown(View view, boolean show) {
        // Checking the current visibility keeps repeated binds with the same value from restarting
        // the animation.
        if(show){
            if(view.getVisibility()!=View.VISIBLE){
                expand(view);
            }
        }else{
            if(view.getVisibility()!=View.GONE){
                collapse(view);
            }
        }
    }

    public static void expand(final View v) {
        expand(v,300);
    }
    /**
     * Measures with the parent's exact width, or an unspecified width if the parent is not a View
     * or has no width yet, and an unspecified height to get the content's natural height. The
     * animation then grows from that target and restores WRAP_CONTENT on the last frame, so later
     * content changes can still resize the view.
     */
    public static void expand(final View v,int duration) {
        int parentWidth = v.getParent() instanceof View ? ((View) v.getParent()).getWidth() : 0;
        v.measure(parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setAlpha(0);
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targtetHeight * interpolatedTime);
                v.requestLayout();
                float alphaScrollTime = interpolatedTime!=1?interpolatedTime*1:1;

                v.setAlpha(alphaScrollTime);
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the animation framework that this animation changes the
                // view's layout bounds.
                return true;
            }
        };
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setDuration(duration);
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        collapse(v,300);
    }

    /**
     * Starts from the last measured height and shrinks it linearly with interpolated time; for
     * example, 400 px at time 0.25 becomes 300. On the final frame the view is set GONE instead of
     * being given height 0.
     */
    public static void collapse(final View v,int duration) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setDuration(duration);
        v.startAnimation(a);
    }

    @BindingAdapter("datePicker")
    public static void showDatePicker(CustomFontButton button,DateSetListener listener){
        // The picker object is not kept; any wiring to the button is done inside the
        // CustomDatePicker constructor.
        CustomDatePicker customDatePicker = new CustomDatePicker(button,listener);
    }

    /**
     * Both attributes are required. The view itself is not used; the click listener is only passed
     * to the bind listener.
     */
    @BindingAdapter(value = {"bindClickListener","bindClick"})
    public static void bindClickListener(View view, ListViewModel.OnItemClickListener clickListener, ListViewModel.BindItemClickListener bindItemClickListener){
        bindItemClickListener.bindListener(clickListener);
    }
    @BindingAdapter("selectList")
    public static void showListPicker(CustomFontButton button,CustomListPicker.CustomListPickerHandler handler){
        CustomListPicker customListPicker = new CustomListPicker(button,button.getContext(),handler);
    }

    /**
     * The "rotated" tag records that a forward turn happened, so hiding turns back only once.
     * Rotation is reset to 0 before each forward turn so turns do not accumulate. For example,
     * rotateBy 180 goes 0→180 on show and back to 0 on hide. A null Boolean fails on unboxing.
     */
    @BindingAdapter(value = {"rotateView","rotateBy"})
    public static void rotate(final CustomImageView view, Boolean showDrop, final Integer rotateBy){
        if(showDrop){
            view.setRotation(0);
            if(view.getTag()==null) view.setTag("rotated");
            view.animate().rotationBy(rotateBy).setDuration(300);
        }else{
            if(view.getTag()!=null && view.getTag().toString().contentEquals("rotated")){
                view.animate().rotationBy(-rotateBy).setDuration(300);
                view.setTag(null);
            }

        }
    }

    @BindingAdapter("bindViewStub")
    public static void bindStubBinding(View binding,final BindingHelper helper){

        if(helper!=null) {
            final ViewStub stubBinding = (ViewStub) binding.findViewById(helper.getId());
            if (stubBinding != null) {
                // The inflate listener is set before inflate, so the binding is created from the
                // inflated layout and handed to helper.bindData at once.
                stubBinding.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub viewStub, View view) {
                        ViewDataBinding viewDataBinding = DataBindingUtil.bind(view);
                        helper.bindData(viewDataBinding);

                    }
                });
                stubBinding.inflate();
            }
        }
    }

    @BindingAdapter("pageMargin")
    public static void setViewPagerPageMargin(ViewPager viewPager,int marginDp){
        if(viewPager!=null) {
            // The margin is given in dp and converted to px by Utils.dpToPx before it goes to the
            // pager.
            viewPager.setPageMargin(Utils.dpToPx(marginDp));
        }
    }
    @BindingAdapter("viewPager3dTransform")
    public static void transformViewPager(ViewPager viewPager,int marginDp){

        if(viewPager!=null) {

            // Computes the pager's maximum offset as the side margin over the card width. For
            // example, 20dp at density 3 gives 60 px; on a 1080 px screen the card is 960 px wide,
            // so the offset is 60/960 = 0.0625.
            float scal = viewPager.getResources().getDisplayMetrics().density;
            int horizontalMargin = (int) (marginDp * scal);
            Point screenDimensions = new Point();
            WindowManager wm = (WindowManager) viewPager.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(screenDimensions);
            int screenWidth = screenDimensions.x;
            float cardWidth = screenWidth - horizontalMargin * 2;

            float mPagerMaxOffset = (float)horizontalMargin / cardWidth;

            viewPager.setPageTransformer( false,new CardsPagerTransformerShift(5,15,.8f,mPagerMaxOffset));

        }
    }

    /**
     * A radius of 0 or less leaves the card's current radius; exceptions from setting it are
     * printed and swallowed.
     */
    @BindingAdapter("cardRadius")
    public static void setCardViewRadius(CardView cardView,float radiusDp){
        if(radiusDp>0 ){
            try {
                cardView.setRadius(Utils.dpToPx(radiusDp));
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds every row on each call: it removes all children and then inflates one cart_item per
     * model, attached straight to the group. A null list leaves the group empty.
     */
    @BindingAdapter("CartRecylerView")
    public static void setRecylerView(ViewGroup viewGroup, ObservableArrayList<CartViewModel> cartViewModel){
        viewGroup.removeAllViews();
        if(cartViewModel!=null) {
            LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);



            for (int i = 0; i < cartViewModel.size(); i++) {

                CartViewModel viewModel = cartViewModel.get(i);
                CartItemView cartItemView = DataBindingUtil.inflate(layoutInflater, R.layout.cart_item, viewGroup, true);
                cartItemView.setAddItemModel(viewModel.addItemViewModel);
                cartItemView.setCartItemModel(viewModel);
                // Running the pending bindings at once makes each row show its data before the
                // next row is inflated.
                cartItemView.executePendingBindings();


            }
        }
    }

    @BindingAdapter("entries")
    public static void setEntries(HorizontalStepView view, List<StepViewItem> stepViewItems) {
        // An empty list returns early and keeps the view's previous states; a null list throws.
        // Otherwise each item becomes a StateModel in list order.
        if(stepViewItems.size()==0) return;
        StateModel stepsBeanList[] = new StateModel[stepViewItems.size()];

        int i = 0;
        for(StepViewItem stepViewItem:stepViewItems){
            stepsBeanList[i++] = new StateModel(stepViewItem.isEnabled(), stepViewItem.getText(), stepViewItem.isSelected(),stepViewItem.isNegative());
        }
        view.setStates(stepsBeanList);
    }


    @BindingAdapter("updateOrderTime")
    public static void updateDeliveryPickupTime(final CustomFontTextView textView, final OrderMetaData orderMetaData){

        // Any countdown from an earlier bind is cancelled first, so a rebind, null data or a
        // preorder always stops the old timer.
        if(textView!=null && textView.getTag()!=null && textView.getTag() instanceof CountDownTimer){
            ((CountDownTimer)textView.getTag()).cancel();
        }

        if(textView==null || orderMetaData==null){
            return;
        }

        // Preorders get no countdown, and their text is left as it was.
        if(orderMetaData.getIsPreorder()){
            return;
        }

        long creationTime = Utils.getCreationTime(orderMetaData.getOrderStates(), orderMetaData.getClientCreationTime(), orderMetaData.getCurrentState());
        int timeLeftSeconds = Utils.getDeliveryPickupTimeLeft(orderMetaData.getCurrentState(), textView.getContext(), orderMetaData.getOrderTypeId(),orderMetaData.getDeliveryTime(),orderMetaData.getPreparationTime(), creationTime);

        // Ticks every second. Each tick recomputes the remaining time from the order data instead
        // of using millisUntilFinished, so the text follows the order's current state; the timer
        // only sets the tick rate and the end.
        CountDownTimer countDownTimer = new CountDownTimer(timeLeftSeconds*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // When the context is an Activity that is finishing, the timer cancels itself
                // rather than updating a view that is going away.
                if(textView.getContext() instanceof Activity){
                    if(((Activity)textView.getContext()).isFinishing()){
                        cancel();
                    }else {
                        long creationTime = Utils.getCreationTime(orderMetaData.getOrderStates(), orderMetaData.getClientCreationTime(), orderMetaData.getCurrentState());
                        int timeLeftSeconds = Utils.getDeliveryPickupTimeLeft(orderMetaData.getCurrentState(), textView.getContext(), orderMetaData.getOrderTypeId(),orderMetaData.getDeliveryTime(),orderMetaData.getPreparationTime(), creationTime);
                        String remainingTime = Utils.secondsToMinutesString(timeLeftSeconds);
                        textView.setText(remainingTime);
                    }

                }else{
                    try {
                        long creationTime = Utils.getCreationTime(orderMetaData.getOrderStates(), orderMetaData.getClientCreationTime(), orderMetaData.getCurrentState());
                        int timeLeftSeconds = Utils.getDeliveryPickupTimeLeft(orderMetaData.getCurrentState(), textView.getContext(), orderMetaData.getOrderTypeId(),orderMetaData.getDeliveryTime(),orderMetaData.getPreparationTime(), creationTime);
                        String remainingTime = Utils.secondsToMinutesString(timeLeftSeconds);
                        textView.setText(remainingTime);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (textView.getContext() instanceof Activity) {
                        if (((Activity) textView.getContext()).isFinishing()) {
                            cancel();
                        } else {

                            String remainingTime = Utils.secondsToMinutesString(0);
                            textView.setText(remainingTime);
                        }
                    } else {
                        String remainingTime = Utils.secondsToMinutesString(0);
                        textView.setText(remainingTime);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        };
        countDownTimer.start();
        // The running timer is stored in the tag so the next bind can find and cancel it.
        textView.setTag(countDownTimer);

    }

    /**
     * Both reveal helpers switch visibility at once, with no animation.
     */
    public static void revealShow(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void revealHide(View view) {

        view.setVisibility(View.GONE);
    }
    @BindingAdapter("tintImage")
    public static void setTintColor(ImageView view,int color){
        if(view==null){
            return;
        }

        // SRC_ATOP paints the color over the image's opaque pixels and keeps its transparency;
        // color is a color value, not a resource id.
        view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Unlike tintImage, color here is a color resource id, resolved through getColor.
     * DrawableCompat.wrap lets the tint apply on older platform versions.
     */
    public static Drawable getTintDrawable(Context context,int drawableId,int color){
        Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(drawableId));
        DrawableCompat.setTint(drawable,context.getResources().getColor(color));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
        return drawable;

    }

    @BindingAdapter("frozenRecylerView")
    public static void frozenRecylerView(RecyclerView recyclerView,boolean isFrozen){
        if(recyclerView!=null){
            // The layout is frozen whatever isFrozen holds. The touch listener returns false from
            // onInterceptTouchEvent, so touches still reach the child views.
            recyclerView.setLayoutFrozen(true);
            recyclerView.setClickable(false);

            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }
    }
    @BindingAdapter("rating")
    public static void setRating(RatingBar ratingBar,int rating){
            // The int rating is widened to float, so only whole stars are set.
            ratingBar.setRating(rating);
    }
}
