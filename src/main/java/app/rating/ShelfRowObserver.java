package app.rating;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.ui.viewhelpers.RatingViewModel;

import java.util.HashMap;

import collections.MapUtils;
import databinding.RatingDialogBinding;
import kotlinsupport.ValuePair;
import models.StringKey;
import uiutils.MessageType;

/**
 * The type selects the branch: 0 expects a ShelfRowItem, 1 a RatingModel, and anything else a
 * String.
 */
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
                // The delivered item is not read. The text comes from the view model's current
                // shelfRowItem instead.
                ShelfRowItem shelfRowItem = (ShelfRowItem) value;
                RatingDialogBinding binding = ratingDialogFragment.binding;
                String authorString = null;
                RatingViewModel viewModel = ratingDialogFragment.getViewModel();
                LiveData liveData = viewModel.shelfRowItem;
                ShelfRowItem shelfRowItem2 = (ShelfRowItem) liveData.getValue();
                if (shelfRowItem2 != null) {
                    ShelfItem shelfItem = shelfRowItem2.getShelfItem();
                    if (shelfItem != null) {
                        authorString = shelfItem.getAuthorString();
                    }
                }
                String text = "";
                // With no author, only the title is shown, or "" when the item or title is
                // missing.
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
                    // With an author, the text is the title, a space, then the string for
                    // BIB_AUTHOR_ACCESSIBILITY_KEY filled with "author". For example, title "Dune"
                    // and author "Herbert" gives "Dune " plus that text with author=Herbert.
                    ShelfRowItem shelfRowItem3 = (ShelfRowItem) liveData.getValue();
                    ShelfItem shelfItem;
                    String title;
                    if (shelfRowItem3 == null || (shelfItem = shelfRowItem3.getShelfItem()) == null
                            || (title = shelfItem.getTitle()) == null) {
                        title = "";
                    }
                    String key = StringKey.BIB_AUTHOR_ACCESSIBILITY_KEY.getKey();
                    ValuePair[] pairs = new ValuePair[1];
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
                    // text doubles as the author value here and stays "" if a re-read finds no
                    // author.
                    pairs[0] = new ValuePair<>("author", text);
                    HashMap map = MapUtils.hashMapOf(pairs);
                    text = title + " " + com.google.android.play.core.appupdate.d_2.K(viewModel.stringProvider, key, map);
                }
                binding.titleAuthorText.setText(text);
                return;
            case 1:
                RatingModel ratingModel = (RatingModel) value;
                // Refresh first, then set the rating. The callback only fires when one is set.
                ratingDialogFragment.getViewModel().refresh();
                RatingViewModel viewModel2 = ratingDialogFragment.getViewModel();
                viewModel2.setRating(ratingModel);
                RatingCallback ratingCallback = ratingDialogFragment.ratingCallback;
                if (ratingCallback != null) {
                    ratingCallback.onRated(ratingModel);
                    return;
                }
                return;
            default:
                String str = (String) value;
                // An empty string goes to F0. Non-empty text is logged and shown as critical.
                if (str.length() == 0) {
                    ratingDialogFragment.F0();
                    return;
                } else {
                    Log.d("Rate post", str);
                    ratingDialogFragment.showMessage(str, MessageType.CRITICAL);
                    return;
                }
        }
    }
}
