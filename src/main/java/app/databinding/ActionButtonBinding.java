/*
 * Abstract binding base for an action row that can use a material button or a clickable container
 * with a title, subtitle and icon. A concrete subclass supplies the five views and implements both
 * setters. The two public fields are where the Presenter and BindingHandler variables are kept,
 * and nothing here assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.BindingHandler;
import com.google.android.material.button.MaterialButton;

import common.Presenter;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final LinearLayoutButton actionContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconView;

  public Presenter mPresenter;

  public BindingHandler mBindingHandler;

  public ActionButtonBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton, LinearLayoutButton actionContainer, TextView titleText,
      TextView subtitleText, ImageView iconView) {
    // Passing 0 observed fields means this layout registers no LiveData or observable slots with
    // the base binding.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
  }

  public abstract void setPresenter(Presenter presenter);

  public abstract void setBindingHandler(BindingHandler bindingHandler);
}
