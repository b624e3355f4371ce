/*
 * Hosts the map screen: it inflates activity_map through data binding and hands the Hilt-provided
 * MapViewModel and this activity to the layout.
 */
package norsaria.companyuser.mobileapp.ui.mapv2

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.ActivityMapBinding

@AndroidEntryPoint
class MapActivity: Hilt_MapActivity() {

    /**
     * Lazy, so setContentView first runs when onCreate touches binding, after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_map) as ActivityMapBinding
    }

    private val viewModel: MapViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // Needed for LiveData used in the layout to update the bound views.
            lifecycleOwner = this@MapActivity
            activity = this@MapActivity
            vm = viewModel

        }
    }
}
