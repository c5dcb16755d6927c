/*
 * Declares the title and subtitle views and the FilterItem they show; setInfo is abstract, so
 * storing mInfo and writing the texts are left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filters.LocationFilters;

/**
 * TitleSubtitleBinding's base: the title and subtitle texts and the filter item they show.
 */
public abstract class TitleSubtitleBindingBase extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public LocationFilters.Filters.FilterItem mInfo;

  protected TitleSubtitleBindingBase(Object bindingComponent, View root, TextView titleText,
      TextView subtitleText) {
    // Zero local fields: nothing is observed.
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setInfo(LocationFilters.Filters.FilterItem info);
}
