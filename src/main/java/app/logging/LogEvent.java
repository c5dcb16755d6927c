/*
 * Snapshot of a LogEventBuilder: the constructor copies each of the builder's eleven fields into
 * final fields. Assigning to the builder later does not change an event already built.
 */
package app.logging;

/**
 * Immutable copy of the values held by a {@link LogEventBuilder}.
 */
public final class LogEvent {

  public final String sdkVersion;

  public final String appId;

  public final String deviceModel;

  public final String osVersion;

  public final Origin origin;

  public final String logSource;

  /**
   * Like the other wrapper fields, this is null when the builder never set it; transformLog always
   * sets isAnonymous and isEnabled first.
   */
  public final Boolean isAnonymous;

  public final Boolean isTrusted;

  public final Boolean isEnabled;

  public final Integer eventCount;

  public final Integer sequenceNumber;

  /**
   * A null builder throws NullPointerException on the first field read.
   */
  public LogEvent(LogEventBuilder builder) {
    this.sdkVersion = builder.sdkVersion;
    this.appId = builder.appId;
    this.deviceModel = builder.deviceModel;
    this.osVersion = builder.osVersion;
    this.origin = builder.origin;
    this.logSource = builder.logSource;
    this.isAnonymous = builder.isAnonymous;
    this.isTrusted = builder.isTrusted;
    this.isEnabled = builder.isEnabled;
    this.eventCount = builder.eventCount;
    this.sequenceNumber = builder.sequenceNumber;
  }

}
