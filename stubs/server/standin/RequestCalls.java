/*
 * Part of the stand-in web service (see StandIn): academic results, the financial statement, and the service
 * requests of accepted students (catalogue, forms, submitted requests and their state).
 * Acadimic (one row a term), Grades and Finance hold a student's records under st_no, year and season; Getyear offers
 * the terms' seasons (table Season) and the years the student has records of that kind in. Services is the catalogue,
 * Service_structure the controls of each service's form (a read-only control may name the Student column it shows).
 * StudentServices keeps the requests sent: their values and attachments by control id, and their state (flag).
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class RequestCalls {
    static final String[] RESULT_KEYS = {"hours", "completed_hours", "gpa_hours", "avg", "gpa", "assesment",
            "gpa_assesment", "graduating_date", "remaining_years", "warnings_no", "pledges_no"};
    static final String[] FINANCE_KEYS = {"f_allocation", "payment_voucher", "percentage", "credit", "payment_date",
            "Desc1", "Desc2", "c_id"};
    static final String[] CONTROL_KEYS = {"id", "l_control_type_id", "is_required", "control_name", "val", "caption",
            "combo_object"};
    /** The state a request starts in: the first of the app's service states, "submitted". */
    static final String SUBMITTED = "1";

    static void register(StandIn s) {
        s.on("Scholarships", "Getyear", p -> {
            String table = p.get("type").equals("1") ? "Acadimic" : "Finance";
            TreeSet<String> years = new TreeSet<>(Collections.reverseOrder());
            for (Map<String, Object> row : s.rows(table, "st_no", (String) s.student(p).get("st_no"))) {
                years.add(String.valueOf(row.get("year")));
            }
            List<Map<String, Object>> yearRows = new ArrayList<>();
            for (String year : years) {
                yearRows.add(Collections.singletonMap("year", year));
            }
            return StandIn.ok("Season", StandIn.onlyEach(s.table("Season"), "value", "Text"), "GetYear", yearRows);
        });
        s.on("Scholarships", "GetAcadimic", p -> {
            List<Map<String, Object>> result = term(s, "Acadimic", p);
            if (result.isEmpty()) {
                throw new StandIn.Fail("لا توجد نتائج لهذا الفصل");
            }
            return StandIn.ok("GetAcadimic", StandIn.onlyEach(result, RESULT_KEYS),
                    "Grades", StandIn.onlyEach(term(s, "Grades", p), "courseDesc", "mark_g", "note_g"));
        });
        s.on("Scholarships", "GetFinance", p -> {
            List<Map<String, Object>> rows = term(s, "Finance", p);
            if (rows.isEmpty()) {
                throw new StandIn.Fail("لا توجد حركات مالية لهذا الفصل");
            }
            return StandIn.ok("GetFinance", StandIn.onlyEach(rows, FINANCE_KEYS));
        });

        s.on("Scholarships", "Get_Services", p -> StandIn.ok("A", StandIn.onlyEach(s.table("Services"), "service_type", "id", "service_name")));
        s.on("Scholarships", "Get_Service_structure", p -> {
            Map<String, Object> student = s.student(p);
            List<Map<String, Object>> controls = new ArrayList<>();
            for (Map<String, Object> row : s.rows("Service_structure", "service_id", (String) service(s, p.get("service_id")).get("id"))) {
                Map<String, Object> control = StandIn.only(row, CONTROL_KEYS);
                if (row.containsKey("student_column")) {
                    control.put("val", student.get(row.get("student_column")));
                }
                controls.add(control);
            }
            return StandIn.ok("stru", controls);
        });
        s.on("Scholarships", "Insertservice", p -> {
            Map<String, Object> student = s.student(p);
            Map<String, Object> service = service(s, p.get("service_id"));
            List<String> ids = split(p.get("controls_id")), values = split(p.get("values"));
            if (ids.size() != values.size()) {
                throw new StandIn.Fail("عدد القيم لا يطابق عدد الحقول");
            }
            Map<String, Object> byControl = new LinkedHashMap<>();
            for (int i = 0; i < ids.size(); i++) {
                byControl.put(ids.get(i), values.get(i));
            }
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("id", s.nextId("StudentServices", "id"));
            request.put("st_no", student.get("st_no"));
            request.put("service_id", service.get("id"));
            request.put("service_name", service.get("service_name"));
            request.put("flag", SUBMITTED);
            request.put("values", byControl);
            request.put("attachments", new LinkedHashMap<String, Object>());
            s.table("StudentServices").add(request);
            return StandIn.ok("new_ID", request.get("id"));
        });
        s.on("Scholarships", "SavePicAndroid_new", p -> {
            Map<String, Object> request = s.row("StudentServices", "id", p.get("ServiceId"));
            if (request == null) {
                throw new StandIn.Fail("الطلب غير موجود");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> attachments = (Map<String, Object>) request.computeIfAbsent("attachments", k -> new LinkedHashMap<>());
            List<String> urls = s.keepFiles(p), controls = split(p.get("ControlId"));
            for (int i = 0; i < urls.size() && i < controls.size(); i++) {
                attachments.put(controls.get(i), urls.get(i));
            }
            return StandIn.ok();
        });
        s.on("Scholarships", "GetStudentServices", p -> StandIn.ok("Services",
                StandIn.onlyEach(s.rows("StudentServices", "st_no", (String) s.student(p).get("st_no")), "service_name", "flag", "id")));
    }

    /** The student's rows of the table for the year and season sent. */
    private static List<Map<String, Object>> term(StandIn s, String table, StandIn.Params p) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : s.rows(table, "st_no", (String) s.student(p).get("st_no"))) {
            if (p.get("year").equals(row.get("year")) && p.get("season").equals(row.get("season"))) {
                found.add(row);
            }
        }
        return found;
    }

    private static Map<String, Object> service(StandIn s, String id) {
        Map<String, Object> service = s.row("Services", "id", id);
        if (service == null || id.trim().isEmpty()) {
            throw new StandIn.Fail("الخدمة غير موجودة");
        }
        return service;
    }

    /** The comma-joined list the app sends; none when empty. */
    private static List<String> split(String joined) {
        return joined.isEmpty() ? Collections.emptyList() : Arrays.asList(joined.split(",", -1));
    }
}
