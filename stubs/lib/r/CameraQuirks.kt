// Stand-in for two camera-camera2 device quirks (`r.o_2`, `r.p_2` in the first commit, their real names
// lost): quirks no device in CameraX's lists has, so checks for them find nothing.
package r

import androidx.camera.core.impl.Quirk

interface o_2 : Quirk

interface p_2 : Quirk
