package com.selsanex.core.datamodels

import app.features.FractionCategory
import app.features.Translator
import app.strings.RatingStringKey

/** The rating choices, five stars down to half a star; NO_RATING (index 10) removes a rating. */
enum class Ratings(val rating: Float) {
    FIVE(5f), FOUR_HALF(4.5f), FOUR(4f), THREE_HALF(3.5f), THREE(3f), TWO_HALF(2.5f),
    TWO(2f), ONE_HALF(1.5f), ONE(1f), HALF(0.5f), NO_RATING(0f);

    /** Stars on the row's bar: none for NO_RATING. */
    fun numStars(): Int = if (this == NO_RATING) 0 else 5

    fun getTitle(strings: Translator): String = strings.formatFractionString(
        hashMapOf(
            FractionCategory.ZERO to RatingStringKey.RATING_COUNT_ZERO.key,
            FractionCategory.ZERO_HALF to RatingStringKey.RATING_COUNT_ZERO_HALF.key,
            FractionCategory.ONE to RatingStringKey.RATING_COUNT_ONE.key,
            FractionCategory.OTHER to RatingStringKey.RATING_COUNT_MANY.key
        ), rating
    )
}
