/*
 * Applies the app-wide typeface at construction, so views inflated from layouts show it without
 * further code.
 */
package ae.gov.talrolor.controller;

import ae.gov.prinerex.FontFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's font.
 */
public class FontTextView extends TextView {

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(FontFactory.getInstance().setAppFont(context));
	}
}
