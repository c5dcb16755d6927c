/*
 * Abstract binding for a checkout layout tied to RFIDCheckoutViewModel. It exposes 27 views, among
 * them buttons, icons, layouts, dividers, a progress bar and a toolbar, plus one nested
 * CheckoutHeaderBinding. All of these fields are final and set once in the constructor. Setting
 * the view model is left to the abstract setViewModel, and eight observed local field slots are
 * reserved for implementations to track changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class RfidCheckoutBinding extends ViewDataBinding {
    public static final int layoutVersion;
    public final LinearLayout buttonContainerStart;
    public final LinearLayout buttonContainerEnd;
    public final ImageView iconView;
    public final LinearLayout footerLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    /**
     * Holds the binding of a nested layout rather than a view, so that layout's own views are
     * reached through it.
     */
    public final CheckoutHeaderBinding checkoutHeader;
    public final ProgressBar progressBar;
    /**
     * divider, separatorView and footerDivider are typed as plain View, so only View methods apply
     * to them without a cast.
     */
    public final View divider;
    public final TextView titleView;
    public final LinearLayout detailsLayout;
    public final MaterialButton actionButton;
    public final TextView subtitleView;
    public final MaterialButton cancelButton;
    public final ImageView statusIcon;
    public final LinearLayout infoLayout;
    public final LinearLayout contentLayout;
    public final ImageView closeIcon;
    public final View separatorView;
    public final ImageView helpIcon;
    public final ConstraintLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final View footerDivider;
    public final ConstraintLayout contentContainer;
    public final Toolbar toolbar;
    public final MaterialButton finishButton;
    /**
     * Not final, unlike the view fields, so it can be replaced whenever a view model is set.
     */
    public RFIDCheckoutViewModel viewModel;

    static {
        layoutVersion = 0;
    }

    public RfidCheckoutBinding(final Object bindingComponent, final View view, final LinearLayout buttonContainerStart, final LinearLayout buttonContainerEnd, final ImageView iconView, final LinearLayout footerLayout, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialButton tertiaryButton, final CheckoutHeaderBinding checkoutHeader, final ProgressBar progressBar, final View divider, final TextView titleView, final LinearLayout detailsLayout, final MaterialButton actionButton, final TextView subtitleView, final MaterialButton cancelButton, final ImageView statusIcon, final LinearLayout infoLayout, final LinearLayout contentLayout, final ImageView closeIcon, final View separatorView, final ImageView helpIcon, final ConstraintLayout rootLayout, final ImageView leftIcon, final ImageView rightIcon, final View footerDivider, final ConstraintLayout contentContainer, final Toolbar toolbar, final MaterialButton finishButton) {
        // Reserves eight observed local field slots, 0 to 7, for implementations to register
        // LiveData or observables.
        super(bindingComponent, view, 8);
        this.buttonContainerStart = buttonContainerStart;
        this.buttonContainerEnd = buttonContainerEnd;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        // Argument order alone decides which view lands in which field; for example primary,
        // secondary and tertiary buttons share a type, so swapping them would still compile but
        // bind the wrong views.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.checkoutHeader = checkoutHeader;
        this.progressBar = progressBar;
        this.divider = divider;
        this.titleView = titleView;
        this.detailsLayout = detailsLayout;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.cancelButton = cancelButton;
        this.statusIcon = statusIcon;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.separatorView = separatorView;
        this.helpIcon = helpIcon;
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerDivider = footerDivider;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
        this.finishButton = finishButton;
    }

    /**
     * Abstract; implementations decide how a new view model reaches the views.
     */
    public abstract void setViewModel(RFIDCheckoutViewModel viewModel);
}
