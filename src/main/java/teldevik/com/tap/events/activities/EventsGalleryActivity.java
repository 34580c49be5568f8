/*
 * Hosts the gallery fragment inside the events container and serves it the event's images. When
 * the fragment reports a tapped position, the image at that position loads into a full-screen
 * dialog. The dialog is kept in shownImage so onDestroy can dismiss it if it is still showing.
 */
package teldevik.com.tap.events.activities;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Model;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.fragments.EventsGalleryActivityFragment;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * The images of the event of the "event" extra as a grid; a tapped image opens full screen.
 */
public class EventsGalleryActivity extends EventsContainerActivity implements EventsGalleryActivityFragment.EventsGalleryHelper,
        OnListFragmentInteractionListener<Integer> {

    /**
     * The last full-screen dialog opened. Each tap replaces it, so only the newest dialog is
     * tracked and dismissed.
     */
    Dialog shownImage;

    @Override
    protected Fragment createFragment() {
        return new EventsGalleryActivityFragment();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.events_gallery);
    }

    @Override
    public List<EventGalleryPresenter> getGalleryImages() {
        // Null images become a fresh empty list, so callers get a list instead of null.
        // onListFragmentInteraction indexes this same list by the tapped position, so that
        // position must lie within it.
        return event.getImages() == null ? new ArrayList<EventGalleryPresenter>() : event.getImages();
    }

    @Override
    public void onListFragmentInteraction(Integer position) {
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // event_placeholder is passed to Model.setImageUrl along with the URL of the tapped image.
        Model.setImageUrl(image, getGalleryImages().get(position).getImageUrl(), getResources().getDrawable(R.drawable.event_placeholder));
        shownImage = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        shownImage.setContentView(image);
        shownImage.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed keeps its window from being
        // leaked.
        if (shownImage != null && shownImage.isShowing()) {
            shownImage.dismiss();
        }
        super.onDestroy();
    }
}
