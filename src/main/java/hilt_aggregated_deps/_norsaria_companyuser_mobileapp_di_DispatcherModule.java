/*
 * Declares an empty public class; nothing in it runs or stores data.
 */
package hilt_aggregated_deps;

public class _norsaria_companyuser_mobileapp_di_DispatcherModule {
}
