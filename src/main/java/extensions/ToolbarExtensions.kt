package extensions

import android.graphics.Color
import androidx.appcompat.widget.Toolbar

/** The toolbar over the screen's own background. */
fun Toolbar.makeTransparent() = setBackgroundColor(Color.TRANSPARENT)
