package app.device;

/** Responsible to do no operations on listener callbacks. */
public final class NoOpListener implements com.facebook.common.memory.MemoryTrimmable {

    @Override
    public void trim(com.facebook.common.memory.MemoryTrimType trimType) {}
}
