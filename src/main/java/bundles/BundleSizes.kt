/*
 * Store Size and SizeF values, which may be null, in a bundle under the given keys.
 */
package bundles

import android.os.Bundle
import android.util.Size
import android.util.SizeF

fun putSize(bundle: Bundle, key: String, size: Size?) {
    bundle.putSize(key, size)
}

fun putSizeF(bundle: Bundle, key: String, f: SizeF?) {
    bundle.putSizeF(key, f)
}
