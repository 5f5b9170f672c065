/*
 * Extracts a text comment stored at the end of an APK file. Read backward from the end, the layout
 * is the comment bytes, then a two-byte little-endian length, then a fixed signature. readComment
 * checks the trailing bytes with matchesSignature, steps back two bytes to read the length with
 * readLittleEndianShort, and then steps back by that length to read and decode the comment.
 */
package com.bytedance.hume.readapk.comment;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.codec.strings.StringDecodeKt;

public class ApkCommentReader {
  public static final byte[] endSignature = {};

  // Reads the comment stored before a little-endian length field that precedes the trailing signature.
  // Returns "" when the signature or length is missing, and null when reading fails.
  public static String readComment(File apkFile) {
    String readComment = null;
    RandomAccessFile apkReader = null;

    try {
      apkReader = new RandomAccessFile(apkFile, StringDecodeKt.decodeString(
          new byte[]{}, 40));
      long fileSize = apkReader.length();
      byte[] endSignature = new byte[ApkCommentReader.endSignature.length];
      // A file shorter than the signature gives a negative offset, so seek throws and the method
      // returns null.
      long pos = fileSize - endSignature.length;
      apkReader.seek(pos);
      apkReader.readFully(endSignature);

      if (matchesSignature(endSignature)) {
        pos -= 2L;
        apkReader.seek(pos);
        // The length is a signed short, so values above 32767 read as negative and take the
        // empty-string branch.
        short commentLen = readLittleEndianShort(apkReader);
        if (commentLen > 0) {
          // The comment ends where the length field begins: a length field at offset 990 and a
          // length of 10 put the comment at offsets 980 to 989.
          pos -= (long) commentLen;
          apkReader.seek(pos);
          byte[] commentBytes = new byte[commentLen];
          apkReader.readFully(commentBytes);
          readComment = new String(commentBytes, StringDecodeKt.decodeString(
              new byte[]{}, 87));
        } else {
          return "";
        }
        return readComment;
      }
      return "";
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // This runs on every path, including the early returns, so the file is always closed.
      if (apkReader != null) {
        try {
          apkReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return readComment;
  }

  private static short readLittleEndianShort(DataInput r) throws IOException {
    byte[] bb = new byte[2];
    r.readFully(bb);
    // The bytes 0x0A 0x00 read as 10 in this byte order.
    return ByteBuffer.wrap(bb).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
  }

  private static boolean matchesSignature(byte[] sig) {
    if (sig.length != endSignature.length) {
      return false;
    } else {
      for (int i = 0; i < endSignature.length; i++) {
        if (sig[i] != endSignature[i]) {
          return false;
        }
      }
      return true;
    }
  }
}
