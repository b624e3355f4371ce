/*
 * Plain holder of the shared RetrofitRepository and four Retrofit service objects, each kept as a
 * private property.
 */
package norsaria.companyuser.mobileapp.ui.driverdetail

import norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.RealNameRetrofitService
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository
import norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService

class DriverDetailRepository(
    private val retrofitRepository: RetrofitRepository,
    private val kiccRetrofitService: KiccVaccountRetrofitService,
    private val welcomeRetrofitService: WelComeVaccountRetrofitService,
    private val ksnetRetrofitService: KsNetVaccountRetrofitService,
    private val realNameRetrofitService: RealNameRetrofitService
)
