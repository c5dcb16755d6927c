/*
 * Abstract binding for a library card screen that exposes login and retry buttons, content and
 * empty-state layouts, tabs, a toolbar and a pager, plus a view model variable. Its static inflate
 * goes through the library's inflateInternal with the default component and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import bitmap.BitmapProvider;

public abstract class LibraryCardBinding extends ViewDataBinding {
    public static final int layoutVersion;
    public final MaterialButton loginButton;
    public final LinearLayout contentLayout;
    public final RelativeLayout emptyStateLayout;
    public final MaterialButton retryButton;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    /**
     * Not final, unlike the view fields, so setViewModel implementations can replace it.
     */
    public LibraryCardViewModel viewModel;

    static {
        layoutVersion = 0;
    }

    public LibraryCardBinding(final Object bindingComponent, final View view, final MaterialButton loginButton, final LinearLayout contentLayout, final RelativeLayout emptyStateLayout, final MaterialButton retryButton, final TabLayout tabLayout, final Toolbar toolbar, final ViewPager2 viewPager) {
        // Reserves two observed local field slots, 0 and 1, which implementations use with
        // updateRegistration or updateLiveDataRegistration.
        super(bindingComponent, view, 2);
        this.loginButton = loginButton;
        this.contentLayout = contentLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.retryButton = retryButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static LibraryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the binding created for fragment_library_card is
        // not a LibraryCardBinding.
        return (LibraryCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No field here holds the BitmapProvider, so how the argument is stored and used is up to
     * implementations.
     */
    public abstract void setTabState(final BitmapProvider p0);

    public abstract void setViewModel(final LibraryCardViewModel viewModel);
}
