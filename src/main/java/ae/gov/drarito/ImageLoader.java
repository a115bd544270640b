/*
 * Starts an asynchronous load into the view; the same resource serves as placeholder while loading
 * and stays shown if the load fails.
 */
package ae.gov.drarito;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** Shows a picture from the web service in an image view, with a placeholder until it arrives (Picasso). */
public class ImageLoader {
	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, int loader, ImageView imageView) {
		Picasso.with(context).load(url).placeholder(loader).error(loader).into(imageView);
	}
}
