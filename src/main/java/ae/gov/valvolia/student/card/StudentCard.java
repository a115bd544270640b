/*
 * Shows a student card. When the device is online, onCreateView starts an AppAsync POST whose body
 * AppWebService builds, and this fragment receives the response in onTaskCompleted. There
 * AppParser turns it into a StudentCardObject whose fields fill the text views found by
 * initControls, the student number comes from shared preferences, and the photo loads through
 * Picasso. Without a connection no request is sent and the views keep their layout content.
 */
package ae.gov.valvolia.student.card;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.talrolor.controller.AppUtilty;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.MainServicesNav;
import ae.gov.drarito.R;
import ae.gov.daldelia.personal.RoundedImageView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

public class StudentCard extends Fragment implements AppAsync.OnTaskCompleted {

	Context context;
	FontTextView txtFullName, txtMainMajor, txtMark, txtStudentNumber, txtScholarCity, txtScholarDate, txtEndDate, txtScholarCountry, txtScholarUni, txtAttachi, txtDesNumber, txtStudentStatus;
	RoundedImageView imgStudent;

	public StudentCard() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.studentcard, container, false);
		((MainServicesNav) getActivity()).setTitle("بطاقة الطالب");
		// Kept in a field because the callback uses it for the preferences and the picture, also
		// once the card has been left and getActivity() returns null.
		context = getActivity();
		// Must run before the request starts, since onTaskCompleted writes into the views found
		// here.
		initControls(rootView);

		if (AppInternetConnections.getInstance().isInternetOn(context)) {

			// The 1 comes back as ConnectionType, which onTaskCompleted does not check, so any
			// completion is handled as the card response.
			new AppAsync(this, 1, "https://www.services.example/s/WebserviceScholarship/Scholarships.asmx/StudentsCard", context, AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(context)).execute();

		}
		return rootView;
	}

	private void initControls(View rootView) {
		txtFullName = (FontTextView) rootView.findViewById(R.id.fullname);
		txtMainMajor = (FontTextView) rootView.findViewById(R.id.major);
		txtMark = (FontTextView) rootView.findViewById(R.id.sciencedegree);
		txtStudentNumber = (FontTextView) rootView.findViewById(R.id.studentnum);

		txtScholarCity = (FontTextView) rootView.findViewById(R.id.scholarcity);
		txtScholarDate = (FontTextView) rootView.findViewById(R.id.scholardate);
		txtEndDate = (FontTextView) rootView.findViewById(R.id.expectedgraddate);
		txtScholarCountry = (FontTextView) rootView.findViewById(R.id.scountry);
		txtScholarUni = (FontTextView) rootView.findViewById(R.id.suni);
		txtAttachi = (FontTextView) rootView.findViewById(R.id.attache);
		txtDesNumber = (FontTextView) rootView.findViewById(R.id.dnumber);
		txtStudentStatus = (FontTextView) rootView.findViewById(R.id.students);
		imgStudent = (RoundedImageView) rootView.findViewById(R.id.imageView1);

	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// A null result or a null parse leaves every view as it was.
		if (result != null) {
			StudentCardObject stu = AppParser.getInstance().getStudentCard(context, result);
			if (stu != null) {

				txtAttachi.setText(stu.getB_name());
				txtFullName.setText(stu.getSt_full_name());
				txtMainMajor.setText(stu.getMajor());
				txtMark.setText(stu.getLiv());
				// The student number is read from the stored preference KEY_ST_NUM, not from the
				// response.
				txtStudentNumber.setText(AppSharedPrefrences.getInstance().getSharedPreferances(context, "KEY_ST_NUM"));

				txtScholarCity.setText(stu.getCity());
				txtScholarDate.setText(stu.getD_date());
				txtEndDate.setText(stu.getG_date2());
				txtScholarCountry.setText(stu.getCountry());
				txtScholarUni.setText(stu.getUni());
				txtDesNumber.setText(stu.getD_no());
				txtStudentStatus.setText(stu.getL_desc_en());
				// An empty picture value skips the load, leaving the image view as the layout set
				// it.
				if (!stu.getPicture().isEmpty()) {
					// The value goes through AppUtilty's encodeUrl before loading;
					// R.drawable.uploadbtn shows until the image arrives, and fit() scales it to
					// the view's size.
					Picasso.with(context).load(AppUtilty.getInstance().encodeUrl(stu.getPicture())).placeholder(R.drawable.uploadbtn).fit().into(imgStudent);
				}

			}
		}

	}

}
