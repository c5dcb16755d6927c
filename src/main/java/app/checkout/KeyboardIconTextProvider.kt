/*
 * Supplies the keyboard-icon text from the checkout view model, looked up again on every
 * invocation.
 */
package app.checkout

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class KeyboardIconTextProvider(val model: CheckoutViewModel): () -> String {
    override fun invoke(): String = model.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_KEYBOARD_ICON_TEXT.key)
}
