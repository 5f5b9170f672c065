/*
 * Implements the EventBus interface by passing start, stop and setCanClose straight through to the
 * shared StartupController instance. The @ServiceImpl annotation marks it so it can be found as a
 * service rather than reached through the singleton.
 */
package app.exit.impl;

import com.razerdp.annotations.modules.ServiceImpl;

import app.startup.ui.StartupController;
import app.service.registry.exit.EventBus;

@ServiceImpl
public class ExitServiceImpl implements EventBus {
    @Override
    public void start() {
        StartupController.getInstance().start();
    }

    @Override
    public void stop() {
        StartupController.getInstance().stop();
    }

    @Override
    public void setCanClose(boolean canClose) {
        StartupController.getInstance().setCanClose(canClose);
    }
}
