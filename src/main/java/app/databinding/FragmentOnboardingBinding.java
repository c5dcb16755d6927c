/*
 * Binds the onboarding screen: a ViewPager2 for the intro pages and two buttons whose labels come
 * from the view model's localized strings. setViewModel and invalidateAll both raise bit 1 and
 * request a rebind. executeBindings then reads the labels for the LOGIN and NO_LIBRARY_CARD keys
 * through getStringOrPlaceholder. The model can only arrive through setViewModel, because
 * setVariable accepts nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.strings.LoginKey;
import com.selsanex.sandiego.R;
import com.selsanex.ui.activities.onboarding.OnboardingViewModel;

/**
 * fragment_onboarding: the intro pager and its two buttons (texts from the view model's strings).
 */
public final class FragmentOnboardingBinding extends ViewDataBinding {

    /**
     * Slots 1 to 3 hold the pager and the two buttons; the 4 passed to mapBindings covers them
     * plus slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ViewPager2 onboardingViewPager;
    public final Button loginButton;
    public final Button syreNoButton;

    public OnboardingViewModel mViewModel;

    /**
     * Only bit 1 is used; when set, the button labels must be read again.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_view_pager, 1);
        sViewsWithIds.put(R.id.login_button, 2);
        sViewsWithIds.put(R.id.syre_no_button, 3);
    }

    public FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.onboardingViewPager = (ViewPager2) bindings[1];
        this.loginButton = (Button) bindings[2];
        this.syreNoButton = (Button) bindings[3];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through inflateInternal with the default component, so DataBindingUtil's mapper
        // builds the binding instead of this class calling its constructor directly.
        return (FragmentOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public OnboardingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The flag is set under the same lock that executeBindings uses to read and clear it, so the
     * change cannot be lost between that read and clear.
     */
    public void setViewModel(OnboardingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copies and clears the flags in one locked step; a change made after this point raises
        // the bit again and leads to another pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        OnboardingViewModel vm = mViewModel;
        // With no model the labels are left as they are. The flags were already cleared, so the
        // labels are filled only on the pass after setViewModel raises bit 1 again.
        if ((flags & 1) != 0 && vm != null) {
            loginButton.setText(vm.getStrings().getStringOrPlaceholder(LoginKey.LOGIN.getKey()));
            syreNoButton.setText(vm.getStrings().getStringOrPlaceholder(LoginKey.NO_LIBRARY_CARD.getKey()));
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
        // Always refuses, so the layout variable cannot be set by id; callers use setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
