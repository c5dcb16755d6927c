/*
 * Updates the rating sheet from three values, chosen by type. Type 0 rebuilds the title-and-author
 * line, type 1 applies a picked RatingModel and notifies ratingCallback, and any other type
 * dismisses the sheet on an empty string or shows a non-empty one as a critical message. Type 0
 * reads from the view model's shelf row rather than the emitted item.
 */
package app.rating;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.ui.viewhelpers.RatingViewModel;

import java.util.HashMap;

import kotlin.collections.MapsKt;
import app.databinding.RateSheetLayoutBinding;
import kotlin.Pair;
import app.strings.BibKey;
import app.ui.util.StatusTone;

public final class ShelfRowObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final RatingSheetFragment fragment;

    public ShelfRowObserver(RatingSheetFragment ratingDialogFragment, int i) {
        this.type = i;
        this.fragment = ratingDialogFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int j = this.type;
        RatingSheetFragment ratingDialogFragment = this.fragment;
        switch (j) {
            case 0:
                // The cast item is never read; every lookup below goes to getShelfRow's current
                // value, fetched again at each step.
                ShelfRowItem shelfRowItem = (ShelfRowItem) value;
                RateSheetLayoutBinding binding = ratingDialogFragment.binding;
                String authorString = null;
                RatingViewModel viewModel = ratingDialogFragment.getViewModel();
                LiveData liveData = viewModel.getShelfRow();
                ShelfRowItem shelfRowItem2 = (ShelfRowItem) liveData.getValue();
                if (shelfRowItem2 != null) {
                    ShelfItem shelfItem = shelfRowItem2.getShelfItem();
                    if (shelfItem != null) {
                        authorString = shelfItem.getAuthorString();
                    }
                }
                String text = "";
                // With no author, or an empty one, the line is just the title, or "" when the row,
                // item or title is missing.
                if (authorString == null || authorString.length() == 0) {
                    ShelfRowItem shelfRowItem3 = (ShelfRowItem) liveData.getValue();
                    if (shelfRowItem3 != null) {
                        ShelfItem shelfItem = shelfRowItem3.getShelfItem();
                        if (shelfItem != null) {
                            String title = shelfItem.getTitle();
                            if (title != null) {
                                text = title;
                            }
                        }
                    }
                } else {
                    ShelfRowItem shelfRowItem3 = (ShelfRowItem) liveData.getValue();
                    ShelfItem shelfItem;
                    String title;
                    if (shelfRowItem3 == null || (shelfItem = shelfRowItem3.getShelfItem()) == null
                            || (title = shelfItem.getTitle()) == null) {
                        // A missing row, item or title gives an empty title before the author
                        // part.
                        title = "";
                    }
                    String key = BibKey.BIB_AUTHOR_ACCESSIBILITY_KEY.getKey();
                    Pair[] pairs = new Pair[1];
                    ShelfRowItem shelfRowItem4 = (ShelfRowItem) liveData.getValue();
                    if (shelfRowItem4 != null) {
                        ShelfItem shelfItem1 = shelfRowItem4.getShelfItem();
                        if (shelfItem1 != null) {
                            String author = shelfItem1.getAuthorString();
                            if (author != null) {
                                text = author;
                            }
                        }
                    }
                    // text doubles as the author value here and stays "" if the re-read row has no
                    // author.
                    pairs[0] = new Pair<>("author", text);
                    HashMap map = MapsKt.hashMapOf(pairs);
                    // The result is the title, a space, then what d_2.K returns for the
                    // accessibility key and map, e.g. title T and author A give "T " followed by
                    // K's text for {author=A}.
                    text = title + " " + com.google.android.play.core.appupdate.d_2.K(viewModel, key, map);
                }
                binding.titleAuthorText.setText(text);
                return;
            case 1:
                RatingModel ratingModel = (RatingModel) value;
                // Selection is cleared before the model is selected; the callback is told only
                // when set.
                ratingDialogFragment.getViewModel().resetSelection();
                RatingViewModel viewModel2 = ratingDialogFragment.getViewModel();
                viewModel2.selectRating(ratingModel);
                RatingCallback ratingCallback = ratingDialogFragment.ratingCallback;
                if (ratingCallback != null) {
                    ratingCallback.onRatingSubmitted(ratingModel);
                    return;
                }
                return;
            default:
                String str = (String) value;
                // Empty means dismiss; other text is logged under "Rate post" and shown with the
                // critical tone.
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
