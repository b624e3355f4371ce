package norsaria.companyuser.mobileapp.binding;

import android.widget.EditText;

/**
 * Binding adapters of the data-bound layouts.
 */
public class ItemBinding {
    /** Shows a number in an edit box. */
    public static void bindSetTextInt(EditText view, int value) {
        view.setText(String.valueOf(value));
    }
}
