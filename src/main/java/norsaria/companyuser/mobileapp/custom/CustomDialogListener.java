package norsaria.companyuser.mobileapp.custom;

/**
 * Button callbacks of CustomDialog; the dialog is already dismissed when one is called.
 */
public interface CustomDialogListener {
    void onOkClickListener();
    void onCenterClickListener();
    void onCancelClickListener();
}
