/*
 * Applies the driver-list option dialog's choices when OK is pressed. The states of two switches
 * and one radio button become bit flags in the mOption value held by the app document. The driver
 * exit button is then shown or hidden from two authorities and one of those flags, and the
 * combined value is written through the device. Last, the map view type is set from another radio
 * button; cancel and center change nothing.
 */
package norsaria.companyuser.mobileapp.ui.map

import android.view.View
import android.widget.RadioButton
import android.widget.Switch
import norsaria.companyuser.mobileapp.custom.CustomDialogListener
import norsaria.companyuser.mobileapp.model.ModelAuthority

class DriverListOptionDialogListener(
    cButton: Switch,
    activity: DriverControlMapActivity,
    cBox: Switch,
    radioBtnMultiDeliver: RadioButton,
    radioDeliverOneMode: RadioButton
) :
    CustomDialogListener {

    private val option8000Switch : Switch = cButton
    private val activity: DriverControlMapActivity = activity
    private val driverControlSwitch: Switch = cBox
    private val option80000Button : RadioButton = radioBtnMultiDeliver
    private val radioOff: RadioButton = radioDeliverOneMode

    /**
     * Order matters: the 0x00800000 bit must be updated before the visibility check reads it, and
     * all three bits before writeOrderOption stores them. Example: mOption 0x00000001 with all
     * three checked becomes 0x00888001.
     */
    override fun onOkClickListener() {
        activity.getAppCore().getAppDoc().mOption = if (option8000Switch.isChecked) {
            activity.getAppCore().getAppDoc().mOption or 0x00008000
        } else {
            activity.getAppCore().getAppDoc().mOption and 0x00008000.inv()
        }
        activity.getAppCore().getAppDoc().mOption = if (driverControlSwitch.isChecked) {
            activity.getAppCore().getAppDoc().mOption or 0x00800000
        } else {
            activity.getAppCore().getAppDoc().mOption and 0x00800000.inv()
        }
        // Infix and binds tighter than >, so this tests (mOption and 0x800000) > 0, the
        // driver-control bit set just above; both authorities are also required.
        if (activity.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT) && activity.getAppCore().getAppAuth()
                .isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL) && activity.getAppCore().getAppDoc().mOption and 0x800000 > 0
        ) {
            activity.driverExitButton?.visibility = View.VISIBLE
        } else {
            activity.driverExitButton?.visibility = View.GONE
        }
        activity.getAppCore().getAppDoc().mOption = if (option80000Button.isChecked) {
            activity.getAppCore().getAppDoc().mOption or 0x00080000
        } else {
            activity.getAppCore().getAppDoc().mOption and 0x00080000.inv()
        }
        activity.getAppCore().device.writeOrderOption(activity.getAppCore().getAppDoc().mOption)
        // Checking radioOff selects view type 0; otherwise the type is 1.
        activity.setMapViewType(if (radioOff.isChecked) 0 else 1)
    }

    /**
     * Cancel leaves mOption, the exit button and the map type as they were.
     */
    override fun onCancelClickListener() {
    }

    override fun onCenterClickListener() {
    }
}
