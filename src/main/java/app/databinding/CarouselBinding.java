package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.sandiego.R;

import library.BindingIds;

/**
 * Binding for a carousel container with no expressions. Its only job is to expose the
 * RecyclerView, so O0 just clears the flag.
 */
public final class CarouselBinding extends CarouselBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The RecyclerView has an id but no expressions. It takes index 1 after the root at 0, and the
    // count of 2 in the constructor covers both.
    sViewsWithIds.put(R.id.carouselRecyclerView, 1);
  }

  public long mDirtyFlags = -1L;

  public CarouselBinding(androidx.databinding.d_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.X0(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private CarouselBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingIds.dataBinding, this);
    V0();
  }

  @Override
  public final void V0() {
    synchronized(this) {
      // Sets the single flag so that T0 reports pending work until the next O0 pass.
      mDirtyFlags = 0x1L;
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
  public final void O0() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
