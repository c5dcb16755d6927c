/*
 * Stores a binder, which may be null, in a bundle under the given key.
 */
package bundles

import android.os.Bundle
import android.os.IBinder

fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
    bundle.putBinder(key, binder)
}
