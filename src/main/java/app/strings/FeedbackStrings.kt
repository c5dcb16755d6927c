package app.strings

/**
 * Maps feedback flow texts to lookup keys.
 */
enum class FeedbackStrings(
    val key: String
) {
    CATEGORIES_TITLE("feedbackCategoriesTitle"),
    CATEGORIES_SUBTITLE("feedbackCategoriesSubtitle"),
    COMMENT_HINT("feedbackCommentHint"),
    FINISH_TITLE("feedbackFinishTitle"),
    FINISH_SUBTITLE("feedbackFinishSubtitle"),
    LINK_TITLE("feedbackLinkTitle"),
    QUESTION("feedbackQuestion"),
    /**
     * The submit button's key says "Share", so the constant name and the key name differ.
     */
    SUBMIT_BUTTON("feedbackShareButtonText"),
    SUGGESTION_HINT("feedbackSuggestionHint");
}
