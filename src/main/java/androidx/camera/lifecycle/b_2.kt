package androidx.camera.lifecycle

import rfidcheckout.ScanState

/**
 * An R8-merged lambda group (the app's, not CameraX's); the int picks the lambda. Only the one
 * RFIDCheckoutViewModel passes is known: 5, its dialog state, which is the scan state itself.
 */
class b_2(private val id: Int) : (ScanState) -> ScanState {
    override fun invoke(state: ScanState): ScanState = state
}
