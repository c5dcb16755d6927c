/*
 * Publishes a loaded rating list to the view model as a new mutable copy.
 */
package app.rating

import com.selsanex.core.datamodels.RatingModel
import com.selsanex.ui.viewhelpers.RatingViewModel

fun loadRatingsJob(viewModel:  RatingViewModel, ratings: List<RatingModel>) {
     viewModel.mutableRatings.value = ratings.toMutableList()
 }
