/*
 * Wraps a ModuleModel as a bindable list item whose icon and default name come from the bottom
 * navigation lookups keyed by module id. The getInstance factories build the model from an id plus
 * either a given name or the navigation text for that id. Some of them also set the anchor and
 * divider flags. A click passes the item itself to the supplied listener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.models.ModuleModel;

/**
 * One module entry with an icon and name taken from its ModuleModel; with no model, the Home icon
 * and an empty name are used.
 */
public class ModuleViewItem extends BaseViewModel<ModuleModel> {

    /**
     * Set only at construction and not bindable, so later changes are not pushed to the view.
     */
    public boolean showAnchor = true;
    public boolean showDivider = true;

    public ModuleViewItem(ModuleModel moduleModel, Context context) {
        super(moduleModel, context);
    }

    public ModuleViewItem(ModuleModel moduleModel, Context context, boolean showAnchor) {
        super(moduleModel, context);
        this.showAnchor = showAnchor;
    }

    @Bindable
    public boolean isShowDivider(){
        return showDivider;
    }

    /**
     * Notifies the bound showDivider property so a layout already on screen updates.
     */
    public void setShowDivider(boolean showDivider){
        this.showDivider  = showDivider;
        notifyPropertyChanged(BR.showDivider);
    }

    @Override
    public ModuleModel getData() {
        return super.getData();
    }

    /**
     * Falls back to the Home module icon when there is no model.
     */
    public int getIcon() {
        if (getData() == null)
            return BaseBottomNavigationViewActivity.getNavigationIcon(Constants.Modules.HOME);
        return BaseBottomNavigationViewActivity.getNavigationIcon(getData().getModuleId());
    }

    public String getName() {
        if (getData() == null)
            return "";
        getData().getModuleId();
        return getData().getModuleName();
    }

    public boolean hasData() {
        return getData() != null;
    }

    /**
     * Combines the current icon with the buttonIconColorSelected colour resource through
     * Utils.getDrawable.
     */
    public Drawable getDrawable() {
        return Utils.getDrawable(R.color.buttonIconColorSelected, getIcon(), getContext());
    }

    /**
     * Uses the given name as it is, in place of the navigation text for the id.
     */
    public static ModuleViewItem getInstance(int id, String nameValue, Context context) {
        ModuleModel moduleModel = new ModuleModel(id, nameValue);
        return new ModuleViewItem(moduleModel, context);
    }

    /**
     * Takes the display name from BaseBottomNavigationViewActivity.getNavigationText for the id,
     * so it matches the navigation bar text.
     */
    public static ModuleViewItem getInstance(int id, Context context) {
        String nameValue = BaseBottomNavigationViewActivity.getNavigationText(id, context);
        ModuleModel moduleModel = new ModuleModel(id, nameValue);
        return new ModuleViewItem(moduleModel, context);
    }

    public static ModuleViewItem getInstance(int id, Context context, boolean showAnchor) {
        String nameValue = BaseBottomNavigationViewActivity.getNavigationText(id, context);
        ModuleModel moduleModel = new ModuleModel(id, nameValue);
        return new ModuleViewItem(moduleModel, context, showAnchor);
    }

    /**
     * The divider flag is applied after construction through the setter, which also fires its
     * change notification.
     */
    public static ModuleViewItem getInstance(int id, Context context, boolean showAnchor, boolean showDivider) {
        String nameValue = BaseBottomNavigationViewActivity.getNavigationText(id, context);
        ModuleModel moduleModel = new ModuleModel(id, nameValue);
        ModuleViewItem moduleViewItem =  new ModuleViewItem(moduleModel, context, showAnchor);
        moduleViewItem.setShowDivider(showDivider);
        return moduleViewItem;
    }

    public static ModuleViewItem getInstance(int id, String nameValue, Context context, boolean showDivider){
        ModuleModel moduleModel = new ModuleModel(id, nameValue);
        ModuleViewItem moduleViewItem =  new ModuleViewItem(moduleModel, context);
        moduleViewItem.setShowDivider(showDivider);
        return moduleViewItem;
    }

    /**
     * The listener is called without a null check, so callers must always pass one.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }
}
