/*
 * One binding adapter serves two row kinds, fixed by the constructor that builds it: rating rows
 * driven by a RatingViewModel and RatingCallback, or library card rows driven by a
 * UserSwitchViewModel and an optional UserSwitchCallback. Every override branches on type and
 * casts the shared viewModel, handler and items to the matching classes, so an item of the other
 * kind fails with a ClassCastException. createViewHolder builds a holder from the row's view
 * binding, and bindViewHolder fills it, attaches a click listener and flushes pending bindings.
 */
package app.rating

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.database.entities.LibraryCard
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.RatingViewModel
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import app.databinding.CustomRateListRowBinding
import app.databinding.ItemSwitchUserLayoutBinding
import app.ui.util.ViewUtils
import app.strings.SettingsStringKey
import app.recycler.BindingAdapter
import app.userswitch.UserSwitchCallback
import app.userswitch.UserSwitchClickListener
import app.userswitch.UserSwitchViewHolder

class RatingAndUserAdapterDelegate : BindingAdapter<Any> {

    // 0 binds rating rows, 1 binds library card rows
    private val type: Int
    /**
     * Read-only view of the row type, 0 or 1.
     */
    val key: Int get() = type
    /**
     * Typed as ViewModel so both constructors can store theirs; later code casts it back according
     * to type.
     */
    private val viewModel: ViewModel
    /**
     * Holds a RatingCallback for type 0 or a nullable UserSwitchCallback for type 1.
     */
    private val handler: Any?

    constructor(
        viewModel: RatingViewModel,
        handler: RatingCallback
    ) : super(RatingModel::class.java, null) {
        type = 0
        this.viewModel = viewModel
        this.handler = handler
    }

    constructor(
        userSwitchViewModel: UserSwitchViewModel,
        handler: UserSwitchCallback?
    ) : super(LibraryCard::class.java, null) {
        type = 1
        this.viewModel = userSwitchViewModel
        this.handler = handler
    }

    /**
     * Any type other than 0 falls through to the library card layout.
     */
    override fun getLayoutId(): Int = when (type) {
            0 -> R.layout.custom_rate_list_row
            else -> R.layout.item_switch_user_layout
        }

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = when (type) {
        0 -> oldItem as RatingModel == newItem as RatingModel
        else -> oldItem as LibraryCard == newItem as LibraryCard
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = when (type) {
        0 -> (oldItem as RatingModel).id == (newItem as RatingModel).id
        else -> (oldItem as LibraryCard).id == (newItem as LibraryCard).id
    }

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return when (type) {
            // Inflates without attaching to the parent, because RecyclerView attaches holder views
            // itself.
            0 -> RatingViewHolder(
                binding = CustomRateListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel = viewModel as RatingViewModel,
                listener = handler as RatingCallback
            )
            else -> UserSwitchViewHolder(
                binding = ItemSwitchUserLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel = viewModel as UserSwitchViewModel,
                handler = handler as UserSwitchCallback?
            )
        }
    }

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        when (type) {
            0 -> with((holder as RatingViewHolder).binding) {
                val entry = item as RatingModel
                ratingModel = entry

                with(root) {
                    // Tinting is skipped when the bar has no current drawable.
                    findViewById<AppCompatRatingBar>(R.id.ratingBar)!!.currentDrawable?.setTint(
                        ContextCompat.getColor(context, R.color.colorOrange)
                    )
                    // The star count comes from the model and half steps are allowed, so count 5
                    // with rate 3.5 shows three and a half of five stars.
                    findViewById<AppCompatRatingBar>(R.id.ratingBar)!!.numStars = entry.count
                    findViewById<AppCompatRatingBar>(R.id.ratingBar)!!.stepSize = 0.5F
                    findViewById<AppCompatRatingBar>(R.id.ratingBar)!!.rating = entry.rate
                    // A zero count hides the bar entirely.
                    findViewById<AppCompatRatingBar>(R.id.ratingBar)!!.visibility =
                        if (entry.count == 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    selectedIndicator.visibility = if (entry.isSelected) View.VISIBLE else View.INVISIBLE

                    // The label size follows the same zero-count test: dimen_18 when there are no
                    // stars, 0 otherwise.
                    if (entry.count == 0) {
                        ViewUtils.setTextSize(
                            findViewById<TextView>(R.id.descriptionLabel)!!,
                            resources.getDimensionPixelOffset(R.dimen.dimen_18)
                        )
                    } else {
                        ViewUtils.setTextSize(findViewById<TextView>(R.id.descriptionLabel)!!, 0)
                    }
                    // The listener goes on the row root and carries both the entry and its holder.
                    ViewUtils.setOnClickListener(this, RatingClickListener(entry, holder))
                }
                // Applies the new binding variables now instead of on the next frame.
                executePendingBindings()
            }
            else -> with((holder as UserSwitchViewHolder).binding) {
                val card = item as LibraryCard
                libraryCard = card
                // The binding gets the holder's view model rather than this delegate's field.
                val userSwitchViewModel = holder.viewModel
                this.viewModel = userSwitchViewModel

                with(root) {
                    // The signed-in card's row is disabled; every other card's row stays enabled.
                    isEnabled = !card.isSignedIn
                    // Both branches pass the card name, or an empty string when it is null, and
                    // differ only in the string key.
                    contentDescription = if (card.isSignedIn) {
                        com.google.android.play.core.appupdate.d_2.K(
                            userSwitchViewModel,
                            SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key,
                            mutableMapOf("name" to card.name.orEmpty())
                        )
                    } else {
                        com.google.android.play.core.appupdate.d_2.K(
                            userSwitchViewModel,
                            SettingsStringKey.USE_ACCOUNT_ACCESSIBILITY_TEXT.key,
                            mutableMapOf("name" to card.name.orEmpty())
                        )
                    }
                    // Same pattern as rating rows: the listener wraps the card and holder.
                    ViewUtils.setOnClickListener(this, UserSwitchClickListener(card, holder))
                    // Glide loads the card's avatar URL into the round avatar image.
                    Glide.with(context)
                        .load(card.avatarUrl)
                        .into(findViewById<CircleImageView>(R.id.avatarImage)!!)
                }
                executePendingBindings()
            }
        }
    }
}
