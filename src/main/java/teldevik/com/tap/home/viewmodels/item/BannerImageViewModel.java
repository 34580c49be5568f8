/*
 * Wraps one BannerModel for a banner page, exposing its image and passing a click on to the
 * listener the list shares.
 */
package teldevik.com.tap.home.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.models.BannerModel;

/**
 * One page of the Home banner pager.
 */
public class BannerImageViewModel extends BaseViewModel<BannerModel> {

    public BannerImageViewModel(BannerModel data, Context context) {
        super(data, context);
    }

    public String getImage() {
        return data.getImage();
    }

    /**
     * With a null listener the click does nothing; otherwise the listener is given this view model
     * itself.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }
}
