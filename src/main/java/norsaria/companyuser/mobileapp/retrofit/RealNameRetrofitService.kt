package norsaria.companyuser.mobileapp.retrofit

/**
 * Retrofit service of the outside real-name check server (NetworkModule);
 * no screen calls it yet.
 */
interface RealNameRetrofitService
