/*
 * Loads a student's personal record from the scholarship web service, fills an editable form with
 * it, and sends the edited form back, followed by any newly chosen document pictures. The flow
 * starts in onCreateView, which binds the views and calls getStudentInfo. The reply arrives in
 * onTaskCompleted, which builds the spinner lists and fills the fields. Picture slots are tapped
 * in onClick, filled through onActivityResult, and queued in AllImages. On save, the form is
 * checked and posted, and any queued pictures are uploaded after the edit reply. The chosen
 * picture slot is kept in the shared preference "index" between the tap and the camera or gallery
 * result.
 */
package ae.gov.daldelia.personal;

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
import ae.gov.selvevia.SpinnerCostumAdapter;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Serves as its own listener for async replies, the medical switch, view taps, the camera/gallery
 * choice dialog, spinner selections and date pickers. Each callback tells its sources apart by
 * connection type, view id, dialog item position or the selectedDate field.
 */
public class RegPersonalInfoFragment extends Fragment implements AppAsync.OnTaskCompleted,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, DialogInterface.OnClickListener,
        AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {
    /**
     * Request code for the camera intent in onClick(DialogInterface, int). onActivityResult does
     * not branch on it: a result without a Uri is treated as a camera thumbnail.
     */
    public static final int CAMERA_REQUEST = 0;
    /**
     * Request code for the gallery pick. onActivityResult reads the returned Uri through the
     * MediaStore DATA column to get a file path.
     */
    public static final int GALLERY_PICTURE = 1;
    Button popinfo, savepersonalinfo;
    Switch tarbeaswitch;
    RadioGroup tarbearadiogroup;
    EditText firstnameet, secondnameet, thirdnameet, fourthnameet, constraintet,
            firstenameet, secondenameet, thirdenameet, forthenameet;
    EditText unifiednoet, townnoet, idthreeinputet, idfourinputet, idoneinputet,
            idseveninputet, passportnoet;
    EditText birthplaceet, edtFamilyNumber;
    Spinner spnCategories, emaraspinner, socialspinner, spinnerPassportPlace;
    TextView birthdate, socialstate, femaletv, maletv, birthdatepicker;
    TextView passportdatepicker, emaratv, tarbeatv;
    TextView iddatetv, idpicturetv, behaviorattachtv, medicalreporttv,
            constraintpictv, passportpictv, medicalreport, livingplacetv, idnotv, textviewPassportPlace,
            txtContract;
    ImageView pickreport, imgPersonalCard, imgPassport,
            imgPersonalStatus, imgMedicalAttachment, imgConstraint, imgContract;
    RoundedImageView imgPersonal;
    ImageView img_logo;
    /**
     * Holds the record parsed from the GetStudentInfo reply, and starts as an empty object.
     * onClick and isValidImages read its attachment URLs to decide whether a slot already has a
     * server copy.
     */
    StudentInfoObject student = new StudentInfoObject();
    /**
     * Local pictures waiting to be uploaded, with at most one entry per type string.
     * onActivityResult replaces an existing entry of the same type instead of adding a second one.
     * After a save, uploadImages sends the whole list when it is not empty.
     */
    ArrayList<StuInfoImageObject> AllImages = new ArrayList<StuInfoImageObject>();
    private int year, month, day, idyear, idmonth, idday, passportyear,
            passportmonth, passportday;
    static final int DATE_PICKER_BIRTH = 1111;
    static final int DATE_PICKER_PASSPORT = 1112;
    static final int DATE_PICKER_ID = 1113;
    /**
     * Slot of the picture being picked, using the IMAGE_* values. onActivityResult reloads it from
     * the "index" preference rather than trusting this field.
     */
    int selectedDialog = 1;
    /**
     * Tells onDateSet which label to write, since all three date pickers share that one callback.
     * onClick sets it when it opens a picker.
     */
    int selectedDate = DATE_BIRTHDATE;
    private Intent pictureActionIntent = null;
    /**
     * Date target codes, used only as values of selectedDate and as case labels in onDateSet.
     */
    private static final int DATE_BIRTHDATE = 1;
    private static final int DATE_PASSPORT_END = 2;
    private static final int DATE_PERSON_CARD = 3;
    /**
     * Lookup lists parsed from the GetStudentInfo reply. Each spinner adapter is built in list
     * order, so a list index equals the spinner position. The get*Index helpers depend on that to
     * select a stored ID.
     */
    ArrayList<GenderObject> AllGender = new ArrayList<GenderObject>();
    ArrayList<SocialStatusObject> AllSocial = new ArrayList<SocialStatusObject>();
    ArrayList<SpecialObject> AllSpecial = new ArrayList<SpecialObject>();
    ArrayList<EmaraObject> AllEmaras = new ArrayList<EmaraObject>();
    Bitmap bitmap;
    /**
     * Slot codes stored in the "index" preference. They map to the upload type strings kept in
     * AllImages as follows: personal 1 to "1", passport 2 to "4", card 3 to "6", status 4 to "7",
     * constraint 5 to "5", medical 6 to "2", contract 7 to "3". onClick, isValidImages and
     * onActivityResult all use this mapping.
     */
    private static final int IMAGE_PERSONAL = 1;
    private static final int IMAGE_PASSPORT = 2;
    private static final int IMAGE_PERSON_CARD = 3;
    private static final int IMAGE_PERSON_STATUS = 4;
    private static final int IMAGE_PERSON_CONSTRAINT = 5;
    private static final int IMAGE_MEDICAL = 6;
    private static final int IMAGE_CONTRACT = 7;

    /**
     * Resets the "index" preference to "1" (the personal picture slot) each time the fragment is
     * created. A value left by an earlier screen therefore does not pick the target slot for a
     * result that has no tap behind it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSharedPrefrences.getInstance().sharedPreferancesCreator(getActivity(), "index", "1");
    }

    /**
     * Inflates the form and binds the views before applying fonts. getStudentInfo comes last
     * because its async reply writes into those views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.regpersonalinfo, container, false);
        // Keeps the soft keyboard hidden when the form opens, so it only appears after the user
        // taps a text field.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before setFonts and before any async reply, because both use the fields
        // assigned here.
        InitControlls(rootView);
        setFonts();
        getStudentInfo();
        return rootView;
    }

    /**
     * Applies the app typeface from FontFactory to the text inputs, labels and save button one by
     * one. A view added to the layout needs its own line here to get the font.
     */
    private void setFonts() {
        firstnameet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        secondnameet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        thirdnameet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        fourthnameet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        firstenameet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        secondenameet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        constraintet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        textviewPassportPlace.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));

        thirdenameet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        forthenameet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        tarbeatv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        txtContract.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        medicalreporttv.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        socialstate.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        birthdatepicker.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        birthplaceet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        maletv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        passportnoet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        passportpictv.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        passportdatepicker.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        emaratv.setTypeface(FontFactory.getInstance()
                .setAppFont(getActivity()));
        unifiednoet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        townnoet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        constraintpictv.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        idnotv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        idthreeinputet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        idfourinputet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        idoneinputet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        idseveninputet.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        iddatetv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
        idpicturetv.setTypeface(FontFactory.getInstance()
                .setAppFont(getActivity()));
        behaviorattachtv.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        savepersonalinfo.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));
        edtFamilyNumber.setTypeface(FontFactory.getInstance().setAppFont(
                getActivity()));

    }

    /**
     * Binds every view field to its layout id and registers this fragment as the click, switch and
     * spinner listener. The three date labels, the seven picture views and the save button all
     * reach onClick, which switches on the view id.
     */
    private void InitControlls(View rootView) {
        popinfo = (Button) rootView.findViewById(R.id.personalinfopop);
        tarbeatv = (TextView) rootView.findViewById(R.id.tarbeatv);
        medicalreporttv = (TextView) rootView.findViewById(R.id.medicalreporttv);
        firstnameet = (EditText) rootView.findViewById(R.id.firstnameet);
        secondnameet = (EditText) rootView.findViewById(R.id.secondnameet);
        thirdnameet = (EditText) rootView.findViewById(R.id.thirdnameet);
        fourthnameet = (EditText) rootView.findViewById(R.id.fourthnameet);
        constraintet = (EditText) rootView.findViewById(R.id.constraintet);
        firstenameet = (EditText) rootView.findViewById(R.id.firstenameet);
        secondenameet = (EditText) rootView.findViewById(R.id.secondenameet);
        thirdenameet = (EditText) rootView.findViewById(R.id.thirdenameet);
        forthenameet = (EditText) rootView.findViewById(R.id.forthenameet);
        tarbeaswitch = (Switch) rootView.findViewById(R.id.tarbeaswitch);
        socialstate = (TextView) rootView.findViewById(R.id.socialstate);
        txtContract = (TextView) rootView.findViewById(R.id.contracttv);
        birthdatepicker = (TextView) rootView.findViewById(R.id.birthdatepicker);
        // The birth date is a tappable label rather than an input. Its text is filled only by
        // onDateSet or setFormData, and it carries a ':' that later code splits on.
        birthdatepicker.setOnClickListener(this);
        birthplaceet = (EditText) rootView.findViewById(R.id.birthplaceet);


        maletv = (TextView) rootView.findViewById(R.id.maletv);
        passportnoet = (EditText) rootView.findViewById(R.id.passportnoet);
        passportpictv = (TextView) rootView.findViewById(R.id.passportpictv);
        passportdatepicker = (TextView) rootView.findViewById(R.id.passportdatepicker);
        passportdatepicker.setOnClickListener(this);
        emaratv = (TextView) rootView.findViewById(R.id.emaratv);
        unifiednoet = (EditText) rootView.findViewById(R.id.unifiednoet);
        townnoet = (EditText) rootView.findViewById(R.id.townnoet);
        constraintpictv = (TextView) rootView.findViewById(R.id.constraintpictv);
        edtFamilyNumber = (EditText) rootView.findViewById(R.id.familynoet);

        imgPersonal = (RoundedImageView) rootView.findViewById(R.id.personalpictureiv);
        // The personal picture is a RoundedImageView. onClick casts its drawable to
        // BitmapDrawable, so whatever is set on this view must be a bitmap drawable.
        imgPersonal.setOnClickListener(this);
        idnotv = (TextView) rootView.findViewById(R.id.idnotv);
        idthreeinputet = (EditText) rootView.findViewById(R.id.idthreeinputet);
        idfourinputet = (EditText) rootView.findViewById(R.id.idfourinputet);
        idseveninputet = (EditText) rootView.findViewById(R.id.idseveninputet);
        idoneinputet = (EditText) rootView.findViewById(R.id.idoneinputet);
        iddatetv = (TextView) rootView.findViewById(R.id.iddatetv);
        iddatetv.setOnClickListener(this);
        idpicturetv = (TextView) rootView.findViewById(R.id.idpicturetv);
        idpicturetv.setOnClickListener(this);
        livingplacetv = (TextView) rootView.findViewById(R.id.livingplacetv);
        behaviorattachtv = (TextView) rootView.findViewById(R.id.behaviorattachtv);


        savepersonalinfo = (Button) rootView.findViewById(R.id.savepersonalinfo);
        socialspinner = (Spinner) rootView.findViewById(R.id.socialspinner);
        emaraspinner = (Spinner) rootView.findViewById(R.id.emaraspinner);


        spnCategories = (Spinner) rootView.findViewById(R.id.catogryspinner);
        spinnerPassportPlace = (Spinner) rootView.findViewById(R.id.spinnerPassportPlace);


        imgMedicalAttachment = (ImageView) rootView.findViewById(R.id.medicalreportiv);
        imgConstraint = (ImageView) rootView.findViewById(R.id.constraintpicIV);
        imgPassport = (ImageView) rootView.findViewById(R.id.passportpicIV);
        imgPersonalCard = (ImageView) rootView.findViewById(R.id.idpicIV);
        imgPersonalStatus = (ImageView) rootView.findViewById(R.id.behaviorIV);
        imgContract = (ImageView) rootView.findViewById(R.id.contractiv);
        textviewPassportPlace = (TextView) rootView.findViewById(R.id.textviewPassportPlace);

        // Image slots route their taps to onClick, which either opens the pick dialog or a preview
        // depending on whether the slot already holds a picture.
        imgConstraint.setOnClickListener(this);
        imgPassport.setOnClickListener(this);
        imgPersonalCard.setOnClickListener(this);
        savepersonalinfo.setOnClickListener(this);
        imgPersonalStatus.setOnClickListener(this);
        imgContract.setOnClickListener(this);

        imgMedicalAttachment.setOnClickListener(this);
        tarbeaswitch = (Switch) rootView.findViewById(R.id.tarbeaswitch);
        // The listener is set before setChecked(false). Turning the switch on later shows the
        // medical attachment, and turning it off hides it again.
        tarbeaswitch.setOnCheckedChangeListener(this);
        tarbeaswitch.setChecked(false);
        // The medical picture and its label start hidden to match the unchecked switch.
        // isValidImages only requires a medical picture while this view is visible.
        imgMedicalAttachment.setVisibility(View.GONE);
        medicalreporttv.setVisibility(View.GONE);
        // Both spinners report to onItemSelected. The social choice toggles the marriage contract
        // slot, and the gender choice is written to a preference.
        socialspinner.setOnItemSelectedListener(this);
        spnCategories.setOnItemSelectedListener(this);
    }

    /**
     * Requests the student record and the lookup lists in one POST. When there is no connection
     * nothing is sent and no message is shown, so the form stays empty.
     */
    private void getStudentInfo() {
        if (AppInternetConnections.getInstance().isInternetOn(getActivity())) {
            // The reply comes back to onTaskCompleted tagged API_TAG_GET_STU_INFO. The POST body
            // is built by postStudentInfoAPI from the activity context.
            new AppAsync(
                    this,
                    AppConstants.API_TAG_GET_STU_INFO,
                    "https://www.backend.example/s/WebserviceScholarship/Scholarships.asmx/GetStudentInfo",
                    getActivity(),
                    AppAsync.PostMethod,
                    AppWebService.getInstance()
                            .postStudentInfoAPI(getActivity())).execute();
        }
    }

    /**
     * Handles three kinds of reply, told apart by ConnectionType. A null result is ignored, with
     * no message to the user.
     */
    @Override
    public void onTaskCompleted(String result, int ConnectionType) {
        if (result != null) {
            // Master data (emirates, genders, social states, special needs) and the student record
            if (ConnectionType == AppConstants.API_TAG_GET_STU_INFO) {
                // All five parses read the same reply string. The lists must be set before
                // setSpinnersData and setFormData, since both index into them.
                AllEmaras = AppParser.getInstance().getEmarates(result);
                AllGender = AppParser.getInstance().getGender(result);
                AllSocial = AppParser.getInstance().getSocialStatus(result);
                AllSpecial = AppParser.getInstance().getSpecial(result);
                student = AppParser.getInstance().getStudentInfo(result);
                // Adapters are set even when no student record was parsed, so the spinners still
                // offer their choices on an empty form.
                setSpinnersData();
                if (student != null) {
                    setFormData();
                }

            } else if (ConnectionType == AppConstants.API_TAG_EDIT_STU_INFO) {
                // When pictures are queued, the edit reply is not parsed here. The upload starts
                // at once, and its own reply decides the success or failure toast.
                if (AllImages.size() > 0) {
                    uploadImages();
                } else {
                    // Shows a success or failure toast. On success the activity's action bar moves
                    // to the item at position 1.
                    if (AppParser.getInstance().isSuccess(result)) {
                        AppDrawer.getInstance().showToast(getActivity(),
                                "تم حفظ الملف الشخصي بنجاح");
                        getActivity().getActionBar().setSelectedNavigationItem(1);
                    } else {
                        AppDrawer
                                .getInstance()
                                .showToast(getActivity(),
                                        "لم يتم الحفظ يرجى المحاولة لاحقا");
                    }

                }
            } else if (ConnectionType == AppConstants.API_TAG_UPLOAD_IMAGE) {
                // The upload reply counts as success only when it is exactly "OK". Any other text,
                // such as an error body, shows the "not saved, try again later" toast.
                if (result.equals("OK")) {
                    AppDrawer.getInstance().showToast(getActivity(),
                            "تم حفظ الملف الشخصي بنجاح");
                    getActivity().getActionBar().setSelectedNavigationItem(1);

                } else {
                    AppDrawer
                            .getInstance()
                            .showToast(getActivity(),
                                    "لم يتم الحفظ يرجى المحاولة لاحقا");
                }
            }
        }
    }

    /**
     * Copies the parsed record into the form, selects spinner entries by ID, and loads server
     * pictures with Picasso. It must run after setSpinnersData, because setSelection positions
     * refer to the adapters built there. It also reads AllSocial and AllSpecial at index 0 when no
     * ID matches, so it needs both lists to have at least one entry.
     */
    private void setFormData() {

        // Put the student information returned by the server into the form.
        firstnameet.setText(student.getFirst_name());
        secondnameet.setText(student.getSecond_name());
        thirdnameet.setText(student.getThird_name());
        fourthnameet.setText(student.getLast_name());
        firstenameet.setText(student.getFirst_nameEN());
        secondenameet.setText(student.getSecond_namEN());
        thirdenameet.setText(student.getThird_nameEN());
        forthenameet.setText(student.getLast_nameEN());
        unifiednoet.setText(student.getUnifiednumber());
        edtFamilyNumber.setText(student.getFamily_no());
        constraintet.setText(student.getConstraint_no());
        townnoet.setText(student.getTown_no());
        // The date label gets its "label :" prefix only when a birth date exists.
        // isValidToEditStudent and saveProfileData later split the text on ':' to recover the
        // date.
        if (!student.getDob().trim().equals("")) {
            birthdatepicker.setText("تاريخ الميلاد    :" + student.getDob());
        }

        // Each get*Index falls back to 0 when no ID matches. An unknown or empty stored value
        // therefore selects the first entry rather than leaving the spinner unset.
        spnCategories.setSelection(getGenderIndex(student.getGender()));
        spinnerPassportPlace.setSelection(getPassPortPlaceIndex(student.getPassport_place()));
        // The emirate spinner shares the emirate list and adapter with the passport place spinner,
        // so the same index lookup serves both.
        emaraspinner.setSelection(getPassPortPlaceIndex(student.getEmara()));
        birthplaceet.setText(student.getPob());
        socialspinner.setSelection(getSocialIndex(student.getMaritalstatus()));

        // The marriage contract slot is shown only when the social status name equals the married
        // label, compared as an exact string including its backslash. The same test runs in
        // onItemSelected when the user changes the spinner.
        if (!AllSocial.get(getSocialIndex(student.getMaritalstatus()))
                .getSocialNameAR().equals("متزوج\\متزوجة")) {
            imgContract.setVisibility(View.GONE);
            txtContract.setVisibility(View.GONE);
        } else {
            imgContract.setVisibility(View.VISIBLE);
            txtContract.setVisibility(View.VISIBLE);
            // A stored contract URL is loaded here. It is loaded again by the general image block
            // below, so the view ends with the same picture either way.
            if (!student.getAtt_married().isEmpty()) {
                Picasso.with(getActivity()).
                        load(student.getAtt_married()).placeholder(
                        R.drawable.uploadbtn).fit().into(imgContract);
            }
        }
        passportnoet.setText(student.getPassport_no());
        if (!student.getPassport_expired_date().trim().equals("")) {
            passportdatepicker.setText("تاريخ نهايه جواز السفر     :" + student.getPassport_expired_date());
        }
        // Splits the stored national ID on '-' into four parts, which go in order to
        // idthreeinputet, idfourinputet, idseveninputet and idoneinputet. For example,
        // "AAA-BBBB-CCCCCCC-D" fills all four fields. saveProfileData joins them back in this same
        // order.
        String[] personCardIDs = student.getPassport_national_id().split("-");
        // With fewer than four parts, the array index throws after the earlier fields are set. For
        // example, "AAA-BBBB" fills the first two fields and leaves the last two unchanged.
        try {
            idthreeinputet.setText(personCardIDs[0]);
            idfourinputet.setText(personCardIDs[1]);
            idseveninputet.setText(personCardIDs[2]);
            idoneinputet.setText(personCardIDs[3]);
        } catch (Exception ex) {
            // Missing ID parts are left empty
        }
        // Sets the special needs switch and the medical slot from the stored flag. The flag is on
        // when the matching lookup entry's title is "نعم" (yes), and otherwise off and hidden.
        if (AllSpecial.get(getSpecialIndex(student.getIs_special())).getTitle()
                .equals("نعم")) {
            tarbeaswitch.setChecked(true);
            imgMedicalAttachment.setVisibility(View.VISIBLE);
            medicalreporttv.setVisibility(View.VISIBLE);
        } else {
            tarbeaswitch.setChecked(false);
            imgMedicalAttachment.setVisibility(View.GONE);
            medicalreporttv.setVisibility(View.GONE);
        }
        // A stored ID expiry date gets the same ':'-prefixed label form as the other dates, so the
        // save path can split it.
        if (!student.getNational_exdate().trim().equals("")) {
            iddatetv.setText("تاريخ نهايه الهوية      :" + student.getNational_exdate());
        }
        // Imgs
        if (!student.getPicture().isEmpty()) {
            // Server picture URLs go through encodeUrl before Picasso loads them. The placeholder
            // shows while loading, and once a picture arrives onClick opens a preview instead of
            // the pick dialog.
            Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(student.getPicture())).placeholder(R.drawable.attachpic)
                    .fit().into(imgPersonal);
        }
        if (!student.getIs_special_att().isEmpty()) {
            Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(student.getIs_special_att())).placeholder(R.drawable.uploadbtn)
                    .fit().into(imgMedicalAttachment);
        }
        if (!student.getAtt_married().isEmpty()) {
            Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(student.getAtt_married())).placeholder(R.drawable.uploadbtn)
                    .fit().into(imgContract);
        }
        if (!student.getAtt_passport().isEmpty()) {
            Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(student.getAtt_passport())).placeholder(R.drawable.uploadbtn)
                    .fit().into(imgPassport);
        }
        if (!student.getAtt_passport_national_id().isEmpty()) {
            Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(student.getAtt_passport_national_id())).placeholder(R.drawable.uploadbtn)
                    .fit().into(imgPersonalCard);
        }
        if (!student.getAtt_nat_no().isEmpty()) {
            Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(student.getAtt_nat_no())).placeholder(R.drawable.uploadbtn)
                    .fit().into(imgConstraint);
        }
        if (!student.getAtt_secu().isEmpty()) {
            Picasso.with(getActivity()).load(AppUtilty.getInstance().encodeUrl(student.getAtt_secu())).placeholder(R.drawable.uploadbtn)
                    .fit().into(imgPersonalStatus);
        }
    }

    /**
     * Linear search returning the position of the first lookup entry whose ID equals the argument,
     * or 0 when none does. getGenderIndex, getPassPortPlaceIndex and getSocialIndex below work the
     * same way on their own lists.
     */
    private int getSpecialIndex(String ID) {
        for (int i = 0; i < AllSpecial.size(); i++) {
            if (AllSpecial.get(i).getID().equals(ID)) {
                return i;
            }
        }
        return 0;// BYDefault
    }

    private int getGenderIndex(String ID) {
        for (int i = 0; i < AllGender.size(); i++) {
            if (AllGender.get(i).getID().equals(ID)) {
                return i;
            }
        }
        return 0;// BYDefault
    }

    private int getPassPortPlaceIndex(String ID) {
        for (int i = 0; i < AllEmaras.size(); i++) {
            if (AllEmaras.get(i).getID().equals(ID)) {
                return i;
            }
        }
        return 0;// BYDefault
    }

    /**
     * Builds one adapter per lookup list, filled with Arabic names in list order, so spinner
     * position i shows entry i. Step 0 fills the emirates, step 1 the genders, step 2 the social
     * states.
     */
    private void setSpinnersData() {
        for (int i = 0; i < 3; i++) {
            ArrayList<String> Data = new ArrayList<String>();
            // 0 for emaraspinner and passport place
            // 1 for gender
            // 2 for social
            switch (i) {
                case 0:
                    for (int j = 0; j < AllEmaras.size(); j++) {
                        Data.add(AllEmaras.get(j).getEmaraNameAR());
                    }
                    // One adapter instance is shared by the emirate and passport place spinners,
                    // so both always list the same emirates in the same order.
                    SpinnerCostumAdapter adapter = new SpinnerCostumAdapter(getActivity(),
                            R.layout.spinner_label, R.id.label, Data);
                    emaraspinner.setAdapter(adapter);
                    spinnerPassportPlace.setAdapter(adapter);
                    break;
                case 1:

                    for (int j = 0; j < AllGender.size(); j++) {
                        Data.add(AllGender.get(j).getGenderNameAR());
                    }
                    SpinnerCostumAdapter genderAdapter = new SpinnerCostumAdapter(getActivity(),
                            R.layout.spinner_label, R.id.label, Data);
                    spnCategories.setAdapter(genderAdapter);
                    break;
                case 2:

                    for (int j = 0; j < AllSocial.size(); j++) {
                        Data.add(AllSocial.get(j).getSocialNameAR());
                    }
                    SpinnerCostumAdapter socialAdapter = new SpinnerCostumAdapter(getActivity(),
                            R.layout.spinner_label, R.id.label, Data);
                    socialspinner.setAdapter(socialAdapter);
                    break;
            }
        }
    }

    private int getSocialIndex(String ID) {
        for (int i = 0; i < AllSocial.size(); i++) {
            if (AllSocial.get(i).getID().equals(ID)) {
                return i;
            }
        }
        return 0;// BYDefault
    }

    /**
     * Shows the medical attachment slot while the special needs switch is on and hides it
     * otherwise. The visibility set here decides whether isValidImages requires a medical picture.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            imgMedicalAttachment.setVisibility(View.VISIBLE);
            medicalreporttv.setVisibility(View.VISIBLE);
        } else {
            imgMedicalAttachment.setVisibility(View.GONE);
            medicalreporttv.setVisibility(View.GONE);
        }

    }

    /**
     * Dispatches taps by view id. Date labels open a picker and record which date is being set.
     * Image slots store their slot code in the "index" preference, then either offer camera or
     * gallery when the slot is still empty, or open PreviewImageActivity for an existing picture.
     * The save button starts saveProfileData.
     */
    @Override
    public void onClick(View v) {
        // Item 0 is the camera and item 1 the gallery, matching the which values tested in
        // onClick(DialogInterface, int).
        CharSequence Choices[] = new CharSequence[]{"التقاط صورة من الكاميرا",
                "اختيار صورة من الاستوديو"};
        switch (v.getId()) {
            case R.id.birthdatepicker:
                AppDrawer.getInstance().showpastDatePicker(getActivity(),
                        "تاريخ الميلاد", this);
                // The picker opens before selectedDate is set. This still works because onDateSet
                // runs only later, when the user confirms a date.
                selectedDate = DATE_BIRTHDATE;
                break;
            case R.id.personalpictureiv:
                // The slot code is saved to preferences before any activity is started, because
                // onActivityResult reads it from there to know which view and type the result
                // belongs to.
                selectedDialog = IMAGE_PERSONAL;
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(
                        getActivity(), "index", selectedDialog + "");
                // Reads the bitmap currently shown and compares it with the default attachphoto
                // resource. A slot counts as empty only when it shows that default and the record
                // has no server URL.
                Bitmap bitmapNow = ((BitmapDrawable) imgPersonal.getDrawable())
                        .getBitmap();
                Bitmap bitmapSource = BitmapFactory.decodeResource(getActivity()
                                .getResources(),
                        R.drawable.attachphoto);
                if (student.getPicture().isEmpty()
                        && AppUtilty.getInstance().equals(bitmapNow,
                        bitmapSource)) {
                    AppDrawer.getInstance().showDialog(getActivity(),
                            getActivity().getResources()
                                    .getString(R.string.pickimage),
                            Choices, this);
                } else {
                    // The preview gets the local file path of a queued picture when there is one,
                    // with an empty "Image". Otherwise it gets the server URL. Its result comes
                    // back to onActivityResult with the PreviewSource request code.
                    Intent i = new Intent(getActivity(),
                            PreviewImageActivity.class);
                    int ImageObjectIndex = getImageIndex(IMAGE_PERSONAL + "");
                    if (ImageObjectIndex != -1) {
                        i.putExtra("ImagePath", AllImages.get(ImageObjectIndex)
                                .getPath());
                        i.putExtra("Image", "");
                    } else {
                        i.putExtra("Image", student.getPicture().trim());
                    }
                    startActivityForResult(i, PreviewImageActivity.PreviewSource);
                }

                break;
            // Same flow as the personal slot, but compared with the uploadbtn default. A queued
            // picture is found under type "2", the medical slot's upload type.
            case R.id.medicalreportiv:
                selectedDialog = IMAGE_MEDICAL;
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(
                        getActivity(), "index", selectedDialog + "");
                Bitmap bitmapNowMedical = ((BitmapDrawable) imgMedicalAttachment
                        .getDrawable()).getBitmap();
                Bitmap bitmapSourceMedical = BitmapFactory.decodeResource(getActivity()
                                .getResources(),
                        R.drawable.uploadbtn);
                if (student.getIs_special_att().isEmpty()
                        && AppUtilty.getInstance().equals(bitmapNowMedical,
                        bitmapSourceMedical)) {
                    AppDrawer.getInstance().showDialog(getActivity(),
                            getActivity().getResources()
                                    .getString(R.string.pickimage),
                            Choices, this);
                } else {
                    Intent i = new Intent(getActivity(),
                            PreviewImageActivity.class);
                    int ImageObjectIndex = getImageIndex("2");
                    if (ImageObjectIndex != -1) {
                        i.putExtra("ImagePath", AllImages.get(ImageObjectIndex)
                                .getPath());
                        i.putExtra("Image", "");
                    } else {
                        i.putExtra("Image", student.getIs_special_att().trim());
                    }
                    startActivityForResult(i, PreviewImageActivity.PreviewSource);
                }
                break;
            // Marriage contract slot. It is reachable only while the view is visible, and its
            // queued picture is stored under type "3".
            case R.id.contractiv:
                selectedDialog = IMAGE_CONTRACT;
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(
                        getActivity(), "index", selectedDialog + "");
                Bitmap bitmapNowContract = ((BitmapDrawable) imgContract.getDrawable())
                        .getBitmap();
                Bitmap bitmapSourceContract = BitmapFactory.decodeResource(getActivity()
                                .getResources(),
                        R.drawable.uploadbtn);
                if (student.getAtt_married().isEmpty()
                        && AppUtilty.getInstance().equals(bitmapNowContract,
                        bitmapSourceContract)) {
                    AppDrawer.getInstance().showDialog(getActivity(),
                            getActivity().getResources()
                                    .getString(R.string.pickimage),
                            Choices, this);
                } else {
                    Intent i = new Intent(getActivity(),
                            PreviewImageActivity.class);
                    int ImageObjectIndex = getImageIndex("3");
                    if (ImageObjectIndex != -1) {
                        i.putExtra("ImagePath", AllImages.get(ImageObjectIndex)
                                .getPath());
                        i.putExtra("Image", "");
                    } else {
                        i.putExtra("Image", student.getAtt_married().trim());
                    }

                    startActivityForResult(i, PreviewImageActivity.PreviewSource);
                }
                break;
            // Passport picture slot, with its queued picture stored under type "4".
            case R.id.passportpicIV:
                selectedDialog = IMAGE_PASSPORT;
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(
                        getActivity(), "index", selectedDialog + "");
                Bitmap bitmapNowPassport = ((BitmapDrawable) imgPassport.getDrawable())
                        .getBitmap();
                Bitmap bitmapSourcePassport = BitmapFactory.decodeResource(getActivity()
                                .getResources(),
                        R.drawable.uploadbtn);
                if (student.getAtt_passport().isEmpty()
                        && AppUtilty.getInstance().equals(bitmapNowPassport,
                        bitmapSourcePassport)) {
                    AppDrawer.getInstance().showDialog(getActivity(),
                            getActivity().getResources()
                                    .getString(R.string.pickimage),
                            Choices, this);
                } else {
                    Intent i = new Intent(getActivity(),
                            PreviewImageActivity.class);
                    int ImageObjectIndex = getImageIndex("4");
                    if (ImageObjectIndex != -1) {
                        i.putExtra("ImagePath", AllImages.get(ImageObjectIndex)
                                .getPath());
                        i.putExtra("Image", "");
                    } else {
                        i.putExtra("Image", student.getAtt_passport().trim());
                    }

                    startActivityForResult(i, PreviewImageActivity.PreviewSource);
                }
                break;
            // The passport expiry picker offers future dates. onDateSet writes the result into
            // passportdatepicker because selectedDate becomes DATE_PASSPORT_END.
            case R.id.passportdatepicker:
                AppDrawer.getInstance().showfutureDatePicker(getActivity(),
                        "تاريخ انتهاء جواز السفر", this);
                selectedDate = DATE_PASSPORT_END;
                break;
            // The constraint picture uses its own slot code, 5, as its upload type string as well.
            case R.id.constraintpicIV:
                selectedDialog = IMAGE_PERSON_CONSTRAINT;
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(
                        getActivity(), "index", selectedDialog + "");
                Bitmap bitmapNowConstraint = ((BitmapDrawable) imgConstraint.getDrawable())
                        .getBitmap();
                Bitmap bitmapSourceConstraint = BitmapFactory.decodeResource(getActivity()
                                .getResources(),
                        R.drawable.uploadbtn);
                if (student.getAtt_nat_no().isEmpty()
                        && AppUtilty.getInstance().equals(bitmapNowConstraint,
                        bitmapSourceConstraint)) {
                    AppDrawer.getInstance().showDialog(getActivity(),
                            getActivity().getResources()
                                    .getString(R.string.pickimage),
                            Choices, this);
                } else {
                    Intent i = new Intent(getActivity(),
                            PreviewImageActivity.class);
                    int ImageObjectIndex = getImageIndex(IMAGE_PERSON_CONSTRAINT + "");
                    if (ImageObjectIndex != -1) {
                        i.putExtra("ImagePath", AllImages.get(ImageObjectIndex)
                                .getPath());
                        i.putExtra("Image", "");
                    } else {
                        i.putExtra("Image", student.getAtt_nat_no().trim());
                    }

                    startActivityForResult(i, PreviewImageActivity.PreviewSource);
                }
                break;
            // The ID card expiry picker offers future dates. onDateSet writes the result into
            // iddatetv because selectedDate becomes DATE_PERSON_CARD.
            case R.id.iddatetv:
                AppDrawer.getInstance().showfutureDatePicker(getActivity(),
                        "تاريخ انتهاء الهوية", this);
                selectedDate = DATE_PERSON_CARD;
                break;
            // ID card picture slot, with its queued picture stored under type "6".
            case R.id.idpicIV:
                selectedDialog = IMAGE_PERSON_CARD;
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(
                        getActivity(), "index", selectedDialog + "");
                Bitmap bitmapNowCard = ((BitmapDrawable) imgPersonalCard.getDrawable())
                        .getBitmap();
                Bitmap bitmapSourceCard = BitmapFactory.decodeResource(getActivity()
                                .getResources(),
                        R.drawable.uploadbtn);
                if (student.getAtt_passport_national_id().isEmpty()
                        && AppUtilty.getInstance().equals(bitmapNowCard,
                        bitmapSourceCard)) {
                    AppDrawer.getInstance().showDialog(getActivity(),
                            getActivity().getResources()
                                    .getString(R.string.pickimage),
                            Choices, this);
                } else {
                    Intent i = new Intent(getActivity(),
                            PreviewImageActivity.class);
                    int ImageObjectIndex = getImageIndex("6");
                    if (ImageObjectIndex != -1) {
                        i.putExtra("ImagePath", AllImages.get(ImageObjectIndex)
                                .getPath());
                        i.putExtra("Image", "");
                    } else {
                        i.putExtra("Image", student.getAtt_passport_national_id().trim());
                    }

                    startActivityForResult(i, PreviewImageActivity.PreviewSource);
                }
                break;
            // Student status picture slot, with its queued picture stored under type "7".
            case R.id.behaviorIV: // Student Status
                selectedDialog = IMAGE_PERSON_STATUS;
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(
                        getActivity(), "index", selectedDialog + "");
                Bitmap bitmapNowStatus = ((BitmapDrawable) imgPersonalStatus.getDrawable())
                        .getBitmap();
                Bitmap bitmapSourceStatus = BitmapFactory.decodeResource(getActivity()
                                .getResources(),
                        R.drawable.uploadbtn);
                if (student.getAtt_secu().isEmpty()
                        && AppUtilty.getInstance().equals(bitmapNowStatus,
                        bitmapSourceStatus)) {
                    AppDrawer.getInstance().showDialog(getActivity(),
                            getActivity().getResources()
                                    .getString(R.string.pickimage),
                            Choices, this);
                } else {
                    Intent i = new Intent(getActivity(),
                            PreviewImageActivity.class);
                    int ImageObjectIndex = getImageIndex("7");
                    if (ImageObjectIndex != -1) {
                        i.putExtra("ImagePath", AllImages.get(ImageObjectIndex)
                                .getPath());
                        i.putExtra("Image", "");
                    } else {
                        i.putExtra("Image", student.getAtt_secu().trim());
                    }

                    startActivityForResult(i, PreviewImageActivity.PreviewSource);
                }
                break;
            // Saving runs the validation first. Nothing is sent when the device is offline or a
            // check fails.
            case R.id.savepersonalinfo:
                saveProfileData();
                break;

        }
    }

    /**
     * Sends every queued picture in one async file request tagged API_TAG_UPLOAD_IMAGE. The reply
     * is handled in onTaskCompleted, which expects "OK".
     */
    private void uploadImages() {
        new AppAsync(
                this,
                AppAsync.FileMethod,
                AppConstants.API_TAG_UPLOAD_IMAGE,
                AllImages, getActivity()).execute();
    }

    /**
     * Runs the checks in order and stops at the first failure, showing only that failure's toast.
     * Required text fields come first, then the three date labels, then the picture slots through
     * isValidImages.
     */
    private boolean isValidToEditStudent() {

        boolean flag = true;
        // Any required field left empty fails here, including each of the four national ID parts.
        // The family number, town number and constraint number are not part of this check.
        if (firstnameet.getText().toString().isEmpty()
                || secondnameet.getText().toString().isEmpty()
                || thirdnameet.getText().toString().isEmpty()
                || fourthnameet.getText().toString().isEmpty()
                || firstenameet.getText().toString().isEmpty()
                || secondenameet.getText().toString().isEmpty()
                || thirdenameet.getText().toString().isEmpty()
                || forthenameet.getText().toString().isEmpty()
                || unifiednoet.getText().toString().isEmpty()
                || birthdatepicker.getText().toString().isEmpty()
                || birthplaceet.getText().toString().isEmpty()
                || passportnoet.getText().toString().isEmpty()
                || passportdatepicker.getText().toString().isEmpty()
                || idthreeinputet.getText().toString().isEmpty()
                || idthreeinputet.getText().toString().isEmpty()
                || idfourinputet.getText().toString().isEmpty()
                || idseveninputet.getText().toString().isEmpty()
                || idoneinputet.getText().toString().isEmpty()
                || idfourinputet.getText().toString().isEmpty()) {

            AppDrawer.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.pleasefillfields));
            flag = false;
        } else if (!passportdatepicker.getText().toString().contains(":")) {
            // A date label without ':' has never been filled by onDateSet or setFormData. The ':'
            // check therefore means "date chosen", and it also protects the split(":")[1] in
            // saveProfileData.
            AppDrawer.getInstance().showToast(
                    getActivity(), "اختر تاريخ نهايه جواز السفر");
            flag = false;
        } else if (!iddatetv.getText().toString().contains(":")) {
            AppDrawer.getInstance().showToast(getActivity(),
                    "اختر تاريخ نهايه الهوية");
            flag = false;
        } else if (!birthdatepicker.getText().toString().contains(":")) {
            AppDrawer.getInstance().showToast(getActivity(),
                    "اختر تاريخ الميلاد");
            flag = false;
        } else if (!isValidImages()) {
            // isValidImages shows its own toast, so this branch only records the failure.
            flag = false;
        }
        return flag;
    }

    /**
     * Posts the edited record to EditStudentInfo. The reply is handled in onTaskCompleted, which
     * then either uploads the queued pictures or shows the result.
     */
    private void saveProfileData() {
        if (AppInternetConnections.getInstance().isInternetOn(getActivity()) && isValidToEditStudent()) {
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            // The arguments are positional, so their order must match postEditStudentInfoAPI's
            // parameters. Each date is the text after the first ':', trimmed, so "label :
            // 2000/01/05" sends "2000/01/05". The four ID parts are joined with '-'. Spinner
            // choices are sent as IDs looked up by their displayed names.
            postParams = AppWebService.getInstance().postEditStudentInfoAPI(getActivity(), firstnameet.getText().toString(), secondnameet.getText().toString(), thirdnameet.getText().toString(), fourthnameet.getText().toString(), firstenameet.getText().toString(), secondenameet.getText().toString(), thirdenameet.getText().toString(), forthenameet.getText().toString(), unifiednoet.getText().toString(), edtFamilyNumber.getText().toString(), townnoet.getText().
                    toString(), birthdatepicker.getText().toString().split(":")[1].trim(), getGenderID(), birthplaceet.getText().toString(), getSocialID(), passportnoet.getText().toString(), passportdatepicker.getText().toString().split(":")[1].trim(), idthreeinputet.getText().toString() + "-" + idfourinputet.getText().toString() + "-" + idseveninputet.getText().toString() + "-" + idoneinputet.getText()
                    .toString(), getEmaraID(), getSpecialID(), iddatetv.getText().toString().split(":")[1].trim(),
                    getPassportPlace(), constraintet.getText().toString());

            new AppAsync(
                    this,
                    AppConstants.API_TAG_EDIT_STU_INFO,
                    "https://www.backend.example/s/WebserviceScholarship/Scholarships.asmx/EditStudentInfo",
                    getActivity(),
                    AppAsync.PostMethod, postParams).execute();
        }
    }

    /**
     * Handles the pick dialog. Position 0 launches the system camera and position 1 the gallery
     * picker. Both results return to onActivityResult with the slot already stored in the "index"
     * preference.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent cameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else if (which == 1) {
            // Picks from external images through MediaStore, so onActivityResult gets a content
            // Uri that it resolves to a file path.
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, GALLERY_PICTURE);
        }

    }

    /**
     * Returns the position of the queued picture with the given type string, or -1 when none is
     * queued. Callers use -1 to mean the slot has no local picture.
     */
    private int getImageIndex(String Type) {

        for (int i = 0; i < AllImages.size(); i++) {
            if (Type.equals(AllImages.get(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A slot passes when it has either a queued local picture or a server URL on the record. The
     * medical and contract slots are required only while their views are visible. The first slot
     * that fails shows its toast and the method returns false.
     */
    private boolean isValidImages() {
        boolean flag = false;

        if (getImageIndex(IMAGE_PERSONAL + "") == -1 && student.getPicture().isEmpty()) {
            AppDrawer.getInstance().showToast(
                    getActivity(),
                    getActivity().getResources().getString(
                            R.string.choose_img_personal));
        } else if (getImageIndex("2") == -1
                && student.getIs_special_att().isEmpty() &&
                imgMedicalAttachment.getVisibility() == View.VISIBLE) {
            AppDrawer.getInstance().showToast(
                    getActivity(),
                    getActivity().getResources().getString(
                            R.string.choose_img_medical));
        } else if (getImageIndex("4") == -1 && student.getAtt_passport().isEmpty()) {
            AppDrawer.getInstance().showToast(
                    getActivity(),
                    getActivity().getResources().getString(
                            R.string.choose_img_passport));
        } else if (getImageIndex("6") == -1 && student.getAtt_passport_national_id().isEmpty()) {
            AppDrawer.getInstance().showToast(
                    getActivity(),
                    getActivity().getResources().getString(
                            R.string.choose_img_personal_card));
        } else if (getImageIndex(IMAGE_PERSON_CONSTRAINT + "") == -1 && student.getAtt_nat_no().isEmpty()) {
            AppDrawer.getInstance().showToast(
                    getActivity(),
                    getActivity().getResources().getString(
                            R.string.choose_img_constraint));
        } else if (getImageIndex("7") == -1 && student.getAtt_secu().isEmpty()) {
            AppDrawer.getInstance().showToast(
                    getActivity(),
                    getActivity().getResources().getString(
                            R.string.choose_img_behavior));
        } else if (getImageIndex("3") == -1 &&
                student.getAtt_married().isEmpty() && imgContract.getVisibility() == View.VISIBLE) {
            AppDrawer.getInstance().showToast(
                    getActivity(),
                    getActivity().getResources().getString(
                            R.string.choose_img_marege));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Turns a camera, gallery or preview result into a local file path, shows a downsampled copy
     * in the right view, and adds or replaces that slot's entry in AllImages. A null Intent does
     * nothing. The target slot comes from the "index" preference, not from the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String picturePath;
            // A preview returns the path of the picture the user kept under "ImagePath".
            if (requestCode == PreviewImageActivity.PreviewSource) {
                picturePath = data.getStringExtra("ImagePath");
                data.getIntExtra("Type\u064f", IMAGE_PERSONAL);
            } else {
                // A gallery result carries a content Uri. A camera result without one is handled
                // in the else branch below.
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Reads the DATA column to get a filesystem path. The path is null when the
                    // cursor is null, has no row, or lacks that column, and that case stops with a
                    // toast.
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    picturePath = null;
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // getColumnIndex returns -1 for a missing column, so both conditions must
                        // hold before reading.
                        if (cursor.moveToFirst() && columnIndex != -1) {
                            picturePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    // A picture that gives no file path adds nothing and leaves the slot unchanged.
                    if (picturePath == null) {
                        AppDrawer.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.pickimage));
                        return;
                    }
                } else {
                    // The camera hands back only a thumbnail, no Uri: it is kept in a file, to be
                    // uploaded as a picked picture is. A result with neither leaves the slot unchanged.
                    picturePath = AppUtilty.getInstance().keepThumbnail(getActivity(), data, "camera"
                            + AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "index") + ".jpg");
                    // The file name depends on the slot, so thumbnails for different slots do not
                    // overwrite each other. For example, slot "4" is stored as camera4.jpg.
                    if (picturePath == null) {
                        AppDrawer.getInstance().showToast(getActivity(), "خطا في الكاميرا يرجى رفع الصورة من الاستوديو");
                        return;
                    }
                }
            }

            // When the preference read returns "NoDataSaved", the result is filed as the personal
            // picture and that slot is written back. Otherwise the stored text is parsed as the
            // slot code.
            if (AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "index").equals("NoDataSaved")) {
                selectedDialog = IMAGE_PERSONAL;
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(getActivity(), "index", selectedDialog + "");
            } else {
                selectedDialog = Integer.parseInt(AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "index"));
            }
            // Keeps the text after the last dot, since .* is greedy. "/pics/a.b.jpg" becomes
            // "jpg", while a path with no dot comes back unchanged.
            String extension = picturePath.replaceAll("^.*\\.", "");
            // Each slot branch does the same three steps with its own view and upload type: decode
            // a preview, show it, then add a new AllImages entry or replace the existing entry of
            // that type.
            if (selectedDialog == IMAGE_PERSONAL) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // An inSampleSize of 8 decodes every 8th pixel in each direction. A 4000x3000
                // photo becomes a 500x375 preview, while the upload still uses the full file at
                // picturePath.
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath,
                        options);
                imgPersonal.setImageBitmap(b);

                int index = getImageIndex(IMAGE_PERSONAL + "");
                // Replacing the existing entry keeps one entry per type. Picking a slot twice
                // uploads only the latest picture.
                if (index == -1) {
                    // Each entry records the path, the type string, the stored "KEY_ST_NUM"
                    // preference value and the file extension, which uploadImages sends together.
                    AllImages.add(new StuInfoImageObject(picturePath,
                            IMAGE_PERSONAL + "", AppSharedPrefrences
                            .getInstance().getSharedPreferances(
                                    getActivity(), "KEY_ST_NUM"), extension));
                } else {
                    AllImages
                            .set(index, new StuInfoImageObject(picturePath,
                                    IMAGE_PERSONAL + "", AppSharedPrefrences
                                    .getInstance().getSharedPreferances(
                                            getActivity(), "KEY_ST_NUM"), extension));
                }
            } else if (selectedDialog == IMAGE_MEDICAL) {

                // Medical slot result, shown in imgMedicalAttachment and queued under type "2".
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath,
                        options);
                imgMedicalAttachment.setImageBitmap(b);

                int index = getImageIndex("2");
                if (index == -1) {
                    AllImages.add(new StuInfoImageObject(picturePath,
                            "2", AppSharedPrefrences
                            .getInstance().getSharedPreferances(
                                    getActivity(), "KEY_ST_NUM"), extension));
                } else {
                    AllImages
                            .set(index, new StuInfoImageObject(picturePath,
                                    "2", AppSharedPrefrences
                                    .getInstance().getSharedPreferances(
                                            getActivity(), "KEY_ST_NUM"), extension));
                }
            } else if (selectedDialog == IMAGE_PASSPORT) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath,
                        options);
                imgPassport.setImageBitmap(b);
                // Passport slot result, queued under type "4".
                int index = getImageIndex("4");
                if (index == -1) {
                    AllImages.add(new StuInfoImageObject(picturePath,
                            "4", AppSharedPrefrences
                            .getInstance().getSharedPreferances(
                                    getActivity(), "KEY_ST_NUM"), extension));
                } else {
                    AllImages
                            .set(index, new StuInfoImageObject(picturePath,
                                    "4", AppSharedPrefrences
                                    .getInstance().getSharedPreferances(
                                            getActivity(), "KEY_ST_NUM"), extension));
                }

            } else if (selectedDialog == IMAGE_PERSON_CARD) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath,
                        options);
                imgPersonalCard.setImageBitmap(b);

                // ID card slot result, queued under type "6".
                int index = getImageIndex("6");
                if (index == -1) {
                    AllImages.add(new StuInfoImageObject(picturePath,
                            "6", AppSharedPrefrences
                            .getInstance().getSharedPreferances(
                                    getActivity(), "KEY_ST_NUM"), extension));
                } else {
                    AllImages
                            .set(index, new StuInfoImageObject(picturePath,
                                    "6", AppSharedPrefrences
                                    .getInstance().getSharedPreferances(
                                            getActivity(), "KEY_ST_NUM"), extension));
                }
            } else if (selectedDialog == IMAGE_PERSON_CONSTRAINT) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath,
                        options);
                imgConstraint.setImageBitmap(b);

                // Constraint slot result, queued under its slot code "5".
                int index = getImageIndex(IMAGE_PERSON_CONSTRAINT + "");
                if (index == -1) {
                    AllImages.add(new StuInfoImageObject(picturePath,
                            IMAGE_PERSON_CONSTRAINT + "", AppSharedPrefrences
                            .getInstance().getSharedPreferances(
                                    getActivity(), "KEY_ST_NUM"), extension));
                } else {
                    AllImages
                            .set(index, new StuInfoImageObject(picturePath,
                                    IMAGE_PERSON_CONSTRAINT + "", AppSharedPrefrences
                                    .getInstance().getSharedPreferances(
                                            getActivity(), "KEY_ST_NUM"), extension));
                }
            } else if (selectedDialog == IMAGE_PERSON_STATUS) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath,
                        options);
                imgPersonalStatus.setImageBitmap(b);

                // Student status slot result, queued under type "7".
                int index = getImageIndex("7");
                if (index == -1) {
                    AllImages.add(new StuInfoImageObject(picturePath,
                            "7", AppSharedPrefrences
                            .getInstance().getSharedPreferances(
                                    getActivity(), "KEY_ST_NUM"), extension));
                } else {
                    AllImages
                            .set(index, new StuInfoImageObject(picturePath,
                                    "7", AppSharedPrefrences
                                    .getInstance().getSharedPreferances(
                                            getActivity(), "KEY_ST_NUM"), extension));
                }
            } else if (selectedDialog == IMAGE_CONTRACT) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                Bitmap b = BitmapFactory.decodeFile(picturePath,
                        options);
                imgContract.setImageBitmap(b);
                // Marriage contract slot result, queued under type "3".
                int index = getImageIndex("3");
                if (index == -1) {
                    AllImages.add(new StuInfoImageObject(picturePath,
                            "3", AppSharedPrefrences
                            .getInstance().getSharedPreferances(
                                    getActivity(), "KEY_ST_NUM"), extension));
                } else {
                    AllImages
                            .set(index, new StuInfoImageObject(picturePath,
                                    "3", AppSharedPrefrences
                                    .getInstance().getSharedPreferances(
                                            getActivity(), "KEY_ST_NUM"), extension));
                }
            }

        }
    }

    /**
     * The position indexes straight into the lookup list, which holds only because each adapter
     * was built from that list in order.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        if (parent.getId() == R.id.socialspinner) {

            // Shows the contract slot only when the chosen status is the married label, matching
            // the same test in setFormData.
            if (!AllSocial.get(position).getSocialNameAR()
                    .equals("متزوج\\متزوجة")) {
                imgContract.setVisibility(View.GONE);
                txtContract.setVisibility(View.GONE);
            } else {
                imgContract.setVisibility(View.VISIBLE);
                txtContract.setVisibility(View.VISIBLE);
            }
        } else if (parent.getId() == R.id.catogryspinner) {

            // Stores the chosen gender as a preference flag. Only the name "ذكر" (male) gives the
            // male flag, and every other entry gives the female flag.
            if (AllGender.get(position).GenderNameAR.equals("ذكر")) {
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(
                        getActivity(), "KEY_USER_GENDER",
                        "KEY_USER_GENDER_MALE");
            } else {
                AppSharedPrefrences.getInstance().sharedPreferancesCreator(
                        getActivity(), "KEY_USER_GENDER",
                        "KEY_USER_GENDER_FEMALE");
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Maps the selected display name back to its ID by the first entry with that name, or returns
     * "" when no entry matches. The social, emirate and passport place lookups below work the same
     * way.
     */
    private String getGenderID() {

        for (int i = 0; i < AllGender.size(); i++) {
            if (AllGender.get(i).getGenderNameAR()
                    .equals(spnCategories.getSelectedItem().toString())) {
                return AllGender.get(i).getID();
            }
        }
        return "";
    }

    private String getSocialID() {
        for (int i = 0; i < AllSocial.size(); i++) {
            if (AllSocial.get(i).getSocialNameAR()
                    .equals(socialspinner.getSelectedItem().toString())) {
                return AllSocial.get(i).getID();
            }
        }
        return "";
    }

    private String getEmaraID() {
        for (int i = 0; i < AllEmaras.size(); i++) {
            if (AllEmaras.get(i).getEmaraNameAR()
                    .equals(emaraspinner.getSelectedItem().toString())) {
                return AllEmaras.get(i).getID();
            }
        }
        return "";
    }

    /**
     * Uses the emirate list, since the passport place spinner shares that list's adapter.
     */
    private String getPassportPlace() {
        for (int i = 0; i < AllEmaras.size(); i++) {
            if (AllEmaras.get(i).getEmaraNameAR()
                    .equals(spinnerPassportPlace.getSelectedItem().toString())) {
                return AllEmaras.get(i).getID();
            }
        }
        return "";
    }

    /**
     * Sends the ID of the entry titled "نعم" (yes) when the switch is on, or "لا" (no) when it is
     * off. Titles are trimmed before comparing, and "" is returned when no title matches.
     */
    private String getSpecialID() {
        if (tarbeaswitch.isChecked()) {
            for (int i = 0; i < AllSpecial.size(); i++) {
                if (AllSpecial.get(i).getTitle().trim().equals("نعم")) {
                    return AllSpecial.get(i).getID();
                }
            }
        } else {
            for (int i = 0; i < AllSpecial.size(); i++) {
                if (AllSpecial.get(i).getTitle().trim().equals("لا")) {
                    return AllSpecial.get(i).getID();
                }
            }
        }
        return "";
    }

    /**
     * Formats the picked date as yyyy/MM/dd and writes it, behind a ':' label, into the field
     * chosen by selectedDate. The birth date is the only one with an age check.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        String day = dayOfMonth + "";
        // DatePicker months count from 0, so one is added. Padding then turns day 5 and
        // monthOfYear 0 into "05" and "01".
        String month = (monthOfYear + 1) + "";
        String Year = year + "";
        if (day.length() < 2)
            day = "0" + day;
        if (month.length() < 2)
            month = "0" + month;
        String fullDate = Year + "/" + month + "/" + day;
        switch (selectedDate) {
            case DATE_BIRTHDATE: // Birthdate
                int CurrentYear = Calendar.getInstance().get(Calendar.YEAR);
                // Only the years are compared, so the month and day do not matter. A birth year 17
                // or more below the current year is accepted, while one 16 below only shows the
                // age toast and leaves the label unchanged.
                if (CurrentYear - year >= 17) {
                    birthdatepicker.setText("تاريخ الميلاد    : " + fullDate);
                } else {
                    AppDrawer.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.age_condition));
                }
                break;

            case DATE_PASSPORT_END: // PassPort
                // The ": " label form keeps the ':' that validation tests for. The save path trims
                // the space after the split.
                passportdatepicker.setText("تاريخ انتهاء جواز السفر    : " + fullDate);
                break;
            case DATE_PERSON_CARD: // PERSON CARD
                iddatetv.setText("تاريخ انتهاء الهوية     : " + fullDate);
                break;

        }
    }
}
