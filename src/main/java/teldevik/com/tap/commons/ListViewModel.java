/*
 * Base view model for an observable list of items that bound list views follow, with an optional
 * click listener and the context. Items can be added one at a time, each firing its own change, or
 * staged in tempList and appended together by commit.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class ListViewModel<T extends BaseViewModel> extends BaseObservable {
    /**
     * Final and set by every constructor, so it can be replaced only by passing a list in.
     */
    public final ObservableArrayList<T> items;
    public final List<T> tempList = new ArrayList<>();
    OnItemClickListener<T> listener = null;
    Context context;
    public abstract ItemBinding getItemView();

    public ListViewModel(Context context) {
        this.items = new ObservableArrayList<T>();
        this.context=context;
    }

    public ListViewModel(ObservableArrayList<T> items,Context context) {
        this.items = items;
        this.context=context;
    }

    public ListViewModel(ObservableArrayList<T> items, OnItemClickListener<T> listener,Context context) {
        this.listener = listener;
        this.items = items;
        this.context=context;
    }

    public ListViewModel(OnItemClickListener<T> listener,Context context) {
        this.listener = listener;
        this.context=context;
        this.items = new ObservableArrayList<T>();
    }

    public void clear()
    {
        // Every constructor assigns items, so this check fails only if a caller passed null in.
        if(items!=null){
            items.clear();
        }
    }
    public void addItem(T data) {
        // Each add fires its own observable change notification.
        items.add(data);
    }

    public void addTempItem(T data) {
        tempList.add(data);
    }
    public void commit(){
        // One addAll appends every staged item in order, then the stage is emptied so a second
        // commit adds nothing.
        items.addAll(tempList);
        tempList.clear();
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }

    public interface BindItemClickListener<T> {
        public void bindListener(OnItemClickListener<T> listener);
    }

    public interface OnItemClickListener<T> {
        public void onItemClick(T data);
    }
}
