package norsaria.companyuser.mobileapp.retrofit

/**
 * Retrofit service of the outside virtual-account server (KsNet) (NetworkModule);
 * no screen calls it yet.
 */
interface KsNetVaccountRetrofitService
