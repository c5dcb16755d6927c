/*
 * Swaps an account row between its avatar image and its name text when a Glide request ends,
 * writing straight to the row's binding.
 */
package app.usercard

import android.graphics.drawable.Drawable
import android.view.View
import app.databinding.AccountItemBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The avatar failed to load: the name's initials show in its place. A loaded avatar hides them.
 */
class UserCardImageCallback(private val binding: AccountItemBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        binding.avatarView.visibility = View.GONE
        binding.nameText.visibility = View.VISIBLE
        // Returning false lets Glide pass the failure on to the target as usual; true would mean
        // this listener handled it.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.avatarView.visibility = View.VISIBLE
        binding.nameText.visibility = View.GONE
        // False here too, so Glide still sets the drawable on the target.
        return false
    }
}
