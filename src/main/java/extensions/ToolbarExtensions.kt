package extensions

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** The toolbar over the screen's own background. */
fun Toolbar.makeTransparent() = setBackgroundColor(Color.TRANSPARENT)

/** Pads the toolbar by the status bar's height, so it draws below it (edge to edge). */
fun Toolbar.setupInsets() = ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
    view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
    insets
}
