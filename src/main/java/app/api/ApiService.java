/*
 * Declares the backend endpoints as Retrofit calls that return a raw ResponseBody, which callers
 * parse themselves. Every call sends a key in X-Api-Key, and every call except register also sends
 * an Authorization header. POSTs other than requestUnlock carry a prebuilt RequestBody, and
 * loan-scoped calls put the loan number in the path. The two getPayments overloads are told apart
 * by argument count: two arguments fetch providers, three fetch one loan's payments. Paths are
 * relative and resolve against the slash-terminated base URL that ApiClient builds.
 */
package app.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's REST calls. The first argument is the api key (the api secret, or the account key
 * / device id where the caller passes that), the second "Bearer " + the stored token.
 */
public interface ApiService {

    /**
     * The only call that sends the key alone, without an Authorization header.
     */
    @POST("register")
    Call<ResponseBody> register(@Header("X-Api-Key") String secret, @Body RequestBody body);

    /**
     * The three OTP calls differ only in path; each posts the caller's body with the same header
     * pair.
     */
    @POST("otp/send")
    Call<ResponseBody> sendOtp(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                               @Body RequestBody body);

    @POST("otp/request")
    Call<ResponseBody> requestOtp(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                  @Body RequestBody body);

    @POST("otp/verify")
    Call<ResponseBody> verifyOtp(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                 @Body RequestBody body);

    @POST("login")
    Call<ResponseBody> login(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                             @Body RequestBody body);

    /** The account's profile. */
    @GET("profile")
    Call<ResponseBody> getLoans(@Header("X-Api-Key") String key, @Header("Authorization") String authorization);

    /**
     * Retrofit URL-encodes the loan number, so a value containing a slash stays within one path
     * segment.
     */
    @GET("loans/{loanNumber}")
    Call<ResponseBody> getLoanDetails(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                      @Path("loanNumber") String loanNumber);

    /** The payment providers. */
    @GET("providers")
    Call<ResponseBody> getPayments(@Header("X-Api-Key") String key, @Header("Authorization") String authorization);

    /** The payments recorded on one loan. */
    @GET("loans/{loanNumber}/payments")
    Call<ResponseBody> getPayments(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                   @Path("loanNumber") String loanNumber);

    @POST("payments")
    Call<ResponseBody> initiatePayment(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                       @Body RequestBody body);

    /**
     * The document arrives as a raw ResponseBody, which AgreementCallback reads with string().
     */
    @GET("loans/{loanNumber}/agreement")
    Call<ResponseBody> downloadLoanAgreement(@Header("X-Api-Key") String key,
                                             @Header("Authorization") String authorization,
                                             @Path("loanNumber") String loanNumber);

    /**
     * A POST with no body: only the path names the loan.
     */
    @POST("loans/{loanNumber}/unlock")
    Call<ResponseBody> requestUnlock(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                     @Path("loanNumber") String loanNumber);

    @POST("token")
    Call<ResponseBody> updateToken(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                   @Body RequestBody body);

    @POST("actions")
    Call<ResponseBody> reportUserAction(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                        @Body RequestBody body);

    /**
     * The same path as getLoans, but as a POST that carries a body.
     */
    @POST("profile")
    Call<ResponseBody> updateProfile(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                     @Body RequestBody body);

    /** The account's OTP channels. */
    @GET("channels")
    Call<ResponseBody> addUserAction(@Header("X-Api-Key") String key, @Header("Authorization") String authorization);

    @POST("feedback")
    Call<ResponseBody> submitFeedback(@Header("X-Api-Key") String key, @Header("Authorization") String authorization,
                                      @Body RequestBody body);
}
