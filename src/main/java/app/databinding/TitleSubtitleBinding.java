/*
 * Concrete binding that shows a filter item's title and subtitle in two TextViews inside a
 * LinearLayout. setInfo stores the item and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, then copies both strings whenever
 * either bit is set. With no item, both texts are set to null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.filters.LocationFilters;

public final class TitleSubtitleBinding extends TitleSubtitleBindingBase {
  public long mDirtyFlags = -1L;

  public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots with no id map: slot 0 is the root LinearLayout, 1 the title and 2 the subtitle,
    // as the casts below read them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.titleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. Mask 0x3 in executeBindings includes it, so the first pass
      // sets both texts even when no item was given.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The ids are the ones the setters pass to notifyPropertyChanged.
    if (variableId == 22) {
      setInfo((LocationFilters.Filters.FilterItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setInfo(LocationFilters.Filters.FilterItem Info) {
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String infoTitle = null;
    LocationFilters.Filters.FilterItem info = mInfo;
    String infoSubtitle = null;

    // Example: after only setInfo the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts are
    // read from the item and written.
    if ((dirtyFlags & 0x3L) != 0) {
        if (info != null) {
          infoSubtitle = info.subtitle;
          infoTitle = info.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.titleText, infoTitle);
      TextBindingAdapter.setText(this.subtitleText, infoSubtitle);
    }
  }
}
