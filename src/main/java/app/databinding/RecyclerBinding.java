/*
 * Abstract binding exposing an action button, a RecyclerView and a label, plus a title string
 * variable set through the abstract setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int layoutVersion;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;
    public final TextView emptyLabel;
    public String title;

    static {
        layoutVersion = 0;
    }

    public RecyclerBinding(final Object bindingComponent, final View view, final MaterialButton actionButton, final RecyclerView recyclerView, final TextView emptyLabel) {
        // The title is a plain String field, and zero observed local fields are reserved.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyLabel = emptyLabel;
    }

    public abstract void setTitle(final String p0);
}
