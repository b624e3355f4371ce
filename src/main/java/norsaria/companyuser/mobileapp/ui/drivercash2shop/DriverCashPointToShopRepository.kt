/*
 * Wraps three Retrofit calls for moving driver points to a shop: shop search, sending an authority
 * number, and saving the charge. Each method returns a cold flow that makes its call on
 * Dispatchers.IO only when collected and emits the single ResultApi it gets back; collecting again
 * repeats the request. The save call takes an authority key and number from the caller, so callers
 * need those values before saving.
 */
package norsaria.companyuser.mobileapp.ui.drivercash2shop

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import norsaria.companyuser.mobileapp.appmain.AppDefine
import norsaria.companyuser.mobileapp.model.ProcedureResult
import norsaria.companyuser.mobileapp.model.ShopSearch
import norsaria.companyuser.mobileapp.retrofit.ResultApi
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class DriverCashPointToShopRepository(private val retrofitRepository: RetrofitRepository) {

    // 업소조회
    fun getShopSearch(
        loginKey:String,
        page:Int,
        rows:Int,
        searchText:String,
        searchType:Int = 1,
    ): Flow<ResultApi<ShopSearch.ShopSearchList?>> {
        // Any exception thrown by the API call is not caught here and reaches the collector.
        return flow {
            val result = retrofitRepository.getRetroApi().getShopSearchList(
                loginKey = loginKey,
                page = page,
                rows = rows,
                searchText = searchText,
                searchType = searchType
            )
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    // 인증번호 요청 메시지
    fun requestAuthorityNumSend(
        loginKey:String,
        targetType: Int = AppDefine.TARGET_TYPE.DRIVER.value,
        authorityType:Int,
        reqTag:String = "shopCashMove",
    ): Flow<ResultApi<ProcedureResult?>> {
        // targetType defaults to the driver value and reqTag to shopCashMove, so a caller can pass
        // only loginKey and authorityType.
        return flow {
            val result = retrofitRepository.getRetroApi().getAuthorityNumSend(
                loginKey = loginKey,
                targetType = targetType,
                authorityType = authorityType,
                reqTag = reqTag
            )
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    // 기사포인트를 업소로 이동을 등록한다.
    fun requestChargeObjSave(
        loginKey:String,
        misuType: Int,
        divType: Int,
        chargePrice: Int,
        addVat: Int = 0,
        memo:String,
        req_authority_key:String,
        req_authority_num:String
    ): Flow<ResultApi<ProcedureResult?>> {
        return flow {
            // The snake_case authority parameters are passed on as reqAuthorityKey and
            // reqAuthorityNum; addVat is 0 unless given.
            val result = retrofitRepository.getRetroApi().setChargeObjSave(
                loginKey = loginKey,
                misuType = misuType,
                divType = divType,
                chargePrice = chargePrice,
                addVat = addVat,
                memo = memo,
                reqAuthorityKey = req_authority_key,
                reqAuthorityNum = req_authority_num
            )
            emit(result)
        }.flowOn(Dispatchers.IO)

    }
}
