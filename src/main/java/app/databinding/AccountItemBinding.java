/*
 * Abstract binding base for a user-card row: it holds an avatar image and three text views
 * supplied by a concrete subclass, plus the bound UserCard in mItem, and leaves setItem to that
 * subclass. inflate hands the work to ItemSettingsUserCardLayoutBinding, so callers receive that
 * concrete binding typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import settings.UserCard;

public abstract class AccountItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CircleImageView avatarView;

  public final TextView nameText;

  public final TextView detailText;

  public final TextView statusText;

  public UserCard mItem;

  static {
    DEFAULT_VALUE = 0;
  }

  public AccountItemBinding(Object _bindingComponent, View _root,
      CircleImageView avatarView, TextView nameText, TextView detailText, TextView statusText) {
    // The 0 is the local field count, so the base binding keeps no observable slots for this
    // layout.
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  /** The settings hub's card row (item_settings_user_card_layout). */
  public static AccountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ItemSettingsUserCardLayoutBinding.inflate(inflater, root, attachToRoot);
  }

  public abstract void setItem(UserCard item);
}
