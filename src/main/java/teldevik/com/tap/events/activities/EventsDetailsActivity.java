/*
 * Builds an event's page from the event and booking extras, binds both to the layout, and fills
 * the image carousel with the cover followed by the gallery images. It hosts the details fragment
 * and acts as its helper: the fragment's calls open the options sheet, start a booking, or swap in
 * the booking's tickets fragment. A change to the booking from that tickets fragment comes back
 * through onBookingChanged, which updates both the field and the binding. The options sheet is
 * kept in a field so onDestroy can close it.
 */
package teldevik.com.tap.events.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;

import com.synnapps.carouselview.CarouselView;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.Model;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.ActivityEventsDetailsBinding;
import teldevik.com.tap.events.fragments.EventsDetailsActivityFragment;
import teldevik.com.tap.events.fragments.MyEventsDetailsFragment;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * An event's page (activity_events_details): its images, its details, and the book button; for
 * one of the user's bookings the booked tickets take the button's place. The options sheet leads
 * to the gallery, the FAQ and the terms. Extras: "event", and "booking" for a booking.
 */
public class EventsDetailsActivity extends BaseActivity implements EventsDetailsActivityFragment.EventsDetailsFragmentHelper,
        MyEventsDetailsFragment.BookingChangeListener {
    static final String EVENT = "event";
    static final String BOOKING = "booking";

    ActivityEventsDetailsBinding binding;
    EventsModelPresenter event;
    MyEventsPresentor booking;
    BottomSheetDialog sheet;

    public static void start(Context context, EventsModelPresenter event, MyEventsPresentor booking) {
        context.startActivity(new Intent(context, EventsDetailsActivity.class).putExtra(EVENT, event).putExtra(BOOKING, booking));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = (EventsModelPresenter) getIntent().getSerializableExtra(EVENT);
        booking = (MyEventsPresentor) getIntent().getSerializableExtra(BOOKING);
        binding = ActivityEventsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Utils.addBackButton(binding.toolbar, this);
        // event is used without a null check, so the "event" extra must be present.
        binding.collapsingToolbarLayout.setTitle(event.getName());
        binding.setButtonHandler(this);
        binding.setModel(event);
        binding.setMyEventsModel(booking);
        final List<EventGalleryPresenter> images = event.getImages();
        binding.carousel.setImageListener(new CarouselView.ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                // Page 0 is the cover and page n shows image n-1. Example: 3 gallery images give 4
                // pages, and page 2 shows images.get(1).
                String url = position == 0 ? event.getCoverImage() : images.get(position - 1).getImageUrl();
                Model.setImageUrl(imageView, url, getResources().getDrawable(R.drawable.event_placeholder));
            }
        });
        // A null image list gives a single cover page, so the list is never read.
        binding.carousel.setPageCount(1 + (images == null ? 0 : images.size()));
        // On re-creation the fragment manager restores the details fragment, so it is added only
        // on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.events_details_container, EventsDetailsActivityFragment.newInstance(event, booking))
                    .commitNow();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showBottomSheet() {
        // Each call builds a new sheet with its three options, and each option closes the sheet
        // before opening its screen with the event.
        sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.events_options_sheet, null);
        view.findViewById(R.id.option_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                startActivity(new Intent(EventsDetailsActivity.this, EventsGalleryActivity.class).putExtra(EVENT, event));
            }
        });
        view.findViewById(R.id.option_faq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                startActivity(new Intent(EventsDetailsActivity.this, EventsFAQActivity.class).putExtra(EVENT, event));
            }
        });
        view.findViewById(R.id.option_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                startActivity(new Intent(EventsDetailsActivity.this, TermsAndConditionsActivity.class).putExtra(EVENT, event));
            }
        });
        sheet.setContentView(view);
        sheet.show();
    }

    /**
     * A sold-out event, or one the server gives an error for, is not booked: the button only
     * says why.
     */
    @Override
    public void onBookButtonClicked(View view) {
        // A zero getDiff counts as sold out and is checked first, so it wins over any error
        // message. Otherwise a non-empty error message is shown, and only an event with neither
        // opens ticket selection.
        if (event.getDiff() == 0) {
            Utils.toast(this, getString(R.string.events_sold_out));
        } else if (event.getErrorMessage().length() != 0) {
            Utils.toast(this, event.getErrorMessage());
        } else {
            startActivity(new Intent(this, TicketsSelectionActivity.class).putExtra(EVENT, event));
        }
    }

    @Override
    public void showMyTickets() {
        // The swap is added to the back stack, so Back returns to the details fragment instead of
        // closing the page.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.events_details_container, MyEventsDetailsFragment.newInstance(booking))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBookingChanged(MyEventsPresentor changed) {
        // Keeping the field in step means a later showMyTickets opens the changed booking.
        booking = changed;
        binding.setMyEventsModel(changed);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its activity's window.
        if (sheet != null && sheet.isShowing()) {
            sheet.dismiss();
        }
        super.onDestroy();
    }
}
