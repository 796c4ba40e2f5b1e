package teldevik.com.tap.commons;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import teldevik.com.tap.R;

/**
 * Page transformer that scales and raises each page according to its distance from startOffset.
 */
public class CardsPagerTransformerShift  implements ViewPager.PageTransformer {
    private float smallerScale;

    private float startOffset;
    private int baseElevation;
    private int raisingElevation;

    public CardsPagerTransformerShift(int baseElevation, int raisingElevation, float smallerScale, float startOffset) {
        this.baseElevation = baseElevation;
        this.raisingElevation = raisingElevation;
        this.smallerScale = smallerScale;
        this.startOffset=startOffset;
    }

    /**
     * Raises and scales the page depending on its distance from the start offset.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     */
    @Override
    public void transformPage(View page, float position) {
        float myoffset = startOffset;
        float myScaleFactor = smallerScale;
        // Distance from the focal position; with startOffset 0.2 and position 0.7 it is 0.5.
        float offset = Math.abs(position - myoffset);

        View cardsView = page.findViewById(R.id.cards);
        // One or more pages away: flat base elevation and full shrink.
        if (offset >= 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                page.setElevation(baseElevation);
            else if (cardsView != null && cardsView instanceof CardView) {
                // Before Lollipop, card elevation is a fixed 8 rather than baseElevation.
                float r = 8;
                ((CardView) cardsView).setCardElevation(r);
            }
            page.setScaleY(myScaleFactor);
        } else {
            float r;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevation falls linearly; with offset 0.5, raisingElevation 10 and baseElevation
                // 2 it is 7.
                r = (1 - offset) * raisingElevation + baseElevation;
                page.setElevation(r);
                page.setZ(r);
            } else if (cardsView != null && cardsView instanceof CardView) {
                // Pre-Lollipop fallback, scaled from a maximum of 8.
                r = (1 - offset) * 8;
                ((CardView) cardsView).setCardElevation(r);
            }
            // Interpolates from 1 at the focus to smallerScale at distance 1; with scale 0.8 and
            // offset 0.5 it gives 0.9.
            page.setScaleY(offset * (myScaleFactor - 1) + 1);
        }
    }
}
