/*
 * Declares the user-list screen's ten views and two bindable variables: a MessageUserListViewModel
 * and the MessageUserListActivity. ActivityMessageUserListBindingImpl fills the fields and
 * implements the setters. The model feeds the company name, the user list and the message count,
 * while the activity receives the send-button click. Instances are obtained only through the
 * three-argument inflate or through bind.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListViewModel;

/** Binding for layout activity_message_user_list: company, search, user list and message box. */
public abstract class ActivityMessageUserListBinding extends ViewDataBinding {
    @NonNull
    public final Button btnMessageSend;
    @NonNull
    public final EditText edtSearchText;
    @NonNull
    public final EditText edtSendMessage;
    /**
     * The subclass pushes items into it through MessageUserListAdapter.setItems whenever the
     * user-list flow or the model changes.
     */
    @NonNull
    public final RecyclerView rvUser;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarBtnBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvwCompanyName;
    @NonNull
    public final TextView tvwMessageCount;
    @NonNull
    public final AppCompatImageView viewBtnBack;

    /**
     * Read at rebind time for its three flows, and at click time for showCompanyList on the
     * company-name text.
     */
    @Bindable
    protected MessageUserListViewModel vm;
    /**
     * Read only when the send button is clicked, so replacing it takes effect on the next click
     * without a rebind.
     */
    @Bindable
    protected MessageUserListActivity activity;

    /**
     * Fields are listed alphabetically, and each is assigned once. vm and activity are not
     * parameters here, so they stay null until setVm and setActivity run.
     */
    protected ActivityMessageUserListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnMessageSend, EditText edtSearchText, EditText edtSendMessage, RecyclerView rvUser, Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle, TextView tvwCompanyName, TextView tvwMessageCount, AppCompatImageView viewBtnBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMessageSend = btnMessageSend;
        this.edtSearchText = edtSearchText;
        this.edtSendMessage = edtSendMessage;
        this.rvUser = rvUser;
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
        this.tvwCompanyName = tvwCompanyName;
        this.tvwMessageCount = tvwMessageCount;
        this.viewBtnBack = viewBtnBack;
    }

    /**
     * The subclass stores the model, marks its dirty bit and requests a rebind.
     */
    public abstract void setVm(@Nullable MessageUserListViewModel vm);

    @Nullable
    public MessageUserListViewModel getVm() {
        return vm;
    }

    /**
     * The subclass stores the activity and requests a rebind.
     */
    public abstract void setActivity(@Nullable MessageUserListActivity activity);

    @Nullable
    public MessageUserListActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityMessageUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_user_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageUserListBinding bind(@NonNull View view) {
        // The cast holds only when view is the root of an activity_message_user_list layout.
        return (ActivityMessageUserListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_user_list);
    }
}
