/*
 * Turns JSON response strings into the app's model objects, lists of lookup entries and single
 * values. Every response is expected to wrap its payload in a top-level "result" object, which
 * holds either a named array (often only its first element is read) or plain fields. Each method
 * parses its own string on its own, and a failure usually ends parsing quietly. List methods then
 * return whatever was built so far, single-object methods return null or a blank object, and
 * string methods return an empty string. A few methods also write what they parse into shared
 * preferences or the local database (getStudent, saveStudentData, getStudentCard), so calling them
 * has effects beyond the returned value.
 */
package ae.gov.talrolor.controller;

import ae.gov.zenvatro.DBReader;
import ae.gov.gartatra.forms.AppliedServiceObject;
import ae.gov.gartatra.forms.FormObject;
import ae.gov.gartatra.forms.ItemObject;
import ae.gov.gartatra.forms.SpinnerObject;
import ae.gov.almetro.StudentObject;
import ae.gov.drarito.R;
import ae.gov.drarito.models.qualinfoitem;
import ae.gov.daldelia.contact.AddressObject;
import ae.gov.daldelia.contact.CityObject;
import ae.gov.daldelia.contact.CountryObject;
import ae.gov.daldelia.personal.EmaraObject;
import ae.gov.daldelia.personal.GenderObject;
import ae.gov.daldelia.personal.SocialStatusObject;
import ae.gov.daldelia.personal.SpecialObject;
import ae.gov.daldelia.personal.StudentInfoObject;
import ae.gov.daldelia.qual.CerTypeObject;
import ae.gov.daldelia.qual.CertificateObject;
import ae.gov.daldelia.qual.CompanyObject;
import ae.gov.daldelia.qual.CompanyTypeObject;
import ae.gov.daldelia.qual.NoNeedObject;
import ae.gov.daldelia.qual.QualStudyObject;
import ae.gov.daldelia.qual.QualificationObject;
import ae.gov.daldelia.qual.ResonObject;
import ae.gov.daldelia.qual.WorkObject;
import ae.gov.daldelia.scholarship.GradesObject;
import ae.gov.daldelia.scholarship.MajorObject;
import ae.gov.daldelia.scholarship.OptionsObject;
import ae.gov.daldelia.scholarship.ScholarShipObject;
import ae.gov.daldelia.scholarship.StudyTypeObject;
import ae.gov.daldelia.scholarship.SubMajorObject;
import ae.gov.daldelia.scholarship.UniObject;
import ae.gov.daldelia.scholarship.YearLevelObject;
import ae.gov.selvevia.PostalCodeObject;
import ae.gov.valvolia.student.card.StudentCardObject;

import android.content.Context;
import android.util.Log;

import com.nordatec.services.acadmic.info.AcadamicSubjectObject;
import com.nordatec.services.acadmic.info.AcadmicPartObject;
import com.nordatec.services.acadmic.info.AcadmicResultObject;
import com.nordatec.services.acadmic.info.BankInfoServiceObject;
import com.services.myInfo.ChildInfoObject;
import com.services.notes.NotesObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields other than the shared instance, and every parse method reads only its arguments,
 * so one instance can serve all callers and calls may run in any order.
 */
public class AppParser {

    /**
     * Stays null until the first getInstance call creates it. It is protected rather than private,
     * so code in the same package or a subclass can also assign it.
     */
    protected static AppParser instance = null;

    /**
     * Synchronized so that two threads making the first call at the same moment cannot each build
     * and store their own instance; later calls only read the field.
     */
    public static synchronized AppParser getInstance() {
        if (instance == null) {
            instance = new AppParser();
        }
        return instance;
    }

    /**
     * Builds the logged-in student from the first element of result.Student, then saves the key
     * values to preferences and replaces the Student table. Steps run in order inside one try
     * block, so a missing field makes getString throw and skips every later setter, every
     * preference write and both database calls. The method never returns null: on any failure it
     * returns the object filled up to the failing field.
     */
    public StudentObject getStudent(String json, Context context) {
        StudentObject stu = new StudentObject();
        try {
            JSONObject result = new JSONObject(json);
            // Only index 0 is used. An empty Student array throws here, and the caller gets a
            // blank StudentObject with no side effects.
            JSONObject studentObj = result.getJSONObject("result").getJSONArray("Student").getJSONObject(0);
            stu.setUser_id(studentObj.getString("user_id"));
            stu.setUsername(studentObj.getString("username"));
            stu.setPassword(studentObj.getString("password"));
            stu.setFull_name(studentObj.getString("full_name"));
            stu.setUser_group_id(studentObj.getString("user_group_id"));
            stu.setUser_block(studentObj.getString("user_block"));
            stu.setUser_active(studentObj.getString("user_active"));
            stu.setUser_date(studentObj.getString("user_date"));
            stu.setUser_name(studentObj.getString("user_name"));
            stu.setEmail(studentObj.getString("email"));
            stu.setPicture(studentObj.getString("picture"));
            stu.setAge(studentObj.getString("age"));
            stu.setMajor(studentObj.getString("major"));
            stu.setPhone(studentObj.getString("phone"));
            stu.setPostal(studentObj.getString("postal"));
            stu.setPostal_country(studentObj.getString("postal_country"));
            stu.setSt_no(studentObj.getString("st_no"));
            stu.setI_accept(studentObj.getString("i_accept"));
            stu.setStudent_Level(studentObj.getString("Student_Level"));
            // Values are trimmed before storage, so stray spaces in the response do not end up in
            // the saved user id, student number or email.
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(context,
                    "KEY_USER_ID", stu.getUser_id().trim());
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(context,
                    "KEY_ST_NUM", stu.getSt_no().trim());
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(context,
                    "KEY_USER_EMAIL", stu.getEmail().trim());
            // The preference receives the result of passwordHash applied to the trimmed password,
            // not the password text itself.
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(context,
                    "KEY_ST_PASSWORD", AppSharedPrefrences.getInstance().passwordHash(stu.getPassword().trim()));

            // The table is cleared before the insert so that the new row replaces any earlier
            // student instead of being added next to it. If the delete succeeds and the insert
            // throws, the table is left empty.
            DBReader.getInstance().delete("delete from Student", context);
            DBReader.getInstance().insertStudnet(stu, context);
        } catch (Exception e) {
        }
        return stu;
    }

    /**
     * Reads the list of available forms from result.A. service_type is parsed to an int, and a
     * non-numeric value throws NumberFormatException, which the catch absorbs. For example, if the
     * second of three entries has service_type "x", only the first form is returned.
     */
    public ArrayList<FormObject> getFormsType(String json) {
        ArrayList<FormObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("A");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                FormObject form = new FormObject();
                form.setFormType(Integer.parseInt(obj.getString("service_type")));
                form.setAPITag(obj.getString("id"));
                form.setFormTitle(obj.getString("service_name"));
                All.add(form);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Builds the controls of a dynamic form from result.stru and always ends the list with a
     * button item. Only JSONException is caught here, so a non-numeric id or l_control_type_id
     * raises NumberFormatException to the caller instead of returning a partial list.
     */
    public ArrayList<ItemObject> getServiceItems(String json) {
        ArrayList<ItemObject> all = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("stru");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                ItemObject itemObject = new ItemObject();
                itemObject.setID(Integer.parseInt(obj.getString("id")));
                itemObject.setItemType(
                        Integer.parseInt(obj.getString("l_control_type_id")));
                // The comparison is exact and case-sensitive: only the string "True" marks a field
                // as required, and "true" or "1" leave it optional.
                itemObject.setIsRequired(
                        obj.getString("is_required").equals("True"));
                itemObject.setHint(
                        obj.getString("control_name"));

                // Text-view items join the name and value with a colon, so control_name "Age" and
                // val "21" display as "Age:21". The three type checks are separate ifs that each
                // parse the type again.
                if (Integer.parseInt(obj.getString("l_control_type_id")) == ae.gov.drarito.services.AppConstants.TYPE_TEXT_VIEW) {
                    itemObject.setItemTextViewText(
                            obj.getString("control_name") +
                                    ":" +
                                    obj.getString("val"));
                }
                if (Integer.parseInt(obj.getString("l_control_type_id")) == ae.gov.drarito.services.AppConstants.TYPE_WEB_VIEW) {
                    itemObject.setCaptionText(
                            obj.getString("caption"));
                }
                // Spinner items must carry a combo_object array. If it is missing, getJSONArray
                // throws JSONException, and the whole method returns the items parsed so far,
                // without the closing button.
                if (Integer.parseInt(obj.getString("l_control_type_id")) == ae.gov.drarito.services.AppConstants.TYPE_SPINNER) {
                    ArrayList<SpinnerObject> spinnerObjects = new ArrayList<>();
                    JSONArray spinneritems = obj.getJSONArray("combo_object");
                    for (int j = 0; j < spinneritems.length(); j++) {
                        JSONObject jsonObject = spinneritems.getJSONObject(j);
                        SpinnerObject spinnerObject = new SpinnerObject();
                        // getInt also accepts a numeric string such as "7", because org.json
                        // converts it, but non-numeric text throws and ends parsing.
                        spinnerObject.setItemID(jsonObject.getInt("control_id"));
                        spinnerObject.setChildID(jsonObject.getString("id"));
                        spinnerObject.setChildTitle(jsonObject.getString("data_name"));
                        spinnerObjects.add(spinnerObject);
                    }
                    itemObject.setAllChilds(spinnerObjects);
                }
                all.add(itemObject);
            }
            // The closing button is added only after every item has parsed. Apart from its type,
            // it keeps the defaults of a new ItemObject.
            ItemObject ButtunObject = new ItemObject();
            ButtunObject.setItemType(ae.gov.drarito.services.AppConstants.TYPE_BUTTON);
            all.add(ButtunObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return all;
    }

    /**
     * Returns false only when result.Grades exists and is empty. Input that does not parse, or a
     * missing Grades key, falls through to true. For example, {"result":{"Grades":[]}} gives false
     * and {"result":{}} gives true.
     */
    public boolean isHaveGrades(String json) {
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Grades");

            if (array.length() == 0) {
                return false;
            }
        } catch (Exception e) {

        }
        return true;
    }

    /*--Service Response--*/

    public ArrayList<PostalCodeObject> getPostalCodes(String json) {
        // Builds postal code entries from result.PostalCode, passing l_no and l_desc to the
        // constructor in that order. After a failure, the entries parsed before it are kept.
        ArrayList<PostalCodeObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("PostalCode");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                PostalCodeObject postal = new PostalCodeObject(obj.getString("l_no"), obj.getString("l_desc"));
                All.add(postal);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * The caller names the array to read through Type, so one method serves several notification
     * lists. The loop runs from the last element to the first, so the result is the reverse of the
     * response order: [a, b, c] becomes [c, b, a]. If an element fails, the list holds only the
     * elements after it in the response.
     */
    public ArrayList<NotesObject> getNotes(String json, String Type) {
        ArrayList<NotesObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray(Type);
            for (int i = array.length() - 1; i >= 0; i--) {
                JSONObject obj = array.getJSONObject(i);
                NotesObject note = new NotesObject(obj.getString("notification"), obj.getString("n_date"));
                All.add(note);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Both flag and id must be numeric strings, since Integer.parseInt throws on anything else and
     * stops the loop at that entry.
     */
    public ArrayList<AppliedServiceObject> getAppliedServices(String json) {
        ArrayList<AppliedServiceObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Services");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                AppliedServiceObject model = new AppliedServiceObject(obj.getString("service_name"),
                        Integer.parseInt(obj.getString("flag")), Integer.parseInt(obj.getString("id")));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Fills display items from result.Qualifications. studyDesc goes to eduqual, sectionDesc to
     * major and countryDesc to studypoint. The other fields of qualinfoitem are not set here.
     */
    public ArrayList<qualinfoitem> getQualService(String json) {
        ArrayList<qualinfoitem> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Qualifications");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                qualinfoitem model = new qualinfoitem();
                model.setEduqual(obj.getString("studyDesc"));
                model.setMajor(obj.getString("sectionDesc"));
                model.setStudypoint(obj.getString("countryDesc"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Each element of result.Season gives its "value" and "Text" fields to the constructor in that
     * order. Note the capital T on Text.
     */
    public ArrayList<AcadmicPartObject> getAcadmicParts(String json) {
        ArrayList<AcadmicPartObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Season");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                AcadmicPartObject part = new AcadmicPartObject(obj.getString("value"), obj.getString("Text"));
                All.add(part);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Returns only the year strings from result.GetYear, in response order, with no number
     * conversion.
     */
    public ArrayList<String> getAcadmicYears(String json) {
        ArrayList<String> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("GetYear");
            for (int i = 0; i < array.length(); i++) {
                All.add(array.getJSONObject(i).getString("year"));
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Fills certificate display items from result.Certificates into the same qualinfoitem type
     * that getQualService uses, but sets a different group of its fields.
     */
    public ArrayList<qualinfoitem> getCerService(String json) {
        ArrayList<qualinfoitem> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Certificates");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                qualinfoitem model = new qualinfoitem();
                // Only the text before the first space of s_date is kept, so a value holding a
                // date and a time keeps only its first part. A value with no space is kept whole,
                // because split then returns a single element.
                String[] separated = obj.getString("s_date").split(" ");
                model.setCertifecate(obj.getString("kindDesc"));
                model.setCenterno(obj.getString("s_licence_no"));
                model.setDate(separated[0]);
                model.setTotgrade(obj.getString("s_l5"));
                // The certificate's own id is stored through setCerno, while s_licence_no goes to
                // setCenterno.
                model.setCerno(obj.getString("id"));
                model.setImgurl(obj.getString("s_file"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Pairs the labels from the array_acadmic_service string-array resource with values from the
     * first GetAcadimic element, matching them by position. Index 0 takes hours, 1
     * completed_hours, and so on up to 10 pledges_no. The resource order must therefore follow the
     * switch. If the resource has more than eleven entries, the extra keys get no value set. If it
     * has fewer, the later fields are never read.
     */
    public ArrayList<AcadmicResultObject> getAcadmicResult(Context context, String json) {
        ArrayList<AcadmicResultObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("GetAcadimic");
            String[] AcadmicKeys = context.getResources().getStringArray(R.array.array_acadmic_service);
            // An empty GetAcadimic array throws here, before any item is added, so the method
            // returns an empty list.
            JSONObject obj = array.getJSONObject(0);
            for (int i = 0; i < AcadmicKeys.length; i++) {
                AcadmicResultObject model = new AcadmicResultObject();
                model.setKey(AcadmicKeys[i]);
                switch (i) {
                    case 0:
                        model.setValue(obj.getString("hours"));
                        break;
                    case 1:
                        model.setValue(obj.getString("completed_hours"));
                        break;
                    case 2:
                        model.setValue(obj.getString("gpa_hours"));
                        break;
                    case 3:
                        model.setValue(obj.getString("avg"));
                        break;
                    case 4:
                        model.setValue(obj.getString("gpa"));
                        break;
                    case 5:
                        model.setValue(obj.getString("assesment"));
                        break;
                    case 6:
                        model.setValue(obj.getString("gpa_assesment"));
                        break;
                    case 7:
                        model.setValue(obj.getString("graduating_date"));
                        break;
                    case 8:
                        model.setValue(obj.getString("remaining_years"));
                        break;
                    case 9:
                        model.setValue(obj.getString("warnings_no"));
                        break;
                    case 10:
                        model.setValue(obj.getString("pledges_no"));
                        break;
                }

                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Reads result.Grades as course results: courseDesc, mark_g and note_g. getGrades reads the
     * same key as lookup entries with different fields, so the right method depends on which
     * response is being parsed.
     */
    public ArrayList<AcadamicSubjectObject> getacademicsubjects(String json) {
        ArrayList<AcadamicSubjectObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Grades");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                AcadamicSubjectObject model = new AcadamicSubjectObject();
                model.setSubject(obj.getString("courseDesc"));
                model.setGrade(obj.getString("mark_g"));
                model.setNotes(obj.getString("note_g"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }


    /**
     * Reads only the job title and years of experience from each result.Work entry. getWorks reads
     * the same array in full.
     */
    public ArrayList<qualinfoitem> getWorkService(String json) {
        ArrayList<qualinfoitem> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Work");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                qualinfoitem model = new qualinfoitem();

                model.setPositiontitle(obj.getString("w_jobtitle"));
                model.setYearsofex(obj.getString("w_experience_years"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * ParentType chooses both the array to read and the group of ChildInfoObject setters to call.
     * Each returned child therefore has only that group's fields set, and any other ParentType
     * value returns an empty list. A failure at any element returns the children built before it.
     */
    public ArrayList<ChildInfoObject> getMyInfoChilds(String json, int ParentType) {
        ArrayList<ChildInfoObject> All = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(json);
            switch (ParentType) {
                // Bank entries come from Getb_Bank. Each field call fetches the element at index i
                // again, which gives the same object every time.
                case AppConstants.PARENT_TYPE_BANK:
                    JSONArray array = object.getJSONObject("result").getJSONArray("Getb_Bank");
                    for (int i = 0; i < array.length(); i++) {
                        ChildInfoObject child = new ChildInfoObject();
                        child.setBankName(array.getJSONObject(i).getString("bank_name"));
                        child.setBankAddress(array.getJSONObject(i).getString("address"));
                        child.setBankAccountNo(array.getJSONObject(i).getString("account_no"));
                        child.setBankPhoneNo(array.getJSONObject(i).getString("bank_phone"));
                        All.add(child);
                    }
                    break;
                // Health-cover entries come from Getb_health. Note the lowercase h, unlike the
                // other array names.
                case AppConstants.PARENT_TYPE_HEALTH:
                    JSONArray array2 = object.getJSONObject("result").getJSONArray("Getb_health");
                    for (int i = 0; i < array2.length(); i++) {
                        ChildInfoObject child = new ChildInfoObject();
                        child.setHealthyCardExpieryDate(array2.getJSONObject(i).getString("end_date"));
                        child.setHealthyCompanyName(array2.getJSONObject(i).getString("com_name"));
                        child.setHealthyCoveringType(array2.getJSONObject(i).getString("cover_type"));
                        child.setHealthyEmail(array2.getJSONObject(i).getString("com_mail"));
                        child.setHealthyPhoneNo(array2.getJSONObject(i).getString("com_phone"));
                        child.setHealtyCardNo(array2.getJSONObject(i).getString("card_no"));
                        All.add(child);
                    }
                    break;
                // University contact entries come from Getb_Uni, including the student's number at
                // that university.
                case AppConstants.PARENT_TYPE_EDU:
                    JSONArray array3 = object.getJSONObject("result").getJSONArray("Getb_Uni");
                    for (int i = 0; i < array3.length(); i++) {
                        ChildInfoObject child = new ChildInfoObject();
                        child.setEduCompanyAddress(array3.getJSONObject(i).getString("address"));
                        child.setEduCompanyName(array3.getJSONObject(i).getString("uni_name"));
                        child.setEduPhoneNo(array3.getJSONObject(i).getString("uni_phone"));
                        child.setEduStudentNo(array3.getJSONObject(i).getString("st_uni_no"));
                        child.setEduWebsite(array3.getJSONObject(i).getString("uni_website"));
                        All.add(child);
                    }
                    break;
                // Visa entries carry only an end date and a picture reference.
                case AppConstants.PARENT_TYPE_VISA:
                    JSONArray array4 = object.getJSONObject("result").getJSONArray("Getb_Visa");
                    for (int i = 0; i < array4.length(); i++) {
                        ChildInfoObject child = new ChildInfoObject();
                        child.setVisaExpiryDate(array4.getJSONObject(i).getString("end_date"));
                        child.setVisaImageUrl(array4.getJSONObject(i).getString("visa_pic"));
                        All.add(child);
                    }
                    break;
                // Contact entries come from Getb_Address: two phones, an email and two friend
                // phone numbers.
                case AppConstants.PARENT_TYPE_CONN:
                    JSONArray array5 = object.getJSONObject("result").getJSONArray("Getb_Address");
                    for (int i = 0; i < array5.length(); i++) {
                        ChildInfoObject child = new ChildInfoObject();
                        child.setConPhone1(array5.getJSONObject(i).getString("phone1"));
                        child.setConPhone2(array5.getJSONObject(i).getString("phone2"));
                        child.setConEmail(array5.getJSONObject(i).getString("mail"));
                        child.setConFriend1(array5.getJSONObject(i).getString("friend1_phone"));
                        child.setConFriend2(array5.getJSONObject(i).getString("friend2_phone"));
                        All.add(child);
                    }
                    break;
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Reads finance rows from result.GetFinance. All values are kept as strings except c_id, which
     * must parse as an int. A non-numeric c_id ends the loop, and the rows already built are kept.
     */
    public ArrayList<BankInfoServiceObject> getBankService(String json) {
        ArrayList<BankInfoServiceObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("GetFinance");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                BankInfoServiceObject model = new BankInfoServiceObject();
                model.setFund(obj.getString("f_allocation"));
                model.setSpend(obj.getString("payment_voucher"));
                model.setRatio(obj.getString("percentage"));
                model.setBalance(obj.getString("credit"));
                model.setSpendDate(obj.getString("payment_date"));
                model.setDescription1(obj.getString("Desc1"));
                model.setDescription2(obj.getString("Desc2"));
                model.setObjectID(Integer.parseInt(obj.getString("c_id")));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Copies all seventeen fields of each result.Work entry into a WorkObject, keeping every value
     * as a string. A single missing key stops parsing at that entry.
     */
    public ArrayList<WorkObject> getWorks(String json) {
        ArrayList<WorkObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Work");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                WorkObject work = new WorkObject();
                work.setW_no(obj.getString("w_no"));
                work.setSt_no(obj.getString("st_no"));
                work.setW_company(obj.getString("w_company"));
                work.setW_company_type(obj.getString("w_company_type"));
                work.setW_jobtitle(obj.getString("w_jobtitle"));
                work.setW_experience_years(obj.getString("w_experience_years"));
                work.setW_vocation_type(obj.getString("w_vocation_type"));
                work.setW_vocation_date(obj.getString("w_vocation_date"));
                work.setW_vocation_expdate(obj.getString("w_vocation_expdate"));
                work.setW_officer(obj.getString("w_officer"));
                work.setW_company_phone(obj.getString("w_company_phone"));
                work.setW_company_email(obj.getString("w_company_email"));
                work.setW_att(obj.getString("w_att"));
                work.setCompanyDesc(obj.getString("companyDesc"));
                work.setCompanyTypeDesc(obj.getString("companyTypeDesc"));
                work.setW_company2(obj.getString("w_company2"));
                work.setW_company_fax(obj.getString("w_company_fax"));
                All.add(work);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /*--Service Response--*/
    /*--Lookups Response--*/

    public ArrayList<UniObject> getUniversities(String json) {
        // Reads result.Uni. Each university keeps its city_no next to its own l_no and l_desc.
        ArrayList<UniObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Uni");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                UniObject m = new UniObject();
                m.setCityID(obj.getString("city_no"));
                m.setID(obj.getString("l_no"));
                m.setName(obj.getString("l_desc"));
                All.add(m);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * The full raw response is logged before parsing, so it appears in the log even when parsing
     * then fails. Each major keeps the university number from uni_no.
     */
    public ArrayList<MajorObject> getMajors(String json) {
        ArrayList<MajorObject> All = new ArrayList<>();
        longInfo(json);
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Major");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                MajorObject m = new MajorObject();
                m.setID(obj.getString("l_no"));
                m.setMajorName(obj.getString("l_desc"));
                m.setUniID(obj.getString("uni_no"));
                All.add(m);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Same as getMajors but reads the Major2 array and sets no university number.
     */
    public ArrayList<MajorObject> getNewMajors(String json) {
        ArrayList<MajorObject> All = new ArrayList<>();
        longInfo(json);
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Major2");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                MajorObject m = new MajorObject();
                m.setID(obj.getString("l_no"));
                m.setMajorName(obj.getString("l_desc"));
                All.add(m);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Reads result.CompanyName. l_desc and l_desc_en go to the two name setters, and the l_hide
     * value is kept as a string.
     */
    public ArrayList<CompanyObject> getCompaines(String json) {
        ArrayList<CompanyObject> All = new ArrayList<>();
        longInfo(json);
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("CompanyName");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                CompanyObject m = new CompanyObject();
                m.setID(obj.getString("l_no"));
                m.setCompanyName(obj.getString("l_desc"));
                m.setHide(obj.getString("l_hide"));
                m.setCompanyNameEN(obj.getString("l_desc_en"));
                All.add(m);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Logs the raw response, then reads result.CompanyType as l_no and l_desc pairs.
     */
    public ArrayList<CompanyTypeObject> getCompanyType(String json) {
        ArrayList<CompanyTypeObject> All = new ArrayList<>();
        longInfo(json);
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("CompanyType");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                CompanyTypeObject m = new CompanyTypeObject();
                m.setID(obj.getString("l_no"));
                m.setCompanyTypeName(obj.getString("l_desc"));
                All.add(m);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Logs the raw response, then reads result.MajorSub as l_no and l_desc pairs.
     */
    public ArrayList<SubMajorObject> getSubMajors(String json) {
        ArrayList<SubMajorObject> All = new ArrayList<>();
        longInfo(json);
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("MajorSub");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                SubMajorObject m = new SubMajorObject();
                m.setID(obj.getString("l_no"));
                m.setSubMajorName(obj.getString("l_desc"));
                All.add(m);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Writes a string to the info log in chunks of at most 4000 characters, recursing on the
     * remainder. For example, a 9500-character response is logged as 4000, then 4000, then 1500.
     * Every chunk uses an empty tag, and the recursion depth grows with the length divided by
     * 4000.
     */
    public static void longInfo(String str) {
        if (str.length() > 4000) {
            Log.i("", str.substring(0, 4000));
            longInfo(str.substring(4000));
        } else
            Log.i("", str);
    }

    /**
     * Reads the first result.ConAll element. Unlike the list methods, it returns null when
     * anything fails, because the object is created only after that element has been found.
     */
    public ScholarShipObject getConAll(String json) {
        ScholarShipObject model = null;
        try {
            JSONObject obj = new JSONObject(json).getJSONObject("result").getJSONArray("ConAll").getJSONObject(0);
            model = new ScholarShipObject();
            model.setID(obj.getString("id"));
            model.setSt_no(obj.getString("st_no"));
            model.setRbTarget(obj.getString("rbTarget"));
            model.setSharing_att(obj.getString("sharing_att"));
            model.setUp_att_6(obj.getString("up_att_6"));
            model.setTarget_2(obj.getString("target_2"));
            model.setUp_att_7(obj.getString("up_att_7"));
        } catch (Exception e) {

        }
        return model;
    }

    /**
     * Returns marks_att from the first result.Info1 element, or an empty string if the response,
     * the array or the key is missing.
     */
    public String getMarksAtt(String json) {
        String result = "";
        try {
            JSONObject obj = new JSONObject(json).getJSONObject("result").getJSONArray("Info1").getJSONObject(0);
            result = obj.getString("marks_att");
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Parses the whole response again just to take school_grade from the first Info1 element. It
     * returns an empty string on any failure.
     */
    public String getSchool_grade(String json) {
        String result = "";
        try {
            JSONObject obj = new JSONObject(json).getJSONObject("result").getJSONArray("Info1").getJSONObject(0);
            result = obj.getString("school_grade");
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Same pattern as the other Info1 getters, for school_mark_type. Callers needing several of
     * these values pay for one full parse per call.
     */
    public String getSchool_Mark_Type(String json) {
        String result = "";
        try {
            JSONObject obj = new JSONObject(json).getJSONObject("result").getJSONArray("Info1").getJSONObject(0);
            result = obj.getString("school_mark_type");
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Returns school_mark from the first Info1 element, or an empty string on failure.
     */
    public String getSchool_Mark(String json) {
        String result = "";
        try {
            JSONObject obj = new JSONObject(json).getJSONObject("result").getJSONArray("Info1").getJSONObject(0);
            result = obj.getString("school_mark");
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Copies each result.Certificates entry in full into a CertificateObject.
     */
    public ArrayList<CertificateObject> getCertificates(String json) {
        ArrayList<CertificateObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Certificates");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                CertificateObject model = new CertificateObject();
                model.setID(obj.getString("id"));
                model.setKindDesc(obj.getString("kindDesc"));
                model.setNo_need(obj.getString("no_need"));
                model.setReasons(obj.getString("reasons"));
                model.setS_center_no(obj.getString("s_center_no"));
                model.setS_date(obj.getString("s_date"));
                model.setS_file(obj.getString("s_file"));
                // A second file name is made into a full path by adding a fixed prefix, but only
                // when it is not empty. For an empty s_file2 the setter is not called, and the
                // field keeps the default of a new CertificateObject.
                if (obj.getString("s_file2").length() != 0)
                    model.setS_file2("https://sch.portal.example/s/" + obj.getString("s_file2"));
                model.setS_kind(obj.getString("s_kind"));
                model.setS_l1(obj.getString("s_l1"));
                model.setS_l2(obj.getString("s_l2"));
                model.setS_l3(obj.getString("s_l3"));
                model.setS_l4(obj.getString("s_l4"));
                model.setS_l5(obj.getString("s_l5"));
                model.setS_licence_no(obj.getString("s_licence_no"));
                model.setSt_no(obj.getString("st_no"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Reads result.StudyType. l_desc goes to the AR setter and l_desc_en to the EN setter, and
     * l_hide is kept as a string.
     */
    public ArrayList<StudyTypeObject> getStudyTypes(String json) {
        ArrayList<StudyTypeObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("StudyType");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                StudyTypeObject model = new StudyTypeObject();
                model.setID(obj.getString("l_no"));
                model.setHide(obj.getString("l_hide"));
                model.setStudyTypeAR(obj.getString("l_desc"));
                model.setStudyTypeEN(obj.getString("l_desc_en"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Certificate types use the keys id and q_name instead of the l_no and l_desc pair that most
     * lookups use.
     */
    public ArrayList<CerTypeObject> getCertificatesTypes(String json) {
        ArrayList<CerTypeObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Qname");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                CerTypeObject model = new CerTypeObject();
                model.setID(obj.getString("id"));
                model.setCerName(obj.getString("q_name"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Builds reason entries from result.Reasons, passing l_no and l_desc to the constructor.
     */
    public ArrayList<ResonObject> getResons(String json) {
        ArrayList<ResonObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Reasons");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                ResonObject model = new ResonObject(obj.getString("l_no"), obj.getString("l_desc"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Stores the user id and student number from the result object itself, not from an array
     * inside it. Both values are read before either one is written, so a missing st_no leaves
     * preferences unchanged. Returns true once both writes are done, and false after any failure.
     */
    public boolean saveStudentData(String result, Context context) {
        try {
            JSONObject object = new JSONObject(result);
            String userID = object.getJSONObject("result").getString("user_id");
            String st_no = object.getJSONObject("result").getString("st_no");
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(context,
                    "KEY_USER_ID", userID.trim());
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(context,
                    "KEY_ST_NUM", st_no.trim());
            return true;
        } catch (Exception e) {
            // On failure the user sees a fixed message through AppDrawer's showToast before the
            // method returns false.
            AppDrawer.getInstance().showToast(context, "\u00d8\u00ae\u00d8\u00b7\u00d8\u00a7 \u00d9\ufffd\u00d9\u0160 \u00d8\u00a7\u00d9\u201e\u00d8\u00ae\u00d8\u00a7\u00d8\u00af\u00d9\u2026 \u00d9\u0160\u00d8\u00b1\u00d8\u00ac\u00d9\u2030 \u00d8\u00a7\u00d9\u201e\u00d9\u2026\u00d8\u00ad\u00d8\u00a7\u00d9\u02c6\u00d9\u201e\u00d8\u00a9 \u00d9\u201e\u00d8\u00a7\u00d8\u00ad\u00d9\u201a\u00d8\u00a7");
            return false;
        }
    }

    /**
     * Reads result.Gender into entries with both description strings, the l_hide flag as a string,
     * and the l_no id.
     */
    public ArrayList<GenderObject> getGender(String json) {
        ArrayList<GenderObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Gender");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                GenderObject gender = new GenderObject();
                gender.setGenderNameAR(obj.getString("l_desc"));
                gender.setGenderNameEN(obj.getString("l_desc_en"));
                gender.setHide(obj.getString("l_hide"));
                gender.setID(obj.getString("l_no"));

                All.add(gender);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Social status entries come from the array named MaritalStatus and use the same four lookup
     * keys.
     */
    public ArrayList<SocialStatusObject> getSocialStatus(String json) {
        ArrayList<SocialStatusObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("MaritalStatus");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                SocialStatusObject status = new SocialStatusObject();
                status.setSocialNameAR(obj.getString("l_desc"));
                status.setSocialNameEN(obj.getString("l_desc_en"));
                status.setHide(obj.getString("l_hide"));
                status.setID(obj.getString("l_no"));

                All.add(status);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Reads result.Emarates with the standard l_desc, l_desc_en, l_hide and l_no keys.
     */
    public ArrayList<EmaraObject> getEmarates(String json) {
        ArrayList<EmaraObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Emarates");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                EmaraObject emara = new EmaraObject();
                emara.setEmaraNameAR(obj.getString("l_desc"));
                emara.setEmaraNameEN(obj.getString("l_desc_en"));
                emara.setHide(obj.getString("l_hide"));
                emara.setID(obj.getString("l_no"));

                All.add(emara);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Special entries use the capitalised keys Text and Value, not the l_desc and l_no keys of the
     * other lookups.
     */
    public ArrayList<SpecialObject> getSpecial(String json) {
        ArrayList<SpecialObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Special");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                SpecialObject special = new SpecialObject();
                special.setTitle(obj.getString("Text"));
                special.setID(obj.getString("Value"));

                All.add(special);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * NoNeed is read as a single object, not as an array. The result is null when that object or
     * any of its four fields is missing.
     */
    public NoNeedObject getNoNeed(String json) {
        NoNeedObject obj = null;
        try {
            JSONObject noNeed = new JSONObject(json).getJSONObject("result").getJSONObject("NoNeed");
            obj = new NoNeedObject(noNeed.getString("id"),
                    noNeed.getString("no_need"),
                    noNeed.getString("reasons"),
                    noNeed.getString("reasonsDesc"));
        } catch (Exception e) {

        }
        return obj;
    }

    /**
     * Reads result.QStudy into entries with both study names, the l_hide flag and the l_no id.
     */
    public ArrayList<QualStudyObject> getQualStudy(String json) {
        ArrayList<QualStudyObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("QStudy");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                QualStudyObject model = new QualStudyObject();
                model.setID(obj.getString("l_no"));
                model.setStudyName(obj.getString("l_desc"));
                model.setStudyNameEN(obj.getString("l_desc_en"));
                model.setHide(obj.getString("l_hide"));

                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Reads result.YearsLevel as l_no and l_desc pairs.
     */
    public ArrayList<YearLevelObject> getYearsLevel(String json) {
        ArrayList<YearLevelObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("YearsLevel");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                YearLevelObject model = new YearLevelObject();
                model.setID(obj.getString("l_no"));
                model.setName(obj.getString("l_desc"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Besides the standard keys, each country keeps an old_id value.
     */
    public ArrayList<CountryObject> getCountries(String json) {
        ArrayList<CountryObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Country");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                CountryObject model = new CountryObject();
                model.setCountryName(obj.getString("l_desc"));
                model.setHide(obj.getString("l_hide"));
                model.setID(obj.getString("l_no"));
                model.setOld(obj.getString("old_id"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }



    /**
     * l_no is read with getInt here, so a numeric string is converted, while a non-numeric value
     * ends parsing and keeps the entries already built.
     */
    public ArrayList<GradesObject> getGrades(String json) {
        ArrayList<GradesObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Grades");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                GradesObject model = new GradesObject();
                model.setDescription(obj.getString("l_desc"));
                model.setLookup(obj.getInt("l_no"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Each city keeps the country_no of its country next to its own fields.
     */
    public ArrayList<CityObject> getCities(String json) {
        ArrayList<CityObject> All = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("City");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                CityObject model = new CityObject();
                model.setCityName(obj.getString("l_desc"));
                model.setHide(obj.getString("l_hide"));
                model.setID(obj.getString("l_no"));
                model.setCountryID(obj.getString("country_no"));
                All.add(model);
            }
        } catch (Exception e) {

        }
        return All;
    }

    /*--Lookups Response--*/

    public ArrayList<QualificationObject> getQualifications(String json) {
        // Copies all twenty-one fields of each result.Qualifications entry as strings.
        // getQualService reads the same array but keeps only three descriptions.
        ArrayList<QualificationObject> All = new ArrayList<>();
        try {

            JSONObject result = new JSONObject(json);
            JSONArray array = result.getJSONObject("result").getJSONArray("Qualifications");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                QualificationObject model = new QualificationObject();
                model.setAtt(obj.getString("att"));
                model.setAtt_new(obj.getString("att_new"));
                model.setCountryDesc(obj.getString("countryDesc"));
                model.setDeleted(obj.getString("deleted"));
                model.setEquivalence_att_new(obj.getString("Equivalence_att_new"));
                model.setQ_completed_year(obj.getString("q_completed_year"));
                model.setQ_country(obj.getString("q_country"));
                model.setQ_no(obj.getString("q_no"));
                model.setQ_notes(obj.getString("q_notes"));
                model.setQ_school_name(obj.getString("q_school_name"));
                model.setQ_score(obj.getString("q_score"));
                model.setQ_section(obj.getString("q_section"));
                model.setQ_study(obj.getString("q_study"));
                model.setScholarship_att(obj.getString("scholarship_att"));
                model.setScholarship_att_new(obj.getString("scholarship_att_new"));
                model.setScholarship_date(obj.getString("scholarship_date"));
                model.setSt_no(obj.getString("st_no"));
                model.setStudyDesc(obj.getString("studyDesc"));
                model.setUser_date(obj.getString("user_date"));
                model.setUser_name(obj.getString("user_name"));
                model.setZ_year(obj.getString("z_year"));
                All.add(model);
            }

        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Reads the first result.Address element, keeping each code and its description as separate
     * values and also reading fax and zip. Returns null on any failure, since the object is
     * created only after the element has been found.
     */
    public AddressObject getAddress(String json) {
        AddressObject address = null;
        try {
            JSONObject obj = new JSONObject(json)
                    .getJSONObject("result").getJSONArray("Address").getJSONObject(0);
            address = new AddressObject();
            address.setAdd_Address_desc1(obj.getString("add_Address_desc1"));
            address.setAdd_city(obj.getString("add_city"));
            address.setAdd_country(obj.getString("add_country"));
            address.setAdd_mobile1(obj.getString("add_mobile1"));
            address.setAdd_no(obj.getString("add_no"));
            address.setAdd_notes(obj.getString("add_notes"));
            address.setAdd_phone1(obj.getString("add_phone1"));
            address.setAdd_status(obj.getString("add_status"));
            address.setCityDesc(obj.getString("cityDesc"));
            address.setCode01(obj.getString("code01"));
            address.setCode03(obj.getString("code03"));
            address.setCode05(obj.getString("code05"));
            address.setCode01Desc(obj.getString("code01Desc"));
            address.setCode03Desc(obj.getString("code03Desc"));
            address.setCode05Desc(obj.getString("code05Desc"));
            address.setCountryDesc(obj.getString("countryDesc"));
            address.setParent_email(obj.getString("parent_email"));
            address.setParent_phone(obj.getString("parent_phone"));
            address.setS_mail(obj.getString("s_mail"));
            address.setSt_no(obj.getString("st_no"));
            address.setZ_year(obj.getString("z_year"));
            address.setFax(obj.getString("add_fax"));
            address.setPOnum(obj.getString("add_zip"));
        } catch (Exception e) {

        }
        return address;
    }

    /**
     * Reads the address from the PersonalInfo array, which getStudentInfoService also reads, so
     * one response can feed both methods. Each code setter receives the matching description text,
     * not the code itself, and fax and zip are not read.
     */
    public AddressObject getAddressService(String json) {
        AddressObject address;
        try {
            JSONObject obj = new JSONObject(json)
                    .getJSONObject("result").getJSONArray("PersonalInfo").getJSONObject(0);
            address = new AddressObject();
            address.setAdd_Address_desc1(obj.getString("add_Address_desc1"));
            address.setAdd_city(obj.getString("add_city"));
            address.setAdd_country(obj.getString("add_country"));
            address.setAdd_mobile1(obj.getString("add_mobile1"));
            address.setAdd_no(obj.getString("add_no"));
            address.setAdd_notes(obj.getString("add_notes"));
            address.setAdd_phone1(obj.getString("add_phone1"));
            address.setAdd_status(obj.getString("add_status"));
            address.setCityDesc(obj.getString("cityDesc"));
            address.setCode01(obj.getString("code01Desc"));
            address.setCode03(obj.getString("code03Desc"));
            address.setCode05(obj.getString("code05Desc"));
            address.setCountryDesc(obj.getString("countryDesc"));
            address.setParent_email(obj.getString("parent_email"));
            address.setParent_phone(obj.getString("parent_phone"));
            address.setS_mail(obj.getString("s_mail"));
            address.setSt_no(obj.getString("st_no"));
            address.setZ_year(obj.getString("z_year"));
        } catch (Exception e) {
            // The explicit null is required because address has no starting value, and without it
            // the return would not compile.
            address = null;
        }
        return address;
    }

    /**
     * The Success value is compared case-insensitively, so "True" and "TRUE" also count as true. A
     * response that fails to parse or has no Success key keeps the "false" default, and the raw
     * response is then logged under the JSON tag.
     */
    public boolean isSuccess(String json) {
        String isDone = "false";
        try {
            JSONObject result = new JSONObject(json);
            isDone = result.getJSONObject("result").getString("Success");
        } catch (Exception e) {

        }
        if (isDone.toLowerCase().equals("true")) {
            return true;
        } else {
            Log.d("JSON", json.toString());
            return false;
        }
    }

    /**
     * Returns the trimmed q_no of a newly created record, or an empty string when it is missing.
     */
    public String getCreatedID(String json) {
        String createdID = "";
        try {
            JSONObject result = new JSONObject(json);
            createdID = result.getJSONObject("result").getString("q_no");
        } catch (Exception e) {

        }
        return createdID.trim();
    }

    /**
     * Picks Message when Success is exactly "true" and ErrorMessage otherwise. Unlike isSuccess,
     * this comparison is case-sensitive, so "True" selects ErrorMessage. A missing key in either
     * branch gives an empty string.
     */
    public String getFinalMsg(String json) {
        String message = "";
        try {
            JSONObject result = new JSONObject(json);
            if (result.getJSONObject("result").getString("Success").equals("true")) {
                message = result.getJSONObject("result").getString("Message");
            } else {
                message = result.getJSONObject("result").getString("ErrorMessage");
            }
        } catch (Exception e) {

        }
        return message;
    }

    /**
     * Returns the ID field of the result object, or an empty string on failure, without trimming.
     */
    public String getCerID(String json) {
        String cerID = "";
        try {
            JSONObject result = new JSONObject(json);
            cerID = result.getJSONObject("result").getString("ID");
        } catch (Exception e) {

        }
        return cerID;
    }

    /**
     * Returns the new_ID field of the result object, or an empty string on failure.
     */
    public String getDynamicFormID(String json) {
        String formID = "";
        try {
            JSONObject result = new JSONObject(json);
            formID = result.getJSONObject("result").getString("new_ID");
        } catch (Exception e) {

        }
        return formID;
    }

    /**
     * Fills personal details from the first result.Students element and returns null if any
     * required key is missing. The object is created first and then set to null in the catch, so a
     * half-filled object is never returned.
     */
    public StudentInfoObject getStudentInfo(String json) {
        StudentInfoObject stu = new StudentInfoObject();
        try {
            JSONObject obj = new JSONObject(json)
                    .getJSONObject("result")
                    .getJSONArray("Students").getJSONObject(0);
            stu.setAtt_married(obj.getString("att_married"));
            stu.setAtt_nat_no(obj.getString("att_nat_no"));
            stu.setAtt_passport(obj.getString("att_passport"));
            stu.setAtt_passport_national_id(obj.getString("att_passport_national_id"));
            stu.setAtt_secu(obj.getString("att_secu"));
            stu.setDob(obj.getString("dob"));
            stu.setEmara(obj.getString("emara"));
            stu.setFamily_no(obj.getString("family_no"));
            stu.setFirst_name(obj.getString("first_name"));
            stu.setFirst_nameEN(obj.getString("first_nameEN"));
            stu.setGender(obj.getString("gender"));
            stu.setIs_special(obj.getString("is_special"));
            stu.setIs_special_att(obj.getString("is_special_att"));
            stu.setLast_name(obj.getString("last_name"));
            stu.setLast_nameEN(obj.getString("last_nameEN"));
            stu.setMaritalstatus(obj.getString("maritalstatus"));
            stu.setNational_exdate(obj.getString("national_exdate"));
            stu.setPassport_expired_date(obj.getString("passport_expired_date"));
            stu.setPassport_national_id(obj.getString("passport_national_id"));
            stu.setPassport_no(obj.getString("passport_no"));
            stu.setPicture(obj.getString("picture"));
            stu.setPob(obj.getString("pob"));
            stu.setSecond_name(obj.getString("second_name"));
            stu.setSecond_namEN(obj.getString("second_namEN"));
            stu.setThird_name(obj.getString("third_name"));
            stu.setThird_nameEN(obj.getString("third_nameEN"));
            stu.setUnifiednumber(obj.getString("unifiednumber"));
            stu.setGenderDesc(obj.getString("genderDesc"));
            stu.setMaritalstatusDesc(obj.getString("maritalstatusDesc"));
            stu.setEmaraDesc(obj.getString("emaraDesc"));
            stu.setTown_no(obj.getString("town_no"));
            // The nat_no value is stored through setConstraint_no in this method, while
            // getStudentInfoService stores it through setNat_no.
            stu.setConstraint_no(obj.getString("nat_no"));
            // passport_place is read with optString, so a missing key gives an empty string
            // instead of making the whole parse fail and return null.
            stu.setPassport_place(obj.optString("passport_place"));
        } catch (Exception e) {
            stu = null;
        }
        return stu;
    }

    /**
     * Reads a smaller set of personal fields from the first PersonalInfo element. Here
     * passport_place is required through getString, so a response without it returns null.
     */
    public StudentInfoObject getStudentInfoService(String json) {
        StudentInfoObject stu = new StudentInfoObject();
        try {
            JSONObject obj = new JSONObject(json)
                    .getJSONObject("result")
                    .getJSONArray("PersonalInfo").getJSONObject(0);

            stu.setDob(obj.getString("dob"));
            stu.setEmara(obj.getString("emara"));
            stu.setFamily_no(obj.getString("family_no"));
            stu.setFirst_name(obj.getString("first_name"));
            stu.setFirst_nameEN(obj.getString("first_nameEN"));
            stu.setGender(obj.getString("gender"));
            stu.setIs_special(obj.getString("is_special"));
            stu.setLast_name(obj.getString("last_name"));
            stu.setLast_nameEN(obj.getString("last_nameEN"));
            stu.setMaritalstatus(obj.getString("maritalstatus"));
            stu.setPassport_expired_date(obj.getString("passport_expired_date"));
            stu.setPassport_national_id(obj.getString("passport_national_id"));
            stu.setPassport_no(obj.getString("passport_no"));
            stu.setPicture(obj.getString("picture"));
            stu.setPob(obj.getString("pob"));
            stu.setSecond_name(obj.getString("second_name"));
            stu.setSecond_namEN(obj.getString("second_namEN"));
            stu.setThird_name(obj.getString("third_name"));
            stu.setThird_nameEN(obj.getString("third_nameEN"));
            stu.setUnifiednumber(obj.getString("unifiednumber"));
            stu.setTown_no(obj.getString("town_no"));
            stu.setPassport_place(obj.getString("passport_place"));
            stu.setNat_no(obj.getString("nat_no"));
        } catch (Exception e) {
            stu = null;
        }
        return stu;
    }

    /**
     * Returns nine descriptions from the first Info element in a fixed order: study type, country,
     * city, university, major, sub-major, start value, years wanted and level. Callers must read
     * them by position. On failure the list holds only the values read before the missing key, so
     * later positions may not exist.
     */
    public ArrayList<String> getScholarInfo1(String json) {
        ArrayList<String> All = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json).getJSONObject("result").getJSONArray("Info").getJSONObject(0);
            All.add(obj.getString("studyTypeDesc"));
            All.add(obj.getString("countryDesc"));
            All.add(obj.getString("cityDesc"));
            All.add(obj.getString("uniDesc"));
            All.add(obj.getString("majorDesc"));
            All.add(obj.getString("majorSubDesc"));
            All.add(obj.getString("sc_start_date"));
            All.add(obj.getString("sc_years_wanted"));
            All.add(obj.getString("levelDesc"));

        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Same order and position rules as getScholarInfo1, but reads the keys ending in 1 from the
     * same Info element.
     */
    public ArrayList<String> getScholarInfo2(String json) {
        ArrayList<String> All = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json).getJSONObject("result").getJSONArray("Info").getJSONObject(0);
            All.add(obj.getString("studyTypeDesc1"));
            All.add(obj.getString("countryDesc1"));
            All.add(obj.getString("cityDesc1"));
            All.add(obj.getString("uniDesc1"));
            All.add(obj.getString("majorDesc1"));
            All.add(obj.getString("majorSubDesc1"));
            All.add(obj.getString("sc_start_date1"));
            All.add(obj.getString("sc_years_wanted1"));
            All.add(obj.getString("levelDesc1"));

        } catch (Exception e) {

        }
        return All;
    }

    /**
     * Reads the card fields from the first StudentsCard element. The major, country and full name
     * are saved to preferences untrimmed, and only after every field has parsed. Returns null on
     * failure, and then no preference is written.
     */
    public StudentCardObject getStudentCard(Context context, String json) {
        StudentCardObject stu;
        try {
            JSONObject obj = new JSONObject(json)
                    .getJSONObject("result")
                    .getJSONArray("StudentsCard").getJSONObject(0);
            stu = new StudentCardObject();
            stu.setB_name(obj.getString("b_name"));
            stu.setCity(obj.getString("city"));
            stu.setCountry(obj.getString("country"));
            stu.setD_date(obj.getString("d_date"));
            stu.setD_no(obj.getString("d_no"));
            stu.setG_date2(obj.getString("g_date2"));
            stu.setL_desc_en(obj.getString("l_desc_en"));
            stu.setLiv(obj.getString("liv"));
            stu.setMajor(obj.getString("major"));
            stu.setSt_full_name(obj.getString("st_full_name"));
            stu.setUni(obj.getString("uni"));
            stu.setPicture(obj.getString("picture"));

            AppSharedPrefrences.getInstance().sharedPreferancesCreator(context, "KEY_ST_MAJOR", stu.getMajor());
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(context, "KEY_ST_COUNTRY", stu.getCountry());
            AppSharedPrefrences.getInstance().sharedPreferancesCreator(context, "KEY_ST_NAME", stu.getSt_full_name());

        } catch (Exception e) {
            stu = null;
        }
        return stu;
    }

    /**
     * Reads two sets of choices, one from the first Info1 element and one from the first Info2
     * element. If anything in Info2 is missing, the method returns null even though Info1 was read
     * in full.
     */
    public OptionsObject getOptions(Context context, String json) {
        OptionsObject options;
        try {
            JSONObject object = new JSONObject(json);
            JSONObject info1 = object.getJSONObject("result").getJSONArray("Info1").getJSONObject(0);
            options = new OptionsObject();
            options.setSc_study_type(info1.getString("sc_study_type"));
            options.setSc_country(info1.getString("sc_country"));
            options.setSc_city(info1.getString("sc_city"));
            options.setSc_university(info1.getString("sc_university"));
            options.setSc_major(info1.getString("sc_major"));
            options.setSc_major_sub(info1.getString("sc_major_sub"));
            options.setSc_start_date(info1.getString("sc_start_date"));
            options.setSc_years_wanted(info1.getString("sc_years_wanted"));
            options.setSc_level(info1.getString("sc_level"));

            JSONObject info2 = object.getJSONObject("result").getJSONArray("Info2").getJSONObject(0);
            options.setSc_study_type1(info2.getString("sc_study_type1"));
            options.setSc_country1(info2.getString("sc_country1"));
            options.setSc_city1(info2.getString("sc_city1"));
            options.setSc_university1(info2.getString("sc_university1"));
            options.setSc_major1(info2.getString("sc_major1"));
            options.setSc_major_sub1(info2.getString("sc_major_sub1"));
            options.setSc_start_date1(info2.getString("sc_start_date1"));
            options.setSc_years_wanted1(info2.getString("sc_years_wanted1"));
            options.setSc_level1(info2.getString("sc_level1"));


        } catch (Exception e) {
            options = null;
        }
        return options;
    }

}
