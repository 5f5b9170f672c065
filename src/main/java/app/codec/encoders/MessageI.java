package app.codec.encoders;

/** The message that MessageEncoderI writes (its encoder casts the value to it; no fields are read). */
public final class MessageI {
}
