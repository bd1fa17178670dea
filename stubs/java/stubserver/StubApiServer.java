/*
 * STUB: stands in for the store back end that the app calls through network/ApiInterface. It is not
 * the real service. It is a small in-memory server for local runs and tests, written from the app's
 * calls and models. It listens at the address of the app's setting api_base_url
 * (src/main/res/values/config.xml). Every start loads its state fresh from stubs/seed.json, and the
 * state lasts only for that run. It sends no SMS and no mail: it prints each OTP and each
 * verification link to its console and keeps those lines in outbox(). GET <verification link> marks
 * the store's email verified.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubApiServer {

    /** Values of "status", as CommonUtil.apiStatus reads them. */
    static final int ST_FAILED = 0;            // refused: the app shows the message and stays
    static final int ST_OK = 1;
    static final int ST_CONTACT_UNVERIFIED = 2; // the app opens the OTP screen
    static final int ST_HELD = 3;               // the app opens the approval screen with the message
    static final int ST_LOGGED_OUT = 4;         // wrong or ended access token: the app logs out
    static final int ST_NOT_ALLOWED = 5;        // store_service_id is not the store's: logs out where asked

    /** Values of "message_code": each picks the app's api_msg_N text that says what happened. */
    enum Msg {
        FAILED(0, "Something went wrong. Please try again."),
        LOGGED_IN(1, "Login successful"),
        BAD_LOGIN(2, "Invalid email or password"),
        EMAIL_TAKEN(3, "This email is already registered"),
        CONTACT_TAKEN(4, "This contact number is already registered"),
        REGISTERED(5, "Registration successful"),
        OTP_SENT(6, "OTP sent to your contact number"),
        BAD_OTP(7, "Invalid OTP"),
        CONTACT_VERIFIED(9, "Contact number verified successfully"),
        NOT_VERIFIED(10, "Your account is not verified yet"),
        LINK_SENT(11, "Verification link sent to your email"),
        EMAIL_ALREADY_VERIFIED(12, "Your email is already verified"),
        SESSION_EXPIRED(13, "Your session has expired. Please log in again."),
        LOGGED_OUT(14, "Logged out successfully"),
        STORE_REJECTED(17, "Your store request was rejected"),
        STORE_NOT_FOUND(18, "Store not found"),
        NO_ACCOUNT_FOR_NUMBER(19, "No account found for this contact number"),
        PASSWORD_CHANGED(20, "Password changed successfully"),
        OLD_PASSWORD_WRONG(21, "Old password is incorrect"),
        SAME_PASSWORD(22, "New password must be different from the old password"),
        PASSWORD_RESET(23, "Password reset successfully"),
        PROFILE_UPDATED(24, "Profile updated successfully"),
        REQUIRED_INFO_SAVED(26, "Required information saved successfully"),
        CONTACT_REQUIRED(28, "Contact number is required"),
        INVALID_EMAIL(29, "Invalid email address"),
        MISSING_FIELDS(31, "Required fields are missing"),
        SOCIAL_LOGGED_IN(32, "Social login successful"),
        PRODUCTS(34, "Product list fetched successfully"),
        NO_PRODUCTS(35, "No products found"),
        PRODUCT_UPDATED(36, "Product status updated successfully"),
        PRODUCT_NOT_FOUND(37, "Product not found"),
        ORDERS(38, "Order list fetched successfully"),
        NO_ORDERS(39, "No orders found"),
        ORDER_DETAILS(40, "Order details fetched successfully"),
        ORDER_ACCEPTED(41, "Order accepted successfully"),
        ORDER_REJECTED(42, "Order rejected"),
        ORDER_PROCESSING(43, "Order is now processing"),
        ORDER_DISPATCHED(44, "Order dispatched"),
        BAD_ORDER_STATUS(47, "Invalid order status"),
        ORDER_ALREADY_ACCEPTED(49, "This order has already been accepted"),
        ORDER_ALREADY_CANCELLED(50, "This order has already been cancelled"),
        REASON_REQUIRED(51, "Please enter a reason for rejecting the order"),
        HISTORY(54, "Order history fetched successfully"),
        NO_HISTORY(55, "No order history found"),
        SETTINGS(56, "Settings fetched successfully"),
        SETTINGS_SAVED(57, "Settings saved successfully"),
        BAD_DELIVERY_TIME(58, "Invalid delivery time"),
        BAD_RADIUS(59, "Invalid delivery radius"),
        BAD_MIN_AMOUNT(60, "Invalid minimum order amount"),
        BAD_TIMINGS(61, "Invalid store timings"),
        OFFER(62, "Store offer fetched successfully"),
        OFFER_SAVED(63, "Store offer successfully updated"),
        DISCOUNT_OVER_100(64, "Discount can not be more than 100 percent"),
        BAD_OFFER(65, "Invalid offer amount"),
        ONLINE(66, "Store is now online"),
        OFFLINE(67, "Store is now offline"),
        COUNTRY_CURRENCY_SAVED(69, "Country and currency updated successfully"),
        COUNTRY_CURRENCY_LIST(70, "Country and currency list fetched successfully"),
        BAD_CURRENCY(71, "Invalid currency"),
        SERVICE_INACTIVE(72, "Your store service is inactive. Please contact support."),
        AWAITING_APPROVAL(73, "Your store service is awaiting approval"),
        SERVICE_STATUS(74, "Service status fetched successfully"),
        ORDER_NOT_FOUND(87, "Order not found"),
        NOT_ALLOWED(88, "You are not allowed to do this"),
        INVALID_REQUEST(93, "Invalid request");

        final int code;
        final String text;

        Msg(int code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    /** Order states the app knows (CommonUtil.checkOrderStatus). */
    static final int NEW = 1, ACCEPTED = 2, REJECTED = 3, CANCELLED = 4, PROCESSING = 5, COMPLETE = 9;
    static final int[] DISPATCHED = {6, 7, 8};
    static final int[] PENDING = {NEW, ACCEPTED, PROCESSING, 6, 7, 8};

    /** Answers to these calls carry no "message" key, as their models have none. */
    private static final Set<String> NO_MESSAGE_KEY = Set.of("logout", "product-list");
    private static final List<String> DAYS =
            List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");

    // ---------------------------------------------------------------- state (field names are JSON keys)

    static class Seed { List<Currency> currencies; List<Country> countries; List<Store> stores; }

    static class Currency { int currency_id; String currency_name, currency_symbol, currency_code; }

    static class Country { String country_name, country_code; }

    static class Store {
        int store_id, provider_gender, store_verified, service_status, service_current_status;
        int store_service_id, service_category_id;
        boolean contact_verified;
        String email = "", password, login_type = "email", login_id, provider_name = "";
        String provider_profile_image = "", contact_number = "", store_name = "", store_banner = "";
        String service_category_name = "", language, country_code, currency, device_token;
        Settings settings = new Settings();
        Offer offer = new Offer();
        List<Category> categories = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    /** A new store's settings: open every day from 09:00 AM to 09:00 PM. */
    static class Settings {
        int eta_delivery_time = 30;
        double service_radius = 5, order_min_amount, packaging_charges;
        List<Timing> store_timings = new ArrayList<>();

        Settings() {
            for (String day : DAYS) store_timings.add(new Timing(day));
        }
    }

    /** One day of store_timings (the app's StoreTimingsItem); Gson fills it through the no-argument constructor. */
    static class Timing {
        String day, open_time = "09:00 AM", close_time = "09:00 PM";
        boolean check = true;

        Timing() {
        }

        Timing(String day) {
            this.day = day;
        }
    }

    static class Offer { double offer_min_bill_amount, offer_discount; int offer_discount_type = 1; }

    static class Category { String category_name; List<Product> products = new ArrayList<>(); }

    static class Product { int product_id, product_status; String product_name; }

    static class Item { String product_name; double price_for_one; int quantity; }

    static class Order {
        int order_id, order_status, payment_type = 1, booking_type = 1, order_delivery_status;
        String order_no, order_date_time, customer_name, customer_contact, customer_image = "", delivery_address;
        String schedule_order_date, schedule_order_time, cancel_by, cancel_reason;
        String delivery_person_name, delivery_person_contact_no, delivery_person_image;
        double order_delivery_cost, order_packaging_cost, order_discount_cost, order_tax, delivery_person_rating;
        List<Item> items = new ArrayList<>();

        double itemTotal() {
            double sum = 0;
            for (Item i : items) sum += i.price_for_one * i.quantity;
            return money(sum);
        }

        double totalPay() {
            return money(itemTotal() + order_delivery_cost + order_packaging_cost + order_tax - order_discount_cost);
        }

        /** The short text a list row shows, e.g. "Apples (1 kg) x2, Milk (1 l) x3". */
        String productList() {
            List<String> parts = new ArrayList<>();
            for (Item i : items) parts.add(i.product_name + " x" + i.quantity);
            return String.join(", ", parts);
        }

        String scheduleDateTime() {
            return booking_type == 2 ? schedule_order_date + " " + schedule_order_time : null;
        }

        boolean in(int... statuses) {
            for (int s : statuses) if (s == order_status) return true;
            return false;
        }
    }

    /** An uploaded file part of a multipart body. */
    private record Part(String filename, byte[] data) {
    }

    /** Ends a call early with a plain status/message answer. */
    private static class Refusal extends RuntimeException {
        final int status;
        final Msg msg;

        Refusal(int status, Msg msg) {
            super(msg.name(), null, false, false);
            this.status = status;
            this.msg = msg;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> sessions = new HashMap<>();    // access token -> store id
    private final Map<Integer, String> otps = new HashMap<>();        // store id -> OTP last sent
    private final Map<String, Integer> verifyLinks = new HashMap<>(); // mailed link token -> store id
    private final Map<String, byte[]> uploads = new HashMap<>();      // file name -> bytes
    private final Seed data;
    private final HttpServer http;
    private final String base;
    private boolean logRequests;

    private StubApiServer(String host, int port) throws IOException {
        data = gson.fromJson(Files.readString(Path.of("stubs", "seed.json")), Seed.class);
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://" + host + ":" + http.getAddress().getPort() + "/";
    }

    /** Starts a server with fresh seed state on this machine's host of the base-URL setting. */
    public static StubApiServer start(int port) throws IOException {
        return new StubApiServer(URI.create(baseUrlSetting()).getHost(), port);
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app must call, ending in '/'. */
    public String baseUrl() {
        return base;
    }

    /** Every SMS and mail line printed so far, oldest first. */
    public List<String> outbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }

    /** The device_token last received for the store with this email, or null. */
    public synchronized String deviceToken(String email) {
        Store s = byEmail(email);
        return s == null ? null : s.device_token;
    }

    /** Port from args[0], or else from the app's api_base_url setting. Runs until killed. */
    public static void main(String[] args) throws IOException {
        URI url = URI.create(baseUrlSetting());
        StubApiServer server = new StubApiServer(url.getHost(), args.length > 0 ? Integer.parseInt(args[0]) : url.getPort());
        server.logRequests = true;
        System.out.println("Stub store API listening at " + server.baseUrl());
    }

    private static String baseUrlSetting() throws IOException {
        String xml = Files.readString(Path.of("src", "main", "res", "values", "config.xml"));
        Matcher m = Pattern.compile("name=\"api_base_url\"[^>]*>\\s*([^<\\s]+)\\s*<").matcher(xml);
        if (!m.find()) throw new IOException("api_base_url not found in config.xml");
        return m.group(1);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().substring(1);
            if (logRequests) System.out.println(method + " " + ex.getRequestURI());
            if (method.equals("GET")) {
                get(ex, path);
                return;
            }
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain", "POST only");
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> fields = new HashMap<>();
            Map<String, Part> files = new HashMap<>();
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, fields, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            Map<String, Object> answer;
            synchronized (this) {
                try {
                    answer = route(path, fields, files);
                } catch (Refusal r) {
                    answer = reply(r.status, r.msg);
                }
            }
            if (answer == null) {
                send(ex, 404, "text/plain", "No such call: " + path);
                return;
            }
            if (NO_MESSAGE_KEY.contains(path)) answer.remove("message");
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.equals("verify-store")) {
            Map<String, String> query = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            synchronized (this) {
                Integer id = verifyLinks.remove(query.getOrDefault("token", ""));
                if (id == null) {
                    send(ex, 404, "text/plain", "This verification link is unknown or already used.");
                    return;
                }
                store(id).store_verified = 1;
                verifyLinks.values().removeIf(id::equals); // the store's other links are spent too
            }
            send(ex, 200, "text/plain", "Your store email is verified. You can log in now.");
            return;
        }
        byte[] file;
        synchronized (this) {
            file = path.startsWith("uploads/") ? uploads.get(path.substring("uploads/".length())) : null;
        }
        if (file == null) {
            send(ex, 404, "text/plain", "Not found");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, file.length);
        ex.getResponseBody().write(file);
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body by its boundary; file parts go to files, the rest to fields. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> fields, Map<String, Part> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the string work.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String[] sections = all.split(Pattern.quote("--" + b.group(1)), -1);
        for (int i = 1; i < sections.length; i++) {
            String section = sections[i];
            if (section.startsWith("--")) break; // closing delimiter
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = section.substring(0, headerEnd);
            int end = section.endsWith("\r\n") ? section.length() - 2 : section.length();
            byte[] content = section.substring(headerEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (filename.find()) {
                files.put(name.group(1), new Part(filename.group(1), content));
            } else {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- calls

    private Map<String, Object> route(String path, Map<String, String> f, Map<String, Part> files) {
        switch (path) {
            case "register": return register(f);
            case "login": return login(f);
            case "social-required-field": return socialRequiredField(f);
            case "contact-verification": return verifyContact(f);
            case "resend-otp-contact-verification": return resendOtp(f);
            case "resend-verification-link": return resendVerificationLink(f);
            case "logout": return logout(f);
            case "forgot-password-request": return forgotPasswordRequest(f);
            case "forgot-change-password": return forgotChangePassword(f);
            case "check-service-status": return authReply(session(f), f.get("access_token"), Msg.SERVICE_STATUS);
            case "change-password": return changePassword(f);
            case "edit-profile": return editProfile(f, files.get("profile_image"));
            case "country-and-currency-list": return countryAndCurrencyList();
            case "update-country-and-currency": return updateCountryAndCurrency(f);
            case "home": return home(activeStore(f), null);
            case "update-order-status": return updateOrderStatus(f);
            case "order-details": return orderDetails(f);
            case "order-history": return orderHistory(f);
            case "update-current-status": return updateCurrentStatus(f);
            case "product-list": return productList(f);
            case "update-product-status": return updateProductStatus(f);
            case "get-and-update-settings": return settings(f);
            case "get-and-update-offer": return offer(f);
            default: return null;
        }
    }

    private Map<String, Object> register(Map<String, String> f) {
        String email = required(f, "email").trim();
        String password = required(f, "password");
        String contact = spaceless(required(f, "contact_number"));
        checkEmailAndContact(null, email, contact);
        Store s = newStore("email", email, f.getOrDefault("name", ""));
        s.password = password;
        s.contact_number = contact;
        s.provider_gender = number(f, "gender");
        keepChoices(s, f);
        sendOtp(s);
        mailVerificationLink(s);
        // Status 1 here, not 2: the app keeps the id and token only on 1, and then opens the OTP screen itself.
        Map<String, Object> m = reply(ST_OK, Msg.REGISTERED);
        m.putAll(profile(s, newToken(s)));
        return with(m, "service_message", serviceMessage(s), "store_verified", s.store_verified);
    }

    private Map<String, Object> login(Map<String, String> f) {
        String type = f.getOrDefault("login_type", "email");
        Store s;
        if (type.equals("email")) {
            s = byEmail(f.get("email"));
            if (s == null || s.password == null || !s.password.equals(f.get("password"))) {
                throw new Refusal(ST_FAILED, Msg.BAD_LOGIN);
            }
        } else if (type.equals("google") || type.equals("facebook")) {
            String id = required(f, "login_id");
            s = find(st -> type.equals(st.login_type) && id.equals(st.login_id));
            if (s == null) { // first social login: a new account, still without a contact number
                String email = f.getOrDefault("email", "").trim();
                if (!email.isEmpty() && byEmail(email) != null) throw new Refusal(ST_FAILED, Msg.EMAIL_TAKEN);
                s = newStore(type, email, f.getOrDefault("name", ""));
                s.login_id = id;
                s.provider_profile_image = f.getOrDefault("profile_image", "");
                s.store_verified = 1; // the provider vouches for the account
            }
        } else {
            throw new Refusal(ST_FAILED, Msg.INVALID_REQUEST);
        }
        keepChoices(s, f);
        return authReply(s, newToken(s), type.equals("email") ? Msg.LOGGED_IN : Msg.SOCIAL_LOGGED_IN);
    }

    private Map<String, Object> socialRequiredField(Map<String, String> f) {
        Store s = session(f);
        String email = required(f, "email").trim();
        String contact = spaceless(required(f, "contact_number"));
        checkEmailAndContact(s, email, contact);
        s.email = email;
        if (!contact.equals(s.contact_number)) {
            s.contact_number = contact;
            s.contact_verified = false;
            sendOtp(s);
        }
        return authReply(s, f.get("access_token"), Msg.REQUIRED_INFO_SAVED);
    }

    private Map<String, Object> verifyContact(Map<String, String> f) {
        Store s = session(f);
        takeOtp(s, f);
        s.contact_verified = true;
        return reply(ST_OK, Msg.CONTACT_VERIFIED);
    }

    private Map<String, Object> resendOtp(Map<String, String> f) {
        Store s = session(f);
        if (s.contact_number.isEmpty()) throw new Refusal(ST_FAILED, Msg.CONTACT_REQUIRED);
        sendOtp(s);
        return reply(ST_OK, Msg.OTP_SENT);
    }

    private Map<String, Object> resendVerificationLink(Map<String, String> f) {
        Store s = session(f);
        if (s.store_verified == 1) return reply(ST_OK, Msg.EMAIL_ALREADY_VERIFIED);
        mailVerificationLink(s);
        return reply(ST_OK, Msg.LINK_SENT);
    }

    private Map<String, Object> logout(Map<String, String> f) {
        session(f);
        sessions.remove(f.get("access_token"));
        return reply(ST_OK, Msg.LOGGED_OUT);
    }

    private Map<String, Object> forgotPasswordRequest(Map<String, String> f) {
        Store s = byContact(spaceless(f.getOrDefault("contact_number", "")));
        if (s == null) throw new Refusal(ST_FAILED, Msg.NO_ACCOUNT_FOR_NUMBER);
        sendOtp(s);
        return with(reply(ST_OK, Msg.OTP_SENT), "store_id", s.store_id);
    }

    private Map<String, Object> forgotChangePassword(Map<String, String> f) {
        Store s = store(number(f, "store_id"));
        if (s == null) throw new Refusal(ST_FAILED, Msg.STORE_NOT_FOUND);
        takeOtp(s, f);
        s.password = required(f, "new_password");
        s.contact_verified = true; // the OTP reached that number
        Map<String, Object> m = reply(ST_OK, Msg.PASSWORD_RESET);
        m.putAll(profile(s, newToken(s)));
        return with(m, "name", s.provider_name, "gender", s.provider_gender,
                "profile_image", s.provider_profile_image, "service_category_id", s.service_category_id);
    }

    private Map<String, Object> changePassword(Map<String, String> f) {
        Store s = session(f);
        String old = f.getOrDefault("old_password", "");
        if (s.password == null || !s.password.equals(old)) throw new Refusal(ST_FAILED, Msg.OLD_PASSWORD_WRONG);
        String fresh = required(f, "new_password");
        if (fresh.equals(old)) throw new Refusal(ST_FAILED, Msg.SAME_PASSWORD);
        s.password = fresh;
        return reply(ST_OK, Msg.PASSWORD_CHANGED);
    }

    private Map<String, Object> editProfile(Map<String, String> f, Part image) {
        Store s = session(f);
        String name = required(f, "name").trim();
        int gender = number(f, "gender");
        if (gender != 1 && gender != 2) throw new Refusal(ST_FAILED, Msg.INVALID_REQUEST);
        s.provider_name = name;
        s.provider_gender = gender;
        if (image != null && image.data().length > 0) {
            String ext = image.filename().replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
            String file = "profile-" + s.store_id + "-" + (uploads.size() + 1) + ext;
            uploads.put(file, image.data());
            s.provider_profile_image = base + "uploads/" + file;
        }
        return with(reply(ST_OK, Msg.PROFILE_UPDATED), "provider_name", s.provider_name,
                "provider_gender", s.provider_gender, "provider_profile_image", s.provider_profile_image);
    }

    private Map<String, Object> countryAndCurrencyList() {
        // CountryListItem maps no keys, so each country goes out as an empty object.
        List<Map<String, Object>> countries = new ArrayList<>();
        for (Country ignored : data.countries) countries.add(new LinkedHashMap<>());
        return with(reply(ST_OK, Msg.COUNTRY_CURRENCY_LIST), "currency_list", data.currencies, "country_list", countries);
    }

    private Map<String, Object> updateCountryAndCurrency(Map<String, String> f) {
        Store s = session(f);
        String country = f.getOrDefault("select_country_code", "");
        String currency = f.getOrDefault("select_currency", "");
        if (data.currencies.stream().noneMatch(c -> c.currency_symbol.equals(currency))) {
            throw new Refusal(ST_FAILED, Msg.BAD_CURRENCY);
        }
        if (data.countries.stream().noneMatch(c -> c.country_code.equals(country))) {
            throw new Refusal(ST_FAILED, Msg.INVALID_REQUEST);
        }
        s.language = f.getOrDefault("select_language", s.language);
        s.country_code = country;
        s.currency = currency;
        return reply(ST_OK, Msg.COUNTRY_CURRENCY_SAVED);
    }

    /** The store's open orders grouped by status, as home and update-order-status answer. */
    private Map<String, Object> home(Store s, Msg done) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pending_orders", rows(s, NEW));
        m.put("accepted_orders", rows(s, ACCEPTED));
        m.put("processing_order", rows(s, PROCESSING));
        m.put("dispatched_order", rows(s, DISPATCHED));
        boolean none = m.values().stream().allMatch(l -> ((List<?>) l).isEmpty());
        Map<String, Object> answer = reply(ST_OK, done != null ? done : none ? Msg.NO_ORDERS : Msg.ORDERS);
        answer.putAll(m);
        return answer;
    }

    private List<Map<String, Object>> rows(Store s, int... statuses) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : s.orders) {
            if (!o.in(statuses)) continue;
            rows.add(with(new LinkedHashMap<>(), "order_id", o.order_id, "order_no", o.order_no,
                    "order_status", o.order_status, "customer_name", o.customer_name,
                    "delivery_address", o.delivery_address, "payment_type", o.payment_type,
                    "total_amount", o.totalPay(), "order_product_list", o.productList(), "booking_type", o.booking_type,
                    "schedule_order_date", o.schedule_order_date, "schedule_order_time", o.schedule_order_time,
                    "schedule_order_date_time", o.scheduleDateTime()));
        }
        return rows;
    }

    private Map<String, Object> updateOrderStatus(Map<String, String> f) {
        Store s = activeStore(f);
        Order o = order(s, number(f, "order_id"));
        int to = number(f, "update_status");
        // accept or reject a new order, start an accepted one, dispatch one in processing
        int from = to == ACCEPTED || to == REJECTED ? NEW : to == PROCESSING ? ACCEPTED : to == 8 ? PROCESSING : 0;
        if (from == 0) throw new Refusal(ST_FAILED, Msg.BAD_ORDER_STATUS);
        if (o.order_status != from) {
            throw new Refusal(ST_FAILED, o.in(REJECTED, CANCELLED) ? Msg.ORDER_ALREADY_CANCELLED
                    : from == NEW ? Msg.ORDER_ALREADY_ACCEPTED : Msg.BAD_ORDER_STATUS);
        }
        if (to == REJECTED) {
            String reason = f.getOrDefault("rejected_reason", "").trim();
            if (reason.isEmpty()) throw new Refusal(ST_FAILED, Msg.REASON_REQUIRED);
            o.cancel_by = s.store_name;
            o.cancel_reason = reason;
        }
        o.order_status = to;
        return home(s, to == ACCEPTED ? Msg.ORDER_ACCEPTED : to == REJECTED ? Msg.ORDER_REJECTED
                : to == PROCESSING ? Msg.ORDER_PROCESSING : Msg.ORDER_DISPATCHED);
    }

    private Map<String, Object> orderDetails(Map<String, String> f) {
        Store s = activeStore(f);
        Order o = order(s, number(f, "order_id"));
        return with(reply(ST_OK, Msg.ORDER_DETAILS), "order_id", o.order_id, "order_no", o.order_no,
                "order_status", o.order_status, "order_date_time", o.order_date_time,
                "order_delivery_status", o.order_delivery_status, "booking_type", o.booking_type,
                "schedule_order_date", o.schedule_order_date, "schedule_order_time", o.schedule_order_time,
                "schedule_order_date_time", o.scheduleDateTime(), "customer_name", o.customer_name,
                "customer_contact", o.customer_contact, "customer_image", o.customer_image,
                "delivery_address", o.delivery_address, "payment_type", o.payment_type, "item_list", o.items,
                "order_item_total", o.itemTotal(), "order_delivery_cost", o.order_delivery_cost,
                "order_packaging_cost", o.order_packaging_cost, "order_discount_cost", o.order_discount_cost,
                "order_tax", o.order_tax, "order_total_pay", o.totalPay(),
                "delivery_person_name", o.delivery_person_name, "delivery_person_contact_no", o.delivery_person_contact_no,
                "delivery_person_image", o.delivery_person_image, "delivery_person_rating", o.delivery_person_rating,
                "cancel_by", o.cancel_by, "cancel_reason", o.cancel_reason);
    }

    private Map<String, Object> orderHistory(Map<String, String> f) {
        Store s = activeStore(f);
        List<Order> sorted = new ArrayList<>(s.orders);
        sorted.sort(Comparator.comparing((Order o) -> o.order_date_time).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        int completed = 0, pending = 0, cancelled = 0;
        double owed = 0;
        for (Order o : sorted) {
            list.add(with(new LinkedHashMap<>(), "order_id", o.order_id, "order_no", o.order_no,
                    "order_status", o.order_status, "order_date_time", o.order_date_time,
                    "customer_name", o.customer_name, "total_amount", o.totalPay(),
                    "order_product_list", o.productList()));
            if (o.in(COMPLETE)) completed++;
            if (o.in(REJECTED, CANCELLED)) cancelled++;
            if (o.in(PENDING)) {
                pending++;
                owed += o.totalPay(); // not yet delivered, so not yet paid
            }
        }
        return with(reply(ST_OK, list.isEmpty() ? Msg.NO_HISTORY : Msg.HISTORY), "order_history", list,
                "completed_order", completed, "pending_order", pending, "canceled order", cancelled,
                "pending_payments", money(owed));
    }

    private Map<String, Object> updateCurrentStatus(Map<String, String> f) {
        Store s = activeStore(f);
        int online = number(f, "update_status");
        if (online != 0 && online != 1) throw new Refusal(ST_FAILED, Msg.INVALID_REQUEST);
        s.service_current_status = online;
        return with(reply(ST_OK, online == 1 ? Msg.ONLINE : Msg.OFFLINE), "store_current_status", online);
    }

    private Map<String, Object> productList(Map<String, String> f) {
        Store s = activeStore(f);
        boolean any = s.categories.stream().anyMatch(c -> !c.products.isEmpty());
        return with(reply(ST_OK, any ? Msg.PRODUCTS : Msg.NO_PRODUCTS), "product_list", s.categories);
    }

    private Map<String, Object> updateProductStatus(Map<String, String> f) {
        Store s = activeStore(f);
        int id = number(f, "product_id");
        Product p = s.categories.stream().flatMap(c -> c.products.stream())
                .filter(x -> x.product_id == id).findFirst()
                .orElseThrow(() -> new Refusal(ST_FAILED, Msg.PRODUCT_NOT_FOUND));
        int inStock = number(f, "product_status");
        if (inStock != 0 && inStock != 1) throw new Refusal(ST_FAILED, Msg.INVALID_REQUEST);
        p.product_status = inStock;
        return reply(ST_OK, Msg.PRODUCT_UPDATED);
    }

    private Map<String, Object> settings(Map<String, String> f) {
        Store s = activeStore(f);
        Settings set = s.settings;
        boolean update = number(f, "is_update") == 1;
        if (update) {
            double eta = decimal(f, "eta_delivery_time", Msg.BAD_DELIVERY_TIME);
            double radius = decimal(f, "service_radius", Msg.BAD_RADIUS);
            double minAmount = decimal(f, "order_min_amount", Msg.BAD_MIN_AMOUNT);
            double packaging = decimal(f, "packaging_charges", Msg.INVALID_REQUEST);
            if (eta <= 0) throw new Refusal(ST_FAILED, Msg.BAD_DELIVERY_TIME);
            if (radius <= 0) throw new Refusal(ST_FAILED, Msg.BAD_RADIUS);
            List<Timing> timings = set.store_timings;
            if (f.containsKey("store_timing")) { // a JSON string of the day list
                try {
                    timings = gson.fromJson(f.get("store_timing"), new TypeToken<List<Timing>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    timings = null;
                }
                if (timings == null || timings.stream().anyMatch(t -> t == null || t.day == null || t.day.isBlank())) {
                    throw new Refusal(ST_FAILED, Msg.BAD_TIMINGS);
                }
            }
            set.eta_delivery_time = (int) Math.round(eta);
            set.service_radius = radius;
            set.order_min_amount = minAmount;
            set.packaging_charges = packaging;
            set.store_timings = timings;
        }
        return with(reply(ST_OK, update ? Msg.SETTINGS_SAVED : Msg.SETTINGS),
                "eta_delivery_time", set.eta_delivery_time, "service_radius", set.service_radius,
                "order_min_amount", set.order_min_amount, "packaging_charges", set.packaging_charges,
                "store_timings", set.store_timings);
    }

    private Map<String, Object> offer(Map<String, String> f) {
        Store s = activeStore(f);
        boolean update = number(f, "is_update") == 1;
        if (update) {
            double minBill = decimal(f, "offer_min_bill_amount", Msg.BAD_OFFER);
            double discount = decimal(f, "offer_discount", Msg.BAD_OFFER);
            int type = number(f, "offer_discount_type"); // 1 amount, 2 percentage
            if (type != 1 && type != 2) throw new Refusal(ST_FAILED, Msg.INVALID_REQUEST);
            if (type == 2 && discount > 100) throw new Refusal(ST_FAILED, Msg.DISCOUNT_OVER_100);
            s.offer.offer_min_bill_amount = minBill;
            s.offer.offer_discount = discount;
            s.offer.offer_discount_type = type;
        }
        return with(reply(ST_OK, update ? Msg.OFFER_SAVED : Msg.OFFER),
                "offer_min_bill_amount", s.offer.offer_min_bill_amount, "offer_discount", s.offer.offer_discount,
                "offer_discount_type", s.offer.offer_discount_type);
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> reply(int status, Msg msg) {
        return with(new LinkedHashMap<>(), "status", status, "message", msg.text, "message_code", msg.code);
    }

    /** Puts each key/value pair into m, keeping their order; null values are left out of the JSON. */
    private static Map<String, Object> with(Map<String, Object> m, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /**
     * The answer to login, social login, social-required-field and check-service-status. It reports
     * the first step the store still has to take: a missing email or contact number (the app asks
     * for them only after a passing service check, so until then the store is reported as
     * verified and active), an unverified contact number (status 2), an unverified email
     * (store_verified 0), then the service state.
     */
    private Map<String, Object> authReply(Store s, String token, Msg ok) {
        boolean incomplete = s.email.isEmpty() || s.contact_number.isEmpty();
        Map<String, Object> m;
        if (incomplete) m = reply(ST_OK, ok);
        else if (!s.contact_verified) m = reply(ST_CONTACT_UNVERIFIED, Msg.NOT_VERIFIED);
        else if (s.store_verified != 1) m = reply(ST_OK, Msg.NOT_VERIFIED);
        else m = reply(ST_OK, s.service_status == 1 ? ok : serviceMsg(s));
        m.putAll(profile(s, token));
        with(m, "service_message", serviceMessage(s), "store_verified", incomplete ? 1 : s.store_verified);
        return incomplete ? with(m, "service_status", 1) : m;
    }

    /** Keys that AuthModel and ForgotChangePassPojo share. */
    private static Map<String, Object> profile(Store s, String token) {
        return with(new LinkedHashMap<>(), "store_id", s.store_id, "access_token", token, "email", s.email,
                "contact_number", s.contact_number, "login_type", s.login_type, "provider_name", s.provider_name,
                "provider_gender", s.provider_gender, "provider_profile_image", s.provider_profile_image,
                "store_name", s.store_name, "store_banner", s.store_banner, "store_service_id", s.store_service_id,
                "service_category_name", s.service_category_name, "service_status", s.service_status,
                "service_current_status", s.service_current_status);
    }

    /** The approval screen's text for a service that is not active; empty for an active one. */
    private static String serviceMessage(Store s) {
        return s.service_status == 1 ? "" : serviceMsg(s).text;
    }

    /** What the approval screen says for a service state: 0 waiting, 2 rejected, 4 inactive. */
    private static Msg serviceMsg(Store s) {
        switch (s.service_status) {
            case 0: return Msg.AWAITING_APPROVAL;
            case 2: return Msg.STORE_REJECTED;
            case 4: return Msg.SERVICE_INACTIVE;
            default: return Msg.SERVICE_STATUS;
        }
    }

    /** The store that the store_id and access_token name, or status 4. */
    private Store session(Map<String, String> f) {
        Integer id = sessions.get(f.getOrDefault("access_token", ""));
        if (id == null || !String.valueOf(id).equals(f.get("store_id"))) {
            throw new Refusal(ST_LOGGED_OUT, Msg.SESSION_EXPIRED);
        }
        return store(id);
    }

    /** As session, for the store's own business: its service, verified and approved. */
    private Store activeStore(Map<String, String> f) {
        Store s = session(f);
        if (number(f, "store_service_id") != s.store_service_id) throw new Refusal(ST_NOT_ALLOWED, Msg.NOT_ALLOWED);
        if (!s.contact_verified) throw new Refusal(ST_CONTACT_UNVERIFIED, Msg.NOT_VERIFIED);
        if (s.store_verified != 1) throw new Refusal(ST_HELD, Msg.NOT_VERIFIED);
        if (s.service_status != 1) throw new Refusal(ST_HELD, serviceMsg(s));
        return s;
    }

    private Store newStore(String loginType, String email, String name) {
        Store s = new Store();
        s.store_id = data.stores.stream().mapToInt(x -> x.store_id).max().orElse(0) + 1;
        s.login_type = loginType;
        s.email = email;
        s.provider_name = name;
        s.store_name = name;
        data.stores.add(s);
        return s;
    }

    /** Refuses an email or contact number that another store holds. */
    private void checkEmailAndContact(Store self, String email, String contact) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(ST_FAILED, Msg.INVALID_EMAIL);
        Store other = byEmail(email);
        if (other != null && other != self) throw new Refusal(ST_FAILED, Msg.EMAIL_TAKEN);
        other = byContact(contact);
        if (other != null && other != self) throw new Refusal(ST_FAILED, Msg.CONTACT_TAKEN);
    }

    private void keepChoices(Store s, Map<String, String> f) {
        if (!f.getOrDefault("device_token", "").isEmpty()) s.device_token = f.get("device_token");
        if (!f.getOrDefault("select_language", "").isEmpty()) s.language = f.get("select_language");
        if (!f.getOrDefault("select_country_code", "").isEmpty()) s.country_code = f.get("select_country_code");
        if (!f.getOrDefault("select_currency", "").isEmpty()) s.currency = f.get("select_currency");
    }

    private String newToken(Store s) {
        String token = secret();
        sessions.put(token, s.store_id);
        return token;
    }

    private String secret() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b));
        return text.toString();
    }

    private void sendOtp(Store s) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(s.store_id, otp);
        print("SMS to " + s.contact_number + ": OTP " + otp);
    }

    private void mailVerificationLink(Store s) {
        String token = secret();
        verifyLinks.put(token, s.store_id);
        print("MAIL to " + s.email + ": " + base + "verify-store?token=" + token);
    }

    /** Checks the "otp" field against the OTP last sent to the store, which then is spent. */
    private void takeOtp(Store s, Map<String, String> f) {
        String otp = otps.get(s.store_id);
        if (otp == null || !otp.equals(f.getOrDefault("otp", "").trim())) throw new Refusal(ST_FAILED, Msg.BAD_OTP);
        otps.remove(s.store_id);
    }

    private void print(String line) {
        outbox.add(line);
        System.out.println(line);
    }

    private Store store(int id) {
        return find(s -> s.store_id == id);
    }

    private Store byEmail(String email) {
        return email == null ? null : find(s -> s.email.equalsIgnoreCase(email.trim()));
    }

    private Store byContact(String contact) {
        return contact.isEmpty() ? null : find(s -> spaceless(s.contact_number).equals(contact));
    }

    private Store find(Predicate<Store> test) {
        return data.stores.stream().filter(test).findFirst().orElse(null);
    }

    private static Order order(Store s, int id) {
        return s.orders.stream().filter(o -> o.order_id == id).findFirst()
                .orElseThrow(() -> new Refusal(ST_FAILED, Msg.ORDER_NOT_FOUND));
    }

    private static String required(Map<String, String> f, String key) {
        String value = f.get(key);
        if (value == null || value.isBlank()) throw new Refusal(ST_FAILED, Msg.MISSING_FIELDS);
        return value;
    }

    private static int number(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            throw new Refusal(ST_FAILED, Msg.INVALID_REQUEST);
        }
    }

    /** A float the app sent as Float.toString text ("12.5", "1.0E7"); negative or unreadable refuses with bad. */
    private static double decimal(Map<String, String> f, String key, Msg bad) {
        try {
            double value = Double.parseDouble(f.getOrDefault(key, "").trim());
            if (Double.isFinite(value) && value >= 0) return value;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Refusal(ST_FAILED, bad);
    }

    private static String spaceless(String text) {
        return text == null ? "" : text.replaceAll("\\s+", "");
    }

    private static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
