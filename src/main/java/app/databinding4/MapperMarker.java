/*
 * Empty marker interface that declares no members.
 */
package app.databinding4;

public interface MapperMarker {
}
