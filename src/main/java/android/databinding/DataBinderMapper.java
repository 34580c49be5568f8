package android.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import teldevik.com.tap.BR;
import teldevik.com.tap.ForgotPasswordView;
import teldevik.com.tap.LoginView;
import teldevik.com.tap.R;
import teldevik.com.tap.databinding.DynamicQuestionRadioListItemBinding;
import teldevik.com.tap.mydatabinding.CustomErrorView;
import teldevik.com.tap.mydatabinding.ErrorView;
import teldevik.com.tap.mydatabinding.RetryLayout;
import teldevik.com.tap.mydatabinding.ThankYouFeedbackView;

/**
 * Maps a layout to its binding class, for DataBindingUtil.
 *
 * To add a binding layout, add it in two places right below each other:
 * - one tag line in the static block: {@code tag("checkbox_item", R.layout.checkbox_item);}
 * - one case in getDataBinder(View) that creates the binding:
 *   {@code case R.layout.checkbox_item: return new CheckBoxView(component, view);}
 *   or, for a binding with only a View[] constructor (merge layout), in getDataBinder(View[]).
 */
public class DataBinderMapper {

    /** "layout/<name>_0" root tag to layout id. */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        tag("activity_login", R.layout.activity_login);
        tag("feedback_loyalty_popup", R.layout.feedback_loyalty_popup);
        tag("forgot_password", R.layout.forgot_password);
        tag("retry_layout", R.layout.retry_layout);
        tag("thankyou_error", R.layout.thankyou_error);
        tag("error_layout", R.layout.error_layout);
        tag("dynamic_question_radio_list_item", R.layout.dynamic_question_radio_list_item);
        tag("activity_events_details", R.layout.activity_events_details);
        tag("activity_terms_and_conditions", R.layout.activity_terms_and_conditions);
        tag("all_events_fragment_item", R.layout.all_events_fragment_item);
        tag("cart_add_item", R.layout.cart_add_item);
        tag("fragment_events_details", R.layout.fragment_events_details);
        tag("fragment_my_events_details", R.layout.fragment_my_events_details);
        tag("fragment_tickets_selection", R.layout.fragment_tickets_selection);
        tag("gallery_thumbnail", R.layout.gallery_thumbnail);
        tag("total_summary_item", R.layout.total_summary_item);
        tag("events_select_ticket_item", R.layout.events_select_ticket_item);
        tag("fragment_events_pay_now", R.layout.fragment_events_pay_now);
        tag("payment_method_item_oo", R.layout.payment_method_item_oo);
        tag("my_events_fragment_item", R.layout.my_events_fragment_item);
        tag("faq_list_view", R.layout.faq_list_view);
    }

    private static void tag(String layoutName, int layoutId) {
        LAYOUT_IDS.put("layout/" + layoutName + "_0", layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_login: return new LoginView(component, view);
            case R.layout.feedback_loyalty_popup: return new ThankYouFeedbackView(component, view);
            case R.layout.forgot_password: return new ForgotPasswordView(component, view);
            case R.layout.retry_layout: return new RetryLayout(component, view);
            case R.layout.thankyou_error: return new ErrorView(component, view);
            case R.layout.error_layout: return new CustomErrorView(component, view);
            case R.layout.dynamic_question_radio_list_item: return new DynamicQuestionRadioListItemBinding(component, view);
            case R.layout.activity_events_details: return new teldevik.com.tap.databinding.ActivityEventsDetailsBinding(component, view);
            case R.layout.activity_terms_and_conditions: return new teldevik.com.tap.databinding.ActivityTermsAndConditionsBinding(component, view);
            case R.layout.all_events_fragment_item: return new teldevik.com.tap.databinding.AllEventsFragmentItemBinding(component, view);
            case R.layout.cart_add_item: return new teldevik.com.tap.databinding.CartAddItemBinding(component, view);
            case R.layout.fragment_events_details: return new teldevik.com.tap.databinding.FragmentEventsDetailsBinding(component, view);
            case R.layout.fragment_my_events_details: return new teldevik.com.tap.databinding.FragmentMyEventsDetailsBinding(component, view);
            case R.layout.fragment_tickets_selection: return new teldevik.com.tap.databinding.FragmentTicketsSelectionBinding(component, view);
            case R.layout.gallery_thumbnail: return new teldevik.com.tap.databinding.GalleryThumbnailBinding(component, view);
            case R.layout.total_summary_item: return new teldevik.com.tap.databinding.TotalSummaryItemBinding(component, view);
            case R.layout.events_select_ticket_item: return new teldevik.com.tap.databinding.EventsSelectTicketItemBinding(component, view);
            case R.layout.fragment_events_pay_now: return new teldevik.com.tap.databinding.FragmentEventsPayNowBinding(component, view);
            case R.layout.payment_method_item_oo: return new teldevik.com.tap.databinding.PaymentMethodItemOoBinding(component, view);
            case R.layout.my_events_fragment_item: return new teldevik.com.tap.databinding.MyEventsFragmentItemBinding(component, view);
            case R.layout.faq_list_view: return new teldevik.com.tap.databinding.FaqListViewBinding(component, view);
            default:
                // A layout bound only through View[] may still come back with a single root.
                return getDataBinder(component, new View[] {view}, layoutId);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        switch (layoutId) {
            // case R.layout.step_progress_item: return new StepView(component, views);
            default:
                return null;
        }
    }

    /** The layout id for a root tag, or 0 when the tag is no binding layout's. */
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Only _all has a name; the other ids are literals in the code, so they are given as their
     * number.
     */
    public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : String.valueOf(id);
    }
}
