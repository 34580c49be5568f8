package teldevik.com.tap.events.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.Model;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.fragments.EventsGalleryActivityFragment;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * The images of the event of the "event" extra as a grid; a tapped image opens full screen.
 */
public class EventsGalleryActivity extends BaseActivity implements EventsGalleryActivityFragment.EventsGalleryHelper,
        OnListFragmentInteractionListener<Integer> {

    EventsModelPresenter event;
    Dialog shownImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = (EventsModelPresenter) getIntent().getSerializableExtra(EventsDetailsActivity.EVENT);
        setContentViewBase(R.layout.activity_events_container);
        disableScrollBehaviour();
        disableFrameLayoutBehaviour();
        setTitle(R.string.events_gallery);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.events_container, new EventsGalleryActivityFragment())
                    .commitNow();
        }
    }

    @Override
    public List<EventGalleryPresenter> getGalleryImages() {
        return event.getImages() == null ? new ArrayList<EventGalleryPresenter>() : event.getImages();
    }

    @Override
    public void onListFragmentInteraction(Integer position) {
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Model.setImageUrl(image, getGalleryImages().get(position).getImageUrl(), getResources().getDrawable(R.drawable.event_placeholder));
        shownImage = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        shownImage.setContentView(image);
        shownImage.show();
    }
}
