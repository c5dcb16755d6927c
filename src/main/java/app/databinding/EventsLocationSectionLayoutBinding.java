/*
 * Binds a location's events section and exposes the view-more text and the events RecyclerView so
 * callers can configure them; no variable is bound. The constructor reads both views from a
 * three-slot array built by mapBindings. It then registers the binding on the root and marks it
 * dirty, and the binding pass only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.sandiego.R;

/**
 * Binding of events_location_section_layout: a location's events section, its "view all" link and its
 * row of event cards; no variables.
 */
public final class EventsLocationSectionLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids map to slots 1 and 2 of the mapBindings array; changing a slot here means changing
    // the matching cast in the constructor.
    sViewsWithIds.put(R.id.viewMoreTextView, 1);
    sViewsWithIds.put(R.id.eventsRecycler, 2);
  }

  public final TextView viewMoreTextView;
  public final RecyclerView eventsRecycler;
  public long mDirtyFlags = -1L;

  public EventsLocationSectionLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private EventsLocationSectionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.viewMoreTextView = (TextView) bindings[1];
    this.eventsRecycler = (RecyclerView) bindings[2];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Builds the view detached, adds it to parent itself when asked and wraps it with a null binding
   * component; attachToParent true needs a non-null parent.
   */
  public static EventsLocationSectionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.events_location_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new EventsLocationSectionLayoutBinding(null, root);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Claims any variable as used, though this layout keeps none.
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
