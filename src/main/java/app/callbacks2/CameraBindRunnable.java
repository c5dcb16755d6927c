/*
 * Runs one of two camera jobs chosen by caseIndex, with its arguments carried untyped in four
 * fields. Case 0 removes a session object from the camera's B collection, calls the camera's w
 * with it, calls a on the surface, and hands both resulting futures plus the completion runnable
 * to x.m_2. Any other index waits for the camera provider future, builds a preview and a
 * barcode-analysis use case, binds them to the fragment's lifecycle owner and stores parts of the
 * bound camera on the fragment. Checked exceptions from either branch pass through sneakyThrow
 * unchanged.
 */
package app.callbacks2;

import androidx.lifecycle.LiveData;

import app.scanner.ScannerExecutors;
import app.scanner.ScannerObserver;

import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.logging.i8_2;

import app.callbacks2.s0_2;
import app.callbacks2.x_2;

public final class CameraBindRunnable implements Runnable {

    public final Object first;
    /**
     * Selects the branch in run: 0 is the session path, and every other value is the binding path,
     * which casts first to fourth to different types.
     */
    public final int caseIndex;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CameraBindRunnable(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        try {
            switch (this.caseIndex) {
                case 0:
                    x_2 camera = (x_2) this.first;
                    s0_2 session = (s0_2) this.second;
                    androidx.camera.core.impl.c0_2 surface = (androidx.camera.core.impl.c0_2) this.third;
                    Runnable onComplete = (Runnable) this.fourth;
                    camera.B.remove(session);
                    ab.a_2 releaseFuture = camera.w(session);
                    surface.a();
                    // The future from w comes first and surface.d() second; both go to x.m_2 with
                    // i8_2.I() as executor, and onComplete is registered on the result through e
                    // with that same executor.
                    List futures = (List) Arrays.asList(new ab.a_2[]{releaseFuture, surface.d()});
                    x.m_2 listFuture = new x.m_2<>(new ArrayList<>(futures), false, i8_2.I());
                    listFuture.e(onComplete, i8_2.I());
                    return;
                default:
                    Future providerFuture = (ab.a_2) this.first;
                    BarcodeScannerFragment fragment = (BarcodeScannerFragment) this.second;
                    u.n_2 cameraSelector = (u.n_2) this.third;
                    androidx.camera.core.p_2 preview = (androidx.camera.core.p_2) this.fourth;
                    ExecutorService executor = ScannerExecutors.executor;
                    // Future.get blocks this thread until the provider is ready; its checked
                    // InterruptedException or ExecutionException is what the outer catch rethrows.
                    androidx.camera.lifecycle.c_2 cameraProvider = (androidx.camera.lifecycle.c_2) providerFuture.get();
                    androidx.fragment.app.n0_2 lifecycleOwner = fragment.W();
                    androidx.camera.core.t_2[] useCases = new androidx.camera.core.t_2[2];
                    useCases[0] = preview;
                    androidx.camera.core.e_2.c_2 analysisBuilder = new androidx.camera.core.e_2.c_2();
                    Integer strategy = 0;
                    // The option i0_2.u is set to 0 on the builder before c() builds the analysis
                    // use case.
                    analysisBuilder.a.F(androidx.camera.core.impl.i0_2.u, strategy);
                    androidx.camera.core.e_2 analysis = analysisBuilder.c();
                    // Frames go to a new BarcodeAnalyzer inner instance on the shared
                    // ScannerExecutors.executor.
                    analysis.v(executor, fragment.new BarcodeAnalyzer());
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    useCases[1] = analysis;
                    // Index 0 of the array is the preview and index 1 the analysis; the fragment's
                    // cameraHelper and cameraConfig are overwritten on every run.
                    u.g_2 boundCamera = cameraProvider.a(lifecycleOwner, cameraSelector, useCases);
                    fragment.cameraHelper = boundCamera.c();
                    u.m_2 cameraInfo = boundCamera.e();
                    fragment.cameraConfig = cameraInfo;
                    LiveData stateData;
                    if (cameraInfo != null) {
                        stateData = cameraInfo.b();
                    } else {
                        stateData = null;
                    }

                    // The state LiveData is observed only when the camera info and its b() result
                    // are both non-null, using fragment.W() as owner and a ScannerObserver in mode
                    // 1.
                    if (stateData != null) {
                        stateData.e(fragment.W(), new ScannerObserver(fragment, 1));
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
