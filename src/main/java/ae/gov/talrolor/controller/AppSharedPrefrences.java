/*
 * Reads and writes strings in one private preferences file and turns passwords into salted hashes
 * for storage there. A value made by passwordHash can be checked only through isPassword, because
 * a fresh random salt makes every hash of the same password different.
 */
package ae.gov.talrolor.controller;

import android.content.Context;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Keeps the app's string values in its shared preferences; a value never saved reads as "NoDataSaved".
 */
public class AppSharedPrefrences {
	private static final String PREFS_NAME = "ScholarshipPrefs";
	private static final String NO_DATA = "NoDataSaved";
	protected static AppSharedPrefrences instance = null;

	public static synchronized AppSharedPrefrences getInstance() {
		if (instance == null) {
			instance = new AppSharedPrefrences();
		}
		return instance;
	}

	public void sharedPreferancesCreator(Context context, String key, String value) {
		// commit writes synchronously before returning; its success flag is not passed back.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public String getSharedPreferances(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, NO_DATA);
	}

	/** A password as it is kept on the device: "salt:hash", a salted PBKDF2 hash, never the password itself. */
	public String passwordHash(String password) {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + hash(password, salt);
	}

	/** Whether the password is the one kept as this passwordHash. */
	public boolean isPassword(String kept, String password) {
		// Neither Base64 text nor the hash contains ':', so a kept value splits into exactly two
		// parts; the "NoDataSaved" default has no ':' and gives false.
		String[] parts = kept.split(":");
		return parts.length == 2 && parts[1].equals(hash(password, Base64.decode(parts[0], Base64.NO_WRAP)));
	}

	private static String hash(String password, byte[] salt) {
		try {
			// 10000 iterations producing 256 bits, that is 32 bytes, which encode to 44
			// characters.
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
			return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// Wrapped as an unchecked exception so callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
