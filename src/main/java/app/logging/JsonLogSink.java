/*
 * Turns log requests into transport events that carry either JSON or protobuf bytes, and sends
 * them through one of two senders. The constructor wraps a single transport object twice: it
 * always builds the protobuf sender, and builds the JSON sender only when a containment check
 * finds "json". log reads the configured format on each call, with 0 choosing JSON and any other
 * value choosing protobuf. transformLog sets two flags on the request's builder and snapshots it
 * into a LogEvent. It then encodes the result and wraps the bytes in an event at VERY_LOW
 * priority.
 */
package app.logging;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * A {@link LogSink} that hands log requests to a transport, encoded as JSON or as protobuf
 * depending on the configured format.
 */
public final class JsonLogSink implements LogSink {

  public final SinkConfig config;

  public final vb.q_2 protoSink;

  /**
   * Stays null unless the constructor's "json" check succeeds, so log checks it for null before
   * use.
   */
  public vb.q_2 jsonSink;

  public JsonLogSink(Context context, SinkConfig config) {
    this.config = config;
    z7.a_2 jsonEncoding = z7.a_2.e;
    b8.w_2.b(context);
    b8.t_2 transport = b8.w_2.a().c(jsonEncoding);
    if (z7.a_2.d.contains(new y7.b_2("json"))) {
      // Built from the same transport as protoSink, so both senders share it.
      jsonSink = new vb.q_2(new j9.v_2(transport, 2));
    }
    protoSink = new vb.q_2(new j9.w_2(transport, 2));
  }

  /**
   * Builds the transport event for a log request: JSON when the format is 0, protobuf otherwise.
   */
  public static y7.a_2 transformLog(SinkConfig config, i2.h_2 gmsCoreLog) {
    // Format 0 means JSON, so isEnabled is true exactly when the JSON branch below runs.
    int logSource = config.getFormat();
    boolean isEnabled = logSource == 0;
    ((LogEventBuilder) gmsCoreLog.l).isEnabled = Boolean.valueOf(isEnabled);

    // Always marked as not anonymous.
    ((LogEventBuilder) gmsCoreLog.l).isAnonymous = Boolean.valueOf(false);

    // The snapshot is taken after both flags are set, because LogEvent copies the builder's
    // fields; flags set later would not reach dmpData.j.
    j9.b0_2 dmpData = (j9.b0_2) gmsCoreLog.k;
    dmpData.j = new LogEvent((LogEventBuilder) gmsCoreLog.l);

    try {
      LoggerConfig.init();
      j9.z_2 encoderConfig = j9.z_2.n;
      byte[] bytes;
      if (logSource == 0) {
        LogTransformer transformed = new LogTransformer(dmpData);
        nc.e_2 builder = new nc.e_2();
        encoderConfig.o(builder);
        builder.d = true;
        StringWriter writer = new StringWriter();
        // An IOException while writing is caught and ignored, so bytes then hold whatever reached
        // the StringWriter.
        try {
          nc.f_2 jsonWriter = new nc.f_2(writer, 
              builder.a, builder.b, builder.c, builder.d);
          jsonWriter.h(transformed);
          jsonWriter.j();
          jsonWriter.b.flush();
        } catch (IOException unused) {
        }
        // Declares UnsupportedEncodingException, which the outer catch turns into an
        // UnsupportedOperationException.
        bytes = writer.toString().getBytes("utf-8");
      } else {
        LogTransformer transformed = new LogTransformer(dmpData);
        ProtoCollector builder = new ProtoCollector();
        encoderConfig.o(builder);
        // The HashMap copy constructor gives the ProtoWriter its own maps, so later changes to the
        // collector's maps do not affect this write.
        HashMap objectEncoders = 
            new HashMap<>(builder.objectEncoders);
        HashMap valueEncoders = 
            new HashMap<>(builder.valueEncoders);
        FallbackEncoder fallbackEncoder = builder.fallbackEncoder;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
          ProtoWriter protoWriter = new ProtoWriter(stream, objectEncoders, 
              valueEncoders, fallbackEncoder);
          // The encoder is found by the LogTransformer class key; when the config registered none,
          // lc.b_2 is thrown with a "No encoder for" message.
          lc.d_2 obj = (lc.d_2) objectEncoders.get(LogTransformer.class);
          lc.a_2 enc2 = obj;
          if (enc2 == null) {
            throw new lc.b_2(
                "No encoder for ".concat(String.valueOf(LogTransformer.class)));
          }
          enc2.a(transformed, protoWriter);
        } catch (IOException unused) {
        }
        // Holds whatever the stream received, including a partial write if an IOException was
        // caught above.
        bytes = stream.toByteArray();
      }
      // Both formats get the same VERY_LOW priority.
      y7.d_2 priority = y7.d_2.VERY_LOW;
      return new y7.a_2(bytes, priority);
    } catch (UnsupportedEncodingException e) {
      throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
    }
  }

  @Override
  public void log(i2.h_2 logRequest) {
    // The format is read again on each call, so each request follows whatever format the config
    // reports at that moment.
    int logSource = config.getFormat();
    if (logSource == 0) {
      // When no JSON sender was built, format 0 requests are dropped and transformLog is never
      // run.
      if (jsonSink != null) {
        ((y7.f_2) jsonSink.get()).a(transformLog(config, logRequest));
      }
    } else {
      ((y7.f_2) protoSink.get()).a(transformLog(config, logRequest));
    }
  }
}
