/*
 * Part of the stand-in web service (see StandIn): the services of accepted students: card, read-only profile, my info, notes.
 * The card joins the office's row of StudentsCard (attaché, decision, dates, status) with the student's name, photo and
 * study record (Info1). The read-only profile answers from what the registration tabs keep (Students, Address,
 * Qualifications, Certificates, Work, Info1, Info2), with the look-up codes turned into their texts. My info reads the
 * office's tables named after its arrays (Getb_Bank, Getb_health, Getb_Uni, Getb_Visa, Getb_Address), the notes the
 * table Notifications (type Alerts, Warnings, Pledges or Notes), oldest first: the app shows them the other way round.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceCalls {
    static final String[] CARD_KEYS = {"b_name", "city", "country", "d_date", "d_no", "g_date2", "l_desc_en", "liv",
            "major", "st_full_name", "uni", "picture"};
    static final String[] PERSONAL_KEYS = {"dob", "emara", "family_no", "first_name", "first_nameEN", "gender",
            "is_special", "last_name", "last_nameEN", "maritalstatus", "passport_expired_date", "passport_national_id",
            "passport_no", "picture", "pob", "second_name", "second_namEN", "third_name", "third_nameEN", "unifiednumber",
            "town_no", "passport_place", "nat_no"};
    static final String[] ADDRESS_KEYS = {"add_Address_desc1", "add_city", "add_country", "add_mobile1", "add_no",
            "add_notes", "add_phone1", "add_status", "cityDesc", "code01Desc", "code03Desc", "code05Desc", "countryDesc",
            "parent_email", "parent_phone", "s_mail", "st_no", "z_year"};
    /** My info's arrays and the keys of each. */
    static final String[][] MY_INFO = {
            {"Getb_Bank", "bank_name", "address", "account_no", "bank_phone"},
            {"Getb_health", "end_date", "com_name", "cover_type", "com_mail", "com_phone", "card_no"},
            {"Getb_Uni", "address", "uni_name", "uni_phone", "st_uni_no", "uni_website"},
            {"Getb_Visa", "end_date", "visa_pic"},
            {"Getb_Address", "phone1", "phone2", "mail", "friend1_phone", "friend2_phone"}};
    static final String[] NOTE_TYPES = {"Alerts", "Warnings", "Pledges", "Notes"};

    static void register(StandIn s) {
        s.on("Scholarships", "StudentsCard", p -> {
            Map<String, Object> student = s.student(p);
            Map<String, Object> card = s.row("StudentsCard", "st_no", p.get("st_no"));
            if (card == null) {
                throw new StandIn.Fail("لا توجد بطاقة طالب، لم يقبل الطلب بعد");
            }
            Map<String, Object> answer = StandIn.only(card, CARD_KEYS);
            Map<String, Object> study = choice(s, p.get("st_no"), "");
            answer.put("liv", study.get("studyTypeDesc"));
            answer.put("country", study.get("countryDesc"));
            answer.put("city", study.get("cityDesc"));
            answer.put("uni", study.get("uniDesc"));
            answer.put("major", study.get("majorDesc"));
            answer.put("st_full_name", student.get("full_name"));
            answer.put("picture", StandIn.only(s.row("Students", "st_no", p.get("st_no")), "picture").get("picture"));
            return StandIn.ok("StudentsCard", Collections.singletonList(answer));
        });
        s.on("Scholarships", "PersonalInfo", p -> {
            s.student(p);
            Map<String, Object> info = StandIn.only(s.row("Students", "st_no", p.get("st_no")), PERSONAL_KEYS);
            info.put("gender", s.desc("Gender", info.get("gender")));
            info.put("maritalstatus", s.desc("MaritalStatus", info.get("maritalstatus")));
            info.put("emara", s.desc("Emarates", info.get("emara")));
            info.put("passport_place", s.desc("Emarates", info.get("passport_place")));
            Map<String, Object> special = s.row("Special", "Value", String.valueOf(info.get("is_special")));
            info.put("is_special", special == null ? "" : special.get("Text"));
            return StandIn.ok("PersonalInfo", Collections.singletonList(info));
        });
        s.on("Scholarships", "GetAddressRead", p -> {
            Map<String, Object> address = StandIn.only(s.row("Address", "st_no", p.get("st_no")), ADDRESS_KEYS);
            address.put("st_no", s.student(p).get("st_no"));
            return StandIn.ok("PersonalInfo", Collections.singletonList(address));
        });
        s.on("Scholarships", "GetQualificationsReadOnly", p -> {
            s.student(p);
            List<Map<String, Object>> qualifications = new ArrayList<>();
            for (Map<String, Object> row : s.rows("Qualifications", "st_no", p.get("st_no"))) {
                Map<String, Object> qualification = StandIn.only(row, "studyDesc", "sectionDesc", "countryDesc");
                qualification.put("sectionDesc", row.get("q_section"));
                qualifications.add(qualification);
            }
            return StandIn.ok("Qualifications", qualifications,
                    "Certificates", StandIn.onlyEach(s.rows("Certificates", "st_no", p.get("st_no")), "s_date", "kindDesc",
                            "s_licence_no", "s_l5", "id", "s_file"),
                    "Work", StandIn.onlyEach(s.rows("Work", "st_no", p.get("st_no")), "w_jobtitle", "w_experience_years"));
        });
        s.on("Scholarships", "GetInfoReadOnly", p -> {
            s.student(p);
            return StandIn.ok("Info", Collections.singletonList(choice(s, p.get("st_no"), "")));
        });
        s.on("Scholarships", "GetInfo2ReadOnly", p -> {
            s.student(p);
            return StandIn.ok("Info", Collections.singletonList(choice(s, p.get("st_no"), "1")));
        });
        s.on("Scholarships", "GetBank", p -> {
            s.student(p);
            Object[] arrays = new Object[MY_INFO.length * 2];
            for (int i = 0; i < MY_INFO.length; i++) {
                arrays[2 * i] = MY_INFO[i][0];
                arrays[2 * i + 1] = StandIn.onlyEach(s.rows(MY_INFO[i][0], "st_no", p.get("st_no")),
                        Arrays.copyOfRange(MY_INFO[i], 1, MY_INFO[i].length));
            }
            return StandIn.ok(arrays);
        });
        s.on("Scholarships", "GetNotification", p -> {
            s.student(p);
            List<Map<String, Object>> notes = new ArrayList<>(s.rows("Notifications", "st_no", p.get("st_no")));
            notes.sort((a, b) -> String.valueOf(a.get("n_date")).compareTo(String.valueOf(b.get("n_date"))));
            Object[] arrays = new Object[NOTE_TYPES.length * 2];
            for (int i = 0; i < NOTE_TYPES.length; i++) {
                List<Map<String, Object>> ofType = new ArrayList<>();
                for (Map<String, Object> note : notes) {
                    if (NOTE_TYPES[i].equals(note.get("type"))) {
                        ofType.add(StandIn.only(note, "notification", "n_date"));
                    }
                }
                arrays[2 * i] = NOTE_TYPES[i];
                arrays[2 * i + 1] = ofType;
            }
            return StandIn.ok(arrays);
        });
    }

    /**
     * The student's first (Info1) or second (Info2, keys with the suffix "1") choice of study in words, under the keys
     * of GetInfoReadOnly with the suffix. In research mode (Info1's school_grade "2") the major is one of Major2's topics.
     */
    private static Map<String, Object> choice(StandIn s, String stNo, String suffix) {
        Map<String, Object> row = StandIn.only(s.row(suffix.isEmpty() ? "Info1" : "Info2", "st_no", stNo),
                "sc_study_type" + suffix, "sc_country" + suffix, "sc_city" + suffix, "sc_university" + suffix,
                "sc_major" + suffix, "sc_major_sub" + suffix, "sc_start_date" + suffix, "sc_years_wanted" + suffix,
                "sc_level" + suffix);
        boolean research = "2".equals(StandIn.only(s.row("Info1", "st_no", stNo), "school_grade").get("school_grade"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("studyTypeDesc" + suffix, s.desc("StudyType", row.get("sc_study_type" + suffix)));
        out.put("countryDesc" + suffix, s.desc("Country", row.get("sc_country" + suffix)));
        out.put("cityDesc" + suffix, s.desc("City", row.get("sc_city" + suffix)));
        out.put("uniDesc" + suffix, s.desc("Uni", row.get("sc_university" + suffix)));
        out.put("majorDesc" + suffix, s.desc(research ? "Major2" : "Major", row.get("sc_major" + suffix)));
        out.put("majorSubDesc" + suffix, s.desc("MajorSub", row.get("sc_major_sub" + suffix)));
        out.put("sc_start_date" + suffix, row.get("sc_start_date" + suffix));
        out.put("sc_years_wanted" + suffix, row.get("sc_years_wanted" + suffix));
        out.put("levelDesc" + suffix, s.desc("YearsLevel", row.get("sc_level" + suffix)));
        return out;
    }
}
