package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import library.BindingIds;

/**
 * Binding for a lone FrameLayout with no expressions. O0 only clears the flags, and Y0 never
 * reports an observed change.
 */
public final class SingleFrameBinding extends SingleFrameBindingBase {

  public long mDirtyFlags = -1L;

  public SingleFrameBinding(androidx.databinding.d_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.X0(bindingComponent, root, 1, null, null));
  }

  private SingleFrameBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingIds.dataBinding, this);
    V0();
  }

  @Override
  public final void V0() {
    synchronized(this) {
      // 0x1 is the only flag. It keeps T0 reporting pending work until the first O0 pass clears
      // it.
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
