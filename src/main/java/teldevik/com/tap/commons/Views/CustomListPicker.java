package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.util.List;

/**
 * Turns a button into a single-choice list: a tap shows the handler's entries in a dialog and
 * hands the chosen one back.
 */
public class CustomListPicker {
    private final Context context;
    private final CustomListPickerHandler handler;

    public CustomListPicker(CustomFontButton button, Context context, CustomListPickerHandler handler) {
        this.context = context;
        this.handler = handler;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show();
            }
        });
    }

    public void show() {
        final List<CustomListPickerModel> list = handler.getList();
        if (list == null || list.isEmpty()) return;
        CharSequence[] items = new CharSequence[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.get(i).getDisplayString(context);
        }
        int selected = handler.getSelectedItem() < items.length ? handler.getSelectedItem() : -1;
        new AlertDialog.Builder(context, handler.getStyle())
                .setTitle(handler.getTitle())
                .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        handler.onSelection(which, list.get(which));
                    }
                })
                .show();
    }

    public interface CustomListPickerHandler {
        List<CustomListPickerModel> getList();

        void onSelection(int itemPosition, CustomListPickerModel data);

        int getSelectedItem();

        String getTitle();

        /**
         * Theme of the dialog.
         */
        int getStyle();
    }
}
