/*
 * Exposes the login form's button and its two text fields as final references that screen code can
 * use directly. Only the three-argument inflate is offered; there is no bind or one-argument
 * variant.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;

/** Binding for layout activity_intro: the login form. */
public abstract class ActivityIntroBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText edtLoginId;
    @NonNull
    public final EditText edtLoginPw;

    /**
     * The subclass supplies the views, and each field is set once here, in the order button, id
     * field, password field.
     */
    protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, EditText edtLoginId, EditText edtLoginPw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.edtLoginId = edtLoginId;
        this.edtLoginPw = edtLoginPw;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
