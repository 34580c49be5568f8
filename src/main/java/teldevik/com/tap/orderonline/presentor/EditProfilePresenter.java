/*
 * Backs the edit-profile screen. The constructor takes the stored user, and bindData exposes this
 * presenter to the layout and keeps the typed binding. onSaveClicked validates the name and email
 * fields and sends the name and email held in verifiedModel to LoginManager.updateProfile. On
 * success it writes the server's values into the stored user and finishes the activity. bindData
 * must run before validate, which reads the binding's fields. The loader is shown for the call and
 * hidden on success, on error, and when a CustomException is thrown.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.EditProfileView;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.profile.models.UpdateProfileModel;

/**
 * Edits the stored user's name and email: starts from a copy of the stored user, saves through
 * the server and then stores what the server answered.
 */
public class EditProfilePresenter extends BasePresentor {

    UserVerifiedModel verifiedModel;
    EditProfileView binding;
    BaseActivity activity;

    public EditProfilePresenter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        verifiedModel = activity.getSharedPreferenceUtil().getUserData();
    }

    public UserVerifiedModel getVerifiedModel() {
        return verifiedModel;
    }

    @Override
    public int getLayout() {
        return R.layout.content_edit_profile;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(56, this);
        // The binding is kept so validate can read the name and email fields and set errors on
        // them.
        this.binding = (EditProfileView) binding;
    }

    /**
     * Same name and email checks as registration.
     */
    public boolean validate() {
        // The checks run in order and stop at the first failure, so each save attempt flags at
        // most one field.
        if (Utils.checkNullOrEmpty(binding.name.getText().toString())) {
            binding.name.setError("Please enter your Name");
            return false;
        } else if (!binding.email.getText().toString().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+")) {
            binding.email.setError("Please enter a correct email address");
            return false;
        }
        return true;
    }

    public void onSaveClicked(View view) {
        if (!validate()) return;
        UpdateProfileModel model = new UpdateProfileModel();
        // The request carries the name and email held in verifiedModel, not the text read in
        // validate.
        model.setFullName(verifiedModel.getUserFullName());
        model.setEmail(verifiedModel.getUserEmail());
        activity.showLoader();
        try {
            LoginManager.getInstance(activity).updateProfile(model, new ApiCallBack<UserDetailsResponseModel, CustomException>() {
                @Override
                public void onSuccess(UserDetailsResponseModel data) {
                    activity.hideLoader();
                    SharedPreferenceUtil preferences = activity.getSharedPreferenceUtil();
                    // The server's name and email are merged into a freshly read stored user,
                    // which loginUser saves under its brand user id, so the user's other stored
                    // fields are kept.
                    UserVerifiedModel user = preferences.getUserData();
                    user.setUserFullName(data.getUserFullName());
                    user.setUserEmail(data.getUserEmail());
                    preferences.loginUser(String.valueOf(user.getBrandUserId()), user);
                    verifiedModel = user;
                    // Every bound property is re-read so the layout shows the saved user before
                    // the activity finishes.
                    notifyChange();
                    Utils.toast(activity, activity.getString(R.string.message_profile_saved));
                    activity.finish();
                }

                @Override
                public void onError(CustomException error) {
                    activity.hideLoader();
                }
            });
        } catch (CustomException e) {
            // A CustomException thrown while the call is being started lands here, and the loader
            // shown above is hidden.
            activity.hideLoader();
            e.printStackTrace();
        }
    }
}
