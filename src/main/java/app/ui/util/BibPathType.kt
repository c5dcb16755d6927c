/*
 * URL path fragments the web view client uses to classify bib-related pages.
 */
package app.ui.util

enum class BibPathType(val value: String) {
  BIB_PAGE("v2/record"),
  SHARE_LIST("list/share"),
  BIB_EVENT("events/")
}
