/*
 * Maps rating texts to keys, with ZERO, ZERO_HALF, ONE and MANY count variants left for the caller
 * to choose between.
 */
package app.strings

enum class RatingStringKey(override val key: String) : LocalizationKey {
    RATING_COMMENT_HINT("ratingCommentHint"),
    RATING_COUNT_MANY("ratingCountMany"),
    RATING_COUNT_ONE("ratingCountOne"),
    RATING_COUNT_ZERO("ratingCountZero"),
    RATING_COUNT_ZERO_HALF("ratingCountZeroHalf"),
    RATING_ADD_COMMENT("addComment"),
    RATING_YOURS("ratingYours"),
    RATING_SAVE_COMMENT("saveComment"),
    RATING_COMMENT_DISCLAIMER("ratingCommentDisclaimer"),
    RATING_COMMENT_TOGGLE_TEXT("ratingCommentToggleText"),
    RATE_THIS_BUTTON_TITLE("rateItemYourRatingButtonTitle")
}
