/*
 * Minimal abstract binding base whose only variable is a Presenter, with no observed fields. Its
 * constructor takes the root view before the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import common.Presenter;

public abstract class PresenterBinding extends ViewDataBinding {
  public Presenter mPresenter;

  public PresenterBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setPresenter(Presenter presenter);
}
