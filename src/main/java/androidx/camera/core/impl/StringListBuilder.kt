package androidx.camera.core.impl

/** Collects the view-model class names DaggerAppComponent hands to Hilt's factory. */
class StringListBuilder {
    @JvmField
    val items = ArrayList<String>()

    fun add(item: String) {
        items.add(item)
    }
}
