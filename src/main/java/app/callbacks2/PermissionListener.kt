package app.callbacks2

/** Told when the location permission the screen asked for has been granted. */
fun interface PermissionListener {
    fun onPermissionGranted()
}
