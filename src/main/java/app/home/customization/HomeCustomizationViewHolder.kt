/*
 * Holds a row's inflated binding plus the translator, margins and listener needed at bind time and
 * click time. bindViewHolder reads them from here.
 */
package app.home.customization

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeCustomizationBinding
import app.features.Translator

class HomeCustomizationViewHolder(
    val binding: HomeCustomizationBinding,
    val strings: Translator,
    val startMargin: Int?,
    val endMargin: Int?,
    val listener: HomeCustomizationAdapter.SectionActionListener
) : RecyclerView.ViewHolder(binding.root)
