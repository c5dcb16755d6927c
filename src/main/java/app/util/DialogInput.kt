package app.util

import android.widget.EditText
import androidx.core.view.ViewCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.textfield.TextInputLayout
import com.selsanex.sandiego.R

// The input parts of an input dialog (material-dialogs' input module is not served): the text
// input layout with id md_input_layout in the dialog's custom view, and its field.

val MaterialDialog.textInputLayout: TextInputLayout
    get() = ViewCompat.requireViewById(getCustomView(), R.id.md_input_layout)

val MaterialDialog.editText: EditText
    get() = textInputLayout.editText ?: throw IllegalStateException("You have not setup this dialog as an input dialog.")

fun MaterialDialog.setInputLayoutState(which: WhichButton, enabled: Boolean) = setActionButtonEnabled(which, enabled)
