/*
 * Runs one of five callbacks chosen by caseIndex, each reading its typed arguments from first,
 * second and third. Index 0 records a use-case update on a camera object, 1 starts EmojiCompat
 * font metadata loading, 2 queues a wrapped task on an executor, and 3 builds and sends a metric
 * record. Any other index delivers a Retrofit response or a cancellation failure to a listener.
 */
package app.callbacks2;

import androidx.emoji2.text.EmojiCompatInitializer;

import ij.h_2$a_2$a;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

import app.callbacks2.x_2;

public final class DispatchRunnable implements Runnable {

    public final Object first;
    public final int caseIndex;
    public final Object second;
    public final Object third;

    public DispatchRunnable(int caseIndex, Object first, Object second, Object third) {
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
                // Logs the update, stores the session config under the use-case id through j.d,
                // then calls E; unlike the reset path in UiDispatchRunnable, y and v are not
                // called.
                camera.p("Use case " + useCaseId + " UPDATED", null);
                camera.j.d(useCaseId, sessionConfig);
                camera.E();
                return;
            case 1:
                EmojiCompatInitializer.b_2 loader = (EmojiCompatInitializer.b_2) this.first;
                androidx.emoji2.text.f_2.h_2 loaderCallback = (androidx.emoji2.text.f_2.h_2) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                Throwable failure = null;
                // A null loader throws NullPointerException here, before the try, so the callback
                // is not told and the executor is not shut down.
                if (loader == null) {
                    throw null;
                }

                try {
                    androidx.emoji2.text.f_2.c_2 config = androidx.emoji2.text.c_2.a(loader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    androidx.emoji2.text.k_2.b_2 metadataLoader = (androidx.emoji2.text.k_2.b_2) config.a;
                    // The executor is assigned while holding the loader's d lock, so other code
                    // synchronizing on that lock reads a consistent value.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    config.a.a(new androidx.emoji2.text.g_2(loaderCallback, executor));
                } catch (Throwable error) {
                    failure = error;
                } finally {
                    // Any failure, including a missing font provider or a failed cast of config.a,
                    // is reported to the callback once and the executor is shut down; on success
                    // neither happens here.
                    if (failure != null) {
                        loaderCallback.a(failure);
                        executor.shutdown();
                    }
                }
                return;
            case 2:
                wb.e_2 executorService = (wb.e_2) this.first;
                Runnable command = (Runnable) this.second;
                wb.f_2.b_2 completer = (wb.f_2.b_2) this.third;
                // getClass() serves only as a null check, throwing NullPointerException before the
                // task is built if the service is null.
                executorService.getClass();
                // The command and completer are wrapped in a TaskRunnable of mode 13 and run on
                // the service's inner executor j.
                TaskRunnable task = new TaskRunnable(command, 13, completer);
                executorService.j.execute(task);
                return;
            case 3:
                final hd.d_2 transport = (hd.d_2) this.first;
                final id.m_2 metric = (id.m_2) this.second;
                final id.d_2 appState = (id.d_2) this.third;
                bd.a_2 logger = hd.d_2.A;
                id.i_2.b_2 builder = id.i_2.L();
                // The builder is prepared with t, the metric is stored through H on builder.k, and
                // the builder is handed to transport.d together with the app state.
                builder.t();
                id.i_2.H(builder.k, metric);
                transport.d(builder, appState);
                return;
            default:
                h_2$a_2$a callback = (h_2$a_2$a) this.first;
                retrofit2.Callback listener = (retrofit2.Callback) this.second;
                retrofit2.Response response = (retrofit2.Response) this.third;
                // call is the callback's outer call object; exactly one of onFailure or onResponse
                // is invoked per run.
                ij.h_2.a_2 call = callback.this$0;
                // a cancelled call reports a failure instead of the response
                if (call.k.m()) {
                    listener.onFailure(call, new IOException("Canceled"));
                    return;
                }
                listener.onResponse(call, response);
        }
    }
}
