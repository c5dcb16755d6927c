/*
 * Binds the no-library-card screen's views and fills its title, subtitle and two link buttons from
 * a SyreNoViewModel. The buttons and toolbar are handed to the superclass, which also holds the
 * model field; this class adds three text views and a one-bit dirty flag. setViewModel or
 * invalidateAll set that bit. executeBindings copies the model's values across only when the bit
 * is set and a model is present.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel;
import databinding.FragmentNoLibraryCardBinding;

/**
 * fragment_no_library_card: what to do without a library card; two links.
 */
public final class FragmentSyreNoBinding extends FragmentNoLibraryCardBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView title;
    public final TextView body;
    public final TextView subtitle;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.learn_more_button, 1);
        sViewsWithIds.put(R.id.visit_website_button, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.body, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
    }

    public FragmentSyreNoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSyreNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 go to the superclass as the two buttons and the toolbar, in the order the
        // id table assigns them.
        super(bindingComponent, root, (Button) bindings[1], (Button) bindings[2], (Toolbar) bindings[3]);
        this.title = (TextView) bindings[4];
        this.body = (TextView) bindings[5];
        this.subtitle = (TextView) bindings[6];
        // Clears the root's plain tag, then stores this binding under the library's data-binding
        // key so it can be found again from the view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(SyreNoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SyreNoViewModel vm = mViewModel;
        // Nothing in the model is observed, so later changes show only after setViewModel or
        // invalidateAll is called again; with a null model the views keep whatever they last
        // showed.
        if ((flags & 1) != 0 && vm != null) {
            title.setText(vm.getTitleText());
            learnMoreButton.setText(vm.getLearnMoreLabel());
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            learnMoreButton.setVisibility(vm.getHasLearnMoreLink() ? View.VISIBLE : View.GONE);
            subtitle.setText(vm.getVisitWebsiteSubtitle());
            visitWebsiteButton.setText(vm.getVisitWebsiteLabel());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable, so the model can reach this binding only through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
