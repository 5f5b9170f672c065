/*
 * File helpers for quiet closing, copying a file into a stream, recursive deletion, zipping a
 * directory's direct children and writing a string to a file. I/O errors are logged rather than
 * thrown. vf(Closeable) is the shared close step in the finally blocks, so callers learn of
 * failure only from results.
 */
package com.bytedance.sdk.openadsdk.pa;

import com.bytedance.sdk.component.utils.n;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.codec.strings.StringDecodeKt;

public class qv {
  public static void vf(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        n.s(NativeStringDecoder.decodeString(new byte[]{}, 177), e);
      }
    }

  }

  /**
   * Copies in 1 MiB chunks until read returns -1. Only the input is closed, so the caller still
   * owns output; a missing file is logged and writes nothing.
   */
  public static void vf(OutputStream output, File file) {
    FileInputStream input = null;
    try {
      input = new FileInputStream(file);
      byte[] buffer = new byte[1048576];

      while(true) {
        int read = input.read(buffer);
        if (read == -1) {
          break;
        }

        output.write(buffer, 0, read);
      }
    } catch (FileNotFoundException e) {
      n.s(StringDecodeKt.decodeString(new byte[]{}, 86), e);
    } catch (IOException e) {
      n.s(NativeStringDecoder.decodeString(new byte[]{}, 103), e);
    } finally {
      vf(input);
    }
  }

  private static void s(File dir) {
    File[] children = dir.listFiles();
    int i;
    if (children != null) {
      int count = children.length;

      for(i = 0; i < count; ++i) {
        vf(children[i]);
      }
    }

  }

  /**
   * For a directory it recurses through the children from listFiles, and skips them when that
   * returns null.
   */
  public static void vf(File file) {
    if (file.isDirectory()) {
      s(file);
    } else {
      file.delete();
    }

  }

  /**
   * Writes the archive into dir's parent with one entry per direct child, named by file name. A
   * child directory can't be opened as a stream, so its entry stays empty. The File is returned
   * even when dir is missing or writing failed.
   */
  public static File vf(File dir, String name) {
    ZipOutputStream zipStream = null;
    File zipFile = null;
    try {
      zipFile = new File(dir.getParentFile(), name);
      if (dir.exists() && dir.isDirectory()) {
        zipStream = new ZipOutputStream(new FileOutputStream(zipFile));
        for (File child : dir.listFiles()) {
          zipStream.putNextEntry(new ZipEntry(child.getName()));
          vf(zipStream, child);
          zipStream.closeEntry();
        }
        zipStream.flush();
      }
    } catch (IOException e) {
      n.s(NativeStringDecoder.decodeString(new byte[]{}, 87), e);
    } finally {
      vf(zipStream);
    }
    return zipFile;
  }

  /**
   * FileWriter replaces any existing content, and closing the writer in finally flushes the
   * buffer.
   */
  public static void vf(String content, File file) {
    BufferedWriter writer = null;
    try {
      writer = new BufferedWriter(new FileWriter(file));
      writer.write(content);
    } catch (FileNotFoundException e) {
      n.s(NativeStringDecoder.decodeString(new byte[]{}, 173), e);
    } catch (IOException e) {
      n.s(StringDecodeKt.decodeString(new byte[]{}, 51), e);
    } finally {
      vf(writer);
    }
  }
}
