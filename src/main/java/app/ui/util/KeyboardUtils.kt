/*
 * Static helpers for Java and Kotlin callers: the soft keyboard, screen size checks, opening links
 * and location access. The three dialog methods all forward to Context.showDialog with the same
 * arguments, so they differ only in name and defaults. The two infix extensions both show the
 * keyboard for a view and differ only in the show flag.
 */
package app.ui.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.rating.DialogMessage
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Device helpers: keyboard, screen class, dialogs, links and location settings.
 */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        // Hides by the view's window token, so the view should be attached; a missing input
        // service skips the call.
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Tablets: the smallest screen side is 600 dp or more.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean = (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600

    /**
     * Converts with the system display density, rounded; e.g. 48 dp at density 2.0 gives 96 px.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = ViewUtils.toPixels(dp)

    /**
     * Without a context the scale is the default 1.
     */
    @JvmStatic
    fun fontScale(context: Context?): Float = context?.resources?.configuration?.fontScale ?: 1f

    /**
     * Opens url in the app that handles it (usually the browser); a null url opens nothing.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            // Either permission is enough: coarse alone counts as granted.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Also false when the location service is unavailable.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean =
        context.getSystemService(LocationManager::class.java)?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false

    /**
     * The activity is not used; the intent only opens the system location settings page, and the
     * caller starts it.
     */
    @JvmStatic
    fun locationSettingsIntent(activity: Activity): Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    @JvmStatic
    @JvmOverloads
    fun showDialog(
        context: Context,
        dialogMessage: DialogMessage?,
        isValidInput: ((String?) -> Boolean)? = null,
        onPositive: ((MaterialDialog) -> Unit)? = null,
        onNegative: ((MaterialDialog) -> Unit)? = null,
    ): MaterialDialog? = context.showDialog(dialogMessage, isValidInput, onPositive, onNegative)

    /**
     * Identical to showDialog above.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(
        context: Context,
        dialogMessage: DialogMessage?,
        isValidInput: ((String?) -> Boolean)? = null,
        onPositive: ((MaterialDialog) -> Unit)? = null,
        onNegative: ((MaterialDialog) -> Unit)? = null,
    ): MaterialDialog? = context.showDialog(dialogMessage, isValidInput, onPositive, onNegative)

    /**
     * Same as showDialog, but every argument must be passed, nulls included.
     */
    @JvmStatic
    fun showConfirmationDialog(
        context: Context,
        dialogMessage: DialogMessage?,
        isValidInput: ((String?) -> Boolean)?,
        onPositive: ((MaterialDialog) -> Unit)?,
        onNegative: ((MaterialDialog) -> Unit)?,
    ): MaterialDialog? = context.showDialog(dialogMessage, isValidInput, onPositive, onNegative)
}

/** Shows the keyboard for view (the focused field), asked for explicitly. */
infix fun Activity.showKeyboard(view: View?) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
}

/** Shows the keyboard for view, asked for implicitly (the system may decline). */
infix fun Activity.showKeyBoardImplicit(view: View?) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
