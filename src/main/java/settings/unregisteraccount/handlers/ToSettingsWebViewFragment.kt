/*
 * Navigation directions for the settings web view: the data class holds the destination's
 * arguments and, as NavDirections, exposes the action id and a Bundle built from those fields.
 */
package settings.unregisteraccount.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import java.io.Serializable

internal data class ToSettingsWebViewFragment(
    val titleKey: String,
    val link: SettingsNavigationFlow,
    val htmlText: String? = null,
    val presenter: Presenter,
    val title: String? = null,
    val isAvatarVisible: Boolean = false,
) : NavDirections {
    override val actionId: Int get() = R.id.to_settingsWebViewFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("titleKey", titleKey)
            // The check tests the declared class, not the runtime value; Parcelable wins when both
            // apply, and Serializable, which every Java enum implements, comes next.
            if (Parcelable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
                putParcelable("link", link as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SettingsNavigationFlow::class.java)) {
                putSerializable("link", link)
            } else {
                // Reached only when the type is neither, and only at the moment arguments is read,
                // not when the object is created.
                throw UnsupportedOperationException("${SettingsNavigationFlow::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null htmlText or title is stored as a null entry rather than left out.
            putString("htmlText", htmlText)
            putString("title", title)
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                putParcelable("presenter", presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                putSerializable("presenter", presenter)
            } else {
                throw UnsupportedOperationException("${Presenter::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("isAvatarVisible", isAvatarVisible)
        }
}
