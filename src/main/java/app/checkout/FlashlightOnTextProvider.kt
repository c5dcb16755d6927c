/*
 * Supplies the flashlight-on label on demand through the checkout view model's
 * getStringOrPlaceholder.
 */
package app.checkout

import app.strings.BarcodeKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class FlashlightOnTextProvider(val model: CheckoutViewModel): () -> String {
    override fun invoke(): String = model.getStringOrPlaceholder(BarcodeKey.FLASHLIGHT_ON.key)
}
