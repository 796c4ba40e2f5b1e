/*
 * A collapsible list row model that sits in one shared flat observable list alongside other rows.
 * A category row owns the rows after it: toggling it either moves those rows out of the shared
 * list into its own childItems (collapse) or puts them back right after itself (expand). The items
 * list must be set, through a constructor or setItems, before toggle does anything. The bound
 * expanded flag follows each move.
 */
package teldevik.com.tap.commons.Views.expandables;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;

public abstract class ExpandableView<T> extends BaseViewModel<T> {
    /**
     * Built from the activity in every constructor, so getActivity goes through this container
     * rather than the base class.
     */
    public final ActivityContainer container;
    public   boolean           isCategory    = false;
    /**
     * Holds the rows hidden while collapsed; empty means this row is currently expanded, which is
     * how toggle picks its direction.
     */
    public   List<ExpandableView> childItems    = new ArrayList<>();
    /**
     * The shared flat list that the adapter shows; when null, toggle does nothing.
     */
    public   ObservableArrayList<ExpandableView> items         = null;
    public   String            categoryName  = "";
    public   boolean           isExpanded    = false;
    public   boolean           isLast        = false;

    public T data;

    public ExpandableView(T data, BaseActivity activity) {
        super(data, activity);
        this.data = data;
        container = new ActivityContainer(activity);
    }

    /**
     * Category row with no data; items stays null until setItems is called, so it cannot toggle
     * yet.
     */
    public  ExpandableView(String categoryName, BaseActivity activity) {
        super(null, activity);

        this.categoryName = categoryName;
        isCategory = true;
        container = new ActivityContainer(activity);
    }

    /**
     * Category row that is wired to the shared list at once; passing a non-empty childItems makes
     * the first toggle expand.
     */
    public ExpandableView(String categoryName, BaseActivity activity, ObservableArrayList<ExpandableView> items, List<ExpandableView> childItems) {
        super(null, activity);
        this.categoryName = categoryName;
        this.childItems = childItems;
        this.items = items;
        isCategory = true;
        container = new ActivityContainer(activity);
    }

    public void setCategory(boolean category) {
        isCategory = category;
    }

    public List<ExpandableView> getChildItems() {
        return childItems;
    }

    @Override
    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    @Bindable
    public boolean isExpanded() {
        return isExpanded;
    }

    @Bindable
    public boolean isLast() {
        return isLast;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
        notifyPropertyChanged(BR.expanded);
    }

    public void setChildItems(List<ExpandableView> childItems) {
        this.childItems = childItems;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setItems(ObservableArrayList<ExpandableView> items) {

        this.items = items;
    }

    /**
     * Collapse and expand are inferred from childItems rather than from isExpanded, so the two
     * must be kept in step by going through this method.
     */
    public void toggle() {
        if (items != null) {
            if (childItems.isEmpty()) {
                int position = items.indexOf(this);
                int itemCount = items.size();

                // collect children
                while (itemCount > position + 1 && !items.get(position + 1).isCategory) {
                    childItems.add(items.remove(position + 1));
                    itemCount--;
                }

                // change to collapsed state
                setExpanded(false);

            } else {
                // re-insert the collapsed children right after this item
                int nextPosition = items.indexOf(this) + 1;
                ExpandableView currentChild = null;
                for (ExpandableView currentItem : childItems) {
                    currentChild = currentItem;
                    items.add(nextPosition, currentChild);
                    nextPosition++;
                }
                // Only the last re-inserted child gets isLast; it stays null when there were no
                // children.
                if (currentChild != null)
                    currentChild.isLast = true;
                notifyPropertyChanged(BR.last);

                // A fresh list, rather than a cleared one, so the next toggle sees it as empty and
                // collapses again.
                childItems = new ArrayList<ExpandableView>();
                setExpanded(true);
            }
        }
    }
}
