/*
 * Hands out one shared FontFactory through a synchronized, lazily created getInstance. The app
 * typeface is loaded from the assets font file on the first setAppFont call, and that same cached
 * Typeface is returned on every later call, whatever Context is passed.
 */
package ae.gov.prinerex;

import android.content.Context;
import android.graphics.Typeface;

public class FontFactory {


	private  static Typeface appFont;



	protected static FontFactory instance = null;
	
	
	/**
	 * constructors
	 */
	protected FontFactory(){


	}

	/**
	 * singleton
	 */
	public static synchronized FontFactory getInstance(){
		if (null == instance) { // if there is no instance available... create new one
			instance = new FontFactory();
		}
		return instance;
	}


	/**
	 * set application font
	 */
	public  Typeface setAppFont(Context mCxt){
		if(appFont == null){
			appFont =Typeface.createFromAsset(mCxt.getResources().getAssets(),  "fonts/Arabia Weather Regular.ttf");
		}
		return appFont ;

	}


}
