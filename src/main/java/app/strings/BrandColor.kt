/*
 * Eight named colours as #RRGGBB strings; only COLOR_BLUE uses lowercase hex digits.
 */
package app.strings

enum class BrandColor(val value: String) {
    COLOR_PURPLE("#5200BB"),
    COLOR_GREEN("#1A4933"),
    COLOR_RED("#970900"),
    COLOR_BROWN("#804D00"),
    COLOR_BLUE("#0263f4"),
    COLOR_PINK("#9E1879"),
    COLOR_DARK_GREEN("#006D67"),
    COLOR_DARK_BLUE("#1222AF")
}
