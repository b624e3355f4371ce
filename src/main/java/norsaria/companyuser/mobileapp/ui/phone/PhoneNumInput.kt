/*
 * Activity that lets its superclass run its creation steps, then shows the phone-number input
 * layout through setupPlainScreen; injection comes through Hilt_PhoneNumInput.
 */
package norsaria.companyuser.mobileapp.ui.phone

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class PhoneNumInput : Hilt_PhoneNumInput() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_phonenum_input)
    }
}
