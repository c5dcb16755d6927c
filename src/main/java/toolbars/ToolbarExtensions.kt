package toolbars

import androidx.appcompat.widget.Toolbar

/** No inset between the navigation button and the title. */
fun Toolbar.disableToolbarSpace() {
    contentInsetStartWithNavigation = 0
}
