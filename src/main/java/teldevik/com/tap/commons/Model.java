/*
 * Binding adapters that layouts use to load images through Glide and to set a bottom margin,
 * placed on the base class that bound, serializable models extend. The adapters are static, so
 * data binding calls them for any matching view, whatever the model.
 */
package teldevik.com.tap.commons;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.Serializable;

public class Model extends BaseObservable implements Serializable {
    private static final String TAG = "Model";
    /**
     * Applies when android:src is bound to a String URL. DiskCacheStrategy.ALL keeps both the
     * source and the resized images on disk.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * The view's params must be MarginLayoutParams, or the cast throws. The other three margins
     * are kept, and setLayoutParams makes the change take effect.
     */
    @BindingAdapter("android:layout_marginBottom")
    public static void setBottomMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                margin
        );

        view.setLayoutParams(layoutParams);
    }


    /**
     * requireAll means both attributes must be set on the view for this adapter to run; the
     * placeholder shows while the URL loads.
     */
    @BindingAdapter(value = {"imageUrl", "placeholder"}, requireAll = true)
    public static void setImageUrl(ImageView view, String imageUrl, Drawable drawable) {
        Glide.with(view.getContext())
                .load(imageUrl)
                .placeholder(drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
}
