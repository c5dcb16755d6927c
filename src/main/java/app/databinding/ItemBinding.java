/*
 * Abstract binding carrying one ListItem variable, set through the abstract setItem; its
 * constructor takes the view before the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import models.ListItem;

public abstract class ItemBinding extends ViewDataBinding {
    public ListItem item;

    public ItemBinding(final View view, final Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    public abstract void setItem(final ListItem p0);
}
