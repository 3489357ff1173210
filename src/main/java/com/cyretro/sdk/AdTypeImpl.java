package com.cyretro.sdk;

/**
 * Base of one kind of ad of a platform.
 */
public abstract class AdTypeImpl {
    public abstract void show(String Pos, String entryId);

    public abstract boolean isReady();

    public abstract void hidden();

    public abstract String getADType();

    public abstract void init();
}
