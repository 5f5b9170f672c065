/* Stands for a part of the Pangle plugin runtime's resource-id remapping (com.bytedance.pangle.res.table) that its carried ResourcePatcher and ResourceUtils call; written from those callers. */
package com.bytedance.pangle.res.table;

/** Maps a plugin's resource id to the host's, and tells which APK entries are remapped. */
public interface IdMapper {
    int mapId(int oldId);

    boolean isTracked(String entryName);
}
