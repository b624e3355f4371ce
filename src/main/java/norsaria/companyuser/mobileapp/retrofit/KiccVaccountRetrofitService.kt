package norsaria.companyuser.mobileapp.retrofit

/**
 * Retrofit service of the outside virtual-account server (Kicc) (NetworkModule);
 * no screen calls it yet.
 */
interface KiccVaccountRetrofitService
