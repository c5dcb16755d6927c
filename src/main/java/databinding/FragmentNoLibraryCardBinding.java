package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel;

/**
 * fragment_no_library_card as SyreNoFragment sees it: the two link buttons and the view model;
 * app.databinding.FragmentSyreNoBinding binds it.
 */
public abstract class FragmentNoLibraryCardBinding extends ViewDataBinding {

    public final Button learnMoreButton;

    public final Button visitWebsiteButton;

    public SyreNoViewModel mViewModel;

    protected FragmentNoLibraryCardBinding(Object bindingComponent, View root, Button learnMoreButton, Button visitWebsiteButton) {
        super(bindingComponent, root, 0);
        this.learnMoreButton = learnMoreButton;
        this.visitWebsiteButton = visitWebsiteButton;
    }

    public SyreNoViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(SyreNoViewModel viewModel);

    public static FragmentNoLibraryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentNoLibraryCardBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_no_library_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
