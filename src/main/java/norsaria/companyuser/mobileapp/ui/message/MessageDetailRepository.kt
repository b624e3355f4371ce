/*
 * Sends a message from an agency to one driver or one shop through the Retrofit service, and
 * returns the API result in a cold Flow that emits it once. Nothing is sent until the caller
 * collects the flow, and flowOn moves the request onto Dispatchers.IO.
 */
package norsaria.companyuser.mobileapp.ui.message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import norsaria.companyuser.mobileapp.model.ProcedureResult
import norsaria.companyuser.mobileapp.retrofit.ResultApi
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository
import norsaria.companyuser.mobileapp.retrofit.RetrofitService

class MessageDetailRepository (private val retrofitRepository: RetrofitRepository){

    /**
     * Omitted agency code, sender driver code and image index are sent as 0, and an omitted title
     * is sent as a fixed label.
     */
    suspend fun sendMessageToDriver(
        srcFcmToken: String,
        srcAgencyCode: Long = 0,
        srcCompanyCode: Int,
        srcDriverCode:Int = 0,
        dstDriverCode: Int,
        title:String = "대리점▶라이더 메세지",
        contents:String,
        imageIdx:Int = 0,
    ): Flow<ResultApi<ProcedureResult>> = flow {
        // suspend 함수의 return value 는 flow 로 wrap 해줌
        // 별도의 thread 로 발송하기 위해

        val retrofitService: RetrofitService = retrofitRepository.getRetroApi()
        // The service is fetched inside the flow, so each collection sends the request again;
        // dstDriverCode goes out as toId.
        emit(retrofitService.sendMessageToDriver(companyId = srcCompanyCode, toId = dstDriverCode, fcmToken = srcFcmToken, agencyId = srcAgencyCode, driverId = srcDriverCode, head = title, body = contents, imageIdx = imageIdx))
    }.flowOn(Dispatchers.IO)


    suspend fun sendMessageToShop(
        srcFcmToken: String,
        srcAgencyCode: Long = 0,
        srcCompanyCode: Int,
        srcDriverCode:Int = 0,
        dstShopCode: Int,
        title:String = "대리점▶가맹점 메세지",
        contents:String,
        imageIdx:Int = 0,
    ): Flow<ResultApi<ProcedureResult>> = flow {
        // suspend 함수의 return value 는 flow 로 wrap 해줌
        // 별도의 thread 로 발송하기 위해

        val retrofitService: RetrofitService = retrofitRepository.getRetroApi()
        // The call matches sendMessageToDriver except that dstShopCode is sent as toId to the shop
        // endpoint.
        emit(retrofitService.sendMessageToShop(companyId = srcCompanyCode, toId = dstShopCode, fcmToken = srcFcmToken, agencyId = srcAgencyCode, driverId = srcDriverCode, head = title, body = contents, imageIdx = imageIdx))
    }.flowOn(Dispatchers.IO)
}
