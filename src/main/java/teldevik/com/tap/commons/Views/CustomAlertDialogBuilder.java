/*
 * Builds themed alert dialogs whose title and message use custom fonts and whose buttons do not
 * close the dialog by themselves. The button setters only record text and listeners in fields and
 * do not pass them to the base builder. show() creates the dialog or reuses one made by create(),
 * adds the buttons with empty listeners, shows it, and then puts the recorded listeners directly
 * on the button views. Buttons, the dismiss listener and the outside-touch setting therefore take
 * effect only when this builder's show() is used.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.commons.util.Utils;

public class CustomAlertDialogBuilder extends AlertDialog.Builder {

    private DialogInterface.OnClickListener mPositiveButtonListener = null;
    private DialogInterface.OnClickListener mNegativeButtonListener = null;
    private DialogInterface.OnClickListener mNeutralButtonListener = null;
    protected boolean isDefaultView = false;
    View defaultLayout = null;
    private CharSequence mPositiveButtonText = null;
    private CharSequence mNegativeButtonText = null;
    private CharSequence mNeutralButtonText = null;
    private DialogInterface.OnDismissListener mOnDismissListener = null;
    /**
     * Boxed so that null can mean "not set": the dialog keeps its default outside-touch behaviour
     * unless setCanceledOnTouchOutside was called.
     */
    private Boolean mCancelOnTouchOutside = null;
    /**
     * The dialog built by create() or show(); onDestroy dismisses it.
     */
    AlertDialog alertDialog;

    public CustomAlertDialogBuilder(Context context) {
        super(context, R.style.MyAlertDialog);
    }

    public CustomAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public CustomAlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
        return this;
    }

    @Override
    public CustomAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.mNegativeButtonListener = listener;
        this.mNegativeButtonText = text;
        return this;
    }

    public void setDefaultViewMessage(String message) {
        // Each call inflates a fresh default layout and sets it as the dialog view, so
        // isDefaultView is always true by the next line.
        setDefaultView();
        if (isDefaultView) {
            CustomFontTextView textView = (CustomFontTextView) defaultLayout.findViewById(R.id.message);
            textView.setText(message);
            BindAdapterMethods.htmlText(textView, message);
        }
    }

    @Override
    public AlertDialog.Builder setMessage(CharSequence message) {
        // String.valueOf turns a null message into the text "null" before the regular font is
        // applied; setTitle below does the same with the bold font.
        return super.setMessage(Utils.getTextWithCustomFont(getContext(), String.valueOf(message), R.string.font_roboto_regular_full));
    }

    @Override
    public AlertDialog.Builder setTitle(CharSequence title) {
        return super.setTitle(Utils.getTextWithCustomFont(getContext(), String.valueOf(title), R.string.font_roboto_bold_full));
    }

    public void setDefaultView() {
        isDefaultView = true;
        defaultLayout = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_builder, null);
        setView(defaultLayout);
    }

    public void setCustomView(View customLayout){
        setView(customLayout);
    }

    @Override
    public CustomAlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.mNeutralButtonListener = listener;
        this.mNeutralButtonText = text;
        return this;
    }

    @Override
    public CustomAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.mPositiveButtonListener = listener;
        this.mPositiveButtonText = text;
        return this;
    }

    @Override
    public CustomAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        // Resolves the resource id and delegates to the CharSequence overload, so the text is
        // stored here and not passed to the base builder.
        setNegativeButton(getContext().getString(textId), listener);
        return this;
    }

    @Override
    public CustomAlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        setNeutralButton(getContext().getString(textId), listener);
        return this;
    }

    @Override
    public CustomAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(getContext().getString(textId), listener);
        return this;
    }

    public CustomAlertDialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
        this.mCancelOnTouchOutside = cancelable;
        return this;
    }

    @Override
    public AlertDialog create() {
        // Keeping the created dialog lets show() reuse it instead of building a second one.
        this.alertDialog = super.create();
        return this.alertDialog;
    }

    public void onDestroy(){
        // alertDialog is cleared only when it was showing; a dialog that was created but never
        // shown is kept.
        if(alertDialog != null && alertDialog.isShowing()){
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @Override
    public AlertDialog show() {
        // Reuses a dialog from an earlier create() or show(); the button, dismiss and
        // outside-touch settings below are applied to it again on each call.
        if (this.alertDialog == null) {
            this.alertDialog = super.create();
        }
        // Placeholder so the buttons exist; real listeners are attached after show() to keep the dialog open on click
        DialogInterface.OnClickListener dummyListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        if (mPositiveButtonText != null) {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, dummyListener);
        }

        if (mNegativeButtonText != null) {
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, dummyListener);
        }

        if (mNeutralButtonText != null) {
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, dummyListener);

        }

        if (mOnDismissListener != null) {
            alertDialog.setOnDismissListener(mOnDismissListener);
        }
        if (mCancelOnTouchOutside != null) {
            alertDialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);
        }

        alertDialog.show();
        // getButton returns a button view only after show() has built it. A listener set this way
        // replaces the dialog's own click handler, and the recorded listener receives the dialog
        // and BUTTON_POSITIVE just as a base-builder listener would.
        if (mPositiveButtonListener != null) {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPositiveButtonListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
        if (mNegativeButtonListener != null) {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNegativeButtonListener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
        if (mNeutralButtonListener != null) {
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNeutralButtonListener.onClick(alertDialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
        }
        return this.alertDialog;
    }

    /**
     * Returns the same font resource that setMessage applies; getTitleFont below matches setTitle.
     */
    public int getMessageFont(){
        return R.string.font_roboto_regular_full;
    }

    public int getTitleFont(){
        return R.string.font_roboto_bold_full;
    }
}
