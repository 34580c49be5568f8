package teldevik.com.tap.home.viewmodels.list;

import android.content.Context;
import android.os.Build;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.models.BannerModel;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;

/**
 * The pages of the Home banner pager; every page shares one click listener.
 */
public class BannerImageListView extends ListViewModel<BannerImageViewModel> {

    public BannerImageListView(OnItemClickListener<BannerImageViewModel> listener, Context context) {
        super(listener, context);
    }

    public void addList(List<BannerModel> banners) {
        for (BannerModel banner : banners) {
            addNewItem(banner);
        }
    }

    public void addNewItem(BannerModel banner) {
        addItem(new BannerImageViewModel(banner, getContext()));
    }

    @Override
    public ItemBinding getItemView() {
        // Before Lollipop the cards get no elevation shadow of their own.
        int layout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.layout.banner_image : R.layout.banner_layout_pre_lollipop;
        return ItemBinding.of(14, layout).bindExtra(87, getListener());
    }
}
