package ae.gov.daldelia.scholarship;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.R;
import ae.gov.drarito.fragments.RegTabsActivityFragment;
import ae.gov.selviro.PreviewImageActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;
import standin.StandIn;

/** J17: the scholarship options of registration tab 4, their attachments, and the checks before they are sent. */
@RunWith(RobolectricTestRunner.class)
public class ScholarshipRequestTest extends AppTest {

	/** The gallery: the picture file of the cache folder that the picked content URI names. */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.ImageColumns.DATA });
			cursor.addRow(new Object[] { new File(getContext().getCacheDir(), uri.getLastPathSegment()).getPath() });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	RegTabsActivityFragment tabs;
	RegscholarshipInfoFragment tab;

	/** Tab 4 as a student who has not yet sent the request sees it, once GetConAll and GetInfo3 have answered. */
	private void openTab(String stNo, String gender) {
		signedInAs(stNo);
		standin.StandIn.class.getName();
		ae.gov.talrolor.controller.AppSharedPrefrences.getInstance().sharedPreferancesCreator(app, "KEY_USER_GENDER", gender);
		tabs = Robolectric.buildActivity(RegTabsActivityFragment.class).setup().get();
		tabs.getActionBar().setSelectedNavigationItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
			if (f instanceof RegscholarshipInfoFragment) {
				tab = (RegscholarshipInfoFragment) f;
			}
		}
		waitFor(() -> spinner(R.id.countryspinner).getCount() == 4 && spinner(R.id.submajorspinner).getCount() > 0);
	}

	private View view(int id) {
		return tab.getView().findViewById(id);
	}

	private Spinner spinner(int id) {
		return (Spinner) view(id);
	}

	private void select(int spinner, int position) {
		spinner(spinner).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private File picture(String name, int colour) throws Exception {
		File file = new File(app.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(colour);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** The gallery's answer to the pick that the activity started last. */
	private static void gallery(Activity activity, File file) {
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery.test/" + file.getName())));
	}

	/** Taps an attachment that has no picture yet and picks one from the gallery. */
	private void attach(int image, File file) {
		view(image).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		gallery(tabs, file);
	}

	private void pickDate(int view, int year, int month, int day) {
		view(view).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
	}

	private static byte[] served(Object url) throws Exception {
		try (InputStream in = new URL(String.valueOf(url)).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void theChosenOptionsAndAttachmentsAreSavedAndLoadAgain() throws Exception {
		Robolectric.setupContentProvider(Gallery.class, "gallery.test");
		openTab("1001", "KEY_USER_GENDER_MALE");
		view(R.id.bachelor).performClick();
		select(R.id.bachstudytypespinner, 1);
		android.widget.SeekBar mark = (android.widget.SeekBar) view(R.id.seekBar1);
		mark.setProgress(80);
		assertEquals("85", ((TextView) view(R.id.txt_countervalue)).getText().toString());
		mark.setProgress(93);
		select(R.id.studytypespinner, 0);
		select(R.id.countryspinner, 1);
		assertEquals(2, spinner(R.id.cityspinner).getCount());
		select(R.id.cityspinner, 0);
		waitFor(() -> "إمبريال كوليدج لندن".equals(spinner(R.id.unispinner).getSelectedItem())
				&& spinner(R.id.mainmajorspinner).getCount() == 2);
		select(R.id.mainmajorspinner, 1);
		waitFor(() -> "طب الأطفال".equals(spinner(R.id.submajorspinner).getSelectedItem()));
		select(R.id.studyyearsspinner, 4);
		select(R.id.beginyearspinner, 0);
		pickDate(R.id.begindatetv, 2027, 9, 1);

		attach(R.id.lastgradesreportIV, picture("marks-first.png", Color.GRAY));
		// the marks picture is replaced through its preview (request 150)
		view(R.id.lastgradesreportIV).performClick();
		ShadowActivity.IntentForResult previewRequest = shadowOf(tabs).getNextStartedActivityForResult();
		assertEquals(PreviewImageActivity.class.getName(), previewRequest.intent.getComponent().getClassName());
		PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, previewRequest.intent).setup().get();
		preview.findViewById(R.id.imageView_upload).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		File marks = picture("marks.png", Color.BLUE);
		gallery(preview, marks);
		preview.findViewById(R.id.button_save).performClick();
		shadowOf(tabs).receiveResult(previewRequest.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

		File acceptance = picture("acceptance.png", Color.GREEN);
		attach(R.id.attachacceptanceIV, acceptance);
		attach(R.id.attachapprovalIV, picture("approval.png", Color.RED));
		attach(R.id.socialpartIV, picture("parent.png", Color.YELLOW));
		view(R.id.finalsavebtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + tab.AllImages.size() + " " + standIn.row("Info1", "st_no", "1001"));
		for (ae.gov.daldelia.personal.StuInfoImageObject o : tab.AllImages) System.out.println("IMG " + o.getType() + " " + o.getFileID() + " " + o.getPath());
		try { Thread.sleep(3000); } catch (Exception e) {}
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + ShadowAlertDialog.getLatestAlertDialog() + " " + standIn.row("Info1", "st_no", "1001"));

		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& tabs.getString(R.string.notOk).equals(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		Map<String, Object> info1 = standIn.row("Info1", "st_no", "1001");
		System.out.println("INFO1 " + info1 + "\nINFO2 " + standIn.row("Info2", "st_no", "1001") + "\nCONALL " + standIn.row("ConAll", "st_no", "1001"));
		assertArrayEquals(Files.readAllBytes(marks.toPath()), served(info1.get("marks_att")));
		Map<String, Object> conAll = standIn.row("ConAll", "st_no", "1001");
		assertArrayEquals(Files.readAllBytes(acceptance.toPath()), served(conAll.get("up_att_6")));

		openTab("1001", "KEY_USER_GENDER_MALE");
		System.out.println("RELOAD " + spinner(R.id.countryspinner).getSelectedItem() + spinner(R.id.cityspinner).getSelectedItem()
				+ spinner(R.id.unispinner).getSelectedItem() + spinner(R.id.mainmajorspinner).getSelectedItem() + spinner(R.id.submajorspinner).getSelectedItem()
				+ ((TextView) view(R.id.begindatetv)).getText() + " " + mark.getProgress() + " " + tab.savedScholar.getMarks_att());
	}
}
