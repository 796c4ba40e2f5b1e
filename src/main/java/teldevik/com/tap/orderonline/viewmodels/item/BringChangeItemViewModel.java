/*
 * Item view model wrapping one "bring change" amount string that binds it as-is and reports clicks
 * to a list listener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;

public class BringChangeItemViewModel extends BaseViewModel<String> {

    public BringChangeItemViewModel(String bringChange, Context context) {
        super(bringChange, context);
    }

    @Bindable
    public String getAmount() {
        // No formatting is applied; the string given to the constructor is shown unchanged.
        return data;
    }

    public void onClick(View v, ListViewModel.OnItemClickListener listener){
        listener.onItemClick(this);
    }
}
