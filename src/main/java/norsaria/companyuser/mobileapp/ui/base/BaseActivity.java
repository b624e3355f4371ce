/*
 * Each screen hands itself to AppCore on create and again on resume, asks AppCore to clear it on
 * destroy, and tracks its own visibility between onResume and onPause. The spinner is one
 * ProgressBar created on the first show and kept attached to the content view. Every message box
 * and dialog goes through createDialog, which yields nothing while the screen is finishing.
 * Exiting stops the core first, then the background service, and then finishes this screen and
 * those below it in the task.
 */
package norsaria.companyuser.mobileapp.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.object.ObjProcedureResult;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;

/**
 * Base of the app's screens: registers itself as AppCore's current screen (which then gets the
 * app's events in onRecvControllerEvent), and carries the loading, message-box, exit and
 * navigation helpers the screens share.
 */
public class BaseActivity extends AppCompatActivity implements IAppNotify {

    /**
     * True only between onResume and onPause.
     */
    private boolean activityVisible = false;
    /**
     * A flag that callers set while a request is pending; the failure path and the save-reply path
     * here reset it.
     */
    private boolean waitHttpRes = false;
    private ProgressBar loadingView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCore core = getAppCore();
        if (null != core) {
            // A new start after an exit begins with fresh app data.
            if (core.isAppExit() && isTaskRoot()) core.restartApp();
            core.setAppCurrentActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityVisible = true;
        // Registering again on resume makes a screen the current one again when it returns to the
        // front after another screen.
        if (null != getAppCore()) getAppCore().setAppCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityVisible = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != getAppCore()) getAppCore().clearAppCurrentActivity(this);
    }

    public AppCore getAppCore() {
        return AppCore.getInstance();
    }

    /**
     * True while exiting; otherwise true only with the REST server, AppDoc and login info present.
     */
    public boolean checkAppLife() {
        AppCore core = getAppCore();
        if (null == core) return false;
        // During exit the remaining checks are skipped, so this stays true even after the server
        // or AppDoc is gone.
        if (core.isAppExit()) return true;
        if (null == core.getRetroServer()) return false;
        if (null == core.getAppDoc()) return false;
        return null != core.getAppDoc().mLoginInfoHttp;
    }

    public void checkAppErrorExit() {
        showToast(getString(R.string.core_app_error_exit));
        exitApp();
    }

    // 앱 종료: 소켓, 서비스를 멈추고 모든 화면을 닫는다.
    public void exitApp() {
        if (null != getAppCore()) getAppCore().exitApp();
        // The service is named by a class-name string, so it is stopped without a compile-time
        // reference to its class.
        stopService(new Intent().setClassName(this, "norsaria.companyuser.mobileapp.service.MyService"));
        // finishAffinity closes this screen and the screens below it in the task that share its
        // affinity.
        finishAffinity();
    }

    public void showExit() {
        // Only ok exits; cancel just closes the box.
        showMessageBox(getString(R.string.core_notice_title), getString(R.string.core_exit_message),
                getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                    @Override public void onOkClickListener() { exitApp(); }
                    @Override public void onCenterClickListener() { }
                    @Override public void onCancelClickListener() { }
                });
    }

    public boolean isActivityVisible() { return activityVisible; }

    public boolean isWaitHttpRes() { return waitHttpRes; }

    public void setWaitHttpRes(boolean wait) { waitHttpRes = wait; }

    /**
     * A hide before any show returns without creating the view. The first show creates the
     * ProgressBar and adds it, centered, to android.R.id.content, and the parent check stops later
     * shows from adding it twice, which addView would reject. Hiding sets it to GONE but leaves it
     * attached, so show, hide, show reuses one view.
     */
    public void displayLoading(boolean show) {
        if (null == loadingView) {
            if (!show) return;
            loadingView = new ProgressBar(this);
        }
        if (show && null == loadingView.getParent()) {
            FrameLayout content = findViewById(android.R.id.content);
            content.addView(loadingView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Brought to the front so it draws above views added to the content after it.
        if (show) loadingView.bringToFront();
    }

    /**
     * Default handling of the app's events; screens override it and pass on what they leave.
     * A failed request ends the loading state and shows the failure text.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify, Object param) {
        if (null == notify) return;
        switch (notify) {
            case WEB_RECV_FAIL: {
                displayLoading(false);
                setWaitHttpRes(false);
                // The text comes from a ProtocolHttpRest body or from a String param; any other
                // param gives null.
                String msg = param instanceof ProtocolHttpRest ? ((ProtocolHttpRest) param).getBodyMsg()
                        : (param instanceof String ? (String) param : null);
                // An empty or missing text shows nothing, though loading has already ended.
                if (!TextUtils.isEmpty(msg)) showMessageBox(msg);
                break;
            }
            case SHOW_ERROR_MESSAGE: {
                // A non-String param is ignored.
                if (param instanceof String) showMessageBox((String) param);
                break;
            }
            default:
                break;
        }
    }

    public void showToast(String message) {
        // A null message shows no toast.
        if (null != message) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // ----- message boxes: the cancel label goes on the cancel button, the ok label on the ok button
    public void showMessageBox(String message) {
        showMessageBox(message, null);
    }

    public void showMessageBox(String message, CustomDialogListener listener) {
        // Uses the notice title and the ok label, with no cancel or center text.
        showMessageBox(getString(R.string.core_notice_title), message, null, getString(R.string.ok), listener);
    }

    public void showMessageBox(String title, String message, String cancelText, String okText, CustomDialogListener listener) {
        showMessageBox(title, message, cancelText, okText, listener, null);
    }

    public void showMessageBox(String title, String message, String cancelText, String okText, CustomDialogListener listener, View content) {
        CustomDialog dialog = createMessageBox(title, message, cancelText, okText, listener, content);
        if (null != dialog) dialog.show();
    }

    public CustomDialog createMessageBox(String title, String message, CustomDialogListener listener, View content) {
        return createMessageBox(title, message, null, getString(R.string.ok), listener, content);
    }

    public CustomDialog createMessageBox(String title, String message, String cancelText, String okText, CustomDialogListener listener, View content) {
        // Message boxes carry no center text and never allow copying.
        return createDialog(title, message, cancelText, null, okText, listener, content, false);
    }

    /**
     * Ends the loading state of a save and shows its reply (AppDoc.mProcedureResult, kept here since
     * the shared field is cleared at once); after a successful save (ret_cd > 0) its ok goes back
     * to the list, which reloads on resume.
     */
    public void showSaveResultAndBack() {
        setWaitHttpRes(false);
        displayLoading(false);
        // Requires AppCore and its AppDoc. The reply is read into a final local so the listener
        // still has it after the field is cleared below.
        final ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;
        if (result == null) return;
        // Because the field is cleared first, a second call finds null and returns without showing
        // the same reply twice.
        getAppCore().getAppDoc().mProcedureResult = null;
        showMessageBox(result.ret_msg == null ? "" : result.ret_msg, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // A ret_cd of 0 or below only closes the box: for example, ret_cd 1 closes and
                // goes back, while ret_cd -1 stays on the form.
                if (result.ret_cd > 0) onBackPressed();
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onCancelClickListener() {
            }
        });
    }

    public void showDialog(String title, String message, String cancelText, String centerText, String okText,
                           CustomDialogListener listener, View content, Boolean isCopy) {
        CustomDialog dialog = createDialog(title, message, cancelText, centerText, okText, listener, content, isCopy);
        if (null != dialog) dialog.show();
    }

    // Not shown yet; null while the screen is finishing.
    public CustomDialog createDialog(String title, String message, String cancelText, String centerText, String okText,
                                     CustomDialogListener listener, View content, Boolean isCopy) {
        if (isFinishing()) return null;
        // A null isCopy counts as false.
        return new CustomDialog(this, title, message, cancelText, centerText, okText, listener, content,
                null != isCopy && isCopy);
    }

    public void startActivityWithFadeInOut(Intent intent) {
        startActivity(intent);
        // Must come directly after startActivity for the fades to apply to that transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // 전화 걸기 화면을 연다.
    public void actionCall(String tel) {
        if (TextUtils.isEmpty(tel)) return;
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; an empty or null tel does nothing.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
