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
        tag("profile_list_item", R.layout.profile_list_item);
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
            case R.layout.profile_list_item: return new ProfileListItemBinding(component, view);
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
