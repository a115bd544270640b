/*
 * Stand-in for the scholarship office's web service, which cannot be had here. It answers the calls the app makes
 * to Scholarships.asmx (the new screens) and Service1.asmx (the older screens) on every host name the code uses:
 * https on 127.0.0.1:443 (stubs/keystore.p12, whose certificate names every host and the older screens' fixed address),
 * also through a CONNECT tunnel on 127.0.0.1:3128 (the https proxy setting). Plain http on 127.0.0.1:80 (also as a
 * proxy, so that no request leaves the machine) answers every call with 403: the office serves https only.
 * It routes by the last path segment.
 * Its reference data and the office's records are the JSON files in stubs/data, loaded at start; what the app
 * sends changes its state in memory. Uploaded pictures are kept and served back under /files/ (or .../files/), as are
 * the office's stored documents in stubs/files that the data names.
 * The calls themselves are in the *Calls classes beside it, one per area of the app.
 *
 * Run it alone: see README.md ("The stand-in web service").
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandIn {
    /** Base of the URLs under which uploaded files are served back. */
    public static final String FILES_URL = "https://api.studyhub.example/files/";

    /** An answer the call gives when it fails: Scholarships.asmx's Success "false" with this ErrorMessage. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** One call of the web service. */
    public interface Call {
        Object answer(Params p) throws IOException;
    }

    /** The request's fields (query string, form or multipart) and its uploaded files. */
    public static class Params {
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final List<String[]> fileNames = new ArrayList<>();
        final List<byte[]> files = new ArrayList<>();

        /** The field's first value, "" when it was not sent. */
        public String get(String name) {
            List<String> values = fields.get(name);
            return values == null ? "" : values.get(0);
        }

        void add(String name, String value) {
            fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static StandIn running;

    private final File dataDir;
    private final File filesDir;
    /** The office's stored documents that the data files name (stubs/files). */
    private final File storedDir;
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Object[]> failures = new java.util.concurrent.ConcurrentHashMap<>();
    private Map<String, List<Map<String, Object>>> tables;
    private final AtomicInteger fileCount = new AtomicInteger();

    public StandIn(File stubsDir) throws IOException {
        dataDir = new File(stubsDir, "data");
        filesDir = Files.createTempDirectory("standin-files").toFile();
        storedDir = new File(stubsDir, "files");
        reset();
        on("Scholarships", "SavePicAndroid", this::savePictures);
        AccountCalls.register(this);
        PersonalCalls.register(this);
        QualCalls.register(this);
        ScholarshipCalls.register(this);
        ServiceCalls.register(this);
        RequestCalls.register(this);
        OldCalls.register(this);
    }

    /** Starts the stand-in once for this process (tests call it before they need the network). */
    public static synchronized StandIn start() throws Exception {
        if (running == null) {
            StandIn standIn = new StandIn(new File("stubs"));
            // another test run on this machine may hold the ports for a while: wait for them
            for (int tries = 0; ; tries++) {
                try {
                    standIn.listen("127.0.0.1", 80, 443, 3128, new File("stubs/keystore.p12"), "changeit");
                    break;
                } catch (java.net.BindException e) {
                    if (tries == 600) {
                        throw e;
                    }
                    Thread.sleep(1000);
                }
            }
            running = standIn;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in web service on https://127.0.0.1:443 (proxy 127.0.0.1:3128), refusing http on port 80");
    }

    /** Reloads the data files: the office's records as they are at start. */
    public synchronized void reset() throws IOException {
        Map<String, List<Map<String, Object>>> loaded = new LinkedHashMap<>();
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            @SuppressWarnings("unchecked")
            Map<String, Object> content = (Map<String, Object>) Json.parse(text);
            for (Map.Entry<String, Object> e : content.entrySet()) {
                List<Map<String, Object>> rows = loaded.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                for (Object row : (List<?>) e.getValue()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) row;
                    rows.add(new LinkedHashMap<>(map));
                }
            }
        }
        tables = loaded;
        failures.clear();
    }

    /** Until the next reset, the call answers with this status and body (a failing or garbled reply). */
    public synchronized void failing(String api, String name, int status, String body) {
        failures.put(api + "/" + name, new Object[] {status, body});
    }

    private void listen(String host, int httpPort, int httpsPort, int proxyPort, File keyStore, String password)
            throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(host, httpPort), 50);
        HttpsServer https;
        ServerSocket proxy;
        try {
            https = HttpsServer.create(new InetSocketAddress(host, httpsPort), 50);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        try {
            proxy = new ServerSocket(proxyPort, 50, InetAddress.getByName(host));
        } catch (IOException e) {
            http.stop(0);
            https.stop(0);
            throw e;
        }
        daemon(() -> tunnels(proxy, host, httpsPort));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", this::exchange);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
        }
    }

    /** Answers each CONNECT with a tunnel to the https port, whatever host it names. */
    private static void tunnels(ServerSocket proxy, String host, int httpsPort) {
        while (true) {
            try {
                Socket client = proxy.accept();
                daemon(() -> {
                    try (Socket c = client; Socket server = new Socket(host, httpsPort)) {
                        InputStream in = c.getInputStream();
                        // the CONNECT request ends with an empty line
                        for (int b, last = 0; (b = in.read()) >= 0 && (last = last << 8 | b) != 0x0d0a0d0a; ) {
                        }
                        c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                        daemon(() -> {
                            try (c) {
                                server.getInputStream().transferTo(c.getOutputStream());
                            } catch (IOException ignored) {
                                // the tunnel closes with either side
                            }
                        });
                        in.transferTo(server.getOutputStream());
                    } catch (IOException ignored) {
                        // the tunnel closes with either side
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run);
        thread.setDaemon(true);
        thread.start();
    }

    /** Registers a call: api is "Scholarships" (Scholarships.asmx) or "Service1" (Service1.asmx). */
    public void on(String api, String name, Call call) {
        calls.put(api + "/" + name, call);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            String type = "application/json; charset=utf-8";
            int status = 200;
            if (!(ex instanceof HttpsExchange)) {
                // the office serves its calls and files over https only
                body = ("https only: " + path).getBytes(StandardCharsets.UTF_8);
                status = 403;
            } else if (path.contains("/files/")) {
                // also under a base path the app puts in front of a relative picture path
                String fileName = path.substring(path.indexOf("/files/") + "/files/".length());
                File file = new File(filesDir, fileName);
                if (!file.isFile()) {
                    file = new File(storedDir, fileName);
                }
                if (file.isFile() && !fileName.contains("/")) {
                    body = Files.readAllBytes(file.toPath());
                    type = "image/jpeg";
                } else {
                    body = new byte[0];
                    status = 404;
                }
            } else {
                String[] segments = path.split("/");
                String name = segments[segments.length - 1];
                String api = segments.length > 1 ? segments[segments.length - 2].replace(".asmx", "") : "";
                Call call = calls.get(api + "/" + name);
                Object[] failure = failures.get(api + "/" + name);
                if (failure != null) {
                    ex.getRequestBody().readAllBytes();
                    status = (Integer) failure[0];
                    body = ((String) failure[1]).getBytes(StandardCharsets.UTF_8);
                } else if (call == null) {
                    body = ("no such call: " + path).getBytes(StandardCharsets.UTF_8);
                    status = 404;
                } else {
                    Params p = params(ex);
                    Object answer;
                    synchronized (this) {
                        try {
                            answer = call.answer(p);
                        } catch (Fail f) {
                            answer = fail(f.getMessage());
                        }
                    }
                    body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    private static Params params(HttpExchange ex) throws IOException {
        Params p = new Params();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(p, query);
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(p, body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            form(p, new String(body, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void form(Params p, String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.add(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Params p, byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int end = indexOf(body, delimiter, partStart);
            if (end < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, end - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                p.fileNames.add(new String[] {name, fileName});
                p.files.add(content);
            } else {
                p.add(name, new String(content, StandardCharsets.UTF_8));
            }
            start = end;
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf("; " + name + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + name.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /* ---------- helpers for the calls ---------- */

    /** {"result":{"Success":"true"}} with the given fields added to result. */
    public static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> result = map("Success", "true");
        result.putAll(map(keysAndValues));
        return wrap(result);
    }

    /** A map of the keys and values, in their order. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Map<String, Object> fail(String message) {
        return wrap(map("Success", "false", "ErrorMessage", message));
    }

    /** {"result": result}: also the form of the older API's answers. */
    static Map<String, Object> wrap(Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        return answer;
    }

    /** The rows of a table (created empty when the data files have none). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table whose column equals the value (both trimmed). */
    public List<Map<String, Object>> rows(String table, String column, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(column)).trim().equals(value.trim())) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row of a table whose column equals the value, or null. */
    public Map<String, Object> row(String table, String column, String value) {
        List<Map<String, Object>> found = rows(table, column, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest number in the column. */
    public String nextId(String table, String column) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(row.get(column)).trim()));
            } catch (NumberFormatException e) {
                // not a number: not an id
            }
        }
        return String.valueOf(max + 1);
    }

    /** The account of the student the request names by st_no; an unknown number fails the call. */
    public Map<String, Object> student(Params p) {
        Map<String, Object> student = row("Student", "st_no", p.get("st_no"));
        if (student == null || p.get("st_no").trim().isEmpty()) {
            throw new Fail("رقم الطالب غير موجود");
        }
        return student;
    }

    /** Copies the named fields of the request into the row. */
    public static void copy(Params p, Map<String, Object> row, String... names) {
        for (String name : names) {
            row.put(name, p.get(name));
        }
    }

    /** A copy of the row with only the given keys, "" for those it lacks. */
    public static Map<String, Object> only(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            Object value = row == null ? null : row.get(key);
            out.put(key, value == null ? "" : value);
        }
        return out;
    }

    /** Each row with only the given keys. */
    public static List<Map<String, Object>> onlyEach(List<Map<String, Object>> rows, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(only(row, keys));
        }
        return out;
    }

    /** The student's row of the table, created with its st_no when there is none. */
    public Map<String, Object> record(String table, String stNo) {
        Map<String, Object> row = row(table, "st_no", stNo);
        if (row == null) {
            row = map("st_no", stNo);
            table(table).add(row);
        }
        return row;
    }

    /** The l_desc of the look-up row whose l_no is the given value, "" when there is none. */
    public String desc(String table, Object lNo) {
        Map<String, Object> row = row(table, "l_no", String.valueOf(lNo));
        return row == null ? "" : String.valueOf(row.get("l_desc"));
    }

    /** Keeps the uploaded files; their URLs, in the order sent. */
    public List<String> keepFiles(Params p) throws IOException {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < p.files.size(); i++) {
            String name = fileCount.incrementAndGet() + "_" + new File(p.fileNames.get(i)[1]).getName().replaceAll("[^\\w.]", "_");
            Files.write(new File(filesDir, name).toPath(), p.files.get(i));
            urls.add(FILES_URL + name);
        }
        return urls;
    }

    /**
     * SavePicAndroid: keeps each picture and puts its URL in the record that its type code names (table
     * UploadTargets: type, table, the key column matched with the st_no part, the picture's column).
     */
    private Object savePictures(Params p) throws IOException {
        List<String> urls = keepFiles(p);
        String[] types = p.get("type").split(",");
        for (int i = 0; i < urls.size() && i < types.length; i++) {
            Map<String, Object> target = row("UploadTargets", "type", types[i]);
            Map<String, Object> record = target == null ? null
                    : row((String) target.get("table"), (String) target.get("key"), p.get("st_no"));
            if (record != null) {
                record.put((String) target.get("column"), urls.get(i));
            }
        }
        return ok();
    }
}
