/*
 * Shows a search screen: a toolbar with a back icon and a SearchView above a content area inflated
 * from the layout the binding helper supplies. Each change to the query text goes to the helper's
 * onSearch, and the back icon hides the keyboard and asks searchHelper to remove the screen.
 * setBindingHelper must be called before the view is created and setSearchHelper before the back
 * icon is used; each resume expands the SearchView and gives it focus.
 */
package teldevik.com.tap.commons;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.SearchFragmentView;

public class SearchFragment extends BaseFragment implements View.OnClickListener {

    public SearchHelper searchHelper;
    private SearchFragmentView searchFragmentView;
    private SearchFragmentHelper bindingHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        searchFragmentView = DataBindingUtil.inflate(inflater, R.layout.search_container, container, false);
        searchFragmentView.toolbar.setNavigationIcon(R.drawable.ic_icon_back);
        searchFragmentView.toolbar.setNavigationOnClickListener(this);
        searchFragmentView.toolbar.setContentInsetStartWithNavigation(0);
        searchFragmentView.toolbar.setTitle("");

        // Without a binding helper no view is created, so the later steps that need its layout and
        // search callback are skipped.
        if (bindingHelper == null) return null;


        // The stub's layout must be set before the binding inflates it, which is why the helper is
        // checked first.
        searchFragmentView.searchChildView.getViewStub().setLayoutResource(bindingHelper.getLayout());
        searchFragmentView.searchView.setQueryHint(Utils.getString(getContext(), R.string.title_search));
        searchFragmentView.setBindingHelper(bindingHelper);
        searchFragmentView.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; results come
                // only from text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every edit, including clearing the field to an empty string.
                bindingHelper.onSearch(newText);
                return false;
            }
        });

        // Change Text Color
        EditText searchEditText = (EditText) searchFragmentView.searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.buttonIconColorUnselected));
        searchEditText.setTypeface(Utils.getTitleTypeFace(getContext(), R.string.font_roboto_light_full));
        searchEditText.setTextColor(getContext().getResources().getColor(R.color.buttonIconColorSelected));

        // Applies the helper binding now instead of on the next frame, so the content is in place
        // when the view is returned.
        searchFragmentView.executePendingBindings();
        return searchFragmentView.getRoot();
    }

    public void setSearchHelper(SearchHelper searchHelper) {
        this.searchHelper = searchHelper;
    }

    public void setBindingHelper(SearchFragmentHelper bindingHelper) {
        this.bindingHelper = bindingHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        searchFragmentView.searchView.setFocusable(true);
        // Expanding and focusing on every resume puts the cursor back in the search field after
        // returning to this screen.
        searchFragmentView.searchView.setIconified(false);
        searchFragmentView.searchView.requestFocusFromTouch();
        searchFragmentView.searchView.onActionViewExpanded();
    }

    @Override
    public void onClick(View v) {
        Utils.hideKeyboardFrom(getActivity());
        // The back icon depends on searchHelper being set; removing the screen is left to that
        // helper.
        searchHelper.remove();
    }


    /**
     * getLayout supplies the content layout for the stub, and onSearch receives each query text;
     * onAdded and onRemoved are not called in this class.
     */
    public interface SearchFragmentHelper extends BindingHelper {
        public void onRemoved();

        public void onAdded();

        public int getLayout();

        public void onSearch(String text);
    }


}
