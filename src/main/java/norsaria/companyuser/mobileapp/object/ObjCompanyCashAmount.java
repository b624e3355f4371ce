/*
 * Holds one company's balance as an int, 0 until Gson sets it.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjCompanyCashAmount {
    @SerializedName("company_cash_amount")
    public int company_cash_amount = 0;
}
