/*
 * Holds cart rows and picks one of three row layouts from the isFeedback and isPreview flags.
 * addList passes the current preview flag and the list's listener into each CartViewModel as it is
 * created, so the flags should be set before items are added. The nested adapter performs the
 * normal bind and then also binds each row's addItemViewModel, flushing the bindings at once.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collection;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CartListViewModel extends ListViewModel<CartViewModel> {

    public boolean isPreview = false;
    public boolean isFeedback = false;

    public MyRecyclerViewAdapter<CartViewModel> getAdapter() {
        return adapter;
    }


    /**
     * One adapter per list, exposed through getAdapter so the view can use this subclass instead
     * of the library default.
     */
    public MyRecyclerViewAdapter<CartViewModel> adapter = new MyRecyclerViewAdapter<>();

    @Override
    public ItemBinding getItemView() {
        // Feedback wins: with isFeedback true the feedback layout is used whatever isPreview is.
        // Otherwise isPreview false gives cart_item and true gives cart_preview_item.
        return isFeedback ? ItemBinding.of(29, R.layout.cart_item_feedback) :
                !isPreview ? ItemBinding.of(29, R.layout.cart_item) :
                ItemBinding.of(29, R.layout.cart_preview_item);
    }

    public CartListViewModel(OnItemClickListener<CartViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Affects only rows created by later addList calls; rows already built keep the flag they were
     * given.
     */
    public void setPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
    }

    public void addList(Collection<CartItem> list) {
        if (list != null) {
            for (CartItem val : list) {
                // Each row receives the list's listener directly, because getItemView binds no
                // listener extra.
                CartViewModel item = new CartViewModel(val,getContext(),getListener(),isPreview);
                addItem(item);
            }
        }
    }

    /**
     * The type parameter T is not used; items are always CartViewModel.
     */
    public static class MyRecyclerViewAdapter<T> extends BindingRecyclerViewAdapter<CartViewModel> {

        @Override
        public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
            ViewDataBinding binding = super.onCreateBinding(inflater, layoutId, viewGroup);
            MyLogger.debug("created binding: "+binding);
            return binding;
        }

        @Override
        public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutRes, int position, CartViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            // Sets a second variable on the already bound row, then executePendingBindings applies
            // it immediately instead of on the next frame, so the row is complete when it is
            // shown.
            binding.setVariable(4,item.addItemViewModel);
            binding.executePendingBindings();
            MyLogger.debug("bound binding: "+binding+" at position: "+position);
        }
    }
}
