/*
 * Observes three toolbar streams of WebViewFragment, picked by type. 0 shows or hides the toolbar
 * layout, 1 sets the initials text, and any other value puts one accessibility description on the
 * avatar, the initials and the switch menu item. Views are found through the fragment's lookup
 * helpers at each event, and a missing binding or view skips the update.
 */
package app.ui.webview;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import app.databinding.WebViewBinding;

import app.ui.util.ViewUtils;

public final class WebViewTitleObserver implements androidx.lifecycle.Observer
{
    public WebViewTitleObserver( WebViewFragment fragment, int type ){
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
                Boolean b = (Boolean)t;
                int i = WebViewFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter( fragment, "this$0" );
                WebViewBinding web = fragment.binding;
                ViewDataBinding toolbarLayout;
                View view;
                // Visibility is applied only when both the binding and its toolbarLayout exist;
                // otherwise view stays null and the event is dropped.
                if ( web != null && ( toolbarLayout = web.toolbarLayout ) != null )
                {
                    view = toolbarLayout.getRoot();
                }
                else
                {
                    view = null;
                }
                if ( view != null )
                {
                    // The null check on b runs only after a view is found. A null Boolean is
                    // ignored when there is no toolbar layout and throws otherwise.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( b, "it" );
                    view.setVisibility( ViewUtils.toVisibility( b ) );
                }
                return;
            }

            case 1:
            {
                String title = (String)t;
                int i = WebViewFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter( fragment, "this$0" );
                WebViewBinding web = fragment.binding;
                if ( web != null )
                {
                    Toolbar toolbar = web.toolbar;
                    if ( toolbar != null )
                    {
                        // Only the text changes here. The visibility of the initials and avatar is
                        // left to WebViewStateObserver and WebViewUpdateObserver.
                        TextView toolbar1 = fragment.findInitialsView( toolbar );
                        if ( toolbar1 != null )
                        {
                            toolbar1.setText( title );
                        }
                    }
                }
                return;
            }

            default:
            {
                String description = (String)t;
                int i = WebViewFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter( fragment, "this$0" );
                WebViewBinding web = fragment.binding;
                if ( web != null )
                {
                    Toolbar toolbar = web.toolbar;
                    if ( toolbar != null )
                    {
                        View findAvatarView = fragment.findAvatarView( toolbar );
                        if ( findAvatarView != null )
                        {
                            findAvatarView.setContentDescription( description );
                        }
                        View findInitialsView = fragment.findInitialsView( toolbar );
                        if ( findInitialsView != null )
                        {
                            findInitialsView.setContentDescription( description );
                        }
                        // Unlike the two views above, the switch item has no null check.
                        // findSwitchItem must return an item whenever the toolbar exists, or
                        // setTitle throws.
                        MenuItem menuItem = fragment.findSwitchItem( toolbar );
                        menuItem.setTitle( description );
                        // The same description becomes the item's title and, through
                        // MenuItemCompat, its content description, so both match the avatar and
                        // the initials.
                        androidx.core.view.MenuItemCompat.setContentDescription( menuItem, description );
                    }
                }
                return;
            }
        }

    }
    public final int type;
    public final WebViewFragment fragment;

}
