package app.device;

/** Responsible to do no operations on listener callbacks. */
public final class NoOpListener implements e6.b_2 {}
