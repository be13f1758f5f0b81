package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.activation.ApiClient;
import app.api.ApiService;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Response;

/** The backend stand-in answered through the app's ApiService. */
public class BackendServerTest {
    private static final String PHONE = "525512345678";
    private static final String KEY = "public-key";
    private static final String SECRET = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";
    private static final String AUTH = "Bearer " + KEY;

    private BackendServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("bramelia.api.url", server.baseUrl());
        api = ApiClient.getClient().create(ApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("bramelia.api.url");
    }

    private static RequestBody body(String json) {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
    }

    private static JsonObject json(Response<ResponseBody> response) throws Exception {
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        return JsonParser.parseString(body.string()).getAsJsonObject();
    }

    private String register() throws Exception {
        Response<ResponseBody> r = api.register(SECRET,
                body("{\"phoneNumber\":\"" + PHONE + "\",\"publicKey\":\"" + KEY + "\"}")).execute();
        return json(r).get("deviceId").getAsString();
    }

    @Test
    public void registerOtpAndLoginRoundTrip() throws Exception {
        assertEquals(401, api.login(SECRET, AUTH).execute().code());
        assertEquals("", json(api.register(SECRET, body("{\"phoneNumber\":\"5200\",\"publicKey\":\"k\"}"))
                .execute()).get("deviceId").getAsString());
        String deviceId = register();
        assertTrue(deviceId.length() > 0);

        JsonObject sent = json(api.sendOtp(deviceId, AUTH, body("{\"lang\":\"es\",\"deliveryType\":\"sms\"}")).execute());
        assertTrue(sent.get("resendDelta").getAsInt() > 0);
        String code = server.lastCode(PHONE);
        assertNotNull(code);
        assertEquals(400, api.verifyOtp(SECRET, AUTH, body("{\"otp\":\"00000x\"}")).execute().code());
        assertTrue(json(api.verifyOtp(SECRET, AUTH, body("{\"otp\":\"" + code + "\"}")).execute())
                .get("hash").getAsString().length() > 0);

        // After a logout the token is gone: login goes by the secret and issues a new one.
        JsonObject loans = json(api.login(SECRET, "Bearer ").execute());
        assertEquals("LN-1001", loans.getAsJsonArray("loanList").get(0).getAsJsonObject().get("loanNumber").getAsString());
        String token = "Bearer " + loans.get("token").getAsString();
        assertEquals("Ana", json(api.getLoans(deviceId, token).execute()).get("firstName").getAsString());
        assertEquals(401, api.getLoans(deviceId, "Bearer wrong").execute().code());
    }

    @Test
    public void settledPaymentLowersBalanceAndIsListed() throws Exception {
        register();
        double before = json(api.getLoanDetails(SECRET, AUTH, "LN-1001").execute()).get("remainingBalance").getAsDouble();
        JsonObject payment = json(api.initiatePayment(SECRET, AUTH, body(
                "{\"loanNumber\":\"LN-1001\",\"currency\":\"MXN\",\"amount\":140,\"providerId\":\"2\"}")).execute());
        assertEquals(18, payment.get("clabe").getAsString().length());
        assertTrue(server.settlePayment(payment.get("reference").getAsString()));

        JsonObject after = json(api.getLoanDetails(SECRET, AUTH, "LN-1001").execute());
        assertEquals(before - 140, after.get("remainingBalance").getAsDouble(), 0.001);
        assertEquals(1, json(api.getPayments(SECRET, AUTH, "LN-1001").execute()).getAsJsonArray("transactionList").size());
    }

    @Test
    public void unlocksStopAtTheMaximum() throws Exception {
        register();
        JsonObject first = json(api.requestUnlock(SECRET, AUTH, "LN-1001").execute());
        assertEquals("true", first.get("success").getAsString());
        assertEquals("false", json(api.requestUnlock(SECRET, AUTH, "LN-1001").execute()).get("success").getAsString());
        assertEquals(404, api.requestUnlock(SECRET, AUTH, "LN-2001").execute().code());
    }

    @Test
    public void agreementIsAPdf() throws Exception {
        register();
        JsonObject doc = json(api.downloadLoanAgreement(SECRET, AUTH, "LN-1001").execute());
        assertEquals("pdf", doc.get("extension").getAsString());
        String pdf = new String(java.util.Base64.getDecoder().decode(doc.get("content").getAsString()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.contains("LN-1001") && pdf.endsWith("%%EOF\n"));
        assertEquals(201, api.submitFeedback(SECRET, AUTH, body("{\"category\":\"app\",\"feedback\":\"fine\"}")).execute().code());
    }
}
