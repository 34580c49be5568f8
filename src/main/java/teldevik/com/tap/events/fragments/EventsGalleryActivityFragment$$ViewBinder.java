/*
 * Binds the fragment's container field to the RecyclerView with id recycler_view inside the source
 * view, and clears that field again on unbind. Bind must run before the fragment touches
 * container.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import teldevik.com.tap.R;

public class EventsGalleryActivityFragment$$ViewBinder<T extends EventsGalleryActivityFragment> implements ButterKnife.ViewBinder<T> {
    public EventsGalleryActivityFragment$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.recycler_view, "field \'container\'");
        target.container = (RecyclerView)finder.castView(view, R.id.recycler_view, "field \'container\'");
    }

    public void unbind(T target) {
        target.container = null;
    }
}
