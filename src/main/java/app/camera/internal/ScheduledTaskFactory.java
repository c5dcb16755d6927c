/*
 * Captures an owner, a task, two long values and a unit, and uses them in two ways. a schedules
 * the task repeatedly on the owner's executor k. e casts the same values and constructs an
 * androidx.camera.core.m_2 from them together with the given completer.
 */
package app.camera.internal;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import wb.f_2$a;

public final class ScheduledTaskFactory implements i0.b_2.c_2, wb.f_2.c_2 {
    public final Object owner;
    public final Object task;
    public final long initialDelay;
    public final long period;
    public final Object unit;

    public ScheduledTaskFactory(Object owner, Object task, long initialDelay, long period, Object unit) {
        this.owner = owner;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture a(f_2$a task) {
        wb.e_2 executor = (wb.e_2)this.owner;
        Runnable runnable = (Runnable)this.task;
        // With fixed delay, each run starts period units after the previous run ends, and the
        // first run starts after initialDelay. The incoming task is wrapped with the owner and
        // runnable in an o.k_2.
        ScheduledFuture<?> futureScheduleWithFixedDelay = executor.k.scheduleWithFixedDelay(
                new o.k_2(3, executor, runnable, task), this.initialDelay, this.period, (TimeUnit)this.unit);
        return futureScheduleWithFixedDelay;
    }

    @Override
    public final String e(i0.b_2.a_2 completer) {
        androidx.camera.core.h_2.d_2 holder = (androidx.camera.core.h_2.d_2)this.owner;
        androidx.camera.core.h_2.d_2.a_2 callback = (androidx.camera.core.h_2.d_2.a_2)this.task;
        holder.getClass();
        new androidx.camera.core.m_2(
                this.initialDelay,
                this.period,
                callback,
                completer,
                this.unit);
        holder.getClass();
        throw null;
    }
}
