/*
 * Builds the "more" tab: a list of overflow modules, fixed profile, rate-us and share entries, and
 * a row of social icons driven by the configured contact details. The constructor fills
 * MoreListViewModel from the configurations cached in shared preferences. onInit reads moreView,
 * which bindData sets, so bindData must run first. List clicks come back to onItemClick because
 * this presenter is the list's listener. Each social icon carries its ContactDetails as a view
 * tag, set in onInit and read back in onSocialIconsClick.
 */
package teldevik.com.tap.more.presenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.ContactDetails;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.more.activity.MoreContainerActivity;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.more.viewmodels.list.MoreListViewModel;
import teldevik.com.tap.mydatabinding.MoreView;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;
import teldevik.com.tap.profile.activity.ProfileActivity;

public class MorePresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<ModuleViewItem> {
    MoreView moreView;
    public MoreListViewModel listViewModel;
    public List<Module> moduleList;

    public MorePresenter( BaseActivity baseActivity ) {
        super( baseActivity );
        listViewModel = new MoreListViewModel( this, getApplicationContext() );
        // A missing configuration or module list gives an empty list, so only the fixed entries
        // and no overflow modules appear.
        if ( ( baseActivity.getSharedPreferenceUtil().getConfigurations() != null ) && ( baseActivity.getSharedPreferenceUtil().getConfigurations() != null ) && ( baseActivity.getSharedPreferenceUtil().getConfigurations().getModules() != null ) ) {
            moduleList = baseActivity.getSharedPreferenceUtil().getConfigurations().getModules();
        } else {
            moduleList = new ArrayList<Module>();
        }
        // modules beyond the first three with a fragment go into the "more" list
        List<Module> newList = new ArrayList<Module>();
        // Only modules that map to a bottom-navigation fragment are counted, and the first three
        // of those are skipped. Example: modules A to E all with fragments gives D and E. Four
        // modules with only two fragments between them lists nothing, even though the size check
        // passes.
        if ( moduleList.size() > 3 ) {
            int counter = 0;
            for ( Module module : moduleList ) {
                if ( BaseBottomNavigationViewActivity.getFragment( module.getModuleId() ) != null ) {
                    if ( counter > 2 ) {
                        newList.add( module );
                    }
                    counter++;
                }
            }
        }
        listViewModel.addList( newList );
        // The extra item with null data is added only when at least one overflow module was
        // listed, so it sits between those modules and the fixed entries.
        if ( !listViewModel.items.isEmpty() ) {
            listViewModel.addItem( new ModuleViewItem( null, getApplicationContext() ) );
        }
        // profile
        listViewModel.addItem( ModuleViewItem.getInstance( -7, getApplicationContext(), false ) );

        // rate us
        listViewModel.addItem( ModuleViewItem.getInstance( -10, getApplicationContext(), false ) );

        // share
        listViewModel.addItem( ModuleViewItem.getInstance( -9, getApplicationContext(), false ) );
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        // All icons start hidden, and the contact loop below shows only the configured ones.
        moreView.facebook.setVisibility( View.GONE );
        moreView.instagram.setVisibility( View.GONE );
        moreView.twitter.setVisibility( View.GONE );
        moreView.googleplus.setVisibility( View.GONE );

        // The version label is a fixed string set here.
        moreView.versionName.setText( "3.1.1 (108)" );
        boolean visible = false;
        List<ContactDetails> contactDetailsList = new ArrayList<ContactDetails>();
        if ( ( getActivity().getSharedPreferenceUtil().getConfigurations() != null ) && ( getActivity().getSharedPreferenceUtil().getConfigurations().getContactDetails() != null ) ) {
            contactDetailsList = getActivity().getSharedPreferenceUtil().getConfigurations().getContactDetails();
        }
        // Types are matched without regard to case. If two entries share a type, the later one's
        // details end up as the icon's tag. When no entry matches any of the four types, the whole
        // icon container is hidden.
        for ( ContactDetails contactDetails : contactDetailsList ) {
            if ( contactDetails.getContactDetailType().equalsIgnoreCase( "facebook" ) ) {
                moreView.facebook.setVisibility( View.VISIBLE );
                moreView.facebook.setTag( contactDetails );
                visible = true;
            }
            if ( contactDetails.getContactDetailType().equalsIgnoreCase( "instagram" ) ) {
                moreView.instagram.setVisibility( View.VISIBLE );
                moreView.instagram.setTag( contactDetails );
                visible = true;
            }
            if ( contactDetails.getContactDetailType().equalsIgnoreCase( "twitter" ) ) {
                moreView.twitter.setVisibility( View.VISIBLE );
                moreView.twitter.setTag( contactDetails );
                visible = true;
            }
            if ( contactDetails.getContactDetailType().equalsIgnoreCase( "googleplus" ) ) {
                moreView.googleplus.setVisibility( View.VISIBLE );
                moreView.googleplus.setTag( contactDetails );
                visible = true;
            }
        }
        if ( !visible ) {
            moreView.socialIconsContainer.setVisibility( View.GONE );
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_more;
    }

    @Override
    public void bindData( ViewDataBinding dataBinding ) {
        // The binding is kept for onInit, which reads the social icon views and the version label
        // from it.
        moreView = ( MoreView ) dataBinding;
        // binding ids for the context, listener and support variables
        dataBinding.setVariable( 41, getApplicationContext() );
        dataBinding.setVariable( 87, this );
        dataBinding.setVariable( 115, this );
    }


    @Override
    public void onItemClick( ModuleViewItem item ) {
        // Dispatch is by module id: -10 rate us, -9 share and -7 profile. Any other id, such as a
        // configured overflow module, opens MoreContainerActivity with that module's id and name.
        if ( item.getData().getModuleId() == -10 ) {
            String data;
            data = "rate us";
            try {
                LogEvent.with( getApplicationContext() ).name( "LT Click Rate Us" ).data( "name", data ).submit();
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            try {
                // The market: URI is tried first. If no app handles it, ActivityNotFoundException
                // leads to the web store page instead. The flags open the store in its own task
                // and keep it out of history.
                Uri uri = Uri.parse( "market://details?id=" + getApplicationContext().getPackageName() );
                Intent goToMarket = new Intent( Intent.ACTION_VIEW, uri );
                goToMarket.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK );
                try {
                    getActivity().startActivity( goToMarket );
                } catch ( ActivityNotFoundException e ) {
                    try {
                        getActivity().startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() ) ) );
                    } catch ( CustomException e1 ) {
                        e1.printStackTrace();
                    }
                } catch ( CustomException e ) {
                    e.printStackTrace();
                }
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        } else if ( item.getData().getModuleId() == -9 ) {
            String data;
            data = "share";
            try {
                // The share text carries a store link built from the package name. Sharing and
                // logging are in separate try blocks, so a failure in one does not stop the other.
                Utils.shareIntent( getActivity(), "Share On", "Hey, look what I found. https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() );
            } catch ( CustomException e ) {
                e.printStackTrace();
            }
            try {
                LogEvent.with( getApplicationContext() ).name( "LT Click Share" ).data( "name", data ).submit();
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        } else if ( item.getData().getModuleId() == -8 ) {
        } else if ( item.getData().getModuleId() == -7 ) {
            try {
                getActivity().startMyActivity( ProfileActivity.class );
            } catch ( CustomException e ) {
                e.printStackTrace();
            }
        } else {
            try {
                // The module id is read from the public moduleId field, while the name comes from
                // its getter.
                MoreContainerActivity.startMoreActivity( item.getData().moduleId, item.getData().getModuleName(), getActivity() );
            } catch ( CustomException e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tag is the ContactDetails set in onInit. A null tag or null value does nothing. The type
     * only chooses the analytics event name, and the value is then always opened as a link. The
     * outer catch also covers a tag that is not ContactDetails.
     */
    public void onSocialIconsClick( View target ) {
        try {
            ContactDetails contactDetails = ( ContactDetails ) target.getTag();
            if ( contactDetails != null && contactDetails.getContactDetailValue() != null ) {
                if ( contactDetails.getContactDetailType().equalsIgnoreCase( "facebook" ) ) {
                    try {
                        LogEvent.with( getApplicationContext() ).name( "LT Click Facebook" ).submit();
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                }
                if ( contactDetails.getContactDetailType().equalsIgnoreCase( "instagram" ) ) {
                    try {
                        LogEvent.with( getApplicationContext() ).name( "LT Click Instagram" ).submit();
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                }
                if ( contactDetails.getContactDetailType().equalsIgnoreCase( "twitter" ) ) {
                    try {
                        LogEvent.with( getApplicationContext() ).name( "LT Click Twitter" ).submit();
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                }
                if ( contactDetails.getContactDetailType().equalsIgnoreCase( "googleplus" ) ) {
                    try {
                        LogEvent.with( getApplicationContext() ).name( "LT Click Google Plus" ).submit();
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                }
                try {
                    OpenLinkInBrowserActivity.openInBrowser( getActivity(), contactDetails.getContactDetailValue() );
                } catch ( CustomException e ) {
                    e.printStackTrace();
                }
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }
}
