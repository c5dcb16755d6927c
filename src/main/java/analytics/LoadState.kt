package analytics

/**
 * Start or end of a screen's render trace.
 */
enum class LoadState { START, FINISH }
