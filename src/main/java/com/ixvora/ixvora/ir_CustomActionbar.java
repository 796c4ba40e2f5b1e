/*
 * Builds a custom action-bar row for the hosting activity from optional app resources looked up by
 * name, and falls back to built-in defaults when a resource is missing, empty or malformed.
 * actionbarView does the work in one pass. It colors the status bar, picks a typeface, styles the
 * background and fills the title. It then adds either an image button or a text button that calls
 * IxvoRaApi.closeButtonCallback and finishes the activity. Color strings are accepted as "#RRGGBB"
 * or "rgba(r,g,b,a)", the latter converted by rgba_calculate. The flags and chosen views are
 * instance fields that are never reset, so a second call on the same object starts from what the
 * first one left.
 */
package com.ixvora.ixvora;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ir_CustomActionbar {
    /**
     * The activity supplies resources, assets and the window, and it is the activity finished by
     * the close controls.
     */
    Activity context;
    String actionbarBackground, actionbarTitleColor, actionbarButtonTitle;
    /**
     * setActionbarDefaultBg and setActionbarDefaultTitleColor start true and are cleared only when
     * a usable color or drawable was found. A value still true after parsing means the default
     * color gets applied.
     */
    Boolean ACTIONBAR_TITLE_COLOR = true;
    Boolean setActionbarDefaultTitleColor = true;
    Boolean setActionbarDefaultBg = true;
    /**
     * Set only when the background string is empty; actionbarView writes it but never reads it.
     */
    Boolean ActionbarAppearDefault = false;
    Button actionbar_button;
    /**
     * Read from the ir_btnTintColor string resource; it tints an image button or colors the
     * text-button label, and stays null without that resource.
     */
    String ir_btnTintColor;
    Drawable drawable_buttonImg;
    RelativeLayout img_relativelayout, tv_relativeLayout;
    ImageButton ab_btn_imageView;
    RelativeLayout.LayoutParams buttonLayoutParams, tv_layoutParams, imgLayoutParams;
    /**
     * Integer resources for font sizes; a value of 0 counts as unset and becomes 15.
     */
    Integer btn_font_size, tv_title_fontSize;
    RelativeLayout btn_relativelayout;
    /**
     * Holds the right-hand control, either the ImageButton or the text Button; while it is null,
     * nothing is added between the title spacer and the end spacer.
     */
    View views;

    public ir_CustomActionbar(Activity c) {
        context = c;
    }


    // Parses "rgba(r,g,b,a)" and returns {alpha, red, green, blue}
    public int[] rgba_calculate(String color) {
        String argb = null;
        // US symbols force '.' as the decimal separator, so the formatted text parses back with
        // Double.valueOf under any device locale.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Takes the text between the first "(" and the last ")". Fewer than four comma-separated
        // parts throws ArrayIndexOutOfBoundsException, and a non-number throws
        // NumberFormatException; of the callers here, only the drawable-tint branch wraps the call
        // in a try.
        argb = color.substring(color.indexOf("(") + 1, color.lastIndexOf(")"));
        String[] colorParts = argb.split(",");
        double red = Double.parseDouble(colorParts[0]);
        double green = Double.parseDouble(colorParts[1]);
        double blue = Double.parseDouble(colorParts[2]);
        double opacity = Double.parseDouble(colorParts[3]);
        // Opacity becomes a percent rounded to two decimals, then is scaled to 0..255 and
        // truncated. For example, 0.5 gives "50.00", and 50*255/100 = 127.5 is stored as 127; an
        // opacity of 1 gives 255.
        double opacityPercent = Double.valueOf(df.format(opacity * 100).trim());
        double alpha = opacityPercent * 255 / 100;
        // Channels are truncated, not rounded, so 12.9 becomes 12, and nothing here clamps them to
        // 0..255.
        int RED = (int) red;
        int GREEN = (int) green;
        int BLUE = (int) blue;
        int ALPHA = (int) alpha;
        int[] returnArray = new int[4];
        returnArray[0] = ALPHA;
        returnArray[1] = RED;
        returnArray[2] = GREEN;
        returnArray[3] = BLUE;
        return returnArray;
    }

    /**
     * Returns a horizontal LinearLayout holding, in order: a 0.60-weight spacer, the title, a
     * 0.40-weight spacer, the optional close control and a 25-pixel spacer. Each lookup uses
     * getIdentifier, which gives 0 for a missing resource, and each 0 leads to a hard-coded
     * default.
     */
    public View actionbarView() {
        Typeface customFont;
        final Window window = context.getWindow();
        // Status-bar color exists only from API 21. A resolved color of 0 (fully transparent) is
        // treated like a missing resource and replaced by #4cae4c.
        if (Build.VERSION.SDK_INT >= 21) {
            int statusbar_color = context.getResources().getIdentifier("ir_statusBarColor", "color", context.getPackageName());
            if (statusbar_color != 0) {
                int statusbarcolor = context.getResources().getColor(statusbar_color);
                if (statusbarcolor != 0) {
                    window.setStatusBarColor(statusbarcolor);
                } else
                    window.setStatusBarColor(Color.parseColor("#4cae4c"));
            } else
                window.setStatusBarColor(Color.parseColor("#4cae4c"));
        }

        // ir_fontStyle names an asset path for Typeface.createFromAsset; an empty value or missing
        // resource gives Typeface.DEFAULT. The face chosen here is reused for both the title and
        // the text button.
        int fontStyle = context.getResources().getIdentifier("ir_fontStyle", "string", context.getPackageName());
        if (fontStyle != 0) {
            String fontStylePath = context.getString(fontStyle);
            if (!fontStylePath.equals("") && !fontStylePath.equals(null) && !fontStylePath.isEmpty()) {
                customFont = Typeface.createFromAsset(context.getAssets(), fontStylePath);
            } else
                customFont = Typeface.DEFAULT;
        } else {
            customFont = Typeface.DEFAULT;
        }
        final LinearLayout titleLL = new LinearLayout(context);
        // Height is 55 dp converted by dpToPixel, while the padding below is in raw pixels, so the
        // vertical padding takes 60 pixels of that height on any screen density.
        titleLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPixel(55)));
        titleLL.setOrientation(LinearLayout.HORIZONTAL);
        titleLL.setPadding(20, 30, 20, 30);

        // One string resource drives the background and is read as a drawable name, an image file
        // name, an "rgba(...)" color or a "#RRGGBB" color. Without this resource no background is
        // set, and the default-background step is skipped too.
        int actionBarBack = context.getResources().getIdentifier("ir_actionbarBackground", "string", context.getPackageName());
        if (actionBarBack != 0) {
            actionbarBackground = context.getString(actionBarBack);
            // The same string is resolved as a drawable name up front; this is 0 unless a drawable
            // of exactly that name exists.
            int actionBackground = context.getResources().getIdentifier(actionbarBackground, "drawable", context.getPackageName());
            Boolean bitmap_Image = false;
            Boolean background=false;
            if (!actionbarBackground.isEmpty() && !actionbarBackground.equals(null)) {
                // A name ending in .jpg, .png, .jpeg or .gif skips the drawable and color checks
                // and goes to BitmapImageTask.
                if (!actionbarBackground.endsWith(".jpg") && !actionbarBackground.endsWith(".png") &&
                        !actionbarBackground.endsWith(".jpeg") && !actionbarBackground.endsWith(".gif")) {
                    if (actionBackground != 0) {
                        background=true;
                        bitmap_Image=false;

                    } else {
                        if (actionbarBackground.startsWith("rgba(")) {
                            setActionbarDefaultBg = false;
                            int returnedVal[];
                            returnedVal = rgba_calculate(actionbarBackground);
                            // The rgba background is applied only on API 16 and above; on older
                            // versions the flag is still cleared, so neither this color nor the
                            // default is set.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                titleLL.setBackground(new ColorDrawable(Color.argb(returnedVal[0], returnedVal[1], returnedVal[2], returnedVal[3])));
                        } else {
                            if (actionbarBackground.startsWith("#")) {
                                setActionbarDefaultBg = false;
                                // Only the seven-character "#RRGGBB" form is accepted; "#AARRGGBB"
                                // or "#RGB" leave the flag true and fall through to the default
                                // background.
                                if (actionbarBackground.length() == 7)
                                    titleLL.setBackgroundDrawable(new ColorDrawable(Color.parseColor(actionbarBackground)));
                                else
                                    setActionbarDefaultBg = true;
                            } else {
                                setActionbarDefaultBg = true;
                            }
                        }
                    }
                }else {
                    background=true;
                    bitmap_Image = true;
                }
            } else {
                // An empty string leaves setActionbarDefaultBg at its starting true, so the
                // default color below is applied.
                ActionbarAppearDefault = true;
            }
            if (background) {
                if (bitmap_Image) {
                    setActionbarDefaultBg=false;
                    // The background is set only inside processFinish, when the task hands over
                    // the bitmap, not at this point in the method.
                    BitmapImageTask task = new BitmapImageTask(new BitmapAsyncResponse() {

                        @Override
                        public void processFinish(Bitmap bitmap) {
                            titleLL.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        }
                    });
                    task.execute(actionbarBackground);

                } else {
                    // The drawable id was found, but getDrawable can still throw. The exception is
                    // printed while the flag stays cleared, which leaves the bar without a
                    // background.
                    try {
                        setActionbarDefaultBg=false;
                        titleLL.setBackgroundDrawable(context.getResources().getDrawable(actionBackground));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached for any unusable string, and the same hex-format warning is logged even when
            // the cause was an empty value or an unknown name. The default comes from the
            // ir_actionbarDefaultBg color if it is non-zero, else #3F51B5.
            if (setActionbarDefaultBg== true) {
                IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                int default_actionbarBack = context.getResources().getIdentifier("ir_actionbarDefaultBg", "color", context.getPackageName());
                if (default_actionbarBack != 0) {
                    int dafualtbg = context.getResources().getColor(default_actionbarBack);
                    if (dafualtbg != 0)
                        titleLL.setBackgroundDrawable(new ColorDrawable(dafualtbg));
                    else
                        titleLL.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3F51B5")));
                } else
                    titleLL.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3F51B5")));
            }
        }
        titleLL.setGravity(Gravity.CENTER_VERTICAL);
        // With weightSum 1, the width left over after the title and the fixed-width children is
        // split 60:40 between view1 on the left and view2 on the right of the title.
        titleLL.setWeightSum(1);
        View view1 = new View(context);
        view1.setLayoutParams(new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.60f));
        final TextView tv_title = new TextView(context);
        tv_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // The title depends on the activity's simple class name: a class named ShareScreen uses
        // ir_actionbarShareScreenTitle, and any other uses ir_actionbarLoginScreenTitle. An empty
        // value or the literal text "null" falls back to the built-in title.
        if (context.getClass().getSimpleName().equals("ShareScreen")) {
            int titleofActionbar = context.getResources().getIdentifier("ir_actionbarShareScreenTitle", "string", context.getPackageName());
            if (titleofActionbar != 0) {
                String titleText = context.getResources().getString(titleofActionbar);
                if (!titleText.isEmpty() && !titleText.equals("null") && !titleText.equals(null))
                    tv_title.setText(titleText);
                else
                    tv_title.setText("Sharing Screen");
            } else
                tv_title.setText("Sharing Screen");
        } else {
            int actionBarTitle = context.getResources().getIdentifier("ir_actionbarLoginScreenTitle", "string", context.getPackageName());
            if (actionBarTitle != 0) {
                String titleText = context.getResources().getString(actionBarTitle);
                if (!titleText.isEmpty() && !titleText.equals("null") && !titleText.equals(null))
                    tv_title.setText(titleText);
                else
                    tv_title.setText("Login Screen");
            } else
                tv_title.setText("Login Screen");
        }

        tv_relativeLayout = new RelativeLayout(context);
        tv_layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv_title.setLayoutParams(tv_layoutParams);

        // The integer goes to setTextSize, which reads it as scaled pixels; 0 or a missing
        // resource gives 15.
        int titleFontSize = context.getResources().getIdentifier("ir_titleFontSize", "integer", context.getPackageName());
        if (titleFontSize != 0) {
            tv_title_fontSize = context.getResources().getInteger(titleFontSize);
            if (!tv_title_fontSize.equals(null) && !tv_title_fontSize.equals("") && !tv_title_fontSize.equals(0))
                tv_title.setTextSize(tv_title_fontSize);
            else
                tv_title.setTextSize(15);
        } else
            tv_title.setTextSize(15);
        // Title color accepts "rgba(...)" or "#RRGGBB". Anything else, including an empty string,
        // logs the warning and uses ir_actionbarDefaultTitleColor or #4cae4c. A missing resource
        // goes straight to #4cae4c without a warning.
        int titleColors = context.getResources().getIdentifier("ir_actionbarTitleColor", "string", context.getPackageName());
        if (titleColors != 0) {
            actionbarTitleColor = context.getResources().getString(titleColors);
            if (!actionbarTitleColor.isEmpty() && !actionbarTitleColor.equals(null))
                ACTIONBAR_TITLE_COLOR = true;
            else
                ACTIONBAR_TITLE_COLOR = false;
            if (ACTIONBAR_TITLE_COLOR == true) {

                if (actionbarTitleColor.startsWith("rgba(")) {
                    setActionbarDefaultTitleColor = false;
                    int returnedVal[];
                    returnedVal = rgba_calculate(actionbarTitleColor);
                    // For example, "rgba(255,255,255,0.5)" gives argb(127,255,255,255), which is
                    // half-transparent white.
                    tv_title.setTextColor(Color.argb(returnedVal[0], returnedVal[1], returnedVal[2], returnedVal[3]));
                } else {
                    if (actionbarTitleColor.startsWith("#")) {
                        if (actionbarTitleColor.length() == 7) {
                            setActionbarDefaultTitleColor = false;
                            tv_title.setTextColor(Color.parseColor(actionbarTitleColor));
                        } else
                            setActionbarDefaultTitleColor = true;
                    } else {
                        setActionbarDefaultTitleColor = true;
                    }
                }
            } else {
                setActionbarDefaultTitleColor = true;
            }

            if (setActionbarDefaultTitleColor == true) {
                IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                int default_TitleColor = context.getResources().getIdentifier("ir_actionbarDefaultTitleColor", "color", context.getPackageName());
                if (default_TitleColor != 0) {
                    int defaultTitleColor = context.getResources().getColor(default_TitleColor);
                    if (defaultTitleColor != 0)
                        tv_title.setTextColor(defaultTitleColor);
                    else
                        tv_title.setTextColor(Color.parseColor("#4cae4c"));
                } else
                    tv_title.setTextColor(Color.parseColor("#4cae4c"));
            }
        } else
            tv_title.setTextColor(Color.parseColor("#4cae4c"));

        // Accepted styles are "bold", "italic", "normal" and "bold-italic"; any other value or a
        // missing resource gives bold. The text button below reads this same resource.
        int titleStyle = context.getResources().getIdentifier("ir_actionbarTitleStyle", "string", context.getPackageName());
        if (titleStyle != 0) {
            String titleS = context.getString(titleStyle);
            if (titleS.equals("bold"))
                tv_title.setTypeface(customFont, Typeface.BOLD);
            else if (titleS.equals("italic"))
                tv_title.setTypeface(customFont, Typeface.ITALIC);
            else if (titleS.equals("normal"))
                tv_title.setTypeface(customFont, Typeface.NORMAL);
            else if (titleS.equals("bold-italic"))
                tv_title.setTypeface(customFont, Typeface.BOLD_ITALIC);
            else
                tv_title.setTypeface(customFont, Typeface.BOLD);
        } else
            tv_title.setTypeface(customFont, Typeface.BOLD);
        View view2 = new View(context);
        view2.setLayoutParams(new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.40f));

        // noImageSet stays true unless an image branch actually ran. type records the image
        // source: 1 for a drawable resource, 0 for a file loaded by BitmapImageTask.
        Boolean noImageSet = true, image_button = false;
        Integer type = 0;
        // The button-title resource doubles as the image source. A drawable name or an image file
        // name gives an image button, and any other text becomes the label of a text button.
        int actionB_Button = context.getResources().getIdentifier("ir_actionbarButtonTitle", "string", context.getPackageName());
        if (actionB_Button != 0) {
            actionbarButtonTitle = context.getResources().getString(actionB_Button);
            if (!actionbarButtonTitle.isEmpty() && !actionbarButtonTitle.equals(null)) {

                int buttonImage = context.getResources().getIdentifier(actionbarButtonTitle, "drawable", context.getPackageName());
                if (buttonImage != 0) {
                    image_button = true;
                    type = 1;
                } else {
                    if (actionbarButtonTitle.endsWith(".jpg") || actionbarButtonTitle.endsWith(".png") || actionbarButtonTitle.endsWith(".gif") || actionbarButtonTitle.endsWith(".jpeg")) {
                        image_button = true;
                        type = 0;
                    } else {
                        image_button = false;
                    }
                }
                // The tint is read before branching, so it serves both as the image tint and as
                // the text-button label color.
                int buttontintcolor = context.getResources().getIdentifier("ir_btnTintColor", "string", context.getPackageName());
                if (buttontintcolor != 0) {
                    ir_btnTintColor = context.getString(buttontintcolor);
                }

                if (image_button == true) {
                    ab_btn_imageView = new ImageButton(context);
                    ab_btn_imageView.setAdjustViewBounds(true);
                    img_relativelayout = new RelativeLayout(context);
                    imgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    img_relativelayout.setLayoutParams(imgLayoutParams);
                    // ir_closeBtnWidth and ir_closeBtnHeight are raw pixel sizes written into the
                    // layout params; 0 or a missing resource gives 50 for image buttons.
                    int btn_width_id = context.getResources().getIdentifier("ir_closeBtnWidth", "integer", context.getPackageName());
                    if (btn_width_id != 0) {
                        imgLayoutParams.width = context.getResources().getInteger(btn_width_id);
                        if (imgLayoutParams.width == 0) {
                            ab_btn_imageView.setMinimumWidth(50);
                            imgLayoutParams.width = 50;
                        }
                    } else {
                        ab_btn_imageView.setMinimumWidth(50);
                        imgLayoutParams.width = 50;
                    }
                    int btn_height_id = context.getResources().getIdentifier("ir_closeBtnHeight", "integer", context.getPackageName());
                    if (btn_height_id != 0) {
                        imgLayoutParams.height = context.getResources().getInteger(btn_height_id);
                        if (imgLayoutParams.height == 0) {
                            ab_btn_imageView.setMinimumHeight(50);
                            imgLayoutParams.height = 50;
                        }
                    } else {
                        ab_btn_imageView.setMinimumHeight(50);
                        imgLayoutParams.height = 50;
                    }
                    imgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


                    // The tint is applied to the ImageButton right away, apart from the bitmap,
                    // which arrives later through processFinish.
                    if (type == 0) {
                        noImageSet = false;
                        final BitmapImageTask task = new BitmapImageTask(new BitmapAsyncResponse() {
                            @Override
                            public void processFinish(Bitmap bitmap) {
                                ab_btn_imageView.setImageBitmap(bitmap);
                            }
                        });
                        task.execute(actionbarButtonTitle);

                        // ir_btnTintColor is assigned only when its resource exists. Without that
                        // resource it stays null, and no tint is applied.
                        if (ir_btnTintColor != null && !ir_btnTintColor.equals("")) {
                            // SRC_ATOP paints the tint only over the image's opaque pixels and
                            // keeps its alpha. A wrong-length hex or any other format falls back
                            // to white.
                            if (ir_btnTintColor.startsWith("#")) {
                                if (ir_btnTintColor.length() == 7)
                                    ab_btn_imageView.setColorFilter(Color.parseColor(ir_btnTintColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                else {
                                    IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                                    ab_btn_imageView.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);
                                }
                            } else if (ir_btnTintColor.startsWith("rgba(")) {
                                int returnedVal[];
                                returnedVal = rgba_calculate(ir_btnTintColor);
                                ab_btn_imageView.setColorFilter(Color.argb(returnedVal[0], returnedVal[1], returnedVal[2], returnedVal[3]), android.graphics.PorterDuff.Mode.SRC_ATOP);
                            } else {
                                ab_btn_imageView.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);
                            }
                        }
                    } else if (type == 1) {
                        noImageSet = false;
                        // Here the drawable becomes the button background, not its image, and the
                        // tint is applied to that drawable object.
                        drawable_buttonImg = context.getResources().getDrawable(buttonImage);
                        ab_btn_imageView.setBackgroundDrawable(drawable_buttonImg);
                        try {
                            if (ir_btnTintColor != null && !ir_btnTintColor.equals("")) {
                                if (ir_btnTintColor.startsWith("#")) {
                                    if (ir_btnTintColor.length() == 7)
                                        drawable_buttonImg.setColorFilter(Color.parseColor(ir_btnTintColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                    else {
                                        IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                                        drawable_buttonImg.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);
                                    }
                                } else if (ir_btnTintColor.startsWith("rgba(")) {
                                    int returnedVal[];
                                    returnedVal = rgba_calculate(ir_btnTintColor);
                                    drawable_buttonImg.setColorFilter(Color.argb(returnedVal[0], returnedVal[1], returnedVal[2], returnedVal[3]), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    drawable_buttonImg.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);
                                }
                            }
                        } catch (Exception e) {
                            // If tinting throws, image_button turns false, so the text-button
                            // block below also runs and replaces views with a text Button, which
                            // leaves the ImageButton out of the bar.
                            image_button = false;
                            e.printStackTrace();
                        }
                    } else {
                        noImageSet = true;
                    }

                    // Both close controls notify IxvoRaApi before finishing the activity,
                    // so the callback runs while the activity is still alive.
                    ab_btn_imageView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            IxvoRaApi.closeButtonCallback();
                            context.finish();
                        }
                    });
                    ab_btn_imageView.setLayoutParams(imgLayoutParams);
                    views = ab_btn_imageView;
                } else {
                    image_button = false;
                }
            } else {
                noImageSet = true;
            }

            // A text button is built when the title is no image name or when noImageSet is still
            // true. That includes an empty title, which then shows "Done".
            if (image_button == false || noImageSet == true) {
                actionbar_button = new Button(context);
                actionbar_button.setBackgroundColor(Color.TRANSPARENT);
                btn_relativelayout = new RelativeLayout(context);
                buttonLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                btn_relativelayout.setLayoutParams(buttonLayoutParams);
                // Uses the same width and height resources as the image button, but each defaults
                // to 150 pixels.
                int btn_width_id = context.getResources().getIdentifier("ir_closeBtnWidth", "integer", context.getPackageName());
                if (btn_width_id != 0) {
                    buttonLayoutParams.width = context.getResources().getInteger(btn_width_id);
                    if (buttonLayoutParams.width == 0) {
                        actionbar_button.setMinimumWidth(150);
                        buttonLayoutParams.width = 150;
                    }
                } else {
                    actionbar_button.setMinimumWidth(150);
                    buttonLayoutParams.width = 150;
                }
                actionbar_button.setAllCaps(false);
                int btn_height_id = context.getResources().getIdentifier("ir_closeBtnHeight", "integer", context.getPackageName());
                if (btn_height_id != 0) {
                    buttonLayoutParams.height = context.getResources().getInteger(btn_height_id);
                    if (buttonLayoutParams.height == 0) {
                        actionbar_button.setMinimumHeight(150);
                        buttonLayoutParams.height = 150;
                    }
                } else {
                    actionbar_button.setMinimumHeight(150);
                    buttonLayoutParams.height = 150;
                }

                buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // A font size of 0 or a missing ir_closeBtnFontSize gives 15.
                int font_size_id = context.getResources().getIdentifier("ir_closeBtnFontSize", "integer", context.getPackageName());
                if (font_size_id != 0) {
                    btn_font_size = context.getResources().getInteger(font_size_id);
                    if (!btn_font_size.equals(null) && !btn_font_size.equals("") && !btn_font_size.equals(0))
                        actionbar_button.setTextSize(btn_font_size);
                    else
                        actionbar_button.setTextSize(15);
                } else
                    actionbar_button.setTextSize(15);
                int buttontintcolor = context.getResources().getIdentifier("ir_btnTintColor", "string", context.getPackageName());
                if (buttontintcolor != 0) {
                    ir_btnTintColor = context.getString(buttontintcolor);
                }
                // The tint colors the label. A wrong-length hex logs a warning and gives white,
                // and any other non-rgba format gives white. A null or empty tint leaves the
                // Button's own text color.
                if (ir_btnTintColor != null && !ir_btnTintColor.equals("")) {

                    if (ir_btnTintColor.startsWith("#")) {
                        if (ir_btnTintColor.length() == 7)
                            actionbar_button.setTextColor(Color.parseColor(ir_btnTintColor));
                        else {
                            IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                            actionbar_button.setTextColor(Color.WHITE);
                        }
                    } else if (ir_btnTintColor.startsWith("rgba(")) {
                        int returnedVal[];
                        returnedVal = rgba_calculate(ir_btnTintColor);
                        actionbar_button.setTextColor(Color.argb(returnedVal[0], returnedVal[1], returnedVal[2], returnedVal[3]));
                    } else {
                        actionbar_button.setTextColor(Color.WHITE);
                    }
                }
                // Labels of 1 to 15 characters are kept. For example, "Close" (5 characters) shows
                // as is, while an empty title or "Finish and return" (17 characters) becomes
                // "Done" with a warning.
                if (actionbarButtonTitle.length() <= 15 && actionbarButtonTitle.length() > 0)
                    actionbar_button.setText(actionbarButtonTitle);
                else {
                    actionbar_button.setText("Done");
                    IxvoRaApi.ir_myLog("Text Length Warning", "Done button text cannot be more than 15 characters.");
                }
                // The label style reuses ir_actionbarTitleStyle, so title and button always share
                // the same style.
                int buttonStyle = context.getResources().getIdentifier("ir_actionbarTitleStyle", "string", context.getPackageName());
                if (buttonStyle != 0) {
                    String buttonS = context.getString(buttonStyle);
                    if (buttonS.equals("bold"))
                        actionbar_button.setTypeface(customFont, Typeface.BOLD);
                    else if (buttonS.equals("italic"))
                        actionbar_button.setTypeface(customFont, Typeface.ITALIC);
                    else if (buttonS.equals("normal"))
                        actionbar_button.setTypeface(customFont, Typeface.NORMAL);
                    else if (buttonS.equals("bold-italic"))
                        actionbar_button.setTypeface(customFont, Typeface.BOLD_ITALIC);
                    else
                        actionbar_button.setTypeface(customFont, Typeface.BOLD);
                } else
                    actionbar_button.setTypeface(customFont, Typeface.BOLD);
                actionbar_button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        IxvoRaApi.closeButtonCallback();
                        context.finish();
                    }
                });
                actionbar_button.setLayoutParams(buttonLayoutParams);
                views = actionbar_button;
            }
        }

        // The fixed 25-pixel spacer keeps the close control off the right edge.
        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(25,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // The order of these addView calls is the left-to-right order of the bar.
        titleLL.addView(view1);
        titleLL.addView(tv_title);
        titleLL.addView(view2);
        if (views != null)
            titleLL.addView(views);
        titleLL.addView(view);
        return titleLL;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 55 dp at density 1.5 gives 82.5 + 0.5
     * = 83.0, so 83.
     */
    private int dpToPixel(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
