/*
 * One class implements several unrelated interfaces, and the int kind chosen at construction picks
 * the behaviour wherever a method switches on it: combine for scaling, toString for names,
 * applyMigration for the SQL step. Other instance methods act the same for every kind: TLS socket
 * checks and adapters, centred arrangement and an empty item store. Static helpers cover a shared
 * cipher-suite cache, a watchdog timeout heap, hex and string encoding, JSON parsing of messages
 * and orders, and a zero-to-infinity size range. The timeout helpers share ScheduledTimeout's
 * static queue, head and condition: scheduleTimeout inserts and signals, and awaitTimeout waits on
 * and removes the earliest entry.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;

import org.json.JSONObject;

public final class PlatformAdapter implements TlsSocketPolicy, ScaleCombiner, ArrangeStrategy, Marker, TextMeasurer, LifecycleListener, MessageCodec, ItemStore {
   /**
    * Selects the branch in combine, toString and applyMigration; any value not matched there takes
    * that method's default branch.
    */
   public final int kind;

   public PlatformAdapter(int kind) {
      this.kind = kind;
   }

   @Override
   public float baseline() {
      return 0.0F;
   }

   @Override
   public boolean isSupported(SSLSocket socket) {
      // Checks the socket's runtime class name, not its declared type, against a package prefix.
      return Strings.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
   }

   // The result packs the same scale into both 32-bit halves.
   @Override
   public long combine(long srcSize, long dstSize) {
      // Both sizes carry one float in the high 32 bits and one in the low 32 bits, and each branch
      // divides or compares them half by half.
      switch (this.kind) {
         case 22: {
            // The larger of the two dst/src ratios is used, so the source covers the destination
            // on both halves: src 100x50 into dst 200x200 gives ratios 2 and 4, so the scale is 4.
            // A zero source half divides to infinity or NaN, and that value goes straight into the
            // result.
            float max = Math.max(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                  Float.intBitsToFloat((int) (dstSize & 0xffffffffL))
                  / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
            long packed = (long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 0xffffffffL;
            int scaleState = ScaleFactors.INIT;
            return packed;
         }
         case 23: {
            // The scale comes entirely from ScaleMath.fitScale, with no check of whether the
            // source already fits.
            float scale = ScaleMath.fitScale(srcSize, dstSize);
            long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
            int scaleState = ScaleFactors.INIT;
            return packed;
         }
         default: {
            long packed;
            // Only when both source halves are at most the destination's does the scale stay at 1,
            // so a source that already fits is never enlarged: src 50x50 in dst 100x100 gives 1,
            // while src 200x50 in dst 100x100 goes to fitScale.
            if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32))
                  && Float.intBitsToFloat((int) (srcSize & 0xffffffffL))
                  <= Float.intBitsToFloat((int) (dstSize & 0xffffffffL))) {
               packed = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
               int scaleState = ScaleFactors.INIT;
            } else {
               float scale = ScaleMath.fitScale(srcSize, dstSize);
               packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
               int scaleState = ScaleFactors.INIT;
            }
            return packed;
         }
      }
   }

   @Override
   public SocketAdapter adapt(SSLSocket socket) throws NoSuchMethodException {
      // Walks up from the runtime class by simple name until it reaches OpenSSLSocketImpl, so
      // subclasses of it are accepted; reaching the null superclass above Object throws an
      // AssertionError that names the socket's own class.
      Class socketClass = socket.getClass();
      Class current = socketClass;

      while(!current.getSimpleName().equals("OpenSSLSocketImpl")) {
         current = current.getSuperclass();
         if(current == null) {
            StringBuilder message = new StringBuilder();
            throw new AssertionError(message.append("No OpenSSLSocketImpl superclass of socket of type ").append(socketClass).toString());
         }
      }

      // The adapter is built for the matched ancestor class, not for the socket's own class.
      return new OpenSslAdapter(current);
   }

   @Override
   public void arrangeHorizontal(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
      // Only Ltr passes false to placeCenter; any other direction passes true.
      if(layoutDirection == LayoutDirection.Ltr) {
         ArrangementPlacement.placeCenter(totalSize, sizes, outPositions, false);
      } else {
         ArrangementPlacement.placeCenter(totalSize, sizes, outPositions, true);
      }
   }

   @Override
   public void arrangeVertical(Density density, int totalSize, int[] sizes, int[] outPositions) {
      // Vertical placement always passes false, since it has no layout direction to follow.
      ArrangementPlacement.placeCenter(totalSize, sizes, outPositions, false);
   }

   @Override
   public List load(StoreKey key) {
      // getClass throws NullPointerException for a null key; otherwise nothing is read, so load
      // always returns the shared empty list.
      key.getClass();
      return EmptyList.INSTANCE;
   }

   @Override
   public void save(StoreKey key, List items) {
      // Same null check as load; the items are not kept.
      key.getClass();
   }

   /**
    * The lock is this adapter instance, held while reading and writing the static
    * CipherSuite.INSTANCES map. On a miss it retries with the TLS_ and SSL_ prefixes swapped, so
    * SSL_RSA_WITH_NULL_MD5 finds a suite already cached as TLS_RSA_WITH_NULL_MD5 and returns that
    * same object.
    */
   public synchronized CipherSuite forJavaName(String javaName) {
      // Throws NullPointerException for a null name before the map is touched.
      javaName.getClass();
      LinkedHashMap instances = CipherSuite.INSTANCES;
      CipherSuite suite = (CipherSuite)instances.get(javaName);
      if(suite == null) {
         String alternateName;
         if(Strings.startsWith(javaName, "TLS_", false)) {
            StringBuilder builder = new StringBuilder();
            alternateName = builder.append("SSL_").append(javaName.substring(4)).toString();
         } else if(Strings.startsWith(javaName, "SSL_", false)) {
            StringBuilder builder = new StringBuilder();
            alternateName = builder.append("TLS_").append(javaName.substring(4)).toString();
         } else {
            // A name with neither prefix is looked up again unchanged, which misses the same way.
            alternateName = javaName;
         }

         suite = (CipherSuite)instances.get(alternateName);
         if(suite == null) {
            // A newly created suite keeps the name as asked, not the swapped one.
            suite = new CipherSuite(javaName);
         }

         // Caching under the requested name makes the next lookup of it a direct hit, whether the
         // suite came from the swap or was just created.
         instances.put(javaName, suite);
      }

      return suite;
   }

   @Override
   public String toString() {
      String name;
      // Only kinds 5, 17 and 18 have fixed names; any other kind falls back to Object.toString.
      switch (this.kind) {
         case 5:
            name = "Arrangement#Center";
            return name;
         case 17:
            name = "Empty";
            return name;
         case 18:
            name = "CompositionErrorContext";
            return name;
         default:
            return super.toString();
      }
   }

   public void applyMigration(SupportDatabase db) {
      int kind = this.kind;
      // Throws NullPointerException for a null database before any SQL runs.
      db.getClass();
      switch (kind) {
         case 7: {
            // Rows with a nonzero enqueue time and interval get period_count 1 before the
            // timestamp update below runs.
            db.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
            ContentValues values = new ContentValues(1);
            // The current wall-clock time in milliseconds becomes the new last_enqueue_time,
            // stored as a Long and later bound with bindLong.
            values.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
            int bindIndex = 0;
            Object[] whereArgs = new Object[0];
            if(values.size() != 0) {
               int size = values.size();
               // bindArgs holds the SET values first and then the where arguments, matching the
               // order of the ? placeholders; with one value and no where arguments, argCount is
               // 1.
               int argCount = whereArgs.length + size;
               Object[] bindArgs = new Object[argCount];
               StringBuilder builder = new StringBuilder("UPDATE ");
               builder.append(SupportDatabase.tableNames[3]);
               builder.append("WorkSpec SET ");
               int column = 0;
               for (String key : values.keySet()) {
                  // A comma goes before every column after the first, giving key1=?,key2=? in the
                  // same order the values are copied into bindArgs.
                  builder.append(column > 0 ? "," : "");
                  builder.append(key);
                  bindArgs[column] = values.get(key);
                  builder.append("=?");
                  column++;
               }

               // Where arguments fill the slots after the SET values; whereArgs is empty here, so
               // this loop copies nothing.
               for (int index = size; index < argCount; index++) {
                  bindArgs[index] = whereArgs[index - size];
               }

               if(!TextUtils.isEmpty("last_enqueue_time = 0 AND interval_duration <> 0 ")) {
                  builder.append(" WHERE last_enqueue_time = 0 AND interval_duration <> 0 ");
               }

               CompiledStatement statement = db.compileStatement(builder.toString());
               // bindIndex is incremented before binding, so SQLite's 1-based parameter positions
               // line up with the 0-based array: bindArgs[0] binds to parameter 1.
               while (bindIndex < argCount) {
                  Object arg = bindArgs[bindIndex];
                  bindIndex++;
                  if(arg == null) {
                     ((SqliteStatement)statement).bindNull(bindIndex);
                     continue;
                  }
                  if(arg instanceof byte[]) {
                     byte[] blob = (byte[])arg;
                     ((SqliteStatement)statement).delegate.bindBlob(bindIndex, blob);
                     continue;
                  }
                  // A Float is widened to double and bound through bindDouble, like a Double.
                  if(arg instanceof Float) {
                     double value = ((Number)arg).floatValue();
                     ((SqliteStatement)statement).bindDouble(value, bindIndex);
                     continue;
                  }
                  if(arg instanceof Double) {
                     double value = ((Number)arg).doubleValue();
                     ((SqliteStatement)statement).bindDouble(value, bindIndex);
                     continue;
                  }
                  if(arg instanceof Long) {
                     long value = ((Number)arg).longValue();
                     ((SqliteStatement)statement).bindLong(value, bindIndex);
                     continue;
                  }
                  // Integer, Short and Byte all widen to long and go through bindLong.
                  if(arg instanceof Integer) {
                     long value = ((Number)arg).intValue();
                     ((SqliteStatement)statement).bindLong(value, bindIndex);
                     continue;
                  }
                  if(arg instanceof Short) {
                     long value = ((Number)arg).shortValue();
                     ((SqliteStatement)statement).bindLong(value, bindIndex);
                     continue;
                  }
                  if(arg instanceof Byte) {
                     long value = ((Number)arg).byteValue();
                     ((SqliteStatement)statement).bindLong(value, bindIndex);
                     continue;
                  }
                  if(arg instanceof String) {
                     String text = (String)arg;
                     ((SqliteStatement)statement).delegate.bindString(bindIndex, text);
                     continue;
                  }
                  // Any type not matched above, other than Boolean, throws
                  // IllegalArgumentException naming the value and its 1-based index; a Boolean
                  // binds as 1 or 0.
                  if(!(arg instanceof Boolean)) {
                     throw new IllegalArgumentException("Cannot bind " + arg + " at index " + bindIndex
                           + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                  }
                  long value = ((Boolean)arg).booleanValue() ? 1L : 0L;
                  ((SqliteStatement)statement).bindLong(value, bindIndex);
               }

               // Runs only after every argument is bound, as a single UPDATE.
               statement.sqliteStatement.executeUpdateDelete();
            } else {
               CoroutineErrors.warn("Empty values");
            }
            return;
         }
         default:
            // Every kind other than 7 runs this one statement, marking rows whose
            // last_enqueue_time is 0 with -1.
            db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
            return;
      }
   }

   /**
    * Always creates a new suite and stores it under javaName, replacing any cached entry, without
    * the prefix swap or the lock that forJavaName uses.
    */
   public static final CipherSuite newCipherSuite(PlatformAdapter adapter, String javaName) {
      CipherSuite suite = new CipherSuite(javaName);
      CipherSuite.INSTANCES.put(javaName, suite);
      return suite;
   }

   /**
    * The first call creates the head sentinel and starts one daemon watchdog thread; later calls
    * find head non-null and start no new thread.
    */
   public static final void scheduleTimeout(ScheduledTimeout timeout) {
      TimeoutHeap queue = ScheduledTimeout.QUEUE;
      if(ScheduledTimeout.head == null) {
         ScheduledTimeout.head = new ScheduledTimeout();
         Thread thread = new WatchdogThread("Okio Watchdog");
         thread.setDaemon(true);
         thread.start();
      }
      long now = System.nanoTime();
      long timeoutNanos = timeout.timeoutNanos;
      boolean hasDeadline = timeout.hasDeadline;
      // With both a timeout and a deadline, the earlier one wins: now 1000, timeout 500 and a
      // deadline at 1300 give min(500, 300) + 1000 = 1300.
      if(timeoutNanos != 0L && hasDeadline) {
         timeout.timeoutAt = Math.min(timeoutNanos, timeout.deadlineNanoTime() - now) + now;
      } else if(timeoutNanos != 0L) {
         timeout.timeoutAt = now + timeoutNanos;
      } else {
         // A timeout of 0 with no deadline throws an AssertionError.
         if(!hasDeadline) {
            throw new AssertionError();
         }
         timeout.timeoutAt = timeout.deadlineNanoTime();
      }
      TimeoutHeap heap = ScheduledTimeout.QUEUE;
      // The heap is 1-based: size grows first and the new item is sifted up from index size, which
      // leaves slot 0 unused.
      int size = heap.size + 1;
      heap.size = size;
      ScheduledTimeout[] items = (ScheduledTimeout[])heap.items;
      // When the new size reaches the array length, the array grows to twice that length before
      // the insert.
      if(size == items.length) {
         ScheduledTimeout[] grown = new ScheduledTimeout[size * 2];
         ArrayUtils.copyInto(0, 0, 14, items, grown);
         heap.items = grown;
      }
      heap.siftUp(size, timeout);
      // Slot 1 holds the earliest timeout; wake the watchdog when it changes.
      if(timeout.index == 1) {
         ScheduledTimeout.condition.signal();
      }
   }

   /**
    * Returns null when the caller should check again, head when the queue stayed empty for the
    * whole idle period, and otherwise the earliest timeout, already expired and removed from the
    * heap.
    */
   public static ScheduledTimeout awaitTimeout() throws InterruptedException {
      TimeoutHeap heap = ScheduledTimeout.QUEUE;
      ScheduledTimeout first = ((ScheduledTimeout[])heap.items)[1];
      if(first == null) {
         // With an empty heap it waits up to the idle period; head is returned only if the heap is
         // still empty and the full idle time has passed, so an early wake or a new entry gives
         // null.
         long start = System.nanoTime();
         ScheduledTimeout.condition.await(ScheduledTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
         if(((ScheduledTimeout[])heap.items)[1] == null && System.nanoTime() - start >= ScheduledTimeout.IDLE_TIMEOUT_NANOS) {
            return ScheduledTimeout.head;
         }
         return null;
      }
      long now = System.nanoTime();
      long waitNanos = first.timeoutAt - now;
      // A positive wait means the earliest timeout has not expired yet; the method waits at most
      // that long and returns null instead of removing it.
      if(waitNanos > 0L) {
         ScheduledTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
         return null;
      }
      // An expired entry is removed from the heap and set to state 2 before it is returned.
      heap.remove(first);
      first.state = 2;
      return first;
   }

   public static ByteBlock decodeHex(String hex) {
      // Each pair of characters becomes one byte with the first as the high nibble: "4a" gives (4
      // << 4) + 10 = 74.
      if(hex.length() % 2 == 0) {
         int byteCount = hex.length() / 2;
         byte[] bytes = new byte[byteCount];
         for (int index = 0; index < byteCount; index++) {
            int charIndex = index * 2;
            int high = HexDigits.valueOf(hex.charAt(charIndex)) << 4;
            bytes[index] = (byte)(HexDigits.valueOf(hex.charAt(charIndex + 1)) + high);
         }
         return new ByteBlock(bytes);
      }
      // An odd length goes to CoroutineErrors.fail with the input in the message, and null is
      // returned if that call returns.
      CoroutineErrors.fail("Unexpected hex string: ".concat(hex));
      return null;
   }

   public static ByteBlock encodeString(String text) {
      // The bytes use TextEncoding.CHARSET, and the source text is kept on the block with them.
      ByteBlock block = new ByteBlock(Objects.requireNonNull(text.getBytes(TextEncoding.CHARSET)));
      block.text = text;
      return block;
   }

   public static Message parseMessage(JSONObject json) {
      Object companion = Message.Companion;
      String id = JsonFields.getString("id", json);
      String senderId = JsonFields.getString("senderId", json);
      boolean isMine = json.optBoolean("isMine", false);
      String createdAt = JsonFields.getString("createdAt", json);
      String statusText = JsonFields.getOptionalString("status", json);
      // Only "seen" and "delivered" change the status; any other status text leaves Sent.
      MessageStatus status = MessageStatus.Sent;
      if(ObjectsUtil.equal(statusText, "seen")) {
         status = MessageStatus.Seen;
      } else if(ObjectsUtil.equal(statusText, "delivered")) {
         status = MessageStatus.Delivered;
      }

      String clientId = JsonFields.getOptionalString("clientId", json);
      E2eMode e2e = ObjectsUtil.parseE2eMode(JsonFields.getJsonObject("e2e", json));
      String legacyText;
      // legacyText is null when the key is absent, and read as a required string when present.
      if(json.has("legacyText")) {
         legacyText = JsonFields.getString("legacyText", json);
      } else {
         legacyText = null;
      }

      return new Message(id, senderId, isMine, createdAt, status, clientId, e2e, legacyText);
   }

   public static Order parseOrder(JSONObject json) {
      String orderId = JsonFields.getString("orderId", json);
      String paymentMethod = JsonFields.getString("paymentMethod", json);
      // amount stays null when the key is absent or JSON null; otherwise optLong reads it, giving
      // 0 for a value that is not a number.
      Long amount = null;
      if(!json.isNull("amount")) {
         if(json.has("amount")) {
            amount = Long.valueOf(json.optLong("amount", 0L));
         } else {
            amount = null;
         }
      }

      String rawCurrency = JsonFields.getString("currency", json);
      String currency = rawCurrency;
      // A blank currency falls back to INR.
      if(StringUtils.isBlank(rawCurrency)) {
         currency = "INR";
      }

      Double total = JsonFields.getOptionalDouble("total", json);
      // When there is no top-level total, payableNowRupees inside a pricing object is used; with
      // neither, total stays null.
      if(total == null) {
         JSONObject pricing = JsonFields.getJsonObject("pricing", json);
         if(pricing != null) {
            total = JsonFields.getOptionalDouble("payableNowRupees", pricing);
         }
      }

      String guestAccessToken = JsonFields.getOptionalString("guestAccessToken", json);
      String paymentSessionId = JsonFields.getOptionalString("paymentSessionId", json);
      String payuRedirectUrl = JsonFields.getOptionalString("payuRedirectUrl", json);
      return new Order(orderId, paymentMethod, amount, currency, total, guestAccessToken, paymentSessionId, payuRedirectUrl);
   }

   public static LayoutMeasure zeroToInfinity(List list) {
      // min packs 0 into both halves, while max packs 0 into the high half and positive infinity
      // into the low half, so only the low-half dimension is unbounded.
      long min = (long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 4294967295L;
      long max = (long)Float.floatToRawIntBits(0.0F) << 32
            | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 4294967295L;
      return new LayoutMeasure(list, min, max);
   }
}
