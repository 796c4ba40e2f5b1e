/*
 * Turns a collection of CardModel objects into a bindable list of CardImageViewModel items and
 * picks each item's layout from its card type. Every item gets the list's context and the one
 * ActivityContainer created with the list, so all items share a weak reference to the activity.
 * getItemView gives a default binding, and onItemBind sets the variable and layout for each
 * position.
 */
package teldevik.com.tap.cards.viewmodels.list;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CardImageListView extends ListViewModel<CardImageViewModel> {

    /**
     * Created once in the constructor and handed to every item, so items reach the activity
     * through this weak holder.
     */
    ActivityContainer container;

    public CardImageListView(BaseActivity context) {
        super(context);
        container = new ActivityContainer(context);
    }

    public void addList(Collection<CardModel>  items){
        // A null collection adds nothing. Each model otherwise becomes one item, appended in
        // iteration order.
        if (items != null){
            for (CardModel model:items) {
                addItem(new CardImageViewModel(model,getContext(),container));
            }
        }
    }

    @Override
    public ItemBinding getItemView() {
        // Default layout only; onItemBind below replaces it per item.
        return ItemBinding.of(BR.cardModel, R.layout.card_view1);
    }

    // picks the card layout by the card's type
    public final OnItemBind<CardImageViewModel> onItemBind = new OnItemBind<CardImageViewModel>() {
        @Override
        public void onItemBind(ItemBinding binding, int position, CardImageViewModel item) {
            // Types 2 and 3 get their own layouts, and any other value falls back to card_view1.
            // The variable is cardModel in every case, so all three layouts must declare it.
            if (item.data.getType() == 2) {
                binding.set(BR.cardModel, R.layout.card_view2);
            }else if (item.data.getType() == 3) {
                binding.set(BR.cardModel, R.layout.card_view3);
            }else{
                binding.set(BR.cardModel, R.layout.card_view1);
            }
        }
    };
}
