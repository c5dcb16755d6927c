/*
 * Three sentiment levels, each carrying a lowercase string id.
 */
package app.feedback.input

enum class Sentiment(val id: String) {
    POSITIVE("positive"),
    MIXED("mixed"),
    NEGATIVE("negative")
}
