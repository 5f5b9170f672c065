// Stand-in for the Pangle SDK's own missing internals: the express templates' settings, whose config
// names the default domain of a template material (read by core.express.TemplateLoader when the
// material names none); written from that caller. No express settings reach this stand-in: no config.
package com.bytedance.sdk.component.adexpress.material.config;

public final class ExpressSettings {
    private static final ExpressSettings INSTANCE = new ExpressSettings();

    public interface Config {
        String getDomain();
    }

    private ExpressSettings() {
    }

    public static ExpressSettings getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return null;
    }
}
