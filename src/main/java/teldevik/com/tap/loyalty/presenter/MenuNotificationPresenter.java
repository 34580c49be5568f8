/*
 * Shows a dismissible loyalty card above the order menu through Android data binding. The card
 * data is the shared LoyaltyUtils.lastMenuCard, read once in the constructor and again on each
 * "activity:resume" event. After every read, and again when bindData attaches the layout, the same
 * three binding ids are announced so the layout re-reads the bindable getters. A button click maps
 * the view tag to one of the first two card buttons and, from that button's cta, opens either the
 * configured loyalty URL in a browser or the loyalty profile screen. Closing the card only clears
 * showNotification, which isShow reads and the resume refresh leaves alone.
 */
package teldevik.com.tap.loyalty.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.loyalty.models.LoyaltyMenuCard;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.mydatabinding.MenuNotificationView;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;

public class MenuNotificationPresenter extends BasePresenterFragment implements BindingHelper {

    MenuNotificationView notificationItemView;
    public boolean showNotification = true;
    MenuTabsContainerFragment.MenuHelper menuHelper;
    LoyaltyMenuCard loyaltyMenuCard;
    EventListener eventListener;

    public MenuNotificationPresenter( BaseActivity baseActivity ) {
        super( baseActivity );
        // The hosting activity must implement MenuTabsContainerFragment.MenuHelper, or this cast
        // throws ClassCastException while the presenter is being built.
        this.menuHelper = ( MenuTabsContainerFragment.MenuHelper ) baseActivity;
        this.loyaltyMenuCard = LoyaltyUtils.lastMenuCard;
        // binding ids of the bindable properties
        notifyPropertyChanged( 191 );
        notifyPropertyChanged( 221 );
        notifyPropertyChanged( 209 );
        this.eventListener = EventListener.getInstance( baseActivity );
        try {
            // If registering throws CustomException, only the stack trace is printed and the card
            // keeps the value read at construction, with no refresh on resume.
            this.eventListener.on( "activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent( String name ) {
                    // Re-reads the static card so that changes made while the activity was paused
                    // show up. showNotification is not reset here, so a card the user closed stays
                    // hidden.
                    MenuNotificationPresenter.this.loyaltyMenuCard = LoyaltyUtils.lastMenuCard;
                    notifyPropertyChanged( 191 );
                    notifyPropertyChanged( 221 );
                    notifyPropertyChanged( 209 );
                }
            } );
        } catch ( CustomException e ) {
            e.printStackTrace();
        }
    }

    @Bindable
    public boolean isShow() {
        // The card is hidden when there is no card or when both title and subtitle are null. A
        // card with only a subtitle still shows, as long as the user has not closed it.
        if ( loyaltyMenuCard == null || ( loyaltyMenuCard.getTitle() == null && loyaltyMenuCard.getSubtitle() == null ) ) {
            return false;
        }
        return showNotification;
    }

    @Bindable
    public String getTitle() {
        if ( loyaltyMenuCard == null ) {
            return "";
        }
        // A null title becomes "" so the binding never receives null. Non-null text always passes
        // through Utils.formatCustomString.
        if ( loyaltyMenuCard.getTitle() == null ) {
            return "";
        }
        return Utils.formatCustomString( loyaltyMenuCard.getTitle() );
    }

    @Bindable
    public String getSubstring() {
        if ( loyaltyMenuCard == null ) {
            return "";
        }
        if ( loyaltyMenuCard.getSubtitle() == null ) {
            return "";
        }
        return Utils.formatCustomString( loyaltyMenuCard.getSubtitle() );
    }

    public String getAction1Text() {
        if ( loyaltyMenuCard == null ) {
            return "";
        }
        if ( loyaltyMenuCard.getButtons() == null || loyaltyMenuCard.getButtons().isEmpty() ) {
            return "";
        }
        return loyaltyMenuCard.getButtons().get( 0 ).getLabel();
    }

    public String getAction2Text() {
        if ( loyaltyMenuCard == null ) {
            return "";
        }
        // The second label needs at least two buttons. With a one-button card this returns ""
        // while getAction1Text returns that button's label.
        if ( loyaltyMenuCard.getButtons() == null || loyaltyMenuCard.getButtons().size() < 2 ) {
            return "";
        }
        return loyaltyMenuCard.getButtons().get( 1 ).getLabel();
    }

    @Bindable
    public boolean isCancellable() {
        // Returns true when there is no card. isShow is false in that case, so the close control
        // has no visible effect then.
        return loyaltyMenuCard == null || loyaltyMenuCard.isCardClosable();
    }

    public void onHide( View view ) {
        // Hiding only flips the flag and re-announces one id. If the analytics call fails, the
        // failure is printed and the card stays hidden.
        showNotification = false;
        notifyPropertyChanged( 191 );
        try {
            LogEvent.with( getApplicationContext() ).name( "LT LTY Close in Menu" ).submit();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void onActionClicked( View view ) {
        if ( loyaltyMenuCard == null ) {
            return;
        }
        // The tag "action1", compared without regard to case, picks the first button, and any
        // other tag picks the second. Example: tag "action1" on a card with an empty button list
        // leaves cta as "", which reaches the default branch.
        String tag = ( String ) view.getTag();
        String cta = "";
        if ( tag.equalsIgnoreCase( "action1" ) && loyaltyMenuCard.getButtons() != null && loyaltyMenuCard.getButtons().size() > 0 ) {
            cta = loyaltyMenuCard.getButtons().get( 0 ).getCta();
        } else if ( loyaltyMenuCard.getButtons() != null && loyaltyMenuCard.getButtons().size() > 1 ) {
            cta = loyaltyMenuCard.getButtons().get( 1 ).getCta();
        }
        // Only an exact, case-sensitive "EXPLORE" opens the loyalty URL. Every other value,
        // including "", opens LoyaltyProfile.
        switch ( cta ) {
            case "EXPLORE":
                try {
                    LogEvent.with( getApplicationContext() ).name( "LT LTY Explore in Menu" ).submit();
                    // The URL comes from the configurations cached in shared preferences.
                    Configurations configurations = getActivity().getSharedPreferenceUtil().getConfigurations();
                    String url = configurations.getLoyaltyUrl();
                    OpenLinkInBrowserActivity.openInBrowser( getActivity(), url );
                } catch ( CustomException e ) {
                    e.printStackTrace();
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    LogEvent.with( getApplicationContext() ).name( "LT LTY View in Menu" ).submit();
                    getActivity().startMyActivity( LoyaltyProfile.class );
                } catch ( CustomException e ) {
                    e.printStackTrace();
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.loyaly_notificatoin_menu;
    }

    @Override
    public void bindData( ViewDataBinding dataBinding ) {
        // The binding is stored and given this presenter as its model. The ids are then announced
        // so the first layout pass shows the current card.
        this.notificationItemView = ( MenuNotificationView ) dataBinding;
        this.notificationItemView.setLoyaltyNotificationModel( this );
        notifyPropertyChanged( 191 );
        notifyPropertyChanged( 221 );
        notifyPropertyChanged( 209 );
    }

    @Override
    public int getId() {
        return R.id.menu_notification;
    }

}
