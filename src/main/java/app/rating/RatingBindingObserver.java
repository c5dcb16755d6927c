/*
 * Fills and updates the rating comment dialog from two observed values, chosen by type. Type 0
 * takes shelf info and calls G0(false, false) once it is non-null. Any other type takes a shelf
 * row item and writes the title, author, average rating, private switch, rating bar value and
 * tint, then shows either a format icon or a cover loaded through d_2.f0. The binding and view
 * models are read from the fragment on each call, so the dialog must be bound before values
 * arrive.
 */
package app.rating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.selsanex.core.datamodels.BibShelfInfo;
import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel;
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import colors.ColorParser;
import compat.ResourceCompat;
import databinding.RatingCommentDialogBinding;
import kotlinsupport.UnitValue;
import models.BibFormat;
import text.StringParsing;
import uiutils.FormatIcons;
import util.NullHelpers;
import validation.ValueChecks;
import viewids.ViewIds;

public final class RatingBindingObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final RatingCommentDialogFragment fragment;

    public RatingBindingObserver(RatingCommentDialogFragment ratingCommentDialogFragment, int i) {
        this.type = i;
        this.fragment = ratingCommentDialogFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        RatingCommentDialogFragment ratingCommentDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // A null shelf info is ignored; any non-null value triggers G0.
                if (((BibShelfInfo) value) != null) {
                    ratingCommentDialogFragment.G0(false, false);
                    return;
                }
                return;
            default:
                ShelfRowItem shelfRowItem = (ShelfRowItem) value;
                RatingCommentDialogBinding binding = ratingCommentDialogFragment.binding;
                binding.titleText.setText(shelfRowItem.getShelfItem().getTitle());
                RatingCommentDialogBinding binding2 = ratingCommentDialogFragment.binding;
                String authorString = shelfRowItem.getShelfItem().getAuthorString();
                if (authorString == null) {
                    // A null author shows the fixed text; an empty string is shown as is.
                    authorString = "No Author";
                }
                binding2.authorText.setText(authorString);
                RatingCommentDialogBinding binding3 = ratingCommentDialogFragment.binding;
                // Wraps the average rating in parentheses, e.g. a rating of 4.5 gives "(4.5)".
                binding3.averageRatingText.setText("(" + shelfRowItem.getShelfItem().getRating() + ")");
                RatingCommentDialogBinding binding4 = ratingCommentDialogFragment.binding;
                Boolean privateItem = shelfRowItem.getShelfItem().getPrivateItem();
                // A null private flag leaves the switch off.
                binding4.privateSwitch.setChecked(privateItem != null ? privateItem.booleanValue() : false);
                Float userRating = shelfRowItem.getUserRating();
                Object color;
                // A null user rating counts as 0, so only a positive rating takes the brand
                // branch; 0 or null takes the grey branch.
                if ((userRating != null ? userRating.floatValue() : 0.0f) > 0.0f) {
                    Branding branding = (Branding) ((HomeViewModel) ratingCommentDialogFragment.homeViewModel.getValue()).branding.getValue();
                    String primaryBrandColor;
                    Integer brandColor;
                    // brandColor is null when branding, its primary color or the parse result is
                    // missing; that null goes to NullHelpers.ifNull with BrandColorFallback.
                    if (branding != null && (primaryBrandColor = branding.getPrimaryBrandColor()) != null) {
                        brandColor = ColorParser.parseColorOrNull(primaryBrandColor);
                    } else {
                        brandColor = null;
                    }
                    NullHelpers.ifNull(brandColor, BrandColorFallback.INSTANCE);
                    color = UnitValue.INSTANCE;
                } else {
                    Context greyContext = ratingCommentDialogFragment.getContext();
                    if (greyContext != null) {
                        // An Integer color from resources; with no context, color is
                        // UnitValue.INSTANCE instead.
                        color = ContextCompat.getColor(greyContext, R.color.colorGenericDarkGrey);
                    } else {
                        color = UnitValue.INSTANCE;
                    }
                }
                // Only an integer string yields a tint: an Integer such as -16777216 prints as
                // "-16777216" and parses back to the same int; otherwise the result is null and
                // this tint step is skipped.
                Number number = StringParsing.toIntOrNull(color.toString());
                if (number != null) {
                    int intValue = number.intValue();
                    RatingCommentDialogBinding binding5 = ratingCommentDialogFragment.binding;
                    Drawable currentDrawable = binding5.userRatingBar.getCurrentDrawable();
                    // The bar may have no current drawable yet; then no tint is set.
                    if (currentDrawable != null) {
                        currentDrawable.setTint(intValue);
                    }
                }
                Float userRating2 = shelfRowItem.getUserRating();
                UnitValue ratingApplied;
                // Sets the bar through findCachedView rather than the binding; a null rating
                // leaves the bar unchanged here and passes null to ifNull with
                // ResetRatingBarAction.
                if (userRating2 != null) {
                    ((AppCompatRatingBar) ratingCommentDialogFragment.findCachedView(ViewIds.userRatingBar)).setRating(userRating2.floatValue());
                    ratingApplied = UnitValue.INSTANCE;
                } else {
                    ratingApplied = null;
                }
                NullHelpers.ifNull(ratingApplied, new ResetRatingBarAction(ratingCommentDialogFragment));
                // Runs after the earlier tint, so a non-null view model brand color overrides it
                // on the same drawable.
                Number tint = (Integer) ratingCommentDialogFragment.getViewModel().brandColor.getValue();
                if (tint != null) {
                    int intValue2 = tint.intValue();
                    RatingCommentDialogBinding binding6 = ratingCommentDialogFragment.binding;
                    Drawable currentDrawable2 = binding6.userRatingBar.getCurrentDrawable();
                    if (currentDrawable2 != null) {
                        currentDrawable2.setTint(intValue2);
                    }
                }
                BibsData bibData = shelfRowItem.getBibData();
                // hasContent is checked on d_2.H of the bib data, or on null when there is none; a
                // false result shows a format icon instead of loading a cover.
                if (!ValueChecks.hasContent(bibData != null ? com.google.android.play.core.appupdate.d_2.H(bibData) : null)) {
                    RatingCommentDialogBinding binding7 = ratingCommentDialogFragment.binding;
                    binding7.coverImage.setVisibility(View.VISIBLE);
                    Context context = ratingCommentDialogFragment.getContext();
                    // Context, bib data and bib format must each be non-null; otherwise the cover
                    // is made visible but its image is left as it was.
                    if (context != null) {
                        BibsData bibData1 = shelfRowItem.getBibData();
                        if (bibData1 != null) {
                            BibFormat bibFormat = bibData1.getBibFormat();
                            if (bibFormat != null) {
                                RatingCommentDialogBinding binding8 = ratingCommentDialogFragment.binding;
                                int iconRes = FormatIcons.iconFor(bibFormat);
                                Drawable drawable = ResourceCompat.Api21.getDrawable(context, iconRes);
                                binding8.coverImage.setImageDrawable(drawable);
                            }
                        }
                    }
                } else {
                    // The target and the callback both hold the fragment; the callback also gets
                    // the row item.
                    RatingBitmapTarget bitmapTarget = new RatingBitmapTarget(ratingCommentDialogFragment);
                    ShelfBitmapCallback shelfBitmapCallback = new ShelfBitmapCallback(shelfRowItem, ratingCommentDialogFragment);
                    Context context = ratingCommentDialogFragment.getContext();
                    if (context != null) {
                        BibsData bibData2 = shelfRowItem.getBibData();
                        if (bibData2 != null) {
                            // The cast assumes getContext returns a FragmentContextWrapper, as
                            // HiltFragment's override does; with no context or no bib data nothing
                            // is loaded.
                            com.google.android.play.core.appupdate.d_2.f0(bibData2,
                                    (ViewComponentManager$FragmentContextWrapper) context, bitmapTarget, shelfBitmapCallback);
                        }
                    }
                }
                return;
        }
    }
}
