// Stand-in for the VPN provider's backend, which can't be had here; for local runs and tests only.
// Serves the app's JSON API (/app-api-v1/...) and the older screens' plain-text endpoints from one
// port. Every reply is computed from the request and this process's in-memory state (accounts,
// devices, WireGuard peers, feedback); nothing is persisted. E-mails are not sent: PINs are printed.
// Run: java stubs/backend/BackendServer.java [port]      (JDK 17, no external libraries)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.XECPrivateKey;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

/**
 * Plans change only through paidUntil, which no endpoint ever sets; TestBackend.setPlan sets it by
 * reflection. No mail server, payment check or WireGuard host stands behind the replies, so a flow
 * that needs one of them ends at the printed PIN, the refused payment or a handshake that never
 * completes.
 */
public class BackendServer {
    static final String API = "/app-api-v1/", ZERO = "0000-00-00 00:00:00";
    static final DateTimeFormatter VALIDITY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long PIN_TTL_MS = 30 * 60 * 1000L;
    static final SecureRandom RND = new SecureRandom();

    enum Plan { FREE, PAID, EXPIRED }

    static class Acct {
        final int id; final String email; String pass, pin, pinFor, vpnPass, status = "online";
        long pinAt; boolean verified, guest, resetOk; LocalDate paidUntil;
        final Map<String, Dev> devs = new LinkedHashMap<>(); final Map<String, Peer> peers = new HashMap<>();
        Acct(int id, String email) { this.id = id; this.email = email; vpnPass = hex(5); }
    }
    static class Dev { String id, model, osName, osVer, app; long seen; }
    static class Peer { String addr, pub; int ipId; boolean connected; }
    static class Srv {
        int ipId, vpnServerId, type, free, fast, gaming, stream; String cc, country, city, ip, lat, lng, pub;
        String host() { return "ip-" + cc.toLowerCase() + "-" + vpnServerId + ".servers.example"; }
    }

    // ipId,vpnServerId,countryCode,countryName,city,ip,isFree,type,isFast,isGaming,isStream,lat,lng
    // type: 5 = WireGuard (MyWorker picks the first type-5 row), 3 high speed, 2 gaming, 1 streaming.
    static final String[] TABLE = {
        "1,101,US,United States,New York,198.51.100.10,1,5,1,0,0,40.7128,-74.0060",
        "2,102,DE,Germany,Frankfurt,198.51.100.20,1,3,1,0,0,50.1109,8.6821",
        "3,103,NL,Netherlands,Amsterdam,198.51.100.30,1,5,0,0,1,52.3676,4.9041",
        "4,201,US,United States,Los Angeles,192.0.2.40,0,2,0,1,1,34.0522,-118.2437",
        "5,202,GB,United Kingdom,London,192.0.2.50,0,1,1,0,1,51.5074,-0.1278",
        "6,203,JP,Japan,Tokyo,192.0.2.60,0,5,0,1,0,35.6762,139.6503",
        "7,204,SG,Singapore,Singapore,192.0.2.70,0,3,1,0,0,1.3521,103.8198",
        "8,205,CA,Canada,Toronto,192.0.2.80,0,1,0,0,1,43.6532,-79.3832",
        "9,206,FR,France,Paris,192.0.2.90,0,5,1,1,0,48.8566,2.3522",
    };
    // plan id, months, discount percent (plan 36 is the twelve-month plan PlanAdapter highlights)
    static final int[][] PLANS = {{34, 1, 0}, {35, 6, 42}, {36, 12, 65}};
    static final String[] SKUS = {"one_month_sub", "six_month_sub", "twelve_month_sub"};
    static final double MONTHLY = 9.99;

    static final List<Srv> servers = new ArrayList<>();
    static final Map<String, Acct> accts = new LinkedHashMap<>();
    static final List<Map<String, Object>> feedback = new ArrayList<>();
    static int nextAcctId = 1000, nextAddr = 0;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        for (String row : TABLE) {
            String[] f = row.split(",");
            Srv s = new Srv();
            s.ipId = Integer.parseInt(f[0]); s.vpnServerId = Integer.parseInt(f[1]); s.cc = f[2]; s.country = f[3];
            s.city = f[4]; s.ip = f[5]; s.free = Integer.parseInt(f[6]); s.type = Integer.parseInt(f[7]);
            s.fast = Integer.parseInt(f[8]); s.gaming = Integer.parseInt(f[9]); s.stream = Integer.parseInt(f[10]);
            // Each run gives every server a fresh public key and keeps no private half. The
            // configs that wireguard() returns therefore match no running host, while the
            // provider's backend must hand out its servers' real keys.
            s.lat = f[11]; s.lng = f[12]; s.pub = wgKeys()[1];
            servers.add(s);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", BackendServer::handle); // default executor: one thread, so state needs no locks
        http.start();
        System.out.println("BackendServer listening on http://127.0.0.1:" + http.getAddress().getPort());
    }

    // ---------------------------------------------------------------- HTTP plumbing
    static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), body = new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> q = form(x.getRequestURI().getRawQuery());
        String ctype = x.getRequestHeaders().getFirst("Content-Type");
        if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) q.putAll(form(body));
        String fwd = x.getRequestHeaders().getFirst("X-Forwarded-For");
        String remote = fwd != null ? fwd.split(",")[0].trim() : x.getRemoteAddress().getAddress().getHostAddress();
        int status = 200; String out, type = "application/json; charset=utf-8";
        try {
            if (path.startsWith(API)) {
                Object req = body.isBlank() ? new LinkedHashMap<>() : parse(body);
                if (!(req instanceof Map)) throw new IllegalArgumentException("body must be a JSON object");
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) req;
                Object reply = api(path.substring(API.length()), r, remote);
                if (reply == null) { status = 404; reply = fail(0, "Unknown endpoint " + path); }
                out = json(reply);
            } else {
                type = "text/plain; charset=utf-8";
                out = legacy(path, q, remote);
                if (out == null) { status = 404; out = ""; }
                else if (path.endsWith("json")) type = "application/json; charset=utf-8";
                else if (path.endsWith("ipgeolocation.php")) type = "text/html; charset=utf-8";
            }
        } catch (RuntimeException e) {
            status = 400; out = json(fail(0, "Bad request: " + e.getMessage()));
        }
        System.out.println(x.getRequestMethod() + " " + path + " -> " + status + " " + (out.length() > 160 ? out.substring(0, 160) + "..." : out));
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = x.getResponseBody()) { os.write(b); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream(); in.transferTo(b); return b.toByteArray();
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---------------------------------------------------------------- JSON API
    static Object api(String name, Map<String, Object> r, String remote) {
        switch (name) {
            case "sign-up": return signUp(r);
            case "resend-email-verification": return resend(r);
            case "token-verification": return verifyToken(r);
            case "create-password-while-sign-up": return createPassword(r);
            case "login": return login(r);
            case "get-logged-in-devices": return devices(r);
            case "remove-logged-in-device": return removeDevice(r);
            case "reset-password-token-request": return resetRequest(r);
            case "reset-password": return resetPassword(r);
            case "save-customer-feedback": return saveFeedback(r);
            case "pin-set-offline": return pinSetOffline(r);
            case "wireguard-user-con": return wireguard(r, remote);
            case "verify-payment": return verifyPayment(r);
            default: return null;
        }
    }

    static Map<String, Object> signUp(Map<String, Object> r) {
        String email = s(r, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(0, "Please enter a valid e-mail address");
        Acct a = acct(email);
        if (a != null && !a.guest) {
            if (!a.verified) return fail(100, "This e-mail is registered but not verified yet");
            if (a.pass == null) return fail(101, "E-mail verified; please set a password");
            return fail(0, "This e-mail is already registered, please log in");
        }
        a = newAcct(email);
        newPin(a, "signup");
        return ok("Account created. A verification PIN was sent to " + email);
    }

    static Map<String, Object> resend(Map<String, Object> r) {
        String email = s(r, "userEmail", "email");
        Acct a = acct(email);
        if (a == null || a.guest) return fail(0, "User not found");
        if (a.verified) return fail(0, "This e-mail is already verified");
        newPin(a, "signup");
        return ok("A new verification PIN was sent to " + a.email);
    }

    static Map<String, Object> verifyToken(Map<String, Object> r) {
        Acct a = acct(s(r, "email", "userEmail"));
        if (a == null || a.guest) return fail(0, "User not found");
        String err = checkPin(a, s(r, "token"));
        if (err != null) return fail(0, err);
        a.verified = true;
        if ("reset".equals(a.pinFor)) { a.resetOk = true; a.pin = null; return ok("PIN verified, you can now set a new password"); }
        a.pin = null;
        return ok(a.pass == null ? "E-mail verified, please create a password" : "E-mail verified");
    }

    static Map<String, Object> createPassword(Map<String, Object> r) {
        Acct a = acct(s(r, "email"));
        String p = s(r, "password"), c = s(r, "confirmPassword", "confirm_password");
        if (a == null || a.guest) return fail(0, "User not found");
        if (!a.verified) return fail(100, "Please verify your e-mail first");
        if (a.pass != null) return fail(0, "A password is already set, please log in");
        String err = pwError(p, c);
        if (err != null) return fail(0, err);
        a.pass = p;
        return ok("Password created, you can now log in");
    }

    static Map<String, Object> login(Map<String, Object> r) {
        String email = s(r, "email", "username", "mail"), pass = s(r, "password");
        String devId = s(r, "uuid", "uDID", "deviceId", "token", "deviceToken");
        if (email == null) return fail(0, "E-mail is required");
        Acct a = acct(email);
        boolean guest = email.equalsIgnoreCase("Guest User") || email.equals(devId);
        if (guest && (a == null || a.guest)) {           // guest accounts are made on the fly
            if (a == null) { a = newAcct(email); a.guest = a.verified = true; }
            if (pass != null) a.pass = pass;
        } else {
            if (a == null) return fail(0, "User not found");
            if (!a.verified) return fail(100, "Your e-mail is not verified yet");
            if (a.pass == null) return fail(101, "Please create a password for your account");
            if (!a.pass.equals(pass)) return fail(0, "Wrong password");
        }
        if (devId != null) {
            Dev d = a.devs.computeIfAbsent(devId, k -> new Dev());
            d.id = devId; d.seen = System.currentTimeMillis();
            d.model = or(s(r, "model", "mobile_model", "deviceModel", "mobile_name"), "Unknown device");
            d.osName = or(s(r, "device_type", "device_origin", "ostype", "deviceType", "os"), "Android");
            d.osVer = or(s(r, "os_version", "android_version", "osVersion", "androidVersion"), "");
            d.app = or(s(r, "app_version", "appVersion", "buildInfo", "vpn_version"), "");
        }
        return loginRes(a, devId);
    }

    static Map<String, Object> loginRes(Acct a, String devId) {
        Plan p = plan(a); LocalDate today = LocalDate.now(); boolean paid = p == Plan.PAID;
        long freeN = servers.stream().filter(s -> s.free == 1).count();
        Peer peer = devId == null ? null : a.peers.get(devId);
        List<Object> rows = new ArrayList<>();
        for (Srv s : servers) {
            boolean open = s.free == 1 || paid;
            rows.add(obj("ipId", s.ipId, "username", a.email, "bundleName", s.free == 1 ? "Free" : "Premium", "config", "",
                "connectionType", 1, "countryCode", s.cc, "countryName", s.country, "ip", open ? s.ip : "8.8.8.8", "ipConfig", "",
                "ipName", s.city, "isAdblocker", paid ? 1 : 0, "isFastServer", s.fast, "isFree", s.free, "isGaming", s.gaming,
                "isOnlineStream", s.stream, "lat", s.lat, "lng", s.lng, "network", 1,
                "note", open ? "" : "Premium server: subscription required", "platform", "android", "priority", s.ipId,
                "serverCity", s.city, "site", open ? s.host() : "", "sslIp", open ? s.host() : "", "type", s.type,
                "typeTxt", typeTxt(s.type), "vpnServerId", s.vpnServerId, "isFav", 0,
                "isconnected", peer != null && peer.connected && peer.ipId == s.ipId, "isrecent", false, "lastSelectedTime", 0));
        }
        String title = paid ? "Premium active" : p == Plan.EXPIRED ? "Subscription expired" : "Free plan";
        String content = paid ? "Your subscription is valid until " + a.paidUntil.format(VALIDITY) + "."
            : "You can use " + freeN + " free servers. Upgrade to unlock " + (servers.size() - freeN) + " premium servers.";
        return ok("Login successful", "ip_bundle", rows,
            "expire_in_days", paid ? ChronoUnit.DAYS.between(today, a.paidUntil) : 0,
            "validity_date", paid ? a.paidUntil.format(VALIDITY) : ZERO,
            "expired_at", a.paidUntil == null ? ZERO : a.paidUntil.atTime(23, 59, 59).format(STAMP),
            "user_type", p == Plan.FREE ? 3 : 2, "user_status", paid ? "1" : p == Plan.EXPIRED ? "3" : "2",
            "show_banner", paid ? "0" : "1", "show_full_screen", paid ? "0" : "1",
            "announcement_title", title, "announcement_content", content,
            "force_logout_date", today.plusDays(30).toString(), "google_purchase_token", "",
            "account_id", String.valueOf(a.id), "contact_email", "support@mail.example", "website_url", "https://www.sample-app.example/",
            "in_app_payment_page_data", obj("premiumFeaturesList", features(), "iappAndroidPackages", packages()),
            "anti_tracker", paid ? "1" : "0", "adult_content_blocker", paid ? "1" : "0");
    }

    static List<Object> features() {
        long prem = servers.stream().filter(s -> s.free == 0).count();
        long countries = servers.stream().map(s -> s.cc).distinct().count();
        long gaming = servers.stream().filter(s -> s.gaming == 1).count(), stream = servers.stream().filter(s -> s.stream == 1).count();
        return List.of(prem + " premium servers, " + countries + " countries in total", gaming + " gaming and " + stream + " streaming servers",
            "No ads", "Ad blocker and anti-tracker", "WireGuard on every server");
    }

    static List<Object> packages() {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < PLANS.length; i++) {
            int id = PLANS[i][0], months = PLANS[i][1], off = PLANS[i][2];
            double full = MONTHLY * months * (100 - off) / 100.0;
            double price = months == 1 ? MONTHLY : Math.floor(full) + 0.99;
            l.add(obj("id", id, "name", months + (months == 1 ? " Month" : " Months"), "price", price, "sku_ids", SKUS[i],
                "sub_title", months == 1 ? "billed monthly" : "billed every " + months + " months",
                "highlighted_text", off > 0 ? "Save " + off + "%" : "", "feature_title", months == 12 ? "Best value" : "Premium"));
        }
        return l;
    }

    static Map<String, Object> devices(Map<String, Object> r) {
        Acct a = auth(r);
        if (a == null) return fail(0, "Invalid e-mail or password", "deviceList", List.of());
        List<Object> l = new ArrayList<>();
        for (Dev d : a.devs.values())
            l.add(obj("udid", d.id, "model", d.model, "osName", d.osName, "osVersion", d.osVer, "vpnAppVersion", d.app));
        return ok(l.size() + " device(s) logged in", "deviceList", l);
    }

    static Map<String, Object> removeDevice(Map<String, Object> r) {
        Acct a = auth(r);
        if (a == null) return fail(0, "Invalid e-mail or password");
        String udid = s(r, "udid", "uuid", "deviceId");
        if (udid == null || a.devs.remove(udid) == null) return fail(0, "Device not found");
        a.peers.remove(udid);
        return ok("Device removed, " + a.devs.size() + " device(s) left");
    }

    static Map<String, Object> resetRequest(Map<String, Object> r) {
        Acct a = acct(s(r, "email", "userEmail"));
        if (a == null || a.guest) return fail(0, "User not found");
        newPin(a, "reset");
        return ok("A password reset PIN was sent to " + a.email);
    }

    static Map<String, Object> resetPassword(Map<String, Object> r) {
        Acct a = acct(s(r, "email"));
        if (a == null || a.guest) return fail(0, "User not found");
        String token = s(r, "token");
        if (token != null) {
            if (!"reset".equals(a.pinFor)) return fail(0, "Invalid token");
            String err = checkPin(a, token);
            if (err != null) return fail(0, err);
        } else if (!a.resetOk) return fail(0, "Please verify the reset PIN first");
        String p = s(r, "newPassword", "password"), err = pwError(p, s(r, "confirmPassword"));
        if (err != null) return fail(0, err);
        a.pass = p; a.pin = null; a.resetOk = false; a.verified = true;
        return ok("Your password has been reset, please log in");
    }

    static Map<String, Object> saveFeedback(Map<String, Object> r) {
        String text = s(r, "text"), email = or(s(r, "email"), "anonymous"), emoji = or(s(r, "emoji"), "");
        if (text == null || text.isBlank()) return fail(0, "Feedback text is empty");
        feedback.add(obj("email", email, "emoji", emoji, "text", text, "at", LocalDateTime.now().format(STAMP)));
        System.out.println("FEEDBACK #" + feedback.size() + " from " + email + " [" + emoji + "]: " + text);
        String tail = switch (emoji) {
            case "sad" -> " We are sorry you are unhappy; we will look into it.";
            case "expressionless" -> " We will work to make the app better for you.";
            case "happy" -> " We are glad you like the app!";
            case "love" -> " We love you too!";
            default -> "";
        };
        return ok("Thank you for your feedback." + tail);
    }

    static Object pinSetOffline(Map<String, Object> r) {    // Call<String>: the reply is a JSON string
        Acct a = acct(s(r, "email"));
        String st = or(s(r, "status"), String.valueOf(r.getOrDefault("status", "")));
        if (a == null) return "User not found";
        a.status = st.isEmpty() ? "offline" : st;
        return "Status of " + a.email + " set to " + a.status;
    }

    static Map<String, Object> wireguard(Map<String, Object> r, String remote) {
        Acct a = auth(r);
        if (a == null) return fail(0, "Invalid e-mail or password");
        Integer ipId = num(r.get("ipId")), vsId = num(r.get("vpnServerId")), action = num(r.get("action"));
        Srv s = servers.stream().filter(v -> ipId != null && v.ipId == ipId).findFirst()
            .orElse(servers.stream().filter(v -> vsId != null && v.vpnServerId == vsId).findFirst().orElse(null));
        if (s == null) return fail(0, "Server not found");
        String devKey = or(s(r, "udid", "uuid", "deviceId", "uDID"), "addr:" + remote);
        Peer peer = a.peers.get(devKey);
        if (action != null && action == 2) {
            if (peer != null) peer.connected = false;
            return ok("Disconnected from " + s.city, "ip", s.ip, "isprivateipchanged", false, "configcon", "");
        }
        if (action == null || action != 1) return fail(0, "Unknown action");
        Plan p = plan(a);
        if (s.free == 0 && p != Plan.PAID)
            return fail(0, p == Plan.EXPIRED ? "Your subscription has expired" : "This is a premium server, please upgrade your plan");
        if (peer == null) {
            peer = new Peer(); a.peers.put(devKey, peer);
            int n = nextAddr++;
            peer.addr = "10.66." + (n / 250) + "." + (n % 250 + 2);
        }
        String[] keys = wgKeys();
        peer.pub = keys[1]; peer.ipId = s.ipId; peer.connected = true;
        String conf = "[Interface]\nPrivateKey = " + keys[0] + "\nAddress = " + peer.addr + "/32\nDNS = 1.1.1.1\n\n"
            + "[Peer]\nPublicKey = " + s.pub + "\nAllowedIPs = 0.0.0.0/0\nEndpoint = " + s.ip + ":51820\nPersistentKeepalive = 25\n";
        System.out.println("WG peer " + a.email + " (" + devKey + ") " + peer.addr + " -> " + s.city + " " + s.ip);
        return ok("Connected to " + s.city, "ip", s.ip, "isprivateipchanged", false, "configcon", conf);
    }

    /**
     * Fails for every account, token and product, so a purchase never moves an account to PAID
     * here. A working backend would check the purchase with the store before extending the plan.
     */
    static Map<String, Object> verifyPayment(Map<String, Object> r) {
        Acct a = auth(r);
        if (a == null) return fail(0, "Invalid e-mail or password");
        String product = "the purchase";
        try {
            Object o = parse(or(s(r, "originalJson"), "{}"));
            if (o instanceof Map && ((Map<?, ?>) o).get("productId") != null) product = "the purchase of " + ((Map<?, ?>) o).get("productId");
        } catch (RuntimeException ignored) { }
        return fail(0, "Sorry, " + product + " could not be verified (billing is not available on this test server)");
    }

    // ---------------------------------------------------------------- legacy plain-text endpoints
    static String legacy(String path, Map<String, String> q, String remote) {
        String f = path.substring(path.lastIndexOf('/') + 1);
        if (f.endsWith("checksubscription_androidfree.php")) {
            String mac = q.get("macaddress");                  // q.get("pwd") = md5(mac + salt): not checked here
            if (mac == null || mac.isBlank()) return "";
            Acct a = byDevice(mac);
            if (a == null) { a = newAcct(mac); a.guest = a.verified = true; a.pass = mac; }
            Plan p = plan(a);
            String date = p == Plan.EXPIRED ? "***EXPIRED**" : p == Plan.PAID ? a.paidUntil.toString() : LocalDate.now().plusDays(30).toString();
            return "OK#" + a.email + "#" + a.vpnPass + "#" + date + "#" + (p == Plan.FREE ? "FREE" : "ELITE");
        }
        if (f.endsWith("getvpnserver_ipaddress.php")) {
            StringJoiner j = new StringJoiner("#");
            servers.forEach(s -> j.add(s.ip));
            return j.toString();
        }
        if (f.endsWith("myipaddresscountry.php")) return countryOf(remote);
        if (f.endsWith("myipaddress.php")) { Srv s = exitOf(remote); return s != null ? s.ip : remote; }
        if (path.equals("/json")) {                            // home's address lookup (forlocalip.ServerLocationResponse)
            Srv s = exitOf(remote);
            return json(obj("query", s != null ? s.ip : remote, "country", countryOf(remote), "countryCode", s != null ? s.cc : null));
        }
        if (f.endsWith("ipgeolocation.php"))
            return "<html><body><h3>Your IP address: " + (exitOf(remote) != null ? exitOf(remote).ip : remote)
                + "</h3><p>Country: " + countryOf(remote) + "</p></body></html>";
        if (f.endsWith("getipaddress.php") || f.endsWith("getipaddressname.php")) {
            Srv s = byName(q.getOrDefault("name", ""));
            return s == null ? null : s.ip;
        }
        if (path.equals("/cgi-bin/proxyauth")) {
            String login = q.getOrDefault("login", ""), pwd = q.get("pwd");
            Acct a = acct(login) != null ? acct(login) : byDevice(login);
            if (a == null || pwd == null || !(pwd.equals(a.vpnPass) || pwd.equals(a.pass))) return "DENIED";
            return plan(a) == Plan.EXPIRED ? "EXPIRED" : "OK";
        }
        if (f.equals("serverslist.json")) {                   // utils.ServersListResponse shape
            Acct a = byDevice(q.getOrDefault("macaddress", ""));
            boolean vipShown = a != null && plan(a) != Plan.FREE;  // expired accounts see them too (the app locks them)
            List<Object> vip = new ArrayList<>(), free = new ArrayList<>();
            for (Srv s : servers) {
                Map<String, Object> m = obj("country", s.country, "countrycode", s.cc, "region", s.city, "ipaddress", s.ip);
                if (s.free == 1) free.add(m); else if (vipShown) vip.add(m);
            }
            return json(obj("answer", "OK", "servers", vip, "freeServers", free, "privateServers", List.of()));
        }
        return null;
    }

    static Srv byName(String name) {
        String n = name.trim().toLowerCase();
        for (Srv s : servers) if (s.ip.equals(n) || s.host().equals(n)) return s;
        String h = n.matches("[0-9.]+") ? n : n.split("\\.")[0];
        if (h.startsWith("ip-")) h = h.substring(3);
        h = Map.of("uk", "gb", "sp", "es", "tk", "tr").getOrDefault(h, h);
        final String k = h;
        List<Srv> c = new ArrayList<>();
        for (Srv s : servers)
            if (k.equals("rnd") || k.equals("random") || k.equals("fastest") || (k.equals("free") && s.free == 1)
                || s.cc.equalsIgnoreCase(k) || s.city.equalsIgnoreCase(k) || s.country.equalsIgnoreCase(k)) c.add(s);
        return c.isEmpty() ? null : c.get(RND.nextInt(c.size()));
    }

    static Srv exitOf(String ip) {                          // a caller inside a tunnel appears as its server's IP
        for (Acct a : accts.values())
            for (Peer p : a.peers.values())
                if (p.connected && p.addr.equals(ip)) return servers.stream().filter(s -> s.ipId == p.ipId).findFirst().orElse(null);
        return null;
    }

    static String countryOf(String ip) {
        Srv e = exitOf(ip);
        if (e != null) return e.country;
        for (Srv s : servers) if (s.ip.equals(ip)) return s.country;
        try {
            InetAddress a = InetAddress.getByName(ip);
            if (a.isLoopbackAddress() || a.isSiteLocalAddress() || a.isLinkLocalAddress()) return "Local network";
        } catch (IOException ignored) { }
        return "Unknown";
    }

    // ---------------------------------------------------------------- accounts
    static Acct acct(String email) { return email == null ? null : accts.get(email.trim().toLowerCase()); }

    static Acct newAcct(String email) {
        Acct a = new Acct(nextAcctId++, email.trim());
        accts.put(a.email.toLowerCase(), a);
        return a;
    }

    static Acct auth(Map<String, Object> r) {
        Acct a = acct(s(r, "email", "username", "mail"));
        String p = s(r, "password");
        return a != null && a.pass != null && a.pass.equals(p) ? a : null;
    }

    static Acct byDevice(String id) {                       // most recent non-guest login on that device, else its guest account
        Acct best = null; long seen = -1;
        for (Acct a : accts.values()) {
            Dev d = a.devs.get(id);
            if (d != null && !a.guest && d.seen > seen) { best = a; seen = d.seen; }
        }
        return best != null ? best : acct(id);
    }

    static Plan plan(Acct a) {
        return a.paidUntil == null ? Plan.FREE : a.paidUntil.isBefore(LocalDate.now()) ? Plan.EXPIRED : Plan.PAID;
    }

    static void newPin(Acct a, String purpose) {
        a.pin = String.format("%04d", RND.nextInt(10000)); a.pinFor = purpose; a.pinAt = System.currentTimeMillis();
        if (purpose.equals("reset")) a.resetOk = false;
        System.out.println("PIN for " + a.email + ": " + a.pin);
    }

    static String checkPin(Acct a, String token) {
        if (a.pin == null || token == null || !a.pin.equals(token.trim())) return "Invalid token";
        if (System.currentTimeMillis() - a.pinAt > PIN_TTL_MS) return "Token expired, please request a new one";
        return null;
    }

    static String pwError(String p, String c) {
        if (p == null || p.length() < 6) return "Password must be at least 6 characters";
        return p.equals(c) ? null : "Password and confirm password do not match";
    }

    // ---------------------------------------------------------------- helpers
    static String[] wgKeys() {                              // {private, public}, base64 of the raw 32-byte X25519 keys
        try {
            KeyPair kp = KeyPairGenerator.getInstance("X25519").generateKeyPair();
            byte[] priv = ((XECPrivateKey) kp.getPrivate()).getScalar().orElseThrow(), spki = kp.getPublic().getEncoded();
            Base64.Encoder b = Base64.getEncoder();
            return new String[]{b.encodeToString(priv), b.encodeToString(Arrays.copyOfRange(spki, spki.length - 32, spki.length))};
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String typeTxt(int t) {
        return switch (t) { case 5 -> "WireGuard"; case 3 -> "High Speed"; case 2 -> "Gaming"; case 1 -> "Streaming"; default -> "Standard"; };
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes]; RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String or(String v, String d) { return v == null ? d : v; }

    /** First non-empty string value among the keys (numbers are not taken: PlanFragment sends deviceId = 0). */
    static String s(Map<String, Object> m, String... keys) {
        for (String k : keys) if (m.get(k) instanceof String && !((String) m.get(k)).isBlank()) return ((String) m.get(k)).trim();
        return null;
    }

    static Integer num(Object o) {
        try { return o instanceof Number ? Integer.valueOf(((Number) o).intValue()) : o == null ? null : Integer.valueOf(o.toString().trim()); }
        catch (NumberFormatException e) { return null; }
    }

    static Map<String, Object> ok(String msg, Object... extra) { return reply(1, 200, msg, extra); }

    static Map<String, Object> fail(int code, String msg, Object... extra) { return reply(code, 400, msg, extra); }

    static Map<String, Object> reply(int code, int status, String msg, Object... extra) {
        Map<String, Object> m = obj("response_code", code, "status_code", status, "message", msg);
        m.putAll(obj(extra));
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- tiny JSON
    static String json(Object o) { StringBuilder b = new StringBuilder(); write(b, o); return b.toString(); }

    static void write(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof String) quote(b, (String) o);
        else if (o instanceof Double || o instanceof Float)
            b.append(BigDecimal.valueOf(((Number) o).doubleValue()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map) {
            b.append('{'); String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) { b.append(sep); quote(b, e.getKey().toString()); b.append(':'); write(b, e.getValue()); sep = ","; }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('['); String sep = "";
            for (Object v : (Collection<?>) o) { b.append(sep); write(b, v); sep = ","; }
            b.append(']');
        } else quote(b, o.toString());
    }

    static void quote(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break; case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break; case '\r': b.append("\\r"); break; case '\t': b.append("\\t"); break;
                default: if (c < 0x20) b.append(String.format("\\u%04x", (int) c)); else b.append(c);
            }
        }
        b.append('"');
    }

    static Object parse(String s) {
        int[] i = {0};
        Object v = value(s, i);
        ws(s, i);
        if (i[0] != s.length()) throw new IllegalArgumentException("trailing characters at " + i[0]);
        return v;
    }

    static void ws(String s, int[] i) { while (i[0] < s.length() && Character.isWhitespace(s.charAt(i[0]))) i[0]++; }

    static Object value(String s, int[] i) {
        ws(s, i);
        if (i[0] >= s.length()) throw new IllegalArgumentException("unexpected end of JSON");
        char c = s.charAt(i[0]);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>(); i[0]++; ws(s, i);
            if (s.charAt(i[0]) == '}') { i[0]++; return m; }
            while (true) {
                ws(s, i); String k = str(s, i); ws(s, i); expect(s, i, ':');
                m.put(k, value(s, i)); ws(s, i);
                if (s.charAt(i[0]++) == '}') return m;
                if (s.charAt(i[0] - 1) != ',') throw new IllegalArgumentException("expected , or } at " + (i[0] - 1));
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>(); i[0]++; ws(s, i);
            if (s.charAt(i[0]) == ']') { i[0]++; return l; }
            while (true) {
                l.add(value(s, i)); ws(s, i);
                if (s.charAt(i[0]++) == ']') return l;
                if (s.charAt(i[0] - 1) != ',') throw new IllegalArgumentException("expected , or ] at " + (i[0] - 1));
            }
        }
        if (c == '"') return str(s, i);
        for (String lit : new String[]{"true", "false", "null"})
            if (s.startsWith(lit, i[0])) { i[0] += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
        int st = i[0];
        while (i[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(i[0])) >= 0) i[0]++;
        String n = s.substring(st, i[0]);
        if (n.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + st);
        return n.matches("-?\\d+") && n.length() < 19 ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
    }

    static void expect(String s, int[] i, char c) {
        if (i[0] >= s.length() || s.charAt(i[0]) != c) throw new IllegalArgumentException("expected '" + c + "' at " + i[0]);
        i[0]++;
    }

    static String str(String s, int[] i) {
        expect(s, i, '"');
        StringBuilder b = new StringBuilder();
        while (true) {
            char c = s.charAt(i[0]++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            c = s.charAt(i[0]++);
            switch (c) {
                case 'n': b.append('\n'); break; case 't': b.append('\t'); break; case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break; case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16)); i[0] += 4; break;
                default: b.append(c);
            }
        }
    }
}
