package teldevik.com.tap.commons;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list of rows that each name their own layout and BR ids (ViewModel): each row's binding gets
 * the item as its model and the one handler as its action handler. The row root's tag is the
 * row's position, which row clicks read.
 */
public class BaseAppAdapter<T extends ViewModel> extends RecyclerView.Adapter<BaseAppAdapter.BindingHolder> {

    private final List<T> items;
    private final BaseActionHandler handler;

    public BaseAppAdapter(List<T> items, BaseActionHandler handler) {
        this.items = items;
        this.handler = handler;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).layoutId();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        T item = items.get(position);
        holder.binding.setVariable(item.getModelId(), item);
        holder.binding.setVariable(item.getActionId(), handler);
        holder.binding.getRoot().setTag(position);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
