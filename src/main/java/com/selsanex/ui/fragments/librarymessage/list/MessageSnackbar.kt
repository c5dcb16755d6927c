package com.selsanex.ui.fragments.librarymessage.list

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Tells of a failed load at the bottom of the screen (nothing while the fragment has no view). */
fun Fragment.showSnackBar(error: Throwable) {
    view?.let { Snackbar.make(it, error.message.orEmpty(), Snackbar.LENGTH_LONG).show() }
}
