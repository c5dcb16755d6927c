/*
 * Handles menu item clicks, with the action id fixed at construction picking the behaviour. Id 0
 * shows a dialog with the checkout view model's scan help text. Id 1 navigates from RFID checkout
 * to the RFID presenter screen. Any other id passes the click to a View.OnClickListener target,
 * handing it the item's action view. The target is held as Object and cast for each id.
 */
package app.checkout;

import android.view.MenuItem;
import android.view.View;

import app.logging.CheckoutUtils;
import app.navigation.PresenterDirections;
import app.rating.DialogMessage;
import app.ui.util.KeyboardUtils;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;

public final class MenuItemActionListener implements MenuItem.OnMenuItemClickListener {
    public final int actionId;
    /**
     * Must be a CheckoutFragment for id 0, an RFIDCheckoutFragment for id 1 and a
     * View.OnClickListener otherwise.
     */
    public final Object target;

    public MenuItemActionListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.actionId) {
            case 0: {
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
                // The dialog shows the scan help text, read at click time.
                KeyboardUtils.showDialog(checkoutFragment.requireContext(),
                        new DialogMessage(null, (String) checkoutFragment.getCheckoutViewModel().getScanHelpText().getValue(), null, null, 29),
                        null);
                return true;
            }
            case 1: {
                RFIDCheckoutFragment rfidCheckoutFragment = (RFIDCheckoutFragment) this.target;
                Presenter presenter = Presenter.RFID_CHECKOUT;
                CheckoutUtils.navigate(rfidCheckoutFragment, new PresenterDirections(presenter));
                return true;
            }
            default: {
                View.OnClickListener listener = (View.OnClickListener) this.target;
                // getActionView returns null when the item has no action view, so the listener
                // must handle a null view.
                listener.onClick(menuItem.getActionView());
                return true;
            }
        }
    }
}
