/*
 * Concrete binding of the barcode scanner screen. It maps the status text, camera preview and
 * toolbar from a four-slot mapBindings array and hands them to the BarcodeScannerBinding
 * constructor. setViewModel stores the BarcodeScannerViewModel in the inherited mViewModel, sets
 * bit 1 and requests a rebind. executeBindings only clears the flags, so this class never writes a
 * view from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel;

/**
 * fragment_barcode_scanner: the camera preview, a status line and the toolbar.
 */
public final class FragmentBarcodeScannerBinding extends BarcodeScannerBinding {

    public static final SparseIntArray sViewsWithIds;


    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots follow this order, 1 status text, 2 preview, 3 toolbar, which is the order the
        // constructor passes them to its parent.
        sViewsWithIds.put(R.id.status_text, 1);
        sViewsWithIds.put(R.id.preview_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public FragmentBarcodeScannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentBarcodeScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The public constructor builds the array before the parent runs, so the views can be cast
        // straight from it into the parent's arguments.
        super(bindingComponent, root, (TextView) bindings[1], (PreviewView) bindings[2], (Toolbar) bindings[3]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(BarcodeScannerViewModel viewModel) {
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
        // Returns false for every id; setViewModel is the only way to set the model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
