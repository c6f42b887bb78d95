// Stand-in for the PassGuard secure-input SDK: a plain EditText whose outputs are
// the text AES-encrypted (AES/ECB/PKCS5Padding) under the cipher key, its MD5, its length, and an ISO-0 PIN block.
package cn.evvinia.passguard;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

public class PassGuardEdit extends EditText {
	public static final int KEY_CHAOS_SWITCH_VIEW = 1;

	private String matchRegex;
	private String cipherKey;

	public PassGuardEdit(Context context) {
		super(context);
	}

	public PassGuardEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Key order of the SDK's own keypad; there is no such keypad here. */
	public void setReorder(int mode) {
	}

	public void useNumberPad(boolean numberPad) {
		if (numberPad) {
			setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		}
	}

	public void setMaxLength(int length) {
		putFilter(new InputFilter.LengthFilter(length));
	}

	/** Typed characters that do not match the regex are dropped. */
	public void setInputRegex(String regex) {
		final Pattern pattern = Pattern.compile(regex);
		putFilter(new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder kept = new StringBuilder();
				for (int i = start; i < end; i++) {
					if (pattern.matcher(source.subSequence(i, i + 1)).matches()) {
						kept.append(source.charAt(i));
					}
				}
				return kept.length() == end - start ? null : kept;
			}
		});
	}

	/** Replaces the filter of the same class, if any. */
	private void putFilter(InputFilter filter) {
		List<InputFilter> list = new ArrayList<InputFilter>();
		for (InputFilter old : getFilters()) {
			if (old.getClass() != filter.getClass()) {
				list.add(old);
			}
		}
		list.add(filter);
		setFilters(list.toArray(new InputFilter[list.size()]));
	}

	public void setMatchRegex(String regex) {
		matchRegex = regex;
	}

	/** Whether the match regex is found in the text. */
	public boolean checkMatch() {
		return matchRegex != null && Pattern.compile(matchRegex).matcher(getText()).find();
	}

	/** The key: 32 hex characters, an AES-128 key. */
	public void setCipherKey(String key) {
		cipherKey = key;
	}

	public String getOutput1() {
		return encrypt(text().getBytes());
	}

	public String getOutput2() {
		try {
			return hex(MessageDigest.getInstance("MD5").digest(text().getBytes()));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public int getOutput3() {
		return text().length();
	}

	/** ISO 9564 format-0 PIN block of the text for the account, encrypted. */
	public String getOutput4(String accountNo) {
		String pin = text();
		StringBuilder pinField = new StringBuilder("0" + Integer.toHexString(pin.length()) + pin);
		while (pinField.length() < 16) {
			pinField.append('F');
		}
		String digits = "000000000000" + accountNo.substring(0, Math.max(accountNo.length() - 1, 0));
		byte[] block = bytes(pinField.toString());
		byte[] pan = bytes("0000" + digits.substring(digits.length() - 12));
		for (int i = 0; i < block.length; i++) {
			block[i] ^= pan[i];
		}
		return encrypt(block);
	}

	public void clear() {
		setText("");
	}

	private String text() {
		return getText().toString();
	}

	private String encrypt(byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes(cipherKey), "AES"));
			return hex(cipher.doFinal(data));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] bytes(String hex) {
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	private static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b) {
			s.append(String.format("%02x", x));
		}
		return s.toString();
	}
}
