package app.strings

enum class NoCardKey(val key: String) {
    /**
     * HEADING uses headingSyreNo, unlike the noCard prefix of the others.
     */
    HEADING("headingSyreNo"),
    TITLE("noCardTitle"),
    SUBTITLE("noCardSubtitle")
}
