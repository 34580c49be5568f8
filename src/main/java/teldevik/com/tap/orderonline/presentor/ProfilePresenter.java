/*
 * Drives the profile screen: it shows the logged-in user and the loyalty entry, opens the login
 * sheet when nobody is logged in, and routes module clicks to orders, addresses or the loyalty
 * profile. The constructor injects dependencies, loads loyalty state, and hooks two triggers that
 * reload it: the login sheet closing and an "activity:resume" event. refresh() chooses between
 * showing stored user data and showing login. Logout asks for confirmation before calling the
 * login manager, which closes the screen on success. Loyalty fields and the user model reach the
 * view through setters that raise property changes.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.loyalty.models.LogoutLoyaltyConfig;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;
import teldevik.com.tap.ordertracking.activity.OrderTrackingActivity;
import teldevik.com.tap.profile.activity.ChangePasswordActivity;

public class ProfilePresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<ModuleViewItem> {
    /**
     * Starts as an empty model so the view has something to bind before refresh() loads the stored
     * user data.
     */
    UserVerifiedModel userVerifiedModel = new UserVerifiedModel();
    @Inject
    public LoginPresenter loginPresenter;
    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;

    public boolean isLoyaltyEnabled;
    public long loyaltyPoints=0;
    public ModuleViewItem loyaltyViewItem;

    public ProfilePresenter(BaseActivity activity) {
        super(activity);
        // Injection must run before anything below, because the listener setup uses loginPresenter
        // and would otherwise hit a null field.
        activity.getAppComponent().inject(this);
        try {
            refreshLoyalty();
        } catch (CustomException e) {
            e.printStackTrace();
        }loginPresenter.setLoginChangeListener(new LoginPresenter.LoginChangeListener() {
            @Override
            public void onUserLoggedIn(UserVerifiedModel userVerifiedModel1) {
                setUserVerifiedModel(userVerifiedModel1);
            }

            @Override
            public void onClose() {
                try {
                    if (!getActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
                        finish();
                        return;
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                try {
                    refreshLoyalty();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });


        // Reloads loyalty each time "activity:resume" fires, so points changed elsewhere show when
        // the user comes back.
        EventListener eventListener = EventListener.getInstance(activity);
        try {
            eventListener.on("activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent(String eventName) {
                    try {
                        refreshLoyalty();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    @Bindable
    public ModuleViewItem getLoyaltyViewItem() {
        return loyaltyViewItem;
    }

    public void setLoyaltyViewItem(ModuleViewItem loyaltyViewItem) {
        this.loyaltyViewItem = loyaltyViewItem;
        notifyPropertyChanged(105);
    }

    /**
     * Loyalty counts as enabled only when the feature is on and user info exists; otherwise the
     * flag is forced false, while points and the view item keep their previous values. All three
     * are then pushed through their setters so the bound view refreshes.
     */
    public void refreshLoyalty() throws CustomException {
        LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());

        try{
            isLoyaltyEnabled =  loyaltyUtils.isLoyaltyEnabled();
            if (isLoyaltyEnabled && loyaltyUtils.getLoyaltyConfig().getUserInfo()!=null)
            {
                loyaltyPoints = loyaltyUtils.getLoyaltyConfig().getUserInfo().getPoints();
                // -14 is the loyalty profile module id
                loyaltyViewItem = ModuleViewItem.getInstance(-14,loyaltyUtils.getLoyaltyName(),getActivity());
            }
            else
            {
                isLoyaltyEnabled = false;
            }

            // The setters run even when nothing changed, and each one raises its own property
            // change so the view redraws.
            setLoyaltyEnabled(isLoyaltyEnabled);
            setLoyaltyPoints(loyaltyPoints);
            setLoyaltyViewItem(loyaltyViewItem);

        } catch (CustomException e)
        {
            e.printStackTrace();
        }

    }

    @Bindable
    public boolean isLoyaltyEnabled() {
        return isLoyaltyEnabled;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        isLoyaltyEnabled = loyaltyEnabled;
        notifyPropertyChanged(97);

    }

    @Bindable
    public String getLoyaltyPoints()
    {
        // Returned as text for binding; for example, 1250 points becomes "1250".
        return String.valueOf(loyaltyPoints);
    }

    public void setLoyaltyPoints(long LP)
    {
        loyaltyPoints = LP;
        notifyPropertyChanged(102);
    }

    @Override
    public boolean refresh() {
        boolean result = super.refresh();
        try {
            if (result) {
                if (getActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
                    setUserVerifiedModel(getActivity().getSharedPreferenceUtil().getUserData());
                    if (LoginPresenter.isShowingLogin)
                        loginFragment.dismiss();
                } else {
                    showLogin();
                }
            }
        } catch (CustomException e) {
        }
        return result;
    }

    public void showLogin() {
        // The same injected sheet and presenter are reused across attempts, so the presenter is
        // reset on every show.
        loginPresenter.reset();
        try {
            loginPresenter.show(loginFragment, getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    public void MyAddresses() {
        try {
            Intent i = new Intent(getActivity(), ChooseAddressActivity.class);
            i.putExtra("isMyaddresses", true);
            getActivity().startMyActivity(i);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void MyOrders() {
        try {
            getActivity().startMyActivity(OrderTrackingActivity.class);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void logout(View view) {
        try{
            // The analytics event is sent before the confirmation, so it records the tap even if
            // the user cancels; any logging failure is caught so it cannot block the dialog.
            LogEvent.with(getApplicationContext()).name("LT Logout").submit();}catch(Exception e){e.printStackTrace();}
        try {
            getActivity().showConfirm("Logout", Utils.getString(getApplicationContext(), R.string.message_logout), new ConfirmAlertCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    // Only the positive button proceeds; cancelling leaves the user logged in.
                    onLogout();
                }

                @Override
                public void onNegativeButtonClicked() {

                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void onLogout() {
        // The loader is hidden in both callbacks. The screen closes only after a successful
        // logout; on error the user stays here.
        showLoader(true);
        try {
            LoginManager.getInstance(getActivity()).logout(new ApiCallBack<LogoutLoyaltyConfig, CustomException>() {
                @Override
                public void onSuccess(LogoutLoyaltyConfig data) {
                    showLoader(false);
                    finish();
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public UserVerifiedModel getUserVerifiedModel() {
        return userVerifiedModel;
    }

    /**
     * Called with stored data from refresh() and with the fresh model from the login listener.
     */
    public void setUserVerifiedModel(UserVerifiedModel userDetailsResponseModel) {
        this.userVerifiedModel = userDetailsResponseModel;
        notifyPropertyChanged(230);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_profile;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Binds the application context, and binds this presenter under two separate variable ids.
        binding.setVariable(41, getApplicationContext());
        binding.setVariable(87, this);
        binding.setVariable(166,this);
    }

    public void onChangePassword(View view) {
        try {
            BaseActivity activity = getActivity();
            activity.startMyActivity(ChangePasswordActivity.class);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(ModuleViewItem item) {
        MyLogger.debug("clicked " + item.getData().getModuleName());
        // module ids: -14 loyalty profile, 1 my orders, 2 my addresses
        switch (item.getData().getModuleId()) {
            case -14:
                try {
                    getActivity().startMyActivity(LoyaltyProfile.class);
                    LogEvent.with(getApplicationContext()).name("LT LTY Profile").submit();
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                MyOrders();
                break;
            case 2:
                MyAddresses();
                break;
        }
    }
}
