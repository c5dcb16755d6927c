package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import library.BindingIds;
import locations.LocationFilters;

/**
 * Binds the title and subtitle of a LocationFilters FilterItem. Bit 0x1 marks a new item and 0x2 a
 * full rebind.
 */
public final class TitleSubtitleBinding extends TitleSubtitleBindingBase {
  public long mDirtyFlags = -1L;

  public TitleSubtitleBinding(androidx.databinding.d_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.X0(bindingComponent, root, 3, null, null));
  }

  private TitleSubtitleBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.titleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(BindingIds.dataBinding, this);
    V0();
  }

  @Override
  public final void V0() {
    synchronized(this) {
      // 0x2 forces the first pass, so both texts are set even before setInfo is called.
      mDirtyFlags = 0x2L;
    }
    a1();
  }

  @Override
  public final boolean T0() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean Y0(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void setInfo(LocationFilters.Filters.FilterItem Info) {
    this.mInfo = Info;
    synchronized(this) {
      // Only a new item marks the texts dirty. Changes to fields of the same FilterItem show only
      // after setInfo is called again.
      mDirtyFlags |= 0x1L;
    }
    U(22);
    super.a1();
  }

  @Override
  public final void O0() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String infoTitle = null;
    LocationFilters.Filters.FilterItem info = mInfo;
    String infoSubtitle = null;

    // Mask 0x3 covers both a new item and a full rebind. With a null item, null is passed for both
    // texts.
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
