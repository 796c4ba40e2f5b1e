/*
 * Builds list rows from a collection of modules: each module's id and name become a ModuleViewItem
 * added to the inherited list. Every row binds through the profile list row layout with the shared
 * click listener as an extra, and the last row added by a call has its divider turned off.
 */
package teldevik.com.tap.more.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MoreListViewModel extends ListViewModel<ModuleViewItem> {

    public MoreListViewModel(final OnItemClickListener<ModuleViewItem> listener, Context mContext) {
        super(listener, mContext);
    }

    public void addList(Collection<Module> moduleList) {
        ModuleViewItem moduleViewItem = null;
        for (Module module : moduleList) {
            moduleViewItem = ModuleViewItem.getInstance(module.getModuleId(), module.getModuleName(), getContext());
            addItem(moduleViewItem);
        }
        // Only the final item of this call loses its divider; an empty collection leaves the
        // variable null, so nothing changes.
        if (moduleViewItem != null)
            moduleViewItem.setShowDivider(false);
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.moduleModel, R.layout.profile_list_item).bindExtra(BR.itemClickListener, getListener());
    }


}
