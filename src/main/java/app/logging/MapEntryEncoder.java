/*
 * Writes one map entry by handing its key and its value to the writer context under the two
 * ProtoWriter field constants.
 */
package app.logging;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Encodes {@link Map.Entry}.
 */
public final class MapEntryEncoder implements lc.d_2 {
  @Override
  public final void a(Object instance, Object writer) throws IOException {
    Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) instance;
    lc.e_2 ctx = (lc.e_2) writer;
    Charset charset = ProtoWriter.CHARSET;
    Object obj = entry.getKey();
    // The key is handed over first under MAP_KEY, then the value under MAP_VALUE.
    ctx.c(ProtoWriter.MAP_KEY, obj);
    ctx.c(ProtoWriter.MAP_VALUE, entry.getValue());
  }

  /**
   * Holds no state, so the one instance can be shared.
   */
  public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();
}
