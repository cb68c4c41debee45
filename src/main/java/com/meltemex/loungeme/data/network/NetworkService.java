/*
 * Declares the app's HTTP API for Retrofit, which builds an implementation of this interface at
 * runtime. Each method only describes one request and returns a Call, which sends nothing until
 * the caller runs execute or enqueue. Signed-in endpoints take the session token as a parameter,
 * and Retrofit sends it as the x-loungeme-auth-token header. Most routes under /mobile/anon take
 * no token, and several resources come in pairs: one with the token header and one anonymous.
 * Response bodies are turned into the model classes by whatever converters the Retrofit instance
 * was built with.
 */
package com.meltemex.loungeme.data.network;

import com.meltemex.loungeme.data.network.model.AirportDto;
import com.meltemex.loungeme.data.network.model.CardDto;
import com.meltemex.loungeme.data.network.model.CityDto;
import com.meltemex.loungeme.data.network.model.CountryDto;
import com.meltemex.loungeme.data.network.model.FaqDto;
import com.meltemex.loungeme.data.network.model.InvoiceDto;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.network.model.NationDto;
import com.meltemex.loungeme.data.network.model.PointGainDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.UserRewardDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.ContactRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.EmailValidationByHashRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.FacebookLoginRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.ForgotPasswordRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.LoginRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.LoungeRateRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.MembershipSubscriptionRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.NotificationInsertRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.ResendEmailValidationRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.SignupRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketCancelRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketShareRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.TicketUpdateRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdatePasswordByHashRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.UpdateProfileRequest;
import com.meltemex.loungeme.data.network.model.responsemodels.ActiverMembershipResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.AlternativePaymentMethodsResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.AmazonFileUploadResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.ApplicationUpdateInfoResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.ApplyPointAndPromocodeDiscountsResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.CurrencyModel;
import com.meltemex.loungeme.data.network.model.responsemodels.FacebookLoginResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.GenerationCostResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.LoginResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.NotificationDto;
import com.meltemex.loungeme.data.network.model.responsemodels.PaymentResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PointsResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.PointsValueResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.RewardBuyResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.SignupResponse;
import com.meltemex.loungeme.data.network.model.responsemodels.UpdateTicketResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetworkService {

    @GET("/mobile/countries")
    Call<ArrayList<CountryDto>> getCountries(@Header("x-loungeme-auth-token") String token);

    /**
     * Requests the same airport as getLoungesByAirportId, differing only in the path prefix and
     * the token header.
     */
    @GET("/mobile/airports/{airportId}")
    Call<AirportDto> getLoungesByAirportIdWithToken(@Header("x-loungeme-auth-token") String token,
                                                    @Path("airportId") Long airportId);

    @GET("/mobile/anon/airports/{airportId}")
    Call<AirportDto> getLoungesByAirportId(@Path("airportId") Long airportId);

    /**
     * Sends a PUT to the same path with the same body type as addTicketGuests, so both methods
     * update one resource in the same way.
     */
    @PUT("/mobile/tickets/{loungeId}")
    Call<UpdateTicketResponse> updateTicket(@Header("x-loungeme-auth-token") String token,
                                            @Path("loungeId") Long loungeId, @Body TicketUpdateRequest ticketUpdateRequest);

    @POST("/mobile/anon/contact")
    Call<ResponseBody> postContactMessage(@Body ContactRequest contactRequest);

    @GET("/mobile/anon/nations")
    Call<ArrayList<NationDto>> getNations();

    @GET("/mobile/profile")
    Call<ProfileResponse> getProfile(@Header("x-loungeme-auth-token") String token);

    /**
     * Returns a raw ResponseBody with no model, so success is judged by the HTTP status, and the
     * caller must read or close the body itself.
     */
    @PUT("/mobile/profile")
    Call<ResponseBody> putProfile(@Header("x-loungeme-auth-token") String token, @Body UpdateProfileRequest updateProfileRequest);

    @GET("/mobile/check-user-info")
    Call<ResponseBody> checkUserInfo(@Header("x-loungeme-auth-token") String token);

    @GET("/mobile/cards")
    Call<ArrayList<CardDto>> getCreditCards(@Header("x-loungeme-auth-token") String token);

    @PUT("/mobile/cards/{cardId}/make-default")
    Call<ResponseBody> makeCardDefault(@Header("x-loungeme-auth-token") String token, @Path("cardId") Long cardId);

    /**
     * The whole CardDto becomes the JSON request body through the converter, so every field set on
     * it is sent.
     */
    @POST("/mobile/cards")
    Call<ResponseBody> addCreditCard(@Header("x-loungeme-auth-token") String token, @Body CardDto card);

    /**
     * A DELETE with no body; the card is picked by the number query parameter, so that value is
     * carried in the request URL.
     */
    @DELETE("/mobile/cards")
    Call<ResponseBody> deleteCreditCard(@Header("x-loungeme-auth-token") String token, @Query("number") String cardNumber);

    @GET("/mobile/cities")
    Call<List<CityDto>> getCities(@Header("x-loungeme-auth-token") String token);

    /**
     * Both login overloads share one name, and Java chooses between them by argument type. A
     * FacebookLoginRequest goes to /mobile/facebook-login and a LoginRequest goes to
     * /mobile/login. Neither one sends a token header.
     */
    @POST("/mobile/facebook-login")
    Call<FacebookLoginResponse> login(@Body FacebookLoginRequest facebookLoginRequest);

    @POST("/mobile/login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    @POST("/mobile/anon/forgot-password")
    Call<ResponseBody> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    @Multipart
    @POST("/mobile/upload/profile-picture")
    Call<AmazonFileUploadResponse> uploadImage(@Header("x-loungeme-auth-token") String token,
                                               @Part MultipartBody.Part userPicture);

    @GET("/mobile/active-membership")
    Call<ActiverMembershipResponse> getActiveMembership(@Header("x-loungeme-auth-token") String token);


    /**
     * Uses the same endpoint as getActiveMembership and adds a loungeId query. Because loungeId is
     * a primitive long, it is always sent and can never be left out.
     */
    @GET("/mobile/active-membership")
    Call<ActiverMembershipResponse> getActiveMembershipWithLoungeID(@Header("x-loungeme-auth-token") String token, @Query("loungeId") long loungeId);

    @GET("/mobile/memberships")
    Call<List<MembershipDto>> getMemberships(@Header("x-loungeme-auth-token") String token);

    @GET("/mobile/anon/memberships")
    Call<List<MembershipDto>> getAnonMemberships();

    /**
     * The membership is chosen by the path, while the payment and subscription details travel in
     * the JSON body.
     */
    @POST("/mobile/memberships/{membershipId}/subscribe")
    Call<PaymentResponse> subscribeMembership(
            @Header("x-loungeme-auth-token") String token,
            @Path("membershipId") Long membershipId,
            @Body MembershipSubscriptionRequest membershipSubscriptionRequest);

    @POST("/mobile/memberships/cancel")
    Call<ResponseBody> cancelMembership(@Header("x-loungeme-auth-token") String token);

    @POST("/mobile/signup")
    Call<SignupResponse> signup(@Body SignupRequest signupRequest);

    /**
     * Returns a LoginResponse even though no token header is sent; only the hash in the body
     * identifies the user.
     */
    @PUT("/mobile/anon/validate-email-by-hash")
    Call<LoginResponse> validateMailByHash(@Body EmailValidationByHashRequest emailValidationByHashRequest);

    @POST("/mobile/anon/resend-confirmation-mail")
    Call<ResponseBody> resendConfirmationMail(@Body ResendEmailValidationRequest resendEmailValidationRequest);

    /**
     * The int and boolean arguments are always written to the query, but pointsToUse and
     * promocodeToUse are dropped when null. For example, loungeId 5, adultCount 2,
     * discountedChildCount 0, forcePaymentIfFreeUsagesExceed false, and null points and promocode
     * give ?loungeId=5&adultCount=2&discountedChildCount=0&forcePaymentIfFreeUsagesExceed=false.
     */
    @GET("/mobile/tickets/generation-cost")
    Call<GenerationCostResponse> generationCost(@Header("x-loungeme-auth-token") String token,
                                                @Query("loungeId") Long loungeId,
                                                @Query("adultCount") int adultCount,
                                                @Query("discountedChildCount") int discountedChildCount,
                                                @Query("forcePaymentIfFreeUsagesExceed") boolean forcePaymentIfFreeUsagesExceed,
                                                @Query("pointsToUse") Long pointsToUse,
                                                @Query("promocodeToUse") String promocodeToUse);

    @GET("/mobile/tickets/active")
    Call<List<UserTicketDto>> getTicketsActive(@Header("x-loungeme-auth-token") String token);


    @GET("/mobile/tickets/past")
    Call<List<UserTicketDto>> getTicketsPast(@Header("x-loungeme-auth-token") String token);

    /**
     * The argument named message is sent as the deviceModel query parameter.
     */
    @GET("/mobile/active-session")
    Call<UserTicketDto> getActiveSession(@Header("x-loungeme-auth-token") String token, @Query("deviceModel") String message);

    @GET("/mobile/tickets/{ticketId}")
    Call<UserTicketDto> getTicketsDetail(@Header("x-loungeme-auth-token") String token, @Path("ticketId") Long ticketId);

    @Headers({"content-type:application/json"})
    @POST("/mobile/logout")
    Call<ResponseBody> logout(@Header("x-loungeme-auth-token") String token);

    /**
     * Adds the same fixed content-type header, and the BuyTicketRequest is encoded as the body by
     * the converter.
     */
    @Headers({"content-type:application/json"})
    @POST("/mobile/tickets")
    Call<CreateTicketResponse> buyTicket(@Header("x-loungeme-auth-token") String authToken, @Body BuyTicketRequest buyTicketRequest);

    @GET("/mobile/notifications")
    Call<List<NotificationDto>> getNotifications(@Header("x-loungeme-auth-token") String token);

    @GET("/mobile/anon/lounges/featured")
    Call<List<LoungeDto>> getAnonAirportsFeatured();

    /**
     * Both coordinates are primitive doubles, so they are always sent, rendered with their Java
     * string form. For example, 41.0 and 28.97 give latitude=41.0&longitude=28.97.
     */
    @GET("/mobile/airports/nearby")
    Call<List<AirportDto>> getAirportsNearby(@Header("x-loungeme-auth-token") String token,
                                             @Query("latitude") double latitude,
                                             @Query("longitude") double longitude);

    @GET("/mobile/anon/airports/nearby")
    Call<List<AirportDto>> getAnonAirportsNearby(@Query("latitude") double latitude,
                                                 @Query("longitude") double longitude);


    @GET("/mobile/validate_token")
    Call<ResponseBody> validateToken(@Header("x-loungeme-auth-token") String token);

    /**
     * The only route outside /mobile, and it takes no token.
     */
    @GET("/payment/alternative-methods")
    Call<AlternativePaymentMethodsResponse> getAlternativeMethods();

    /**
     * The orderId goes in the query string, and the response body is typed as a plain String
     * rather than a model.
     */
    @GET("/mobile/tickets/unlock")
    Call<String> unlockPayment(@Header("x-loungeme-auth-token") String token, @Query("orderId") String orderId);

    @GET("/mobile/anon/faq")
    Call<ArrayList<FaqDto>> getFAQ();

    @GET("/mobile/lounges/{loungeId}")
    Call<LoungeDto> getLoungeDetail(@Header("x-loungeme-auth-token") String token,
                                          @Path("loungeId") Long loungeId);

    @GET("/mobile/anon/lounges/{loungeId}")
    Call<LoungeDto> getAnonLoungeDetail(@Path("loungeId") Long loungeId);

    @GET("/mobile/receipts")
    Call<ArrayList<InvoiceDto>> getInvoices(@Header("x-loungeme-auth-token") String token);

    /**
     * Fetches the lounges of a lounge group by its id, returned as a list of LoungeDto.
     */
    @GET("/mobile/lounge-groups/{loungeGroupId}")
    Call<ArrayList<LoungeDto>> getLoungesById(@Header("x-loungeme-auth-token") String token,
                                              @Path("loungeGroupId") Long loungeGroupId);

    @GET("/mobile/airports/lounges/all")
    Call<ArrayList<AirportDto>> getAllAirports(@Header("x-loungeme-auth-token") String token);

    @GET("/mobile/anon/airports/lounges/all")
    Call<ArrayList<AirportDto>> getAllAirportsAnon();

    /**
     * The ticket to rate comes from the path and the rating itself comes from the body, sent with
     * a fixed JSON content-type header.
     */
    @Headers({"content-type:application/json"})
    @POST("/mobile/tickets/{ticketId}/rate")
    Call<ResponseBody> createLoungeRate(@Header("x-loungeme-auth-token") String token,
                                        @Path("ticketId") Long ticketId, @Body LoungeRateRequest loungeRateRequest);

    /**
     * The path is under /mobile/anon, yet a token header is declared. A null token is simply left
     * out, so the same method serves both signed-in and signed-out searches.
     */
    @GET("/mobile/anon/search")
    Call<List<AirportDto>> search(@Header("x-loungeme-auth-token") String token, @Query("searchKey") String searchKey);


    /**
     * Shares its path with unfavLounge; only the HTTP method, POST here and DELETE there, decides
     * whether the lounge is added or removed.
     */
    @POST("/mobile/lounges/{loungeId}/favourite")
    Call<ResponseBody> favLounge(@Header("x-loungeme-auth-token") String token, @Path("loungeId") Long loungeId);

    @DELETE("/mobile/lounges/{loungeId}/favourite")
    Call<ResponseBody> unfavLounge(@Header("x-loungeme-auth-token") String token, @Path("loungeId") Long loungeId);

    @GET("/mobile/lounges/favourite")
    Call<List<AirportDto>> getFavLounges(@Header("x-loungeme-auth-token") String token);

    /**
     * The ticket id comes from the path and the cancellation details come from the
     * TicketCancelRequest body.
     */
    @PUT("/mobile/tickets/{ticketId}/cancel")
    Call<ResponseBody> cancelTicket(@Header("x-loungeme-auth-token") String token, @Path("ticketId") Long ticketId, @Body TicketCancelRequest ticketCancelRequest);

    /**
     * Calls the cancellable-tickets route, narrowed by a ticketId query that is dropped when null.
     */
    @GET("/mobile/tickets/cancellable-tickets")
    Call<ArrayList<UserTicketDto>> getPastTickets(@Header("x-loungeme-auth-token") String token, @Query("ticketId") Long ticketId);

    @POST("/mobile/remove-account")
    Call<ResponseBody> deleteAccount(@Header("x-loungeme-auth-token") String token);

    /**
     * A PATCH with no body; the chosen currency code travels only as a query parameter.
     */
    @PATCH("/mobile/profile/currency")
    Call<ResponseBody> sendSelectedCurrency(@Header("x-loungeme-auth-token") String token, @Query("currency") String currency);

    @GET("/mobile/points/value")
    Call<PointsValueResponse> getPointsValues(@Header("x-loungeme-auth-token") String token, @Query("amount") Long amount);

    /**
     * Sends a second header, x-loungeme-lang-postfix, which is left out when lang is null.
     */
    @GET("/mobile/points")
    Call<PointsResponse> getUserPoints(@Header("x-loungeme-auth-token") String token, @Header("x-loungeme-lang-postfix") String lang);

    @GET("/mobile/anon/actions/point-gained")
    Call<ArrayList<PointGainDto>> getPointGained();

    /**
     * The amount is a primitive double and is always sent, while code is left out when null.
     */
    @GET("/mobile/currency")
    Call<CurrencyModel> getCurrencyDifference(@Header("x-loungeme-auth-token") String token, @Query("code") String code,
                                              @Query("amount") double value);

    /**
     * Marks one notification, picked by its id in the path, as read; readAllNotifications does the
     * same for all of them in one call.
     */
    @PUT("/mobile/notifications/{notificationId}/read")
    Call<ResponseBody> notificationRead(@Header("x-loungeme-auth-token") String token, @Path("notificationId") Long notificationId);

    @PUT("/mobile/notifications/read-all")
    Call<ResponseBody> readAllNotifications(@Header("x-loungeme-auth-token") String token);

    /**
     * Posts a NotificationInsertRequest body with the session token and returns only a raw body.
     */
    @POST("/mobile/notifications/create")
    Call<ResponseBody> insertNotifications(@Header("x-loungeme-auth-token") String token, @Body NotificationInsertRequest notificationInsertRequest);

    /**
     * The card's BIN is sent as a query parameter and the answer comes back as a raw body.
     */
    @GET("/mobile/cards/check-turkish-bin")
    Call<ResponseBody> checkTurkishBin(@Header("x-loungeme-auth-token") String token, @Query("binNumber") String bin);

    @POST("/mobile/rewards")
    Call<UserRewardDto> createReward(@Header("x-loungeme-auth-token") String token);

    /**
     * The reward to buy is picked by its id in the path, and no request body is sent.
     */
    @POST("/mobile/rewards/{rewardId}/buy")
    Call<RewardBuyResponse> buyReward(@Header("x-loungeme-auth-token") String token, @Path("rewardId") Long rewardId);

    @GET("/mobile/rewards")
    Call<List<UserRewardDto>> getAllRewards(@Header("x-loungeme-auth-token") String token);

    @GET("/mobile/rewards/active")
    Call<List<UserRewardDto>> getActiveUserRewards(@Header("x-loungeme-auth-token") String token);

    /**
     * Needs no token; the language goes in a header, and platformType and version go in the query,
     * each left out when null.
     */
    @GET("/mobile/anon/application-update-info")
    Call<ApplicationUpdateInfoResponse> needForceUpdate(@Header("x-loungeme-lang-postfix") String lang
            , @Query("platformType") String platformType, @Query("version") String version);

    /**
     * Sends exactly the same request as updateTicket: the same PUT path, header and body type.
     */
    @PUT("/mobile/tickets/{loungeId}")
    Call<UpdateTicketResponse> addTicketGuests(@Header("x-loungeme-auth-token") String token,
                                               @Path("loungeId") Long loungeId,
                                               @Body TicketUpdateRequest ticketUpdateRequest);

    /**
     * Retrofit URL-encodes the hash before putting it into the path, so characters such as a slash
     * are escaped and stay inside one path segment.
     */
    @GET("/mobile/anon/invitations/{hash}/interacted")
    Call<ResponseBody> interactedInvitationsByHash(@Path("hash") String code);

    /**
     * Not under /mobile/anon, yet no token header is declared; the user is identified by the hash
     * inside the body.
     */
    @PUT("/mobile/update-password-by-hash")
    Call<UserDto> updatePasswordByHash(@Body UpdatePasswordByHashRequest updatePasswordByHashRequest);

    /**
     * Shares a ticket with guests using the TicketShareRequest body and the session token.
     */
    @POST("/mobile/tickets/share")
    Call<ResponseBody> shareGuestTicket(@Header("x-loungeme-auth-token") String token,
                                        @Body TicketShareRequest ticketShareRequest);

    @FormUrlEncoded
    @POST("/mobile/update-password")
    Call<ResponseBody> updatePassword(@Header("x-loungeme-auth-token") String token,@Field("oldPassword") String oldPassword , @Field("newPassword") String newPassword);

    /**
     * Works like generationCost but for a membership: the membership id goes in the path, and
     * pointsToUse and promocodeToUse are left out of the query when null.
     */
    @GET("/mobile/memberships/{membershipId}/generation-cost")
    Call<ApplyPointAndPromocodeDiscountsResponse> membershipGenerationCost
            (
                @Header("x-loungeme-auth-token") String token,
                @Path("membershipId") Long membershipId,
                @Query("pointsToUse") Long pointsToUse,
                @Query("promocodeToUse") String promocodeToUse
            );
}
