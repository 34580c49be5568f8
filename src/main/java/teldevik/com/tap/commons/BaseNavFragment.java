/*
 * Builds a screen shell made of a toolbar, an app bar and a stub into which a subclass or a
 * presenter fragment inflates its own layout. onCreateView inflates the base layout and fixes the
 * toolbar in place; setContentViewBase then fills the child_view stub and reports the inflated
 * view to onChildLayoutInflated and, if one was given, to the presenter fragment. Toolbar helpers
 * work only after onCreateView has run.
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
import teldevik.com.tap.commons.util.Utils;

public class BaseNavFragment extends BaseFragment {

  public View view;
  public Toolbar toolbar;
  public AppBarLayout appBarLayout;
  BasePresenterFragment presenterFragment;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The base layout supplies the toolbar, appbar_layout and child_view stub that every other
    // method here looks up.
    view = inflater.inflate(R.layout.activity_base, container, false);
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    Utils.addBackButton(toolbar, getActivity());
    // Runs after toolbar is assigned, since disableScrollBehaviour does nothing while toolbar is
    // null.
    disableScrollBehaviour();
    appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);
    return view;
  }

  public void setTitle(String title) {
    if (toolbar != null) {
      toolbar.setTitle(title);
    }
  }

  /**
   * Stores the stub in the inherited childView field; a layout that declares no child_view stub
   * fails inside inflateViewStubById.
   */
  public ViewStub setContentViewBase(int layoutResId) {
    childView = inflateViewStubById(R.id.child_view, layoutResId);
    return childView;
  }

  public void disableScrollBehaviour() {
    if (toolbar != null) {
      ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(0);
    }

  }

  public void disableScroll() {
    if (toolbar != null) {
      AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
      params.setScrollFlags(0);
    }
  }

  public void hideShadow(){
    try{
      // Clearing the outline provider drops the elevation shadow; below Lollipop nothing changes.
      if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
        appBarLayout.setOutlineProvider(null);
      }
    }catch (Exception e){
        e.printStackTrace();
    }
  }


  public ViewStub setContentViewBase(BasePresenterFragment presenterFragment) {
    // Assigned before inflating so the inflate listener can hand the new view to this presenter
    // through bindToStub.
    this.presenterFragment = presenterFragment;
    childView = inflateViewStubById(R.id.child_view, presenterFragment.getLayout());
    return childView;
  }

  public ViewStub inflateViewStubById(int id, final int layoutId) {

    // An inflated ViewStub leaves the hierarchy, so a second call on the same view finds nothing
    // to inflate.
    final ViewStub layout = (ViewStub) view.findViewById(id);


    // The listener is attached before inflate() so it fires for this inflation.
    layout.setOnInflateListener(new ViewStub.OnInflateListener() {
      @Override
      public void onInflate(ViewStub stub, View inflated) {
        MyLogger.debug("inflated");
        onChildLayoutInflated(inflated);
        if (presenterFragment != null) {
          presenterFragment.bindToStub(inflated);
        }
      }
    });

    layout.setLayoutResource(layoutId);
    layout.inflate();
    return layout;
  }


  public void setMenu(int resId, Toolbar.OnMenuItemClickListener clickListener) {
    // Needs onCreateView to have run first; before that toolbar is null.
    toolbar.inflateMenu(resId);
    toolbar.setOnMenuItemClickListener(clickListener);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Exceptions thrown by a subclass hook are printed and do not break view creation.
    try {
      onCustomViewCreated(view);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onCustomViewCreated(View view) throws Exception {

  }

  public void onChildLayoutInflated(View view) {

  }


}
