/*
 * ARouter provider with one method that handles an arbitrary target object.
 */
package service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface EventHandler extends IProvider {
    void handle(Object target);
}
