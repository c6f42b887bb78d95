package com.evvinia.EvviniaClient.GestureLock;

/**
 * Told the pattern drawn on a LockPatternView, the touched cells' indexes 0..8 in order.
 */
public interface PatternListener {
	void onPatternEntered(String pattern);
}
