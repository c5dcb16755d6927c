package adapters

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.databinding.InverseBindingListener

/** The text setters that bindings call for bound TextViews and edit fields. */
object TextBindingAdapter {
    /** Sets [text] only when it differs, so an edit field keeps its cursor while typing. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text.toString() != text?.toString().orEmpty()) view.text = text
    }

    @JvmStatic
    fun setInputType(view: TextView, inputType: Int) {
        view.inputType = inputType
    }

    /** Tells [listener] after every change of the text (two-way binding back to the view model). */
    @JvmStatic
    fun addTextChangedListener(view: TextView, listener: InverseBindingListener) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = listener.onChange()
        })
    }
}
