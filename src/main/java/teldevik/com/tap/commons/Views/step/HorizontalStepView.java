/*
 * Custom view that draws a single row of step circles joined by lines, with each step's label
 * under its circle, and handles taps on them. The steps come from a StateModel array: the enabled
 * flag picks a filled circle with a check icon, the negative flag picks the cancel colour and a
 * close icon, and the selected flag adds an arrow icon under the label. onDraw works out the
 * circle spacing and stores the first circle's box in mCircleRect. onTouchEvent rebuilds the same
 * positions from that box, so taps only line up after at least one draw. A tap on an enabled or
 * negative step makes it the only selected one and reports it to the single registered listener.
 */
package teldevik.com.tap.commons.Views.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

public class HorizontalStepView extends View {
    /**
     * Kept equal to states.length by setStates and init; onDraw uses it to spread the circles out.
     */
    private int totalSteps = 4;
    /**
     * The sizes below are in dp until init multiplies them by the screen density.
     */
    private int circleWidth = 30;
    private int textSize = 10;
    private int lineStroke = 1;
    private int selectedDrawablePadding =8;
    private int selectedTriangleDrawableHeight =20;
    private int selectedTriangleDrawableWidth =40;
    private int selectedTriangleDrawablePadding =4;
    private Paint unselectedPaint;
    private Paint selectedPaint,cancelPaint;
    private Paint selectedLinePaint;
    private Paint unSelectedLinePaint;
    private Paint mTextPaint;
    private Drawable selectedDrawable;
    private Drawable selectedIndicatorDrawable;
    private Drawable cancelDrawable;
    private Rect lineRect = new Rect();
    private Rect mTextRect = new Rect();
    private RectF mCircleRect = new RectF();
    /**
     * Index of the last step tapped; it is only written to the debug log.
     */
    private int selectedState = 0;

    /**
     * Replaces the whole step array and redraws. The array must not be empty, because onDraw reads
     * states[0].
     */
    public void setStates(StateModel[] states) {
        this.states = states;
        totalSteps  = states.length;
        invalidate();
    }

    /**
     * Default of one step with empty text, so a view inflated from XML can draw before setStates
     * is called.
     */
    public StateModel[] states = {
            new StateModel(false, "", true, false)
    };
    private OnStateClickedListener onStateClickedListener;

    public HorizontalStepView(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Turns the dp sizes into pixels and truncates them. For example, circleWidth 30 at density
     * 2.75 gives 82 px. It then builds one Paint for each role: outlined and filled circles, the
     * cancel fill, the two line colours and the label text.
     */
    public void init(Context ctx, AttributeSet attrs) {
        float densityMultiplier = this.getResources().getDisplayMetrics().density;
        circleWidth = (int) (circleWidth * densityMultiplier);
        textSize = (int) (textSize * densityMultiplier);
        lineStroke = (int) (lineStroke * densityMultiplier);
        selectedDrawablePadding = (int) (selectedDrawablePadding * densityMultiplier);
        selectedTriangleDrawableHeight = (int) (selectedTriangleDrawableHeight * densityMultiplier);
        selectedTriangleDrawableWidth = (int) (selectedTriangleDrawableWidth * densityMultiplier);
        selectedTriangleDrawablePadding = (int) (selectedTriangleDrawablePadding * densityMultiplier);
        totalSteps = states.length;
        int selected_state_color = ContextCompat.getColor(ctx, R.color.step_view_selected_color);
        int unselected_state_color = ContextCompat.getColor(ctx, R.color.step_view_selected_unselected_color);
        int cancel_state_color = ContextCompat.getColor(ctx, R.color.step_view_selected_canceld_color);
        int text_color = ContextCompat.getColor(ctx, R.color.step_view_text_color);

        unselectedPaint = new Paint();
        unselectedPaint.setColor(unselected_state_color);
        unselectedPaint.setAntiAlias(true);
        unselectedPaint.setStyle(Paint.Style.STROKE);
        unselectedPaint.setStrokeWidth(lineStroke);

        //NOTE ON STATE SELECTED, COLOR of circle
        selectedPaint = new Paint();
        selectedPaint.setColor(selected_state_color);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setStrokeWidth(0);

        cancelPaint = new Paint();
        cancelPaint.setColor(cancel_state_color);
        cancelPaint.setAntiAlias(true);
        cancelPaint.setStyle(Paint.Style.FILL);
        cancelPaint.setStrokeWidth(0);

        selectedLinePaint = new Paint();
        selectedLinePaint.setColor(selected_state_color);
        selectedLinePaint.setAntiAlias(true);
        selectedLinePaint.setStyle(Paint.Style.STROKE);
        selectedLinePaint.setStrokeWidth(lineStroke);

        unSelectedLinePaint = new Paint();
        unSelectedLinePaint.setColor(unselected_state_color);
        unSelectedLinePaint.setAntiAlias(true);
        unSelectedLinePaint.setStyle(Paint.Style.STROKE);
        unSelectedLinePaint.setStrokeWidth(lineStroke);

        mTextPaint = new Paint();
        mTextPaint.setColor(text_color);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(textSize);
        // Any exception here is only printed, and the drawables after the failing call stay unset.
        try {
            mTextPaint.setTypeface(Utils.getTitleTypeFace(ctx, R.string.font_roboto_regular_full));
            selectedDrawable = AppCompatResources.getDrawable(ctx, R.drawable.dynamic_bold_check_icon);
            selectedIndicatorDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.arrow_up);
            cancelDrawable = AppCompatResources.getDrawable(ctx, R.drawable.ic_close_white_24dp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Horizontal layout: the side margins are a quarter of the first and last label widths,
        // because centerX of text bounds is about half the width. Example: view width 1080,
        // circleWidth 90, 4 steps, both end labels 200 px wide. Each margin is 50, so
        // availableWidth is 980 and spacing is (980 - 4*90)/3 = 206.
        String longestCrop = states[0].text;
        int xCenter = getWidth();
        int nStepsLess = totalSteps - 1;
        int offset = 0;
        int availableWidth;
        String longestText = states[0].text;
        String endText = states[states.length - 1].text;
        mTextPaint.getTextBounds(longestText, 0, longestText.length(), mTextRect);
        int offsetLeft = mTextRect.centerX() / 2;
        mTextPaint.getTextBounds(endText, 0, endText.length(), mTextRect);
        int offsetRIght = mTextRect.centerX() / 2;
        availableWidth = xCenter - offsetLeft - offsetRIght;
        int spacing = 0;
        int xPosition;
        if (nStepsLess > 0) {
            spacing = (availableWidth - (totalSteps * circleWidth)) / nStepsLess;
            offset = offsetLeft;
        } else {
            offset = (xCenter / 2) - offsetLeft;
        }
        xPosition = offset + circleWidth / 2;
        int leftX = circleWidth + offset;
        int leftY = circleWidth / 2;
        int rightX = leftX + spacing;
        int rightY = leftY;
        lineRect.set(leftX, leftY, rightX, rightY);
        // Box of the first circle. In the example it is (50, 0, 140, 90), so drawing starts with
        // rectLeft 50. lineRect's width is the spacing used between circles.
        mCircleRect.set(leftX - circleWidth, 0, leftX, circleWidth);
        float cx = mCircleRect.centerX();
        float cy = mCircleRect.centerY();
        int radius = circleWidth / 2;
        RectF rect = new RectF();
        float rectLeft = cx - radius;
        float rectTop = cy - radius;
        float rectBottom = cy + radius;
        int length = states.length;
        for (int i = 0; i < length; i++) {
            String text = states[i].text;
            StateModel state = states[i];
            mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
            rect.set(rectLeft, rectTop, rectLeft + circleWidth, rectBottom);
            // Right edge of the current circle; the connecting line starts here and runs for one
            // spacing length.
            int currentCxStart = (int) (rect.centerX() + circleWidth / 2);
            int currentCy = (int) (rect.centerY());
            // Negative wins over enabled for the fill colour; a step that is neither is drawn as
            // an outline only.
            if (state.isEnabled || state.isNegative) {
                if(state.isNegative) {
                    canvas.drawArc(rect, -90, 360, false, cancelPaint);
                }else{
                    canvas.drawArc(rect, -90, 360, false, selectedPaint);
                }
            } else {
                canvas.drawArc(rect, -90, 360, false, unselectedPaint);
            }

            if (i != length - 1) {
                // The line after a step takes that step's enabled colour, so the lines are
                // coloured up to the last enabled step.
                if (!state.isEnabled) {
                    canvas.drawLine(currentCxStart, currentCy, (currentCxStart + lineRect.width()), currentCy, unSelectedLinePaint);

                } else {
                    canvas.drawLine(currentCxStart, currentCy, (currentCxStart + lineRect.width()), currentCy, selectedLinePaint);

                }
            }
            // Centres the label under the circle. yPos places the baseline one circle width below
            // the circle's vertical centre, corrected by ascent and descent.
            xPosition = (int) rect.centerX() - mTextRect.width() / 2;
            int yPos = circleWidth + (int) ((rect.centerY()) - ((mTextPaint.descent() + mTextPaint.ascent()) / 2));
            if(state.isNegative){
                // The icon is inset by selectedDrawablePadding on every side of the circle's box.
                cancelDrawable.setBounds((int) (rect.left + selectedDrawablePadding),
                        (int) (rect.top + selectedDrawablePadding),
                        (int) (rect.right - selectedDrawablePadding),
                        (int) (rect.bottom - selectedDrawablePadding));
                cancelDrawable.draw(canvas);
            }else {
                if (state.isEnabled) {
                    selectedDrawable.setBounds((int) (rect.left + selectedDrawablePadding),
                            (int) (rect.top + selectedDrawablePadding),
                            (int) (rect.right - selectedDrawablePadding),
                            (int) (rect.bottom - selectedDrawablePadding));
                    selectedDrawable.draw(canvas);
                }
            }
            if(state.isSelected){
                int leftPoint = (int) rect.centerX() - selectedTriangleDrawableWidth /2;
                // The indicator arrow sits just below the label, using textSize as the label's
                // height.
                int top =  yPos + textSize + selectedTriangleDrawablePadding;
                int rightPoint = (int) rect.centerX() + selectedTriangleDrawableWidth /2;
                int bottom = top + selectedTriangleDrawableHeight;
                selectedIndicatorDrawable.setBounds(leftPoint, top, rightPoint, bottom);
                selectedIndicatorDrawable.draw(canvas);
            }
            canvas.drawText(String.valueOf(text), xPosition, yPos, mTextPaint);
            // Moves on by one circle plus one gap, the same step that onTouchEvent uses.
            rectLeft = rectLeft + circleWidth + lineRect.width();
        }


    }

    /**
     * Hit-tests each circle's square bounding box, using the geometry from the last onDraw, not
     * the circle itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float cx = mCircleRect.centerX();
        float cy = mCircleRect.centerY();
        float y = event.getY();
        int radius = circleWidth / 2;
        RectF rect = new RectF();
        float rectLeft = cx - radius;
        float rectTop = cy - radius;
        float rectBottom = cy + radius;
        for (int index = 0; index < states.length; index++) {
            rect.set(rectLeft, rectTop, rectLeft + circleWidth, rectBottom);

            if (rect.contains(x, y)) {
                // Taps on disabled steps are ignored. A hit clears every selection and marks this
                // step before the listener and redraw see it.
                if (states[index].isEnabled ||  states[index].isNegative) {
                    selectedState = index;
                    clearStates();
                    states[index].isSelected = true;
                    if (onStateClickedListener != null) {
                        onStateClickedListener.onStateClicked(index, states[index]);
                    }
                    invalidate();

                }
            }

            rectLeft = rectLeft + circleWidth + lineRect.width();
        }

        Log.d("horizontalStep", "selected " + selectedState);
        // The event's result comes from the base View; this method only reacts to it.
        return super.onTouchEvent(event);
    }

    public void clearStates() {
        for (int i = 0; i < states.length; i++) {
            states[i].isSelected = false;
        }

    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    public void addOnStateChangeListener(OnStateClickedListener onStateClickedListener) {
        this.onStateClickedListener = onStateClickedListener;
    }

    public interface OnStateClickedListener {
        void onStateClicked(int index, StateModel state);
    }
}
