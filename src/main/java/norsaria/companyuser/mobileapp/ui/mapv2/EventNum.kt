/*
 * Tells which kind of map drawing a MapEvent carries.
 */
package norsaria.companyuser.mobileapp.ui.mapv2

enum class EventNum {
    MARKER,
    POLYLINE
}
