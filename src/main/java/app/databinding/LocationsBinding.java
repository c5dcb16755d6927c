/*
 * Abstract binding base for the locations screen. It combines an app bar, a fragment container and
 * the bindings of two included layouts: the main content and a location-disabled footer. The
 * concrete subclass implements setViewModel, and mViewModel holds the view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class LocationsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AppBarLayout appBar;

  public final LocationsMainContentLayoutBinding contentBinding;

  public final LocationDisabledLayoutBinding footerBinding;

  public final FragmentContainerView fragmentContainer;

  public LocationsViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public LocationsBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, LocationsMainContentLayoutBinding contentBinding, LocationDisabledLayoutBinding footerBinding,
      FragmentContainerView fragmentContainer) {
    // 6 is the local field count passed to the base binding. It is the number of observable slots
    // the concrete subclass can register and handle in onFieldChange.
    super(_bindingComponent, _root, 6);
    this.appBar = appBar;
    this.contentBinding = contentBinding;
    this.footerBinding = footerBinding;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(LocationsViewModel viewModel);
}
