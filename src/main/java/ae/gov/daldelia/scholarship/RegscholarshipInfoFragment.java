/*
 * A scholarship registration step. The student chooses a bachelor or high-education track, fills
 * one or two study options and attaches document images. onCreateView sends GetConAll; its reply
 * fills savedScholar and sends GetInfo3, whose reply loads every lookup list and optionsObject and
 * restores the saved choices. Spinner selections then cascade through onItemSelected, and
 * university and major choices fetch majors and sub-majors, matched back by request tag in
 * onTaskCompleted. Indexes records spinner positions, AllImages holds picked pictures, and the
 * "index2" preference carries the target attachment slot from the click to onActivityResult.
 * Saving chains validation, EditInfo, an optional upload, a confirmation and FinalSave, each step
 * started from the previous reply.
 */
package ae.gov.daldelia.scholarship;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.talrolor.controller.AppUtilty;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.prinerex.FontFactory;
import ae.gov.selviro.PreviewImageActivity;
import ae.gov.drarito.R;
import ae.gov.daldelia.contact.CityObject;
import ae.gov.daldelia.contact.CountryObject;
import ae.gov.daldelia.personal.StuInfoImageObject;
import ae.gov.selvevia.SpinnerCostumAdapter;
import ae.gov.dorraro.SampleCirclesDefault;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * @file RegscholarshipInfoFragment.java
 * @brief This fragment for Info Of Registration Scholar .
 */
public class RegscholarshipInfoFragment extends Fragment implements View.OnClickListener, AppAsync.OnTaskCompleted,
        AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener,
        DialogInterface.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Bachelor high-school mark; gethighedu sends the text of txt_countervalue, which the listener
     * keeps equal to the clamped bar value, not the bar itself.
     */
    SeekBar seekbarGrade;
    RadioButton bachelor, highedu;
    RelativeLayout RelativeVisibility, RelativeSecondOption;
    TextView pleasepicktv, attachacceptancetv, attachapprovaltv, firstoptiontv, studytypetv, citytv, unitv, mainmajortv, submajortv, studyyearstv,
            beginyeartv, begindatetv;
    TextView secondoptiontv, studytype2tv, country2tv, countrytv, city2tv, uni2tv, mainmajor2tv, submajor2tv, studyyears2tv, beginyear2tv,
            begindate2tv;
    TextView higheducationtv, bachstudytypetv, highschoolaveragetv, highschoolgrade, txt_countervalue, minvaluetv,
            maxvaluetv, lastgradesreporttv, textViewParentApproval;

    RadioGroup pickedu;
    /**
     * Request codes for the picker dialog; camera and gallery results reach the same branch of
     * onActivityResult, which tells them apart only by whether the returned Intent carries a Uri.
     */
    protected static final int GALLERY_PICTURE  = 1;
    protected static final int CAMERA_REQUEST = 0;
    TextView textViewAlert;

    Spinner spnSubMajor, spnMainMajor, spnUni, spnCity, spnCountry, spnStudyType;
    Spinner spnSubMajor2, spnMainMajor2, spnUni2, spnCity2, spnCountry2, spnStudyType2;
    Spinner spnReqStudyYear, spnBeginYear;
    Spinner spnReqStudyYear2, spnBeginYear2;
    Spinner higheducationspinner, highschoolaveragespinner, bachstudytypespinner;
    /**
     * AllMajors holds the majors returned for option one's university (tag 444); AllSearchType
     * holds research types parsed from the GetInfo3 reply and replaces the majors on spnMainMajor
     * while isReseachType is true. A spinner position indexes whichever list fills that spinner.
     */
    ArrayList<MajorObject> AllMajors, AllSearchType;
    /**
     * Second-option counterparts; AllSearchType2 is parsed from the same reply as AllSearchType,
     * so the two lists line up by position when both main-major spinners share the research
     * adapter.
     */
    ArrayList<MajorObject> AllMajors2, AllSearchType2;
    /**
     * Created empty rather than null, so setSubMajorSpinner can build an empty adapter before any
     * sub-major reply has arrived.
     */
    ArrayList<SubMajorObject> AllSubMajors = new ArrayList<SubMajorObject>(), AllSubMajors2 = new ArrayList<SubMajorObject>();
    ArrayList<StudyTypeObject> AllStudy;
    ArrayList<String> AllReqYear;
    /**
     * AllCities is the full list; F_Cities and F_Cities2 are the cities of the country chosen in
     * each option, kept in the same order as the entries of spnCity and spnCity2, so a spinner
     * position indexes the filtered list directly.
     */
    ArrayList<CityObject> AllCities, F_Cities, F_Cities2;
    ArrayList<YearLevelObject> AllYears;
    ArrayList<CountryObject> AllCountries;
    /**
     * Same scheme as the cities: F_Uni and F_Uni2 are universities of the chosen city, in spinner
     * order.
     */
    ArrayList<UniObject> AllUni, F_Uni, F_Uni2;
    ArrayList<HighEduObject> AllHighEdu;
    ArrayList<GradesObject> AllGrades;
    ArrayList<BachStudyTypeObject> AllStudyType;
    /**
     * isReseachType swaps majors for research types and stops sub-major requests; it is set from
     * the saved school grade ("2") in the GetInfo3 reply and later by the grade spinner.
     */
    boolean isReseachType = false, isFirstOpenWithEdit = true;
    /**
     * Filled by the GetConAll reply and completed by GetInfo3 with the marks attachment and school
     * data; the attachment clicks and isValidImages read its server attachment fields to decide
     * whether an image already exists.
     */
    ScholarShipObject savedScholar = null;
    /** Set by GetInfo3, the last load, which completes savedScholar: until then the attachments and the save do nothing. */
    OptionsObject optionsObject = null;

    /**
     * Attachment buttons; each shows the upload placeholder until a server image is loaded by
     * Picasso or a picked image is decoded into it, and onClick compares against that placeholder.
     */
    ImageView Img_UniAcceptance, Img_ProgAccebtance, Img_Marks, Img_social;

    /**
     * Holds the last selected position of every spinner; onItemSelected writes it and
     * checkIndexes, checkOptionTwo, gethighedu and saveoptions read it to look up IDs.
     */
    SpinnersIndexes Indexes = new SpinnersIndexes();
    private String[] array_high_edu, array_study_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the attachment slot key with "1", so a picture result always finds a slot number
        // even before any attachment was clicked.
        AppSharedPrefrences.getInstance().sharedPreferancesCreator(getActivity(), "index2", "1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.regscholarshipinfo, container, false);
        // Views must be bound before anything below touches them, and the string arrays must be
        // loaded before generateHighEduData and generateBachStudyType index into them.
        intControls(rootView);
        array_high_edu = getResources().getStringArray(R.array.array_high_edu);
        array_study_type = getResources().getStringArray(R.array.array_study_type);

        generateHighEduData();
        generateBachStudyType();
        setfonts();
        setAllReqYears();
        // Offline, no request is sent, so optionsObject stays null: every attachment click and the
        // save button then return without doing anything.
        if (AppInternetConnections.getInstance().isInternetOn(getActivity()))
            new AppAsync(this, AppConstants.API_TAG_GET_CON_ALL, "https://portal.example/s/WebserviceScholarship/Scholarships.asmx/GetConAll", getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(getActivity())).execute();
        // Marks attachment visibility depends only on the stored gender, decided once here;
        // isValidImages demands that image only while it is visible.
        maleAttachmentVisibility();
        // Track choice drives the layout and highEduTypy, which gethighedu reads to decide which
        // group of high-school values is sent. setDefultData triggers this listener by calling
        // check, so it runs once for the saved track.
        pickedu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Bachelor track: the seek-bar mark and study type are shown, the high-education
                // fields hidden, and the social attachment and its label shown, which makes that
                // image required in isValidImages.
                if (checkedId == R.id.bachelor) {
                    higheducationtv.setVisibility(View.INVISIBLE);
                    higheducationspinner.setVisibility(View.INVISIBLE);
                    textViewAlert.setVisibility(View.INVISIBLE);
                    highEduTypy = 1;
                    highschoolaveragespinner.setVisibility(View.INVISIBLE);
                    highschoolaveragetv.setVisibility(View.INVISIBLE);
                    bachstudytypetv.setVisibility(View.VISIBLE);
                    bachstudytypespinner.setVisibility(View.VISIBLE);
                    highschoolgrade.setVisibility(View.VISIBLE);
                    txt_countervalue.setVisibility(View.VISIBLE);
                    seekbarGrade.setVisibility(View.VISIBLE);
                    minvaluetv.setVisibility(View.VISIBLE);
                    maxvaluetv.setVisibility(View.VISIBLE);
                    // AllStudy is null until the GetInfo3 reply, so the first run from
                    // setDefultData skips the rebuild; passing 1 drops the last study type from
                    // the list.
                    if (AllStudy != null) {
                        setStydyTypeSpinner(1);
                    }
                    textViewParentApproval.setVisibility(View.VISIBLE);
                    Img_social.setVisibility(View.VISIBLE);
                } else {

                    // High-education track: the reverse of the bachelor layout, highEduTypy 2, the
                    // full study-type list, and the social attachment hidden so isValidImages no
                    // longer asks for it.
                    bachstudytypetv.setVisibility(View.INVISIBLE);
                    bachstudytypespinner.setVisibility(View.INVISIBLE);
                    highschoolgrade.setVisibility(View.INVISIBLE);
                    txt_countervalue.setVisibility(View.INVISIBLE);
                    seekbarGrade.setVisibility(View.INVISIBLE);
                    minvaluetv.setVisibility(View.INVISIBLE);
                    maxvaluetv.setVisibility(View.INVISIBLE);
                    highschoolaveragetv.setVisibility(View.VISIBLE);
                    higheducationtv.setVisibility(View.VISIBLE);

                    higheducationspinner.setVisibility(View.VISIBLE);
                    textViewAlert.setVisibility(View.VISIBLE);
                    highEduTypy = 2;
                    highschoolaveragespinner.setVisibility(View.VISIBLE);
                    if (AllStudy != null) {
                        setStydyTypeSpinner(0);
                    }
                    textViewParentApproval.setVisibility(View.INVISIBLE);
                    Img_social.setVisibility(View.INVISIBLE);
                }
            }
        });
        /*** Seek BAR on Scroll for Student Grade ***/
        seekbarGrade.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Minimum mark depends on the bachelor study type position: 70 for position 0, 85
                // for position 1. Dragging to 60 with position 0 snaps the bar to 70 and shows
                // "70"; setProgress calls this listener again with 70, which lands in the last
                // branch. Changing the study type alone does not re-clamp the current value.
                if (progress < 70 && bachstudytypespinner.getSelectedItemPosition() == 0) {
                    seekBar.setProgress(70);
                    txt_countervalue.setText(Integer.toString(70));
                } else if (progress < 85 && bachstudytypespinner.getSelectedItemPosition() == 1) {
                    seekBar.setProgress(85);
                    txt_countervalue.setText(Integer.toString(85));
                } else
                    txt_countervalue.setText(Integer.toString(progress));
            }
        });
        return rootView;
    }

    /**
	 * @function maleAttachmentVisibility.
	 * @brief To show Last Grades Report Attachment only for Male Students.
	 */
    public void maleAttachmentVisibility() {
        // Only the exact stored male value shows the marks attachment; any other stored value
        // hides it.
        if (!AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "KEY_USER_GENDER").equals("KEY_USER_GENDER_MALE")) {
            lastgradesreporttv.setVisibility(View.INVISIBLE);
            Img_Marks.setVisibility(View.INVISIBLE);
        } else {
            lastgradesreporttv.setVisibility(View.VISIBLE);
            Img_Marks.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requested-years choices are the strings "0" to "7"; position i holds the string of i, and
     * both option spinners share one adapter.
     */
    private void setAllReqYears() {
        AllReqYear = new ArrayList<String>();
        for (int i = 0; i < 8; i++) {
            AllReqYear.add(i + "");
        }
        SpinnerCostumAdapter adapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, AllReqYear);
        spnReqStudyYear.setAdapter(adapter);
        spnReqStudyYear2.setAdapter(adapter);
    }

    /**
	 * @function intControls.
	 * @brief To intialize all the components of Registration Scholar Info Page
        .
	 */
    private void intControls(View rootView) {
        // get view comppnents
        RelativeVisibility = (RelativeLayout) rootView.findViewById(R.id.secondoptiontvlayout);
        // Tapping the second-option header toggles the second-option block; both layouts take
        // clicks, but onClick only acts on the header's id.
        RelativeVisibility.setOnClickListener(this);
        RelativeSecondOption = (RelativeLayout) rootView.findViewById(R.id.secondoptionlayout);
        Img_social = (ImageView) rootView.findViewById(R.id.socialpartIV);
        RelativeSecondOption.setOnClickListener(this);
        pickedu = (RadioGroup) rootView.findViewById(R.id.majorbradioGroup);
        bachelor = (RadioButton) rootView.findViewById(R.id.bachelor);
        Img_UniAcceptance = (ImageView) rootView.findViewById(R.id.attachacceptanceIV);
        Img_ProgAccebtance = (ImageView) rootView.findViewById(R.id.attachapprovalIV);
        Img_Marks = (ImageView) rootView.findViewById(R.id.lastgradesreportIV);
        seekbarGrade = (SeekBar) rootView.findViewById(R.id.seekBar1);
        Img_UniAcceptance.setOnClickListener(this);
        Img_ProgAccebtance.setOnClickListener(this);
        Img_Marks.setOnClickListener(this);
        highedu = (RadioButton) rootView.findViewById(R.id.highedu);

        higheducationtv = (TextView) rootView.findViewById(R.id.higheducationtv);
        bachstudytypetv = (TextView) rootView.findViewById(R.id.bachstudytypetv);
        highschoolgrade = (TextView) rootView.findViewById(R.id.highschoolgrade);
        txt_countervalue = (TextView) rootView.findViewById(R.id.txt_countervalue);
        minvaluetv = (TextView) rootView.findViewById(R.id.minvaluetv);
        maxvaluetv = (TextView) rootView.findViewById(R.id.maxvaluetv);
        highschoolaveragetv = (TextView) rootView.findViewById(R.id.highschoolaveragetv);
        pleasepicktv = (TextView) rootView.findViewById(R.id.pleasepicktv);
        attachacceptancetv = (TextView) rootView.findViewById(R.id.attachacceptancetv);
        attachapprovaltv = (TextView) rootView.findViewById(R.id.attachapprovaltv);
        lastgradesreporttv = (TextView) rootView.findViewById(R.id.lastgradesreporttv);
        firstoptiontv = (TextView) rootView.findViewById(R.id.firstoptiontv);
        studytypetv = (TextView) rootView.findViewById(R.id.studytypetv);
        citytv = (TextView) rootView.findViewById(R.id.citytv);
        unitv = (TextView) rootView.findViewById(R.id.unitv);
        mainmajortv = (TextView) rootView.findViewById(R.id.mainmajortv);
        submajortv = (TextView) rootView.findViewById(R.id.submajortv);
        studyyearstv = (TextView) rootView.findViewById(R.id.studyyearstv);
        beginyeartv = (TextView) rootView.findViewById(R.id.beginyeartv);
        begindatetv = (TextView) rootView.findViewById(R.id.begindatetv);

        secondoptiontv = (TextView) rootView.findViewById(R.id.secondoptiontv);
        studytype2tv = (TextView) rootView.findViewById(R.id.studytype2tv);
        country2tv = (TextView) rootView.findViewById(R.id.country2tv);
        countrytv = (TextView) rootView.findViewById(R.id.countrytv);
        textViewAlert = (TextView) rootView.findViewById(R.id.textViewAlert);
        textViewParentApproval = (TextView) rootView.findViewById(R.id.textViewParentApproval);
        city2tv = (TextView) rootView.findViewById(R.id.city2tv);
        uni2tv = (TextView) rootView.findViewById(R.id.uni2tv);
        mainmajor2tv = (TextView) rootView.findViewById(R.id.mainmajor2tv);
        submajor2tv = (TextView) rootView.findViewById(R.id.submajor2tv);
        studyyears2tv = (TextView) rootView.findViewById(R.id.studyyears2tv);
        beginyear2tv = (TextView) rootView.findViewById(R.id.beginyear2tv);
        begindate2tv = (TextView) rootView.findViewById(R.id.begindate2tv);

        higheducationspinner = (Spinner) rootView.findViewById(R.id.higheducationspinner);
        finalsave = (Button) rootView.findViewById(R.id.finalsavebtn);
        bachelor = (RadioButton) pickedu.findViewById(R.id.bachelor);
        highedu = (RadioButton) pickedu.findViewById(R.id.highedu);
        spnStudyType = (Spinner) rootView.findViewById(R.id.studytypespinner);
        spnCountry = (Spinner) rootView.findViewById(R.id.countryspinner);
        spnCity = (Spinner) rootView.findViewById(R.id.cityspinner);
        spnUni = (Spinner) rootView.findViewById(R.id.unispinner);
        spnMainMajor = (Spinner) rootView.findViewById(R.id.mainmajorspinner);
        spnSubMajor = (Spinner) rootView.findViewById(R.id.submajorspinner);

        highschoolaveragespinner = (Spinner) rootView.findViewById(R.id.highschoolaveragespinner);
        bachstudytypespinner = (Spinner) rootView.findViewById(R.id.bachstudytypespinner);

        spnReqStudyYear = (Spinner) rootView.findViewById(R.id.studyyearsspinner);
        spnBeginYear = (Spinner) rootView.findViewById(R.id.beginyearspinner);

        spnStudyType2 = (Spinner) rootView.findViewById(R.id.studytype2spinner);
        spnCountry2 = (Spinner) rootView.findViewById(R.id.countrysspinner);
        spnCity2 = (Spinner) rootView.findViewById(R.id.city2spinner);
        spnUni2 = (Spinner) rootView.findViewById(R.id.uni2spinner);
        spnMainMajor2 = (Spinner) rootView.findViewById(R.id.mainmajor2spinner);
        spnSubMajor2 = (Spinner) rootView.findViewById(R.id.submajor2spinner);

        spnReqStudyYear2 = (Spinner) rootView.findViewById(R.id.studyyears2spinner);
        spnBeginYear2 = (Spinner) rootView.findViewById(R.id.beginyear2spinner);

        /**** Define Spinners on Item Setection***/
        spnCountry.setOnItemSelectedListener(this);
        // Every spinner reports to onItemSelected, which switches on the spinner's view id to
        // update Indexes and rebuild dependent lists.
        spnCity.setOnItemSelectedListener(this);
        spnUni.setOnItemSelectedListener(this);
        spnMainMajor.setOnItemSelectedListener(this);
        spnStudyType.setOnItemSelectedListener(this);
        spnSubMajor.setOnItemSelectedListener(this);
        spnReqStudyYear.setOnItemSelectedListener(this);
        spnBeginYear.setOnItemSelectedListener(this);
        higheducationspinner.setOnItemSelectedListener(this);
        highschoolaveragespinner.setOnItemSelectedListener(this);
        bachstudytypespinner.setOnItemSelectedListener(this);

        spnCountry2.setOnItemSelectedListener(this);
        spnCity2.setOnItemSelectedListener(this);
        spnUni2.setOnItemSelectedListener(this);
        spnMainMajor2.setOnItemSelectedListener(this);
        spnStudyType2.setOnItemSelectedListener(this);
        spnSubMajor2.setOnItemSelectedListener(this);
        spnReqStudyYear2.setOnItemSelectedListener(this);
        spnBeginYear2.setOnItemSelectedListener(this);

        // Both date labels open a date picker, and the save button starts saveoptions.
        begindatetv.setOnClickListener(this);
        begindate2tv.setOnClickListener(this);
        finalsave.setOnClickListener(this);
        Img_social.setOnClickListener(this);
    }

    /**
	 * @function setfonts.
	 * @brief To Apply diffrent app Fonts on The Registraion Step.
	 */
    private void setfonts() {
        // Every label, the two radio buttons and the save button take the font from FontFactory.
        highschoolgrade.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        textViewParentApproval.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        higheducationtv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        bachstudytypetv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        highschoolaveragetv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        bachelor.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        highedu.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        pleasepicktv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        attachacceptancetv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        attachapprovaltv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        firstoptiontv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        studytypetv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        citytv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        unitv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        mainmajortv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        submajortv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        studyyearstv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        beginyeartv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        begindatetv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));

        secondoptiontv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        studytype2tv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        country2tv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        countrytv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        city2tv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        uni2tv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        mainmajor2tv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        submajor2tv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        studyyears2tv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        beginyear2tv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        begindate2tv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        finalsave.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        lastgradesreporttv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
    }
    /**
     * Picker dialog choices; their order must match onClick(DialogInterface), where index 0 opens
     * the camera and index 1 the gallery.
     */
    CharSequence[] cameraChoices = new CharSequence[]{"التقاط صورة من الكاميرا", "اختيار صورة من الاستوديو"};

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.secondoptiontvlayout:
            // Visibility of the second option is the switch for the whole save: isValidOptiontwo
            // and checkOptionTwo validate and send option two only while it is visible, otherwise
            // option one's values are sent twice.
            if (RelativeSecondOption.getVisibility() == View.VISIBLE) {

                RelativeSecondOption.setVisibility(View.GONE);
            } else {
                RelativeSecondOption.setVisibility(View.VISIBLE);
            }
            break;
        case R.id.begindatetv:
        	// selectedDate remembers which label opened the picker, because onDateSet receives no
        	// reference to it; the label's current text is passed along to the picker.
        	selectedDate = DATE_1;
            AppDrawer.getInstance().showDatePicker(getActivity(), begindatetv.getText().toString(), this);
            break;
        case R.id.begindate2tv:
        	selectedDate = DATE_2;
            AppDrawer.getInstance().showDatePicker(getActivity(), begindate2tv.getText().toString(), this);
            break;
        case R.id.finalsavebtn:
            saveoptions();
            break;
        case R.id.attachacceptanceIV:
            // Attachments stay inert until GetInfo3 has answered, since the marks attachment in
            // savedScholar is filled only then.
            if (optionsObject == null)
                break;
            // Records slot 1 before any activity is launched, so onActivityResult, run later,
            // knows which image view and type code the picture belongs to.
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(getActivity(), "index2", "1");
            Bitmap bitmapNow = ((BitmapDrawable) Img_UniAcceptance.getDrawable()).getBitmap();
            Bitmap bitmapSource = BitmapFactory.decodeResource(getActivity().getResources(),
                    R.drawable.uploadbtn);
            // With no server attachment and the placeholder still shown, the user picks a new
            // image; otherwise the existing image is previewed.
            if (savedScholar.getUp_att_6().isEmpty() && AppUtilty.getInstance().equals(bitmapNow, bitmapSource)) {
                AppDrawer.getInstance().showDialog(getActivity(), getActivity().getResources().getString(R.string.pickimage), cameraChoices,
                        this);
            }
            else {
                Intent i = new Intent(getActivity(), PreviewImageActivity.class);
                // A picture picked in this session wins: its local path is passed with an empty
                // "Image"; otherwise the server attachment string is passed.
                int ImageObjectIndex = getImageIndex("13");// Uni_Acceptance
                if (ImageObjectIndex != -1) {
                    i.putExtra("ImagePath", AllImages.get(ImageObjectIndex).getPath());
                    i.putExtra("Image", "");
                }else {
                    i.putExtra("Image", savedScholar.getUp_att_6().trim());
                }
                // The preview result comes back as PreviewSource, and onActivityResult then takes
                // the path from its "ImagePath" extra.
                startActivityForResult(i, PreviewImageActivity.PreviewSource);
            }
            break;
        case R.id.attachapprovalIV:
            if (optionsObject == null)
                break;
            // Slot 2, the program acceptance image, paired with type code "14" here and in
            // onActivityResult.
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(getActivity(), "index2", "2");
            bitmapNow = ((BitmapDrawable) Img_ProgAccebtance.getDrawable()).getBitmap();
            bitmapSource = BitmapFactory.decodeResource(getActivity().getResources(),
                    R.drawable.uploadbtn);
            if (savedScholar.getUp_att_7().isEmpty() && AppUtilty.getInstance().equals(bitmapNow, bitmapSource)) {
                AppDrawer.getInstance().showDialog(getActivity(), getActivity().getResources().getString(R.string.pickimage), cameraChoices,
                        this);
            }
            else {
                Intent i = new Intent(getActivity(), PreviewImageActivity.class);
                int ImageObjectIndex = getImageIndex("14");// Program_Acceptance
                
                if (ImageObjectIndex != -1) {
                    i.putExtra("ImagePath", AllImages.get(ImageObjectIndex).getPath());
                    i.putExtra("Image", "");
                }else {
                    i.putExtra("Image", savedScholar.getUp_att_7().trim());
                }
                startActivityForResult(i, PreviewImageActivity.PreviewSource);
            }
            break;
        case R.id.lastgradesreportIV:
            if (optionsObject == null)
                break;
            // Slot 3, the marks image, paired with type code "17"; this button is only visible for
            // male students.
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(getActivity(), "index2", "3");
            bitmapNow = ((BitmapDrawable) Img_Marks.getDrawable()).getBitmap();
            bitmapSource = BitmapFactory.decodeResource(getActivity().getResources(),
                    R.drawable.uploadbtn);
            if (savedScholar.getMarks_att().isEmpty() && AppUtilty.getInstance().equals(bitmapNow, bitmapSource)) {
                AppDrawer.getInstance().showDialog(getActivity(), getActivity().getResources().getString(R.string.pickimage), cameraChoices,
                        this);
            }
            else{
                Intent i = new Intent(getActivity(), PreviewImageActivity.class);
                int ImageObjectIndex = getImageIndex("17");// Marks
                if (ImageObjectIndex != -1) {
                    i.putExtra("ImagePath", AllImages.get(ImageObjectIndex).getPath());
                    i.putExtra("Image", "");
                }
                else{
                    i.putExtra("Image", savedScholar.getMarks_att().trim());
                }
                startActivityForResult(i, PreviewImageActivity.PreviewSource);
            }
            break;
        case R.id.socialpartIV:
            if (optionsObject == null)
                break;
            // Slot 4, the social image, paired with type code "18"; it is only visible on the
            // bachelor track.
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(getActivity(), "index2", "4");
            bitmapNow = ((BitmapDrawable) Img_social.getDrawable()).getBitmap();
            bitmapSource = BitmapFactory.decodeResource(getActivity().getResources(),
                    R.drawable.uploadbtn);
            if (savedScholar.getSharing_att().isEmpty() && AppUtilty.getInstance().equals(bitmapNow, bitmapSource)) {
                AppDrawer.getInstance().showDialog(getActivity(), getActivity().getResources().getString(R.string.pickimage), cameraChoices,
                        this);
            }
            else{
                Intent i = new Intent(getActivity(), PreviewImageActivity.class);
                int ImageObjectIndex = getImageIndex("18");// Social
                
                if (ImageObjectIndex != -1) {
                    i.putExtra("ImagePath", AllImages.get(ImageObjectIndex).getPath());
                    i.putExtra("Image", "");
                }else {
                    i.putExtra("Image", savedScholar.getSharing_att().trim());
                }
                startActivityForResult(i, PreviewImageActivity.PreviewSource);
            }
            
            break;
        }
    }

    /**
	 * @function onTaskCompleted.
	 * @brief Override the Asynck call back.
	 */
    @Override
    public void onTaskCompleted(String result, int ConnectionType) {
        // A null result is dropped silently, with no message, whichever request it answers.
        if (result != null) {
            switch (ConnectionType) {
            case AppConstants.API_TAG_GET_CON_ALL:
                // GetConAll gives the saved scholarship record; setDefultData shows its track and
                // attachments, and only then is GetInfo3 sent, so the second reply can always
                // write into savedScholar.
                savedScholar = AppParser.getInstance().getConAll(result);
                setDefultData();
                new AppAsync(this, AppConstants.API_TAG_GET_INFO, "https://portal.example/s/WebserviceScholarship/Scholarships.asmx/GetInfo3", getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(getActivity())).execute();
                break;
            case AppConstants.API_TAG_GET_INFO:
                // GetInfo3 carries every lookup list, the saved options and the school data; the
                // lists are assigned before any adapter is built below, because building an
                // adapter fires onItemSelected, which reads them.
                AllCountries = AppParser.getInstance().getCountries(result);
                AllCities = AppParser.getInstance().getCities(result);
                AllStudy = AppParser.getInstance().getStudyTypes(result);
                AllUni = AppParser.getInstance().getUniversities(result);
                AllYears = AppParser.getInstance().getYearsLevel(result);
                AllSearchType = AppParser.getInstance().getNewMajors(result);
                AllSearchType2 = AppParser.getInstance().getNewMajors(result);
                // optionsObject must be set before setCountrySpinner and enableFilter, because the
                // country and city callbacks they trigger read the saved city and university from
                // it.
                optionsObject = AppParser.getInstance().getOptions(getActivity(), result);
                savedScholar.setMarks_att(AppParser.getInstance().getMarksAtt(result));
                savedScholar.setSchool_grade(AppParser.getInstance().getSchool_grade(result));
                savedScholar.setSchool_mark_type(AppParser.getInstance().getSchool_Mark_Type(result));
                savedScholar.setSchool_mark(AppParser.getInstance().getSchool_Mark(result));
                // A saved school grade of "2" selects research mode, matching the second entry
                // that generateHighStudy adds to AllGrades.
                if (savedScholar.getSchool_grade().equals("2"))
                    isReseachType = true;
                else
                    isReseachType = false;

                if (!savedScholar.getMarks_att().isEmpty())
                    Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(savedScholar.getMarks_att())).into(Img_Marks);

                // Builds the full study-type list here, with nothing dropped, whatever track the
                // radio group shows.
                setStydyTypeSpinner(0);
                setYearsSpinner();
                setCountrySpinner();
                generateHighStudy();
                // Seeds F_Cities, F_Cities2, F_Uni and F_Uni2 so that the first city and
                // university callbacks have filtered lists to index.
                enableFilter(0);
                if (AppUtilty.getInstance().findIndexByID(AllHighEdu, savedScholar.getTarget_2()) != -1)
                    higheducationspinner.setSelection(AppUtilty.getInstance().findIndexByID(AllHighEdu, savedScholar.getTarget_2()));
                if (AppUtilty.getInstance().findIndexByID(AllGrades, savedScholar.getSchool_grade()) != -1)
                    highschoolaveragespinner.setSelection(AppUtilty.getInstance().findIndexByID(AllGrades, savedScholar.getSchool_grade()));
                if (AppUtilty.getInstance().findIndexByID(AllStudyType, savedScholar.getSchool_mark_type()) != -1)
                    bachstudytypespinner.setSelection(AppUtilty.getInstance().findIndexByID(AllStudyType, savedScholar.getSchool_mark_type()));
                // The saved school mark must be an integer string here; setting it runs the clamp
                // listener, so a saved mark below the minimum for the selected type is raised to
                // that minimum.
                seekbarGrade.setProgress(Integer.parseInt(savedScholar.getSchool_mark()));

                // An empty saved start date means no options were saved yet, so none of the first
                // or second option is restored.
                if (!(optionsObject.getSc_start_date().isEmpty())) {
                    try {
                        begindatetv.setText("تاريخ بدء الدراسة     : " + optionsObject.getSc_start_date());
                        if (AppUtilty.getInstance().findIndexByID(AllStudy, optionsObject.getSc_study_type()) != -1)
                            spnStudyType.setSelection(AppUtilty.getInstance().findIndexByID(AllStudy, optionsObject.getSc_study_type()));
                        // filterCities also replaces spnCity's adapter each time it is called, so
                        // this check and its selection each rebuild the list before selecting the
                        // saved city.
                        if (AppUtilty.getInstance().findIndexByID(filterCities(1, optionsObject.getSc_country()), optionsObject.getSc_city()) != -1)
                            spnCity.setSelection(AppUtilty.getInstance().findIndexByID(filterCities(1, optionsObject.getSc_country()),
                                    optionsObject.getSc_city()));
                        if (AppUtilty.getInstance().findIndexByID(AllCountries, optionsObject.getSc_country()) != -1)
                            spnCountry.setSelection(AppUtilty.getInstance().findIndexByID(AllCountries, optionsObject.getSc_country()));
                        if (AppUtilty.getInstance().findIndexByID(AllReqYear, optionsObject.getSc_years_wanted()) != -1)
                            spnReqStudyYear.setSelection(AppUtilty.getInstance().findIndexByID(AllReqYear, optionsObject.getSc_years_wanted()));
                        // Selects the saved start year only when AllYears contains it; otherwise
                        // the spinner keeps its first entry.
                        selectSaved(spnBeginYear, AllYears, optionsObject.getSc_level());
                        if (AppUtilty.getInstance().findIndexByID(filterUnis(1, optionsObject.getSc_city()), optionsObject.getSc_university()) != -1)
                            spnUni.setSelection(AppUtilty.getInstance().findIndexByID(filterUnis(1, optionsObject.getSc_city()), optionsObject.getSc_university()));

                        /***** Option Two *****/
                        if (!AppUtilty.getInstance().isEqualsOptions(optionsObject)) {
                            RelativeSecondOption.setVisibility(View.VISIBLE);
                            begindate2tv.setText("تاريخ بدء الدراسة     : " + optionsObject.getSc_start_date1());
                            if (AppUtilty.getInstance().findIndexByID(AllStudy, optionsObject.getSc_study_type1()) != -1)
                                spnStudyType2.setSelection(AppUtilty.getInstance().findIndexByID(AllStudy, optionsObject.getSc_study_type1()));
                            if (AppUtilty.getInstance().findIndexByID(filterCities(2, optionsObject.getSc_country1()), optionsObject.getSc_city1()) != -1)
                                spnCity2.setSelection(AppUtilty.getInstance().findIndexByID(filterCities(2, optionsObject.getSc_country1()),
                                        optionsObject.getSc_city1()));
                            if (AppUtilty.getInstance().findIndexByID(AllCountries, optionsObject.getSc_country1()) != -1)
                                spnCountry2.setSelection(AppUtilty.getInstance().findIndexByID(AllCountries, optionsObject.getSc_country1()));
                            if (AppUtilty.getInstance().findIndexByID(AllReqYear, optionsObject.getSc_years_wanted1()) != -1)
                                spnReqStudyYear2.setSelection(AppUtilty.getInstance().findIndexByID(AllReqYear, optionsObject.getSc_years_wanted1()));
                            selectSaved(spnBeginYear2, AllYears, optionsObject.getSc_level1());
                            if (AppUtilty.getInstance().findIndexByID(filterUnis(2, optionsObject.getSc_city1()), optionsObject.getSc_university1()) != -1)
                                spnUni2.setSelection(AppUtilty.getInstance().findIndexByID(filterUnis(2, optionsObject.getSc_city1()),
                                        optionsObject.getSc_university1()));

                        }
                    } catch (Exception e) {
                    }
                }
                break;
            // Majors for option one's university. The list shown depends on isReseachType, and the
            // saved major is looked up in the list actually shown; selecting it fires
            // mainmajorspinner, which requests the sub-majors.
            case 444:
                AllMajors = AppParser.getInstance().getMajors(result);
                if (!isReseachType)
                    setMajorSpinner(1);
                else {
                    setResearchTypeSpinner();
                }
                if (!isReseachType) {
                    if (AppUtilty.getInstance().findIndexByID(AllMajors, optionsObject.getSc_major()) != -1)
                        spnMainMajor.setSelection(AppUtilty.getInstance().findIndexByID(AllMajors, optionsObject.getSc_major()));
                } else {
                    if (AppUtilty.getInstance().findIndexByID(AllSearchType, optionsObject.getSc_major()) != -1)
                        spnMainMajor.setSelection(AppUtilty.getInstance().findIndexByID(AllSearchType, optionsObject.getSc_major()));
                }
                break;
            // Sub-majors for option one's major; the saved sub-major is reselected when present,
            // which records its position in Indexes.
            case 555:
                AllSubMajors = AppParser.getInstance().getSubMajors(result);
                setSubMajorSpinner(1);

                if (AppUtilty.getInstance().findIndexByID(AllSubMajors, optionsObject.getSc_major_sub()) != -1)
                    spnSubMajor.setSelection(AppUtilty.getInstance().findIndexByID(AllSubMajors, optionsObject.getSc_major_sub()));

                break;
            // Majors for option two. The saved major is restored only when the options differ, so
            // an unused second block does not take option one's choices.
            case 4444:
                AllMajors2 = AppParser.getInstance().getMajors(result);
                if (!isReseachType)
                    setMajorSpinner(2);
                if (!isReseachType) {
                    if (AppUtilty.getInstance().findIndexByID(AllMajors2, optionsObject.getSc_major1()) != -1) {
                        if (!AppUtilty.getInstance().isEqualsOptions(optionsObject))
                            spnMainMajor2.setSelection(AppUtilty.getInstance().findIndexByID(AllMajors2, optionsObject.getSc_major1()));
                    }
                } else
                    spnMainMajor2.setSelection(AppUtilty.getInstance().findIndexByID(AllSearchType2, optionsObject.getSc_major1()));
                break;
            // Sub-majors for option two, restored under the same differing-options rule as its
            // major.
            case 5555:
                AllSubMajors2 = AppParser.getInstance().getSubMajors(result);
                setSubMajorSpinner(2);
                if (AppUtilty.getInstance().findIndexByID(AllSubMajors2, optionsObject.getSc_major_sub1()) != -1) {

                    if (!AppUtilty.getInstance().isEqualsOptions(optionsObject))
                        spnSubMajor2.setSelection(AppUtilty.getInstance().findIndexByID(AllSubMajors2, optionsObject.getSc_major_sub1()));
                }
                break;
            // FinalSave reply: success shows the server message in the final dialog; failure shows
            // the same message as a toast, and the form stays open for another try.
            case 3232:
                String msg = AppParser.getInstance().getFinalMsg(result);
                if (AppParser.getInstance().isSuccess(result))
                    finalDialog(msg);
                else
                    AppDrawer.getInstance().showToast(getActivity(), msg);
                break;
            // EditInfo reply: with no pictures picked this session, the confirmation follows at
            // once; otherwise all of AllImages is uploaded first, under tag 8787.
            case 1212:
                if (AllImages.isEmpty())
                    checkDialog();
                else
                    new AppAsync(this, AppAsync.FileMethod, 8787, AllImages, getActivity()).execute();
                break;
            // Upload reply: only the literal "OK" continues to the confirmation; anything else
            // shows a toast and stops before FinalSave.
            case 8787:
                if (result.equals("OK"))
                    checkDialog();
                else
                    AppDrawer.getInstance().showToast(getActivity(), "erorr in upload images");
                break;
            }
        }
    }

    /**
	 * @function finalDialog.
	 * @brief To Show final Dialog of Msg in Regstration Scholar Step.
	 */
    private void finalDialog(String msg) {
        // Not cancelable, so the user must press OK, which opens the next screen with KEY_LEVEL 1.
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getActivity());
        myAlertDialog.setCancelable(false);
        TextView myMsg = new TextView(getActivity());
        myMsg.setText(msg);
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        myAlertDialog.setView(myMsg);
        myAlertDialog.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                Intent intent = new Intent(getActivity(), SampleCirclesDefault.class);
                intent.putExtra("KEY_LEVEL", 1);
                startActivity(intent);
            }
        });
        myAlertDialog.show();
    }
/**
	 * @function checkDialog.
	 * @brief 
	 *  Show on Popup Before Submitting FInal Save for
	 *           Options Info of Scholar Reg Step
	 */
    private void checkDialog() {
        // Last gate before FinalSave; options and images are already stored by this point, and the
        // final request is sent only from the OK button.
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getActivity());
        myAlertDialog.setCancelable(false);
        TextView myMsg = new TextView(getActivity());
        myMsg.setText(R.string.msg);
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        myAlertDialog.setView(myMsg);
        myAlertDialog.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                new AppAsync(RegscholarshipInfoFragment.this, 3232, "https://portal.example/s/WebserviceScholarship/Scholarships.asmx/FinalSave", getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postFinAPI(getActivity())).execute();
            }
        });
        myAlertDialog.setNegativeButton(getResources().getString(R.string.notOk), new DialogInterface.OnClickListener() {
            // Cancel only closes the dialog; pressing save again repeats EditInfo and the upload
            // before asking again.
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        myAlertDialog.show();

    }

    /**
	 * @function checkIndexes.
	 * @brief  Validating first inputs of forms .
	 * @return true if all first option fields are filled.
	 */
    private boolean checkIndexes() {
        // Every first-option spinner must have recorded a position, so no field may still hold -1;
        // one unset field shows a single toast and blocks the save.
        if (Indexes.getStudyIndex1() != -1 && Indexes.getMajorIndex1() != -1 && Indexes.getSubMajorIndex1() != -1 && Indexes.getYearIndex1() != -1
                && Indexes.getUniIndex1() != -1 && Indexes.getCityIndex1() != -1 && Indexes.getCountryIndex1() != -1
                && Indexes.getReqYearIndex1() != -1)
            return true;
        else {
            AppDrawer.getInstance().showToast(getActivity(), getResources().getString(R.string.pleasefillfields));
            return false;
        }
    }

    /**
	 * @function saveoptions.
	 * @brief To Prepare Request to Invoke Db via EditInfo 
	 */
    private void saveoptions() {
        // Order matters because of short-circuiting: the date and image checks run first,
        // checkIndexes then guards option one's positions, and checkOptionTwo, which reads lists
        // by position, runs only after them. gethighedu must run before the request is built,
        // since the request reads the values it sets.
        if (optionsObject != null && isValidToEditinfo() && checkIndexes() && checkOptionTwo()) {
            gethighedu();
            // Option one's IDs come straight from the lists at the recorded positions, its start
            // date is the text after the label's colon, and option two's values come from the
            // fields checkOptionTwo has just filled.
            new AppAsync(this, 1212, "https://portal.example/s/WebserviceScholarship/Scholarships.asmx/EditInfo", getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postOptionsAPI(getActivity(),
                    AllStudy.get(Indexes.getStudyIndex1()).getID(), idMajorOrResearchType(), AllSubMajors.get(Indexes.getSubMajorIndex1()).getID(),
                    AllYears.get(Indexes.getYearIndex1()).getID(), F_Uni.get(Indexes.getUniIndex1()).getID(), F_Cities.get(Indexes.getCityIndex1())
                            .getID(), AllCountries.get(Indexes.getCountryIndex1()).getID(), "0", begindatetv.getText().toString().split(":")[1]
                            .trim(), AllReqYear.get(Indexes.getReqYearIndex1()), StudyType, Major, SubMajor, StudyYears, Uni, City, Country, Date,
                    BeginYear, highEduTypy.toString(), highStudies, highGrade, bachHighSchoolMark, bachStudyType)).execute();
        }
    }
/**
	 * @function idMajorOrResearchType.
	 * @brief To get major or tytpe of research id 
	 */
    private String idMajorOrResearchType() {
        // A single recorded index serves both modes, because spnMainMajor is filled from AllMajors
        // or from AllSearchType depending on isReseachType.
        return !isReseachType ? AllMajors.get(Indexes.getMajorIndex1()).getID() : AllSearchType.get(Indexes.getMajorIndex1()).getID();
    }
    
/**
	 * @function idMajorOrResearchType2.
	 * @brief To get major or tytpe of research id 
	 */
    private String idMajorOrResearchType2() {
        // Same choice for option two, using AllMajors2 or AllSearchType2 with option two's
        // recorded index.
        return !isReseachType ? AllMajors2.get(Indexes.getMajorIndex2()).getID() : AllSearchType2.get(Indexes.getMajorIndex2()).getID();
    }
   /**
	 * @function checkOptionTwo.
	 * @brief To Validate second options
	 */
    private boolean checkOptionTwo() {
        // Visible second option: all its positions must be set, then its IDs are copied into the
        // option-two fields. Hidden: option one's values are copied instead, so the request always
        // carries two complete options.
        if (RelativeSecondOption.getVisibility() == View.VISIBLE) {
            if (Indexes.getStudyIndex2() != -1 && Indexes.getMajorIndex2() != -1 && Indexes.getSubMajorIndex2() != -1 && Indexes.getYearIndex2() != -1
                    && Indexes.getUniIndex2() != -1 && Indexes.getCityIndex2() != -1 && Indexes.getCountryIndex2() != -1
                    && Indexes.getReqYearIndex2() != -1) {
                StudyType = AllStudy.get(Indexes.getStudyIndex2()).getID();
                Major = idMajorOrResearchType2();
                SubMajor = AllSubMajors2.get(Indexes.getSubMajorIndex2()).getID();
                StudyYears = AllYears.get(Indexes.getYearIndex2()).getID();
                Uni = F_Uni2.get(Indexes.getUniIndex2()).getID();
                City = F_Cities2.get(Indexes.getCityIndex2()).getID();
                Country = AllCountries.get(Indexes.getCountryIndex2()).getID();
                Date = begindate2tv.getText().toString().split(":")[1].trim();
                BeginYear = AllReqYear.get(Indexes.getReqYearIndex2());
                return true;
            } else {
                AppDrawer.getInstance().showToast(getActivity(), getResources().getString(R.string.pleasefillfields));
                return false;
            }
        } else {
            // Relies on checkIndexes having passed, since these lookups by option one's positions
            // would fail on -1.
            StudyType = AllStudy.get(Indexes.getStudyIndex1()).getID();
            Major = idMajorOrResearchType();
            SubMajor = AllSubMajors.get(Indexes.getSubMajorIndex1()).getID();
            StudyYears = AllYears.get(Indexes.getYearIndex1()).getID();
            Uni = F_Uni.get(Indexes.getUniIndex1()).getID();
            City = F_Cities.get(Indexes.getCityIndex1()).getID();
            Country = AllCountries.get(Indexes.getCountryIndex1()).getID();
            Date = begindatetv.getText().toString().split(":")[1].trim();
            BeginYear = AllReqYear.get(Indexes.getReqYearIndex1());
            return true;
        }

    }


/**
	 * @function gethighedu.
	 * @brief Extracting data from Highschool Edu GUI.
	 */
    private void gethighedu() {
        // Track 2 sends the high-education type and grade and zeros for the bachelor fields; track
        // 1 sends zeros for the high-education fields, the mark shown beside the seek bar and the
        // bachelor study-type ID.
        if (highEduTypy == 2) {
            highStudies = AllHighEdu.get(Indexes.getHighEdu()).getID();
            highGrade = AllGrades.get(Indexes.getHighGrade()).getLookup().toString();
            bachHighSchoolMark = "0";
            bachStudyType = "0";
        } else {
            highStudies = "0";
            highGrade = "0";
            bachHighSchoolMark = txt_countervalue.getText().toString();
            bachStudyType = AllStudyType.get(Indexes.getBachStudyType()).getID();
        }
    }

    /**
	 * @function isValidToEditinfo.
	 * @brief Validating the data which request to edit .
	 * @return true if the data is valid.
	 */
    private boolean isValidToEditinfo() {

        // A start date is present once the label contains a colon, the separator onDateSet writes;
        // then option two's date and the images are checked, in that order.
        if (!begindatetv.getText().toString().contains(":")) {
            AppDrawer.getInstance().showToast(getActivity(), getResources().getString(R.string.pickstartdate));
            return false;
        } else if (isValidOptiontwo() && isValidImages())
            return true;
        else
            return false;
    }

    private boolean isValidOptiontwo() {
        // Option two's date is required only while its block is visible.
        if (RelativeSecondOption.getVisibility() == View.VISIBLE && !begindate2tv.getText().toString().contains(":")) {
            AppDrawer.getInstance().showToast(getActivity(), getResources().getString(R.string.pickstartdate));
            return false;
        }
        return true;
    }
    
/**
	 * @function isValidImages.
	 * @brief To Check if User has choosed require images.
	 * @return
	 *  True if validated is success and false if not.
	 */
    private boolean isValidImages() {
        // Each image is satisfied by a picture picked this session or by an attachment already on
        // the server. Program acceptance is checked before university acceptance, and marks and
        // social only while visible, so only the first missing image is reported.
        if (getImageIndex("14") == -1&& savedScholar.getUp_att_7().isEmpty()) {
            AppDrawer.getInstance().showToast(getActivity(),
                    getActivity().getResources().getString(R.string.choose_img_prog_acceptance));
            return false;
        } else if (getImageIndex("13") == -1&& savedScholar.getUp_att_6().isEmpty()) {
            AppDrawer.getInstance().showToast(getActivity(),
                    getActivity().getResources().getString(R.string.choose_img_uni_acceptance));
            return false;
        } else if (getImageIndex("17") == -1&& Img_Marks.getVisibility() == View.VISIBLE && savedScholar.getMarks_att().isEmpty()) {
            AppDrawer.getInstance().showToast(getActivity(),
                    getActivity().getResources().getString(R.string.choose_img_marks));
            return false;
        } else if (getImageIndex("18") == -1&& Img_social.getVisibility() == View.VISIBLE && savedScholar.getSharing_att().isEmpty()) {
            AppDrawer.getInstance().showToast(getActivity(),
                    getActivity().getResources().getString(R.string.choose_img_social));
            return false;
        }
        return true;
    }
/**
	 * @function enableFilter.
	 * @brief To Apply filters to city and university spinners.
	 */
    private void enableFilter(int Index) {
        // With Index 0, city lists come from the first country and university lists from the first
        // city of each list; each filter call also replaces the matching spinner adapter.
        F_Cities = filterCities(1, AllCountries.get(Index).getID());
        F_Cities2 = filterCities(2, AllCountries.get(Index).getID());
        F_Uni = filterUnis(1, F_Cities.get(Index).getID());
        F_Uni2 = filterUnis(2, F_Cities2.get(Index).getID());
    }

    /**
	 * @function filterCities.
	 * @brief To apply filter to cities versus Countries.
	 * @return 
	 *  Array List of city obj type.
	 */
    private ArrayList<CityObject> filterCities(int Type, String CountryID) {
        // Linear scan keeping AllCities' order; with no city for the country, the list and the
        // spinner are both empty.
        ArrayList<CityObject> FilterArray = new ArrayList<CityObject>();
        for (int i = 0; i < AllCities.size(); i++) {
            if (AllCities.get(i).getCountryID().equals(CountryID))
                FilterArray.add(AllCities.get(i));
        }
        ArrayList<String> CitiesString = new ArrayList<String>();
        for (int i = 0; i < FilterArray.size(); i++) {
            CitiesString.add(FilterArray.get(i).getCityName());
        }
        SpinnerCostumAdapter CityAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, CitiesString);
        // Type 1 fills option one's city spinner and any other value fills option two's; the new
        // adapter fires the city callback, which continues the cascade to universities.
        if (Type == 1)
            spnCity.setAdapter(CityAdapter);
        else
            spnCity2.setAdapter(CityAdapter);

        return FilterArray;
    }
/**
	 * @function filterUnis.
	 * @brief To apply filter to universities versus Cities.
	 * @return 
	 * Array List of Uni Obj type .
	 */

    private ArrayList<UniObject> filterUnis(int Type, String CityID) {
        // Same filter for universities by city ID; the returned list is in the same order as the
        // spinner entries, so positions from uni callbacks index it.
        ArrayList<UniObject> FilterArray = new ArrayList<UniObject>();
        for (int i = 0; i < AllUni.size(); i++) {
            if (AllUni.get(i).getCityID().equals(CityID))
                FilterArray.add(AllUni.get(i));
        }
        ArrayList<String> UnisString = new ArrayList<String>();
        for (int i = 0; i < FilterArray.size(); i++) {
            UnisString.add(FilterArray.get(i).getName());
        }
        SpinnerCostumAdapter UniAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, UnisString);
        if (Type == 1)
            spnUni.setAdapter(UniAdapter);
        else
            spnUni2.setAdapter(UniAdapter);
        return FilterArray;
    }

 /**
	 * @function setStydyTypeSpinner.
	 * @brief To set data of study spinner
	 *  .
	 */

    private void setStydyTypeSpinner(int value) {
        // value counts entries dropped from the end: with 4 study types and value 1, only the
        // first 3 are shown. Both option spinners share the adapter, so their positions index
        // AllStudy alike.
        ArrayList<String> StudyTypesString = new ArrayList<String>();
        for (int i = 0; i < AllStudy.size() - value; i++) {
            StudyTypesString.add(AllStudy.get(i).getStudyTypeAR());
        }
        SpinnerCostumAdapter StudyTypeAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, StudyTypesString);
        spnStudyType.setAdapter(StudyTypeAdapter);
        spnStudyType2.setAdapter(StudyTypeAdapter);

    }
/**
	 * @function setgradesSpinner.
	 * @brief To setdata of grades spinner
	 *  .
	 */

    private void setgradesSpinner() {
        ArrayList<String> gradesString = new ArrayList<String>();
        for (int i = 0; i < AllGrades.size(); i++) {
            gradesString.add(AllGrades.get(i).getDescription());
        }
        SpinnerCostumAdapter GardesAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, gradesString);
        highschoolaveragespinner.setAdapter(GardesAdapter);
    }

    /**
	 * @function setMajorSpinner.
	 * @brief To setdata of Major spinner
	 *  .
	 */

    private void setMajorSpinner(int Type) {
        ArrayList<String> MajorsString = new ArrayList<String>();
        // A null list, before its major reply, leaves the spinner's current adapter in place.
        if ((Type == 1 ? AllMajors : AllMajors2) != null) {
            int size;
            if (Type == 1)
                size = AllMajors.size();
            else
                size = AllMajors2.size();
            for (int i = 0; i < size; i++) {
                if (Type == 1)
                    MajorsString.add(AllMajors.get(i).getMajorName());
                else
                    MajorsString.add(AllMajors2.get(i).getMajorName());
            }
            SpinnerCostumAdapter MajorAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, MajorsString);
            if (Type == 1)
                spnMainMajor.setAdapter(MajorAdapter);
            else
                spnMainMajor2.setAdapter(MajorAdapter);
        }
    }
/**
	 * @function setResearchTypeSpinner.
	 * @brief To setdata of research type
	 *  .
	 */

    private void setResearchTypeSpinner() {
        ArrayList<String> ResearchString = new ArrayList<String>();
        // Both main-major spinners get the same research-type adapter; option two's positions are
        // later read from AllSearchType2, which holds the same entries.
        if (AllSearchType != null) {
            for (int i = 0; i < AllSearchType.size(); i++) {
                ResearchString.add(AllSearchType.get(i).getMajorName());
            }
            SpinnerCostumAdapter ResearchAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, ResearchString);
            spnMainMajor.setAdapter(ResearchAdapter);
            spnMainMajor2.setAdapter(ResearchAdapter);
        }
    }
/**
	 * @function setSubMajorSpinner.
	 * @brief To setdata  of SubMajor obj type
	 *  .
	 */

    private void setSubMajorSpinner(int Type) {
        ArrayList<String> SubMajorsString = new ArrayList<String>();
        // Type 1 reads AllSubMajors and fills spnSubMajor; any other value reads AllSubMajors2 and
        // fills spnSubMajor2.
        int size;
        if (Type == 1)
            size = AllSubMajors.size();
        else
            size = AllSubMajors2.size();
        for (int i = 0; i < size; i++) {
            if (Type == 1)
                SubMajorsString.add(AllSubMajors.get(i).getSubMajorName());
            else
                SubMajorsString.add(AllSubMajors2.get(i).getSubMajorName());
        }
        SpinnerCostumAdapter SubMajorAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, SubMajorsString);
        if (Type == 1)
            spnSubMajor.setAdapter(SubMajorAdapter);
        else
            spnSubMajor2.setAdapter(SubMajorAdapter);
    }
/**
	 * @function setCountrySpinner.
	 * @brief To setdata of  SpinnerAdapter type of CountrySpinner
	 *  .
	 */

    private void setCountrySpinner() {
        // Both option spinners share one country adapter in AllCountries' order, so country
        // positions index AllCountries directly.
        ArrayList<String> CountriesString = new ArrayList<String>();
        for (int i = 0; i < AllCountries.size(); i++) {
            CountriesString.add(AllCountries.get(i).getCountryName());
        }
        SpinnerCostumAdapter CountryAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, CountriesString);
        spnCountry.setAdapter(CountryAdapter);
        spnCountry2.setAdapter(CountryAdapter);
    }
/**
	 * @function setYearsSpinner.
	 * @brief To setdata of Year of SpinnerAdapter type.
	 *  .
	 */

    private void setYearsSpinner() {
        // Start-year names in AllYears' order, shared by both options; a position indexes AllYears
        // for the ID sent.
        ArrayList<String> YearsString = new ArrayList<String>();
        for (int i = 0; i < AllYears.size(); i++) {
            YearsString.add(AllYears.get(i).getName());
        }
        SpinnerCostumAdapter YearAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, YearsString);
        spnBeginYear.setAdapter(YearAdapter);
        spnBeginYear2.setAdapter(YearAdapter);
    }
/**
	 * @function setDefultData.
	 * @brief To setdata type of scholar attachacments.
	 *  .
	 */

    private void setDefultData() {
        if (savedScholar != null) {
            // A saved target of "1" checks bachelor and anything else high education; check runs
            // the radio listener, which sets the layout and highEduTypy.
            if (savedScholar.getRbTarget().equals("1"))
                pickedu.check(R.id.bachelor);
            else
                pickedu.check(R.id.highedu);
            // Each server attachment already present is loaded into its button, replacing the
            // placeholder, so later clicks open the preview instead of the picker.
            if (!savedScholar.getUp_att_6().isEmpty())
                Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(savedScholar.getUp_att_6())).into(Img_UniAcceptance);
            if (!savedScholar.getUp_att_7().isEmpty())
                Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(savedScholar.getUp_att_7())).into(Img_ProgAccebtance);
            if (!savedScholar.getSharing_att().isEmpty())
                Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(savedScholar.getSharing_att())).into(Img_social);
            // Rebuilds the high-education list and a fresh adapter with the same six entries made
            // in onCreateView.
            generateHighEduData();
        }
    }
/**
	 * @function generateHighEduData.
	 * @brief To generate data in High Education type /Highschool.
	 *  .
	 */

    private void generateHighEduData() {
        // IDs "1" to "6" pair with the first six entries of array_high_edu, which must hold at
        // least six strings; AllHighEdu positions match the spinner positions.
        AllHighEdu = new ArrayList<HighEduObject>();
        AllHighEdu.add(new HighEduObject("1", array_high_edu[0]));
        AllHighEdu.add(new HighEduObject("2", array_high_edu[1]));
        AllHighEdu.add(new HighEduObject("3", array_high_edu[2]));
        AllHighEdu.add(new HighEduObject("4", array_high_edu[3]));
        AllHighEdu.add(new HighEduObject("5", array_high_edu[4]));
        AllHighEdu.add(new HighEduObject("6", array_high_edu[5]));
        ArrayList<String> All = new ArrayList<String>();
        for (int i = 0; i < AllHighEdu.size(); i++) {
            All.add(AllHighEdu.get(i).getHighEduName());
        }
        SpinnerCostumAdapter adpter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, All);
        higheducationspinner.setAdapter(adpter);
    }
/**
	 * @function generateHighStudy.
	 * @brief To generate data in High Study type - /Highschool.
	 *  .
	 */

    private void generateHighStudy() {
        // Two grade choices; picking the second one's text switches the page to research mode in
        // onItemSelected.
        AllGrades = new ArrayList<GradesObject>();
        AllGrades.add(new GradesObject(1, getString(R.string.acadamic_studies)));
        AllGrades.add(new GradesObject(2, getString(R.string.search_studies)));
        ArrayList<String> gradesString = new ArrayList<String>();
        for (int i = 0; i < AllGrades.size(); i++) {
            gradesString.add(AllGrades.get(i).getDescription());
        }
        SpinnerCostumAdapter GardesAdapter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, gradesString);
        highschoolaveragespinner.setAdapter(GardesAdapter);
    }

    /**
	 * @function generateBachStudyType.
	 * @brief To generate data in Study type - Selector Bachlous.
	 *  .
	 */
    private void generateBachStudyType() {
        // IDs "1" and "2" at positions 0 and 1; the seek bar minimum of 70 or 85 is chosen by
        // these positions.
        AllStudyType = new ArrayList<BachStudyTypeObject>();
        AllStudyType.add(new BachStudyTypeObject("1", array_study_type[0]));
        AllStudyType.add(new BachStudyTypeObject("2", array_study_type[1]));

        ArrayList<String> All = new ArrayList<String>();
        for (int i = 0; i < AllStudyType.size(); i++) {
            All.add(AllStudyType.get(i).getStudyTypeName());
        }
        SpinnerCostumAdapter adpter = new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, All);
        bachstudytypespinner.setAdapter(adpter);
    }

    /**
     * Starts at 1, the bachelor value; the radio listener switches it between 1 and 2 and
     * gethighedu reads it.
     */
    Integer highEduTypy = 1;
    String highStudies, highGrade, bachHighSchoolMark, bachStudyType;
    /**
     * Pictures picked this session, at most one per type code, because onActivityResult replaces
     * an existing entry of the same code; EditInfo's reply uploads the whole list.
     */
    ArrayList<StuInfoImageObject>AllImages = new ArrayList<StuInfoImageObject>();

    /**
     * Option-two values sent with EditInfo; they stay empty until checkOptionTwo fills them during
     * a save.
     */
    String StudyType = "", Country = "", City = "", Uni = "", Major = "", SubMajor = "", StudyYears = "", BeginYear = "", Date = "";
/**
	 * @function onItemSelected.
	 * @brief To handle the selected item of each spinner.
	 *  .
	 */

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each case records the spinner's position in Indexes; country, city, university and
        // main-major cases also rebuild the list below them or request it from the server.
        switch (parent.getId()) {
        case R.id.countryspinner:
            // Rebuilding the cities resets spnCity, so the saved city is selected again when the
            // new country has it; this keeps the saved choice through the restore cascade.
            F_Cities = filterCities(1, AllCountries.get(position).getID());
            Indexes.setCountryIndex1(position);
            selectSaved(spnCity, F_Cities, optionsObject.getSc_city());
            break;
        case R.id.cityspinner:
            // Same step one level down: the universities of the chosen city, then the saved
            // university if listed.
            F_Uni = filterUnis(1, F_Cities.get(position).getID());
            Indexes.setCityIndex1(position);
            selectSaved(spnUni, F_Uni, optionsObject.getSc_university());
            break;
        case R.id.higheducationspinner:
            Indexes.setHighEdu(position);
            break;
        case R.id.highschoolaveragespinner:
            Indexes.setHighGrade(position);
            // Research mode is detected by comparing the shown description with the research
            // string, so it follows the text of the entry rather than its position.
            if (AllGrades.get(position).getDescription().equals(getString(R.string.search_studies))) {
                spnSubMajor.setVisibility(View.INVISIBLE);
                spnSubMajor2.setVisibility(View.INVISIBLE);
                mainmajor2tv.setText(getString(R.string.search_topic));
                mainmajortv.setText(getString(R.string.search_topic));
                submajor2tv.setVisibility(View.INVISIBLE);
                submajortv.setVisibility(View.INVISIBLE);
                setResearchTypeSpinner();
                isReseachType = true;
            } else {
                spnSubMajor.setVisibility(View.VISIBLE);
                spnSubMajor2.setVisibility(View.VISIBLE);
                mainmajor2tv.setText(getString(R.string.major));
                mainmajortv.setText(getString(R.string.major));
                submajor2tv.setVisibility(View.VISIBLE);
                submajortv.setVisibility(View.VISIBLE);
                // Leaving research mode refills option one's majors, and option two's only while
                // its block is visible; a list not yet loaded leaves its spinner as it is.
                setMajorSpinner(1);
                isReseachType = false;
                if (RelativeSecondOption.getVisibility() == View.VISIBLE)
                    setMajorSpinner(2);
            }
            break;
        case R.id.bachstudytypespinner:
            Indexes.setBachStudyType(position);
            break;
        case R.id.studytypespinner:
            Indexes.setStudyIndex1(position);
            break;
        case R.id.unispinner:
            // Every university change requests that university's majors, answered under tag 444;
            // the response replaces spnMainMajor's list.
            getMajor(F_Uni.get(position).getID(), 1);
            Indexes.setUniIndex1(position);
            break;
        case R.id.mainmajorspinner:
            // Sub-majors are requested only for real majors; in research mode only the position is
            // recorded.
            if (AllMajors != null && !isReseachType)
                getSubMajor(AllMajors.get(position).getID(), 1);
            Indexes.setMajorIndex1(position);
            break;
        case R.id.submajorspinner:
            Indexes.setSubMajorIndex1(position);
            break;
        case R.id.studyyearsspinner:
            Indexes.setReqYearIndex1(position);
            break;
        case R.id.beginyearspinner:
            Indexes.setYearIndex1(position);
            break;
        // 2
        case R.id.studytype2spinner:
            Indexes.setStudyIndex2(position);
            break;
        case R.id.countrysspinner:
            // Option two's country cascade, restoring the saved option-two city from
            // optionsObject.
            F_Cities2 = filterCities(2, AllCountries.get(position).getID());
            Indexes.setCountryIndex2(position);
            selectSaved(spnCity2, F_Cities2, optionsObject.getSc_city1());
            break;
        case R.id.city2spinner:
            F_Uni2 = filterUnis(2, F_Cities2.get(position).getID());
            Indexes.setCityIndex2(position);
            selectSaved(spnUni2, F_Uni2, optionsObject.getSc_university1());
            break;
        case R.id.uni2spinner:
            // Option two's university requests majors under tag 4444, so onTaskCompleted fills the
            // second-option lists.
            getMajor(F_Uni2.get(position).getID(), 2);
            Indexes.setUniIndex2(position);
            break;
        case R.id.mainmajor2spinner:
            if (AllMajors2 != null && !isReseachType)
                getSubMajor(AllMajors2.get(position).getID(), 2);
            Indexes.setMajorIndex2(position);
            break;
        case R.id.submajor2spinner:
            Indexes.setSubMajorIndex2(position);
            break;
        case R.id.studyyears2spinner:
            Indexes.setReqYearIndex2(position);
            break;
        case R.id.beginyear2spinner:
            Indexes.setYearIndex2(position);
            break;
        }
    }
    /**
	 * @function selectSaved.
	 * @brief Selects the saved choice in a list that its parent's callback has just rebuilt, when the list holds it.
	 */
    private void selectSaved(Spinner spinner, ArrayList<?> list, String savedID) {
        // When the saved ID is absent, the spinner keeps the first entry the new adapter gave it.
        int index = AppUtilty.getInstance().findIndexByID(list, savedID);
        if (index != -1)
            spinner.setSelection(index);
    }

    /**
     * Setting the progress runs the clamp listener, so a value below the current study type's
     * minimum is raised to it.
     */
    public void setMinseekBar(int minValue) {
        seekbarGrade.setProgress(minValue);
    }

    /**
     * Option one and two use the same service and differ only in the tag, 444 or 4444, that routes
     * the reply.
     */
    private void getMajor(String UniID, int Type) {
        if (Type == 1)
            new AppAsync(this, 444, "https://portal.example/s/WebserviceScholarship/Scholarships.asmx/GetMajor", getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postMajorAPI(UniID)).execute();
        else
            new AppAsync(this, 4444, "https://portal.example/s/WebserviceScholarship/Scholarships.asmx/GetMajor", getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postMajorAPI(UniID)).execute();
    }

    /**
     * With nothing selected, the recorded positions in Indexes stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Tags 555 and 5555 route sub-major replies to option one or two.
     */
    private void getSubMajor(String MajorID, int Type) {
        if (Type == 1)
            new AppAsync(this, 555, "https://portal.example/s/WebserviceScholarship/Scholarships.asmx/GetMajorSub", getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postSubMajorAPI(MajorID))
                    .execute();
        else
            new AppAsync(this, 5555, "https://portal.example/s/WebserviceScholarship/Scholarships.asmx/GetMajorSub", getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postSubMajorAPI(MajorID))
                    .execute();
    }
    /**
     * Values of selectedDate, set by onClick before the picker opens.
     */
    private static final int DATE_1 = 1;
    private static final int DATE_2 = 2;
    int selectedDate;

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Builds yyyy/MM/dd: monthOfYear is zero-based, so 0 becomes "01", and single-digit days
        // and months get a leading zero, so day 7 becomes "07".
        String day = "" + dayOfMonth;
        String month = "" + (monthOfYear + 1);
        String Year = "" + year;
        if (day.length() < 2) {
            day = "0" + day;
        }
        if (month.length() < 2) {
            month = "0" + month;
        }
        String fullDate = Year + "/" + month + "/" + day;

        switch (selectedDate) {
        case DATE_1:
            // A label that already holds a date is cut back to the text before its colon, so
            // picking again replaces the date instead of appending another.
            if (begindatetv.getText().toString().contains(":"))
                begindatetv.setText(begindatetv.getText().toString().trim().split(":")[0].trim());
            // The label keeps its text, then "    : " and the date; saving splits on that colon to
            // read the date back.
            begindatetv.setText(begindatetv.getText().toString() + "    : " + fullDate);
            break;
        case DATE_2:
            if (begindate2tv.getText().toString().contains(":"))
                begindate2tv.setText(begindate2tv.getText().toString().trim().split(":")[0].trim());
            begindate2tv.setText(begindate2tv.getText().toString() + "    : " + fullDate);
            break;
        }
    }
    Button finalsave;

    private void showsocialView(boolean isChecked) {
        if (isChecked)
            Img_social.setVisibility(View.VISIBLE);
        else
            Img_social.setVisibility(View.GONE);

    }

    private void showcatchupView(boolean isChecked) {
        if (isChecked) {
            lastgradesreporttv.setVisibility(View.VISIBLE);
            Img_Marks.setVisibility(View.VISIBLE);
        } else {
            lastgradesreporttv.setVisibility(View.GONE);
            Img_Marks.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Camera for choice 0 and gallery for choice 1; the slot was stored under "index2" before
        // the dialog opened.
        if (which == 0) {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else if (which == 1) {
            Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(i, GALLERY_PICTURE);
        }
    }
    /**
     * Slot numbers stored under "index2" by the attachment clicks: 1 university acceptance, 2
     * program acceptance, 3 marks, 4 social.
     */
    private static final int IMAGE_UNI_ACCEPTE = 1;
    private static final int IMAGE_TABLE_ACCEPTE = 2;
    private static final int IMAGE_MARKS = 3;
    private static final int IMAGE_SOCIAL = 4;
    /**
     * Linear search by type code, returning the first match or -1 when no picture of that code was
     * picked this session.
     */
    private int getImageIndex(String Type) {
        for (int i = 0; i < AllImages.size(); i++) {
            if (Type.equals(AllImages.get(i).getType()))
                return i;
        }
        return -1;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as from a cancelled picker, leaves everything unchanged.
        if (data != null) {
            String picturePath;
            
            // The preview screen returns a path in "ImagePath", which is stored like a newly
            // picked picture.
            if (requestCode == PreviewImageActivity.PreviewSource) {
                picturePath = data.getStringExtra("ImagePath");
                data.getIntExtra("Type\u064f", IMAGE_UNI_ACCEPTE);

            }else{
                Uri selectedImage = data.getData();
                if (selectedImage == null) {
                    // The camera hands back only a thumbnail, no Uri: it is kept in a file, to be uploaded as a picked picture is
                    picturePath = AppUtilty.getInstance().keepThumbnail(getActivity(), data,
                            "camera" + AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "index2") + ".jpg");
                    if (picturePath == null) {
                        AppDrawer.getInstance().showToast(getActivity(),"خطا في الكاميرا يرجى رفع الصورة من الاستوديو");
                        return;
                    }
                } else {
                    // The gallery Uri is turned into a file path through MediaStore's data column;
                    // the cursor is closed once read, and a missing row, column or path ends with
                    // a toast.
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    picturePath = null;
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex != -1)
                            picturePath = cursor.getString(columnIndex);
                        cursor.close();
                    }
                    if (picturePath == null) {
                        AppDrawer.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.pickimage));
                        return;
                    }
                }
            }
            
            int selectedDialog;
            // The slot comes from the stored "index2"; an empty value falls back to slot 1 and
            // stores it.
            if (!AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "index2").isEmpty()) {
                selectedDialog = Integer.parseInt(AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "index2"));
            } else {
                selectedDialog = 1;
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(getActivity(), "index2", "1");
            }
            // Keeps the text after the last dot: ".../scan.v2.jpg" gives "jpg"; a path without a
            // dot is kept whole.
            String extension = picturePath.replaceAll("^.*\\.", "");
            if (selectedDialog == IMAGE_MARKS) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 8 decodes at one eighth of the width and height, about 1/64 of
                // the pixels, for the thumbnail in the button; the full file at picturePath is
                // what gets uploaded.
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath, options);
                Img_Marks.setImageBitmap(b);
                int index = getImageIndex("17");// Marks
                
                // Adds the marks picture, or replaces the one picked earlier, so AllImages keeps
                // one entry per type code; this entry is tagged with the stored student number
                // instead of savedScholar's ID.
                if (index == -1) {
                    AllImages.add(new StuInfoImageObject(picturePath, "17", AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "KEY_ST_NUM"), extension));
                } else {
                    AllImages.set(index, new StuInfoImageObject(picturePath, "17", AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "KEY_ST_NUM"), extension));
                }
            } else if (selectedDialog == IMAGE_TABLE_ACCEPTE) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath, options);
                Img_ProgAccebtance.setImageBitmap(b);
                int index = getImageIndex("14");// Program_Acceptance
                // Program acceptance, code "14", owned by savedScholar's ID; a repeat pick
                // replaces the earlier entry.
                if (index == -1)
                    AllImages.add(new StuInfoImageObject(picturePath, "14", savedScholar.getID(), extension));
                else
                    AllImages.set(index, new StuInfoImageObject(picturePath, "14", savedScholar.getID(), extension));
            } else if (selectedDialog == IMAGE_UNI_ACCEPTE) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                
                Bitmap b = BitmapFactory.decodeFile(picturePath, options);

                Img_UniAcceptance.setImageBitmap(b);
                // University acceptance, code "13", stored the same way.
                int index = getImageIndex("13");// Uni_Acceptance
                if (index == -1)
                    AllImages.add(new StuInfoImageObject(picturePath, "13", savedScholar.getID(), extension));
                else
                    AllImages.set(index, new StuInfoImageObject(picturePath, "13", savedScholar.getID(), extension));
            }
            else if(selectedDialog==IMAGE_SOCIAL){
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath, options);
                Img_social.setImageBitmap(b);
                // Social attachment, code "18", stored the same way.
                int index = getImageIndex("18");// Social
                if (index == -1)
                    AllImages.add(new StuInfoImageObject(picturePath, "18", savedScholar.getID(), extension));
                else
                    AllImages.set(index, new StuInfoImageObject(picturePath, "18",savedScholar.getID(), extension));

            }
            
        }

    }
	@Override
	public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		
	}
}
