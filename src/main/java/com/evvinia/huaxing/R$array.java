package com.evvinia.huaxing;

/**
 * Integer constants for resource groups prefixed with array.
 */
public final class R$array {

	/** Representation of the {@value} resource */
	public final static int idType = 0x7f090000;

	/** Representation of the {@value} resource */
	public final static int idType_credit = 0x7f090002;

	/** Representation of the {@value} resource */
	public final static int idType_debit = 0x7f090001;
}
