/*
 * Part of the stand-in web service (see StandIn): qualifications, language certificates, work records and "no certificate needed" (registration tab 3).
 * NoNeed holds one row a student (created at the first UpdateNoNeed), Qualifications, Certificates and Work the
 * student's records under q_no, id and w_no. CertificateKind names the kinds of the app's own catalogue (its local
 * database) for kindDesc. The attachments (types 8, 9, 10 and 16) reach the records through UploadTargets.
 */
package standin;

import java.util.List;
import java.util.Map;

/**
 * Registers the Scholarships calls for NoNeed, Qualifications, Certificates and Work, whose rows
 * belong to a student by st_no. The Get calls return that student's rows cut to the key lists.
 * Insert goes through added, which numbers a new row with nextId and stores it before the fields
 * are copied into it. Edit goes through owned, which fails unless the row's st_no equals the
 * request's. Delete goes through removed, which finds the row by its key alone. The qualification,
 * certificate and work helpers copy the editable fields and refill the Desc columns from the
 * look-up tables, so each save keeps the descriptions in step with the codes.
 */
final class QualCalls {
    static final String[] NO_NEED_KEYS = {"id", "no_need", "reasons", "reasonsDesc"};
    static final String[] QUALIFICATION_KEYS = {"att", "att_new", "countryDesc", "deleted", "Equivalence_att_new",
            "q_completed_year", "q_country", "q_no", "q_notes", "q_school_name", "q_score", "q_section", "q_study",
            "scholarship_att", "scholarship_att_new", "scholarship_date", "st_no", "studyDesc", "user_date", "user_name", "z_year"};
    static final String[] CERTIFICATE_KEYS = {"id", "kindDesc", "no_need", "reasons", "s_center_no", "s_date", "s_file",
            "s_file2", "s_kind", "s_l1", "s_l2", "s_l3", "s_l4", "s_l5", "s_licence_no", "st_no"};
    static final String[] WORK_KEYS = {"w_no", "st_no", "w_company", "w_company_type", "w_jobtitle", "w_experience_years",
            "w_vocation_type", "w_vocation_date", "w_vocation_expdate", "w_officer", "w_company_phone", "w_company_email",
            "w_att", "companyDesc", "companyTypeDesc", "w_company2", "w_company_fax"};

    static void register(StandIn s) {
        s.on("Scholarships", "CheckNoNeed", p -> {
            s.student(p);
            Map<String, Object> noNeed = StandIn.only(s.row("NoNeed", "st_no", p.get("st_no")), NO_NEED_KEYS);
            if (noNeed.get("id").equals("")) {
                // nothing saved yet
                noNeed.putAll(Map.of("id", "-1", "no_need", "0", "reasons", "0"));
            }
            return StandIn.ok("Reasons", s.table("Reasons"), "NoNeed", noNeed);
        });
        s.on("Scholarships", "UpdateNoNeed", p -> {
            s.student(p);
            Map<String, Object> noNeed = s.row("NoNeed", "st_no", p.get("st_no"));
            if (noNeed == null) {
                noNeed = added(s, "NoNeed", "id", p, "st_no");
            }
            StandIn.copy(p, noNeed, "no_need", "reasons");
            noNeed.put("reasonsDesc", s.desc("Reasons", p.get("reasons")));
            return StandIn.ok();
        });

        s.on("Scholarships", "GetQualifications", p -> StandIn.ok("Qualifications", records(s, "Qualifications", p,
                QUALIFICATION_KEYS), "QStudy", s.table("QStudy"), "Country", s.table("Country")));
        s.on("Scholarships", "InsertQualifications", p -> {
            Map<String, Object> qualification = added(s, "Qualifications", "q_no", p, QUALIFICATION_KEYS);
            qualification.put("deleted", "0");
            qualification(s, p, qualification);
            return StandIn.ok("q_no", qualification.get("q_no"));
        });
        s.on("Scholarships", "EditQualifications", p -> {
            qualification(s, p, owned(s, "Qualifications", "q_no", p, "المؤهل العلمي غير موجود"));
            return StandIn.ok();
        });
        s.on("Scholarships", "DeleteQualifications", p -> removed(s, "Qualifications", "q_no", p, "المؤهل العلمي غير موجود"));

        s.on("Scholarships", "GetCertificates", p -> {
            List<Map<String, Object>> certificates = records(s, "Certificates", p, CERTIFICATE_KEYS);
            for (Map<String, Object> certificate : certificates) {
                // the app puts its own base before s_file2: answer the path under it
                String file = String.valueOf(certificate.get("s_file2"));
                certificate.put("s_file2", file.startsWith(StandIn.FILES_URL) ? "files/" + file.substring(StandIn.FILES_URL.length()) : file);
            }
            return StandIn.ok("Certificates", certificates);
        });
        s.on("Scholarships", "InsertCertificates", p -> {
            Map<String, Object> certificate = added(s, "Certificates", "id", p, CERTIFICATE_KEYS);
            certificate.put("no_need", "0");
            certificate(s, p, certificate);
            return StandIn.ok("ID", certificate.get("id"));
        });
        s.on("Scholarships", "EditCertificates", p -> {
            Map<String, Object> certificate = owned(s, "Certificates", "id", p, "الشهادة غير موجودة");
            certificate(s, p, certificate);
            return StandIn.ok("ID", certificate.get("id"));
        });
        s.on("Scholarships", "DeleteCertificates", p -> removed(s, "Certificates", "id", p, "الشهادة غير موجودة"));

        s.on("Scholarships", "GetWork", p -> StandIn.ok("Work", records(s, "Work", p, WORK_KEYS),
                "CompanyName", s.table("CompanyName"), "CompanyType", s.table("CompanyType")));
        s.on("Scholarships", "InsertWork", p -> {
            work(s, p, added(s, "Work", "w_no", p, WORK_KEYS));
            return StandIn.ok();
        });
        s.on("Scholarships", "EditWork", p -> {
            work(s, p, owned(s, "Work", "w_no", p, "جهة العمل غير موجودة"));
            return StandIn.ok();
        });
        s.on("Scholarships", "DeleteWork", p -> removed(s, "Work", "w_no", p, "جهة العمل غير موجودة"));
    }

    private static void qualification(StandIn s, StandIn.Params p, Map<String, Object> row) {
        StandIn.copy(p, row, "q_study", "q_section", "q_school_name", "q_completed_year", "q_score", "q_country", "scholarship_date");
        row.put("studyDesc", s.desc("QStudy", p.get("q_study")));
        row.put("countryDesc", s.desc("Country", p.get("q_country")));
    }

    private static void certificate(StandIn s, StandIn.Params p, Map<String, Object> row) {
        StandIn.copy(p, row, "s_kind", "s_center_no", "s_date", "s_licence_no", "s_l1", "s_l2", "s_l3", "s_l4", "s_l5");
        row.put("kindDesc", s.desc("CertificateKind", p.get("s_kind")));
    }

    private static void work(StandIn s, StandIn.Params p, Map<String, Object> row) {
        StandIn.copy(p, row, "w_company", "w_company_type", "w_jobtitle", "w_experience_years", "w_vocation_type",
                "w_vocation_date", "w_vocation_expdate", "w_officer", "w_company_phone", "w_company_fax", "w_company_email",
                "w_company2");
        row.put("companyDesc", s.desc("CompanyName", p.get("w_company")));
        row.put("companyTypeDesc", s.desc("CompanyType", p.get("w_company_type")));
    }

    /** The student's records of the table, with the keys the app reads. */
    private static List<Map<String, Object>> records(StandIn s, String table, StandIn.Params p, String... keys) {
        s.student(p);
        return StandIn.onlyEach(s.rows(table, "st_no", p.get("st_no")), keys);
    }

    /** A new record of the student, numbered after the table's last. */
    private static Map<String, Object> added(StandIn s, String table, String key, StandIn.Params p, String... keys) {
        s.student(p);
        Map<String, Object> row = StandIn.only(null, keys);
        row.put(key, s.nextId(table, key));
        row.put("st_no", p.get("st_no"));
        s.table(table).add(row);
        return row;
    }

    /** The record the request names by its key, if it is the student's. */
    private static Map<String, Object> owned(StandIn s, String table, String key, StandIn.Params p, String missing) {
        s.student(p);
        Map<String, Object> row = s.row(table, key, p.get(key));
        if (row == null || !String.valueOf(row.get("st_no")).equals(p.get("st_no"))) {
            throw new StandIn.Fail(missing);
        }
        return row;
    }

    /** Deletes the record the request names by its key (the delete calls send no st_no). */
    private static Object removed(StandIn s, String table, String key, StandIn.Params p, String missing) {
        Map<String, Object> row = s.row(table, key, p.get(key));
        if (row == null || p.get(key).trim().isEmpty()) {
            throw new StandIn.Fail(missing);
        }
        s.table(table).remove(row);
        return StandIn.ok();
    }
}
