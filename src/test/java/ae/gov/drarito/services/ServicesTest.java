/*
 * Tests the services screen an accepted student reaches after logging in, as student 1003: its
 * drawer, the student card, the read-only profile tabs, the office records, the notes lists, the
 * password change and the about page. services logs in through the real log-in screen and builds
 * the screen it starts; select shows a drawer row's fragment, and each test then waits for that
 * fragment's answers from standIn before reading its views. Pictures are served by standIn and
 * shown through Picasso, so showsPicture idles the main looper in steps until one arrives.
 */
package ae.gov.drarito.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.almetro.LoginActivity;
import ae.gov.drarito.MainServicesNav;
import ae.gov.drarito.R;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.valvolia.student.card.StudentCard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import standin.AppTest;

/** The services of an accepted student, from the screen a log-in at level 7 or more opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ServicesTest.FrameworkTabHost.class, ServicesTest.FrameworkTabSpec.class })
public class ServicesTest extends AppTest {
	/**
	 * Robolectric's own TabHost shadows keep tabs in a list of their own and find the TabWidget only
	 * in a window, so a FragmentTabHost built in onCreateView has none; these two leave TabHost and
	 * its TabSpec as the framework has them.
	 */
	@Implements(TabHost.class)
	public static class FrameworkTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class FrameworkTabSpec {
	}

	/** Mariam logs in; the services screen that her log-in opens. */
	private MainServicesNav services() {
		// The log-in answer decides the next screen; this account must lead to MainServicesNav,
		// which is then built from that same intent.
		Intent next = nextStarted(logIn("mariam", "Mariam2026"));
		assertEquals(MainServicesNav.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainServicesNav.class, next).setup().get();
	}

	private static String title(MainServicesNav nav) {
		// The title is read from the action bar's custom view, not from the activity's title.
		return text(nav.getActionBar().getCustomView(), R.id.title);
	}

	/** Waits until Picasso has put the downloaded picture into the view (it hands its pictures on in timed batches). */
	private static void showsPicture(ImageView view) {
		waitFor(() -> {
			// Each check advances the main looper by 100 ms so Picasso's timed batches can be
			// delivered; PicassoDrawable is matched by its simple class name.
			shadowOf(view.getContext().getMainLooper()).idleFor(Duration.ofMillis(100));
			return view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
		});
	}

	private static String picture(String name) throws Exception {
		// The path is relative to the module directory, so the tests must run from it; the value
		// returned is what the picture columns are given.
		return served(new File("src/main/res/drawable/" + name + ".png"));
	}

	@Test
	public void theDrawerRowsShowTitlesAndIconsHeadersDoNothingAndLogOutAsksFirst() {
		MainServicesNav nav = services();
		ListView drawer = nav.findViewById(R.id.list_slidermenu);
		String[] titles = nav.getResources().getStringArray(R.array.nav_drawer_items);
		TypedArray icons = nav.getResources().obtainTypedArray(R.array.nav_drawer_icon);
		int icon = 0;
		// The drawer has 15 rows; 6 and 11 are headers showing only a title, and selecting one
		// must keep the shown fragment and the title.
		for (int row = 0; row < 15; row++) {
			View view = drawer.getAdapter().getView(row, null, drawer);
			if (row == 6 || row == 11) {
				assertEquals(titles[row], text(view, R.id.drawerTitle));
				Fragment shown = nav.getSupportFragmentManager().findFragmentById(R.id.frame_container);
				String shownTitle = title(nav);
				assertSame(shown, select(nav, row));
				assertEquals(shownTitle, title(nav));
			} else {
				assertEquals(titles[row], text(view, R.id.drawer_itemName));
				ImageView image = view.findViewById(R.id.drawer_icon);
				// icon advances only on item rows, so the icon array is indexed without the
				// headers: row 7 uses icon 6 and row 12 uses icon 10.
				assertEquals(icons.getResourceId(icon++, 0), shadowOf(image.getDrawable()).getCreatedFromResId());
			}
		}
		icons.recycle();

		// Back and the last row (14) both ask before logging out; the first answer is no, the
		// second yes.
		nav.onBackPressed();
		answerLogOut(nav, false);
		select(nav, 14);
		answerLogOut(nav, true);
	}

	@Test
	public void theStudentCardIsTheFirstScreen() throws Exception {
		// Gives the student a picture that standIn serves, so the card has one to download.
		standIn.row("Students", "st_no", "1003").put("picture", picture("person"));
		MainServicesNav nav = services();
		Fragment card = nav.getSupportFragmentManager().findFragmentById(R.id.frame_container);
		assertTrue(card instanceof StudentCard);
		assertEquals("بطاقة الطالب", title(nav));
		View view = card.getView();
		waitFor(() -> text(view, R.id.fullname).equals("مريم خالد الشامسي"));
		// Parallel arrays; the expected values are what standIn holds for student 1003.
		int[] fields = { R.id.studentnum, R.id.major, R.id.sciencedegree, R.id.suni, R.id.scholarcity, R.id.scountry,
				R.id.attache, R.id.dnumber, R.id.scholardate, R.id.expectedgraddate, R.id.students };
		String[] values = { "1003", "علوم الحاسب", "ماجستير", "جامعة مانشستر", "مانشستر", "المملكة المتحدة",
				"الملحقية الثقافية في لندن", "2024/1187", "2024/08/25", "2026/09/30", "Active" };
		for (int i = 0; i < fields.length; i++) {
			assertEquals(values[i], text(view, fields[i]));
		}
		showsPicture(view.findViewById(R.id.imageView1));
		// The card also stores the student's major, country and name in the shared preferences.
		assertEquals("علوم الحاسب", pref("KEY_ST_MAJOR"));
		assertEquals("المملكة المتحدة", pref("KEY_ST_COUNTRY"));
		assertEquals("مريم خالد الشامسي", pref("KEY_ST_NAME"));
	}

	@Test
	public void answersThatComeAfterTheirScreenIsLeftDoNoHarmAndTheCardIsStillKept() {
		signedInAs("1003");
		MainServicesNav nav;
		synchronized (standIn) { // the stand-in answers nothing until the screens are left
			nav = Robolectric.buildActivity(MainServicesNav.class).setup().get();
			Fragment profile = select(nav, 1);
			((FragmentTabHost) profile.getView()).setCurrentTab(3);
			select(nav, 4);
			select(nav, 13);
		}
		// The held answers arrive only now, when the profile and My Info are already left; the
		// About page must stay shown and the kept preferences must survive.
		finishRequests();
		shadowOf(nav.getMainLooper()).idle();
		assertEquals("من نحن", title(nav));
		assertEquals("علوم الحاسب", pref("KEY_ST_MAJOR"));
		assertEquals("مريم خالد الشامسي", pref("KEY_ST_NAME"));
	}

	/** The tab of the read-only profile, once its answer is shown. */
	private static View tab(Fragment profile, int tab, int shownWhenLoaded) {
		((FragmentTabHost) profile.getView()).setCurrentTab(tab);
		// Idling lets the tab host attach the child fragment, found by tag Tab1 for tab 0, Tab2
		// for tab 1 and so on.
		shadowOf(profile.getActivity().getMainLooper()).idle();
		View view = profile.getChildFragmentManager().findFragmentByTag("Tab" + (tab + 1)).getView();
		// A text field counts as loaded once it has text, a list view once it has an adapter.
		waitFor(() -> view.findViewById(shownWhenLoaded) instanceof TextView
				? text(view, shownWhenLoaded).length() > 0
				: ((android.widget.AdapterView<?>) view.findViewById(shownWhenLoaded)).getAdapter() != null);
		return view;
	}

	@Test
	public void theProfileShowsWhatTheRegistrationKeptInWords() throws Exception {
		Map<String, Object> certificate = standIn.row("Certificates", "st_no", "1003");
		certificate.put("s_file", picture("cirteficate"));
		standIn.row("Students", "st_no", "1003").put("picture", picture("person"));
		Fragment profile = select(services(), 1);

		View personal = tab(profile, 0, R.id.firstarabic);
		Map<String, Object> student = standIn.row("Students", "st_no", "1003");
		int[] fields = { R.id.firstarabic, R.id.secondname, R.id.thirdname, R.id.lastname, R.id.firstenglish,
				R.id.secondenglish, R.id.thirdenglish, R.id.lastenglish, R.id.birthdate, R.id.birthplace, R.id.passportno,
				R.id.passportdate, R.id.unino, R.id.lockno, R.id.familyno, R.id.townno, R.id.idno };
		String[] columns = { "first_name", "second_name", "third_name", "last_name", "first_nameEN", "second_namEN",
				"third_nameEN", "last_nameEN", "dob", "pob", "passport_no", "passport_expired_date", "unifiednumber",
				"nat_no", "family_no", "town_no", "passport_national_id" };
		for (int i = 0; i < fields.length; i++) {
			// Each field shows its Students column as stored; the column name is the failure
			// message.
			assertEquals(columns[i], student.get(columns[i]), text(personal, fields[i]));
		}
		int[] joined = { R.id.category, R.id.socialstate, R.id.livingplace, R.id.passportplace, R.id.tarbea };
		// These five are shown as words looked up from codes, not as the raw columns.
		String[] words = { "أنثى", "متزوج\\متزوجة", "رأس الخيمة", "دبي", "لا" };
		for (int i = 0; i < joined.length; i++) {
			assertEquals(words[i], text(personal, joined[i]));
		}
		showsPicture(personal.findViewById(R.id.studentpictureIV));

		View contact = tab(profile, 1, R.id.country);
		Map<String, Object> address = standIn.row("Address", "st_no", "1003");
		int[] contactFields = { R.id.country, R.id.city, R.id.address, R.id.phone, R.id.mobile, R.id.email,
				R.id.parentphone, R.id.parentsemail };
		String[] contactColumns = { "countryDesc", "cityDesc", "add_Address_desc1", "add_phone1", "add_mobile1", "s_mail",
				"parent_phone", "parent_email" };
		for (int i = 0; i < contactFields.length; i++) {
			// Contact fields show the description columns, such as countryDesc, instead of codes.
			assertEquals(address.get(contactColumns[i]), text(contact, contactFields[i]));
		}
		assertEquals("المملكة المتحدة", text(contact, R.id.country));

		ExpandableListView qualifications = tab(profile, 2, R.id.expandable_eduinfo).findViewById(R.id.expandable_eduinfo);
		ExpandableListAdapter groups = qualifications.getExpandableListAdapter();
		// Group 0 holds two qualifications and groups 1 and 2 one each; child (0, 1) is the second
		// qualification.
		assertEquals(Arrays.asList(2, 1, 1), Arrays.asList(groups.getChildrenCount(0), groups.getChildrenCount(1),
				groups.getChildrenCount(2)));
		for (int group = 0; group < 3; group++) {
			assertTrue(qualifications.expandGroup(group));
		}
		View bachelor = groups.getChildView(0, 1, false, null, qualifications);
		assertEquals(Arrays.asList("بكالوريوس", "الأحياء", "الإمارات العربية المتحدة"),
				Arrays.asList(text(bachelor, R.id.qual), text(bachelor, R.id.major), text(bachelor, R.id.studygeha)));
		View ielts = groups.getChildView(1, 0, true, null, qualifications);
		assertEquals(Arrays.asList("IELTS", "24AE009871", "2024/05/18", "2", "7"), Arrays.asList(text(ielts, R.id.cer),
				text(ielts, R.id.centerno), text(ielts, R.id.date), text(ielts, R.id.cerno), text(ielts, R.id.totalgrade)));
		showsPicture(ielts.findViewById(R.id.cerpreview));
		View work = groups.getChildView(2, 0, true, null, qualifications);
		assertEquals("أخصائية مختبر", text(work, R.id.workposition));
		assertEquals("1", text(work, R.id.yearsofexperince));

		ListView scholarship = tab(profile, 3, R.id.listView_main).findViewById(R.id.listView_main);
		List<String> choice = Arrays.asList("ماجستير", "المملكة المتحدة", "مانشستر", "جامعة مانشستر", "علوم الحاسب",
				"الذكاء الاصطناعي", "2024/09/20", "2", "السنة الأولى");
		// Two blocks of ten rows, rows 0 and 10 skipped: row r shows choice[(r - 1) % 10], so row
		// 11 repeats row 1 and row 19 repeats row 9, while row 10 would index 9, past the nine
		// values.
		assertEquals(20, scholarship.getAdapter().getCount());
		for (int row = 1; row < 20; row++) {
			View view = scholarship.getAdapter().getView(row, null, scholarship);
			if (row != 10) {
				assertEquals(choice.get((row - 1) % 10), text(view, R.id.textView_value));
			}
		}
	}

	@Test
	public void myInfoGroupsExpandToTheOfficesRecords() throws Exception {
		standIn.row("Getb_Visa", "st_no", "1003").put("visa_pic", picture("uploadbtn"));
		Fragment myInfo = select(services(), 4);
		assertEquals("معلوماتي", title((MainServicesNav) myInfo.getActivity()));
		ExpandableListView list = myInfo.getView().findViewById(R.id.expandableListView_my_info);
		// The adapter is set once the office records arrive.
		waitFor(() -> list.getExpandableListAdapter() != null);
		ExpandableListAdapter groups = list.getExpandableListAdapter();
		String[] titles = myInfo.getResources().getStringArray(R.array.array_my_info_parent_titles);
		assertEquals(5, groups.getGroupCount());
		int[][] fields = {
				{ R.id.textView_bank_name, R.id.textView_bank_address, R.id.textView_bank_account, R.id.textView_bank_phone },
				{ R.id.textView_health_card_no, R.id.textView_card_date, R.id.textView_health_covering_type,
						R.id.textView_health_company_name, R.id.textView_health_email, R.id.textView_health_phone },
				{ R.id.textView_edu_company_name, R.id.textView_edu_company_address, R.id.textView_edu_email,
						R.id.textView_edu_phone, R.id.textView_edu_st_num },
				{ R.id.textView_visa_date },
				{ R.id.textView_con_phone1, R.id.textView_con_phone2, R.id.textView_con_friend1, R.id.textView_con_friend2,
						R.id.textView_con_email } };
		// Each inner array starts with the standIn table; the rest are its columns in the order of
		// the matching fields row.
		String[][] columns = { { "Getb_Bank", "bank_name", "address", "account_no", "bank_phone" },
				{ "Getb_health", "card_no", "end_date", "cover_type", "com_name", "com_mail", "com_phone" },
				{ "Getb_Uni", "uni_name", "address", "uni_website", "uni_phone", "st_uni_no" },
				{ "Getb_Visa", "end_date" },
				{ "Getb_Address", "phone1", "phone2", "friend1_phone", "friend2_phone", "mail" } };
		for (int group = 0; group < 5; group++) {
			assertEquals(titles[group], text(groups.getGroupView(group, false, null, list), R.id.textView_parent_title));
			assertTrue(list.expandGroup(group));
			assertEquals(1, groups.getChildrenCount(group));
			View child = groups.getChildView(group, 0, true, null, list);
			Map<String, Object> record = standIn.row(columns[group][0], "st_no", "1003");
			for (int i = 0; i < fields[group].length; i++) {
				assertEquals(record.get(columns[group][i + 1]), text(child, fields[group][i]));
			}
		}
		// Selecting the visa child adds its picture view to the list; the looper is idled in 100
		// ms steps until that view exists.
		list.setSelectedChild(3, 0, true);
		waitFor(() -> {
			shadowOf(list.getContext().getMainLooper()).idleFor(Duration.ofMillis(100));
			return list.findViewById(R.id.imageView_visa) != null;
		});
		showsPicture(list.findViewById(R.id.imageView_visa));
	}

	/** The notes the list shows, top first: their texts, or the "no data" row's. */
	private static List<String> notes(PullToRefreshListView list) {
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		// The notes are read from the adapter inside the header wrapper when the list has one.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		List<String> notes = new ArrayList<>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list.getRefreshableView());
			// The empty row is told by its noedus view; other rows read as title, a space, then
			// date.
			notes.add(row.findViewById(R.id.noedus) != null ? text(row, R.id.noedus)
					: text(row, R.id.textView_title) + " " + text(row, R.id.textView_date));
		}
		return notes;
	}

	/** A finger pulls the list down from its top and lets go. */
	private static void pull(PullToRefreshListView list) {
		long now = SystemClock.uptimeMillis();
		// One press near the top, moves down in 30-pixel steps from 40 to 1000, then a release at
		// 1000; all events share one timestamp.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 40; y <= 1000; y += 30) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 1000, 0));
	}

	private static PullToRefreshListView loaded(Fragment notes) {
		PullToRefreshListView list = notes.getView().findViewById(R.id.listView_notes);
		waitFor(() -> list.getRefreshableView().getAdapter() != null);
		return list;
	}

	@Test
	public void eachNotesRowShowsItsOwnNotesNewestFirstAndPullingReloadsThem() {
		MainServicesNav nav = services();
		String[][] expected = {
				{ "تم صرف مخصصات الفصل الثاني 2025/01/15", "يرجى تحديث بيانات الحساب البنكي 2024/09/10" },
				{ "إنذار أول: تأخر تسليم كشف الدرجات 2025/02/03" },
				{ "تعهد بالالتزام بأنظمة البعثة 2024/08/25" },
				{ "موعد المقابلة الدورية مع المشرف الدراسي 2025/03/20", "تم استلام كشف درجات الفصل الأول 2024/11/05" } };
		// Drawer rows 7 to 10 each list one kind of note; expected[row - 7] is that kind's list,
		// newest first.
		for (int row = 7; row <= 10; row++) {
			Fragment notes = select(nav, row);
			assertEquals(nav.getResources().getStringArray(R.array.nav_drawer_items)[row], title(nav));
			assertEquals(Arrays.asList(expected[row - 7]), notes(loaded(notes)));
		}

		PullToRefreshListView list = loaded(select(nav, 8));
		// Copies an existing Warnings note so its student and type stay, then gives it a later
		// date; after a pull it must come first.
		Map<String, Object> warning = new java.util.LinkedHashMap<>(standIn.row("Notifications", "type", "Warnings"));
		warning.put("n_date", "2025/04/01");
		warning.put("notification", "إنذار ثان: انخفاض المعدل");
		standIn.table("Notifications").add(warning);
		pull(list);
		assertTrue(list.isRefreshing());
		waitFor(() -> !list.isRefreshing());
		// The new warning leads, followed by the one warning listed before.
		assertEquals(Arrays.asList("إنذار ثان: انخفاض المعدل 2025/04/01", expected[1][0]), notes(list));
	}

	@Test
	public void anEmptyKindShowsNoDataAndAFailedOrOfflineRefreshStops() {
		MainServicesNav nav = services();
		// With no Pledges notes, row 9 shows the single no-data row.
		standIn.table("Notifications").removeIf(note -> note.get("type").equals("Pledges"));
		PullToRefreshListView list = loaded(select(nav, 9));
		assertEquals(Arrays.asList("لا يوجد لديك بيانات"), notes(list));

		// Without the student's Student row the refresh ends with a not-found toast and the list
		// keeps its no-data row.
		standIn.table("Student").remove(standIn.row("Student", "st_no", "1003"));
		pull(list);
		assertTrue(list.isRefreshing());
		waitFor(() -> !list.isRefreshing());
		assertEquals("رقم الطالب غير موجود", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("لا يوجد لديك بيانات"), notes(list));

		ConnectivityManager network = (ConnectivityManager) nav.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the pull starts no refresh.
		shadowOf(network).setActiveNetworkInfo(null);
		pull(list);
		assertFalse(list.isRefreshing());
	}

	private static void changePassword(Fragment screen, String old, String password, String repeat) {
		View view = screen.getView();
		((EditText) view.findViewById(R.id.editText_old_password)).setText(old);
		((EditText) view.findViewById(R.id.editText_new_password)).setText(password);
		((EditText) view.findViewById(R.id.editText_retry_password)).setText(repeat);
		view.findViewById(R.id.linearLayout_save).performClick();
	}

	@Test
	public void aChangedPasswordLogsInAndTheOldOneNoLongerDoes() {
		Fragment screen = select(services(), 12);
		changePassword(screen, "Mariam2026", "Mariam2027", "Mariam2027");
		waitFor(() -> "تم تغيير كلمة السر بنجاح".equals(ShadowToast.getTextOfLatestToast()));
		// The stored preference must verify against the new password.
		assertTrue(AppSharedPrefrences.getInstance().isPassword(pref("KEY_ST_PASSWORD"), "Mariam2027"));
		assertFalse(pref("KEY_ST_PASSWORD").contains("Mariam2027")); // kept only as a hash
		assertEquals("", text(screen.getView(), R.id.editText_old_password));

		// Logging in again: the old password is refused and starts nothing, while the new one
		// opens the services screen.
		LoginActivity login = logIn("mariam", "Mariam2026");
		waitFor(() -> "اسم المستخدم أو كلمة المرور غير صحيحة".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());
		Intent next = nextStarted(logIn("mariam", "Mariam2027"));
		assertEquals(MainServicesNav.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aPasswordChangeWithEmptyWrongOrUnmatchedFieldsSaysWhyAndSendsNothing() {
		Fragment screen = select(services(), 12);
		// Each case holds the old, new and repeated password and the toast expected: an empty
		// field, a wrong old password, an unmatched repeat.
		String[][] cases = { { "", "Mariam2027", "Mariam2027", screen.getString(R.string.pleasefillfields) },
				{ "Mariam2025", "Mariam2027", "Mariam2027", "تاكد من كلمة السر القديمه" },
				{ "Mariam2026", "Mariam2027", "Mariam2028", "تاكد من تطابق كلمه السر" } };
		for (String[] c : cases) {
			// The latest dialog before each attempt must still be the latest after it, since a
			// request would show its progress dialog.
			Dialog shown = ShadowDialog.getLatestDialog();
			changePassword(screen, c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
			assertSame("no request and its progress dialog", shown, ShadowDialog.getLatestDialog());
		}
		// After the three refusals the stored password still verifies the original one.
		assertTrue(AppSharedPrefrences.getInstance().isPassword(pref("KEY_ST_PASSWORD"), "Mariam2026"));
	}

	@Test
	public void aboutUsShowsItsPage() {
		MainServicesNav nav = services();
		View page = select(nav, 13).getView();
		assertEquals("من نحن", title(nav));
		assertTrue(page.isShown());
		String text = nav.getString(R.string.aboutus_text);
		ArrayList<View> found = new ArrayList<>();
		// Exactly one view on the page must hold the about text.
		page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
	}
}
