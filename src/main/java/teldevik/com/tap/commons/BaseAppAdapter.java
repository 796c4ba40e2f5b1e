/*
 * RecyclerView adapter that draws each ViewModel with data binding. The model's layoutId serves as
 * the view type, so onCreateViewHolder inflates and binds that layout directly. onBindViewHolder
 * then puts the model and the shared action handler into the binding variables the model names.
 */
package teldevik.com.tap.commons;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

public class BaseAppAdapter<T extends ViewModel, H extends BaseActionHandler>
        extends RecyclerView.Adapter<BaseAppAdapter.ViewHolder> {

    private List<? extends T> list;
    private H handler;

    public BaseAppAdapter(List<? extends T> list, H handler){
        this.list = list;
        this.handler = handler;
    }

    /**
     * Appends to the same list given to the constructor and redraws every row, so that list must
     * accept additions.
     */
    public void addData(Collection collection){
        list.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout resource as the view type means rows with the same layout share
        // recycled holders.
        T model = list.get(position);
        return model.layoutId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.bind(layoutInflater.inflate(viewType,parent,false));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = this.list.get(position);
        // The root's tag holds the position at bind time. executePendingBindings applies the
        // values now, before the row is measured, instead of on the next frame.
        holder.getBinding().getRoot().setTag(position);
        holder.getBinding().setVariable(item.getModelId(),item);
        holder.getBinding().setVariable(item.getActionId(),handler);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(list == null)
            return 0;
        return list.size();
    }

    @SuppressWarnings("NullableProblems")
    public static class ViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private V binding;
        public final View itemView;

        public ViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView = binding.getRoot();
        }

        public V getBinding(){
            return binding;
        }
    }
}
