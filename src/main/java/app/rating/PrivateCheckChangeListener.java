/*
 * Copies a compound button's new checked state into the comment dialog view model's isPrivate
 * value when a press caused the change.
 */
package app.rating;

import android.widget.CompoundButton;

import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment;

public final class PrivateCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RatingCommentDialogFragment fragment;

    /**
     * Keeps the fragment and fetches its view model on each change rather than holding the view
     * model itself.
     */
    public PrivateCheckChangeListener(RatingCommentDialogFragment ratingCommentDialogFragment) {
        this.fragment = ratingCommentDialogFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RatingCommentDialogFragment ratingCommentDialogFragment = this.fragment;
        // Only user taps update the view model, not programmatic changes.
        if (compoundButton.isPressed()) {
            ratingCommentDialogFragment.getViewModel().isPrivate.setValue(isChecked);
        }
    }
}
