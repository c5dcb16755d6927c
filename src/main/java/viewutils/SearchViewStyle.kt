package viewutils

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import app.ui.util.KeyboardUtils

/**
 * The search field as the search screen shows it: expanded, with its hint inside.
 */
fun SearchView.applySearchViewStyle() {
    setIconifiedByDefault(false)
    isIconified = false
}

/** Hides the keyboard the view holds. */
fun closeKeyboard(activity: Activity, view: View) = KeyboardUtils.hideKeyboard(activity, view)
