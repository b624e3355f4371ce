/*
 * Holds one delivery order as a serializable model with short wire keys, plus the rules that
 * decide which company may see or edit it and which display resources match its state. Incoming
 * data lands in the mutable fields through the setData overloads: a full copy from another Order,
 * a full server response, or a partial state change that touches only the state, driver and
 * obtain-company fields. The visibility checks compare a selected company id against three id
 * chains (owner, obtain, driver) and then, in some cases, a shared-company list. The state
 * predicates all route stateCd through ORDER_STATE.fromOrdinal, so stateCd must stay within 0..9.
 * Companion helpers turn pay-type and state codes into labels, drawables and colors.
 */
package norsaria.companyuser.mobileapp.model

import android.graphics.Color
import androidx.annotation.StringRes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.socket.SyncPacket

/**
 * Each SerialName gives the short key that the serializer reads and writes, so renaming a property
 * is harmless but changing a key breaks decoding of the peer's data. The last three properties
 * carry no SerialName and are keyed by their property names. Because this is a data class with var
 * properties, equals and hashCode cover every constructor field, including pageNo and the driver
 * coordinates, and both change when any field is mutated.
 */
@Serializable
data class Order(
    @SerialName("a0") var orderId: Long = 0,
    @SerialName("a1") var orderBizData: Int = 0,
    @SerialName("a2") var orderNum: String = "",
    @SerialName("a3") var orderTypeCd: Int = 0,
    @SerialName("a4") var originalOrderId: Long = 0,
    @SerialName("a5") var bindOrderId: Long = 0,
    @SerialName("a6") var callFlag: Int = 0,
    @SerialName("a7") var callDatetimeTicks: Int = 0,
    @SerialName("a8") var callerLine: String = "",
    @SerialName("a9") var callerId: String = "",
    @SerialName("b0") var companyId: Int = 0,
    @SerialName("b1") var companyName: String = "",
    @SerialName("b2") var companyLevel0Id: Int = 0,
    @SerialName("b3") var companyLevel1Id: Int = 0,
    @SerialName("b4") var companyLevel2Id: Int = 0,
    @SerialName("b5") var companyLevel3Id: Int = 0,
    @SerialName("b6") var companyLevel4Id: Int = 0,
    @SerialName("b7") var companyParentId: Int = 0,
    @SerialName("c0") var stateCd: Int = 0,
    @SerialName("c2") var dateTicks1: Int = 0,
    @SerialName("c3") var dateTicks2: Int = 0,
    @SerialName("c5") var dateTicks4: Int = 0,
    @SerialName("c6") var dateTicks5: Int = 0,
    @SerialName("c7") var dateTicks6: Int = 0,
    @SerialName("d6") var extraFlag: Int = 0,
    @SerialName("f7") var dptLocateX: Double = 0.0,
    @SerialName("f8") var dptLocateY: Double = 0.0,
    @SerialName("g2") var dptLocatePre: String = "",
    @SerialName("f9") var dptLocateName: String = "",
    @SerialName("g6") var dptPersonTelNum: String ="",
    @SerialName("h2") var arvLocateX: Double = 0.0,
    @SerialName("h3") var arvLocateY: Double = 0.0,
    @SerialName("h4") var arvLocateName: String = "",
    @SerialName("h5") var arvLocateAddress: String = "",
    @SerialName("h6") var arvLocateAlternativeAddress: String = "",
    @SerialName("h7") var arvLocateMemo: String = "",
    @SerialName("h9") var arvPersonTelNum: String = "",
    @SerialName("i1") var locateDistance: Int = 0,
    @SerialName("i4") var shopId: Int = 0,
    @SerialName("i5") var shopName: String = "",
    @SerialName("i7") var shopCost: Int = 0,
    @SerialName("j7") var shopRequestTime: Int = 0,
    @SerialName("j8") var shopRequestMemo: String = "",
    @SerialName("j9") var customerCost: Int = 0,
    @SerialName("k5") var customerPayTypeCd: Int = 0,
    @SerialName("m4") var driverId: Int = 0,
    @SerialName("m5") var driverName: String = "",
    @SerialName("m6") var driverNum: String = "",
    @SerialName("m7") var driverCompanyId: Int = 0,
    @SerialName("m8") var driverCompanyLevel1Id: Int = 0,
    @SerialName("m9") var driverCompanyLevel2Id: Int = 0,
    @SerialName("n0") var driverCompanyLevel3Id: Int = 0,
    @SerialName("n1") var driverCompanyLevel4Id: Int = 0,
    @SerialName("n6") var driverContactNum: String = "",
    @SerialName("n8") var obtainCompanyId: Int = 0,
    @SerialName("o0") var obtainCompanyLevel1Id: Int = 0,
    @SerialName("o1") var obtainCompanyLevel2Id: Int = 0,
    @SerialName("o2") var obtainCompanyLevel3Id: Int = 0,
    @SerialName("o3") var obtainCompanyLevel4Id: Int = 0,

    @SerialName("o5") var shopCostFastAmount: Int = 0,
    @SerialName("o6") var shopCostFastTime: Int = 0,
    @SerialName("roi") var recvOrderId: Long = 0,

    @SerialName("p1") var externDataString: String = "",

    @SerialName("npn") var pageNo: Int = 0,

    var oldDriverId: Int = 0,

    var driverLocateX: Double = 0.0,
    var driverLocateY: Double = 0.0,
) {

    // Holds a single bit, 0x1, meant to be tested with a bitwise and against an Int flag word.
    enum class STATE_FLAG(var value: Int) {
        WAIT_STATE_4_CONFIRM(0x1);
    }

    // The ordinal of each constant is the numeric stateCd, so STATE_3 stands for stateCd == 3.
    // Reordering or inserting constants would silently remap every predicate below.
    enum class ORDER_STATE {
        STATE_0, STATE_1, STATE_2, STATE_3, STATE_4, STATE_5, STATE_6, STATE_7, STATE_8, STATE_9;
        companion object {
            /**
             * values() builds a fresh array on every call, so the array is cached once and reused
             * for each lookup.
             */
            private val states = ORDER_STATE.values()
            /**
             * Plain array indexing with no bounds check: a stateCd below 0 or above 9 throws
             * ArrayIndexOutOfBoundsException from every is*Order state predicate.
             */
            fun fromOrdinal(n:Int): ORDER_STATE = states[n]
        }
    }

    // Each value is a distinct power of two, so several flags can share extraFlag and each is
    // tested independently with a bitwise and. For example, extraFlag 0x4041 has bits 0x1, 0x40
    // and 0x4000 set.
    enum class EXTRA_FLAG(var value: Int) {
        EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY(0x1),
        EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA(0x2),
        EXTRA_INFO_FLAG_FAST_DELIVERY(0x4),
        EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE(0x8),
        EXTRA_INFO_FLAG_COMPANY_SUPPORT_AMOUNT_FIXED(0x10),
        EXTRA_INFO_FLAG_IS_NEED_COMPLETE_PHOTO(0x20),
        EXTRA_INFO_FLAG_IS_NEED_STATE_4_CONFIRM(0x40),
        EXTRA_INFO_FLAG_SHOP_COST_FIXED(0x80),
        EXTRA_INFO_FLAG_RESPONSIBILITY_CALL(0x100),
        EXTRA_INFO_FLAG_SELF_CONTROL_CALL(0x200),
        EXTRA_INFO_FLAG_NOT_ALLOW_CANCEL_CALL(0x400),
        EXTRA_INFO_FLAG_RESERVED_00(0x800),
        EXTRA_INFO_FLAG_RESPONSE(0x1000),
        EXTRA_INFO_FLAG_RESERVED_01(0x2000),
        EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY(0x4000),
    }

    // Values 0 to 3 line up with the Int branches of getCustomerPayTypeName, so either overload
    // gives the same label for the same code.
    enum class CUSTOMER_PAY_TYPE(var value:Int) {
        CASH(0x0),
        CARD(0x1),
        PREPAYMENT(0x2),
        DEFERRED_PAYMENT(0x3)
    }

    // Resets the fields to their constructor defaults so that one instance can be reused.
    // recvOrderId, pageNo and the driver coordinates are not touched and keep their previous
    // values.
    fun initData() {
        orderId = 0
        orderBizData = 0
        orderNum = ""
        orderTypeCd = 0
        originalOrderId = 0
        bindOrderId = 0
        callFlag = 0
        callDatetimeTicks = 0
        callerLine = ""
        callerId = ""
        companyId = 0
        companyName = ""
        companyLevel0Id = 0
        companyLevel1Id = 0
        companyLevel2Id = 0
        companyLevel3Id = 0
        companyLevel4Id = 0
        companyParentId = 0
        stateCd = 0
        dateTicks1 = 0
        dateTicks2 = 0
        dateTicks4 = 0
        dateTicks5 = 0
        dateTicks6 = 0
        extraFlag = 0
        dptLocateX = 0.0
        dptLocateY = 0.0
        dptLocatePre = ""
        dptLocateName = ""
        dptPersonTelNum = ""
        arvLocateX = 0.0
        arvLocateY = 0.0
        arvLocateName = ""
        arvLocateAddress = ""
        arvLocateAlternativeAddress = ""
        arvLocateMemo = ""
        arvPersonTelNum = ""
        locateDistance = 0
        shopId = 0
        shopName = ""
        shopCost = 0
        shopRequestTime = 0
        shopRequestMemo = ""
        customerCost = 0
        customerPayTypeCd = 0
        driverId = 0
        driverName = ""
        driverNum = ""
        driverCompanyId = 0
        driverCompanyLevel1Id = 0
        driverCompanyLevel2Id = 0
        driverCompanyLevel3Id = 0
        driverCompanyLevel4Id = 0
        driverContactNum = ""
        obtainCompanyId = 0
        obtainCompanyLevel1Id = 0
        obtainCompanyLevel2Id = 0
        obtainCompanyLevel3Id = 0
        obtainCompanyLevel4Id = 0
        shopCostFastAmount = 0
        shopCostFastTime = 0
        oldDriverId = 0
        externDataString = ""
    }

    // Decides whether the order belongs to the selected company by checking the owner chain, then
    // the obtain chain, then the driver chain (skipped when isJasa), and finally the
    // shared-company list. The driver and share steps run only for non-Jasa callers.
    @Suppress("KotlinConstantConditions")
    fun isMyOrder(selCompanyId: Int, loginCompanyId: Int, shareCompanyList: ShareCompanyList?, isJasa: Boolean):Boolean {
        // Unset id fields default to 0, so a zero or negative id would match every empty chain. It
        // is rejected up front.
        if (selCompanyId <= 0) return false

        var is_my_order = false

        // Checks the owner company and every level of its hierarchy. A hit on any one of them is
        // enough.
        if (companyId == selCompanyId || companyParentId == selCompanyId || companyLevel0Id == selCompanyId || companyLevel1Id == selCompanyId ||
            companyLevel2Id == selCompanyId || companyLevel3Id == selCompanyId || companyLevel4Id == selCompanyId)
        {
            is_my_order = true
        }
        if (!is_my_order)
        {
            if (obtainCompanyId == selCompanyId || obtainCompanyLevel1Id == selCompanyId || obtainCompanyLevel2Id == selCompanyId || obtainCompanyLevel3Id == selCompanyId || obtainCompanyLevel4Id == selCompanyId)
                is_my_order = true
        }

        if (!is_my_order && !isJasa)
        {
            // Driver-company matches count only when isJasa is false. A Jasa caller sees only
            // orders it owns or obtained.
            if (driverCompanyId == selCompanyId || driverCompanyLevel1Id == selCompanyId || driverCompanyLevel2Id == selCompanyId || driverCompanyLevel3Id == selCompanyId || driverCompanyLevel4Id == selCompanyId)
                is_my_order = true
        }

        // The share list is consulted only when the selected company is the logged-in company.
        // Inside this block the method returns directly, so its result decides the outcome alone.
        if (!is_my_order && !isJasa && selCompanyId == loginCompanyId && shareCompanyList != null)
        {
            // Looks for an entry that grants view rights from this order's owner to the selected
            // company. For example, with selCompanyId 5 and companyId 9, an entry (companyId 5,
            // shareCompanyId 9, isShareOrderView true) yields true, and no such entry yields
            // false.
            shareCompanyList.list.firstOrNull {
                it.isShareOrderView && selCompanyId == it.companyId && it.shareCompanyId == companyId
            }?.let {
                return true
            } ?: run {
                return false
            }
        }
        return is_my_order
    }


    // A stricter variant of isMyOrder. It compares only the direct owner, obtain and driver
    // company ids, ignores every hierarchy level and parent id, and consults the share list
    // whatever loginCompanyId is.
    @Suppress("KotlinConstantConditions")
    fun isOnlyMyOrder(selCompanyId: Int, loginCompanyId: Int, shareCompanyList: ShareCompanyList?, isJasa: Boolean):Boolean {
        if (selCompanyId <= 0) return false
        var is_my_order = false

        // Only the direct company ids count here. An order whose companyLevel1Id equals
        // selCompanyId is not matched by this step.
        if (companyId == selCompanyId || obtainCompanyId == selCompanyId)
        {
            is_my_order = true
        }


        if (!is_my_order && !isJasa)
        {
            if (driverCompanyId == selCompanyId)
                is_my_order = true
        }

        // As in isMyOrder, this block returns directly: true on a viewable share entry from the
        // owner to the selected company, false otherwise.
        if (!is_my_order && !isJasa && shareCompanyList != null)
        {
            shareCompanyList.list.firstOrNull {
                it.isShareOrderView && selCompanyId == it.companyId && it.shareCompanyId == companyId
            }?.let {
                return true
            } ?: run {
                return false
            }
        }
        return is_my_order
    }

    // Covers states 1 and 2. State 2 also satisfies isAcceptOrder, so the two predicates overlap.
    fun isWaitOrder() = when(ORDER_STATE.fromOrdinal(stateCd)) {
        ORDER_STATE.STATE_1, ORDER_STATE.STATE_2 -> true
        else -> false
    }

    // True only for state 0, which is also the default stateCd of a new or reset order.
    fun isHoldOrder() = when(ORDER_STATE.fromOrdinal(stateCd)) {
        ORDER_STATE.STATE_0 -> true
        else -> false
    }

    // Reads the 0x4000 bit of extraFlag. For example, extraFlag 0x4001 gives 0x4000, which is
    // greater than zero, so the result is true, while 0x0001 gives 0 and false.
    fun isBaechaWait() = ((extraFlag and EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.value) > 0x0) // 배차대기


    fun isAcceptOrder() = when(ORDER_STATE.fromOrdinal(stateCd)) {
        ORDER_STATE.STATE_2 -> true
        else -> false
    }

    fun isCancelOrder() = when(ORDER_STATE.fromOrdinal(stateCd)) {
        ORDER_STATE.STATE_7 -> true
        else -> false
    }

    fun isDoneOrder() = when(ORDER_STATE.fromOrdinal(stateCd)) {
        ORDER_STATE.STATE_6 -> true
        else -> false
    }

    fun isPickUpOrder() = when(ORDER_STATE.fromOrdinal(stateCd)) {
        ORDER_STATE.STATE_5 -> true
        else -> false
    }

    // States 3 through 5. The narrower predicates split this range: isBaechaOrder covers 3 and 4,
    // isRunningConfimOrder covers 4 and 5, and isPickUpOrder covers 5.
    fun isRunningOrder() = when(ORDER_STATE.fromOrdinal(stateCd)) {
        ORDER_STATE.STATE_3, ORDER_STATE.STATE_4, ORDER_STATE.STATE_5 -> true
        else -> false
    }

    // Matches the obtain company and its four levels. With no zero guard, passing 0 matches any
    // order whose obtain fields are still 0.
    fun isObtainOrder(_sel_company_id: Int) = (obtainCompanyId == _sel_company_id || obtainCompanyLevel1Id == _sel_company_id
            || obtainCompanyLevel2Id == _sel_company_id || obtainCompanyLevel3Id == _sel_company_id || obtainCompanyLevel4Id == _sel_company_id)

    fun isBaechaOrder() = when(ORDER_STATE.fromOrdinal(stateCd)) {
        ORDER_STATE.STATE_3, ORDER_STATE.STATE_4 -> true
        else -> false
    }

    fun isRunningConfimOrder() = when(ORDER_STATE.fromOrdinal(stateCd)) {
        ORDER_STATE.STATE_4, ORDER_STATE.STATE_5 -> true
        else -> false
    }

    // Uses the same owner chain as the first step of isMyOrder, but with no zero guard and no
    // obtain, driver or share checks.
    fun isJasaOrder(selCompanyId:Int) = (companyId == selCompanyId || companyParentId == selCompanyId || companyLevel0Id == selCompanyId || companyLevel1Id == selCompanyId ||
        companyLevel2Id == selCompanyId || companyLevel3Id == selCompanyId || companyLevel4Id == selCompanyId)

    // Returns false only in one case: the selected company is in neither the driver chain nor the
    // owner chain, a share list is given, and its entry for this owner has isShareOrderEdit false.
    // Every other case returns true, including a null list or a list without any entry for the
    // owner.
    fun isUpdateShareOrder(_sel_company_id: Int, _share_company_list: ShareCompanyList?): Boolean {
        if (driverCompanyId != _sel_company_id && driverCompanyLevel1Id != _sel_company_id
            && driverCompanyLevel2Id != _sel_company_id && driverCompanyLevel3Id != _sel_company_id && driverCompanyLevel4Id != _sel_company_id) {
            if (companyId != _sel_company_id && companyParentId != _sel_company_id
                && companyLevel0Id != _sel_company_id && companyLevel1Id != _sel_company_id
                && companyLevel2Id != _sel_company_id && companyLevel3Id != _sel_company_id && companyLevel4Id != _sel_company_id
                && _share_company_list != null) {
                    // Matching here uses only shareCompanyId and not the entry's own companyId, so
                    // the first entry for this owner decides, whichever company it was granted to.
                    val item = _share_company_list.list.firstOrNull { it.shareCompanyId == companyId } ?: return true
                    if (item.isShareOrderEdit) return true
                    return false
            }
        }
        return true
    }

    // Grants update rights when the positive selected id is in the owner or obtain chain.
    // Otherwise it grants them only when the share list's first entry for this owner has
    // isShareOrderEdit set.
    fun isUpdateUseOrder(selCompanyId:Int, shareCompanyList:ShareCompanyList?) : Boolean {
        if (selCompanyId <= 0) return false

        var is_my_order = false

        if (companyId == selCompanyId || companyParentId == selCompanyId || companyLevel0Id == selCompanyId || companyLevel1Id == selCompanyId ||
            companyLevel2Id == selCompanyId || companyLevel3Id == selCompanyId || companyLevel4Id == selCompanyId)
        {
            is_my_order = true
        }
        if (!is_my_order)
        {
            if (obtainCompanyId == selCompanyId || obtainCompanyLevel1Id == selCompanyId || obtainCompanyLevel2Id == selCompanyId || obtainCompanyLevel3Id == selCompanyId || obtainCompanyLevel4Id == selCompanyId)
                is_my_order = true
        }

        if (is_my_order) return true
        // is_my_order is always false at this point, so each fallback return here yields false. As
        // in isUpdateShareOrder, the entry is found by shareCompanyId alone.
        return shareCompanyList?.let {
            val item = shareCompanyList.list.firstOrNull { it.shareCompanyId == companyId } ?: return is_my_order
            if (item.isShareOrderEdit) {
                return true
            } else {
                return is_my_order
            }
        } ?: run {
            return is_my_order
        }
    }

    // Copies the received order's fields into this instance so that existing references see the
    // update. recvOrderId, pageNo, oldDriverId and the driver coordinates are not copied and keep
    // their current values.
    fun setData(item: Order) {
        orderId = item.orderId
        orderBizData = item.orderBizData
        orderNum = item.orderNum
        orderTypeCd = item.orderTypeCd
        originalOrderId = item.originalOrderId
        bindOrderId = item.bindOrderId
        callFlag = item.callFlag
        callDatetimeTicks = item.callDatetimeTicks
        callerLine = item.callerLine
        callerId = item.callerId
        companyId = item.companyId
        companyName = item.companyName
        companyLevel0Id = item.companyLevel0Id
        companyLevel1Id = item.companyLevel1Id
        companyLevel2Id = item.companyLevel2Id
        companyLevel3Id = item.companyLevel3Id
        companyLevel4Id = item.companyLevel4Id
        companyParentId = item.companyParentId
        stateCd = item.stateCd
        dateTicks1 = item.dateTicks1
        dateTicks2 = item.dateTicks2
        dateTicks4 = item.dateTicks4
        dateTicks5 = item.dateTicks5
        dateTicks6 = item.dateTicks6
        extraFlag = item.extraFlag
        dptLocateX = item.dptLocateX
        dptLocateY = item.dptLocateY
        dptLocatePre = item.dptLocatePre
        dptLocateName = item.dptLocateName
        dptPersonTelNum = item.dptPersonTelNum
        arvLocateX = item.arvLocateX
        arvLocateY = item.arvLocateY
        arvLocateName = item.arvLocateName
        arvLocateAddress = item.arvLocateAddress
        arvLocateAlternativeAddress = item.arvLocateAlternativeAddress
        arvLocateMemo = item.arvLocateMemo
        arvPersonTelNum = item.arvPersonTelNum
        locateDistance = item.locateDistance
        shopId = item.shopId
        shopName = item.shopName
        shopCost = item.shopCost
        shopRequestTime = item.shopRequestTime
        shopRequestMemo = item.shopRequestMemo
        customerCost = item.customerCost
        customerPayTypeCd = item.customerPayTypeCd
        driverId = item.driverId
        driverName = item.driverName
        driverNum = item.driverNum
        driverCompanyId = item.driverCompanyId
        driverCompanyLevel1Id = item.driverCompanyLevel1Id
        driverCompanyLevel2Id = item.driverCompanyLevel2Id
        driverCompanyLevel3Id = item.driverCompanyLevel3Id
        driverCompanyLevel4Id = item.driverCompanyLevel4Id
        driverContactNum = item.driverContactNum
        obtainCompanyId = item.obtainCompanyId
        obtainCompanyLevel1Id = item.obtainCompanyLevel1Id
        obtainCompanyLevel2Id = item.obtainCompanyLevel2Id
        obtainCompanyLevel3Id = item.obtainCompanyLevel3Id
        obtainCompanyLevel4Id = item.obtainCompanyLevel4Id
        shopCostFastAmount = item.shopCostFastAmount
        shopCostFastTime = item.shopCostFastTime
        externDataString = item.externDataString
    }

    // Fills this order from a full server response. Most fields map one to one, with the
    // exceptions noted below. recvOrderId, pageNo, oldDriverId and the driver coordinates are left
    // as they are.
    fun setData(item: SyncPacket.OrderResponse) {
        orderId = item.orderId
        orderBizData = item.orderBizData
        orderNum = item.orderNum
        orderTypeCd = item.orderTypeCd
        originalOrderId = item.originalOrderId
        bindOrderId = item.bindOrderId
        callFlag = item.callFlag
        // The tick fields are converted with toInt() to fit this model's Int fields.
        callDatetimeTicks = item.callDatetimeTicks.toInt()
        callerLine = item.callerLine
        callerId = item.callerId
        companyId = item.companyId
        companyName = item.companyName
        companyLevel0Id = item.companyCompanyLevel0Id
        companyLevel1Id = item.companyCompanyLevel1Id
        companyLevel2Id = item.companyCompanyLevel2Id
        companyLevel3Id = item.companyCompanyLevel3Id
        companyLevel4Id = item.companyCompanyLevel4Id
        companyParentId = item.companyCompanyParentId
        stateCd = item.stateCd
        dateTicks1 = item.dateTicks1.toInt()
        dateTicks2 = item.dateTicks2.toInt()
        dateTicks4 = item.dateTicks4.toInt()
        dateTicks5 = item.dateTicks5.toInt()
        dateTicks6 = item.dateTicks6.toInt()
        extraFlag = item.extraFlag
        // The response's Crypt coordinates are stored unchanged into the plain locate fields. No
        // transformation is applied here.
        dptLocateX = item.dptLocateCryptX
        dptLocateY = item.dptLocateCryptY
        dptLocatePre = item.dptLocatePre
        dptLocateName = item.dptLocateName
        dptPersonTelNum = item.dptPersonTelNum
        arvLocateX = item.arvLocateCryptX
        arvLocateY = item.arvLocateCryptY
        arvLocateName = item.arvLocateName
        arvLocateAddress = item.arvLocateAddress
        arvLocateAlternativeAddress = item.arvLocateAlternativeAddress
        arvLocateMemo = item.arvLocateMemo
        arvPersonTelNum = item.arvPersonTelNum
        locateDistance = item.locateDistance
        shopId = item.shopId
        shopName = item.shopName
        shopCost = item.shopCost
        shopRequestTime = item.shopRequestTime
        shopRequestMemo = item.shopRequestMemo
        customerCost = item.customerCost
        customerPayTypeCd = item.customerPayTypeCd
        driverId = item.driverId
        driverName = item.driverName
        driverNum = item.driverNum
        driverCompanyId = item.driverCompanyId
        driverCompanyLevel1Id = item.driverCompanyLevel1Id
        driverCompanyLevel2Id = item.driverCompanyLevel2Id
        driverCompanyLevel3Id = item.driverCompanyLevel3Id
        driverCompanyLevel4Id = item.driverCompanyLevel4Id
        driverContactNum = item.driverContactNum
        obtainCompanyId = item.obtainCompanyId
        obtainCompanyLevel1Id = item.obtainCompanyLevel1Id
        obtainCompanyLevel2Id = item.obtainCompanyLevel2Id
        obtainCompanyLevel3Id = item.obtainCompanyLevel3Id
        obtainCompanyLevel4Id = item.obtainCompanyLevel4Id
        // The fast-cost amount and time come from the response's reserved int fields, and
        // externDataString comes from message0.
        shopCostFastAmount = item.reservedFieldInt1
        shopCostFastTime = item.reservedFieldInt2
        externDataString = item.message0
    }

    // Applies only a state transition: the new state, the new driver and its company chain, and
    // the obtain chain. driverNum, driverContactNum and oldDriverId are untouched, so the caller
    // must keep them consistent if needed.
    fun setData(item:SyncPacket.OrderStateChange) {
        stateCd = item.newStateCd
        driverId = item.newDriverId
        driverName = item.newDriverName
        driverCompanyId = item.driverCompanyId
        driverCompanyLevel1Id = item.driverCompanyLevel1Id
        driverCompanyLevel2Id = item.driverCompanyLevel2Id
        driverCompanyLevel3Id = item.driverCompanyLevel3Id
        driverCompanyLevel4Id = item.driverCompanyLevel4Id

        obtainCompanyId = item.obtainCompanyId
        obtainCompanyLevel1Id = item.obtainCompanyLevel1Id
        obtainCompanyLevel2Id = item.obtainCompanyLevel2Id
        obtainCompanyLevel3Id = item.obtainCompanyLevel3Id
        obtainCompanyLevel4Id = item.obtainCompanyLevel4Id
    }

    companion object {
        /**
         * Consecutive integer keys from 0 to 23 with no gaps.
         */
        const val KEY_ORDER_MENU_0 = 0
        const val KEY_ORDER_MENU_1 = 1
        const val KEY_ORDER_MENU_2 = 2
        const val KEY_ORDER_MENU_3 = 3
        const val KEY_ORDER_MENU_4 = 4
        const val KEY_ORDER_MENU_5 = 5
        const val KEY_ORDER_MENU_6 = 6
        const val KEY_ORDER_MENU_7 = 7
        const val KEY_ORDER_MENU_8 = 8
        const val KEY_ORDER_MENU_9 = 9
        const val KEY_ORDER_MENU_10 = 10
        const val KEY_ORDER_MENU_11 = 11
        const val KEY_ORDER_MENU_12 = 12
        const val KEY_ORDER_MENU_13 = 13
        const val KEY_ORDER_MENU_14 = 14
        const val KEY_ORDER_MENU_15 = 15
        const val KEY_ORDER_MENU_16 = 16
        const val KEY_ORDER_MENU_17 = 17
        const val KEY_ORDER_MENU_18 = 18
        const val KEY_ORDER_MENU_19 = 19
        const val KEY_ORDER_MENU_20 = 20
        const val KEY_ORDER_MENU_21 = 21
        const val KEY_ORDER_MENU_22 = 22
        const val KEY_ORDER_MENU_23 = 23

        /**
         * Maps CARD, PREPAYMENT and DEFERRED_PAYMENT to their labels. The else branch returns the
         * label for CASH.
         */
        @JvmStatic
        fun getCustomerPayTypeName(payType: CUSTOMER_PAY_TYPE):String {
            return when(payType) {
                CUSTOMER_PAY_TYPE.CARD -> "카드"
                CUSTOMER_PAY_TYPE.PREPAYMENT -> "선불"
                CUSTOMER_PAY_TYPE.DEFERRED_PAYMENT -> "후불"
                else -> "현금"
            }
        }
        /**
         * Int form of the same mapping. Codes outside 1 to 3, including negative ones, get the
         * cash label, just as code 0 does.
         */
        @JvmStatic
        fun getCustomerPayTypeName(payType:Int):String {
            return when(payType) {
                1 -> "카드"
                2 -> "선불"
                3 -> "후불"
                else -> "현금"
            }
        }

        /**
         * Accepts a wider code set than CUSTOMER_PAY_TYPE, which also includes 4, 11, 12, 21, 22
         * and 31. Any unlisted code falls back to the same prefix as code 0.
         */
        @JvmStatic
        fun getCustomerPayTypeShortName(customerPayType:Int): String {
            return when(customerPayType)
            {
                0 -> "현)"
                1 -> "카)"
                2 -> "선)"
                3 -> "후)"
                4 -> "착)"
                11 -> "이)"
                12 -> "가)"
                21 -> "N)"
                22 -> "K)"
                31 -> "B)"
                else -> "현)"
            }
        }

        /**
         * States 1 to 7 have their own shape. State 0 and any other code, including 8 and 9, share
         * the state-0 drawable.
         */
        @JvmStatic
        fun getStateDrawableID(stateCode:Int): Int {
            return when(stateCode) {
                1 -> R.drawable.shape_order_proc_state_1
                2 -> R.drawable.shape_order_proc_state_2
                3 -> R.drawable.shape_order_proc_state_3
                4 -> R.drawable.shape_order_proc_state_4
                5 -> R.drawable.shape_order_proc_state_5
                6 -> R.drawable.shape_order_proc_state_6
                7 -> R.drawable.shape_order_proc_state_7
                else -> R.drawable.shape_order_proc_state_0
            }
        }

        /**
         * Every color uses alpha 195 out of 255, so each one is partly transparent. The else
         * branch repeats the state-0 color, so unknown codes look like state 0.
         */
        @JvmStatic
        fun getStateRGBColor(stateCode:Int) : Int {
            return when(stateCode)
            {
                0 -> Color.argb(195, 200, 74, 142)
                1 -> Color.argb(195, 69, 94, 222)
                2 -> Color.argb(195, 79, 195, 247)
                3 -> Color.argb(195, 245, 124, 0)
                4 -> Color.argb(195, 37, 155, 36)
                5 -> Color.argb(195, 2, 136, 209)
                6 -> Color.argb(195, 251, 192, 45)
                7 -> Color.argb(195, 196, 20, 17)
                else -> Color.argb(195, 200, 74, 142)
            }
        }

        /**
         * Unlike the drawable and color helpers, an unknown code here, including 8 and 9, maps to
         * a dedicated error string rather than the state-0 entry.
         */
        @JvmStatic
        @StringRes
        fun getStateStringId(stateCode:Int): Int {
            return when(stateCode)
            {
                0 -> R.string.state_0
                1 -> R.string.state_1
                2 -> R.string.state_2
                3 -> R.string.state_3
                4 -> R.string.state_4
                5 -> R.string.state_5
                6 -> R.string.state_6
                7 -> R.string.state_7
                else -> R.string.state_error
            }
        }
    }
}
