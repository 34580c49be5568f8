/*
 * Lists the logged-in user's bookings from EventsManager.getMyEvents in a vertical RecyclerView,
 * showing empty_my_events when the list is null or empty. onCreate asks checkLoggedIn for a login,
 * and onResume reloads only when a user is already logged in. A login that arrives later triggers
 * the same reload through onRetryClicked, which is also the retry hook. onClose shuts the screen
 * when the login prompt is dismissed with no user logged in.
 */
package teldevik.com.tap.events.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.events.handlers.MyEventsHandler;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * The user's bookings, loaded again each time the screen shows; a logged-out user is asked to
 * log in first, and the screen closes if they do not.
 */
public class MyEventsActivity extends BaseActivity implements ApiCallBack<List<MyEventsPresentor>, CustomException>,
        RetryView.RetryInterfaceHandler, LoginPresenter.LoginChangeListener {

    RecyclerView list;
    View emptyText;

    /**
     * Start intent used by the events list and by the payment success path.
     */
    public static Intent intent(Context context) {
        return new Intent(context, MyEventsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_my_events);
        setTitle(R.string.events_my_events);
        list = (RecyclerView) findViewById(R.id.my_events_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        emptyText = findViewById(R.id.empty_my_events);
        checkLoggedIn(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This guard means a logged-out user sends no request. Reloading on every resume also
        // brings in changes, such as a cancellation made on the booking's details screen.
        if (getSharedPreferenceUtil().isUserLoggedIn()) onRetryClicked();
    }

    @Override
    public void onRetryClicked() {
        try {
            showLoader();
            // The loader shown here is hidden in onSuccess or onError. A CustomException thrown
            // before the request is sent goes to onError, so the loader is hidden then too.
            EventsManager.getInstance(this).getMyEvents(this, this);
        } catch (CustomException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onSuccess(List<MyEventsPresentor> bookings) {
        hideLoader();
        emptyText.setVisibility(bookings == null || bookings.isEmpty() ? View.VISIBLE : View.GONE);
        // Each load replaces the previous adapter with a new one. MyEventsHandler opens the
        // details of a tapped booking.
        list.setAdapter(new BaseAppAdapter<MyEventsPresentor>(bookings, new MyEventsHandler(this)));
    }

    @Override
    public void onError(CustomException error) {
        hideLoader();
    }

    @Override
    public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
        onRetryClicked();
    }

    @Override
    public void onClose() {
        if (!getSharedPreferenceUtil().isUserLoggedIn()) finish();
    }
}
