/*
 * Shows the student's personal record: names in Arabic and English, birth data, passport details,
 * identity numbers and a photo. onCreateView binds every view and then, when a connection is
 * reported, starts a background post of the student info request. onTaskCompleted parses the reply
 * into a StudentInfoObject and copies each field into its view. The two date fields are cut at
 * their first space, and the photo is loaded asynchronously only when the record names one.
 */
package ae.gov.drarito.fragments;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppUtilty;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;
import ae.gov.daldelia.personal.RoundedImageView;
import ae.gov.daldelia.personal.StudentInfoObject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

public class ServicesPersonalInfoFragment extends Fragment implements AppAsync.OnTaskCompleted {
    /**
     * Each view field is bound once in initControls and written only in onTaskCompleted.
     */
    FontTextView txtFirstName;
    FontTextView txtSecondName;
    FontTextView txtThirdName;
    FontTextView txtLastName;
    FontTextView txtFirstNameEN;
    FontTextView txtSecondNameEN;
    FontTextView txtThirdNameEN;
    FontTextView txtLastNameEN;
    FontTextView txtSpecialRaiesing;
    FontTextView txtBirthDay;
    FontTextView txtBirthPlace;
    FontTextView txtSocialState;
    FontTextView txtPassportNum;
    FontTextView txtPassportCentre;
    FontTextView txtPassportExpiryDate;
    FontTextView txtUnifiedNumber;
    FontTextView txtKind;
    FontTextView txtConstraintNumber;
    FontTextView txtFamilyNumber;
    FontTextView txtCountryNumber;
    FontTextView txtCard;
    FontTextView txtLivingPlace;
    /**
     * Shows the person drawable as placeholder while Picasso loads, and keeps its layout image
     * when the record has no picture.
     */
    RoundedImageView imgPersonal;

    public ServicesPersonalInfoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.servicespersonalinfo, container, false);

        initControls(rootView);

        if (AppInternetConnections.getInstance().isInternetOn(getActivity())) {

            String URL = "https://www.scholarships.example/s/WebserviceScholarship/Scholarships.asmx/PersonalInfo";
            // The request body is built the same way as on the contact tab but goes to a different
            // endpoint. 1 is the connection type handed back to onTaskCompleted, which ignores it.
            new AppAsync(ServicesPersonalInfoFragment.this, 1, URL, getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(getActivity())).execute();
        }

        return rootView;
    }

    /**
     * Every field written in onTaskCompleted is bound here, so the callback needs no null checks
     * of its own once the view exists.
     */
    private void initControls(View rootView) {
        txtFirstName = (FontTextView) rootView.findViewById(R.id.firstarabic);
        txtSecondName = (FontTextView) rootView.findViewById(R.id.secondname);
        txtThirdName = (FontTextView) rootView.findViewById(R.id.thirdname);
        txtLastName = (FontTextView) rootView.findViewById(R.id.lastname);

        txtFirstNameEN = (FontTextView) rootView.findViewById(R.id.firstenglish);
        txtSecondNameEN = (FontTextView) rootView.findViewById(R.id.secondenglish);
        txtThirdNameEN = (FontTextView) rootView.findViewById(R.id.thirdenglish);
        txtLastNameEN = (FontTextView) rootView.findViewById(R.id.lastenglish);
        txtSpecialRaiesing = (FontTextView) rootView.findViewById(R.id.tarbea);
        txtBirthDay = (FontTextView) rootView.findViewById(R.id.birthdate);
        txtBirthPlace = (FontTextView) rootView.findViewById(R.id.birthplace);

        txtSocialState = (FontTextView) rootView.findViewById(R.id.socialstate);
        txtPassportNum = (FontTextView) rootView.findViewById(R.id.passportno);
        txtPassportCentre = (FontTextView) rootView.findViewById(R.id.passportplace);
        txtPassportExpiryDate = (FontTextView) rootView.findViewById(R.id.passportdate);
        txtUnifiedNumber = (FontTextView) rootView.findViewById(R.id.unino);

        txtKind = (FontTextView) rootView.findViewById(R.id.category);
        txtConstraintNumber = (FontTextView) rootView.findViewById(R.id.lockno);
        txtFamilyNumber = (FontTextView) rootView.findViewById(R.id.familyno);
        txtCountryNumber = (FontTextView) rootView.findViewById(R.id.townno);
        txtCard = (FontTextView) rootView.findViewById(R.id.idno);
        txtLivingPlace = (FontTextView) rootView.findViewById(R.id.livingplace);
        imgPersonal = (RoundedImageView) rootView.findViewById(R.id.studentpictureIV);
    }

    @Override
    public void onTaskCompleted(String result, int ConnectionType) {
        // A reply that comes once the tab has been left is dropped.
        if (result != null && isAdded()) {
            // A null from the parser leaves every view as laid out.
            StudentInfoObject student = AppParser.getInstance().getStudentInfoService(result);

            if (student != null) {

                txtFirstName.setText(student.getFirst_name());
                txtFirstNameEN.setText(student.getFirst_nameEN());
                txtSecondName.setText(student.getSecond_name());
                txtSecondNameEN.setText(student.getSecond_namEN());
                txtThirdName.setText(student.getThird_name());
                txtThirdNameEN.setText(student.getThird_nameEN());
                txtLastName.setText(student.getLast_name());
                txtLastNameEN.setText(student.getLast_nameEN());

                txtUnifiedNumber.setText(student.getUnifiednumber());
                txtSpecialRaiesing.setText(student.getIs_special());
                // Keeps the text before the first space: a value of the form "day time" shows as
                // "day", and a value without a space shows whole. getDob must not be null, or
                // split throws.
                String[] separated = student.getDob().split(" ");
                txtBirthDay.setText(separated[0]);
                txtBirthPlace.setText(student.getPob());

                txtSocialState.setText(student.getMaritalstatus());
                txtPassportNum.setText(student.getPassport_no());
                txtPassportCentre.setText(student.getPassport_place());

                // The passport expiry date is trimmed the same way and has the same non-null
                // precondition.
                String[] separated2 = student.getPassport_expired_date().split(" ");
                txtPassportExpiryDate.setText(separated2[0]);

                // Field names and view ids differ: nat_no goes to the lockno view, town_no to
                // townno through txtCountryNumber, and passport_national_id to the idno view
                // through txtCard.
                txtConstraintNumber.setText(student.getNat_no());
                txtFamilyNumber.setText(student.getFamily_no());
                txtCountryNumber.setText(student.getTown_no());
                txtCard.setText(student.getPassport_national_id());
                txtLivingPlace.setText(student.getEmara());
                // Gender is shown through txtKind, whose view id is category.
                txtKind.setText(student.getGender());

                // getPicture must not be null; an empty value skips loading entirely.
                if (!student.getPicture().isEmpty()) {
                    // The picture value passes through encodeUrl before loading. fit() scales the
                    // image to the view's measured size, so Picasso waits until the view is laid
                    // out, showing the placeholder until the image arrives.
                    Picasso.with(getActivity())
                            .load(AppUtilty.getInstance().encodeUrl(student.getPicture()))
                            .placeholder(R.drawable.person)
                            .fit()
                            .into(imgPersonal);
                }
            }
        }
    }
}
