/*
 * Part of the stand-in web service (see StandIn): personal and contact data, pictures, support questions (the registration tabs 1 and 2).
 * A student's personal data is a row of Students and the address a row of Address (personal.json); a student
 * with no row yet is answered with an empty one, which the first save creates. The pictures go through
 * SavePicAndroid (in StandIn) into the Students columns that UploadTargets names for their type codes 1 to 7.
 */
package standin;

import java.util.Collections;
import java.util.Map;

final class PersonalCalls {
    /** What EditStudentInfo sends and keeps. */
    static final String[] EDIT_KEYS = {"first_name", "second_name", "third_name", "last_name", "first_nameEN",
            "second_namEN", "third_nameEN", "last_nameEN", "unifiednumber", "family_no", "town_no", "gender", "pob",
            "maritalstatus", "passport_no", "passport_expired_date", "passport_national_id", "emara", "is_special",
            "national_exdate", "dob", "passport_place", "nat_no"};
    /** GetStudentInfo's Students keys, and passport_place. */
    static final String[] STUDENT_KEYS = {"st_no", "att_married", "att_nat_no", "att_passport",
            "att_passport_national_id", "att_secu", "dob", "emara", "family_no", "first_name", "first_nameEN", "gender",
            "is_special", "is_special_att", "last_name", "last_nameEN", "maritalstatus", "national_exdate",
            "passport_expired_date", "passport_national_id", "passport_no", "picture", "pob", "second_name",
            "second_namEN", "third_name", "third_nameEN", "unifiednumber", "genderDesc", "maritalstatusDesc",
            "emaraDesc", "town_no", "nat_no", "passport_place"};
    /** What EditContactInfo sends and keeps. */
    static final String[] CONTACT_KEYS = {"add_country", "add_city", "add_Address_desc1", "add_phone1", "add_mobile1",
            "parent_phone", "parent_email", "s_mail", "code01", "code03", "code05", "add_fax", "add_zip"};
    /** GetContactInfo's Address keys. */
    static final String[] ADDRESS_KEYS = {"add_Address_desc1", "add_city", "add_country", "add_mobile1", "add_no",
            "add_notes", "add_phone1", "add_status", "cityDesc", "code01", "code03", "code05", "code01Desc",
            "code03Desc", "code05Desc", "countryDesc", "parent_email", "parent_phone", "s_mail", "st_no", "z_year",
            "add_fax", "add_zip"};

    static void register(StandIn s) {
        s.on("Scholarships", "GetStudentInfo", p -> {
            Map<String, Object> info = s.row("Students", "st_no", p.get("st_no"));
            if (info == null) {
                info = newStudent(s.student(p));
            }
            return StandIn.ok("Emarates", s.table("Emarates"), "Gender", s.table("Gender"),
                    "MaritalStatus", s.table("MaritalStatus"), "Special", s.table("Special"),
                    "Students", Collections.singletonList(StandIn.only(info, STUDENT_KEYS)));
        });
        s.on("Scholarships", "EditStudentInfo", p -> {
            Map<String, Object> info = s.row("Students", "st_no", p.get("st_no"));
            if (info == null) {
                info = newStudent(s.student(p));
                s.table("Students").add(info);
            }
            StandIn.copy(p, info, EDIT_KEYS);
            info.put("genderDesc", s.desc("Gender", p.get("gender")));
            info.put("maritalstatusDesc", s.desc("MaritalStatus", p.get("maritalstatus")));
            info.put("emaraDesc", s.desc("Emarates", p.get("emara")));
            return StandIn.ok();
        });
        s.on("Scholarships", "GetContactInfo", p -> {
            Map<String, Object> address = s.row("Address", "st_no", p.get("st_no"));
            if (address == null) {
                address = StandIn.only(null, ADDRESS_KEYS);
                address.put("st_no", s.student(p).get("st_no"));
            }
            return StandIn.ok("Address", Collections.singletonList(StandIn.only(address, ADDRESS_KEYS)),
                    "Country", s.table("Country"), "City", s.table("City"));
        });
        s.on("Scholarships", "EditContactInfo", p -> {
            Map<String, Object> address = s.row("Address", "st_no", p.get("st_no"));
            if (address == null) {
                address = StandIn.only(null, ADDRESS_KEYS);
                address.put("st_no", s.student(p).get("st_no"));
                address.put("add_no", s.nextId("Address", "add_no"));
                s.table("Address").add(address);
            }
            StandIn.copy(p, address, CONTACT_KEYS);
            address.put("countryDesc", s.desc("Country", p.get("add_country")));
            address.put("cityDesc", s.desc("City", p.get("add_city")));
            for (String code : new String[] {"code01", "code03", "code05"}) {
                address.put(code + "Desc", s.desc("PostalCode", p.get(code)));
            }
            return StandIn.ok();
        });
        s.on("Scholarships", "AddQuestion", p -> {
            s.student(p);
            if (p.get("QuestionDescription").trim().isEmpty()) {
                throw new StandIn.Fail("نص الرسالة فارغ");
            }
            Map<String, Object> question = StandIn.only(null, "st_no");
            StandIn.copy(p, question, "st_no", "QuestionDescription");
            s.table("Questions").add(question);
            return StandIn.ok();
        });
    }

    /**
     * The empty record of a student who has saved no personal data yet: the ID number given at sign-up, and
     * the special-needs answer "no" (Special's Value "0").
     */
    private static Map<String, Object> newStudent(Map<String, Object> account) {
        Map<String, Object> info = StandIn.only(null, STUDENT_KEYS);
        info.putAll(StandIn.only(account, "st_no", "passport_national_id"));
        info.put("is_special", "0");
        return info;
    }
}
