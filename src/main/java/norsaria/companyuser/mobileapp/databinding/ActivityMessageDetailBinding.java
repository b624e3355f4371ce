/*
 * Gathers the message-detail screen's 25 views as final references, together with two bindable
 * variables: the view model and the activity. A subclass supplies the views through the protected
 * constructor and implements setVm and setActivity. The getters return only the last stored
 * objects, so anything the layout reads from them depends on those setters having been called.
 * Instances come from inflate or from bind on a root that is already inflated.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailViewModel;

/** Binding for layout activity_message_detail: one message with send box; texts bound to MessageDetailViewModel flows, buttons to the activity. */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {

    @Bindable
    protected MessageDetailViewModel vm;
    /**
     * Kept alongside vm and null until setActivity runs.
     */
    @Bindable
    protected MessageDetailActivity activity;

    /**
     * Typed only as View, so callers can use nothing but View methods on it.
     */
    @NonNull
    public final View border;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnMessageList;
    @NonNull
    public final Button btnMessageSend;
    @NonNull
    public final EditText edtMessageSend;
    @NonNull
    public final LinearLayout layBody;
    @NonNull
    public final LinearLayout layHead;
    @NonNull
    public final LinearLayout layRegDateTime;
    @NonNull
    public final LinearLayout layRegPerson;
    @NonNull
    public final LinearLayout laySendMessage;
    /**
     * lineBody through lineSendMessage are also plain View references, with no widget type.
     */
    @NonNull
    public final View lineBody;
    @NonNull
    public final View lineHead;
    @NonNull
    public final View lineRegDateTime;
    @NonNull
    public final View lineRegPerson;
    @NonNull
    public final View lineSendMessage;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarBtnBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvwBody;
    @NonNull
    public final TextView tvwHead;
    @NonNull
    public final TextView tvwMessageCount;
    @NonNull
    public final TextView tvwRegDate;
    @NonNull
    public final TextView tvwRegPerson;
    @NonNull
    public final AppCompatImageView viewBtnBack;

    /**
     * Views arrive in alphabetical order by field name, and every field is assigned once. vm and
     * activity are not set here, so they stay null until the setters run.
     */
    protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View border, Button btnClose, Button btnMessageList, Button btnMessageSend, EditText edtMessageSend, LinearLayout layBody, LinearLayout layHead, LinearLayout layRegDateTime, LinearLayout layRegPerson, LinearLayout laySendMessage, View lineBody, View lineHead, View lineRegDateTime, View lineRegPerson, View lineSendMessage, ScrollView scrollView, Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle, TextView tvwBody, TextView tvwHead, TextView tvwMessageCount, TextView tvwRegDate, TextView tvwRegPerson, AppCompatImageView viewBtnBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.btnClose = btnClose;
        this.btnMessageList = btnMessageList;
        this.btnMessageSend = btnMessageSend;
        this.edtMessageSend = edtMessageSend;
        this.layBody = layBody;
        this.layHead = layHead;
        this.layRegDateTime = layRegDateTime;
        this.layRegPerson = layRegPerson;
        this.laySendMessage = laySendMessage;
        this.lineBody = lineBody;
        this.lineHead = lineHead;
        this.lineRegDateTime = lineRegDateTime;
        this.lineRegPerson = lineRegPerson;
        this.lineSendMessage = lineSendMessage;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
        this.tvwBody = tvwBody;
        this.tvwHead = tvwHead;
        this.tvwMessageCount = tvwMessageCount;
        this.tvwRegDate = tvwRegDate;
        this.tvwRegPerson = tvwRegPerson;
        this.viewBtnBack = viewBtnBack;
    }

    /**
     * Abstract: the subclass stores the model and schedules a rebind.
     */
    public abstract void setVm(@Nullable MessageDetailViewModel vm);

    @Nullable
    public MessageDetailViewModel getVm() {
        // Returns the stored reference, or null before setVm.
        return vm;
    }

    /**
     * The subclass decides how the activity is stored and whether bindings rerun.
     */
    public abstract void setActivity(@Nullable MessageDetailActivity activity);

    @Nullable
    public MessageDetailActivity getActivity() {
        // Null until setActivity has been called.
        return activity;
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root contributes layout parameters only.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with false leaves the view detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }
    public static ActivityMessageDetailBinding bind(@NonNull View view) {
        // The cast holds only for a view that is the root of an activity_message_detail layout.
        return (ActivityMessageDetailBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_detail);
    }
}
