/*
 * Turns a layout resource id, or the tag on a layout's root view, into the binding class for that
 * layout. The static block registers each binding layout through tag(), which fills a map from the
 * root tag "layout/<name>_0" to the layout id; getLayoutId reads that map. getDataBinder with one
 * root view switches on the layout id and builds a new binding from the component and the view. An
 * id it does not know is wrapped in a one-element array and passed to the View[] variant, which
 * knows one layout and otherwise returns null. convertBrIdToString gives bindable ids a printable
 * name.
 */
package android.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import teldevik.com.tap.BR;
import teldevik.com.tap.ForgotPasswordView;
import teldevik.com.tap.ForgotView;
import teldevik.com.tap.LoginView;
import teldevik.com.tap.OtpView;
import teldevik.com.tap.RegisterView;
import teldevik.com.tap.databinding.ActivityProfileBinding;
import teldevik.com.tap.databinding.ContentProfileBinding;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.R;
import teldevik.com.tap.databinding.DynamicQuestionRadioListItemBinding;
import teldevik.com.tap.databinding.FragmentNewAddressBinding;
import teldevik.com.tap.mybinding.CustomerDetailsView;
import teldevik.com.tap.mydatabinding.AddressItemView;
import teldevik.com.tap.mydatabinding.EditProfileView;
import teldevik.com.tap.databinding.ProfileListItemBinding;
import teldevik.com.tap.mydatabinding.HomeFragmentView;
import teldevik.com.tap.databinding.CardsContainerBinding;
import teldevik.com.tap.databinding.CardItemBinding;
import teldevik.com.tap.mydatabinding.BannerImageView;
import teldevik.com.tap.mydatabinding.BannerImagePreLollipopView;
import teldevik.com.tap.mydatabinding.TimelineView;
import teldevik.com.tap.databinding.TimelineItemBinding;
import teldevik.com.tap.mydatabinding.CustomErrorView;
import teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView;
import teldevik.com.tap.mydatabinding.ErrorView;
import teldevik.com.tap.mydatabinding.MoreView;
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
        // Each call here stores one root tag key, and lookups are by string, so the order of these
        // calls has no effect. Every layout registered here should also have a case in one of the
        // getDataBinder switches. Otherwise getLayoutId finds its id while getDataBinder still
        // returns null for it.
        tag("activity_login", R.layout.activity_login);
        tag("feedback_loyalty_popup", R.layout.feedback_loyalty_popup);
        tag("forgot_password", R.layout.forgot_password);
        tag("retry_layout", R.layout.retry_layout);
        tag("thankyou_error", R.layout.thankyou_error);
        tag("error_layout", R.layout.error_layout);
        tag("dynamic_question_radio_list_item", R.layout.dynamic_question_radio_list_item);
        tag("profile_list_item", R.layout.profile_list_item);
        // home_fragment, cards_container and card_item are three separate entries. CardPresenter's
        // getLayout returns cards_container, and CardImageListView sets card_item as the layout
        // for every card page, so both sides of the Home cards strip need these keys.
        tag("home_fragment", R.layout.home_fragment);
        tag("cards_container", R.layout.cards_container);
        tag("card_item", R.layout.card_item);
        tag("banner_image", R.layout.banner_image);
        tag("banner_layout_pre_lollipop", R.layout.banner_layout_pre_lollipop);
        tag("timeline_fragment", R.layout.timeline_fragment);
        tag("timeline_item", R.layout.timeline_item);
        tag("fragment_more", R.layout.fragment_more);
        tag("delivery_fragment", R.layout.delivery_fragment);
        tag("pickup_layout", R.layout.pickup_layout);
        tag("deliver_later", R.layout.deliver_later);
        tag("pickup_now_later", R.layout.pickup_now_later);
        tag("pickup_time_view", R.layout.pickup_time_view);
        tag("city_list_item", R.layout.city_list_item);
        tag("suggested_location_list_item", R.layout.suggested_location_list_item);
        tag("outlet_item", R.layout.outlet_item);
        tag("search_city", R.layout.search_city);
        tag("search_container", R.layout.search_container);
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
        tag("fragment_register", R.layout.fragment_register);
        tag("fragment_verify_otp", R.layout.fragment_verify_otp);
        tag("send_otp_view", R.layout.send_otp_view);
        tag("fragment_forgot_change_password", R.layout.fragment_forgot_change_password);
        tag("activity_profile", R.layout.activity_profile);
        tag("content_profile", R.layout.content_profile);
        tag("content_edit_profile", R.layout.content_edit_profile);
        tag("address_item", R.layout.address_item);
        tag("fragment_new_address", R.layout.fragment_new_address);
        tag("customer_details_layout", R.layout.customer_details_layout);
        tag("content_outlet_gallery", R.layout.content_outlet_gallery);
        tag("gallery_outlet_item", R.layout.gallery_outlet_item);
        tag("content_gallery", R.layout.content_gallery);
        tag("gallery_item", R.layout.gallery_item);
        tag("loyalty_history_item", R.layout.loyalty_history_item);
        tag("content_store_locator", R.layout.content_store_locator);
        tag("store_locator_item", R.layout.store_locator_item);
        tag("search_locator", R.layout.search_locator);
        tag("menu_list", R.layout.menu_list);
        tag("menu_list_item", R.layout.menu_list_item);
        tag("menu_list_item_non_image", R.layout.menu_list_item_non_image);
        tag("menu_with_category_item", R.layout.menu_with_category_item);
        tag("menu_with_notification_item", R.layout.menu_with_notification_item);
        // Names are written exactly as their R.layout field is, spelling included, because
        // getLayoutId matches the tag string character for character.
        tag("loyaly_notificatoin_menu", R.layout.loyaly_notificatoin_menu);
        tag("add_item_menu", R.layout.add_item_menu);
        tag("add_item", R.layout.add_item);
        tag("add_item_small", R.layout.add_item_small);
        tag("small_menu_cart_layout", R.layout.small_menu_cart_layout);
        tag("cart_layout", R.layout.cart_layout);
        tag("checkout_layout", R.layout.checkout_layout);
        tag("cart_list", R.layout.cart_list);
        // cart_item and cart_preview_item get separate keys and ids, although the View switch
        // below builds the same binding class for both.
        tag("cart_item", R.layout.cart_item);
        tag("cart_preview_item", R.layout.cart_preview_item);
        tag("layout_taxes", R.layout.layout_taxes);
        tag("tax_item", R.layout.tax_item);
        tag("loyalty_points_pannel", R.layout.loyalty_points_pannel);
        tag("offers_menu_fragment", R.layout.offers_menu_fragment);
        tag("offers_fragment", R.layout.offers_fragment);
        tag("offer_item", R.layout.offer_item);
        tag("menu_search", R.layout.menu_search);
        tag("filter_layout", R.layout.filter_layout);
        tag("fragment_remove_menu_item", R.layout.fragment_remove_menu_item);
        tag("menu_remove_item", R.layout.menu_remove_item);
        tag("radio_view_list", R.layout.radio_view_list);
        tag("header_list_view", R.layout.header_list_view);
        tag("radio_item", R.layout.radio_item);
        tag("checkbox_item", R.layout.checkbox_item);
        tag("add_menu_item", R.layout.add_menu_item);
        tag("variant_fragment", R.layout.variant_fragment);
        tag("variant_list_item", R.layout.variant_list_item);
        tag("content_order_tracking", R.layout.content_order_tracking);
        tag("order_item", R.layout.order_item);
        tag("feedback_button", R.layout.feedback_button);
        // step_progress_container, step_progres_item_view and step_progress_item are three
        // distinct layouts. Only step_progress_item is built through the View[] variant of
        // getDataBinder; the other two are built through the View variant.
        tag("step_progress_container", R.layout.step_progress_container);
        tag("step_progres_item_view", R.layout.step_progres_item_view);
        tag("step_progress_item", R.layout.step_progress_item);
        tag("dynamic_questions_list_item", R.layout.dynamic_questions_list_item);
        tag("order_online_payment_fragment", R.layout.order_online_payment_fragment);
        tag("choose_payment_gateway", R.layout.choose_payment_gateway);
        tag("bring_change", R.layout.bring_change);
        tag("bring_change_item", R.layout.bring_change_item);
        tag("fragment_thankyou", R.layout.fragment_thankyou);
        // Any layout left out of this block makes getLayoutId return 0 for its tag, even when a
        // getDataBinder case exists for its id.
        tag("cart_item_feedback", R.layout.cart_item_feedback);
    }

    /**
     * Builds the lookup key by wrapping the layout name, so tag("card_item", R.layout.card_item)
     * stores the key "layout/card_item_0". Only the _0 suffix is ever stored, so getLayoutId finds
     * no tag with any other suffix. The method is private, and the static block is its only
     * caller.
     */
    private static void tag(String layoutName, int layoutId) {
        // HashMap.put replaces any earlier value for the same key, so if a name is registered
        // twice the later id wins.
        LAYOUT_IDS.put("layout/" + layoutName + "_0", layoutId);
    }

    /**
     * Returns a fresh binding on every call, because nothing is cached; two calls for the same
     * view give two separate binding objects. For example, R.layout.card_item returns a new
     * CardItemBinding over the given root view. An id with no case here falls to the default
     * branch.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            // Classes imported at the top are named here without a package, and the rest are
            // written fully qualified. Both forms compile to the same constructor call with the
            // component and the root view.
            case R.layout.activity_login: return new LoginView(component, view);
            case R.layout.feedback_loyalty_popup: return new ThankYouFeedbackView(component, view);
            case R.layout.forgot_password: return new ForgotPasswordView(component, view);
            case R.layout.retry_layout: return new RetryLayout(component, view);
            case R.layout.thankyou_error: return new ErrorView(component, view);
            case R.layout.error_layout: return new CustomErrorView(component, view);
            case R.layout.dynamic_question_radio_list_item: return new DynamicQuestionRadioListItemBinding(component, view);
            case R.layout.profile_list_item: return new ProfileListItemBinding(component, view);
            case R.layout.home_fragment: return new HomeFragmentView(component, view);
            // These two cases serve the Home cards strip: cards_container is the presenter's
            // layout and card_item is the layout for each page.
            case R.layout.cards_container: return new CardsContainerBinding(component, view);
            case R.layout.card_item: return new CardItemBinding(component, view);
            case R.layout.banner_image: return new BannerImageView(component, view);
            case R.layout.banner_layout_pre_lollipop: return new BannerImagePreLollipopView(component, view);
            case R.layout.timeline_fragment: return new TimelineView(component, view);
            case R.layout.timeline_item: return new TimelineItemBinding(component, view);
            case R.layout.fragment_more: return new MoreView(component, view);
            // From here on, most bindings come from teldevik.com.tap or its databinding,
            // mydatabinding or mybinding packages, and their names are written out in full.
            case R.layout.delivery_fragment: return new teldevik.com.tap.DeliveryFragmentView(component, view);
            case R.layout.pickup_layout: return new teldevik.com.tap.PickupView(component, view);
            case R.layout.deliver_later: return new teldevik.com.tap.LaterDeliveryPickupView(component, view);
            case R.layout.pickup_now_later: return new teldevik.com.tap.databinding.PickupNowLaterBinding(component, view);
            case R.layout.pickup_time_view: return new teldevik.com.tap.databinding.PickupTimeViewBinding(component, view);
            case R.layout.city_list_item: return new teldevik.com.tap.databinding.CityListItemBinding(component, view);
            case R.layout.suggested_location_list_item: return new teldevik.com.tap.databinding.SuggestedLocationListItemBinding(component, view);
            case R.layout.outlet_item: return new teldevik.com.tap.databinding.OutletItemBinding(component, view);
            case R.layout.search_city: return new teldevik.com.tap.databinding.SearchCityBinding(component, view);
            case R.layout.search_container: return new teldevik.com.tap.mydatabinding.SearchFragmentView(component, view);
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
            case R.layout.fragment_register: return new RegisterView(component, view);
            case R.layout.fragment_verify_otp: return new OtpView(component, view);
            case R.layout.send_otp_view: return new SendOtpView(component, view);
            case R.layout.fragment_forgot_change_password: return new ForgotView(component, view);
            case R.layout.activity_profile: return new ActivityProfileBinding(component, view);
            case R.layout.content_profile: return new ContentProfileBinding(component, view);
            case R.layout.content_edit_profile: return new EditProfileView(component, view);
            case R.layout.address_item: return new AddressItemView(component, view);
            case R.layout.fragment_new_address: return new FragmentNewAddressBinding(component, view);
            case R.layout.customer_details_layout: return new CustomerDetailsView(component, view);
            case R.layout.content_outlet_gallery: return new teldevik.com.tap.mydatabinding.GalleryOutletView(component, view);
            case R.layout.gallery_outlet_item: return new teldevik.com.tap.databinding.GalleryOutletItemBinding(component, view);
            case R.layout.content_gallery: return new teldevik.com.tap.mydatabinding.GalleryView(component, view);
            case R.layout.gallery_item: return new teldevik.com.tap.databinding.GalleryItemBinding(component, view);
            case R.layout.loyalty_history_item: return new teldevik.com.tap.databinding.LoyaltyHistoryItemBinding(component, view);
            case R.layout.content_store_locator: return new teldevik.com.tap.mydatabinding.StoreLocatorView(component, view);
            case R.layout.store_locator_item: return new teldevik.com.tap.databinding.StoreLocatorItemBinding(component, view);
            case R.layout.search_locator: return new teldevik.com.tap.databinding.SearchLocatorBinding(component, view);
            case R.layout.menu_list: return new teldevik.com.tap.databinding.MenuView(component, view);
            case R.layout.menu_list_item: return new teldevik.com.tap.MenuItemView(component, view);
            case R.layout.menu_list_item_non_image: return new teldevik.com.tap.MenuItemViewNonImageIntensive(component, view);
            case R.layout.menu_with_category_item: return new teldevik.com.tap.MenuCategoryItemView(component, view);
            case R.layout.menu_with_notification_item: return new teldevik.com.tap.MenuNotificationItemView(component, view);
            case R.layout.loyaly_notificatoin_menu: return new teldevik.com.tap.mydatabinding.MenuNotificationView(component, view);
            case R.layout.add_item_menu: return new teldevik.com.tap.databinding.AddItemMenuBinding(component, view);
            case R.layout.add_item: return new teldevik.com.tap.databinding.AddItemBinding(component, view);
            case R.layout.add_item_small: return new teldevik.com.tap.databinding.AddItemSmallBinding(component, view);
            case R.layout.small_menu_cart_layout: return new teldevik.com.tap.databinding.SmallMenuCartLayoutBinding(component, view);
            // cart_layout and checkout_layout build different classes from different packages,
            // CartView and MyCartView. Keep each case paired with its own class when editing.
            case R.layout.cart_layout: return new teldevik.com.tap.databinding.CartView(component, view);
            case R.layout.checkout_layout: return new teldevik.com.tap.MyCartView(component, view);
            case R.layout.cart_list: return new teldevik.com.tap.mydatabinding.CartListView(component, view);
            case R.layout.cart_item: return new teldevik.com.tap.databinding.CartItemBinding(component, view);
            // This layout maps to the same binding class as cart_item above, so that class is
            // constructed over roots from either layout.
            case R.layout.cart_preview_item: return new teldevik.com.tap.databinding.CartItemBinding(component, view);
            case R.layout.layout_taxes: return new teldevik.com.tap.databinding.LayoutTaxesBinding(component, view);
            case R.layout.tax_item: return new teldevik.com.tap.TaxItemView(component, view);
            case R.layout.loyalty_points_pannel: return new teldevik.com.tap.databinding.LoyaltyPointsPannelBinding(component, view);
            case R.layout.offers_menu_fragment: return new teldevik.com.tap.mydatabinding.OffersMenuView(component, view);
            case R.layout.offers_fragment: return new teldevik.com.tap.OffersView(component, view);
            case R.layout.offer_item: return new teldevik.com.tap.databinding.OfferItemBinding(component, view);
            case R.layout.menu_search: return new teldevik.com.tap.mydatabinding.MenuSearchPresenterView(component, view);
            case R.layout.filter_layout: return new teldevik.com.tap.databinding.FilterLayoutBinding(component, view);
            case R.layout.fragment_remove_menu_item: return new teldevik.com.tap.mydatabinding.FragmentRemoveMenu(component, view);
            case R.layout.menu_remove_item: return new teldevik.com.tap.databinding.MenuRemoveItemBinding(component, view);
            case R.layout.radio_view_list: return new teldevik.com.tap.RadioListView(component, view);
            case R.layout.header_list_view: return new teldevik.com.tap.HeaderListView(component, view);
            case R.layout.radio_item: return new teldevik.com.tap.RadioView(component, view);
            case R.layout.checkbox_item: return new teldevik.com.tap.CheckBoxView(component, view);
            case R.layout.add_menu_item: return new teldevik.com.tap.databinding.AddMenuItemBinding(component, view);
            case R.layout.variant_fragment: return new teldevik.com.tap.VariantView(component, view);
            case R.layout.variant_list_item: return new teldevik.com.tap.databinding.VariantListItemBinding(component, view);
            case R.layout.content_order_tracking: return new teldevik.com.tap.databinding.ContentOrderTrackingBinding(component, view);
            case R.layout.order_item: return new teldevik.com.tap.databinding.OrderItemBinding(component, view);
            case R.layout.feedback_button: return new teldevik.com.tap.databinding.FeedbackButtonBinding(component, view);
            // Bindings from the mybinding package take the same (component, view) constructor as
            // the rest. StepView, which is for step_progress_item, is handled in the View[]
            // variant instead.
            case R.layout.step_progress_container: return new teldevik.com.tap.mybinding.StepProgressContainer(component, view);
            case R.layout.step_progres_item_view: return new teldevik.com.tap.mybinding.StepViewItem(component, view);
            case R.layout.dynamic_questions_list_item: return new teldevik.com.tap.databinding.DynamicQuestionsListItemBinding(component, view);
            case R.layout.order_online_payment_fragment: return new teldevik.com.tap.mydatabinding.OrderOnlinePaymentView(component, view);
            case R.layout.choose_payment_gateway: return new teldevik.com.tap.databinding.ChoosePaymentGatewayBinding(component, view);
            case R.layout.bring_change: return new teldevik.com.tap.mydatabinding.BringChangeView(component, view);
            case R.layout.bring_change_item: return new teldevik.com.tap.databinding.BringChangeItemBinding(component, view);
            case R.layout.fragment_thankyou: return new teldevik.com.tap.mydatabinding.ThankYouView(component, view);
            case R.layout.cart_item_feedback: return new FeedbackCartPreviewItemView(component, view);
            // This branch reaches layouts known only to the View[] variant. For example, a single
            // root for R.layout.step_progress_item becomes a one-element array and yields a
            // StepView. An id known to neither switch ends up returning null.
            default:
                // A layout bound only through View[] may still come back with a single root.
                return getDataBinder(component, new View[] {view}, layoutId);
        }
    }

    /**
     * Builds bindings whose constructor takes all of a layout's root views. It does not fall back
     * to the View variant. So calling it directly with, say, R.layout.activity_login returns null
     * even though the View variant handles that id.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        switch (layoutId) {
            // StepView receives the whole array, including the one-element array built by the View
            // variant's default branch.
            case R.layout.step_progress_item: return new teldevik.com.tap.mybinding.StepView(component, views);
            default:
                // A null result tells the caller that no binding exists for this id; an unknown
                // layout throws no exception.
                return null;
        }
    }

    /** The layout id for a root tag, or 0 when the tag is no binding layout's. */
    public int getLayoutId(String tag) {
        // A null tag and a tag that was never registered both leave layoutId null. For example,
        // "layout/card_item_0" finds R.layout.card_item, while "layout/card_item_1" or null finds
        // nothing.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        // Unboxing happens only after the null check, so a missing entry yields 0 rather than a
        // NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Only _all has a name; the other ids are literals in the code, so they are given as their
     * number.
     */
    public String convertBrIdToString(int id) {
        // BR._all is 0, so convertBrIdToString(0) gives "_all". Any other id, such as the 23 used
        // for card pages, gives its decimal text, here "23".
        return id == BR._all ? "_all" : String.valueOf(id);
    }
}
