/*
 * Hosts a two-column staggered image grid of event gallery items. onCreateView inflates the
 * layout, binds the RecyclerView and adds spacing. onActivityCreated then casts the host activity
 * to both the image supplier and the click listener. onResume pulls the image list from that host
 * and installs a fresh layout manager and adapter, so the grid is rebuilt from the host's current
 * list on every resume. The host activity must implement EventsGalleryHelper and
 * OnListFragmentInteractionListener, or the casts throw ClassCastException.
 */
package teldevik.com.tap.events.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.GridSpacesItemDecoration;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.handlers.EventsGalleryHandler;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;

public class EventsGalleryActivityFragment extends Fragment {
    @Bind(R.id.recycler_view)
    RecyclerView container;

    OnListFragmentInteractionListener<Integer> mListener;
    public EventsGalleryHelper eventsGalleryHelper;

    List<EventGalleryPresenter> imagesModelsList;

    StaggeredGridLayoutManager staggeredGridLayoutManager;

    public EventsGalleryActivityFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both casts use the same host activity; they run after onCreateView and before onResume,
        // so onResume can rely on eventsGalleryHelper being set.
        eventsGalleryHelper = (EventsGalleryHelper) getActivity();
        mListener = (OnListFragmentInteractionListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events_gallery, container, false);
        ButterKnife.bind(this, view);
        // The decoration is added once per view creation; calling this from onResume would stack
        // another decoration on each resume.
        this.container.addItemDecoration(new GridSpacesItemDecoration(2, 16, true));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is re-read on every resume, so changes the host makes to its gallery appear
        // when the user returns to this screen.
        imagesModelsList = eventsGalleryHelper.getGalleryImages();
        container.setHasFixedSize(true);

        staggeredGridLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With this strategy the layout may shift items between the two spans to close gaps left
        // by items of different heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        container.setLayoutManager(staggeredGridLayoutManager);

        // Clicks on items go through EventsGalleryHandler to mListener, which is the host
        // activity.
        container.setAdapter(new BaseAppAdapter(imagesModelsList, new EventsGalleryHandler(mListener)));
    }

    public interface EventsGalleryHelper {
        List<EventGalleryPresenter> getGalleryImages();
    }
}
