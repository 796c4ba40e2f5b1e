/*
 * Abstract base for list screens. It keeps an observable list of item view models for data
 * binding, an optional click listener and a Context, and subclasses supply the ItemBinding. Items
 * can be added one at a time, or staged in tempList and moved over together by commit. Only the
 * BaseActivity constructor sets container, so getActivity throws for objects built by the other
 * constructors.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class ListViewModel<T extends BaseViewModel> extends BaseObservable {
    public ObservableArrayList<T> items;
    /**
     * Staging area filled by addTempItem; its items stay pending until commit empties them into
     * items.
     */
    public final List<T> tempList = new ArrayList<T>();
    OnItemClickListener<T> listener = null;
    Context context;
    ActivityContainer container;

    public ListViewModel(Context ctxt) {
        items = new ObservableArrayList<>();
        context = ctxt;
    }

    /**
     * The given list is kept by reference, so the caller and this model work on the same list.
     */
    public ListViewModel(ObservableArrayList<T> items, Context ctxt) {
        this.items = items;
        context = ctxt;
    }
    public ListViewModel(ObservableArrayList<T> items, OnItemClickListener<T> listener, Context ctxt) {
        this.listener = listener;
        this.items = items;
        context = ctxt;
    }
    public ListViewModel(BaseActivity activity) {
        items = new ObservableArrayList<>();
        context = activity;
        container = new ActivityContainer(activity);
    }

    public ListViewModel(OnItemClickListener<T> listener, Context ctxt) {
        this.listener = listener;
        context = ctxt;
        items = new ObservableArrayList<>();
    }

    /**
     * clears dataset
     */
    public void clear() {
        if( items != null )
            items.clear();
    }

    public BaseActivity getActivity()throws CustomException{
        if( container == null )
            throw new CustomException("not a instance of base activity");
        return container.getActivity();
    }
    /**
     * add a single item to the list
     * @param model
     */
    public void addItem(T model) {
        items.add(model);
    }

    public void addTempItem(T model) {
        tempList.add(model);
    }

    /**
     * Because commit uses a single addAll, observers of items get one range insertion rather than
     * one change per staged item. tempList is then cleared, so a second commit adds nothing.
     */
    public void commit() {
        //moves the pending temp items into the list
        items.addAll(tempList);
        tempList.clear();
    }

   public abstract ItemBinding getItemView();

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    public interface BindItemClickListener<T> {
        void bindListener(OnItemClickListener<T> listener);
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public Context getContext(){
        return context;
    }

}
