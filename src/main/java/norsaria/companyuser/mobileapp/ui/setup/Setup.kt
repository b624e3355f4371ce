/*
 * Settings activity. It binds the activity_setup layout to SetupViewModel and collects the view
 * model's event flow for as long as the lifecycle scope lives. Each list event becomes a choice
 * dialog, and the event's number decides which view-model setter receives the value of the picked
 * item. The dialog holds no setting state itself: every pick goes straight to the view model.
 */
package norsaria.companyuser.mobileapp.ui.setup

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.ActivitySetupBinding
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.ui.dialogadapter.DialogItem

/**
 * Settings: the switches write option bits through the binding; a choice row opens its list and
 * the pick is applied by the matching view-model setter.
 */
@AndroidEntryPoint
class Setup : Hilt_Setup() {
    /**
     * viewModels() asks the activity's default factory, which the Hilt base class overrides, so
     * SetupViewModel is built with its injected dependencies and kept across configuration
     * changes.
     */
    private val viewModel: SetupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySetupBinding = DataBindingUtil.setContentView(this, R.layout.activity_setup)
        // Without a lifecycle owner, LiveData or flows bound in the layout would not refresh the
        // views.
        binding.lifecycleOwner = this
        binding.setVm(viewModel)
        // Safe call: if the layout has no back button, no listener is set and nothing fails.
        findViewById<android.view.View>(R.id.toolbar_btn_back)?.setOnClickListener { finish() }

        // lifecycleScope cancels this collection when the activity is destroyed; any event other
        // than EventList is ignored.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                if (event is AppEvent.EventList) {
                    // The cast is unchecked; the element type is only tested when showChooseList
                    // reads each item as a DialogItem.
                    @Suppress("UNCHECKED_CAST")
                    showChooseList(event.num, event.list as List<DialogItem>)
                }
            }
        }
    }

    /**
     * Lists the items by name; tapping row `which` reads items[which].value and hands it to the
     * setter for num, and the close button only dismisses the dialog.
     */
    private fun showChooseList(num: Int, items: List<DialogItem>) {
        AlertDialog.Builder(this)
            .setTitle(R.string.choose)
            .setItems(items.map { it.name }.toTypedArray()) { _, which ->
                val value = items[which].value
                // For example, num 6002 sends the picked value to setMapType; a number without a
                // branch, such as 6004, changes nothing, though the tapped list dialog still
                // closes.
                when (num) {
                    6001 -> viewModel.setUiMode(value)
                    6002 -> viewModel.setMapType(value)
                    6003 -> viewModel.setAddressType(value)
                    6005 -> viewModel.setOrderSound(value)
                    6010 -> viewModel.setOrderSoundT(value)
                }
            }
            .setNegativeButton(R.string.close, null)
            .show()
    }
}
