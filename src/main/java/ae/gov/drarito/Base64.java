/*
 * Output is a single line: three bytes become four characters, and one byte becomes four with two
 * '=' of padding.
 */
package ae.gov.drarito;

/** Base64 text of the pictures the screens upload: standard alphabet, padded, on one line. */
public class Base64 {

	public static String encodeBytes(byte[] source) {
		return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
	}
}
