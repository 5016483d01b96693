/*
 * Declares one abstract int getter, getTag, which every concrete subclass must implement.
 */
package com.s.core.plugin;

/**
 * Base of both plug-in kinds: the tag tells them apart.
 */
public abstract class a_2 {
    public abstract int getTag();
}
