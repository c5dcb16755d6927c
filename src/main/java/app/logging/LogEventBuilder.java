package app.logging;

/**
 * Mutable values of a log event, copied into a {@link LogEvent}.
 */
public final class LogEventBuilder {

  /**
   * Every field is a reference or boxed type, so anything left unset is copied as null.
   */
  public String sdkVersion;

  public String appId;

  public String deviceModel;

  public String osVersion;

  public Origin origin;

  public String logSource;

  public Boolean isAnonymous;

  public Boolean isTrusted;

  public Boolean isEnabled;

  public Integer eventCount;

  public Integer sequenceNumber;
}
