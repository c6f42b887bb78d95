package com.evvinia.huaxing;

/**
 * Wrapper class for application resource ids.
 */
public final class R {
}
