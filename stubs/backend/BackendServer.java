// Stands for the app's backend (the REST service behind app.api.ApiService): a small HTTP server on
// this machine's loopback that keeps its state in memory, seeded from stubs/backend/seed.json, and
// computes every answer from that state. Tests and the start launch it and point ApiClient at it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. start(0) takes a free port; baseUrl() is what ApiClient is pointed at
 * (system property "bramelia.api.url"). outbox() holds the codes "sent" by SMS / WhatsApp, and
 * settlePayment(reference) is the bank's confirmation of a payment.
 */
public final class BackendServer {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** One code as it would reach the phone. */
    public static final class OutboxEntry {
        public final String phoneNumber;
        public final String channel;
        public final String code;
        public final long sentAt;

        OutboxEntry(String phoneNumber, String channel, String code, long sentAt) {
            this.phoneNumber = phoneNumber;
            this.channel = channel;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** A device registered for a customer. */
    private static final class Account {
        String deviceId;
        String secret;
        String publicKey;
        JsonObject customer;
        String otp;
        String hash;
        /** Issued by login; the public key serves as token until then. */
        String sessionToken;
        String fcmToken;
        String language;
        final List<JsonObject> actions = new ArrayList<>();
        final Map<String, Integer> unlockCounts = new LinkedHashMap<>();
    }

    private final Object lock = new Object();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject config;
    private final List<JsonObject> customers = new ArrayList<>();
    private final Map<String, JsonObject> loans = new LinkedHashMap<>();
    private final List<JsonObject> providers = new ArrayList<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> paymentsByRef = new LinkedHashMap<>();
    private final Map<String, JsonArray> transactions = new LinkedHashMap<>();
    private final List<OutboxEntry> outbox = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int deviceCounter;
    private int referenceCounter;
    private HttpServer server;

    public BackendServer(JsonObject seed) {
        long now = System.currentTimeMillis();
        config = seed.getAsJsonObject("config");
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            customers.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("providers")) {
            providers.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("loans")) {
            JsonObject loan = e.getAsJsonObject().deepCopy();
            long disbursed = now - loan.get("disbursedDaysAgo").getAsLong() * DAY;
            loan.addProperty("disbursementDate", disbursed);
            loan.addProperty("maturityDate", disbursed + loan.get("termDays").getAsLong() * DAY);
            loan.addProperty("deviceActiveTill", now + loan.get("activeDays").getAsLong() * DAY);
            loan.addProperty("tempDeviceActiveTill", 0L);
            String number = loan.get("loanNumber").getAsString();
            loans.put(number, loan);
            transactions.put(number, new JsonArray());
        }
    }

    /** Reads the seed from the system property "bramelia.backend.seed", else stubs/backend/seed.json. */
    public static JsonObject readSeed() throws IOException {
        String path = System.getProperty("bramelia.backend.seed", "stubs/backend/seed.json");
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts a server with the default seed on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(readSeed());
        backend.listen(port);
        return backend;
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public List<OutboxEntry> outbox() {
        synchronized (lock) {
            return new ArrayList<>(outbox);
        }
    }

    /** The last code sent to a phone (either form, with or without the 52 prefix), or null. */
    public String lastCode(String phoneNumber) {
        String phone = normalizePhone(phoneNumber);
        synchronized (lock) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                if (outbox.get(i).phoneNumber.equals(phone)) {
                    return outbox.get(i).code;
                }
            }
        }
        return null;
    }

    public List<JsonObject> feedback() {
        synchronized (lock) {
            return new ArrayList<>(feedback);
        }
    }

    /** What a registered device has sent (token, language, actions, unlock counts), or null. */
    public JsonObject account(String deviceId) {
        synchronized (lock) {
            Account a = accounts.get(deviceId);
            if (a == null) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", a.deviceId);
            o.addProperty("phoneNumber", a.customer.get("phoneNumber").getAsString());
            o.addProperty("fcmToken", a.fcmToken);
            o.addProperty("language", a.language);
            o.addProperty("verified", a.hash != null);
            o.add("actions", gson.toJsonTree(a.actions));
            o.add("unlockCounts", gson.toJsonTree(a.unlockCounts));
            return o;
        }
    }

    /** A copy of a loan's current state. */
    public JsonObject loan(String loanNumber) {
        synchronized (lock) {
            JsonObject loan = loans.get(loanNumber);
            return loan == null ? null : assetOf(loan);
        }
    }

    /**
     * The bank's confirmation of a pending payment: lowers the balance, moves deviceActiveTill on
     * by the days paid and records the transaction. Returns false for an unknown or settled one.
     */
    public boolean settlePayment(String reference) {
        synchronized (lock) {
            JsonObject payment = paymentsByRef.get(reference);
            if (payment == null || !"pending".equals(payment.get("status").getAsString())) {
                return false;
            }
            long now = System.currentTimeMillis();
            String loanNumber = payment.get("loanNumber").getAsString();
            JsonObject loan = loans.get(loanNumber);
            double amount = payment.get("amount").getAsDouble();
            loan.addProperty("paidAmount", loan.get("paidAmount").getAsDouble() + amount);
            long days = (long) Math.floor(amount / loan.get("dailyPayment").getAsDouble());
            long from = Math.max(now, loan.get("deviceActiveTill").getAsLong());
            loan.addProperty("deviceActiveTill", from + days * DAY);
            payment.addProperty("status", "settled");

            JsonObject provider = provider(payment.get("providerId").getAsString());
            JsonObject trx = new JsonObject();
            trx.addProperty("trxId", reference);
            trx.addProperty("paymentDate", now);
            trx.addProperty("amount", amount == Math.rint(amount) ? (Number) (long) amount : amount);
            trx.addProperty("currencyCode", loan.get("currencyCode").getAsString());
            trx.addProperty("accountNumber", loanNumber);
            trx.addProperty("loanProductId", loan.get("loanProductId").getAsInt());
            trx.addProperty("loanProductName", loan.get("loanProductName").getAsString());
            trx.addProperty("paymentTypeId", 1);
            trx.addProperty("paymentTypeName", "Repayment");
            trx.addProperty("paymentInstId", provider == null ? 0 : provider.get("providerId").getAsInt());
            trx.addProperty("paymentInstName", provider == null ? "" : provider.get("providerName").getAsString());
            trx.addProperty("paymentDetails", days + " days");
            trx.addProperty("phoneNumber", payment.get("targetPhone").getAsString());
            transactions.get(loanNumber).add(trx);
            return true;
        }
    }

    // ---- HTTP ----

    private static final class Answer {
        final int code;
        final String body;

        Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String key = exchange.getRequestHeaders().getFirst("X-Api-Key");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            synchronized (lock) {
                answer = route(method, path, key, authorization, body);
            }
        } catch (RuntimeException e) {
            answer = error(400, "BadRequest", String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer route(String method, String path, String key, String authorization, JsonObject body) {
        if (method.equals("POST") && path.equals("register")) {
            return register(key, body);
        }
        if (method.equals("POST") && path.startsWith("bank/settle/")) {
            // Here settlement arrives as an HTTP call that needs no key or token, because this
            // route runs before authenticate. In the flow this server imitates, the bank confirms
            // the payment itself, and nothing here waits for a transfer to take place.
            boolean settled = settlePayment(path.substring("bank/settle/".length()));
            return settled ? ok(obj("success", "success")) : error(404, "NotFound", "No pending payment");
        }
        if (method.equals("POST") && path.equals("login")) {
            // Login is by the api secret with the account's phone number and a PIN: the token may
            // have been cleared by a logout.
            for (Account a : accounts.values()) {
                if (a.secret.equals(key) && !string(body, "pin").isEmpty() && a.customer.get("phoneNumber")
                        .getAsString().equals(normalizePhone(string(body, "phoneNumber")))) {
                    return login(a);
                }
            }
            return error(401, "Unauthorized", "Unknown secret");
        }
        Account account = authenticate(key, authorization);
        if (method.equals("GET") && path.equals("channels")) {
            // Before registration the device has no key yet: it gets the channels on offer.
            JsonObject answer = new JsonObject();
            answer.add("channels", account != null ? account.customer.getAsJsonArray("channels")
                    : config.getAsJsonArray("defaultChannels"));
            return ok(answer);
        }
        if (account == null) {
            return error(401, "Unauthorized", "Unknown key or token");
        }
        Matcher loanPath = Pattern.compile("loans/([^/]+)(?:/(payments|agreement|unlock))?").matcher(path);
        if (loanPath.matches()) {
            JsonObject loan = ownLoan(account, loanPath.group(1));
            if (loan == null) {
                return error(404, "NotFound", "No such loan");
            }
            String sub = loanPath.group(2);
            if (sub == null && method.equals("GET")) {
                return ok(assetOf(loan));
            }
            if ("payments".equals(sub) && method.equals("GET")) {
                JsonObject answer = new JsonObject();
                answer.add("transactionList", transactions.get(loanPath.group(1)).deepCopy());
                answer.addProperty("actualDate", System.currentTimeMillis());
                return ok(answer);
            }
            if ("agreement".equals(sub) && method.equals("GET")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("content", Base64.getEncoder().encodeToString(agreementPdf(account, loan)));
                answer.addProperty("extension", "pdf");
                return ok(answer);
            }
            if ("unlock".equals(sub) && method.equals("POST")) {
                return unlock(account, loan);
            }
        }
        switch (method + " " + path) {
            case "POST otp/send":
            case "POST otp/request":
                return sendOtp(account, body);
            case "POST otp/verify":
                return verifyOtp(account, body);
            case "GET profile":
                return profile(account);
            case "GET providers": {
                JsonArray list = new JsonArray();
                for (JsonObject p : providers) {
                    JsonObject item = new JsonObject();
                    item.add("method", p.get("method"));
                    item.add("providerId", p.get("providerId"));
                    item.add("providerName", p.get("providerName"));
                    list.add(item);
                }
                JsonObject answer = new JsonObject();
                answer.add("providers", list);
                return ok(answer);
            }
            case "POST payments":
                return initiatePayment(account, body);
            case "POST token":
                account.fcmToken = string(body, "token");
                return ok(obj("result_code", 0));
            case "POST actions":
                account.actions.add(body.deepCopy());
                return ok(obj("result_code", 0));
            case "POST profile":
                account.language = string(body, "lang");
                return ok(obj("success", "success"));
            case "POST feedback": {
                if (string(body, "category").isEmpty() || string(body, "feedback").isEmpty()) {
                    return error(400, "MissingFields", "category and feedback are required");
                }
                JsonObject entry = body.deepCopy();
                entry.addProperty("deviceId", account.deviceId);
                feedback.add(entry);
                return new Answer(201, "");
            }
            default:
                return error(404, "NotFound", method + " " + path);
        }
    }

    private Answer register(String secret, JsonObject body) {
        String phone = normalizePhone(string(body, "phoneNumber"));
        String publicKey = string(body, "publicKey");
        JsonObject customer = customerByPhone(phone);
        if (customer == null || publicKey.isEmpty() || secret == null || !secret.matches("[0-9a-f]{64}")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("deviceId", "");
            JsonArray errors = new JsonArray();
            errors.add(customer == null ? "Unknown phone number" : "Missing key");
            answer.add("errors", errors);
            return ok(answer);
        }
        Account account = new Account();
        account.deviceId = String.format(Locale.US, "DEV%06d", ++deviceCounter);
        account.secret = secret;
        account.publicKey = publicKey;
        account.customer = customer;
        accounts.put(account.deviceId, account);
        return ok(obj("deviceId", account.deviceId));
    }

    private Answer sendOtp(Account account, JsonObject body) {
        String channel = string(body, "deliveryType").isEmpty() ? "sms" : string(body, "deliveryType");
        // A code goes only on a channel the customer has.
        if (!account.customer.getAsJsonArray("channels").contains(new JsonPrimitive(channel))) {
            return error(400, "ChannelNotAvailable", "No " + channel + " channel for this customer");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            code.append(random.nextInt(10));
        }
        account.otp = code.toString();
        // The code is only appended to the in-memory outbox, where lastCode and outbox read it
        // back. No SMS or WhatsApp message leaves the machine, whereas the service this server
        // imitates delivers the code to the customer's phone on the chosen channel.
        outbox.add(new OutboxEntry(account.customer.get("phoneNumber").getAsString(), channel,
                account.otp, System.currentTimeMillis()));
        return ok(obj("resendDelta", config.get("resendDeltaSeconds").getAsInt()));
    }

    private Answer verifyOtp(Account account, JsonObject body) {
        String otp = string(body, "otp");
        if (account.otp == null || !account.otp.equalsIgnoreCase(otp)) {
            return error(400, "InvalidOtp", "The code is not valid");
        }
        account.otp = null;
        account.hash = sha256(account.deviceId + ":" + otp + ":" + System.nanoTime());
        return ok(obj("hash", account.hash));
    }

    private Answer login(Account account) {
        JsonArray list = new JsonArray();
        for (JsonElement number : account.customer.getAsJsonArray("loans")) {
            JsonObject loan = loans.get(number.getAsString());
            JsonObject item = new JsonObject();
            for (String field : new String[]{"loanNumber", "loanProductId", "loanProductName",
                    "disbursementDate", "maturityDate"}) {
                item.add(field, loan.get(field));
            }
            list.add(item);
        }
        account.sessionToken = randomHex(16);
        JsonObject answer = new JsonObject();
        answer.add("loanList", list);
        answer.addProperty("token", account.sessionToken);
        return ok(answer);
    }

    private Answer profile(Account account) {
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"firstName", "lastName", "phoneNumber", "dateOfBirth", "gender"}) {
            answer.add(field, account.customer.get(field));
        }
        return ok(answer);
    }

    private Answer initiatePayment(Account account, JsonObject body) {
        String loanNumber = string(body, "loanNumber");
        JsonObject loan = ownLoan(account, loanNumber);
        JsonObject provider = provider(string(body, "providerId"));
        double amount = body.has("amount") ? body.get("amount").getAsDouble() : 0;
        if (loan == null) {
            return error(404, "NotFound", "No such loan");
        }
        if (provider == null || amount <= 0) {
            return error(400, "InvalidPayment", "Provider and a positive amount are required");
        }
        if (amount > balance(loan)) {
            return error(400, "AmountAboveBalance", "The amount is above the balance");
        }
        String ownPhone = account.customer.get("phoneNumber").getAsString();
        String target = string(body, "targetPhone").isEmpty() ? ownPhone : normalizePhone(string(body, "targetPhone"));
        if (!target.equals(ownPhone)) {
            int forAnother = 0;
            for (JsonObject p : paymentsByRef.values()) {
                if (p.get("deviceId").getAsString().equals(account.deviceId)
                        && !p.get("targetPhone").getAsString().equals(ownPhone)) {
                    forAnother++;
                }
            }
            if (forAnother >= config.get("maxPaymentsForAnotherNumber").getAsInt()) {
                return error(400, "MaximumPaymentsForAnotherNumber", "Maximum payments for another number reached");
            }
        }
        String reference = String.format(Locale.US, "REF%08d", ++referenceCounter);
        JsonObject payment = new JsonObject();
        payment.addProperty("reference", reference);
        payment.addProperty("deviceId", account.deviceId);
        payment.addProperty("loanNumber", loanNumber);
        payment.addProperty("amount", amount);
        payment.addProperty("currency", string(body, "currency"));
        payment.addProperty("providerId", provider.get("providerId").getAsString());
        payment.addProperty("targetPhone", target);
        payment.addProperty("status", "pending");
        paymentsByRef.put(reference, payment);

        JsonObject answer = new JsonObject();
        answer.addProperty("reference", reference);
        String bankCode = provider.get("bankCode").getAsString();
        answer.addProperty("clabe", bankCode.isEmpty() ? "" : clabe(bankCode, reference));
        answer.addProperty("agreementNumber", provider.get("agreementNumber").getAsString());
        answer.addProperty("bankName", provider.has("bankName") ? provider.get("bankName").getAsString()
                : provider.get("providerName").getAsString());
        answer.addProperty("dueDate", System.currentTimeMillis() + config.get("paymentDueDays").getAsLong() * DAY);
        return ok(answer);
    }

    private Answer unlock(Account account, JsonObject loan) {
        long now = System.currentTimeMillis();
        String loanNumber = loan.get("loanNumber").getAsString();
        long till = loan.get("tempDeviceActiveTill").getAsLong();
        if (till > now) {
            JsonObject answer = new JsonObject();
            answer.addProperty("tempDeviceActiveTill", till);
            answer.addProperty("success", "false");
            return ok(answer);
        }
        int count = account.unlockCounts.getOrDefault(loanNumber, 0);
        if (count >= config.get("maxTemporaryUnlocks").getAsInt()) {
            return error(400, "MaximumUnlocksReached", "Maximum temporary unlocks reached");
        }
        account.unlockCounts.put(loanNumber, count + 1);
        till = now + TimeUnit.MINUTES.toMillis(config.get("temporaryUnlockMinutes").getAsLong());
        loan.addProperty("tempDeviceActiveTill", till);
        JsonObject answer = new JsonObject();
        answer.addProperty("tempDeviceActiveTill", till);
        answer.addProperty("success", "true");
        return ok(answer);
    }

    // ---- state helpers ----

    /** The key is the api secret or the device id; the bearer token is the session token or the public key. */
    private Account authenticate(String key, String authorization) {
        if (key == null || authorization == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if ((key.equals(a.secret) || key.equals(a.deviceId))
                    && (authorization.equals("Bearer " + a.publicKey)
                    || (a.sessionToken != null && authorization.equals("Bearer " + a.sessionToken)))) {
                return a;
            }
        }
        return null;
    }

    private JsonObject ownLoan(Account account, String loanNumber) {
        for (JsonElement number : account.customer.getAsJsonArray("loans")) {
            if (number.getAsString().equals(loanNumber)) {
                return loans.get(loanNumber);
            }
        }
        return null;
    }

    private JsonObject customerByPhone(String phone) {
        for (JsonObject c : customers) {
            if (c.get("phoneNumber").getAsString().equals(phone)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject provider(String providerId) {
        for (JsonObject p : providers) {
            if (p.get("providerId").getAsString().equals(providerId)) {
                return p;
            }
        }
        return null;
    }

    private static double balance(JsonObject loan) {
        return loan.get("totalRepayment").getAsDouble() - loan.get("paidAmount").getAsDouble();
    }

    /** The loan as the app's AssetObject reads it. */
    private JsonObject assetOf(JsonObject loan) {
        long now = System.currentTimeMillis();
        double daily = loan.get("dailyPayment").getAsDouble();
        double balance = balance(loan);
        long disbursed = loan.get("disbursementDate").getAsLong();
        long activeTill = loan.get("deviceActiveTill").getAsLong();
        double expectedPaid = Math.min(loan.get("totalRepayment").getAsDouble(),
                Math.max(0, (now - disbursed) / DAY) * daily);
        double overdue = Math.max(0, expectedPaid - loan.get("paidAmount").getAsDouble());
        boolean weekly = "weekly".equals(loan.get("instalmentPeriod").getAsString());

        JsonObject asset = new JsonObject();
        for (String field : new String[]{"loanNumber", "branchName", "loanProductName", "loanProductId",
                "vehicleTypeName", "vehicleTypeId", "vehicleMakeName", "vehicleModelName", "disbursementDate",
                "maturityDate", "deviceActiveTill", "currencyCode", "assetTypeName", "assetTypeId",
                "instalmentPeriod"}) {
            asset.add(field, loan.get(field));
        }
        asset.addProperty("loanStatus", balance <= 0 ? "closed" : "active");
        asset.addProperty("nextPaymentDueDate", Math.max(now, activeTill));
        asset.addProperty("actualDate", (int) (now / 1000));
        asset.addProperty("instalmentAmount", money(weekly ? daily * 7 : daily * 30));
        asset.addProperty("dailyPayment", money(daily));
        asset.addProperty("weeklyPayment", money(daily * 7));
        asset.addProperty("monthlyPayment", money(daily * 30));
        asset.addProperty("remainingBalance", money(Math.max(0, balance)));
        asset.addProperty("overdueAmount", money(overdue));
        asset.addProperty("totalRepayment", money(loan.get("totalRepayment").getAsDouble()));
        if (loan.has("upgradeEligibility")) {
            asset.add("upgradeEligibility", loan.get("upgradeEligibility").deepCopy());
        }
        return asset;
    }

    /** An 18-digit CLABE: bank code, branch 001, 11-digit account from the reference, check digit. */
    private static String clabe(String bankCode, String reference) {
        String digits = reference.replaceAll("\\D", "");
        String base = bankCode + "001" + String.format(Locale.US, "%11s", digits).replace(' ', '0');
        int[] weights = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += ((base.charAt(i) - '0') * weights[i % 3]) % 10;
        }
        return base + ((10 - sum % 10) % 10);
    }

    /** A one-page PDF of the loan's agreement, written by hand. */
    private byte[] agreementPdf(Account account, JsonObject loan) {
        JsonObject c = account.customer;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String[] lines = {
                "Loan agreement " + loan.get("loanNumber").getAsString(),
                "Customer: " + c.get("firstName").getAsString() + " " + c.get("lastName").getAsString(),
                "Phone: " + c.get("phoneNumber").getAsString(),
                "Product: " + loan.get("loanProductName").getAsString(),
                "Asset: " + loan.get("vehicleMakeName").getAsString() + " " + loan.get("vehicleModelName").getAsString(),
                "Total repayment: " + money(loan.get("totalRepayment").getAsDouble()) + " "
                        + loan.get("currencyCode").getAsString(),
                "Daily payment: " + money(loan.get("dailyPayment").getAsDouble()),
                "Disbursed: " + day.format(new java.util.Date(loan.get("disbursementDate").getAsLong())),
                "Maturity: " + day.format(new java.util.Date(loan.get("maturityDate").getAsLong())),
        };
        StringBuilder stream = new StringBuilder("BT /F1 12 Tf 14 TL 50 780 Td\n");
        for (String line : lines) {
            stream.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        stream.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                        + stream + "endstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            tail.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    // ---- small helpers ----

    /** "52" + the last ten digits, as the app sends numbers. */
    static String normalizePhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        if (digits.length() >= 10) {
            digits = digits.substring(digits.length() - 10);
        }
        return digits.isEmpty() ? "" : "52" + digits;
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static JsonObject obj(String name, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(name, (Number) value);
        } else {
            o.addProperty(name, String.valueOf(value));
        }
        return o;
    }

    private Answer ok(JsonObject body) {
        return new Answer(200, gson.toJson(body));
    }

    private Answer error(int code, String errorCode, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", errorCode);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Answer(code, gson.toJson(body));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x & 0xff));
        }
        return hex.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    /** Runs the stand-in alone: java backend.BackendServer [port]. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in on " + backend.baseUrl());
    }
}
