package webview

/** How a web view was asked to load a URL: in its own frame, or in a new window. */
enum class NavigationType {
    MAIN_FRAME,
    NEW_WINDOW
}
