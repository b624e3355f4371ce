/*
 * Holds a RetrofitRepository for the order-detail screen and declares no methods.
 */
package norsaria.companyuser.mobileapp.ui.orderdetail

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class OrderDetailRepository(private val retrofitRepository: RetrofitRepository)
