package s7

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide's CustomTarget under its outlined names: [a] gets the loaded resource, [j] the cleared load's placeholder. */
abstract class c_2<T : Any> : CustomTarget<T>() {
    abstract fun a(bitmap: T)
    abstract fun j(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = a(resource)
    override fun onLoadCleared(placeholder: Drawable?) = j(placeholder)
}
