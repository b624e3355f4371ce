/*
 * Declares the app's HTTP calls for Retrofit. Each suspend function returns the raw Response
 * holding a Gson JsonObject, so callers check the status and read the JSON themselves. Relative
 * paths resolve against the base URL of the Retrofit instance that builds this interface. Many
 * calls take header values from the caller, while some fix their headers with @Headers.
 */
package norsaria.companyuser.mobileapp.event

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface IWebEvent {

    /**
     * Retrofit leaves out any header whose argument is null, so callers can pass null for headers
     * a request does not use.
     */
    @POST("WebMapSearchAPIV2.aspx")
    suspend fun getMapSearchApi(
        @Header("__ak") __ak: String?,
        @Header("__lk") __lk: String?,
        @Header("__co") __co: String?,
        @Header("__sh") __sh: String?,
        @Header("_src") _src: String?,
        @Header("__tf") _tf: String?,
        @Header("___x") _x: String?,
        @Header("___y") _y: String?,
        @Body data: RequestBody?
    ): Response<JsonObject>

    @Headers("Authorization: KakaoAK ")
    @GET("coord2address.json")
    suspend fun getKakaoCoord2AddressObject(
         @QueryMap groups: Map<String, String>?
    ): Response<JsonObject>

    @Headers("Authorization: KakaoAK ")
    @GET("keyword.json")
    suspend fun getKakaoKeywordList(
         @QueryMap groups: Map<String, String>?
    ): Response<JsonObject>

    /**
     * Sends the same request as getKakaoKeywordList, with the same path, the same static header
     * and the same query map handling.
     */
    @Headers("Authorization: KakaoAK ")
    @GET("keyword.json")
    suspend fun getKakaoAddressList(
         @QueryMap groups: Map<String, String>?
    ): Response<JsonObject>


    @FormUrlEncoded
    @POST("postObject.aspx")
    suspend fun postObject(
        @Header("__ak") __ak: String?,
        @Header("__pr") __pr: String?,
        @Header("__lk") __lk: String?,
        @Header("__et") __et: String?,
        @FieldMap groups: Map<String, String>?
    ): Response<JsonObject>

    @GET("getObject.aspx")
    suspend fun getObject(
        @Header("__ak") __ak: String?,
        @Header("__pr") __pr: String?,
        @Header("__lk") __lk: String?,
        @Header("__et") __et: String?,
        @QueryMap groups: Map<String, String>?
    ): Response<JsonObject>

    @FormUrlEncoded
    @POST("postList.aspx")
    suspend fun postList(
        @Header("__ak") __ak: String?,
        @Header("__pr") __pr: String?,
        @Header("__lk") __lk: String?,
        @Header("__et") __et: String?,
        @FieldMap groups: Map<String, String>?
    ): Response<JsonObject>

    @GET("getList.aspx")
    suspend fun getList(
        @Header("__ak") __ak: String?,
        @Header("__pr") __pr: String?,
        @Header("__lk") __lk: String?,
        @Header("__et") __et: String?,
        @QueryMap groups: Map<String, String>?
    ): Response<JsonObject>

    /**
     * Every parameter here is non-null, so Kotlin callers must supply both headers and a body.
     */
    @POST("order_done.aspx")
    suspend fun orderImageSet(
        @Header("__ak") __ak: String,
        @Header("__lk") __lk: String,
        @Body data: RequestBody
    ): Response<JsonObject>

    /**
     * The annotated Content-Type replaces the media type of the passed RequestBody, so the body
     * must already hold form-encoded text. The other two account-assignment calls work the same
     * way.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("easypay_request.aspx")
    suspend fun getVAccountAssignKicc(
        @Header("Authorization") __auth: String?,
        @Body data: RequestBody?
    ) : Response<JsonObject>

    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("welcome_vacc_request.aspx")
    suspend fun getVAccountAssignWelcome(
        @Header("Authorization") __auth: String?,
        @Body data: RequestBody?
    ) : Response<JsonObject>



    /**
     * The query map goes into the URL, and since there is no body parameter Retrofit sends an
     * empty POST body.
     */
    @Headers("appKey: ")
    @POST("routes")
    suspend fun getPolyLineList(
        @QueryMap groups: Map<String, String>?
    ): Response<JsonObject>


    @POST("van_req_file_set_app.aspx")
    suspend fun savePicture(
        @Header("__ak") __ak: String?,
        @Header("__lk") __lk: String?,
        @Body data: RequestBody?
    ): Response<JsonObject>



    @GET("realName.aspx")
    suspend fun isRealName(
        @Header("__ak") __ak: String?,
        @Header("__lk") __lk: String?,
        @QueryMap groups: Map<String, String>?
    ): Response<JsonObject>



    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("ksnet_vac.aspx")
    suspend fun getVAccountAssignKsNet(
        @Header("Authorization") __auth: String?,
        @Body data: RequestBody?
    ) : Response<JsonObject>
}
