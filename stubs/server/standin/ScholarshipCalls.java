/*
 * Part of the stand-in web service (see StandIn): the scholarship request and its final submission (registration tab 4).
 * ConAll holds the request's kind and three attachments, Info1 and Info2 the first and second choice of study (one row
 * each a student, keyed by st_no; ConAll's id is the st_no, since the pictures are sent under either of them).
 * FinalSave keeps the submission in Submissions and puts the student's request under review.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

final class ScholarshipCalls {
    static final String[] CON_ALL_KEYS = {"id", "st_no", "rbTarget", "sharing_att", "up_att_6", "target_2", "up_att_7"};
    static final String[] OPTION_KEYS = {"sc_study_type", "sc_country", "sc_city", "sc_university", "sc_major",
            "sc_major_sub", "sc_start_date", "sc_years_wanted", "sc_level"};
    static final String[] INFO1_KEYS = {"marks_att", "school_grade", "school_mark_type", "school_mark", "sc_study_type",
            "sc_country", "sc_city", "sc_university", "sc_major", "sc_major_sub", "sc_start_date", "sc_years_wanted", "sc_level"};

    static void register(StandIn s) {
        s.on("Scholarships", "GetConAll", p -> {
            String stNo = (String) s.student(p).get("st_no");
            Map<String, Object> conAll = StandIn.only(s.row("ConAll", "st_no", stNo), CON_ALL_KEYS);
            conAll.put("id", stNo);
            conAll.put("st_no", stNo);
            return StandIn.ok("ConAll", Collections.singletonList(conAll));
        });
        s.on("Scholarships", "GetInfo3", p -> {
            String stNo = (String) s.student(p).get("st_no");
            Map<String, Object> info1 = StandIn.only(s.row("Info1", "st_no", stNo), INFO1_KEYS);
            if (String.valueOf(info1.get("school_mark")).isEmpty()) {
                info1.put("school_mark", "0");
            }
            return StandIn.ok("Country", StandIn.onlyEach(s.table("Country"), "l_desc", "l_hide", "l_no", "old_id"),
                    "City", StandIn.onlyEach(s.table("City"), "l_desc", "l_hide", "l_no", "country_no"),
                    "StudyType", StandIn.onlyEach(s.table("StudyType"), "l_no", "l_hide", "l_desc", "l_desc_en"),
                    "Uni", StandIn.onlyEach(s.table("Uni"), "city_no", "l_no", "l_desc"),
                    "YearsLevel", StandIn.onlyEach(s.table("YearsLevel"), "l_no", "l_desc"),
                    "Major2", StandIn.onlyEach(s.table("Major2"), "l_no", "l_desc"),
                    "Info1", Collections.singletonList(info1),
                    "Info2", Collections.singletonList(StandIn.only(s.row("Info2", "st_no", stNo), suffixed("1"))));
        });
        s.on("Scholarships", "GetMajor", p -> StandIn.ok("Major", StandIn.onlyEach(s.rows("Major", "uni_no", p.get("uni_no")),
                "l_no", "l_desc", "uni_no")));
        s.on("Scholarships", "GetMajorSub", p -> StandIn.ok("MajorSub", StandIn.onlyEach(s.rows("MajorSub", "major_no", p.get("major_no")),
                "l_no", "l_desc")));
        s.on("Scholarships", "EditInfo", p -> {
            String stNo = (String) s.student(p).get("st_no");
            Map<String, Object> conAll = s.record("ConAll", stNo);
            conAll.put("id", stNo);
            StandIn.copy(p, conAll, "rbTarget", "is_sharing");
            conAll.put("target_2", p.get("rbTarget2"));
            StandIn.copy(p, s.record("Info1", stNo), OPTION_KEYS);
            StandIn.copy(p, s.record("Info1", stNo), "is_own", "school_grade", "school_mark", "school_mark_type");
            StandIn.copy(p, s.record("Info2", stNo), suffixed("1"));
            return StandIn.ok();
        });
        s.on("Scholarships", "FinalSave", p -> {
            Map<String, Object> student = s.student(p);
            String stNo = (String) student.get("st_no");
            if (s.row("Info1", "st_no", stNo) == null) {
                throw new StandIn.Fail("يرجى حفظ معلومات طلب البعثة قبل إرسال الطلب");
            }
            Map<String, Object> submission = new LinkedHashMap<>();
            submission.put("id", s.nextId("Submissions", "id"));
            submission.put("st_no", stNo);
            submission.put("date", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
            s.table("Submissions").add(submission);
            student.put("i_accept", "1");
            student.put("Student_Level", "1");
            return StandIn.ok("Message", "تم إرسال طلبك بنجاح، رقم الطلب " + submission.get("id") + "، وهو الآن تحت الدراسة");
        });
    }


    /** The option keys with the suffix of the second choice. */
    private static String[] suffixed(String suffix) {
        String[] keys = new String[OPTION_KEYS.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = OPTION_KEYS[i] + suffix;
        }
        return keys;
    }
}
