/*
 * Gives CarouselBinding its type and the carousel's RecyclerView as a public field, with no
 * observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * CarouselBinding's base: item_carousel_layout's binding type, holding the carousel's list.
 */
public abstract class CarouselBindingBase extends ViewDataBinding {
  public final RecyclerView carouselRecyclerView;

  protected CarouselBindingBase(Object bindingComponent, View root, RecyclerView carouselRecyclerView) {
    // Zero local fields: nothing observed can trigger a rebind.
    super(bindingComponent, root, 0);
    this.carouselRecyclerView = carouselRecyclerView;
  }
}
