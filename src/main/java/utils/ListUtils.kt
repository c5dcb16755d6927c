package utils

import androidx.lifecycle.Observer

/**
 * The account is deleted and the session ended: the activity's session observer takes the user
 * back to the start, so this screen has nothing left to do.
 */
class ListUtils : Observer<Boolean> {
    override fun onChanged(value: Boolean) = Unit
}
