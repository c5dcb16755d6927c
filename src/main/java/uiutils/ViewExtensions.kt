package uiutils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.Animatable
import app.ui.util.ViewUtils

/** A click listener through the app's one click helper. */
fun View.click(block: (View) -> Unit) = ViewUtils.setClickListener(this, block)

/** Sets all four margins, where the view's layout params have margins. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

fun View.setTopMargin(top: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    setMargins(params.leftMargin, top, params.rightMargin, params.bottomMargin)
}

/** The text, and what a screen reader says for it (the text itself when no description is given). */
fun TextView.setTextWithDescription(text: CharSequence?, description: CharSequence?) = ViewUtils.setText(this, text, description)

/** Starts the image's drawable animation, if it has one. */
fun ImageView.animateImage() {
    (drawable as? Animatable)?.start()
}
