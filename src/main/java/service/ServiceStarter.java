/*
 * ARouter provider with a single no-argument start method.
 */
package service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ServiceStarter extends IProvider {
    void start();
}
