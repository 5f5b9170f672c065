/* Stands for the Pangle plugin runtime's callback (com.bytedance.pangle.ZeusPluginDecodeCallback) by which the host
 * decodes a plugin's description file into JSON text. Written from loader.PluginLoader. */
package com.bytedance.pangle;

public interface ZeusPluginDecodeCallback {
    String decode(String content);
}
