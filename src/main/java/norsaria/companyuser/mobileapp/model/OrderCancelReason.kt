package norsaria.companyuser.mobileapp.model

/**
 * Order-cancel reasons; AppDoc.mOrderCancelReasonList holds the items. Nothing fills or reads
 * them yet.
 */
class OrderCancelReason {
    class OrderCancelReasonItem
}
