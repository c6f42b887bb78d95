package com.evvinia.huaxing;

/**
 * Integer constants for resource groups prefixed with dimen.
 */
public final class R$dimen {

	/** Representation of the {@value} resource */
	public final static int activity_horizontal_margin = 0x7f060000;

	/** Representation of the {@value} resource */
	public final static int activity_vertical_margin = 0x7f060001;
}
