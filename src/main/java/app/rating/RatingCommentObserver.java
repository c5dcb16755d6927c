/*
 * Reacts to two values of the comment dialog, chosen by type. Type 0 sends the privacy setting: it
 * builds a ShelfItemRequest from the session user, the current shelf row and the view model's
 * isPrivate value, then runs SetCommentPrivateCoroutine in the view model's scope, or posts an
 * error event when there is no row. Any other type reads the saved shelf info and shows a success
 * message whose text depends on the item's private flag.
 */
package app.rating;

import androidx.lifecycle.Observer;

import com.selsanex.core.datamodels.BibShelfInfo;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.core.datamodels.BibShelfEntities;
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest;
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment;
import com.selsanex.ui.viewhelpers.RatingCommentViewModel;

import java.util.Collection;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import errors.ErrorEvent;
import app.strings.ErrorStringKey;
import app.ui.util.StatusTone;
import app.util.TextExtensionsKt;

public final class RatingCommentObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final RatingCommentDialogFragment fragment;

    public RatingCommentObserver(RatingCommentDialogFragment ratingCommentDialogFragment, int i) {
        this.type = i;
        this.fragment = ratingCommentDialogFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        RatingCommentDialogFragment ratingCommentDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // The emitted Boolean is not used; the request below reads isPrivate from the view
                // model.
                Boolean bool = (Boolean) value;
                RatingCommentViewModel viewModel = ratingCommentDialogFragment.getViewModel();
                ShelfRowItem shelfRowItem = (ShelfRowItem) viewModel.shelfRowItem.getValue();
                ShelfItemRequest request;
                if (shelfRowItem != null) {
                    Long id;
                    String shelf;
                    // A missing id or shelf falls back, e.g. user 42 with no item id and no shelf
                    // gives ("42", "0", "completed", isPrivate).
                    request = new ShelfItemRequest(String.valueOf(viewModel.session.getUserId()),
                            String.valueOf((id = shelfRowItem.getShelfItem().getId()) != null ? id.longValue() : 0L),
                            (shelf = shelfRowItem.getShelfItem().getShelf()) == null ? "completed" : shelf,
                            viewModel.isPrivate.getValue());
                } else {
                    request = null;
                }
                if (request == null) {
                    // With no shelf row no request is sent; an error event with the unknown-load
                    // key is posted instead.
                    viewModel.errorEvent.setValue(new ErrorEvent(ErrorStringKey.UNKNOWN_LOAD_ERROR.getKey(), null, 6));
                    return;
                } else {
                    // Launched in viewModelScope, so it is cancelled when the view model is
                    // cleared; the empty context adds nothing to the scope's own, and DEFAULT
                    // schedules it at once.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT, new SetCommentPrivateCoroutine(viewModel, request, null));
                    return;
                }
            default:
                BibShelfInfo bibShelfInfo = (BibShelfInfo) value;
                Unit shown = null;
                if (bibShelfInfo != null) {
                    BibShelfEntities entities = bibShelfInfo.getEntities();
                    if (entities != null) {
                        Map shelves = entities.getShelves();
                        if (shelves != null) {
                            Collection values = shelves.values();
                            if (values != null) {
                                // Only the first shelf map in iteration order, and then its first
                                // item, is read; other shelves and items are ignored.
                                Map map = (Map) CollectionsKt.firstOrNull((Iterable) values);
                                if (map != null) {
                                    Collection values2 = map.values();
                                    if (values2 != null) {
                                        ShelfItem shelfItem = (ShelfItem) CollectionsKt.firstOrNull((Iterable) values2);
                                        if (shelfItem != null) {
                                            Boolean privateItem = shelfItem.getPrivateItem();
                                            if (privateItem != null) {
                                                // A private item shows getRatingDisplay and a public
                                                // one getRating, both with the success tone.
                                                if (privateItem.booleanValue()) {
                                                    ratingCommentDialogFragment.showMessage(ratingCommentDialogFragment.getViewModel().getRatingDisplay(), StatusTone.SUCCESS);
                                                } else {
                                                    ratingCommentDialogFragment.showMessage(ratingCommentDialogFragment.getViewModel().getRating(), StatusTone.SUCCESS);
                                                }
                                                shown = Unit.INSTANCE;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // shown stays null if any link in the chain or privateItem is null. That case is
                // handed to CommentSavedCallback.
                TextExtensionsKt.ifNull(shown, new CommentSavedCallback(ratingCommentDialogFragment));
                return;
        }
    }
}
