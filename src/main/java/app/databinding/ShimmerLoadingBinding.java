/*
 * Abstract binding base for a loading placeholder built on a ShimmerFrameLayout. Its variables are
 * a title string and a Presenter, whose setters the concrete subclass provides, and it passes 0
 * observed fields to the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import common.Presenter;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public String mTitle;

  public Presenter mPresenter;

  public ShimmerLoadingBinding(Object _bindingComponent, View _root,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, 0);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setTitle(String title);

  public abstract void setPresenter(Presenter presenter);
}
