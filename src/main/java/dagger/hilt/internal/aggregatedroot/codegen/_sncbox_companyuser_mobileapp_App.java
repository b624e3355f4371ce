/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

public class _sncbox_companyuser_mobileapp_App {
}
