package app.di;

import com.selsanex.ui.fragments.librarycard.LibraryCardFragment_GeneratedInjector;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment_GeneratedInjector;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment_GeneratedInjector;
import com.selsanex.ui.fragments.settings.SettingsFragment_GeneratedInjector;

import app.checkout.error.CheckoutErrorFragmentInjector;
import app.checkout.error.RfidCheckoutErrorFragmentInjector;
import app.rating.BottomSheetInjector;
import app.rating.RatingDialogInjector;
import app.sheets.BottomSheetFragment;
import shelves.ShelvesInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment's component: the view-model factory, and the injection each fragment base asks for by
 * casting its component to its injector. The fragments behind the numbered injections, and the
 * bases whose injectors take no fragment, have no injected members.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, talroto.FragmentInjector, app.checkout.error.FragmentInjector,
        CheckoutErrorFragmentInjector, RfidCheckoutErrorFragmentInjector, ShelvesInjector, RatingDialogInjector,
        BottomSheetInjector, LibraryCardFragment_GeneratedInjector, HomeFragment_GeneratedInjector,
        SettingsFragment_GeneratedInjector, LibraryMessageListFragment_GeneratedInjector, app.ui.webview.WebViewFragmentEntryPoint {

    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getHiltViewModelFactory();
    }

    public abstract void injectBottomSheetFragment(BottomSheetFragment bottomSheetFragment);

    @Override
    public final void inject() {}

    @Override
    public final void injectShelves() {}

    @Override
    public final void injectRatingCommentDialogFragment() {}

    @Override
    public final void injectRatingDialogFragment() {}

    public abstract void injectFirstFragment();

    public abstract void injectSecondFragment();

    public abstract void injectThirdFragment();

    public abstract void injectFourthFragment();

    public abstract void injectFifthFragment();

    public abstract void injectSixthFragment();

    public abstract void injectSeventhFragment();

    public abstract void injectEighthFragment();

    public abstract void injectNinthFragment();

    public abstract void injectTenthFragment();

    public abstract void injectEleventhFragment();

    public abstract void injectTwelfthFragment();

    public abstract void injectThirteenthFragment();

    public abstract void injectFourteenthFragment();

    public abstract void injectFifteenthFragment();

    public abstract void injectSixteenthFragment();

    public abstract void injectSeventeenthFragment();

    public abstract void injectEighteenthFragment();

    public abstract void injectNineteenthFragment();

    public abstract void injectTwentiethFragment();

    public abstract void injectTwentyFirstFragment();

    public abstract void injectTwentySecondFragment();

    public abstract void injectTwentyThirdFragment();

    public abstract void injectTwentyFourthFragment();

    public abstract void injectTwentyFifthFragment();

    public abstract void injectTwentySixthFragment();

    public abstract void injectTwentySeventhFragment();

    public abstract void injectTwentyEighthFragment();

    public abstract void injectTwentyNinthFragment();

    public abstract void injectThirtiethFragment();

    public abstract void injectThirtyFirstFragment();

    public abstract void injectThirtySecondFragment();

    public abstract void injectThirtyThirdFragment();

    public abstract void injectThirtyFourthFragment();

    public abstract void injectThirtyFifthFragment();

    public abstract void injectThirtySixthFragment();

    public abstract void injectThirtySeventhFragment();

    public abstract void injectThirtyEighthFragment();

    public abstract void injectThirtyNinthFragment();

    public abstract void injectFortiethFragment();

    public abstract void injectFortyFirstFragment();

    public abstract void injectFortySecondFragment();

    public abstract void injectFortyThirdFragment();

    public abstract void injectFortyFourthFragment();

    public abstract void injectFortyFifthFragment();

    public abstract void injectFortySixthFragment();

    public abstract void injectFortySeventhFragment();

    public abstract void injectFortyEighthFragment();

    public abstract void injectFortyNinthFragment();

    public abstract void injectFiftiethFragment();
}
