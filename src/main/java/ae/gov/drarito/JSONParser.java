/*
 * Builds a URL-encoded form body from the name/value pairs and sends it as a UTF-8 POST. The whole
 * response is then parsed by read, which JParser shares for its GET requests.
 */
package ae.gov.drarito;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a form to the web service and returns its answer as a JSON object. A failed request or an answer that is
 * not JSON gives an empty object, so callers see missing keys rather than null.
 */
public class JSONParser {

	public JSONObject getJSONFromUrl(String url, List<NameValuePair> params) {
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair param : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				// Names and values are encoded separately so that '&' or '=' inside them cannot
				// break the form; the pair ("q", "a b") becomes q=a+b, and a null value sends just
				// the name and '='.
				form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=');
				if (param.getValue() != null) {
					form.append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			return read(connection);
		} catch (IOException e) {
			Log.e("JSONParser", url, e);
			return new JSONObject();
		}
	}

	/** The answer's JSON object. */
	static JSONObject read(HttpURLConnection connection) throws IOException {
		try {
			// getInputStream throws IOException for an error status; that goes up to the caller,
			// which returns an empty object, and the finally block still disconnects.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// in.read returns -1 at the end of the stream, which stops the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// An empty body or a top-level JSON array is not a JSON object, so it takes the
			// JSONException path.
			return new JSONObject(body.toString("UTF-8"));
		} catch (JSONException e) {
			Log.e("JSONParser", "not JSON", e);
			return new JSONObject();
		} finally {
			connection.disconnect();
		}
	}
}
