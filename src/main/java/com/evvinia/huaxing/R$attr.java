package com.evvinia.huaxing;

/**
 * Integer constants for resource groups prefixed with attr.
 */
public final class R$attr {
}
