/*
 * Shows gallery images as a full-screen, swipeable dialog, starting at a chosen image. The caller
 * must supply arguments holding a serializable ArrayList of GalleryImage under "images" and an int
 * under "position". onCreateView reads both and hands the list to an inner PagerAdapter. The
 * adapter builds one page per image on demand and loads the image with Glide while a progress bar
 * shows. It removes each page again when the pager discards it.
 */
package teldevik.com.tap.gallery;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.gallery.models.GalleryImage;

public class GalleryPreviewFragment extends DialogFragment {

    private String TAG = GalleryImage.class.getSimpleName();
    private ArrayList<GalleryImage> images;
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Index of the first page shown. A missing "position" argument reads as 0.
     */
    private int selectedPosition = 0;

    public static GalleryPreviewFragment newInstance(){
        return new GalleryPreviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_slider, container, false);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        images = (ArrayList<GalleryImage>) getArguments().getSerializable("images");
        selectedPosition = getArguments().getInt("position");

        Log.e(TAG, "position: " + selectedPosition);
        Log.e(TAG, "images size: " + images.size());

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        viewPager.setBackgroundColor(Color.BLACK);

        // Jumps to the chosen page only after the adapter is set; before that the pager would have
        // no pages to select.
        setCurrentItem(selectedPosition);

        return rootView;
    }

    private void setCurrentItem(int position) {
        // Passing false skips the smooth scroll, so the pager opens on the image without animating
        // past the earlier ones.
        viewPager.setCurrentItem(position, false);
    }


    //	page change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    //	adapter
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Looked up from the hosting activity each time a page is built.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.fragment_orderonline_gallery_image_item, container, false);

            CustomImageView fullImageView;
            CustomFontTextView description;
            final ProgressBar progressBar;
            fullImageView = (CustomImageView) view.findViewById(R.id.imageView);
            description = (CustomFontTextView) view.findViewById(R.id.description);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            final GalleryImage image = images.get(position);

            // Each page is a freshly inflated view. Leaving the text unset for a null description
            // therefore shows the layout's default text, not text left over from another image.
            if(image.getImageDescription()!=null){
                description.setText(image.getImageDescription());
            }

            progressBar.setVisibility(View.VISIBLE);

            // Both listener outcomes hide the spinner, and returning false leaves Glide to set the
            // image or handle the error itself. The placeholder shows until loading finishes.
            // DiskCacheStrategy.SOURCE caches the downloaded original, so revisiting a page
            // decodes it from disk instead of fetching it again.
            Glide
                    .with(getActivity())
                    .load(image.getImage())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .fitCenter()
                    .dontAnimate()
                    .placeholder(R.drawable.default_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(fullImageView);

            // The pager expects instantiateItem to add its own page. The returned view is itself
            // the key that isViewFromObject compares by identity and that destroyItem removes.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == ((View) obj);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen, title-less black theme applies when the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
