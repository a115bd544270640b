/*
 * Helpers for activity screens, reached through one lazily created shared instance that holds no
 * other state. The layout helpers look up a layout in the activity by id and walk only its direct
 * children, either to find the first empty text field or to apply the app font. The other methods
 * compare two bitmaps' raw pixels, percent-encode a URL, find a selected ID's position in a lookup
 * list, check that the two sets of option fields match, and save a camera thumbnail to the cache
 * folder.
 */
package ae.gov.talrolor.controller;

import ae.gov.prinerex.FontFactory;
import ae.gov.daldelia.contact.CityObject;
import ae.gov.daldelia.contact.CountryObject;
import ae.gov.daldelia.scholarship.BachStudyTypeObject;
import ae.gov.daldelia.scholarship.GradesObject;
import ae.gov.daldelia.scholarship.HighEduObject;
import ae.gov.daldelia.scholarship.MajorObject;
import ae.gov.daldelia.scholarship.OptionsObject;
import ae.gov.daldelia.scholarship.StudyTypeObject;
import ae.gov.daldelia.scholarship.SubMajorObject;
import ae.gov.daldelia.scholarship.UniObject;
import ae.gov.daldelia.scholarship.YearLevelObject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class AppUtilty {

    /**
     * Characters that Uri.encode leaves as they are, besides letters and digits; '%' is among
     * them, so escapes already in the URL are not encoded a second time.
     */
    private static final String ALLOWED_URI_CHARS ="@#&=*+-_.,:!?()/~'%";
    protected static AppUtilty instance = null;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance; every later
     * call returns the first one made.
     */
    public static synchronized AppUtilty getInstance()
    {
        if (instance == null) {
            instance = new AppUtilty();
        }

        return instance;
    }

    /***
     * Returns the hint of the first empty EditText in the given layout, or null if none is empty.
     */
    public String isEmptyEditText(Activity context, int LayoutId)
    {
        // Only direct children are checked, so an EditText nested inside another ViewGroup of this
        // layout is never looked at.
        ViewGroup layout = (ViewGroup) context.findViewById(LayoutId);
        int count = layout.getChildCount();

        for (int i = 0; i < count; i++)
        {
            View view = layout.getChildAt(i);
            if ( view instanceof EditText)
                if(((EditText)view).getText().toString().isEmpty()) {
                    return ((EditText)view).getHint().toString();
                }

        }
        return null;
    }

    /**
     * Compares two bitmaps pixel by pixel.
     */
    public boolean equals(Bitmap bit1, Bitmap bit2){
        // Each buffer is sized height times row bytes, the whole pixel area with any row padding,
        // so copyPixelsToBuffer fits it exactly.
        ByteBuffer buffer1 = ByteBuffer.allocate(bit1.getHeight() * bit1.getRowBytes());
        bit1.copyPixelsToBuffer(buffer1);
        ByteBuffer buffer2 = ByteBuffer.allocate(bit2.getHeight() * bit2.getRowBytes());
        bit2.copyPixelsToBuffer(buffer2);
        // Bitmaps of different size or pixel format give arrays of different length or content, so
        // they compare false; only identical raw bytes give true.
        return Arrays.equals(buffer1.array(), buffer2.array());
    }

    /**
     * For example "a b" becomes "a%20b", while "/", ":", "?" and "=" stay as they are, so the
     * URL's structure is kept.
     */
    public String encodeUrl(String BaseUrl){
       return   Uri.encode(BaseUrl,ALLOWED_URI_CHARS);
    }

    public void setMainFont(Activity activiy,int LayoutId){
        // As with isEmptyEditText, only the layout's direct children get the font.
        ViewGroup layout = (ViewGroup) activiy.findViewById(LayoutId);

        int count = layout.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View view = layout.getChildAt(i);
            // EditText and Button are both TextView subclasses; the EditText test comes first so
            // it takes the first branch, and a Button falls into the TextView branch as well as
            // the Button test below.
            if ( view instanceof EditText)
                ((EditText)view).setTypeface(FontFactory.getInstance().setAppFont(activiy));
            else if (view instanceof TextView)
                ((TextView)view).setTypeface( FontFactory.getInstance().setAppFont(activiy));
            if (view instanceof Button)
                ((Button)view).setTypeface( FontFactory.getInstance().setAppFont(activiy));
        }
    }

    /**
     * Scans the list in order and returns the index of the first element whose ID matches
     * SelectedID, or -1 when none does or the list is empty. Elements of a type not listed here
     * are skipped.
     */
    public int findIndexByID(  ArrayList<?> All, String SelectedID){

        for (int i = 0; i <All.size() ; i++) {
            if (All.get(i).getClass().isInstance(StudyTypeObject.class)){
                StudyTypeObject object = (StudyTypeObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
            else if (All.get(i) instanceof UniObject){
                UniObject object = (UniObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
           else if (All.get(i) instanceof YearLevelObject){
                YearLevelObject object = (YearLevelObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
            else if (All.get(i) instanceof StudyTypeObject){
                StudyTypeObject object = (StudyTypeObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
            else if (All.get(i) instanceof CityObject){
                CityObject object = (CityObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
            else if (All.get(i) instanceof CountryObject){
                CountryObject object = (CountryObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
            else if (All.get(i) instanceof MajorObject){
                MajorObject object = (MajorObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
            else if (All.get(i) instanceof SubMajorObject){
                SubMajorObject object = (SubMajorObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
            else if (All.get(i)  instanceof HighEduObject){
                HighEduObject object = (HighEduObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
            else if (All.get(i) instanceof GradesObject){
                GradesObject object = (GradesObject)    All.get(i);
                // GradesObject is matched on its lookup value turned to text, not on an ID.
                if (object.getLookup().toString().equals(SelectedID))
                    return i;
            }
            else if (All.get(i)  instanceof BachStudyTypeObject){
                BachStudyTypeObject object = (BachStudyTypeObject)    All.get(i);
                if (object.getID().equals(SelectedID))
                    return i;
            }
            else if (All.get(i) instanceof String){
                // Plain strings are compared with SelectedID itself, so a list of IDs can be
                // searched too.
                String object = (String)    All.get(i);
                if (object.equals(SelectedID))
                    return i;
            }
        }

        return -1;
    }

    /**
     * True only when each of the eight fields equals its counterpart with the "1" suffix; the &&
     * chain stops at the first pair that differs.
     */
    public boolean isEqualsOptions(OptionsObject options){
        return  options.getSc_city().equals(options.getSc_city1()) &&
                options.getSc_country().equals(options.getSc_country1()) &&
                options.getSc_level().equals(options.getSc_level1()) &&
                options.getSc_major().equals(options.getSc_major1()) &&
                options.getSc_major_sub().equals(options.getSc_major_sub1()) &&
                options.getSc_study_type().equals(options.getSc_study_type1()) &&
                options.getSc_university().equals(options.getSc_university1()) &&
                options.getSc_years_wanted().equals(options.getSc_years_wanted1());
    }

    /**
     * Keeps the camera's thumbnail (the result's "data" extra) in a file of the cache folder, so
     * that it is uploaded as a picked picture is; its path, null when there is none or it cannot be
     * written.
     */
    public String keepThumbnail(Context context, Intent data, String name) {
        Bitmap thumb = data.getParcelableExtra("data");
        if (thumb == null)
            return null;
        // A file already in the cache folder with this name is replaced.
        File thumbFile = new File(context.getCacheDir(), name);
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(thumbFile)) {
            // JPEG at quality 95 of 100 keeps the thumbnail close to the original while keeping
            // the file small.
            thumb.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return thumbFile.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
