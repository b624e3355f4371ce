/*
 * Wraps a RetrofitRepository; the class declares no members of its own.
 */
package norsaria.companyuser.mobileapp.ui.mapv2

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class MapRepository(private val retrofitRepository: RetrofitRepository) {

}
