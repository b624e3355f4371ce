package norsaria.companyuser.mobileapp.retrofit

/**
 * Retrofit service of the outside virtual-account server (WelCome) (NetworkModule);
 * no screen calls it yet.
 */
interface WelComeVaccountRetrofitService
