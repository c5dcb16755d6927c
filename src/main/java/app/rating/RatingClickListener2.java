/*
 * Handles two buttons of the comment dialog by type: type 0 clears the comment and calls G0(false,
 * false); any other type opens a rating sheet for the current shelf row.
 */
package app.rating;

import android.view.View;

import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment;

public final class RatingClickListener2 implements View.OnClickListener {
    // Selects which button this instance handles.
    public final int type;
    public final RatingCommentDialogFragment fragment;

    public RatingClickListener2(RatingCommentDialogFragment ratingCommentDialogFragment, int i) {
        this.type = i;
        this.fragment = ratingCommentDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        RatingCommentDialogFragment ratingCommentDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // The comment is emptied before G0 runs, so the view model holds "" from then on.
                ratingCommentDialogFragment.getViewModel().commentText.setValue("");
                ratingCommentDialogFragment.G0(false, false);
                return;
            default:
                ShelfRowItem shelfRowItem = (ShelfRowItem) ratingCommentDialogFragment.getViewModel().shelfRowItem.getValue();
                if (shelfRowItem != null) {
                    // A fresh sheet is made per click, given the row and a RatingListener tied to
                    // this dialog, and stored on the dialog before L0 is called with P().
                    RatingSheetFragment ratingDialogFragment = new RatingSheetFragment();
                    ratingDialogFragment.shelfRowItem = shelfRowItem;
                    ratingDialogFragment.ratingCallback = new app.rating.RatingListener(shelfRowItem, ratingCommentDialogFragment);
                    ratingCommentDialogFragment.ratingDialogFragment = ratingDialogFragment;
                    ratingDialogFragment.L0(ratingCommentDialogFragment.P(), null);
                    return;
                }
                // With no shelf row yet, no sheet is opened.
                return;
        }
    }
}
