package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * SingleFrameBinding's base: a lone FrameLayout, no views kept, no variables.
 */
public abstract class SingleFrameBindingBase extends ViewDataBinding {
  protected SingleFrameBindingBase(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
