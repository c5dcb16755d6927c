/*
 * Handles two rating sheet values by type: type 0 applies a picked RatingModel and any other type
 * treats the value as a status string, matching RatingEventObserver's last two branches.
 */
package app.rating;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.ui.viewhelpers.RatingViewModel;

import app.ui.util.StatusTone;

public final class RatingModelObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final RatingSheetFragment fragment;

    public RatingModelObserver(RatingSheetFragment ratingDialogFragment, int i) {
        this.type = i;
        this.fragment = ratingDialogFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        RatingSheetFragment ratingDialogFragment = this.fragment;
        switch (i) {
            case 0:
                RatingModel ratingModel = (RatingModel) value;
                // Selection is reset before the new model is selected; a null ratingCallback is
                // skipped.
                ratingDialogFragment.getViewModel().resetSelection();
                RatingViewModel viewModel = ratingDialogFragment.getViewModel();
                viewModel.selectRating(ratingModel);
                RatingCallback ratingCallback = ratingDialogFragment.ratingCallback;
                if (ratingCallback != null) {
                    ratingCallback.onRatingSubmitted(ratingModel);
                    return;
                }
                return;
            default:
                // The cast assumes the observed value for this type is a String.
                String str = (String) value;
                // Empty text dismisses the sheet; non-empty text is logged and shown as critical.
                if (str.length() == 0) {
                    ratingDialogFragment.dismiss();
                    return;
                } else {
                    Log.d("Rate post", str);
                    ratingDialogFragment.showMessage(str, StatusTone.CRITICAL);
                    return;
                }
        }
    }
}
