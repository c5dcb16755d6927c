/*
 * Reacts to WebViewFragment streams for a successful login, a card switch and the avatar image. A
 * true login result shows a success snackbar, then reloads the avatar style, the page state and
 * the library cards before telling the shared view model. A true switch result only shows the
 * snackbar. A URL hides the initials and loads the image into the avatar with Glide. Each view
 * step checks the binding and the view first and does nothing when either is null.
 */
package app.ui.webview;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.rating.SnackbarHelper;

import app.databinding.WebViewBinding;

import librarycard.RefreshReason;

import app.ui.util.StatusTone;

/**
 * type selects the branch and the type of t: 0 is Boolean, 1 is an kotlin.Pair pair, and any other
 * value is a URL String.
 */
public final class WebViewUpdateObserver implements androidx.lifecycle.Observer
{
    public WebViewUpdateObserver( WebViewFragment fragment, int type ){
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged( Object t )
    {
        int type = this.type;
        WebViewFragment fragment = this.fragment;
        switch ( type )
        {
            case 0:
            {
                Boolean it = (Boolean)t;
                int i = WebViewFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter( fragment, "this$0" );
                // A null Boolean throws here; false passes the check and does nothing.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( it, "it" );
                if ( it )
                {
                    // Only the snackbar depends on the binding; the reload calls below run even
                    // when the view is gone.
                    ViewDataBinding binding = fragment.binding;
                    if ( binding != null )
                    {
                        View view = binding.getRoot();
                        if ( view != null )
                        {
                            Snackbar snackbar = SnackbarHelper.INSTANCE.makeSnackbar( view );
                            SnackbarHelper.INSTANCE.styleSnackbar( snackbar,
                                    fragment.getWebViewModel().getStringOrPlaceholder( "libraryCardSwitchSuccessful" ),
                                    StatusTone.SUCCESS );
                            snackbar.show();
                        }
                    }
                    // The order is the avatar, then the page again, then the cards, then the
                    // shared view model's flag.
                    fragment.getWebViewModel().loadAvatarStyle();
                    fragment.getWebViewModel().loadInitialState();
                    fragment.getLibraryCardViewModel().onLogin();
                    // This is reached only when it is true, so the shared view model always
                    // receives true from here.
                    fragment.getSharedViewModel().setFlag( it );
                }
                return;
            }

            case 1:
            {
                kotlin.Pair pair = (kotlin.Pair)t;
                int i = WebViewFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter( fragment, "this$0" );
                // The pair's first value must be a non-null Boolean, and only true shows a snackbar.
                if ( (Boolean)pair.getFirst() )
                {
                    // As in the login branch, the message needs the binding root; without it the
                    // switch result is shown nowhere.
                    ViewDataBinding binding = fragment.binding;
                    if ( binding != null )
                    {
                        View view = binding.getRoot();
                        if ( view != null )
                        {
                            Snackbar snackbar = SnackbarHelper.INSTANCE.makeSnackbar( view );
                            RefreshReason manual = RefreshReason.MANUAL;
                            // Compared by reference: a MANUAL switch and any other (or none) show
                            // the same switched-card message.
                            String str = pair.getSecond() == manual ?
                                    fragment.getWebViewModel().getStringOrPlaceholder( "libraryCardSwitchSuccessful" ) :
                                    fragment.getWebViewModel().getStringOrPlaceholder( "libraryCardSwitchSuccessful" );
                            // The success tone matches the login branch, while
                            // WebViewStateObserver styles its card-message snackbar as critical.
                            SnackbarHelper.INSTANCE.styleSnackbar( snackbar, str, StatusTone.SUCCESS );
                            snackbar.show();
                        }
                    }
                }
                return;
            }

            default:
            {
                String url = (String)t;
                int i = WebViewFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter( fragment, "this$0" );
                WebViewBinding web = fragment.binding;
                if ( web != null )
                {
                    Toolbar toolbar = web.toolbar;
                    if ( toolbar != null )
                    {
                        // The initials are hidden even when no avatar view is found, so a toolbar
                        // without an avatar ends up showing neither.
                        View initials = fragment.findInitialsView( toolbar );
                        if ( initials != null )
                        {
                            initials.setVisibility( View.GONE );
                        }
                        CircleImageView view = fragment.findAvatarView( toolbar );
                        if ( view != null )
                        {
                            view.setVisibility( View.VISIBLE );
                            // The request is started from the avatar view's own context rather
                            // than from the fragment.
                            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with( view.getContext() ).asDrawable();
                            // sets the image url as the request's model
                            request = request.load(url);
                            // into() starts the load and puts the drawable into the avatar,
                            // replacing any earlier Glide request on the same view.
                            request.into( view );
                        }
                    }
                }
                return;
            }
        }

    }
    /**
     * Both fields are set once in the constructor. The fragment's binding is read at each event,
     * not cached.
     */
    public final int type;
    public final WebViewFragment fragment;

}
