/*
 * Router-provided service that reports module availability, initialisation and running state,
 * holds the current module name, and lists launch configs, either all of them or those for
 * fragments.
 */
package app.service.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.launch.model.LaunchConfig;

public interface ModuleService extends IProvider {
    boolean isModuleAvailable(Context context);
    boolean isInitialized();
    String getCurrentModule();
    void setCurrentModule(String module);
    boolean isRunning();
    List<LaunchConfig> getModules(Context context);
    List<LaunchConfig> getFragmentModules(Context context);
}
