/*
 * Declares a final class with no fields that overrides both equals and hashCode.
 */
package app.codec.encoders;

import androidx.annotation.Nullable;

public final class ValueKeyB {
  @Override
  public final boolean equals(@Nullable Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
