/*
 * Abstract binding for fragment_no_library_card. A subclass passes in the learn-more button, the
 * visit-website button and the toolbar, which stay fixed for the binding's life. The view model
 * lives in mViewModel, but setting it and binding it are left to the subclass's setViewModel.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel;

/**
 * fragment_no_library_card as SyreNoFragment sees it: the toolbar, the two link buttons and the view model;
 * app.databinding.FragmentSyreNoBinding binds it.
 */
public abstract class FragmentNoLibraryCardBinding extends ViewDataBinding {

    public final Button learnMoreButton;

    public final Button visitWebsiteButton;

    public final Toolbar toolbar;

    public SyreNoViewModel mViewModel;

    protected FragmentNoLibraryCardBinding(Object bindingComponent, View root, Button learnMoreButton, Button visitWebsiteButton, Toolbar toolbar) {
        // 0 is the number of observed fields, so no field change triggers a rebind from here.
        super(bindingComponent, root, 0);
        this.learnMoreButton = learnMoreButton;
        this.visitWebsiteButton = visitWebsiteButton;
        this.toolbar = toolbar;
    }

    public SyreNoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * getViewModel returns only what the implementation stores in mViewModel.
     */
    public abstract void setViewModel(SyreNoViewModel viewModel);

    public static FragmentNoLibraryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the default component and casts whatever binding the mapper builds for
        // this layout.
        return (FragmentNoLibraryCardBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_no_library_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
