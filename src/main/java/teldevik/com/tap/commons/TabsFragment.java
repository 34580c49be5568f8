/*
 * Inflates a tabs layout and keeps its toolbar, app bar, tab strip and pager. It then lets a
 * subclass do its own setup and supply the pager's adapter, which the tab strip mirrors. Extra
 * content can only be added through setTabContentViewBase after onCreateView has run, because the
 * stub is looked up in the inflated view.
 */
package teldevik.com.tap.commons;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import teldevik.com.tap.R;

/**
 * Fragment with a toolbar, tabs over a pager (the pages come from getAdapter) and a content stub
 * laid over the pager, which setTabContentViewBase fills.
 */
public abstract class TabsFragment extends BaseFragment {

    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View tabsView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tabsView = inflater.inflate(R.layout.fragment_tabs, container, false);
        toolbar = (Toolbar) tabsView.findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) tabsView.findViewById(R.id.appbar_layout);
        tabLayout = (TabLayout) tabsView.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) tabsView.findViewById(R.id.view_pager);
        // onCustomCreateView runs before getAdapter, so a subclass can prepare the view first. If
        // either throws, the trace is printed and the view is still returned, without tabs if no
        // adapter was set.
        try {
            onCustomCreateView(tabsView);
            viewPager.setAdapter(getAdapter());
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tabsView;
    }

    public void onCustomCreateView(View view) throws Exception {
    }

    public abstract FragmentPagerAdapter getAdapter() throws Exception;

    public void onChildLayoutInflated(View view) {
    }

    /**
     * Needs onCreateView to have run first; before that tabLayout is null.
     */
    public void setTabMode(int mode) {
        tabLayout.setTabMode(mode);
    }

    /**
     * Inflates the layout into the content stub; onChildLayoutInflated runs inside this call.
     */
    public ViewStub setTabContentViewBase(int layout) {
        // Call at most once per created view: inflating removes the stub from the tree, so a later
        // lookup by this id finds nothing.
        ViewStub stub = (ViewStub) tabsView.findViewById(R.id.tab_content_view);
        stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                onChildLayoutInflated(inflated);
            }
        });
        stub.setLayoutResource(layout);
        stub.inflate();
        return stub;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void showAppBar(boolean show) {
        appBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
