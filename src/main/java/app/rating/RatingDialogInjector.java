/*
 * Injection call HiltFragment makes once, on first attach.
 */
package app.rating;

public interface RatingDialogInjector {
    void injectRatingCommentDialogFragment();
}
