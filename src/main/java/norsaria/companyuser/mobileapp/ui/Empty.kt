package norsaria.companyuser.mobileapp.ui

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Target of the service notification: opening it brings the app's task to the front, then it
 * closes.
 */
@AndroidEntryPoint
class Empty : Hilt_Empty() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
