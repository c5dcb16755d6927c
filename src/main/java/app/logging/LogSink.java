package app.logging;

/**
 * Receives log requests.
 */
public interface LogSink {
  /**
   * Implementations choose the encoding; JsonLogSink drops a request when it has no matching sink.
   */
  void log(i2.h_2 logRequest);
}
