/*
 * Retrofit builds every request from these annotations, filling each {id}-style path segment from
 * the @Path argument with the same name. Query, field and part arguments are added as given.
 * Retrofit leaves a @Query or @Field out when its value is null, so boxed Integer and String
 * arguments are optional while primitive int and long ones are always sent. Single calls deliver
 * one parsed answer, Completable calls report success or failure only, and the Observable calls
 * emit their one answer and complete.
 */
package com.selbenix.grasshopper.warehouse.data.api;

import com.selbenix.grasshopper.warehouse.data.api.body.AssemblyQuoteBody;
import com.selbenix.grasshopper.warehouse.data.api.body.LineItemsExceptions;
import com.selbenix.grasshopper.warehouse.data.api.body.OrderCloneOptionsBody;
import com.selbenix.grasshopper.warehouse.data.api.body.RepairQuoteBody;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;
import com.selbenix.grasshopper.warehouse.data.model.ReceiveMessage;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.response.Payload;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Calls to the selected company's server. Every call carries the user token and the client id and
 * key as headers. Answers wrap their data in a Payload; uploads answer with a plain body.
 */
public interface DeliverightApiEngine {

    /**
     * This is the standard HTTP header name, and the token string is sent exactly as passed, so
     * any scheme prefix must already be part of it.
     */
    String TOKEN = "Authorization";
    /**
     * These two custom header names are shared by every method below, so renaming one changes that
     * header on all calls at once.
     */
    String CLIENT_ID = "X-Client-Id";
    String CLIENT_KEY = "X-Client-Key";

    /* orders */

    @GET("manifests/{id}/orders")
    Single<Payload<List<Order>>> getManifestOrders(@Path("id") String manifestId,
                                                   @Header(TOKEN) String token,
                                                   @Header(CLIENT_ID) String clientId,
                                                   @Header(CLIENT_KEY) String clientKey);

    /**
     * populate is a primitive int, so it is always sent, even when it is 0; getOrderByLineItemId
     * carries the same query.
     */
    @GET("orders/{id}")
    Single<Payload<Order>> getOrderById(@Path("id") String orderId,
                                        @Header(TOKEN) String token,
                                        @Header(CLIENT_ID) String clientId,
                                        @Header(CLIENT_KEY) String clientKey,
                                        @Query("populate") int populate);

    /**
     * The Retrofit converter serializes the options object into the request body, and the answer
     * wraps an Order.
     */
    @POST("orders/{id}/clone")
    Single<Payload<Order>> cloneOrder(@Path("id") String orderId,
                                      @Body OrderCloneOptionsBody options,
                                      @Header(TOKEN) String token,
                                      @Header(CLIENT_ID) String clientId,
                                      @Header(CLIENT_KEY) String clientKey);

    /**
     * page is a boxed Integer, so passing null leaves the page parameter out of the URL; a null
     * query string is left out the same way.
     */
    @GET("orders/search")
    Single<Payload<List<Order>>> queryOrders(@Query("query") String query,
                                             @Query("page") Integer page,
                                             @Header(TOKEN) String token,
                                             @Header(CLIENT_ID) String clientId,
                                             @Header(CLIENT_KEY) String clientKey);

    /**
     * This has the same answer shape as getOrderById, but the order is looked up through the id of
     * one of its line items.
     */
    @GET("line_items/{id}/order")
    Single<Payload<Order>> getOrderByLineItemId(@Path("id") String lineItemId,
                                                @Header(TOKEN) String token,
                                                @Header(CLIENT_ID) String clientId,
                                                @Header(CLIENT_KEY) String clientKey,
                                                @Query("populate") int populate);

    /**
     * reason is sent as a form field, and a null reason is dropped from the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("orders/{id}/dispose")
    Single<Payload<Order>> disposeOrder(@Path("id") String orderId,
                                        @Field("reason") String reason,
                                        @Header(TOKEN) String token,
                                        @Header(CLIENT_ID) String clientId,
                                        @Header(CLIENT_KEY) String clientKey);

    @Multipart
    @POST("line_items/{id}/failed_delux")
    Single<ResponseBody> failedDelux(@Path("id") String lineItemId,
                                     @Header(TOKEN) String token,
                                     @Header(CLIENT_ID) String clientId,
                                     @Header(CLIENT_KEY) String clientKey,
                                     @Part("description") RequestBody description,
                                     @Part MultipartBody.Part[] images);

    /**
     * The repair details are serialized as the request body, and the Completable discards whatever
     * the server sends back on success.
     */
    @POST("orders/{id}/repair_quote")
    Completable repairQuote(@Path("id") String orderId,
                            @Header(TOKEN) String token,
                            @Header(CLIENT_ID) String clientId,
                            @Header(CLIENT_KEY) String clientKey,
                            @Body RepairQuoteBody body);

    /**
     * This has the same shape as repairQuote, with an AssemblyQuoteBody as the request body.
     */
    @POST("orders/{id}/assembly_quote")
    Completable assemblyQuote(@Path("id") String orderId,
                              @Header(TOKEN) String token,
                              @Header(CLIENT_ID) String clientId,
                              @Header(CLIENT_KEY) String clientKey,
                              @Body AssemblyQuoteBody body);

    /**
     * status is a primitive int, so it is always sent, and no paging parameter exists on this
     * call.
     */
    @GET("orders")
    Single<Payload<List<Order>>> getOrdersByStatus(@Query("status") int status,
                                                   @Header(TOKEN) String token,
                                                   @Header(CLIENT_ID) String clientId,
                                                   @Header(CLIENT_KEY) String clientKey);

    /**
     * Unlike its neighbours, this call returns an Observable, which emits the answer's Payload
     * once and then completes; a null note leaves the field out.
     */
    @FormUrlEncoded
    @POST("orders/{id}/notes")
    Observable<Payload<Order>> addNote(@Path("id") String orderId,
                                       @Header(TOKEN) String token,
                                       @Header(CLIENT_ID) String clientId,
                                       @Header(CLIENT_KEY) String clientKey,
                                       @Field("note") String note);

    /**
     * The file details (user name, dpi, file name and size) travel in the query string, while
     * type, the image and user_id are multipart parts. dpi and fileSize are primitives and are
     * always sent, even as 0.
     */
    @Multipart
    @POST("orders/{id}/images")
    Single<ResponseBody> uploadOrderImage(@Path("id") String orderId,
                                          @Header(TOKEN) String token,
                                          @Header(CLIENT_ID) String clientId,
                                          @Header(CLIENT_KEY) String clientKey,
                                          @Query("username") String username,
                                          @Query("dpi") int dpi,
                                          @Query("file_name") String fileName,
                                          @Query("file_size") long fileSize,
                                          @Part("type") RequestBody type,
                                          @Part MultipartBody.Part image,
                                          @Part("user_id") RequestBody userId);

    /**
     * The label comes back as a raw ResponseBody rather than a Payload, so the caller reads its
     * bytes. name is dropped from the URL when it is null.
     */
    @GET("line_items/{id}/label")
    Observable<ResponseBody> getLineItemLabel(@Path("id") String lineItemId,
                                              @Header(TOKEN) String token,
                                              @Header(CLIENT_ID) String clientId,
                                              @Header(CLIENT_KEY) String clientKey,
                                              @Query("name") String name);

    /* manifests */

    @GET("manifests")
    Single<Payload<List<Manifest>>> getManifestsByDateAndOriginRegion(@Header(TOKEN) String token,
                                                                      @Header(CLIENT_ID) String clientId,
                                                                      @Header(CLIENT_KEY) String clientKey,
                                                                      @Query("date") String date,
                                                                      @Query("type[]") List<Integer> types,
                                                                      @Query("status") Integer status,
                                                                      @Query("origin_region") String originRegion,
                                                                      @Query("direction") int direction);

    /**
     * This hits the same endpoint as the origin-region query but filters by destination_region
     * instead. type[] is repeated once per list element, so [1, 2] sends two type[] parameters and
     * an empty list sends none. A null status is left out, while direction is always sent.
     */
    @GET("manifests")
    Single<Payload<List<Manifest>>> getManifestsByDateAndDestinationRegion(@Header(TOKEN) String token,
                                                                           @Header(CLIENT_ID) String clientId,
                                                                           @Header(CLIENT_KEY) String clientKey,
                                                                           @Query("date") String date,
                                                                           @Query("type[]") List<Integer> types,
                                                                           @Query("status") Integer status,
                                                                           @Query("destination_region") String destinationRegion,
                                                                           @Query("direction") int direction);

    /**
     * These are the form fields of a new manifest. type and status are ints and always sent, while
     * any null string such as truckId is omitted from the form.
     */
    @FormUrlEncoded
    @POST("manifests")
    Single<Payload<Manifest>> createManifest(@Header(TOKEN) String token,
                                             @Header(CLIENT_ID) String clientId,
                                             @Header(CLIENT_KEY) String clientKey,
                                             @Field("placed_at") String placedAt,
                                             @Field("type") int type,
                                             @Field("status") int status,
                                             @Field("origin_region") String originRegion,
                                             @Field("route_id") String routeId,
                                             @Field("truck_id") String truckId,
                                             @Field("action_type") Entry.ActionType actionType);

    /**
     * This fetches one manifest by its id, and the Payload wraps that single Manifest.
     */
    @GET("manifests/{id}")
    Single<Payload<Manifest>> getManifestById(@Path("id") String manifestId,
                                              @Header(TOKEN) String token,
                                              @Header(CLIENT_ID) String clientId,
                                              @Header(CLIENT_KEY) String clientKey);

    /**
     * type and user are text parts, and each entry of the location map becomes its own part named
     * by the entry's key. image is the single file part, and the answer wraps a Manifest.
     */
    @Multipart
    @POST("manifests/{id}/verifications")
    Single<Payload<Manifest>> verifyManifest(@Path("id") String manifestId,
                                             @Header(TOKEN) String token,
                                             @Header(CLIENT_ID) String clientId,
                                             @Header(CLIENT_KEY) String clientKey,
                                             @Part("type") RequestBody type,
                                             @Part("user") RequestBody userId,
                                             @PartMap Map<String, RequestBody> location,
                                             @Part MultipartBody.Part image);

    @POST("manifests/{id}/pick_complete")
    Completable pickComplete(@Path("id") String manifestId,
                             @Body LineItemsExceptions exceptions,
                             @Header(TOKEN) String token,
                             @Header(CLIENT_ID) String clientId,
                             @Header(CLIENT_KEY) String clientKey);

    /**
     * This uses the same query and part layout as uploadOrderImage, without the user_id part.
     */
    @Multipart
    @POST("manifests/{id}/images")
    Single<ResponseBody> uploadManifestImage(@Path("id") String manifestId,
                                             @Header(TOKEN) String token,
                                             @Header(CLIENT_ID) String clientId,
                                             @Header(CLIENT_KEY) String clientKey,
                                             @Query("username") String username,
                                             @Query("dpi") int dpi,
                                             @Query("file_name") String fileName,
                                             @Query("file_size") long fileSize,
                                             @Part("type") RequestBody type,
                                             @Part MultipartBody.Part image);

    /**
     * This POST has no body or form fields, so only the path id and the headers identify the
     * manifest.
     */
    @POST("manifests/{id}/load_complete")
    Completable manifestLoadComplete(@Path("id") String manifestId,
                                     @Header(TOKEN) String token,
                                     @Header(CLIENT_ID) String clientId,
                                     @Header(CLIENT_KEY) String clientKey);

    @POST("manifests/{id}/geolocation")
    Completable trackGeolocation(@Path("id") String manifestId,
                                 @Header(TOKEN) String token,
                                 @Header(CLIENT_ID) String clientId,
                                 @Header(CLIENT_KEY) String clientKey,
                                 @Body Geolocation geolocation);

    /* line items */

    @GET("manifests/{id}/line_items")
    Single<Payload<List<LineItem>>> getManifestLineItems(@Path("id") String manifestId,
                                                         @Header(TOKEN) String token,
                                                         @Header(CLIENT_ID) String clientId,
                                                         @Header(CLIENT_KEY) String clientKey,
                                                         @Query("exclude_status[]") List<Integer> excludedStatuses);

    /**
     * The two path arguments fill their placeholders by name, so their order in the argument list
     * does not matter. actionType is a plain int and always sent, while a null note is omitted.
     */
    @FormUrlEncoded
    @POST("manifests/{manifestId}/line_items/{id}/verifications")
    Completable addLineItemVerification(@Path("manifestId") String manifestId,
                                        @Path("id") String lineItemId,
                                        @Header(TOKEN) String token,
                                        @Header(CLIENT_ID) String clientId,
                                        @Header(CLIENT_KEY) String clientKey,
                                        @Field("action_type") int actionType,
                                        @Field("note") String note);

    /**
     * This POST carries only the two path ids and the headers, and its answer wraps a
     * ReceiveMessage, the same shape that receiveLineItem returns.
     */
    @POST("manifests/{manifestId}/line_items/{id}/pre_receive")
    Single<Payload<ReceiveMessage>> preReceiveLineItem(@Path("manifestId") String manifestId,
                                                       @Path("id") String lineItemId,
                                                       @Header(TOKEN) String token,
                                                       @Header(CLIENT_ID) String clientId,
                                                       @Header(CLIENT_KEY) String clientKey);

    /**
     * This uses the same paths and answer as preReceiveLineItem, plus location as a form field
     * that is left out when null.
     */
    @FormUrlEncoded
    @POST("manifests/{manifestId}/line_items/{id}/receive")
    Single<Payload<ReceiveMessage>> receiveLineItem(@Path("manifestId") String manifestId,
                                                    @Path("id") String lineItemId,
                                                    @Header(TOKEN) String token,
                                                    @Header(CLIENT_ID) String clientId,
                                                    @Header(CLIENT_KEY) String clientKey,
                                                    @Field("location") String location);

    /**
     * status is a primitive int form field, and the answer wraps an Order rather than the line
     * item alone.
     */
    @FormUrlEncoded
    @POST("line_items/{id}/status")
    Single<Payload<Order>> changeLineItemStatus(@Path("id") String lineItemId,
                                                @Header(TOKEN) String token,
                                                @Header(CLIENT_ID) String clientId,
                                                @Header(CLIENT_KEY) String clientKey,
                                                @Field("status") int status);

    /**
     * location is sent as a form field, and unlike changeLineItemStatus, the answer wraps the
     * LineItem itself.
     */
    @FormUrlEncoded
    @POST("line_items/{id}/relocate")
    Single<Payload<LineItem>> relocateLineItem(@Path("id") String lineItemId,
                                               @Header(TOKEN) String token,
                                               @Header(CLIENT_ID) String clientId,
                                               @Header(CLIENT_KEY) String clientKey,
                                               @Field("location") String location);

    /**
     * This POST has no body and reports only success or failure.
     */
    @POST("line_items/{id}/pre_inspection_complete")
    Completable preInspectionComplete(@Path("id") String lineItemId,
                                      @Header(TOKEN) String token,
                                      @Header(CLIENT_ID) String clientId,
                                      @Header(CLIENT_KEY) String clientKey);

    /**
     * description and type are text parts beside one file part, and unlike the order and manifest
     * uploads, no file details travel in the query string.
     */
    @Multipart
    @POST("line_items/{id}/images")
    Single<ResponseBody> uploadLineItemImage(@Path("id") String lineItemId,
                                             @Header(TOKEN) String token,
                                             @Header(CLIENT_ID) String clientId,
                                             @Header(CLIENT_KEY) String clientKey,
                                             @Part("description") RequestBody description,
                                             @Part("type") RequestBody type,
                                             @Part MultipartBody.Part image);
}
