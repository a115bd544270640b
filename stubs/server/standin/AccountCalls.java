/*
 * Part of the stand-in web service (see StandIn): accounts. Log in, sign up, the phone prefixes, and the change
 * of password, over the Student table (one row an account, keyed by st_no).
 */
package standin;

import java.util.Collections;
import java.util.Map;

/**
 * Registers four Scholarships calls on the given StandIn: SignIn and SignUp find accounts in the
 * Student table by username, GetPostalCode returns the PostalCode table, and Changepassword stores
 * NewPassword once Oldpassword matches the stored one.
 */
final class AccountCalls {
    static final String[] STUDENT_KEYS = {"user_id", "username", "password", "full_name", "user_group_id", "user_block",
            "user_active", "user_date", "user_name", "email", "picture", "age", "major", "phone", "postal",
            "postal_country", "st_no", "i_accept", "Student_Level"};

    static void register(StandIn s) {
        s.on("Scholarships", "SignIn", p -> {
            Map<String, Object> student = s.row("Student", "username", p.get("username"));
            if (student == null || !String.valueOf(student.get("password")).equals(p.get("password"))) {
                throw new StandIn.Fail("اسم المستخدم أو كلمة المرور غير صحيحة");
            }
            return StandIn.ok("Student", Collections.singletonList(StandIn.only(student, STUDENT_KEYS)));
        });
        s.on("Scholarships", "SignUp", p -> {
            if (s.row("Student", "username", p.get("username")) != null) {
                throw new StandIn.Fail("اسم المستخدم مستخدم من قبل");
            }
            Map<String, Object> student = StandIn.only(null, STUDENT_KEYS);
            StandIn.copy(p, student, "username", "password", "phone", "email", "postal");
            student.put("user_id", s.nextId("Student", "user_id"));
            student.put("st_no", s.nextId("Student", "st_no"));
            student.put("user_name", p.get("username"));
            student.put("passport_national_id", p.get("passport_national_id"));
            student.put("i_accept", "0");
            student.put("Student_Level", "0");
            s.table("Student").add(student);
            return StandIn.ok("user_id", student.get("user_id"), "st_no", student.get("st_no"));
        });
        s.on("Scholarships", "GetPostalCode", p -> StandIn.ok("PostalCode", s.table("PostalCode")));
        s.on("Scholarships", "Changepassword", p -> {
            Map<String, Object> student = s.student(p);
            if (!String.valueOf(student.get("password")).equals(p.get("Oldpassword"))) {
                throw new StandIn.Fail("كلمة المرور الحالية غير صحيحة");
            }
            student.put("password", p.get("NewPassword"));
            return StandIn.ok();
        });
    }
}
