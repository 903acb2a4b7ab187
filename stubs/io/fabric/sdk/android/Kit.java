package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit: the base type of a tool that Fabric.with starts. Carries nothing here.
 */
public abstract class Kit {
}
