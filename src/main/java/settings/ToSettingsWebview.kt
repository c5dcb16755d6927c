/*
 * Navigation directions to the settings web view. They pack a title key, a navigation flow,
 * optional HTML text and title, the presenter and an avatar flag into the argument bundle. The
 * flow and the presenter are each stored as Parcelable or Serializable, chosen by what their class
 * implements, and a class supporting neither makes reading arguments throw.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import java.io.Serializable

data class ToSettingsWebview(
    val titleKey: String,
    val link: SettingsNavigationFlow,
    val htmlText: String? = null,
    val presenter: Presenter,
    val title: String? = null,
    val isAvatarVisible: Boolean
) : NavDirections {

    /**
     * Resolved through a getter on each access rather than stored in a field.
     */
    override val actionId: Int
        get() = R.id.to_settings_webview

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The bundle keys match the property names, so the receiving screen reads each value
            // under the same name.
            bundle.putString("titleKey", this.titleKey)
            // Parcelable is checked before Serializable, so a flow class implementing both is
            // parcelled. A class implementing neither throws before any further key is written.
            if (Parcelable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
                bundle.putParcelable("link", this.link as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
                bundle.putSerializable("link", this.link as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SettingsNavigationFlow::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // htmlText and title may be null, and putString then stores the key with a null value.
            bundle.putString("htmlText", this.htmlText)
            bundle.putString("title", this.title)
            // The presenter is written after both strings with the same
            // Parcelable-then-Serializable order. If this throws, the bundle under construction is
            // discarded and never returned.
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                bundle.putSerializable("presenter", this.presenter as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Presenter::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The avatar flag has no default in the constructor, so every caller must supply it.
            bundle.putBoolean("isAvatarVisible", this.isAvatarVisible)
            return bundle
        }
}
