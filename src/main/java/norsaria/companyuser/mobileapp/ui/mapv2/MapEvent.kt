/*
 * Describes one map drawing request; every field has a default.
 */
package norsaria.companyuser.mobileapp.ui.mapv2

import kotlin.Pair

data class MapEvent(
    val eventType: EventNum? = null,
    val positions: ArrayList<Pair<Double, Double>>? = null,
    val typeCode: Int = 0,
    val stateCode: Int = 0
)
