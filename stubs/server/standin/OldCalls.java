/*
 * Part of the stand-in web service (see StandIn): the older API, Service1.asmx, of the screens in ae.gov.drarito.
 * It answers bare results ({"result":[...]} or {"result":"Success"}) from the records the newer API uses: the
 * accounts (Student), a student's personal data (Students), address (Address), qualifications (Qualifications),
 * language-test marks and attachments (ConAll), scholarship options (Info1, Info2), submissions (Submissions),
 * questions (Questions) and the look-ups of reference.json. What only the older screens
 * keep (escorts, the attachments of con_T1, the relation look-up) is in old.json.
 */
package standin;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OldCalls {
    /** The tables that UpdateInfo's table_name names. */
    private static final Map<String, String> TABLES = Map.of("s_student", "Students", "s_address", "Address",
            "s_qualifications", "Qualifications", "s_dependents", "Dependents", "con_All", "ConAll", "con_T1", "ConT1");
    /** The ID number that no two records of the table share (UpdateInfo answers "Duplicate"). */
    private static final Map<String, String> UNIQUE = Map.of("Students", "passport_national_id",
            "Dependents", "dep_social_no");
    /** The number an insert gives a new record. */
    private static final Map<String, String> NUMBERED = Map.of("Qualifications", "q_no", "Dependents", "dep_no");

    private static final String[] INFO_KEYS = {"first_name", "second_name", "third_name", "last_name", "first_nameEN",
            "second_namEN", "third_nameEN", "last_nameEN", "unifiednumber", "family_no", "town_no", "nat_no", "dob",
            "gender", "pob", "picture", "maritalstatus", "passport_expired_date", "passport_national_id", "emara"};
    private static final String[] OPTION_KEYS = {"sc_country", "sc_city", "sc_university", "sc_level", "sc_major",
            "sc_country1", "sc_city1", "sc_university1", "sc_level1", "sc_major1", "sc_study_type", "sc_study_type1"};

    static void register(StandIn s) {
        s.on("Service1", "GetLevel", p -> {
            Map<String, Object> student = s.row("Student", "username", p.get("UserName"));
            boolean known = student != null && String.valueOf(student.get("password")).equals(p.get("Password"));
            return StandIn.wrap(List.of(StandIn.map("ID", known ? status(student) : 0, "st_no", known ? num(student.get("st_no")) : 0)));
        });
        s.on("Service1", "SelectEmarates", p -> StandIn.wrap(lookup(s, "Emarates")));
        s.on("Service1", "SelectLTable", p -> StandIn.map("Country", lookup(s, "Country"), "Study", lookup(s, "QStudy"),
                "relation", lookup(s, "Relation")));
        s.on("Service1", "GetlookupData", p -> {
            Map<String, Object> answer = StandIn.map("Type of Study", lookup(s, "StudyType"), "Country", lookup(s, "Country"),
                    "City", lookup(s, "City", "country_no"), "Univercity", lookup(s, "Uni", "city_no"));
            // the old screens choose a major by its name alone: one entry a name
            List<Map<String, Object>> majors = new ArrayList<>();
            Set<String> names = new LinkedHashSet<>();
            for (Map<String, Object> major : lookup(s, "Major")) {
                if (names.add(String.valueOf(major.get("l_desc")))) {
                    majors.add(major);
                }
            }
            answer.put("Main Specialization", majors);
            answer.put("Level", lookup(s, "YearsLevel"));
            return answer;
        });
        s.on("Service1", "GetStudentInfo", p -> {
            Map<String, Object> info = s.row("Students", "st_no", p.get("st_no"));
            if (info == null) {
                return StandIn.wrap(List.of());
            }
            Map<String, Object> out = StandIn.only(info, INFO_KEYS);
            out.put("picture", relative(out.get("picture"), "/files/"));
            return StandIn.wrap(List.of(out));
        });
        s.on("Service1", "GetStudentAddress", p -> {
            Map<String, Object> address = s.row("Address", "st_no", p.get("st_no"));
            if (address == null) {
                return StandIn.wrap(List.of());
            }
            Map<String, Object> out = StandIn.map("add_country", num(address.get("add_country")));
            out.putAll(StandIn.only(address, "add_Address_desc1", "add_phone1", "add_mobile1", "parent_email",
                    "parent_phone"));
            return StandIn.wrap(List.of(out));
        });
        s.on("Service1", "GetStudentQualifications", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : s.rows("Qualifications", "st_no", p.get("st_no"))) {
                out.add(StandIn.map("q_no", text(q.get("q_no")), "st_no", text(q.get("st_no")), "q_study", num(q.get("q_study")),
                        "q_country", num(q.get("q_country")), "q_school_name", text(q.get("q_school_name")),
                        "q_score", text(q.get("q_score"))));
            }
            return StandIn.wrap(out);
        });
        s.on("Service1", "GetCertificates", p -> {
            Map<String, Object> marks = s.row("ConAll", "st_no", p.get("st_no"));
            if (marks == null) {
                return StandIn.wrap(List.of());
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String mark : new String[] {"mark_2", "mark3", "mark4", "mark5"}) {
                out.put(mark, num(marks.get(mark)));
            }
            for (int i = 2; i <= 5; i++) {
                out.put("up_att_" + i, relative(marks.get("up_att_" + i), "files/"));
            }
            return StandIn.wrap(List.of(out));
        });
        s.on("Service1", "GetStudentDependents", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.rows("Dependents", "st_no", p.get("st_no"))) {
                Map<String, Object> row = StandIn.only(d, "dep_no", "st_no");
                row.put("dep_relation", num(d.get("dep_relation")));
                row.putAll(StandIn.only(d, "dep_first_name", "dep_second_name", "dep_last_name", "dep_dob",
                        "dep_social_no"));
                out.add(row);
            }
            return StandIn.wrap(out);
        });
        s.on("Service1", "GetStudentInfo2", p -> {
            // one entry always, from the first option (Info1) and the second (Info2): "0" where none was chosen
            Map<String, Object> first = s.row("Info1", "st_no", p.get("st_no"));
            Map<String, Object> second = s.row("Info2", "st_no", p.get("st_no"));
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : OPTION_KEYS) {
                Map<String, Object> option = key.endsWith("1") ? second : first;
                String value = option == null ? "" : text(option.get(key));
                info.put(key, value.isEmpty() ? "0" : value);
            }
            return StandIn.wrap(List.of(info));
        });
        s.on("Service1", "GetStudentBachelor", p -> {
            // one entry always
            Map<String, Object> t1 = s.row("ConT1", "st_no", p.get("st_no"));
            Map<String, Object> all = s.row("ConAll", "st_no", p.get("st_no"));
            return StandIn.wrap(List.of(StandIn.map("mark9", num(t1 == null ? null : t1.get("mark9")),
                    "up_att_9", relative(t1 == null ? null : t1.get("up_att_9"), "files/"),
                    "up_att_10", relative(t1 == null ? null : t1.get("up_att_10"), "files/"),
                    "up_att_6", relative(all == null ? null : all.get("up_att_6"), "files/"))));
        });
        s.on("Service1", "UpdateInfo", p -> StandIn.wrap(updateInfo(s, p)));
        s.on("Service1", "FinalResult", p -> StandIn.wrap(List.of(finalResult(s, p))));
        s.on("Service1", "AddQuestion", p -> {
            if (s.row("Student", "st_no", p.get("st_no")) == null || p.get("QuestionDescription").trim().isEmpty()) {
                return StandIn.wrap("Failed");
            }
            s.table("Questions").add(StandIn.map("st_no", p.get("st_no"), "QuestionDescription", p.get("QuestionDescription")));
            return StandIn.wrap("Success");
        });
    }

    /*
     * The old screens' status of an account, from the newer API's i_accept and Student_Level (api.md section 4):
     * -1, an applicant who has not sent the application (i_accept 0), opens the registration tabs; 2 to 8 are the
     * application's states level1 to level7 (those of array_user_status), so status = the newer API's KEY_LEVEL + 2:
     * Student_Level 0 or 1 (sent, still open to edits) gives 2, 2 to 6 give Student_Level + 2, and 7 or more (a
     * scholarship student) gives 8. Any other i_accept gives 1, which the old log-in leaves unanswered.
     */
    private static int status(Map<String, Object> student) {
        String accepted = text(student.get("i_accept")).trim();
        int level = num(student.get("Student_Level"));
        if (accepted.equals("0")) {
            return -1;
        }
        if (!accepted.equals("1")) {
            return 1;
        }
        return level <= 1 ? 2 : Math.min(level + 2, 8);
    }

    /**
     * UpdateInfo: writes the comma-joined values into the columns of the record table_name names, keyed by
     * primery_key_name; is_inserture 0 updates, 1 inserts with a new number, 2 deletes. A picture (Base64) is kept
     * and its URL put in the column PicturColName.
     */
    private static String updateInfo(StandIn s, StandIn.Params p) throws IOException {
        String table = TABLES.get(p.get("table_name"));
        String key = p.get("primery_key_name");
        String keyValue = p.get("primery_key_value");
        String mode = p.get("is_inserture");
        if (table == null || key.isEmpty()) {
            return "Failed";
        }
        if (mode.equals("2")) {
            return s.table(table).removeIf(r -> text(r.get(key)).trim().equals(keyValue.trim())) ? "Success" : "Failed";
        }
        String[] columns = p.get("columns").isEmpty() ? new String[0] : p.get("columns").split(",", -1);
        String[] values = columns.length == 0 ? new String[0] : p.get("values").split(",", -1);
        if (columns.length != values.length) {
            return "Failed"; // a comma typed into a field
        }
        Map<String, Object> changes = new LinkedHashMap<>();
        for (int i = 0; i < columns.length; i++) {
            changes.put(columns[i], values[i]);
        }
        String id = text(changes.get(UNIQUE.get(table)));
        if (!id.isEmpty()) {
            for (Map<String, Object> other : s.rows(table, UNIQUE.get(table), id)) {
                if (mode.equals("1") || !text(other.get(key)).trim().equals(keyValue.trim())) {
                    return "Duplicate";
                }
            }
        }
        String picture = p.get("picture");
        String pictureColumn = p.get("PicturColName");
        if (!picture.isEmpty() && !pictureColumn.isEmpty()) {
            try {
                p.files.add(Base64.getDecoder().decode(picture));
            } catch (IllegalArgumentException e) {
                return "Failed";
            }
            p.fileNames.add(new String[] {pictureColumn, pictureColumn + ".jpg"});
            List<String> urls = s.keepFiles(p);
            changes.put(pictureColumn, urls.get(urls.size() - 1));
        }
        if (mode.equals("1")) {
            String number = NUMBERED.get(table);
            if (number == null) {
                return "Failed";
            }
            Map<String, Object> row = StandIn.map(number, s.nextId(table, number));
            if (!key.equals(number)) {
                row.put(key, keyValue);
            }
            row.putAll(changes);
            s.table(table).add(row);
            return "Success";
        }
        if (!mode.equals("0") || record(s, table, key, keyValue) == null) {
            return "Failed";
        }
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            String column = change.getKey();
            // a student's scholarship options are kept as the newer API keeps them: the first in Info1, the second
            // (the columns ending in 1) in Info2
            String target = table.equals("Students") && column.startsWith("sc_")
                    ? (column.endsWith("1") ? "Info2" : "Info1") : table;
            record(s, target, key, keyValue).put(column, change.getValue());
        }
        return "Success";
    }

    /** The record the key names; a student's own record (keyed by st_no) is made when it is missing. */
    private static Map<String, Object> record(StandIn s, String table, String key, String keyValue) {
        Map<String, Object> row = s.row(table, key, keyValue);
        if (row == null && key.equals("st_no") && s.row("Student", "st_no", keyValue) != null) {
            row = s.record(table, keyValue);
            if (table.equals("ConAll")) {
                row.put("id", keyValue); // the newer API's id of the request
            }
        }
        return row;
    }

    /**
     * FinalResult: sends the application of an applicant whose personal data, address and first option are saved
     * (Success 1; kept in Submissions as FinalSave does, and the account becomes i_accept 1, Student_Level 1:
     * status 2); otherwise Success 0 and what is missing.
     */
    private static Map<String, Object> finalResult(StandIn s, StandIn.Params p) {
        Map<String, Object> student = s.row("Student", "st_no", p.get("st_no"));
        if (student == null) {
            return StandIn.map("StudentEmail", "", "Success", 0, "FinalResult", "رقم الطالب غير موجود");
        }
        String email = text(student.get("email"));
        if (!text(student.get("i_accept")).trim().equals("0")) {
            return StandIn.map("StudentEmail", email, "Success", 0, "FinalResult", "تم إرسال طلبك من قبل، وحفظت التعديلات");
        }
        Map<String, Object> info = s.row("Students", "st_no", p.get("st_no"));
        List<String> missing = new ArrayList<>();
        if (info == null || text(info.get("first_name")).trim().isEmpty()) {
            missing.add("البيانات الشخصية");
        }
        if (s.row("Address", "st_no", p.get("st_no")) == null) {
            missing.add("بيانات السكن");
        }
        Map<String, Object> options = s.row("Info1", "st_no", p.get("st_no"));
        if (options == null || num(options.get("sc_country")) == 0) {
            missing.add("رغبات البعثة");
        }
        if (!missing.isEmpty()) {
            return StandIn.map("StudentEmail", email, "Success", 0,
                    "FinalResult", "لم يرسل الطلب، يرجى استكمال: " + String.join("، ", missing));
        }
        s.table("Submissions").add(StandIn.map("id", s.nextId("Submissions", "id"), "st_no", p.get("st_no"),
                "date", new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
        student.put("i_accept", "1");
        student.put("Student_Level", "1");
        return StandIn.map("StudentEmail", email, "Success", 1,
                "FinalResult", "تم إرسال طلبك، وستصلك رسالة على بريدك الإلكتروني " + email);
    }

    /** A look-up table as the old API gives it: l_no a number, l_desc, and the named parent numbers. */
    private static List<Map<String, Object>> lookup(StandIn s, String table, String... parents) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.table(table)) {
            Map<String, Object> item = StandIn.map("l_no", num(row.get("l_no")), "l_desc", text(row.get("l_desc")));
            for (String parent : parents) {
                item.put(parent, num(row.get(parent)));
            }
            out.add(item);
        }
        return out;
    }

    /** A file URL of the stand-in as a path the old screens append to their base URL; other values as they are. */
    private static String relative(Object url, String filesPath) {
        String value = text(url);
        return value.startsWith(StandIn.FILES_URL) ? filesPath + value.substring(StandIn.FILES_URL.length()) : value;
    }


    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** A stored number as a JSON number (the old screens read these with getInt); 0 when there is none. */
    private static int num(Object value) {
        try {
            return (int) Double.parseDouble(text(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
