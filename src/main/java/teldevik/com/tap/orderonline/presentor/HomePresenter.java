/*
 * Builds the home screen: a banner pager, a cards block and a timeline in a bottom sheet that
 * expands over them. The constructor creates the banner list, TimeLinePresenter and CardPresenter,
 * and reads the window size. bindData stores the binding and hands sub-bindings to the child
 * presenters; it must run before onInit, which sizes the views from the window height and wires
 * every listener. The listeners share the touch state in lastY and diffY and the sheet behavior,
 * and the timeline reports back through onItemTouch and onTimelineLoaded.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.presenter.CardPresenter;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.BannerModel;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;
import teldevik.com.tap.home.viewmodels.list.BannerImageListView;
import teldevik.com.tap.mydatabinding.HomeFragmentView;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.timeline.presenter.TimeLinePresenter;

public class HomePresenter extends BasePresenterFragment implements TimeLinePresenter.TimelineHelperInterface {
    public static final int maxGalleryHeight = 220;
    /**
     * peekHeight and timeLineMargin are used as pixels: onInit subtracts them straight from the
     * window height in pixels.
     */
    public static final int peekHeight = 300;
    /**
     * Banners read from shared preferences; the pager appends entries from this list as the user
     * nears the end.
     */
    public List<BannerModel> _cahcedImages = new ArrayList<>();
    public int initialHeight = 0;
    public static int maxCardsHeight = 170;
    public static final int timeLineMargin = 20;
    public BottomSheetBehavior behavior;
    /**
     * Y of the first move event of the current gesture; 0 means none has been recorded yet.
     */
    public float lastY = 0;
    public float diffY = 0;
    int windowHeight = 0;

    public BannerImageListView bannerImageModel;
    public TimeLinePresenter timeLinePresenter;

    int windowWidth = 0;
    HomeFragmentView binding;
    int startColor;
    int endColor;
    public Toolbar homeToolbar;
    public CardPresenter cardPresenter;

    public HomePresenter(final BaseActivity context, BaseFragment fragment) {
        super(context);
        this.bannerImageModel = new BannerImageListView(new ListViewModel.OnItemClickListener<BannerImageViewModel>() {
            @Override
            public void onItemClick(BannerImageViewModel item) {
                try {
                    if (validateCanOpenLocation()) {
                        Intent myintent = new Intent(getActivity(), HomeActivity.class);
                        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        myintent.putExtra("selected", 1);
                        getActivity().startMyActivity(myintent);
                        getActivity().finish();
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        }, context);

        this.timeLinePresenter = new TimeLinePresenter(context);

        // Start and end colors for the sheet background blend in onSlide.
        this.startColor = Utils.getColor(R.color.cardBackgroundColor, getApplicationContext());
        this.endColor = Utils.getColor(R.color.colorPrimary, getApplicationContext());
        this.cardPresenter = new CardPresenter(context);
        // Taken from Utils.getActionBarHeight and subtracted twice from the sheet peek height in
        // onInit.
        this.initialHeight = Utils.getActionBarHeight(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.windowHeight = displayMetrics.heightPixels;
        this.windowWidth = displayMetrics.widthPixels;
    }


    public void setHomeToolbar(Toolbar homeToolbar) {
        this.homeToolbar = homeToolbar;
    }

    public Toolbar getHomeToolbar() {
        return homeToolbar;
    }

    /**
     * Returns true only when the stored configuration lists a module whose id is 1. A null
     * activity, preference util or configuration gives false, and so does an empty or missing
     * module list.
     */
    public boolean validateCanOpenLocation() throws CustomException {
        boolean canOrder = true;
        if (getActivity() != null && getActivity().getSharedPreferenceUtil() != null &&
                getActivity().getSharedPreferenceUtil().getConfigurations() != null) {
            List<Module> modules = getActivity().getSharedPreferenceUtil().getConfigurations().getModules();
            if (modules != null && !modules.isEmpty()) {
                for (Module module : modules) {
                    if (module.getModuleId() == 1) {
                        return canOrder;
                    }
                }
            }
            canOrder = false;
        } else {
            canOrder = false;
        }
        return canOrder;
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        setHomeToolbar(binding.toolbar);
        ViewGroup.LayoutParams galleryParams = binding.pager.getLayoutParams();
        // The pager takes 53% of the space left after the peek, the margin and Utils.dpToPx(50),
        // capped at 0.5597667 of the width. With a 1080x1920 window and dpToPx(50) returning 150:
        // (1920-300-20-150)*0.53 = 768. That is above the cap of 604, so the pager gets 604.
        galleryParams.height = (int) ((windowHeight - peekHeight - timeLineMargin - Utils.dpToPx(50)) * .53);
        int max = (int) (0.5597667 * windowWidth);
        if (galleryParams.height > max)
            galleryParams.height = max;

        Utils.hideShadow(binding.appbarLayout);
        // Pull-to-refresh reloads only the cards through cardPresenter.onInit and stops the
        // spinner whether or not that call throws.
        binding.mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    cardPresenter.onInit();
                    binding.mySwipeRefreshLayout.setRefreshing(false);
                } catch (CustomException e) {
                    e.printStackTrace();
                    binding.mySwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        binding.pager.setLayoutParams(galleryParams);

        ViewGroup.LayoutParams cardsParams = binding.cardsContainer.getRoot().getLayoutParams();
        // The cards get the other 47% of the same space, capped at Utils.dpToPx(maxCardsHeight).
        // With the numbers above, 1450*0.47 = 681, which is cut to 510 if dpToPx(170) returns 510.
        cardsParams.height = (int) ((windowHeight - timeLineMargin - peekHeight - Utils.dpToPx(50)) * .47);
        if (cardsParams.height > Utils.dpToPx(maxCardsHeight))
            cardsParams.height = Utils.dpToPx(maxCardsHeight);
        binding.cardsContainer.getRoot().setLayoutParams(cardsParams);

        // Banners load only when home screens were saved in preferences; otherwise the pager and
        // the cache stay empty.
        if (getActivity().getSharedPreferenceUtil().getHomeScreens() != null) {

            List<BannerModel> list = getActivity().getSharedPreferenceUtil().getHomeScreens().homeScreen;
            if (list != null) {
                bannerImageModel.addList(list);
                _cahcedImages = list;
            }
        }


        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Append the next cached banner when nearing the end, capped at 100 items
                position = position + 2;
                // This fires when the selected page is the second to last. With 3 cached banners
                // and 3 items, selecting page 1 gives 3 == 3 and appends cached item 3 % 3 = 0.
                // Selecting page 2 then gives 4 and appends item 1, so the banners cycle. A single
                // cached banner never extends the list.
                if (position == bannerImageModel.items.size() && _cahcedImages.size() > 1) {
                    position = position % _cahcedImages.size();
                    MyLogger.debug("adding " + position);
                    if (_cahcedImages.size() > position && bannerImageModel.items.size() < 100) {
                        bannerImageModel.addNewItem(_cahcedImages.get(position));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All listeners below and onItemTouch drive the sheet through this behavior.
        this.behavior = BottomSheetBehavior.from(binding.designBottomSheet);
        behavior.setHideable(false);
        // When expanded, the sheet can grow to the window height minus Utils.dpToPx(95).
        binding.designBottomSheet.getLayoutParams().height = windowHeight - Utils.dpToPx(95);
        binding.designBottomSheet.requestLayout();
        // The peek is what is left below the pager, the cards, Utils.dpToPx(50), two action bar
        // heights and the margin, clamped to 0. Continuing the example with initialHeight 168:
        // 1920-604-510-150-336-20 = 300.
        int peakHeight = windowHeight - galleryParams.height - cardsParams.height - Utils.dpToPx(50) - initialHeight * 2 - timeLineMargin;
        if (peakHeight < 0)
            peakHeight = 0;

        this.behavior.setPeekHeight(peakHeight);
        binding.timelineToolbar.setTitle("Timeline");
        binding.timelineToolbar.setNavigationIcon(R.drawable.ic_icon_back);
        // Back from the timeline collapses the sheet, fades the home toolbar back in and scrolls
        // the list to its top.
        binding.timelineToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.timelineToolbar.setVisibility(View.VISIBLE);
                BindAdapterMethods.setFadeVisible(homeToolbar, true);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                binding.timeLineContainerView.timelineRv.scrollToPosition(0);
            }
        });

        binding.homeFragmentContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MyLogger.debug(event.getX() + " " + event.getY());

                int action = MotionEventCompat.getActionMasked(event);
                MyLogger.debug("lastY " + lastY);
                // Action 2 is MotionEvent.ACTION_MOVE, and only the first move of a gesture
                // records lastY. Any other action measures from that point. For example, a move at
                // y=800 then an up at y=700 gives diffY=-100 and expands the sheet. lastY is then
                // reset so the next gesture starts fresh.
                if (action == 2) {
                    if (lastY == 0)
                        lastY = event.getY();

                } else {
                    // An upward swipe of more than 50px expands the timeline sheet
                    diffY = event.getY() - lastY;
                    MyLogger.debug("diff " + diffY + " last y " + lastY);
                    if (diffY < -50 && lastY != 0) {
                        MyLogger.debug("last y" + lastY + " diff" + diffY);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    lastY = 0;
                }

                // Returning true consumes every touch on the container.
                return true;
            }
        });

        // Tapping the collapsed sheet expands it; a tap in any other state does nothing.
        binding.designBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Expanded hides the drop shadow and fades the home toolbar out. Collapsed hides
                // the shadow and fades the toolbar back in. Dragging shows the shadow, and the
                // other states only log.
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_DRAGGING");
                        binding.dropShadow.setVisibility(View.VISIBLE);
                        if (homeToolbar.getVisibility() == View.VISIBLE) {

                        }
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_SETTLING");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_EXPANDED");
                        binding.dropShadow.setVisibility(View.GONE);
                        if (binding.timelineHeading.getVisibility() == View.VISIBLE) {
                        }

                        if (homeToolbar != null && homeToolbar.getVisibility() == View.VISIBLE)
                            BindAdapterMethods.setFadeVisible(homeToolbar, false);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_COLLAPSED");
                        binding.dropShadow.setVisibility(View.GONE);
                        if (binding.timelineHeading.getVisibility() == View.GONE) {
                        }

                        if (homeToolbar != null && homeToolbar.getVisibility() == View.GONE)
                            BindAdapterMethods.setFadeVisible(homeToolbar, true);
                        break;

                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_HIDDEN");
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded. Each effect is scaled
                // by 3 so it completes a third of the way up: shadow alpha reaches 1 and toolbar
                // alpha reaches 0 at offset 1/3.
                binding.dropShadow.setAlpha(3 * slideOffset);
                if (homeToolbar.getVisibility() == View.VISIBLE)
                    homeToolbar.setAlpha(1 - 3 * slideOffset);
                binding.designBottomSheet.setBackgroundColor(Utils.interpolateColor(slideOffset, startColor, endColor));
                binding.timeLineContainerView.timelineRv.setBackgroundColor(Utils.interpolateColor(slideOffset, startColor, endColor));
                // Side padding shrinks from Utils.dpToPx(8) toward zero. With dpToPx(8) returning
                // 24 and an offset of 0.2 it is 24 - 14 = 10. From about offset 1/3 onward the
                // result is clamped to Utils.dpToPx(0).
                int padding = Utils.dpToPx(8) - (int) (3 * slideOffset * Utils.dpToPx(8));
                if (padding < Utils.dpToPx(0))
                    padding = Utils.dpToPx(0);
                binding.timeLineContainerView.timeLineContainer.setPadding(padding, 0, padding, 0);
                if (timeLinePresenter != null) {
                    // Card corner radius goes from 4 at offset 0 to 0 at offset 1/3.
                    timeLinePresenter.setCardRadius(4 - (4 * slideOffset * 3));
                }

                if (homeToolbar != null) {
                }
            }
        });


    }

    @Override
    public int getLayout() {
        return R.layout.home_fragment;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Keeps the binding cast to HomeFragmentView for onInit and the listeners. It also gives
        // the timeline and cards containers to their presenters and registers this as the timeline
        // callback.
        this.binding = (HomeFragmentView) binding;
        this.binding.setHomeModel(this);
        this.binding.timeLineContainerView.setTimelineModel(this.timeLinePresenter);
        this.timeLinePresenter.bindData(this.binding.timeLineContainerView);
        this.timeLinePresenter.setTimelineCallback(this);
        this.binding.cardsContainer.setCardDataPresenter(this.cardPresenter);
        cardPresenter.bindData(this.binding.cardsContainer);


    }

    @Override
    public void onItemTouch() {
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onTimelineLoaded() {
        this.binding.designBottomSheet.setVisibility(View.VISIBLE);
    }
}
