/*
 * Issues a plain GET, the connection's default method, and hands the response to JSONParser.read,
 * which parses it and disconnects; only I/O errors are logged here, together with the URL.
 */
package ae.gov.drarito;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/** Reads a web service answer by GET and returns it as a JSON object; empty when the request fails. */
public class JParser {

	public JSONObject getJSONFromUrl(String url) {
		try {
			return JSONParser.read((HttpURLConnection) new URL(url).openConnection());
		} catch (IOException e) {
			Log.e("JParser", url, e);
			return new JSONObject();
		}
	}
}
