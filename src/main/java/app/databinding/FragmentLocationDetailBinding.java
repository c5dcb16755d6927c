/*
 * Holds the views of a location's detail screen for code that fills them itself. The constructor
 * looks up the eight views by id and stores them in public final fields. There are no variables or
 * observed values, so executeBindings only clears the dirty bit and sets no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.sandiego.R;

/**
 * Binding of fragment_location_detail: a location's detail screen (toolbar, name, address, today's
 * status, distance, call and directions buttons, its events section); no variables.
 */
public final class FragmentLocationDetailBinding extends ViewDataBinding {
  /**
   * Maps the eight view ids to slots 1 to 8 of the array from mapBindings; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.locationDetailToolbar, 1);
    sViewsWithIds.put(R.id.locationNameText, 2);
    sViewsWithIds.put(R.id.locationAddressText, 3);
    sViewsWithIds.put(R.id.locationStatusText, 4);
    sViewsWithIds.put(R.id.locationDistanceText, 5);
    sViewsWithIds.put(R.id.locationPhoneButton, 6);
    sViewsWithIds.put(R.id.locationDirectionsButton, 7);
    sViewsWithIds.put(R.id.locationEventsRecycler, 8);
  }

  public final Toolbar locationDetailToolbar;
  public final TextView locationNameText;
  public final TextView locationAddressText;
  public final TextView locationStatusText;
  public final TextView locationDistanceText;
  public final Button locationPhoneButton;
  public final Button locationDirectionsButton;
  public final RecyclerView locationEventsRecycler;
  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings then sets it to
   * 0.
   */
  public long mDirtyFlags = -1L;

  public FragmentLocationDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 9 slots: the root plus the eight mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentLocationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.locationDetailToolbar = (Toolbar) bindings[1];
    this.locationNameText = (TextView) bindings[2];
    this.locationAddressText = (TextView) bindings[3];
    this.locationStatusText = (TextView) bindings[4];
    this.locationDistanceText = (TextView) bindings[5];
    this.locationPhoneButton = (Button) bindings[6];
    this.locationDirectionsButton = (Button) bindings[7];
    this.locationEventsRecycler = (RecyclerView) bindings[8];
    root.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static FragmentLocationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true. The binding is then
    // built directly from the root with a null component, rather than through inflateInternal.
    View root = inflater.inflate(R.layout.fragment_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentLocationDetailBinding(null, root);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets the flag so hasPendingBindings reports work until the next pass runs.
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
    // Returns true for any id and object, storing nothing.
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    // Clearing the flag is the pass's only effect, so hasPendingBindings turns false once the pass
    // has run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
