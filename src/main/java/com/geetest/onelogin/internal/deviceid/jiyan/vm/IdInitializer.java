package com.geetest.onelogin.internal.deviceid.jiyan.vm;

/**
 * Collects the device ids once on a background thread as soon as it is created, so the stored
 * values are ready for callers that must not wait for the vendor service.
 */
final class IdInitializer implements Runnable {
    IdInitializer() {
        Thread thread = new Thread(this, "device-id-init");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        try {
            DeviceIdProvider.collectIds(DeviceIdConfig.getContext(), true);
        } catch (Throwable e) {
            ErrorReporter.report();
        }
    }
}
