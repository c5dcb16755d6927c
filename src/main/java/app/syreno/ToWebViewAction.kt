/*
 * Describes navigation to the web view destination. The fields hold the flow, the title key, the
 * presenter, optional argument values and two flags. arguments packs these into a fresh Bundle
 * under fixed keys each time it is read. actionId is the same for every instance, so instances
 * differ only in the Bundle they produce.
 */
package app.syreno

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.io.Serializable

data class ToWebViewAction(
    val values: Arguments?,
    val presenter: Presenter,
    val link: NavigationFlow,
    val titleKey: String,
    val dismissAvailable: Boolean,
    val betaFeature: Boolean
) : NavDirections {

    override val actionId: Int = R.id.to_webView


    override val arguments: Bundle
        get() {
            val result = Bundle()

            // Tested on the instance, with Parcelable first, so a value that is both is stored as
            // Parcelable; a value that is neither throws.
            if (link is Parcelable) {
                result.putParcelable("link", this.link as Parcelable)
            } else if (link is Serializable) {
                result.putSerializable("link", this.link as Serializable)
            } else throw UnsupportedOperationException(NavigationFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            result.putString("titleKey", titleKey)

            // Tested on the Arguments class rather than on values, so a null values still writes
            // the key with a null value; if Arguments is neither type, the "values" key is left
            // out without any error.
            if (Parcelable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putParcelable("values", this.values as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Arguments::class.java)) {
                result.putSerializable("values", this.values as Serializable?)
            }

            // The flags are stored under isDismissAvailable and, below, isBetaFeature, which
            // differ from the field names.
            result.putBoolean("isDismissAvailable", dismissAvailable)
            if (presenter is Parcelable) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (presenter is Serializable) {
                result.putSerializable("presenter", this.presenter as Serializable)
            } else throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            result.putBoolean("isBetaFeature", betaFeature)
            return result
        }

    /**
     * Combines the fields with the multiply-by-31 scheme, counting a null values as 0 and each
     * flag as 1 or 0. With everything else equal, switching dismissAvailable from false to true
     * changes the result by 31, because only betaFeature's step comes after it.
     */
    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + titleKey.hashCode()
        result = 31 * result + presenter.hashCode()
        result = 31 * result + (values?.hashCode() ?: 0)
        result = 31 * result + (if (dismissAvailable) 1 else 0)
        result = 31 * result + (if (betaFeature) 1 else 0)
        return result
    }

    /**
     * Prints the action as ToWebView and labels the flags with their bundle key names.
     */
    override fun toString(): String {
        return "ToWebView(link=" + link + ", titleKey=" + titleKey + ", presenter=" + presenter + ", values=" + values +
                ", isDismissAvailable=" + dismissAvailable + ", isBetaFeature=" + betaFeature + ")"
    }

}
