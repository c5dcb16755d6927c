/*
 * Shows one sorted list of web content cards inside a parent fragment that owns the data. The view
 * model is scoped to the parent, so sibling tabs share one WebContentViewModel. The argument picks
 * which of its two LiveData lists to observe, and each emission replaces the list's adapter with a
 * fresh CardsAdapter. A tap on a card navigates to the web view, passing the card's URL and title
 * as arguments.
 */
package webcontentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.webcontent.ToWebview
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.selsanex.ui.fragments.webcontent.WebContentViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import extensions.navigate

/**
 * One tab of WebContentFragment: the cards of the sort order named by the "sortingOrder" argument
 * (the enum's name), from the parent's view model. A card opens its page in the app's web view.
 */
class WebContentListFragment : Fragment() {

    /**
     * requireParentFragment means this fragment works only when nested in another fragment. Every
     * tab gets the parent's single instance.
     */
    private val viewModel: WebContentViewModel by viewModels({ requireParentFragment() })

    /**
     * A missing argument falls back to RECENT. A string that is not an enum name makes valueOf
     * throw.
     */
    private val sortingOrder
        get() = WebContentFragment.SortingOrder.valueOf(requireArguments().getString("sortingOrder") ?: WebContentFragment.SortingOrder.RECENT.name)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_content_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root is cast to RecyclerView, so the inflated layout must be one.
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        // Any order other than RECENT reads featuredCards.
        val cards = if (sortingOrder == WebContentFragment.SortingOrder.RECENT) viewModel.recentCards else viewModel.featuredCards
        // A null emission or a null card list shows an empty list.
        cards.observe(viewLifecycleOwner) { list.adapter = CardsAdapter(it?.cards.orEmpty()) }
    }

    /**
     * The card's title serves both as the title key and as the "title" value next to its URL.
     */
    private fun open(card: Card) = navigate(
        ToWebview(
            titleKey = card.title.text,
            link = NavigationFlow.WEB_CONTENT,
            presenter = Presenter.HOME,
            values = Arguments(mapOf("url" to card.url, "title" to card.title.text)),
            isDismissAvailable = false,
            isBetaFeature = false
        )
    )

    private inner class CardsAdapter(private val cards: List<Card>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = cards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_web_content_card, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val card = cards[position]
            // Views are looked up by id on each bind; a missing view is skipped through ?.
            holder.itemView.findViewById<TextView>(R.id.cardTitle)?.text = card.title.text
            holder.itemView.findViewById<TextView>(R.id.cardDate)?.text = card.datePublished.orEmpty()
            // The listener is reset on each bind, so a recycled row opens its current card.
            holder.itemView.setOnClickListener { open(card) }
        }
    }
}
