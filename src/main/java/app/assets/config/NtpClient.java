/*
 * Queries an NTP server with one 48-byte UDP exchange and derives the local clock's offset from
 * the server and the round-trip delay. requestTime builds and stamps the packet, sends it and
 * receives the reply into the same buffer, validates the reply, and on success stores four results
 * that the getters return. The fields stay 0 until a call succeeds and keep their old values after
 * a failure. readTimestamp and writeTimestamp convert between Unix milliseconds and NTP's
 * 1900-based seconds-plus-fraction form, and elapsedRealtime records the monotonic clock reading
 * at which ntpTime held.
 */
package app.assets.config;

import android.os.SystemClock;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.builders.text.StringAppender;
import app.codec.strings.StringDecodeKt;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class NtpClient {
   private static final int ORIGINATE_TIMESTAMP_OFFSET = 24;
   private static final int PACKET_LENGTH = 48;
   private static final int MODE_SERVER = 4;
   private static final int LEAP_NO_WARNING = 0;
   private static final int LEAP_UNSYNCHRONIZED = 3;
   private static final int NTP_VERSION = 3;
   private static final int MODE_CLIENT = 3;
   private static final boolean FLAG_ENABLED = true;
   private static final int MODE_BROADCAST = 5;
   private static final int NTP_PORT = 123;
   private static final int TRANSMIT_TIMESTAMP_OFFSET = 40;
   /**
    * Seconds from the NTP epoch (1900) to the Unix epoch (1970).
    */
   private static final long NTP_EPOCH_OFFSET_SECONDS = 2208988800L;
   private static final int RECEIVE_TIMESTAMP_OFFSET = 32;
   private long ntpTime;
   private static final int MAX_STRATUM = 15;
   private long roundTripDelay;
   private long elapsedRealtime;
   private long clockOffset;
   private static final int REFERENCE_TIMESTAMP_OFFSET = 16;

   /**
    * Reads big-endian 32-bit seconds then a 32-bit fraction of a second; all zeros means unset and
    * maps to 0. A fraction of 2^31 becomes 2^31 * 1000 / 2^32 = 500 ms.
    */
   private long readTimestamp(byte[] data, int i) {
      long seconds = (long)this.readUnsignedInt(data, i);
      long fraction = (long)this.readUnsignedInt(data, i + 4);
      return seconds == 0L && fraction == 0L ? 0L : ((seconds - 2208988800L) * 1000L + fraction * 1000L / 4294967296L);
   }
   /**
    * Inverse of readTimestamp: 500 ms becomes fraction 500 * 2^32 / 1000 = 2^31. The lowest
    * fraction byte is random rather than the fraction's low bits; it weighs under 60 nanoseconds,
    * so the millisecond value read back is unchanged.
    */
   private void writeTimestamp(byte[] data, int i, long timestamp) {
      if (timestamp == 0L) {
         Arrays.fill(data, i, i + 8, (byte)0);
      } else {
         long seconds = timestamp / 1000L;
         long milliseconds = timestamp - seconds * 1000L;
         seconds += 2208988800L;
         // pos and i leapfrog so each assignment fills the next byte in order.
         int pos = i + 1;
         data[i] = (byte)((int)(seconds >> 24));
         i = pos + 1;
         data[pos] = (byte)((int)(seconds >> 16));
         pos = i + 1;
         data[i] = (byte)((int)(seconds >> 8));
         i = pos + 1;
         data[pos] = (byte)((int)(seconds >> 0));
         long fraction = milliseconds * 4294967296L / 1000L;
         pos = i + 1;
         data[i] = (byte)((int)(fraction >> 24));
         i = pos + 1;
         data[pos] = (byte)((int)(fraction >> 16));
         pos = i + 1;
         data[i] = (byte)((int)(fraction >> 8));
         i = pos + 1;
         data[pos] = (byte)((int)(Math.random() * 255.0D));
      }
   }
   /**
    * Checks run in order: leap 3 (unsynchronized) first, then mode must be server (4) or broadcast
    * (5), then stratum must be 1 to 15, then the transmit time must be non-zero. Each failure
    * throws NtpException, which requestTime turns into false.
    */
   private static void validateResponse(byte leap, byte mode, int stratum, long transmitTimestamp) throws NtpException {
      if (leap != 3) {
         if (mode != 4 && mode != 5) {
            StringBuilder builder = new StringBuilder();
            String message = StringAppender.appendToString(new byte[]{}, 199, builder, mode);
            throw new NtpException(message);
         }

         if (stratum != 0 && stratum <= 15) {
            if (transmitTimestamp == 0L) {
               String message = StringDecodeKt.decodeString(new byte[]{}, 66);
               throw new NtpException(message);
            }
         } else {
            StringBuilder builder = new StringBuilder();
            String message = StringAppender.appendToString(new byte[]{}, 49, builder, stratum);
            throw new NtpException(message);
         }
      } else {
         String message = StringDecodeKt.decodeString(new byte[]{}, 4);
         throw new NtpException(message);
      }
   }
   private long readUnsignedInt(byte[] data, int i) {
      // Each signed byte is mapped to 0..255, so -1 becomes 127 + 128 = 255, then combined
      // big-endian into a long so values above 2^31 stay positive.
      int first = (data[i] & 128) == 128 ? (data[i] & 127) + 128 : data[i];
      int second = (data[i + 1] & 128) == 128 ? (data[i + 1] & 127) + 128 : data[i + 1];
      int third = (data[i + 2] & 128) == 128 ? (data[i + 2] & 127) + 128 : data[i + 2];
      int fourth = (data[i + 3] & 128) == 128 ? (data[i + 3] & 127) + 128 : data[i + 3];
      return ((long)first << 24) + ((long)second << 16) + ((long)third << 8) + fourth;
   }
   /**
    * True when the lookup returns an address and false on UnknownHostException; other exceptions
    * propagate. requestTime does not call this.
    */
   public boolean isHostResolvable(String host) {
      boolean isResolvable = false;
      try {
         InetAddress inetAddress = InetAddress.getByName(host);
         isResolvable = inetAddress != null;
      } catch (UnknownHostException exception) {

      }
      return isResolvable;
   }
   public long getNtpTime() {
      return this.ntpTime;
   }
   public long getRoundTripDelay() {
      return this.roundTripDelay;
   }
   public long getElapsedRealtime() {
      return this.elapsedRealtime;
   }
   public long getClockOffset() {
      return this.clockOffset;
   }
   public boolean requestTime(String host, int timeout) {
      DatagramSocket socket = null;
      try {
         InetAddress address = InetAddress.getByName(host);
         socket = new DatagramSocket();
         socket.setSoTimeout(timeout);

         // The reply is received into this same buffer, so every field read after receive comes
         // from the server.
         byte[] buffer = new byte[48];
         // the port: the setting ntp.port (system property, e.g. a local test server), else NTP's
         DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, Integer.getInteger("ntp.port", NTP_PORT));

         // leap indicator 0, version 3, client mode
         buffer[0] = 27;
         // Wall-clock time goes into the packet, while the round trip is timed on the monotonic
         // clock so wall-clock changes during the exchange do not skew it.
         long requestTicks = System.currentTimeMillis();
         long requestTimeTicks = SystemClock.elapsedRealtime();

         // The server echoes this value into the originate field read below.
         writeTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET, requestTicks);

         socket.send(request);

         DatagramPacket response = new DatagramPacket(buffer, buffer.length);
         // Blocks up to the socket timeout; a timeout throws and the method returns false.
         socket.receive(response);

         long responseTimeTicks = SystemClock.elapsedRealtime();

         long roundTripTime = responseTimeTicks - requestTimeTicks;

         // Estimated local wall time at reception: send time plus monotonic elapsed time.
         long responseTime = requestTicks + (roundTripTime);

         byte leap = (byte)((buffer[0] >> 6)&3);
         byte mode = (byte)((buffer[0])&7);
         int stratum = (buffer[1]) & 255;
         long originateTime = readTimestamp(buffer, ORIGINATE_TIMESTAMP_OFFSET);
         long receiveTime = readTimestamp(buffer, RECEIVE_TIMESTAMP_OFFSET);
         long transmitTime = readTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET);

         validateResponse(leap, mode, stratum, transmitTime);
         // With send 1000, server receive 1600, server transmit 1610 and reception 1020, the
         // offset is (600 + 590) / 2 = 595 by integer division and the delay below is 20 - 10 =
         // 10.
         long clockOffset = ((receiveTime-originateTime)+(transmitTime-responseTime))/2;
         long roundTripDelay = roundTripTime - (transmitTime - receiveTime);

         AppLog2.debug(TimeSync.logTag, StringDecodeKt.decodeString(new byte[]{}, 178) + address.toString() + NativeStringDecoder.decodeString(new byte[]{}, 66) + roundTripDelay);
         AppLog2.debug(TimeSync.logTag, StringDecodeKt.decodeString(new byte[]{}, 117) + roundTripDelay + NativeStringDecoder.decodeString(new byte[]{}, 100) + clockOffset + StringDecodeKt.decodeString(new byte[]{}, 209));

         // assign the fields
         this.roundTripDelay = roundTripDelay;
         this.clockOffset = clockOffset;
         // Server time at reception, local time corrected by the offset: 1020 + 595 = 1615 in the
         // example above.
         this.ntpTime = responseTime + this.clockOffset;
         this.elapsedRealtime = responseTimeTicks;

         return true;
      } catch (Exception e) {
         // Validation errors and network errors alike are only logged, leaving the stored results
         // unchanged.
         AppLog2.debug(TimeSync.logTag, NativeStringDecoder.decodeString(new byte[]{}, 193) + host
                 + StringDecodeKt.decodeString(new byte[]{}, 113)
                 + e.getMessage());
      } finally {
         if (socket != null) {
            // Closed on every path, including after a timeout or a failed validation.
            socket.close();
         }
      }
      return false;
   }
   /**
    * Carries the reason validateResponse rejected a reply.
    */
   public static class NtpException extends Exception {
      public NtpException(String message) {
         super(message);
      }
   }
}
