/*
 * Gives the app's fragments null-guarded access to the AppCore singleton and its AppDoc data.
 * checkAppLife decides from the core's state whether screen work should go on. A watchdog tick
 * counter lives in AppDoc: onNotifyWatchDogTimer raises it and getDriverTimerCheck consumes it.
 * Because the counter is shared, all fragments see and reset the same count. Three flags are only
 * stored here and read back through accessors, and onRecvControllerEvent is an empty hook for
 * subclasses.
 */
package norsaria.companyuser.mobileapp.ui.base;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.ui.MainActivity;

public class BaseFragment extends Fragment {
    /**
     * These flags start false and change only through their setters; nothing in this class reads
     * them.
     */
    private boolean waitFragmentJobFinish 	= false;
    private	boolean	changeFragmentData		= false;
    private	boolean	changeListView			= false;

    @Override
    public void onCreate(Bundle savedInstanceState){ super.onCreate(savedInstanceState); }

    @Override
    public void onResume(){ super.onResume(); }

    @Override
    public void onPause(){ super.onPause(); }

    /**
     * Checks run in order, so an exiting core returns true before the server, AppDoc and
     * mLoginInfoHttp are checked; without exit, any of those being null gives false.
     */
    public boolean checkAppLife(){
        if(getAppCore() == null){
            return false;
        }
        else if( getAppCore().isAppExit() ) {
            return true;
        }
        else if( getAppCore().getRetroServer() == null ) {
            return false;
        }
        else if( getAppCore().getAppDoc() == null ) {
            return false;
        }
        else if( getAppCore().getAppDoc().mLoginInfoHttp == null ) {
            return false;
        }
        return true;
    }

    /**
     * Returns the singleton as is, or null when AppCore.getInstance() has none, so callers must
     * null-check.
     */
    protected AppCore getAppCore(){
        if( AppCore.getInstance() == null){
            return null;
        }
        else{
            return AppCore.getInstance();
        }
    }

    public void printLog(String logTag, String logMessage ){
        // Replaces a null message so Log.i always gets text.
        if( logMessage == null ) logMessage = " unknown error message";
        Log.i(logTag, logMessage );
    }

    /**
     * Counts only while AppDoc.mDriverList is non-null; a missing core or AppDoc makes the tick a
     * no-op.
     */
    public void onNotifyWatchDogTimer( MainActivity.SCREEN_MODE currentMode ) {
        if( getAppCore() == null ){
            return;
        }
        else if( getAppCore().getAppDoc() == null ){
            return;
        }
        else if( getAppCore().getAppDoc().mDriverList != null ){
            getAppCore().getAppDoc().mDriverTimerCheckCount++;
        }
    }

    public boolean getDriverTimerCheck(){
        if( getAppCore() == null ){
            return false;
        }
        else if( getAppCore().getAppDoc() == null ){
            return false;
        }
        // Consumes the count: after 15 ticks it returns true once and resets to 0, so the 16th
        // through 29th calls return false again.
        if( getAppCore().getAppDoc().mDriverTimerCheckCount >= 15 ){
            getAppCore().getAppDoc().mDriverTimerCheckCount = 0;
            return true;
        }
        return false;
    }

    /**
     * Empty by default; subclasses override it to react to controller events.
     */
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY evt, Object msg){}

    public boolean isWaitFragmentJobFinish() {
        return waitFragmentJobFinish;
    }
    public void setWaitFragmentJobFinish(boolean waitFragmentJobFinish) {
        this.waitFragmentJobFinish = waitFragmentJobFinish;
    }

    public boolean isChangeFragmentData() {
        return changeFragmentData;
    }
    public void setChangeFragmentData(boolean changeFragmentData) {
        this.changeFragmentData = changeFragmentData;
    }

    public boolean isSetChangeListView() {
        return changeListView;
    }
    public void setChangeListView(boolean setChangeListView) {
        this.changeListView = setChangeListView;
    }

}
