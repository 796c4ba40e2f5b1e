/*
 * View model for a single option row: a title, a price shown as the subtitle, an optional image
 * and description, and a selected flag. Each row owns an AddItemViewModel for its quantity and
 * acts as that model's listener. It passes quantity changes and toggles on to the
 * OnItemChangedListener taken from its RadioModel. Its selection is changed by the owning
 * RadioListViewItem, which clicks reach through onClick before the row reports its new state.
 */
package teldevik.com.tap.commons.Views.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;

public class RadioViewItem extends BaseViewModel<RadioViewItem.RadioModel> implements AddItemViewModel.OnItemChangeListener {
    public AddItemViewModel addItemViewModel;
    public OnItemChangedListener listener;
    public boolean selected;
    SharedPreferenceUtil sharedPreferenceUtil;
    public HeaderViewItem.HeaderModel.TYPE type;

    public AddItemViewModel getAddItemViewModel() {
        return addItemViewModel;
    }

    public boolean hasDescription() {
        return !Utils.checkNullOrEmpty(data.description);
    }

    public boolean hasImage() {
        try {
            // An image is shown only when the image-intensive preference is on and the image is
            // not blank; a null image throws here and ends up in the catch, which then returns
            // false.
            return sharedPreferenceUtil.getImageIntensive() && !getImage().trim().isEmpty();
        } catch (Exception e) {
            // If reading the preference or the image throws, this returns true only for a
            // non-blank image.
            return getImage() != null && !getImage().trim().isEmpty();
        }
    }

    public static class RadioModel {
        public int id;
        public String title;
        public String subtitle;
        public String image;
        public String description;
        public OnItemChangedListener listener;
        public Double price;
        public int max = -1;
        public HeaderViewItem.HeaderModel.TYPE type;

        /**
         * Price is stored both as a number and as text, so a price of 2.5 gives the subtitle
         * "2.5".
         */
        public RadioModel(int id, String title, Double price, String image, OnItemChangedListener listener, HeaderViewItem.HeaderModel.TYPE type, int max, String description) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.image = image;
            this.subtitle = String.valueOf(price);
            this.price = price;
            this.listener = listener;
            this.type = type;
            this.max = max;
        }
    }

    public RadioViewItem(RadioModel data, Context context) {
        super(data, context);
        type = data.type;
        sharedPreferenceUtil = SharedPreferenceUtil.getInstance(context);
        listener = data.listener;
        // The row passes itself as the quantity listener, so add and subtract on the quantity
        // model come back to onAdd and onSubtract here.
        addItemViewModel = new AddItemViewModel(new AddItemViewModel.AddItemModel(), getContext(), this);
        // Turning this off makes add and subtract change the count right away instead of waiting
        // for setCount.
        addItemViewModel.addOnNetworkUpdate = false;
        // The option's max carries over, so the default of -1 leaves the quantity without a limit.
        addItemViewModel.setMax(data.max);
    }



    public interface OnItemChangedListener {
        void onToggle(RadioViewItem radioViewItem, boolean selected);

        void onAdd(RadioViewItem radioViewItem);

        void onSubtract(RadioViewItem radioViewItem);
    }

    @Bindable
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    public void toggle() {
        setSelected(!getSelected());
    }


    /**
     * The list listener runs first and applies the group's selection rules, so onToggle reports
     * the selected state after those rules have run.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
        this.listener.onToggle(this, getSelected());
    }

    @Override
    public RadioModel getData() {
        return super.getData();
    }

    public String getTitle() {
        return data.title;
    }

    public String getSubtitle() {
        return data.subtitle;
    }

    public String getImage() {
        return getData().image;
    }

    @Override
    public void onAdd() {
        // 3 here means the add was refused at the limit; with max 2 and the title Cheese, the
        // message reads "You can add maximum of 2 add-ons of Cheese". The add is forwarded either
        // way.
        if (addItemViewModel.getLastState() == 3) {
            Utils.toast(getContext(), "You can add maximum of " + addItemViewModel.max + " add-ons of " + data.title);
        }
        listener.onAdd(this);
    }

    @Override
    public void onSubtract() {
        listener.onSubtract(this);
    }

    /**
     * The content is measured before showing, and the popup is placed below the anchor with a
     * vertical offset of 18.
     */
    public void showDescription(View view) {
        PopupWindow popup = popupDisplay();
        popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.showAsDropDown(view, 0, 18);
    }

    public PopupWindow popupDisplay() {

        // A new popup is built on each call, with the description in the callout layout's message
        // view and its size wrapped to that content.
        final PopupWindow popupWindow = new PopupWindow(getContext());

        // inflate the callout layout
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.callout, null);
        CustomFontTextView txtMessage = (CustomFontTextView) view.findViewById(R.id.txtMessage);
        txtMessage.setText(data.description);
        popupWindow.setBackgroundDrawable(Utils.getDrawable(null,getContext()));

        popupWindow.setFocusable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);

        return popupWindow;
    }
}
