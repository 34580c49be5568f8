/*
 * Fragment base that supplies its own toolbar and app bar from fragment_center_title, and lets
 * subclasses fill that layout's child_view stub with a layout or a presenter fragment's layout.
 * onCreateView must run before the stub helpers, because they search the view it inflates. When
 * the stub inflates, onChildLayoutInflated runs first, and then the stored presenter fragment, if
 * set, binds to the new view. onCustomViewCreated is the subclass hook that runs after
 * onViewCreated.
 */
package teldevik.com.tap.commons;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import teldevik.com.tap.R;

public class BaseNavCenteredTitle extends BaseFragment {

    /**
     * Separate from BaseFragment's field of the same name; set in onCreateView and searched by
     * inflateViewStubById.
     */
    View view;
    public Toolbar toolbar;


    public AppBarLayout appBarLayout;

    BasePresenterFragment presenterFragment;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_center_title, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);


        return view;
    }

    public void setTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }

    }

    public ViewStub setContentViewBase(int layout) {
        childView = inflateViewStubById(R.id.child_view, layout);

        return childView;
    }

    /**
     * Assumes the toolbar's layout params are AppBarLayout ones; zero flags stop it scrolling
     * away.
     */
    public void disableScroll() {
        ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(0);
    }

    /**
     * On API 21 and above, removing the outline provider removes the app bar's elevation shadow.
     */
    public void hideShadow() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                if (appBarLayout != null) appBarLayout.setOutlineProvider(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ViewStub setContentViewBase(final BasePresenterFragment basePresenterFragment) {
        // Stored before inflating, because the inflate listener reads it.
        presenterFragment = basePresenterFragment;
        childView = inflateViewStubById(R.id.child_view, basePresenterFragment.getLayout());
        return childView;
    }

    public ViewStub inflateViewStubById(int id, int layout) {
        ViewStub t = (ViewStub) view.findViewById(id);
        // Attached before inflate() so both hooks see the new child view.
        t.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                MyLogger.debug("inflated");
                onChildLayoutInflated(view);
                if(presenterFragment!= null) {
                    presenterFragment.bindToStub(view);
                }

            }
        });
        t.setLayoutResource(layout);
        t.inflate();

        return t;
    }


    /**
     * Uses the fragment's own toolbar with no null check, so it must be called after onCreateView;
     * the other overload skips a null toolbar.
     */
    public void setMenu(int id, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {

        toolbar.inflateMenu(id);
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    public void setMenu(Toolbar toolbar, int id, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        if (toolbar != null) {
            toolbar.inflateMenu(id);
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
        }
    }

    public void onChildLayoutInflated(View childView) {

    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Super runs first so the view-bound loader exists before the hook; exceptions from the
        // hook are printed, not rethrown.
        super.onViewCreated(view, savedInstanceState);
        try {
            onCustomViewCreated(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCustomViewCreated(View view) throws Exception {

    }

}
