// Stand-in for CarouselView (com.synnapps:carouselview, not served here): a plain ViewPager; the
// code only holds it in its binding.
package com.synnapps.carouselview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CarouselView extends ViewPager {
    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
