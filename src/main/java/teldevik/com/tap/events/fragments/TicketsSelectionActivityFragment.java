/*
 * Shows the current event's ticket types in a list, keeps a running count and price total of the
 * selected tickets, and hands off to the host activity when the user pays. The host activity must
 * implement the nested helper interface, which supplies the event data and carries out payment.
 * Each ticket presenter calls back into this fragment when its count changes. The fragment then
 * recomputes both totals from the whole list into a bound model that drives the summary views.
 */
package teldevik.com.tap.events.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.FragmentTicketsSelectionBinding;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;
import teldevik.com.tap.orderonline.CleverTap;

public class TicketsSelectionActivityFragment extends BaseFragment implements TicketsModelPresenter.TicketsCountChangeListener {
    public final static String TAG = "TicketsSelectionFrag";
    public TicketsSelectionHelper helper;
    FragmentTicketsSelectionBinding binding;
    List<TicketsModelPresenter> data;
    @Bind(R.id.container)
    RecyclerView rcviewContainer;
    @Bind(R.id.ticket_total)
    CustomFontTextView ticket_total;
    @Bind(R.id.ticket_description)
    CustomFontTextView ticket_description;
    @Bind(R.id.paynow)
    View payNow;

    TotalTicketsModel totalTicketsModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // TicketsSelectionHelper. The helper is set here, after onCreateView, so onResume is the
        // first place that reads it.
        helper = (TicketsSelectionHelper) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tickets_selection, container, false);
        View view = binding.getRoot();
        // Each view creation makes a fresh totals model, but it is attached to the binding only in
        // onResume.
        totalTicketsModel = new TotalTicketsModel();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        rcviewContainer.setLayoutManager(new LinearLayoutManager(rcviewContainer.getContext()));
        // The list is fetched again on every resume, so listeners and the adapter are set up for
        // the current list.
        data = helper.getEventData().getTicketTypes();
        new CleverTap(getActivity()).logEventModule("Ticket Types of an event", helper.getEventData().getId(),
                helper.getEventData().getName(), null, null, null, null);
        binding.setTotalTickets(totalTicketsModel);
        // Registering on every ticket makes each add or subtract refresh the totals shown here.
        for (TicketsModelPresenter tp : data)
            tp.setTicketsCountChangeListener(this);
        if (getActivity() != null)
            rcviewContainer.setAdapter(new BaseAppAdapter<>(data, new BookTicketsHandler(null, getContext())));

        // Sets the starting totals from the counts already held. The argument is ignored because
        // totals are always recomputed from the whole list.
        onTicketsCountChange(0);
    }

    @Override
    public void onTicketsCountChange(int count) {
        MyLogger.d(TAG, "count is " + Utils.getTotalSum(data));
        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(data));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(data));
    }

    @Override
    public void onAlert(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.paynow)
    void onPayNow() {
        // The count read here is the one stored by the last onTicketsCountChange. At zero, an
        // alert is shown instead of paying.
        if (totalTicketsModel.getTotalSelectedTicketsCount() > 0) {
            helper.PayNow();
        } else {
            showAlert("Oops!", "You need to select atleast one ticket to proceed.");

        }
    }

    /**
     * Implemented by the host activity, which onActivityCreated casts to this type.
     */
    public interface TicketsSelectionHelper {
        EventsModelPresenter getEventData();

        void PayNow();
    }

}
