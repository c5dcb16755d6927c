/*
 * Runs one of seven tasks selected by caseIndex, taking typed arguments from first, second and
 * third. Index 0 resets a use case on a camera object, 1 swaps observers on a LiveData, and 2
 * calls c on a query. Index 3 queues a wrapped task on an executor, 4 and 5 forward performance
 * data, and any other index passes a key and container to a listener.
 */
package app.callbacks2;

import androidx.lifecycle.LiveData;

import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.regex.Pattern;

import app.callbacks2.x_2;

public final class UiDispatchRunnable implements Runnable {

    public final Object first;
    public final int caseIndex;
    public final Object second;
    public final Object third;

    public UiDispatchRunnable(int caseIndex, Object first, Object second, Object third) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                x_2 camera = (x_2) this.first;
                String useCaseId = (String) this.second;
                androidx.camera.core.impl.c1_2 sessionConfig = (androidx.camera.core.impl.c1_2) this.third;
                // After logging and storing the config through j.d, y and then E are called. v
                // follows only while the camera state m is OPENED.
                camera.p("Use case " + useCaseId + " RESET", null);
                camera.j.d(useCaseId, sessionConfig);
                camera.y();
                camera.E();
                if (camera.m == x_2.e_2.OPENED) {
                    camera.v();
                }
                return;
            case 1:
                androidx.camera.core.impl.r0_2 observable = (androidx.camera.core.impl.r0_2) this.first;
                androidx.camera.core.impl.r0_2.a_2 oldObserver = (androidx.camera.core.impl.r0_2.a_2) this.second;
                androidx.camera.core.impl.r0_2.a_2 newObserver = (androidx.camera.core.impl.r0_2.a_2) this.third;
                LiveData liveData = observable.a;
                // The old observer is passed to i only when non-null, so a first registration with
                // no previous observer only calls f with the new one.
                if (oldObserver != null) {
                    liveData.i(oldObserver);
                }
                liveData.f(newObserver);
                return;
            case 2:
                i2.j_2 database = (i2.j_2) this.first;
                n2.d_2 query = (n2.d_2) this.second;
                i2.k_2 program = (i2.k_2) this.third;
                database.getClass();
                query.c();
                program.getClass();
                // no callback is available to receive the query
                throw null;
            case 3:
                wb.e_2 executorService = (wb.e_2) this.first;
                Runnable command = (Runnable) this.second;
                wb.f_2.b_2 completer = (wb.f_2.b_2) this.third;
                // Same shape as the executor path in DispatchRunnable, but the command and
                // completer are wrapped in androidx.appcompat.app.r_2 instead of a TaskRunnable.
                executorService.getClass();
                androidx.appcompat.app.r_2 task = new androidx.appcompat.app.r_2(command, completer);
                executorService.j.execute(task);
                return;
            case 4:
                // All three arguments are cast and handed to the static GaugeManager.c.
                GaugeManager.c((GaugeManager) this.first, (String) this.second, (id.d_2) this.third);
                return;
            case 5:
                final hd.d_2 transport = (hd.d_2) this.first;
                final id.h_2 metric = (id.h_2) this.second;
                final id.d_2 appState = (id.d_2) this.third;
                bd.a_2 logger = hd.d_2.A;
                id.i_2.b_2 builder = id.i_2.L();
                builder.t();
                id.i_2.I(builder.k, metric);
                transport.d(builder, appState);
                return;
            default:
                a9.b_2 listener = (a9.b_2) this.first;
                String key = (String) this.second;
                ld.e_2 container = (ld.e_2) this.third;
                Pattern pattern = ld.g_2.e;
                // The listener receives the key and container unchanged.
                listener.a(key, container);
        }
    }
}
