package com.bytedance.sdk.component.net.http;

/** A request body: text, bytes or a file part. */
public class Payload {
    public enum Type { STRING, BYTES, FILE }

    public Type type;
    public ContentType mediaType;
    public String text;
    public byte[] bytes;
    private String name;
    private String fileName;

    public static Payload create(ContentType mediaType, String text) {
        Payload p = new Payload();
        p.type = Type.STRING;
        p.mediaType = mediaType;
        p.text = text;
        return p;
    }

    public static Payload create(ContentType mediaType, byte[] bytes) {
        Payload p = new Payload();
        p.type = Type.BYTES;
        p.mediaType = mediaType;
        p.bytes = bytes;
        return p;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    /** A file part: the bytes sent as a multipart form field of that name and file name. */
    public static Payload create(ContentType mediaType, byte[] bytes, String name, String fileName) {
        Payload p = create(mediaType, bytes);
        p.type = Type.FILE;
        p.name = name;
        p.fileName = fileName;
        return p;
    }
}
