/*
 * Wraps LocationHelper for one activity: register hands this object to the helper as its callback,
 * and the helper's results are passed on to a single LocationChangeListener. Permission, settings
 * and dialog failures all end in the listener's onFailed. New locations are saved to shared
 * preferences before being forwarded. A non-permanent permission denial shows a dialog that either
 * asks again through the helper or gives up.
 */
package teldevik.com.tap.commons;

import android.content.DialogInterface;
import android.location.Location;

import javax.inject.Inject;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

public class LocationApi implements LocationHelper.LocationCallback {


  LocationChangeListener locationChangeListener;

  @Inject
  CustomAlertDialogBuilder builder;

  ActivityContainer container;

  LocationHelper helper;

  public LocationApi(BaseActivity activity) {
    container = new ActivityContainer(activity);
    // Fills the injected dialog builder; it must run before any denial dialog is shown.
    activity.getAppComponent().inject(this);
  }

  public static LocationApi with(BaseActivity activity) {
    return new LocationApi(activity);
  }

  public void register(LocationChangeListener locationCallback) {
    // Stored before the helper is created so callbacks arriving from it find a listener.
    this.locationChangeListener = locationCallback;
    try {
      helper = LocationHelper.newInstance(container.getActivity().getSupportFragmentManager(), container.getActivity(), this);
    } catch (CustomException e) {
      e.printStackTrace();
    }
  }


  @Override
  public void onLocationSettingsFailed() {
    // Calling any callback before register leaves locationChangeListener null and throws here.
    locationChangeListener.onFailed();
  }


  @Override
  public void onLocationPermissionDenied(final boolean permanently) {

    // A permanent denial gives up at once without a dialog.
    if (permanently) {
      onLocationSettingsFailed();
    } else {
      // Only the non-permanent case reaches here, so the denied-access title and message and the
      // settings button text are chosen.
      int title = permanently ? R.string.title_denied_access_permanently : R.string.title_denied_access;
      int message = permanently ? R.string.message_denied_access_permanently : R.string.message_denied_access;
      int positiveText = permanently ? android.R.string.ok : R.string.action_settings;

      try {
        BaseActivity activity = container.getActivity();
        builder.setTitle(activity.getString(title));
        builder.setMessage(activity.getString(message));
        builder.setCanceledOnTouchOutside(false);
        // Neither outside touches nor back close the dialog, so only a button ends it.
        builder.setCancelable(false);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
            if (!permanently) {
              // Asking again goes back through the helper, which reports the outcome through these
              // callbacks.
              helper.checkLocationPermissions();
            } else {
              onLocationSettingsFailed();
            }
          }
        });
        if (!permanently) {
          builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
              dialog.dismiss();
              onLocationSettingsFailed();
            }
          });
        }
        builder.show();
      } catch (CustomException e) {
        e.printStackTrace();
      }


    }

  }

  @Override
  public void onLocationSettingOnDenied() {
    onLocationSettingsFailed();
  }


  @Override
  public void onLocationChanged(Location location) {
    // A null location is not saved but is still passed to the listener.
    if (location != null) {
      try {
        container.getActivity().getSharedPreferenceUtil().saveLastKnownLocation(location);
      } catch (CustomException e) {
        e.printStackTrace();
      }
    }
    locationChangeListener.onLocationChanged(location);
  }

  public void unregister() {
    // Does nothing if register never created a helper.
    if (helper != null) helper.stopLocationUpdates();
  }

  public interface LocationChangeListener {
    public void onFailed();

    public void onLocationChanged(Location location);
  }

}
