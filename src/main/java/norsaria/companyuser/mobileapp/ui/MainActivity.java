/*
 * Runs the main tabbed screen: five tab slots backed by fragments in a ViewPager, a header showing
 * the selected company's cash balance and account info, and action buttons that are hidden or
 * refused by authority checks. Controller events enter through onRecvControllerEvent, which hands
 * everything to the base class while the app is exiting or the activity is hidden. HTTP replies go
 * through onWebJson, and other events go to the current fragment. List reloads are chained: a
 * company-list reply can lead to a driver-list request, and its reply can lead to a shop-list
 * request, steered by change flags on the app document. A one-second watchdog timer runs from
 * onResume to onPause; it ticks the current fragment and polls those flags every fifth tick.
 */
package norsaria.companyuser.mobileapp.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.companyuser.mobileapp.custom.CustomRecyclerView;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.object.ObjCompanyOrderObtainShopList;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.service.MyService;
import norsaria.companyuser.mobileapp.socket.SyncPacket;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.MainTabAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewCompanyCheckListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;
import norsaria.companyuser.mobileapp.ui.base.BaseFragment;
import norsaria.companyuser.mobileapp.ui.dialog.DialogQuickMenu;
import norsaria.companyuser.mobileapp.ui.fragment.MainDriverListFragment;
import norsaria.companyuser.mobileapp.ui.fragment.MainMenuListFragment;
import norsaria.companyuser.mobileapp.ui.fragment.MainOrderListFragment;
import norsaria.companyuser.mobileapp.ui.fragment.MainShopListFragment;
import norsaria.companyuser.mobileapp.ui.map.DriverControlMapActivity;
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetail;

/**
 * Registers itself as the single click listener for the header buttons and views, and onClick
 * branches on the view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Ordinals 0 to 4 equal both the tab positions and the ViewPager page indices, so switchScreen
	 * and getCurrentFragment can index pages by ordinal. NONE (ordinal 5) marks that no screen is
	 * chosen yet and also sizes tabTitleViews.
	 */
	public enum SCREEN_MODE {
		ORDER_LIST,
		DRIVER_LIST,
		QUICK_MENU,
		SHOP_LIST,
		MENU_LIST,
		NONE;
		/**
		 * The values array is cached so fromOrdinal does not allocate one per call; an n outside
		 * 0..5 throws ArrayIndexOutOfBoundsException.
		 */
		private static SCREEN_MODE[] modes= SCREEN_MODE.values();
		public static SCREEN_MODE fromOrdinal (int n) {return modes[n];}
	};

	private TabLayout tabLayout= null;
	private ViewPager viewPager= null;
	private MainTabAdapter tabAdapter= null;
	private BaseFragment currentFragment= null;
	/**
	 * Filled by createFragments and handed to MainTabAdapter; the QUICK_MENU slot holds a
	 * MainDriverListFragment built with index 2, so the pager still has five pages.
	 */
	private HashMap<SCREEN_MODE, BaseFragment> fragmentMap= null;
	private Timer watchDogTimer= null;
	private TimerTask watchDogTask= null;
	/**
	 * Incremented on every watchdog tick; onWatchDogTick polls list changes when the count before
	 * incrementing is a multiple of 5.
	 */
	private int watchDogCount= 0;
	private TabLayout.TabLayoutOnPageChangeListener pageChangeListener= null;
	private TabLayout.OnTabSelectedListener tabSelectedListener= null;
	private TextView cashAmountView= null;
	private TextView selCompanyView= null;
	private Button driverViewButton= null;
	private Button delaySetupButton= null;
	private Button locateExceptButton= null;
	private Button orderNewButton= null;
	private LinearLayout quickMenuLayout= null;
	private AppCompatImageButton quickMenuButton= null;
	/**
	 * Page position that getCurrentFragment uses to look up the fragment when currentFragment is
	 * null; switchScreen keeps it equal to the current mode's ordinal.
	 */
	private int pageIndex= 0;
	/**
	 * Serializes the clear-and-refill of companyCheckAdapter in filterCompanyList.
	 */
	private final Object listLock= new Object();
	private RecycleViewCompanyCheckListAdapter companyCheckAdapter = null;
	private SCREEN_MODE currentScreenMode;
	/**
	 * Last skin value applied to the tab background. It starts at 0, so any nonzero mSkin triggers
	 * the background reset on the first resume.
	 */
	private int skinId= 0;
	private boolean quickMenuHidden= false;
	private TextView[] tabTitleViews= new TextView[SCREEN_MODE.NONE.ordinal()];
	/**
	 * The open company picker. The OK and cancel callbacks, "all companies", an empty registered
	 * list and every onResume all drop it to null.
	 */
	private CustomDialog companyDialog= null;


	/**
	 * Maps a mode to its tab position. NONE returns -1, which selectTab treats as nothing to
	 * select.
	 */
	private int tabIndexOf (SCREEN_MODE mode) {
		switch (mode) {
		case ORDER_LIST: return 0;
		case DRIVER_LIST: return 1;
		case QUICK_MENU: return 2;
		case SHOP_LIST: return 3;
		case MENU_LIST: return 4;
		default: return -1;
		}
	}

	/**
	 * Posts the selection to the UI thread, so controller events can call it from any thread.
	 * Selecting the tab fires tabSelectedListener, which leads to switchScreen. It returns quietly
	 * when there is no tab layout, when the mode is NONE, or when the position is past the tab
	 * count.
	 */
	private void selectTab (SCREEN_MODE mode) {
		if (null == tabLayout) {return;}
		
		int index= tabIndexOf(mode);
		if (-1 == index) {return;}
		if (index >= tabLayout.getTabCount()) {return;}
		
		TabLayout.Tab tab= tabLayout.getTabAt(index);
		if (null != tab) {
			final TabLayout.Tab tabx= tab;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tabx.select();
				}
			});
		}
	}
	
	/**
	 * Inverse of tabIndexOf; any position outside 0..4 gives NONE, which switchScreen then tries
	 * to look up like any other mode.
	 */
	private SCREEN_MODE toScreenMode (int index) {
		switch(index) {
		case 0: return SCREEN_MODE.ORDER_LIST;
		case 1: return SCREEN_MODE.DRIVER_LIST;
		case 2: return SCREEN_MODE.QUICK_MENU;
		case 3: return SCREEN_MODE.SHOP_LIST;
		case 4: return SCREEN_MODE.MENU_LIST;
		default: return SCREEN_MODE.NONE;
		}
	}

	/**
	 * Position 2 is the quick-menu tab and gets an empty title, so string resources tab_2 and
	 * tab_3 label positions 3 and 4. For example, position 3 shows R.string.tab_2.
	 */
	private String tabTitleAt (int index) {
		switch(index) {
			case 0: return getString(R.string.tab_0);
			case 1: return getString(R.string.tab_1);
			case 2: return "";
			case 3: return getString(R.string.tab_2);
			case 4: return getString(R.string.tab_3);
			default: return getString(R.string.tab_4);
		}
	}

	/**
	 * Shared by onResume and the socket-connect event. It asks for a location update and, only
	 * when a login company is selected, requests the cash amount; that reply returns as
	 * COMPANY_CASH_AMOUNT_GET and reaches updateCashAmount.
	 */
	private void refreshOnConnect () {
		if (null== getAppCore()) {return;}
		if (getAppCore().isAppExit()) {return;}

		getAppCore().getLocationService().requestLocationUpdate(false);

		if (null!= getAppCore().getAppDoc().getSelLoginCompany()) {
			requestCashAmount();
		}
	}

	//
	// onCreate()에서 호출
	// Fragment 생성
	// 
	private void createFragments () {
		fragmentMap= new HashMap<SCREEN_MODE, BaseFragment>();
		fragmentMap.put(SCREEN_MODE.ORDER_LIST, MainOrderListFragment.newInstance(0));
		fragmentMap.put(SCREEN_MODE.DRIVER_LIST, MainDriverListFragment.newInstance(1));
		fragmentMap.put(SCREEN_MODE.QUICK_MENU, MainDriverListFragment.newInstance(2));
		fragmentMap.put(SCREEN_MODE.SHOP_LIST, MainShopListFragment.newInstance(3));
		fragmentMap.put(SCREEN_MODE.MENU_LIST, MainMenuListFragment.newInstance(4));
		// Starting at NONE keeps the first switchScreen(ORDER_LIST) from hitting the early return
		// for an unchanged mode.
		currentScreenMode= SCREEN_MODE.NONE;
	}
	

	/**
	 * Depends on bindViews having run, because the option check hides quickMenuLayout. It adds
	 * exactly five tabs to match the five fragment pages.
	 */
	private void setupTabs () {
		viewPager = findViewById(R.id.pager);
		if (null != tabLayout) {
			tabLayout.removeAllTabs();
			tabLayout= null;
		}
		tabLayout= findViewById(R.id.tabs);
		tabLayout.addTab(tabLayout.newTab());
		tabLayout.addTab(tabLayout.newTab());
		tabLayout.addTab(tabLayout.newTab());
		tabLayout.addTab(tabLayout.newTab());
		tabLayout.addTab(tabLayout.newTab());
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

		if (null!= tabAdapter) {tabAdapter= null;}
		// When this bit of mOption is set, the quick-menu tab and the quick-menu layout are both
		// hidden; the tab still exists, so positions 3 and 4 keep their indices.
		if ((getAppCore().getAppDoc().mOption & 0x00200000)> 0) {
			tabLayout.getTabAt(2).view.setVisibility(View.GONE);
			quickMenuHidden= true;
			quickMenuLayout.setVisibility(View.GONE);
		}
		tabAdapter= new MainTabAdapter(getSupportFragmentManager(), fragmentMap);
		viewPager.setAdapter(tabAdapter);
		tabAdapter.notifyDataSetChanged();

		// Keeps all five pages alive. getCurrentFragment and switchScreen index
		// getSupportFragmentManager().getFragments() by page position, which only finds a page
		// after it has been added.
		viewPager.setOffscreenPageLimit (tabAdapter.getCount());

		if (null != pageChangeListener) {
			if (null != viewPager) {
				viewPager.removeOnPageChangeListener(pageChangeListener);
				pageChangeListener= null;
			}
		}
		// Any old listener is removed first so that a repeat call does not stack listeners. This
		// one moves the tab indicator when the pager page changes, which in turn fires
		// tabSelectedListener.
		pageChangeListener= new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
		viewPager.addOnPageChangeListener(pageChangeListener);

		for (int ii=0; ii<tabLayout.getTabCount(); ii++) {
			TabLayout.Tab tab= tabLayout.getTabAt(ii);
			if (null != tab) {
				tab.setCustomView(R.layout.list_item_tab);
				View tabView= tab.getCustomView();
				if (null != tabView) {
					// Keeps each title view so its text can be set per position from tabTitleAt.
					tabTitleViews[ii] = tabView.findViewById(R.id.tvw_tab_title);
					tabTitleViews[ii].setText(tabTitleAt(ii));
				}
			}
		}

		if (null!= tabSelectedListener) {
			if (null!= tabLayout) {
				tabLayout.removeOnTabSelectedListener(tabSelectedListener);
				tabSelectedListener= null;
			}
		}
		// Reselection is routed like selection. At startup the first added tab is already
		// selected, so the select() posted by onCreate arrives as onTabReselected. Repeat taps on
		// a normal tab do nothing because switchScreen returns early when the mode is unchanged.
		tabSelectedListener= new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				selectScreenForTab(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				selectScreenForTab(tab.getPosition());
			}
		};
		tabLayout.addOnTabSelectedListener(tabSelectedListener);
	}

	/**
	 * Hides each action button the user lacks authority for; onClick checks the same authority
	 * again before acting. The cash line is filled only when a login company exists, and then
	 * updateSelCompanyText sets the company label.
	 */
	private void bindViews () {
		setTitle(getString(R.string.app_name) + " [ver.1.64.1]");
		cashAmountView= findViewById(R.id.tvw_company_cash_amount);
		selCompanyView= findViewById(R.id.tvw_sel_company);
		driverViewButton= findViewById(R.id.btn_driver_view);
		delaySetupButton= findViewById(R.id.btn_delay_setup);
		locateExceptButton= findViewById(R.id.btn_locate_except);
		orderNewButton= findViewById(R.id.btn_order_new);
		quickMenuLayout= findViewById(R.id.lay_quick_menu);
		quickMenuButton= findViewById(R.id.ibtn_quick_menu);

		if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) {driverViewButton.setVisibility(View.GONE);}
		if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CALL_SETUP)) {delaySetupButton.setVisibility(View.GONE);}
		if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_CALL_STATE)) {locateExceptButton.setVisibility(View.GONE);}
		if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_ADD)) {orderNewButton.setVisibility(View.GONE);}

		if (null != getAppCore().getAppDoc().getSelLoginCompany()) {updateCashAmount();}

		driverViewButton.setOnClickListener(this);
		delaySetupButton.setOnClickListener(this);
		locateExceptButton.setOnClickListener(this);
		orderNewButton.setOnClickListener(this);
		selCompanyView.setOnClickListener(this);
		cashAmountView.setOnClickListener(this);
		quickMenuButton.setOnClickListener(this);

		updateSelCompanyText();
	}

	/**
	 * An empty filter matches every company. Otherwise it matches on a company_num substring or on
	 * TsUtil.isTextSearch over the name; for example, filter "12" matches company_num "A1234".
	 */
	private boolean matchesCompany (ObjRegCompanyList.Item item, String filterCompany) {
		if (filterCompany.equals("")) {return true;}
		if (item.company_num.contains(filterCompany)) {return true;}
		if (TsUtil.isTextSearch(item.company_name, filterCompany)) {return true;}

		return false;
	}

	/**
	 * Copies the selected login company's vaccount_info to the clipboard as plain text labelled
	 * with the package name, then shows a toast. It does nothing when no login company is selected
	 * or the text is empty.
	 */
	private void copyVaccountInfo () {
		if (null == getAppCore().getAppDoc().getSelLoginCompany()) {return;}

		if (TsUtil.isEmptyString(getAppCore().getAppDoc().getSelLoginCompany().vaccount_info)) {return;}

		String text= getAppCore().getAppDoc().getSelLoginCompany().vaccount_info;

		ClipboardManager clippoardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData cilpData = ClipData.newPlainText(getPackageName(), text);
		clippoardManager.setPrimaryClip(cilpData);
		Toast.makeText(this, "가상계좌가 "+getString(R.string.text_copy_success), Toast.LENGTH_SHORT).show();
	}

	private void onChangeScreen (Object obj) {
		if (null== obj) {return;}

		// The CHANGE_MAIN_SCREEN payload must be a SCREEN_MODE; any other type throws
		// ClassCastException here.
		SCREEN_MODE newMode= (SCREEN_MODE)obj;
		if (null!= newMode) {
			selectTab(newMode);
		}
	}

	private void onSocketPacket (Object obj) {
		if (null== obj) {return;}

		SyncPacket.Base packet= (SyncPacket.Base)obj;
		// A packet whose command is 1002 triggers a company-list reload. The caller still forwards
		// every packet, including this one, to the current fragment.
		if (1002== packet.getCommend()) {
			requestRegCompanyList();
		}
	}


	/**
	 * Ends or continues the list reload chain. Example with the company, driver and shop flags all
	 * set: the company reply clears its flag and requests drivers, the driver reply clears its
	 * flag and requests shops, and the shop reply clears its flag and dispatches to the fragment
	 * once. Each link dispatches instead of continuing when the next flag is clear.
	 */
	private void onWebJson (IAppNotify.APP_NOTIFY event, Object obj) {
		if (null== obj) {return;}
		ProtocolHttpRest rest= (ProtocolHttpRest)obj;
		switch (rest.getProcName()) {


			case ORDER_LIST: {
				dispatchToFragment(event, obj, rest.getProcName());
				break;
			}


			case COMPANY_CASH_AMOUNT_GET: {
				updateCashAmount();
				break;
			}


			case REG_COMPANY_LIST: {
				if (getAppCore().getAppDoc().isHaveCompanyListChange()) {
					getAppCore().getAppDoc().setCompanyListChange(false);
					if (getAppCore().getAppDoc().isHaveDriverListChange()) {
						requestDriverList();
					}
					else {
						dispatchToFragment(event, obj, rest.getProcName());
					}
				}
				else {
					dispatchToFragment(event, obj, rest.getProcName());
				}
				// Runs on every company-list reply, even when the chain continues to drivers, so
				// mMapRegCompanyList always follows the latest list.
				updateRegCompanyMap();
				break;
			}


			case DRIVER_LIST: {
				if (getAppCore().getAppDoc().isHaveDriverListChange()) {
					getAppCore().getAppDoc().setDriverListChange(false);
					if (getAppCore().getAppDoc().isHaveShopListChange()) {
						requestShopList();
						break;
					}
				}

				dispatchToFragment(event, obj, rest.getProcName());
				break;
			}


			case SHOP_LIST: {
				if (getAppCore().getAppDoc().isHaveShopListChange()) {
					getAppCore().getAppDoc().setShopListChange(false);
				}
				dispatchToFragment(event, obj, rest.getProcName());
				break;
			}


			// A share-list reply is not shown directly. It triggers the obtain-shop request, whose
			// reply rebuilds the shop map and then dispatches.
			case COMPANY_ORDER_SHARE_RECV_LIST: {
				requestCompanyObtainShopList();
				break;
			}


			case COMPANY_ORDER_OBTAIN_SHOP_LIST: {
				updateObtainShopMap();
				break;
			}


			default: {
				// Reply types without a case above are passed unchanged to the current fragment.
				BaseFragment fragment= getCurrentFragment();
				if (null!= fragment) {
					fragment.onRecvControllerEvent(event, obj);
				}
			}
		}
	}


	/**
	 * Handles the cash-amount reply, so it hides the loading indicator first. With
	 * COMPANY_CASH_TONGJANG authority and a fetched amount, it copies that amount into the
	 * selected company item and formats name and amount. It then appends vaccount_info. For
	 * example, company "ABC", amount 1500000 and account "X" give "ABC : 1,500,000원X" in a
	 * comma-grouping locale.
	 */
	private void updateCashAmount () {
		displayLoading(false);
		if (null== getAppCore()) {return;}
		if (null== getAppCore().getAppDoc()) {return;}
		ObjRegCompanyList.Item company= getAppCore().getAppDoc().getSelLoginCompany();
		// With no login company the cash line is hidden rather than left showing an older
		// company's value.
		if (null== company) {
			if (null!= cashAmountView) {
				cashAmountView.setVisibility(View.GONE);
			}
			return;
		}

		String cashAmountString= "";
		if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_CASH_TONGJANG)) {
			if (null!= getAppCore().getAppDoc().mCompanyCashAmount) {
				getAppCore().getAppDoc().getSelLoginCompany().company_cash_amount= getAppCore().getAppDoc().mCompanyCashAmount.company_cash_amount;
				cashAmountString= String.format("%s : %,d원", getAppCore().getAppDoc().getSelLoginCompany().company_name, getAppCore().getAppDoc().getSelLoginCompany().company_cash_amount);
			}
		}
		cashAmountString+= getAppCore().getAppDoc().getSelLoginCompany().vaccount_info;

		if (null!= cashAmountView) {
			if (TsUtil.isEmptyString(cashAmountString)) {
				cashAmountView.setVisibility(View.GONE);
			}
			else {
				cashAmountView.setVisibility(View.VISIBLE);
				cashAmountView.setText(cashAmountString);
			}
		}
	}


	/**
	 * Every proc except ORDER_LIST clears the waiting and loading state that the list requests
	 * set, including the null proc passed by internal callers. A null event becomes
	 * LIST_DATA_CHANGE with a null payload, which internal callers use to make the fragment redraw
	 * from app-document data.
	 */
	private void dispatchToFragment (IAppNotify.APP_NOTIFY event, Object obj, ProtocolHttpRest.HTTP proc) {
		if (proc!= ProtocolHttpRest.HTTP.ORDER_LIST) {
			setWaitHttpRes(false);
			displayLoading(false);
		}

		BaseFragment fragment= getCurrentFragment();
		if (null!= fragment) {
			if (null== event) {
				event = IAppNotify.APP_NOTIFY.LIST_DATA_CHANGE;
				obj= null;
			}
			fragment.onRecvControllerEvent(event, obj);
		}
	}


	/**
	 * Looks the fragment up lazily by pageIndex and caches it until switchScreen replaces it. Any
	 * lookup exception, such as a page not yet added, is swallowed and gives null, and every
	 * caller checks for null.
	 */
	private BaseFragment getCurrentFragment() {
		if (null == currentFragment) {
			try {
				currentFragment= (BaseFragment)getSupportFragmentManager().getFragments().get(pageIndex);
			}catch (Exception ignored){

			}
		}
		return currentFragment;
	}

	private void selectScreenForTab (int index) {
		SCREEN_MODE screenMode= toScreenMode(index);
		switchScreen(screenMode);
	}


	/**
	 * Runs on the Timer's background thread. The fragment's watchdog hook is called on that
	 * thread, while the list polling is posted to the UI thread. The count starts at 0, so the
	 * first poll happens on the first tick, one second after start, and then every fifth tick.
	 */
	private void onWatchDogTick () {
		if (null== getAppCore()) {return;}
		if (getAppCore().isAppExit()) {return;}

		BaseFragment fragment= getCurrentFragment();
		if (null!= fragment) {
			fragment.onNotifyWatchDogTimer(currentScreenMode);
		}

		// 5초에 한번씩 체크한다.
		if (0== (watchDogCount++ % 5)) {
			runOnUiThread(this::pollListChanges);
		}
	}


	/**
	 * Unlike onResume, which starts only the first flagged list, this checks all three flags
	 * independently and can send up to three requests in one pass.
	 */
	private void pollListChanges() {
		if (getAppCore().getAppDoc().isHaveCompanyListChange()) {
			requestRegCompanyList();
		}
		if (getAppCore().getAppDoc().isHaveDriverListChange()) {
			requestDriverList();
		}
		if (getAppCore().getAppDoc().isHaveShopListChange()) {
			requestShopList();
		}
	}


	/**
	 * Has no body; onCreate calls it between the window flag and the first tab selection.
	 */
	private void emptyHook () {
	}


	/**
	 * Stopping first means at most one timer exists. Each new Timer owns a background thread,
	 * which the cancel in stopWatchDogTimer ends. The first run is 1000 ms after scheduling, then
	 * every 1000 ms.
	 */
	public void startWatchDogTimer () {
		stopWatchDogTimer();
		if (null==watchDogTimer) {
			watchDogTimer= new Timer();
			watchDogTask= new TimerTask() {
				@Override
				public void run() {
					onWatchDogTick();
				}
			};
			watchDogTimer.schedule (watchDogTask, 1000, 1000);
		}
	}
	
	
	/**
	 * Clearing both fields is what makes isStartWatchDogTimer report false, so the next onResume
	 * starts a fresh timer.
	 */
	public void stopWatchDogTimer() {
		if (null!= watchDogTask) {
			watchDogTask.cancel();
			watchDogTask= null;
		}
		if (null!= watchDogTimer) {
			watchDogTimer.cancel();
			watchDogTimer= null;
		}
	}
	
	
	public boolean isStartWatchDogTimer() {
		return null!= watchDogTimer;
	}


	@Override
    public void onBackPressed () {
	    showExit();
    }
	
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		if (!checkAppLife()) {
			checkAppErrorExit();
			return;
		}

		if (null== savedInstanceState) {
			if (TsUtil.isServiceRunning(this)) {
				stopService(new Intent(getApplicationContext(), MyService.class));
			}
			if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
				ContextCompat.startForegroundService(this, new Intent( getApplicationContext(), MyService.class));
			}
			else {
				startService(new Intent(getApplicationContext(), MyService.class));
			}
		}

		// The order matters: setupTabs needs fragmentMap from createFragments and quickMenuLayout
		// from bindViews.
		createFragments();
		bindViews();
		setupTabs();

		// Keeps the display on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		emptyHook();

		selectTab(SCREEN_MODE.ORDER_LIST);

		// Tags crash reports with the login key and company user id joined by "_".
		FirebaseCrashlytics.getInstance().setCustomKey("login_key", getAppCore().getAppDoc().getLoginKey() + "_" + getAppCore().getAppDoc().mLoginInfoHttp.getCompanyUserId());
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null!= fragmentMap) {
			fragmentMap.clear();
			fragmentMap= null;
		}

		if (null!= pageChangeListener) {
			if (null!= viewPager) {
				viewPager.removeOnPageChangeListener(pageChangeListener);
				viewPager.setAdapter(null);
				viewPager.removeAllViews();
				pageChangeListener= null;
				viewPager= null;
			}
		}

		if (null!= tabSelectedListener) {
			if (null!= tabLayout) {
				tabLayout.removeOnTabSelectedListener(tabSelectedListener);
				tabLayout.removeAllTabs();
				tabLayout.removeAllViews();
				tabSelectedListener= null;
				tabLayout= null;
			}
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();

		if (isStartWatchDogTimer()) {stopWatchDogTimer();}
	}
	
	
	@Override
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY event, Object param) {
		if (null== getAppCore()) {
			super.onRecvControllerEvent(event, param);
			return;
		}
		if (getAppCore().isAppExit()) {
			super.onRecvControllerEvent(event, param);
			return;
		}

		if (!isActivityVisible()) {
			super.onRecvControllerEvent(event, param);
			return;
		}
		
		switch(event) {
			case SYNC_SOCKET_CONNECT_SUCCESS: {
				// Refreshes location and cash first, then lets the current fragment react to the
				// new connection.
				refreshOnConnect();
				// 여기에 BaseFragment에 반영해야 할 사항이 있다면, onRecvControllerEvent()를 호출한다.
				BaseFragment fragment= getCurrentFragment();
				if (null!= fragment) {fragment.onRecvControllerEvent(event, param);}
				break;
			}


			case SYNC_SOCKET_CONNECT_FAIL: {
				super.onRecvControllerEvent(event, param);
				break;
			}
			
			
			case SYNC_SOCKET_DISCONNECTED: {
				BaseFragment fragment= getCurrentFragment();
				if (null!= fragment) {fragment.onRecvControllerEvent(event, param);}
				super.onRecvControllerEvent(event, param);
				super.onRecvControllerEvent(event, param);
				break;
			}
			
			case SYNC_SOCKET_RECV_PACKET: {
				// The packet is checked here first (command 1002 reloads companies), then the
				// fragment always receives it too.
				onSocketPacket(param);
				BaseFragment fragment= getCurrentFragment();
				if (null!= fragment) {fragment.onRecvControllerEvent(event, param);}
				break;
			}
			
			
			case CHANGE_MAIN_SCREEN: {
				onChangeScreen(param);
				break;
			}


			case SHOW_ERROR_MESSAGE: {
				// The payload is cast to String; any other type throws ClassCastException.
				if (null!= param) {showMessageBox((String)param);}
				break;
			}
			
			
			case LIST_DATA_CHANGE:
			case LIST_DATA_RELOAD:
			case GPS_RECV_LOCATE: {
				BaseFragment fragment= getCurrentFragment();
				if (null!= fragment) {fragment.onRecvControllerEvent(event, param);}
				break;
			}


			case DRIVER_BAECHA_STATE_3:
			case DRIVER_BAECHA_STATE_4:
			case DRIVER_BAECHA_STATE_5: {
				BaseFragment fragment= getCurrentFragment();
				if (null!= fragment) {fragment.onRecvControllerEvent(event, param);}
				break;
			}


			case DRIVER_LOCATE_REQUEST: {
				BaseFragment fragment= getCurrentFragment();
				if (null!= fragment) {fragment.onRecvControllerEvent(event, param);}
				break;
			}


			case WEB_RECV_JSON: {
				onWebJson(event, param);
				break;
			}


			default: {
				super.onRecvControllerEvent(event, param);
			}
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();

		if (!checkAppLife()) {
			checkAppErrorExit();
			return;
		}

		if (null== getAppCore()) {
			exitApp();
			return;
		}
		if (getAppCore().isAppExit()) {
			exitApp();
			return;
		}

		boolean m_is_gps_off = getAppCore().m_is_gps_off;
		if (getAppCore().getReleaseRealServer() == null) {
			if (getAppCore().getRealServer() != null && !getAppCore().isRealConnected()) {
				getAppCore().getRealServer().connectServer();
			}
		}

		refreshOnConnect();
		
		if (!isStartWatchDogTimer()) {startWatchDogTimer();}

		// 받은 메뉴가 있으면 탭을 선택한다.
		if (getAppCore().getAppDoc().isHaveNextMainScreenMode()) {
			selectTab(getAppCore().getAppDoc().popNextMainScreenMode());
		}
		// Starts only the first flagged list. The reply chain in onWebJson goes on to drivers and
		// shops when their flags are also set.
		if (getAppCore().getAppDoc().isHaveCompanyListChange()) {
			requestRegCompanyList();
		}
		else if (getAppCore().getAppDoc().isHaveDriverListChange()) {
			requestDriverList();
		}
		else if (getAppCore().getAppDoc().isHaveShopListChange()) {
			requestShopList();
		}

		// A picker left open across a pause is closed, so it is always rebuilt with a fresh
		// registered list.
		if (null!= companyDialog) {
			if (companyDialog.isShowing()) {
				companyDialog.dismiss();
			}
			companyDialog= null;
		}

		// skinId changes only when the tab layout exists, so a missing layout is retried on the
		// next resume. The same drawable is applied whatever the skin value.
		if (skinId!= getAppCore().getAppDoc().mSkin) {
			if (null!= tabLayout) {
				skinId= getAppCore().getAppDoc().mSkin;
				tabLayout.setBackgroundResource(R.drawable.shape_main_tab);
			}
		}

		if (getAppCore().getAppDoc().isSelCompanyListChange()) {
			updateSelCompanyText();
		}
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {


			// 배차조작 버튼
			case R.id.btn_driver_view: {
				if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) {
					getAppCore().showToast(getString(R.string.failed_not_auth));
					break;
				}

				// Both guards stop a second map screen from opening: the app-document request flag
				// is set before the start, and the current activity is checked as well.
				// TsUtil.getMapDriverControlClass picks the map activity class from mMapType.
				if (getAppCore().getAppDoc().isDriverControlMavViewRequest()) {return;}
				if (getAppCore().getAppCurrentActivity() instanceof DriverControlMapActivity) {return;}

				getAppCore().getAppDoc().setDriverControlMavViewRequest(true);

				intent = new Intent(MainActivity.this, TsUtil.getMapDriverControlClass(getAppCore().getAppDoc().mMapType));
				startActivityWithFadeInOut(intent);
				break;
			}


			// 버튼 > 콜지연설정
			case R.id.btn_delay_setup: {
				if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CALL_SETUP)) {
					getAppCore().showToast(getString(R.string.failed_not_auth));
					break;
				}

				intent = new Intent(MainActivity.this, SimpleDelayOrderSettingActivity.class);
				startActivityWithFadeInOut(intent);
				break;
			}


			// 버튼 > 배달위치오류 입력
			case R.id.btn_locate_except: {
				if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_CALL_STATE)) {
					getAppCore().showToast(getString(R.string.failed_not_auth));
					break;
				}

				intent = new Intent(this, CompanyDeliveryLocateExceptActivity.class);
				startActivityWithFadeInOut(intent);
				break;
			}


			// 버튼 > 배송주문입력
			case R.id.btn_order_new: {
				if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_ADD)) {
					getAppCore().showToast(getString(R.string.failed_not_auth));
					break;
				}

				intent = new Intent(MainActivity.this, OrderDetail.class);
				startActivityWithFadeInOut(intent);
				break;
			}
			
			
			// 버튼 > 거래처선택
			case R.id.tvw_sel_company: {
				showCompanyCheckDialog();
				break;
			}


			// 버튼 > 캐시금액
			case R.id.tvw_company_cash_amount: {
				// 가상계좌 복붙 기능
				copyVaccountInfo();
				break;
			}

			case R.id.ibtn_quick_menu: {
				showQuickMenu();
				break;
			}

		}
	}




	/**
	 * Clears the adapter and refills it with the matching items from mRegCompanyList under
	 * listLock; it runs on every keystroke in the filter box. It returns true when the registered
	 * list has any entries even if none match, so the dialog stays open on its empty view. For
	 * example, ten companies and filter "zzz" give an empty adapter and true.
	 */
	private boolean filterCompanyList(String filterCompanyNum) {

		if (null!= getAppCore().getAppDoc().mRegCompanyList) {
			ArrayList<ObjRegCompanyList.Item> list= getAppCore().getAppDoc().mRegCompanyList.getList();
			if (null!= list) {
				synchronized (listLock) {
					companyCheckAdapter.clearItem();
					for (ObjRegCompanyList.Item item : list) {
						if (null== item) {continue;}
						if (matchesCompany(item, filterCompanyNum)) {
							companyCheckAdapter.addItem(item);
						}
					}
				}
			}
			companyCheckAdapter.notifyDataSetChanged();
			if (0!= list.size()) {return true;}
		}

		// 등록된 업체가 없으면 다이얼로그를 닫는다.
		if (null!= companyDialog) {
			if (companyDialog.isShowing()) {
				companyDialog.dismiss();
			}
			companyDialog= null;
		}
		getAppCore().showToast(getString(R.string.failed_company_size_0));
		return false;
	}

	/**
	 * Sets the loading and waiting state, which dispatchToFragment clears when the reply chain
	 * ends.
	 */
	public void requestRegCompanyList () {
		displayLoading(true);
		setWaitHttpRes(true);
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.REG_COMPANY_LIST, null, null, null, false, null);
	}


	/**
	 * Without a login company it clears the loading and waiting state and stops the chain. When
	 * getDriverTimerCheck returns false, no request is sent and it acts as if the driver reply had
	 * arrived: it clears the driver flag and goes on to shops or dispatches.
	 */
	public void requestDriverList() {
		if (null== getAppCore().getAppDoc().getSelLoginCompany()) {
			displayLoading(false);
			setWaitHttpRes(false);
			return;
		}

		if (getDriverTimerCheck()) {
			String[] args = new String[3];
			args[0] = "sel_company_id=" + getAppCore().getAppDoc().getSelLoginCompany().company_id;
			args[1] = "state_cd=-1";
			args[2] = "is_include_sub=1";
			getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_LIST, null, args, null, false, null);
		}
		else {
			if (getAppCore().getAppDoc().isHaveDriverListChange()) {
				getAppCore().getAppDoc().setDriverListChange(false);
				if (getAppCore().getAppDoc().isHaveShopListChange()) {
					requestShopList();
				}
				else {
					dispatchToFragment(null, null, null);
				}
			}
			else {
				dispatchToFragment(null, null, null);
			}
		}
	}

	/**
	 * Has a side effect: a true result resets mDriverTimerCheckCount to 0. For example, a count of
	 * 10 or -1 returns true and leaves 0, while a count of 3 returns false and leaves 3.
	 */
	public boolean getDriverTimerCheck () {
		if (null== getAppCore()) {return false;}
		if (null== getAppCore().getAppDoc()) {return false;}

		if (10<= getAppCore().getAppDoc().mDriverTimerCheckCount || -1== getAppCore().getAppDoc().mDriverTimerCheckCount) {
			getAppCore().getAppDoc().mDriverTimerCheckCount= 0;
			return true;
		}
		return false;
	}

	/**
	 * Sets loading only; the reply handler updateCashAmount hides it again.
	 */
	private void requestCashAmount () {
		displayLoading(true);
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_CASH_AMOUNT_GET, null, null, null, false, null);
	}

	/**
	 * Takes the same arguments as the driver list but is never throttled. Its reply ends the chain
	 * in onWebJson.
	 */
	public void requestShopList() {
		if (null== getAppCore().getAppDoc().getSelLoginCompany()) {
			displayLoading(false);
			setWaitHttpRes(false);
			return;
		}
		String[] args = new String[3];
		args[0] = "sel_company_id=" + getAppCore().getAppDoc().getSelLoginCompany().company_id;
		args[1] = "state_cd=-1";
		args[2] = "is_include_sub=1";
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_LIST, null, args, null, false, null);
	}


	/**
	 * Sends company id 0 when no login company is selected. Its reply causes
	 * requestCompanyObtainShopList in onWebJson.
	 */
	public void requestCompanyShareList() {
		String[] args = new String[1];
		args[0] = "sel_company_id=" + (getAppCore().getAppDoc().getSelLoginCompany() == null ? 0 : getAppCore().getAppDoc().getSelLoginCompany().company_id);
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ORDER_SHARE_RECV_LIST, null, args, null, false, null);
	}


	public void requestCompanyObtainShopList () {
		String[] args = new String[1];
		args[0] = "sel_company_id=" + (getAppCore().getAppDoc().getSelLoginCompany() == null ? 0 : getAppCore().getAppDoc().getSelLoginCompany().company_id);
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ORDER_OBTAIN_SHOP_LIST, null, args, null, false, null);
	}


	// AppDoc에 획득중인 shop list를 unique하게 업데이트한다.
	private void updateObtainShopMap () {
		// The map is cleared before refilling so shop ids missing from the new list drop out. The
		// first item for each shop_id wins; for example, items for shops 7, 7 and 9 leave two
		// entries, holding the first item for 7.
		getAppCore().getAppDoc().mMapObtainShopList.clear();

		// 공유주문 획득내역을 병합시킨다. 중복 shop id는 제외시킨다.
		if (null!= getAppCore().getAppDoc().mCompanyObtainShopList) {
			for (ObjCompanyOrderObtainShopList.Item item: getAppCore().getAppDoc().mCompanyObtainShopList.getList()) {
				if (null!= item) {
					if (!getAppCore().getAppDoc().mMapObtainShopList.containsKey(item.shop_id)) {
						getAppCore().getAppDoc().mMapObtainShopList.put(item.shop_id, item);
					}
				}
			}
		}

		// Runs even when no obtain list exists, so the fragment redraws against the now-empty map.
		dispatchToFragment(null, null, null);
	}


	// AppDoc에 멤버사를 unique하게 업데이트한다.
	private void updateRegCompanyMap () {
		// Maps company_id to company_name, keeping the first name for a repeated id. It does not
		// dispatch, because the caller in onWebJson handles the fragment.
		getAppCore().getAppDoc().mMapRegCompanyList.clear();
		ObjRegCompanyList list= getAppCore().getAppDoc().mRegCompanyList;
		if (null!= list) {
			if (null!= list.getList()) {
				for (ObjRegCompanyList.Item item: list.getList()) {
					if (!getAppCore().getAppDoc().mMapRegCompanyList.containsKey(item.company_id)) {
						getAppCore().getAppDoc().mMapRegCompanyList.put(item.company_id, item.company_name);
					}
				}
			}
		}
	}


	/**
	 * Joins the selected company names with ", ", for example "A, B"; an empty result shows the
	 * all-companies text. It clears the selection-changed flag so onResume does not redo it.
	 */
	private void updateSelCompanyText () {
		if (null!= selCompanyView) {
			String companyName= "";
			ArrayList<ObjRegCompanyList.Item> list= getAppCore().getAppDoc().getSelCompanyList();
			if (null!= list) {
				for (ObjRegCompanyList.Item item : getAppCore().getAppDoc().getSelCompanyList()) {
					if (!TsUtil.isEmptyString(companyName)) {
						companyName+= ", ";
					}
					companyName += item.company_name;
				}
			}
			if (TsUtil.isEmptyString(companyName)) {
				companyName= getString(R.string.text_all_company);
			}
			selCompanyView.setText(companyName);
			getAppCore().getAppDoc().setSelCompanyListChange(false);
		}
	}


	/**
	 * Builds a new quick-menu dialog on every call from the app document's item list.
	 */
	private void showQuickMenu () {
		DialogQuickMenu dlgQuickMenu = new DialogQuickMenu(this, getAppCore().getAppDoc().mDlgSelListQuickMenu);
		dlgQuickMenu.show();
	}


	//
	// Company Check용 다이얼로그
	//
	private void showCompanyCheckDialog () {
		// Opens only when a registered list exists. The adapter is reused across openings, so the
		// is_show checks stay on the shared company items.
		if (null!= getAppCore().getAppDoc().mRegCompanyList) {
			String dialogName= getString(R.string.title_activity_user_company_check);

			// 필터텍스트용 뷰 정의
			Activity activity= getAppCore().getAppCurrentActivity();
			LayoutInflater mInflater= LayoutInflater.from(activity);
			TextWatcher tWatcher;
			View filterView= mInflater.inflate(R.layout.layout_text_search, null);
			EditText filterText= filterView.findViewById(R.id.edt_input_text);
			FloatingActionButton clearFilterButton= filterView.findViewById(R.id.btn_text_clear);
			clearFilterButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					filterText.setText("");
				}
			});
			tWatcher= new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {filterCompanyList(s.toString());}
				@Override
				public void afterTextChanged(Editable s) {}
			};
			filterText.addTextChangedListener(tWatcher);

			// company 조회용 뷰 정의
			mInflater= LayoutInflater.from(getAppCore().getAppCurrentActivity());
			View mainView= mInflater.inflate(R.layout.layout_company_check_listview, null);
			TextView selAllCompanyView= mainView.findViewById(R.id.tvw_all_company);
			CustomRecyclerView recyclerView= mainView.findViewById(R.id.recycler_view);

			recyclerView.setHasFixedSize(true);
			recyclerView.setEmptyView(mainView.findViewById(R.id.lay_empty_recycler_view));
			recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
			if (null== companyCheckAdapter) {
				companyCheckAdapter= new RecycleViewCompanyCheckListAdapter(this, null);
			}
			// 최초 필터용 조회
			if (!filterCompanyList(filterText.getText().toString())) {return;}
			recyclerView.setAdapter(companyCheckAdapter);

			selAllCompanyView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// "All companies" closes the picker, clears the selection, unchecks every
					// registered company (not only the filtered ones) and tells the fragment to
					// redraw.
					if (null!= companyDialog) {
						if (companyDialog.isShowing()) {
							companyDialog.dismiss();
						}
						companyDialog= null;
					}
					getAppCore().getAppDoc().clearSelComopanyList();
					if (null!= getAppCore().getAppDoc().mRegCompanyList.getList()) {for (ObjRegCompanyList.Item item : getAppCore().getAppDoc().mRegCompanyList.getList()) {item.is_show= false;}}
					selCompanyView.setText(getString(R.string.text_all_company));
					dispatchToFragment(null, null, null);
				}
			});

			// The dialog comes from the current activity's createMessageBox with the filter view
			// passed in, and its callbacks update this activity's state.
			companyDialog= getAppCore().getAppCurrentActivity().createMessageBox(dialogName, "", getString(R.string.close), getString(R.string.ok), new CustomDialogListener() {
				@Override
				public void onOkClickListener() {
					companyDialog= null;
					getAppCore().getAppDoc().clearSelComopanyList();
					String compName= "";
					// Only items currently in the adapter are read, so the filter limits what is
					// saved. With filter "A" showing 2 of 5 companies, only checked items among
					// those 2 are selected.
					for (int ii= 0; ii< companyCheckAdapter.getItemCount(); ii++) {
						if (null== companyCheckAdapter.getItemAt(ii)) {continue;}
						if (companyCheckAdapter.getItemAt(ii).is_show) {
							getAppCore().getAppDoc().addSelCompanyList(companyCheckAdapter.getItemAt(ii));
							if (!TsUtil.isEmptyString(compName)) {
								compName+= ", ";
							}
							compName+= companyCheckAdapter.getItemAt(ii).company_name;
						}
					}
					if (TsUtil.isEmptyString(compName)) {
						compName= getString(R.string.text_all_company);
					}

					// The label is set directly below, so the changed flag is cleared to keep
					// onResume from rebuilding it.
					getAppCore().getAppDoc().setSelCompanyListChange(false);
					selCompanyView.setText(compName);

					dispatchToFragment(null, null, null);
				}

				@Override
				public void onCenterClickListener() {

				}

				@Override
				public void onCancelClickListener() {
					companyDialog= null;
				}
			}, filterView);

			if (null!= companyDialog) {
				companyDialog.show();
			}
			// The company list view is attached only after show() has left the dialog showing.
			if (null!= companyDialog) {
				if (companyDialog.isShowing()) {
					companyDialog.addView(mainView);
					mainView.setFocusable(true);
					mainView.setFocusableInTouchMode(true);
				}
			}
		}
	}


	//
	// 선택된 탭에 맞게 화면모드를 전환한다.
	//
	private void switchScreen (SCREEN_MODE modeToChange) {

		// This early return makes reselecting the current tab a no-op.
		if (modeToChange == currentScreenMode) {
			return;
		}

		// The quick-menu tab never becomes the current mode. Instead it toggles: from DRIVER_LIST
		// it switches to SHOP_LIST, and from any other mode to DRIVER_LIST.
		if (modeToChange==SCREEN_MODE.QUICK_MENU) {
			if (currentScreenMode == SCREEN_MODE.DRIVER_LIST) {
				switchScreen(SCREEN_MODE.SHOP_LIST);
			}
			else {
				switchScreen(SCREEN_MODE.DRIVER_LIST);
			}
			return;
		}

		BaseFragment fragment= null;
		try {
			// Looks the page up by ordinal. A null fragment aborts the switch, but an exception is
			// swallowed and the switch goes ahead with a null fragment, which getCurrentFragment
			// later fetches by pageIndex.
			fragment = (BaseFragment) getSupportFragmentManager().getFragments().get(modeToChange.ordinal());
			if (null == fragment) {
				return;
			}
			// 접기메뉴인 경우 처리해야 한다.
			if (SCREEN_MODE.QUICK_MENU == modeToChange) {
				selectTab(currentScreenMode);
				showQuickMenu();
				return;
			}
		} catch (Exception e) {

		}

		if (null != viewPager) {
			// draw screen
			currentScreenMode = modeToChange;
			currentFragment = fragment;
			viewPager.setCurrentItem(currentScreenMode.ordinal());
			pageIndex = currentScreenMode.ordinal();
		}
	}
}
