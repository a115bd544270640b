package ae.gov.talrolor.controller;

import ae.gov.prinerex.FontFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's font.
 */
public class FontTextView extends TextView {

	public FontTextView(Context context) {
		super(context);
		setAppFont();
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAppFont();
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setAppFont();
	}

	private void setAppFont() {
		if (!isInEditMode()) {
			setTypeface(FontFactory.getInstance().setAppFont(getContext()));
		}
	}
}
