/* Stands for the Pangle plugin runtime's plugin record that carries its description check
 * (com.bytedance.pangle.plugin.VerifiablePlugin). Written from loader.PluginLoader. */
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.loader.PluginVerifier;

public class VerifiablePlugin extends Plugin {
    private volatile PluginVerifier verifier;

    public VerifiablePlugin(String pkgName) {
        super(pkgName);
    }

    public void setVerifier(PluginVerifier verifier) {
        this.verifier = verifier;
    }
}
