/*
 * Drives the rating sheet from its view model: a new rating list is sorted into the adapter, a
 * status string closes the sheet or is shown, and a picked rating is selected and passed on.
 */
package app.rating;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.ui.viewhelpers.RatingViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.ui.util.StatusTone;

/**
 * One class serves three observed values of RatingSheetFragment. The type picks the branch and
 * the cast: 0 is a List, 1 is a String, anything else is a RatingModel.
 */
public final class RatingEventObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final RatingSheetFragment fragment;

    public RatingEventObserver(RatingSheetFragment ratingDialogFragment, int i) {
        this.type = i;
        this.fragment = ratingDialogFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        RatingSheetFragment ratingDialogFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) value;
                // Sorted into a new list with RatingIdComparator; notifyDataSetChanged then
                // rebinds every row after the list is handed over.
                List sortedList = CollectionsKt.sortedWith((Iterable) list, new RatingIdComparator());
                RatingListAdapter ratingAdapter = ratingDialogFragment.ratingAdapter;
                ratingAdapter.submitList(sortedList);
                ratingAdapter.notifyDataSetChanged();
                return;
            case 1:
                String str = (String) value;
                // An empty string dismisses the sheet; any other text is logged under "Rate post"
                // and shown with the critical tone.
                if (str.length() == 0) {
                    ratingDialogFragment.dismiss();
                    return;
                } else {
                    Log.d("Rate post", str);
                    ratingDialogFragment.showMessage(str, StatusTone.CRITICAL);
                    return;
                }
            default:
                RatingModel ratingModel = (RatingModel) value;
                // Clears the old selection before selecting the new model; the callback, if set,
                // is told afterwards, and with none the selection still changes.
                ratingDialogFragment.getViewModel().resetSelection();
                RatingViewModel viewModel = ratingDialogFragment.getViewModel();
                viewModel.selectRating(ratingModel);
                RatingCallback ratingCallback = ratingDialogFragment.ratingCallback;
                if (ratingCallback != null) {
                    ratingCallback.onRatingSubmitted(ratingModel);
                    return;
                }
                return;
        }
    }
}
