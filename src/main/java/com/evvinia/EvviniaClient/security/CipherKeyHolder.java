package com.evvinia.EvviniaClient.security;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Holds the cipher key of the password fields, and digests stored secrets (the gesture pattern).
 */
public final class CipherKeyHolder {
	private static final CipherKeyHolder instance = new CipherKeyHolder();
	private final SecureRandom random = new SecureRandom();
	public String cipherKey;

	public static CipherKeyHolder getInstance() {
		return instance;
	}

	/** A fresh random key: 16 bytes as 32 hex characters. */
	public void generateCipherKey() {
		byte[] key = new byte[16];
		random.nextBytes(key);
		cipherKey = String.format("%032x", new BigInteger(1, key));
	}

	public boolean verify(String stored, byte[] input) {
		return stored != null && stored.equals(digest(input));
	}

	/** SHA-256 hex of input. */
	public static String digest(byte[] input) {
		try {
			return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(input)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
