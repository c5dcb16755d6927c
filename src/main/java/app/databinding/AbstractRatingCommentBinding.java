/*
 * Holds the rating-and-comment sheet's views and state for a subclass to bind. inflate builds the
 * layout and wraps it in RatingCommentBinding. The title, loading flag and view model live in
 * fields here, and setTitle hands the title to the subclass's setText so it reaches the views. Two
 * getters only give other names to actionLayout and toggleSection.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selsanex.sandiego.R;
import com.selsanex.ui.viewhelpers.RatingCommentViewModel;

/**
 * Base of RatingCommentBinding (rate_comment_sheet_layout): its views and the view model variable.
 * The comment dialog reads the save button's row as ratingButtonContainer and the private-comment
 * section as contentContainer, and sets the title and the loading flag.
 */
public abstract class AbstractRatingCommentBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView descriptionLabel;
    public final ImageView iconImageView;
    public final ImageView imageView;
    public final TextView ratingCountLabel;
    public final MaterialButton submitButton;
    public final TextInputEditText commentEditText;
    public final TextView titleLabel;
    public final SwitchCompat toggleButton;
    public final ConstraintLayout toggleSection;
    public final AppCompatRatingBar userRatingBar;
    public final RelativeLayout actionLayout;
    protected RatingCommentViewModel viewModel;
    protected String title;
    protected boolean loading;

    protected AbstractRatingCommentBinding(Object bindingComponent, View root, Toolbar toolbar,
            TextView descriptionLabel, ImageView iconImageView, ImageView imageView, TextView ratingCountLabel,
            MaterialButton submitButton, TextInputEditText commentEditText, TextView titleLabel,
            SwitchCompat toggleButton, ConstraintLayout toggleSection, AppCompatRatingBar userRatingBar,
            RelativeLayout actionLayout) {
        // Declares two observable local fields for the subclass to register.
        super(bindingComponent, root, 2);
        this.toolbar = toolbar;
        this.descriptionLabel = descriptionLabel;
        this.iconImageView = iconImageView;
        this.imageView = imageView;
        this.ratingCountLabel = ratingCountLabel;
        this.submitButton = submitButton;
        this.commentEditText = commentEditText;
        this.titleLabel = titleLabel;
        this.toggleButton = toggleButton;
        this.toggleSection = toggleSection;
        this.userRatingBar = userRatingBar;
        this.actionLayout = actionLayout;
    }

    public static RatingCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching still gives the root the parent's layout params; the
        // attaching is done by hand below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.rate_comment_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is made with no binding component.
        return new RatingCommentBinding(null, root);
    }

    public RatingCommentViewModel getViewModel() {
        return viewModel;
    }

    public RelativeLayout getRatingButtonContainer() {
        return actionLayout;
    }

    public ConstraintLayout getContentContainer() {
        return toggleSection;
    }

    /**
     * Looks the view up on each call; if the layout has no messageText view, findViewById returns
     * null.
     */
    public TextView getMessageText() {
        return getRoot().findViewById(R.id.messageText);
    }

    /**
     * Null until setTitle is first called.
     */
    public String getTitle() {
        return title;
    }

    /** The dialog's title, handed on to setText. */
    public void setTitle(String title) {
        this.title = title;
        // The title is stored first, so getTitle already returns the new value while setText runs.
        setText(title);
    }

    public boolean isLoading() {
        return loading;
    }

    /** Kept for the dialog; no view of this layout shows it. */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Subclasses put the text on the sheet's views; setTitle calls this.
     */
    public abstract void setText(String text);

    public abstract void setViewModel(RatingCommentViewModel viewModel);
}
