package norsaria.companyuser.mobileapp.retrofit

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Company server calls made before a login key exists. login: staff login id and password, sent
 * to postObject.aspx as procedure COMPANY_USER_LOGIN; the reply JSON holds the login key, the
 * staff user, the company and the authorities, or error_msg when refused.
 */
interface BaseRetrofitService {
    @FormUrlEncoded
    @POST("postObject.aspx")
    suspend fun login(
        @Header("__ak") appKey: String,
        @Field("login_id") loginId: String,
        @Field("login_pw") loginPw: String,
        @Header("__pr") procName: String = "COMPANY_USER_LOGIN",
        @Header("__lk") loginKey: String = "",
        @Header("__et") encType: String = "0"
    ): Response<JsonObject>
}
