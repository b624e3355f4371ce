/*
 * Sends one request on a background coroutine as soon as an instance is built, then turns the
 * answer into an app event. The constructor calls onRequestJsonData, which builds the default
 * headers; reqProjectRetrofitGet then picks a Retrofit call by the protocol's page name, and
 * handleResponse parses the JSON body into the appDoc field that matches the protocol. Outcomes
 * are reported through dispatchNotify as WEB_RECV_JSON or WEB_RECV_FAIL on the main thread, either
 * to the caller's Handler or, without one, to AppCore's controller. The event carries only the
 * protocol and a message; the parsed data itself stays in the shared appDoc for receivers to read.
 */
package norsaria.companyuser.mobileapp.model

import android.annotation.SuppressLint
import android.os.Debug
import android.os.Handler
import android.os.Message
import android.util.Log
import com.google.gson.JsonObject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.appmain.AppCore
import norsaria.companyuser.mobileapp.event.IAppNotify.APP_NOTIFY
import norsaria.companyuser.mobileapp.event.IAppNotify.APP_NOTIFY.WEB_RECV_FAIL
import norsaria.companyuser.mobileapp.event.IAppNotify.APP_NOTIFY.WEB_RECV_JSON
import norsaria.companyuser.mobileapp.`object`.ObjCashPointList
import norsaria.companyuser.mobileapp.`object`.ObjCompanyCallState
import norsaria.companyuser.mobileapp.`object`.ObjCompanyCashAmount
import norsaria.companyuser.mobileapp.`object`.ObjCompanyDetail
import norsaria.companyuser.mobileapp.`object`.ObjCompanyDriverBohumTypeList
import norsaria.companyuser.mobileapp.`object`.ObjCompanyList
import norsaria.companyuser.mobileapp.`object`.ObjCompanyOperatingState
import norsaria.companyuser.mobileapp.`object`.ObjCompanyOrderObtainShopList
import norsaria.companyuser.mobileapp.`object`.ObjCompanyOrderShareList
import norsaria.companyuser.mobileapp.`object`.ObjCompanyShopOrderSetup
import norsaria.companyuser.mobileapp.`object`.ObjCompanyStandardTextList
import norsaria.companyuser.mobileapp.`object`.ObjCompanyUserList
import norsaria.companyuser.mobileapp.`object`.ObjDeliveryLocateExceptMemo
import norsaria.companyuser.mobileapp.`object`.ObjDeliveryLocateList
import norsaria.companyuser.mobileapp.`object`.ObjDeliveryShopOrderRequestTime
import norsaria.companyuser.mobileapp.`object`.ObjDriver
import norsaria.companyuser.mobileapp.`object`.ObjDriverAroundLocateList
import norsaria.companyuser.mobileapp.`object`.ObjDriverControl
import norsaria.companyuser.mobileapp.`object`.ObjDriverControlList
import norsaria.companyuser.mobileapp.`object`.ObjDriverEmploymentInsuranceInfoList
import norsaria.companyuser.mobileapp.`object`.ObjDriverList
import norsaria.companyuser.mobileapp.`object`.ObjDriverOrderGroupList
import norsaria.companyuser.mobileapp.`object`.ObjDriverPenaltyList
import norsaria.companyuser.mobileapp.`object`.ObjDriverRealName
import norsaria.companyuser.mobileapp.`object`.ObjEmploymentInsuranceInfo
import norsaria.companyuser.mobileapp.`object`.ObjKeyStringPairList
import norsaria.companyuser.mobileapp.`object`.ObjMapSearchList
import norsaria.companyuser.mobileapp.`object`.ObjMessageList
import norsaria.companyuser.mobileapp.`object`.ObjNoticeDetail
import norsaria.companyuser.mobileapp.`object`.ObjNoticeList
import norsaria.companyuser.mobileapp.`object`.ObjOrderImage
import norsaria.companyuser.mobileapp.`object`.ObjOrderLogDetail
import norsaria.companyuser.mobileapp.`object`.ObjOrderLogList
import norsaria.companyuser.mobileapp.`object`.ObjOrderProcessReport
import norsaria.companyuser.mobileapp.`object`.ObjOrderProcessReportList
import norsaria.companyuser.mobileapp.`object`.ObjOrderShareList
import norsaria.companyuser.mobileapp.`object`.ObjOrderStateChange
import norsaria.companyuser.mobileapp.`object`.ObjPastOrderList
import norsaria.companyuser.mobileapp.`object`.ObjProcedureResult
import norsaria.companyuser.mobileapp.`object`.ObjRecvErrorMsg
import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList
import norsaria.companyuser.mobileapp.`object`.ObjShopDenyDriverList
import norsaria.companyuser.mobileapp.`object`.ObjShopDenyDriverSearchList
import norsaria.companyuser.mobileapp.`object`.ObjShopDetail
import norsaria.companyuser.mobileapp.`object`.ObjShopList
import norsaria.companyuser.mobileapp.`object`.ObjShopManagementFeeMonthlyList
import norsaria.companyuser.mobileapp.`object`.ObjShopManagementFeeSetting
import norsaria.companyuser.mobileapp.`object`.ObjShopOrderRegistrationSetting
import norsaria.companyuser.mobileapp.`object`.ObjShopPaymentVanRequest
import norsaria.companyuser.mobileapp.`object`.ObjShopRunningOption
import norsaria.companyuser.mobileapp.`object`.ObjShopSearchList
import norsaria.companyuser.mobileapp.`object`.ObjShopTelList
import norsaria.companyuser.mobileapp.`object`.ObjShopVanList
import norsaria.companyuser.mobileapp.`object`.ObjVAccountNewAssignInfo
import norsaria.companyuser.mobileapp.`object`.ObjVAccountResult
import norsaria.companyuser.mobileapp.`object`.ObjVanShopLoad
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HTTP
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HTTP.*
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HttpProtocolData
import norsaria.companyuser.mobileapp.tsutility.TsLibraryUtil.fromJsonSafety
import norsaria.companyuser.mobileapp.tsutility.TsUtil
import norsaria.companyuser.mobileapp.ui.base.BaseActivity

/**
 * One instance handles one request: everything it needs is passed to the constructor, and the
 * request is already in flight once construction returns. The instance holds a BaseActivity
 * reference for the string resources and network check used in error reporting.
 */
@SuppressLint("StaticFieldLeak")
class ModelRestServer(context: BaseActivity?, protocol: HTTP?, headerMap: Array<String>?, data: ByteArray?, urlParams: Array<String>?, jsonObject: JsonObject?, isSecret: Boolean, handler: Handler?) {
	/**
	 * Parent job shared by both scopes below, so cancelling it would stop pending IO work and
	 * main-thread notifications together.
	 */
	private val job: CompletableJob = Job()
	/**
	 * Scope for the network calls and for parsing the response.
	 */
	private val ioScope: CoroutineScope = CoroutineScope(ioContext())
	/**
	 * Scope used only to hand notifications back to the main thread, where the Handler and the
	 * controller event are invoked.
	 */
	private val mainScope: CoroutineScope = CoroutineScope(mainContext())

	/**
	 * Needed to read the failure strings and to check network state; onRequestJsonData sends
	 * nothing when it is null.
	 */
	private var context: BaseActivity? = context
	private var appCore: AppCore? = AppCore.getInstance()
	/**
	 * Used both to choose the handleResponse branch and as procName in every notification, so it
	 * must be the protocol the request was sent for.
	 */
	internal var protocol: HTTP? = protocol
	private var headerMap: Array<String>? = headerMap
	private var urlParams: Array<String>? = urlParams
	private var jsonObject: JsonObject? = jsonObject
	/**
	 * When non-null, results go to this Handler as a Message; when null, they go through
	 * AppCore.webNotifyControllerEvent instead.
	 */
	internal var handler: Handler? = handler
	private var data: ByteArray? = data
	private var isSecret = isSecret

	/**
	 * Runs after the property initializers above because Kotlin executes them in textual order;
	 * moving this block above them would start the request while these fields are still unset.
	 */
	init {
		onRequestJsonData(protocol, headerMap, data, urlParams, jsonObject, isSecret, handler)
	}

	private fun ioContext(): CoroutineContext = job + Dispatchers.IO
	private fun mainContext(): CoroutineContext = job + Dispatchers.Main

	/**
	 * Returns an empty string for null data, otherwise dev_proc_name in dev mode and proc_name
	 * otherwise; the virtual account and real-name pages use the result as the base URL for
	 * getRetroServer.
	 */
	private fun getProcedureName(protocolData: HttpProtocolData?): String {
		if(protocolData == null) return ""
		return if(isDevMode()) protocolData.dev_proc_name else protocolData.proc_name
	}

	/**
	 * False when AppCore is missing, is exiting, or has no appDoc; handleResponse and
	 * notifyController drop results silently in these cases.
	 */
	private fun isAppReady(): Boolean {
		if(getAppCore() == null) return false
		if(getAppCore()!!.isAppExit) return false
		return getAppCore()!!.appDoc != null
	}

	/**
	 * Only the exact value 1 counts as dev mode; a missing appDoc counts as production.
	 */
	private fun isDevMode(): Boolean {
		if(getAppCore() == null) return false
		val doc = getAppCore()?.appDoc ?: return false
		return doc.isDevMode == 1
	}

	/**
	 * Runs on the IO coroutine and writes straight into the shared appDoc, so a screen sees the
	 * new object only after the WEB_RECV_JSON that follows.
	 */
	private fun handleResponse(protocol: HTTP?, response: Response<JsonObject>) {
		if(!isAppReady()) return
		val appDoc = getAppCore()!!.appDoc!!
		appDoc.mErrMsg = null
		// Every body is first read as an error envelope; a response for any protocol that carries
		// a non-empty error_msg is treated as a failure.
		appDoc.mErrMsg = fromJsonSafety(response.body(), ObjRecvErrorMsg::class.java)
		val errMsg = appDoc.mErrMsg
		// On a server error the message is sent as WEB_RECV_FAIL and no data field is touched, so
		// the previous value for that protocol stays in appDoc.
		if(errMsg != null && !TsUtil.isEmptyString(errMsg.error_msg)) {
			dispatchNotify(errMsg.error_msg, WEB_RECV_FAIL)
			return
		}
		// Each branch replaces one appDoc field with the newly parsed object; the two branches
		// that call helpers merge into existing pools instead of replacing them.
		when(protocol) {
			COMPANY_LIST -> getAppCore()!!.appDoc.mCompanyList = fromJsonSafety(response.body(), ObjCompanyList::class.java)
			COMPANY_USER_LIST -> getAppCore()!!.appDoc.mCompanyUserList = fromJsonSafety(response.body(), ObjCompanyUserList::class.java)
			COMPANY_USER_AUTH_LEVEL_LIST -> getAppCore()!!.appDoc.mCompanyUserAuthLevelList = fromJsonSafety(response.body(), ObjKeyStringPairList::class.java)
			// Merges into the existing order in mRecvOrderPool rather than storing a separate
			// object, unlike ORDER_OBJ_GET, which fills mTempOrder.
			ORDER_OBJ_LOAD -> updateOrder(response)
			ORDER_OBJ_GET -> getAppCore()!!.appDoc.mTempOrder = fromJsonSafety(response.body(), Order::class.java)
			NOTICEBOARD_LIST -> getAppCore()!!.appDoc.mNoticeList = fromJsonSafety(response.body(), ObjNoticeList::class.java)
			NOTICEBOARD_OBJ_LOAD -> getAppCore()!!.appDoc.mNoticeDetail = fromJsonSafety(response.body(), ObjNoticeDetail::class.java)
			RECVMESSAGE_LIST -> getAppCore()!!.appDoc.mMsgList = fromJsonSafety(response.body(), ObjMessageList::class.java)
			PAST_ORDER_LIST -> getAppCore()!!.appDoc.mPastOrderList = fromJsonSafety(response.body(), ObjPastOrderList::class.java)
			DRIVER_AROUND_LOCATE_LIST -> getAppCore()!!.appDoc.mDriverAroundList = fromJsonSafety(response.body(), ObjDriverAroundLocateList::class.java)
			DRIVER_LIST -> {
				Log.e("AppLog", "call driver list")
				getAppCore()!!.appDoc.mDriverList = fromJsonSafety(response.body(), ObjDriverList::class.java)
			}


			DRIVER_FIND_LIST -> getAppCore()!!.appDoc.mDriverFindList = fromJsonSafety(response.body(), ObjDriverList::class.java)
			DRIVER_OBJ_LOAD -> getAppCore()!!.appDoc.mDriverObj = fromJsonSafety(response.body(), ObjDriver::class.java)
			DRIVER_ORDER_FEE_GROUP_LIST -> getAppCore()!!.appDoc.mDriverOrderFeeGroupList = fromJsonSafety(response.body(), ObjDriverOrderGroupList::class.java)
			DRIVER_ORDER_DEDUCT_GROUP_LIST -> getAppCore()!!.appDoc.mDriverOrderDeductGroupList = fromJsonSafety(response.body(), ObjDriverOrderGroupList::class.java)
			SHOP_LIST -> getAppCore()!!.appDoc.mShopList = fromJsonSafety(response.body(), ObjShopList::class.java)
			SHOP_OBJ_LOAD -> getAppCore()!!.appDoc.mShopObject = fromJsonSafety(response.body(), ObjShopList.Item::class.java)
			SHOP_OBJ_DETAIL -> getAppCore()!!.appDoc.mShopDetail = fromJsonSafety(response.body(), ObjShopDetail::class.java)
			SHOP_MANAGEMENT_GROUP_LIST -> getAppCore()!!.appDoc.mShopManagementGroupList = fromJsonSafety(response.body(), ObjKeyStringPairList::class.java)
			REG_COMPANY_LIST -> getAppCore()!!.appDoc.mRegCompanyList = fromJsonSafety(response.body(), ObjRegCompanyList::class.java)
			BRAND_COMPANY_LIST -> getAppCore()!!.appDoc.mBrandCompanyList = fromJsonSafety(response.body(), ObjRegCompanyList::class.java)
			SHOP_SEARCH_LIST -> getAppCore()!!.appDoc.mShopSearchList = fromJsonSafety(response.body(), ObjShopSearchList::class.java)
			SHOP_PAYMENT_VAN_COMPANY_LIST -> getAppCore()!!.appDoc.mShopVanList = fromJsonSafety(response.body(), ObjShopVanList::class.java)
			SHOP_PAYMENT_VAN_SETTING_OBJ_LOAD -> getAppCore()!!.appDoc.mVanLoad = fromJsonSafety(response.body(), ObjVanShopLoad::class.java)
			COMPANY_OPERATING_CALL_STATE_OBJ_LOAD -> getAppCore()!!.appDoc.mCompanyCallState = fromJsonSafety(response.body(), ObjCompanyCallState::class.java)
			COMPANY_OPERATING_STATE_OBJ_LOAD -> getAppCore()!!.appDoc.mCompanyOperatingState = fromJsonSafety(response.body(), ObjCompanyOperatingState::class.java)

			// All of these save, send and delete procedures write the same mProcedureResult, so a
			// later call overwrites an earlier result; read it when its own WEB_RECV_JSON arrives.
			COMPANY_OPERATING_CALL_STATE_OBJ_SAVE,
			COMPANY_OPERATING_STATE_OBJ_SAVE,
			SHOP_PAYMENT_VAN_SETTING_OBJ_SAVE,
			SEND_MSG_TO_SHOP, SEND_MSG_TO_DRIVER,
			ORDER_DUPLICATE, SEND_CASH_TO_SHOP,
			SEND_MILEAGE_TO_SHOP, SEND_CASH_TO_DRIVER,
			SEND_MILEAGE_TO_DRIVER, ORDER_OBJ_COPY,
			PICTURE_SAVE, SHOP_OBJ_SAVE,
			COMPANY_USER_OBJ_SAVE, DRIVER_OBJ_SAVE,
			DRIVER_CASH_POINT_CHARGE,
			SHOP_CASH_POINT_CHARGE,
			DRIVER_CASH_POINT_MOVE,
			COMPANY_CASH_POINT_MOVE,
			COMPANY_SHOP_ORDER_REQ_TIME_SET,
			SHOP_ORDER_REQ_TIME_SET,
			NOTICEBOARD_OBJ_SAVE,
			SHOP_PAYMENT_VAN_REQUEST_OBJ_SAVE,
			COMPANY_OBJ_SAVE,
			NOTICEBOARD_OBJ_READ,
			SHOP_DENY_DRIVER_OBJ_SAVE,
			SHOP_DENY_DRIVER_OBJ_DEL,
			COMPANY_SHOP_ORDER_SETUP_OBJ_SAVE,
			SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_SAVE,
			SHOP_ORDER_REGISTRATION_SETTING_CALL_SETUP_OBJ_SAVE,
			SHOP_MANAGEMENT_FEE_SETTING_OBJ_SAVE,
			SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_SAVE,
			SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_DEL,
			SHOP_TEL_OBJ_SAVE,
			DRIVER_CHANGE_COMPANY,
			SHOP_CHANGE_COMPANY,
			COMPANY_STANDARDTEXT_OBJ_SAVE,
			COMPANY_STANDARDTEXT_DELETE,
			COMPANY_STANDARDTEXT_COPY,
			VACCOUNT_OBJ_DEL,
			TCM_AUTHORITY_TARGET_REQUEST,
			DRIVER_SHUTDOWN,
			DRIVER_SHUTDOWN_ALL_SUB,
			COMPANY_USER_PW_RESET,
			SHOP_USER_PW_RESET,
			CASHPOINTREQUEST_OBJ_SAVE,
			COMPANY_ORDER_SHARE_DEL,
			COMPANY_ORDER_SHARE_STATE_SET,
			COMPANY_ORDER_SHARE_SAVE,
			COMPANY_DELIVERY_LOCATE_FLAG_SET,
			COMPANY_DELIVERY_LOCATE_FLAG_CLEAR,
			COMPANY_DELIVERY_LOCATE_EXCEPT_OBJ_SAVE,
			ORDER_SUB_OBJ_SAVE,
			ORDER_PROCESS_REPORT_OBJ_SAVE
			-> getAppCore()!!.appDoc.mProcedureResult = fromJsonSafety(response.body(), ObjProcedureResult::class.java)

			ORDER_STATE_CHANGE -> getAppCore()!!.appDoc.mOrderStateChange = fromJsonSafety(response.body(), ObjOrderStateChange::class.java)
			COMPANY_CASH_AMOUNT_GET -> getAppCore()!!.appDoc.mCompanyCashAmount = fromJsonSafety(response.body(), ObjCompanyCashAmount::class.java)
			// Both request-time lookups fill the same field, so whichever answers last wins.
			SHOP_ORDER_REQ_TIME_GET, COMPANY_SHOP_ORDER_REQ_TIME_GET -> getAppCore()!!.appDoc.mDelivieryShopReqTime = fromJsonSafety(response.body(), ObjDeliveryShopOrderRequestTime::class.java)
			// The driver, shop and company cash point lists share one field in the same way.
			DRIVER_CASH_POINT_LIST,
			SHOP_CASH_POINT_LIST,
			COMPANY_CASH_POINT_LIST -> getAppCore()!!.appDoc.mCashPointList = fromJsonSafety(response.body(), ObjCashPointList::class.java)

			// Updates drivers in place in mRecvDriverUserPool instead of storing the list.
			DRIVER_CONTROL_LIST -> updateDriverControlList(response)
			SHOP_PAYMENT_VAN_REQUEST_OBJ_LOAD -> getAppCore()!!.appDoc.mShopPaymentVanRequest = fromJsonSafety(response.body(), ObjShopPaymentVanRequest::class.java)
			ORDER_SHARE_LIST -> getAppCore()!!.appDoc.mOrderShareList = fromJsonSafety(response.body(), ObjOrderShareList::class.java)
			COMPANY_ORDER_SHARE_RECV_LIST -> getAppCore()!!.appDoc.mCompanyShareRecvList = fromJsonSafety(response.body(), ObjCompanyOrderShareList::class.java)
			COMPANY_ORDER_SHARE_LIST -> getAppCore()!!.appDoc.mCompanyOrderShareList = fromJsonSafety(response.body(), ObjCompanyOrderShareList::class.java)
			COMPANY_ORDER_SHARE_LOAD -> getAppCore()!!.appDoc.mCompanyOrderShareDetail = fromJsonSafety(response.body(), ObjCompanyOrderShareList.Item::class.java)
			COMPANY_ORDER_OBTAIN_SHOP_LIST -> getAppCore()!!.appDoc.mCompanyObtainShopList = fromJsonSafety(response.body(), ObjCompanyOrderObtainShopList::class.java)
			BASE_COMPANY_OBJ_LOAD -> getAppCore()!!.appDoc.mBaseCompanyDetail = fromJsonSafety(response.body(), ObjCompanyDetail::class.java)
			COMPANY_OBJ_LOAD -> getAppCore()!!.appDoc.mCompanyDetail = fromJsonSafety(response.body(), ObjCompanyDetail::class.java)
			// The new-assign lookup and the object load share mVaccountNewAssignInfo.
			VACCOUNT_NEW_ASSIGN_INFO, VACCOUNT_OBJ_LOAD -> getAppCore()!!.appDoc.mVaccountNewAssignInfo = fromJsonSafety(response.body(), ObjVAccountNewAssignInfo::class.java)
			// Assign and delete for all three virtual account services store into the same
			// mVaccountResult.
			KICC_VACCOUNT_ASSIGN, KICC_VACCOUNT_DELETE,
			WELCOME_VACCOUNT_ASSIGN, WELCOME_VACCOUNT_DELETE,
			KSNET_VACCOUNT_ASSIGN, KSNET_VACCOUNT_DELETE ->
				getAppCore()!!.appDoc.mVaccountResult = fromJsonSafety(response.body(), ObjVAccountResult::class.java)

			DRIVER_PENALTY_LIST -> getAppCore()!!.appDoc.mDriverPenaltyList = fromJsonSafety(response.body(), ObjDriverPenaltyList::class.java)
			ORDER_LOG_LIST -> getAppCore()!!.appDoc.mOrderLogList = fromJsonSafety(response.body(), ObjOrderLogList::class.java)
			ORDER_LOG_DETAIL -> getAppCore()!!.appDoc.mOrderLogDetail = fromJsonSafety(response.body(), ObjOrderLogDetail::class.java)
			DRIVER_LOCATE_GET -> getAppCore()!!.appDoc.mDriverLocateGet = fromJsonSafety(response.body(), ObjDriverControl::class.java)
			SHOP_DENY_DRIVER_LIST -> getAppCore()!!.appDoc.mShopDenyDriverList = fromJsonSafety(response.body(), ObjShopDenyDriverList::class.java)

			COMPANY_SHOP_ORDER_SETUP_OBJ_LOAD -> getAppCore()!!.appDoc.mCompanyShopOrderSetup = fromJsonSafety(response.body(), ObjCompanyShopOrderSetup::class.java)
			SHOP_ORDER_REGISTRATION_SETTING_OBJ_LOAD -> getAppCore()!!.appDoc.mShopOrderRegistrationSetting = fromJsonSafety(response.body(), ObjShopOrderRegistrationSetting::class.java)
			SHOP_MANAGEMENT_FEE_SETTING_OBJ_LOAD -> getAppCore()!!.appDoc.mShopManagementFeeSetting = fromJsonSafety(response.body(), ObjShopManagementFeeSetting::class.java)
			SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_LOAD -> getAppCore()!!.appDoc.mShopManagementFeeMonthlyItem = fromJsonSafety(response.body(), ObjShopManagementFeeMonthlyList.Item::class.java)
			SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_LIST -> getAppCore()!!.appDoc.mShopManagementFeeMonthlyList = fromJsonSafety(response.body(), ObjShopManagementFeeMonthlyList::class.java)
			SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_LOAD -> getAppCore()!!.appDoc.mShopRunningOption = fromJsonSafety(response.body(), ObjShopRunningOption::class.java)
			SHOP_TEL_LIST -> getAppCore()!!.appDoc.mShopTelList = fromJsonSafety(response.body(), ObjShopTelList::class.java)
			COMPANY_STANDARDTEXT_LIST -> getAppCore()!!.appDoc.mCompanyStandardTextList = fromJsonSafety(response.body(), ObjCompanyStandardTextList::class.java)
			SHOP_DENY_SEARCH_LIST -> getAppCore()!!.appDoc.mShopDenyDriverSearchList = fromJsonSafety(response.body(), ObjShopDenyDriverSearchList::class.java)
			COMPANY_DRIVER_BOHUM_TYPE_LIST -> getAppCore()!!.appDoc.mCompanyDriverBohumTypeLIst = fromJsonSafety(response.body(), ObjCompanyDriverBohumTypeList::class.java)
			COMPANY_DELIVERY_LOCATE_LIST -> getAppCore()!!.appDoc.mCompanyDeliveryLocateList = fromJsonSafety(response.body(), ObjDeliveryLocateList::class.java)
			COMPANY_DELIVERY_LOCATE_EXCEPT_OBJ_LOAD -> getAppCore()?.appDoc?.mCompanyDeliveryLocateExceptMemo = fromJsonSafety(response.body(), ObjDeliveryLocateExceptMemo::class.java)
			MAP_SEARCH_API -> getAppCore()?.appDoc?.mMapSearchList = fromJsonSafety(response.body(), ObjMapSearchList::class.java)
			IS_REAL_NAME -> getAppCore()?.appDoc?.mDriverRealName = fromJsonSafety(response.body(), ObjDriverRealName::class.java)
			EMPLOYMENT_INSURANCE_NATIONALITY_CODE_LIST -> getAppCore()?.appDoc?.mDriverEmploymentInsuranceInfo = fromJsonSafety(response.body(), ObjDriverEmploymentInsuranceInfoList::class.java)
			// This save also writes mProcedureResult, so it shares the overwrite rule of the save
			// group above.
			EMPLOYMENT_INSURANCE_INFO_OBJ_SAVE -> getAppCore()?.appDoc?.mProcedureResult = fromJsonSafety(response.body(), ObjProcedureResult::class.java)
			EMPLOYMENT_INSURANCE_INFO_OBJ_LOAD -> getAppCore()?.appDoc?.mEmploymentInsuranceInfo = fromJsonSafety(response.body(), ObjEmploymentInsuranceInfo::class.java)
			ORDER_PROCESS_REPORT_OBJ_LOAD -> getAppCore()?.appDoc?.mProcessReport = fromJsonSafety(response.body(), ObjOrderProcessReport::class.java)
			ORDER_PROCESS_REPORT_LIST -> getAppCore()?.appDoc?.mProcessReportList = fromJsonSafety(response.body(), ObjOrderProcessReportList::class.java)
			ORDER_DONE_IMAGE_SAVE -> getAppCore()?.appDoc?.mOrderImage = fromJsonSafety(response.body(), ObjOrderImage::class.java)
			// The extra-flag and driver-attend procedures have their own result fields, so their
			// answers do not replace mProcedureResult.
			ORDER_EXTRA_FLAG_SET -> getAppCore()?.appDoc?.mProcedureExtraFlagResult = fromJsonSafety(response.body(), ObjProcedureResult::class.java)
			DRIVER_ATTEND -> getAppCore()?.appDoc?.mProcedureDriverAttend = fromJsonSafety(response.body(), ObjProcedureResult::class.java)
			else -> {}
		}
		// Sent for every protocol that reaches this line, including ones with no branch above,
		// where nothing is stored.
		dispatchNotify("", WEB_RECV_JSON)
	}

	/**
	 * Turns "key=value" strings into an ordered map for the query parameters. For example,
	 * ["id=7", "flag", "a=b=c"] gives {id=7, flag=""}; "a=b=c" splits into three parts and is
	 * dropped. A repeated key keeps its first position with the last value. Null input gives an
	 * empty map, and any exception gives null.
	 */
	private fun parseUrlParams(urlParams: Array<String>?): MutableMap<String, String>? {
		var ret: MutableMap<String, String>?
		try {
			ret = LinkedHashMap()
			if(urlParams != null) {
				for(keyValue in urlParams) {
					// Kotlin's split keeps trailing empty parts, so "name=" yields two parts and
					// maps name to an empty string.
					val parse = keyValue.split("=".toRegex()).toTypedArray()
					if(2 == parse.size) {
						ret.put(parse[0], parse[1])
					} else if(1 == parse.size) {
						ret.put(parse[0], "")
					}
				}
			}
		} catch(e: Exception) {
			ret = null
		}
		return ret
	}

	/**
	 * Used only when launching the IO coroutine itself throws; failures inside the coroutine go
	 * through dispatchNotify instead.
	 */
	private fun reportNetworkError(msg: String?) {
		val ret = ProtocolHttpRest()
		ret.procName = protocol
		ret.bodyMsg = ""

		if(msg != null) {
			// The match is case-sensitive, so only messages with the lowercase word connection
			// make AppCore's clearRetroServer run.
			if(msg.contains("connection")) {
				getAppCore()!!.clearRetroServer()
			}
		}
		// With no Handler, the failure text is placed in a ProtocolHttpRest and sent through the
		// controller event.
		if(handler == null) {
			ret.bodyMsg =
					if(TsUtil.isNetworkUse(context)) {
						// With the network up, the protocol name and the exception text are joined
						// with no separator, for example DRIVER_LIST followed by the message; with
						// the network down, a fixed not-connected string is used instead.
						String.format(context!!.getString(R.string.failed_rect_retro_fit), ret.procName.toString() + msg)
					} else {
						String.format(context!!.getString(R.string.failed_rect_retro_fit), context!!.getString(R.string.failed_network_not_connect))
					}
			mainScope.launch {
				getAppCore()!!.webNotifyControllerEvent(
					WEB_RECV_FAIL, ret)
			}
		} else {
			// Unlike notifyController, this path puts the formatted String itself in Message.obj,
			// not a ProtocolHttpRest, so a Handler must accept both types for WEB_RECV_FAIL.
			mainScope.launch {
				val msgMessage = Message()
				msgMessage.what = WEB_RECV_FAIL.ordinal
				msgMessage.arg1 = 0
				msgMessage.obj =
					if(TsUtil.isNetworkUse(context)) {
						String.format(context!!.getString(R.string.failed_rect_retro_fit), ret.procName.toString() + msg)
					} else {
						String.format(context!!.getString(R.string.failed_rect_retro_fit), context!!.getString(R.string.failed_network_not_connect))
					}
				handler!!.sendMessage(msgMessage)
			}
		}
	}

	/**
	 * Packs the protocol and message into a ProtocolHttpRest and delivers it on the main thread.
	 * It does nothing when the app is not ready or no notify type is given.
	 */
	private fun notifyController(msg: String?, notify: APP_NOTIFY?) {
		if(! isAppReady()) return
		if(notify == null) return
		val ret = ProtocolHttpRest()
		ret.procName = protocol
		ret.bodyMsg = msg
		if(handler == null) {
			mainScope.launch {
				getAppCore()!!.webNotifyControllerEvent(notify, ret)
			}
		} else {
			mainScope.launch {
				val msgMessage = Message()
				// Receivers identify the event by the APP_NOTIFY ordinal, so the enum order is
				// part of the contract with every Handler.
				msgMessage.what = notify.ordinal
				msgMessage.arg1 = 0
				msgMessage.obj = ret
				handler!!.sendMessage(msgMessage)
			}
		}
	}

	/**
	 * Each result, success or failure, first clears AppCore's m_is_order_set_stop flag, then
	 * notifies.
	 */
	private fun dispatchNotify(msg: String?, notify: APP_NOTIFY?) {
		if(getAppCore()!!.m_is_order_set_stop) {
			getAppCore()!!.m_is_order_set_stop = false
		}
		notifyController(msg, notify)
	}

	/**
	 * Upserts each received driver by driver_id: known drivers are replaced with set, new ones are
	 * appended with add. A null response, null body or unparsable body leaves the pool unchanged.
	 */
	private fun updateDriverControlList(response: Response<JsonObject>?) {
		if(response == null) return
		if(response.body() == null) return
		val list = fromJsonSafety(response.body(), ObjDriverControlList::class.java)
		if(list != null) {
			for(i in list.list.indices) {
				val control = list.list[i]
				if(getAppCore()!!.appDoc.mRecvDriverUserPool.containsKey(control.driver_id)) {
					getAppCore()!!.appDoc.mRecvDriverUserPool.set(control)
				} else {
					getAppCore()!!.appDoc.mRecvDriverUserPool.add(control)
				}
			}
		}
	}

	/**
	 * Copies the parsed order into the pool entry with the same orderId through setData, so
	 * existing references to that entry see the new data.
	 */
	private fun updateOrder(response: Response<JsonObject>?) {
		if(response == null) return
		if(response.body() == null) return
		val order = fromJsonSafety(response.body(), Order::class.java)
		if(order != null) {
			val orderPool = getAppCore()!!.appDoc.mRecvOrderPool
			orderPool.get(order.orderId).setData(order)
		}
	}

	/**
	 * Retries the singleton lookup on each call until it returns an instance, then keeps it.
	 */
	fun getAppCore(): AppCore? {
		if(appCore == null) {
			appCore = AppCore.getInstance()
		}
		return appCore
	}

	//protocol : 프로토콜
	//headerMap : 헤더패턴, 값
	fun onRequestJsonData(
		protocol: HTTP?,
		headerMap: Array<String>?,
		data: ByteArray?,
		urlParams: Array<String>?,
		jsonObject: JsonObject?,
		isSecret: Boolean,
		handler: Handler?
	) {
		if(Debug.isDebuggerConnected()) Debug.waitForDebugger()
		// Returns before any request when AppCore or the activity is missing; no notification is
		// sent in that case.
		if(getAppCore() == null) return
		if(context == null) return
		val appDoc = getAppCore()!!.appDoc
		// The secret flag picks the encoded login key and also sets the fourth header to "1"
		// (otherwise "0"), so the key and the flag always agree.
		val loginKey = if(isSecret) appDoc.loginEncodeKey else appDoc.loginKey
		val enc = if(isSecret) 1 else 0
		val httpProtocol = ProtocolHttpRest.getHttpProtocol(protocol)
		// Caller headers replace the default array as a whole. The default order is app key,
		// procedure name, login key, encode flag; for example a secret call sends [appKey,
		// proc_name, loginEncodeKey, "1"]. The default always uses proc_name, whatever the dev
		// mode.
		val headers = headerMap ?: arrayOf(getAppCore()!!.appKey, httpProtocol.proc_name, loginKey, "" + enc)
		reqProjectRetrofitGet(httpProtocol, headers, data, urlParams, jsonObject, handler)
	}

	/**
	 * Picks the endpoint from protocolData.page_name and runs it on the IO scope. For the server
	 * pages, the headers are read by position, with index 0 as app key and index 2 as login key in
	 * the default layout. A page name with no branch sends nothing and reports nothing.
	 */
	fun reqProjectRetrofitGet(protocolData: HttpProtocolData, headers: Array<String>?, bodyBytes: ByteArray?, params: Array<String>?, jsonObject: JsonObject?, handler: Handler?) {
		try {
			ioScope.launch {
				// Parsed once inside the coroutine and shared by every branch; a null map is
				// passed on to the call as is.
				val paramMap = parseUrlParams(params)
				try {
					when(protocolData.page_name) {
						"getList.aspx" -> {
							// The four generic pages take the four header values in order plus the
							// query map; a headers array shorter than four throws inside the try
							// and becomes WEB_RECV_FAIL.
							val response = getAppCore()!!.retroServer!!.getList(
								headers!![0], headers[1], headers[2], headers[3], paramMap)
							// A null response ends the branch silently, with no notification.
							if(response != null) {
								// A success status with an empty body is treated like an HTTP
								// error and reported with the status message.
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"postList.aspx" -> {
							val response = getAppCore()!!.retroServer!!.postList(
								headers!![0], headers[1], headers[2], headers[3], paramMap)
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"getObject.aspx" -> {
							val response = getAppCore()!!.retroServer!!.getObject(headers!![0], headers[1], headers[2], headers[3], paramMap)
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"postObject.aspx" -> {
							val response = getAppCore()!!.retroServer!!.postObject(headers!![0], headers[1], headers[2], headers[3], paramMap)
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"routes" -> {
							// External route, address and keyword lookups use their own base URL
							// and only the query map; headers are not sent.
							val response = getAppCore()!!.getRetroServer("https://api2.sktelecom.com/tmap").getPolyLineList(paramMap)
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"coord2address.json" -> {
							val response = getAppCore()!!.getRetroServer("https://dapi.kakao.com/v2/local/geo").getKakaoCoord2AddressObject(paramMap)
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"address.json" -> {
							val response = getAppCore()!!.getRetroServer("https://dapi.kakao.com/v2/local/search").getKakaoAddressList(paramMap)
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"keyword.json" -> {
							val response = getAppCore()!!.getRetroServer("https://dapi.kakao.com/v2/local/geo").getKakaoKeywordList(paramMap)
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"van_req_file_set_app.aspx" -> {
							// File uploads send only the app key and login key headers, with the
							// raw bytes as an octet-stream body; bodyBytes must be non-null here.
							val response = getAppCore()!!.getRetroServer("https://rest.service.example/upload/van_req").savePicture(
								headers!![0], headers[2], bodyBytes!!.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"WebMapSearchAPI.aspx" -> {
							// the map search request needs exactly 8 header values
							if(headers != null && 8 != headers.size) return@launch
							// Sends nothing when appDoc has no REST URL; the map search endpoint
							// is that URL plus "/map".
							val restUrl = getAppCore()?.appDoc?.restUrl
							if(TsUtil.isEmptyString(restUrl)) return@launch
							val body = bodyBytes!!.toRequestBody("application/octet-stream".toMediaTypeOrNull())
							val response = getAppCore()!!.getRetroServer(getAppCore()?.appDoc?.restUrl + "/map").getMapSearchApi(
								headers!![0], headers[1], headers[2], headers[3], headers[4], headers[5], headers[6], headers[7], body)
							if(response != null) {
								// Only the HTTP status is checked here; a null body still goes to
								// handleResponse.
								if(response.isSuccessful) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred: " + response.message())
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"easypay_request.aspx" -> {
							// The base URL comes from getProcedureName, so dev mode switches the
							// virtual account server. The authority key is a fixed argument, not
							// taken from the headers.
							val response = getAppCore()!!.getRetroServer(getProcedureName(protocolData)).getVAccountAssignKicc(
								"YOUR_KICC_AUTHORITY_KEY", bodyBytes!!.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"welcome_vacc_request.aspx" -> {
							//WELCOME_VACCOUNT_ASSIGN
							val response = getAppCore()!!.getRetroServer(getProcedureName(protocolData)).getVAccountAssignWelcome(
								"YOUR_WELCOME_AUTHORITY_KEY", bodyBytes!!.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"ksnet_vac.aspx" -> {
							//KSNET_VACCOUNT_ASSIGN
							val response = getAppCore()!!.getRetroServer(getProcedureName(protocolData)).getVAccountAssignKsNet(
								"YOUR_KSNET_AUTHORITY_KEY", bodyBytes!!.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"realName.aspx" -> {
							// The real-name check uses the same dev-dependent base URL, with the
							// app key, the login key and the query map.
							val response = getAppCore()!!.getRetroServer(getProcedureName(protocolData)).isRealName(
								headers!![0], headers[2], paramMap)
							if(response != null) {
								if(response.isSuccessful && response.body() != null) {
									handleResponse(protocol, response)
								} else {
									Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
									dispatchNotify(response.message(), WEB_RECV_FAIL)
								}
							}
						}
						"order_done.aspx" -> {
							// With no bytes to upload, this page sends nothing and reports
							// nothing.
							if(bodyBytes != null) {
								val response = getAppCore()?.getRetroServer("https://files.service.example/upload/order_done")?.orderImageSet(
									headers?.get(0) ?: "", headers?.get(2) ?: "", bodyBytes.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
								if(response != null) {
									if(response.isSuccessful && response.body() != null) {
										handleResponse(protocol, response)

									} else {
										Log.e("RestLog", "Error Occurred11: " + response.message() + "protocol: " + protocol!!.name + paramMap)
										dispatchNotify(response.message(), WEB_RECV_FAIL)
									}
								}
							}
						}
					}
				} catch(e: Exception) {
					// Any exception thrown by a call or by parsing ends here and is reported as
					// WEB_RECV_FAIL with the exception message.
					Log.e("RestLog", "Error Occurred22: " + e.message + "protocol: "+ protocol!!.name)
					dispatchNotify(e.message, WEB_RECV_FAIL)
				}
			}
		} catch(e: Exception) {
			// Catches only errors raised while starting the coroutine, not those thrown inside it.
			reportNetworkError(e.message)
		}
	}
}
