/*
 * One observer class serves three LiveData streams of WebViewFragment, chosen by the type given at
 * construction. It handles a Boolean for a card-switch result, a LibraryCardViewModel.CardMessage
 * to show as a dialog or snackbar, and a String of initials for the toolbar. Each branch reads the
 * fragment's binding when the event arrives. When the binding or the needed view is null it does
 * nothing, so events after the view is gone are dropped.
 */
package app.ui.webview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.google.android.material.snackbar.Snackbar;

import app.rating.SnackbarHelper;

import app.databinding.WebViewBinding;

import app.ui.util.KeyboardUtils;
import app.ui.util.StatusTone;
import app.ui.util.ViewUtils;

public final class WebViewStateObserver implements androidx.lifecycle.Observer
{
    /**
     * The fragment is read at each event, not captured as views here, so binding changes after
     * construction are seen.
     */
    public WebViewStateObserver( WebViewFragment fragment, int type ){
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged( Object t )
    {
        int type = this.type;
        WebViewFragment fragment = this.fragment;
        // type never changes, so an instance always takes the same branch. Any value other than 0
        // and 1 goes to the initials branch and expects a String.
        switch ( type )
        {
            case 0:
            {
                Boolean it = (Boolean)t;
                int i = WebViewFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter( fragment, "this$0" );
                // A null Boolean throws here rather than being read as false.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( it, "it" );
                // Only true shows the card-switched message. If binding or its root is null, the
                // message is dropped.
                if ( it )
                {
                    ViewDataBinding binding = fragment.binding;
                    if ( binding != null )
                    {
                        View view = binding.getRoot();
                        if ( view != null )
                        {
                            ViewUtils.showMessage( view, fragment.getWebViewModel().getStringOrPlaceholder( "libraryCardSwitchSuccessful" ) );
                        }
                    }
                }
                return;
            }

            case 1:
            {
                LibraryCardViewModel.CardMessage cardMessage = (LibraryCardViewModel.CardMessage)t;
                int i = WebViewFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter( fragment, "this$0" );
                // Only the Dialog and Snackbar subtypes are handled; any other message, or null,
                // is ignored.
                if ( cardMessage instanceof LibraryCardViewModel.CardMessage.Dialog )
                {
                    // requireContext() throws if the fragment is not attached.
                    // LibraryCardDialogAction receives the fragment and the same message for the
                    // dialog's action.
                    KeyboardUtils.showMessageDialog( fragment.requireContext(),
                            ( (LibraryCardViewModel.CardMessage.Dialog)cardMessage ).getMessage(), null,
                            new LibraryCardDialogAction( fragment, cardMessage ) );
                }
                else if ( cardMessage instanceof LibraryCardViewModel.CardMessage.Snackbar )
                {
                    ViewDataBinding binding = fragment.binding;
                    if ( binding != null )
                    {
                        View view = binding.getRoot();
                        if ( view != null )
                        {
                            Snackbar snackbar = SnackbarHelper.INSTANCE.makeSnackbar( view );
                            // Unlike the Dialog case, the text comes from the message's
                            // description, and it is styled with the critical tone.
                            SnackbarHelper.INSTANCE.styleSnackbar( snackbar,
                                    ( (LibraryCardViewModel.CardMessage.Snackbar)cardMessage ).getMessage().getDescription(),
                                    StatusTone.CRITICAL );
                            snackbar.show();
                        }
                    }
                }
                return;
            }

            default:
            {
                String text = (String)t;
                int i = WebViewFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter( fragment, "this$0" );
                WebViewBinding web = fragment.binding;
                if ( web != null )
                {
                    Toolbar toolbar = web.toolbar;
                    if ( toolbar != null )
                    {
                        // Showing initials hides the avatar. The initials still
                        // get the text when no avatar view is found.
                        View avatar = fragment.findAvatarView( toolbar );
                        if ( avatar != null )
                        {
                            avatar.setVisibility( View.GONE );
                        }
                        // Only the initials text is set here and never an avatar image.
                        // WebViewUpdateObserver's URL branch does the reverse, hiding the initials
                        // and showing the avatar.
                        TextView view = fragment.findInitialsView( toolbar );
                        if ( view != null )
                        {
                            view.setVisibility( View.VISIBLE );
                            view.setText( text );
                        }
                    }
                }
                return;
            }
        }

    }
    public final int type;
    public final WebViewFragment fragment;

}
