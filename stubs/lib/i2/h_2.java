// Stand-in for ML Kit's log request (`i2.h_2` in the first commit): the event data (k) and the
// LogEventBuilder (l) a LogSink receives.
package i2;

public final class h_2 {
    public Object k;
    public Object l;
}
