package colors

import utils.ColorUtils

/** The library's brand colour ("#RRGGBB") as a colour int; null when it can't be read. */
fun String.toBrandColor(): Int? = ColorUtils.parseColor(this)
