/*
 * Holds the app's shared in-memory state: server results and current selections kept in public
 * fields, display settings read from the device, fixed key-and-label lists for selection dialogs,
 * and the side and quick menu definitions. The constructor runs init, which fills the show-state
 * flags and dialog lists, then reads device settings through AppCore, then builds the menus from
 * the quick-menu bit mask it just loaded, so that order matters. Other code reads and writes most
 * fields directly, while small accessors wrap the login company, selections and change flags. Only
 * the notice board queue is guarded by a lock, and the next-screen request is a one-shot value
 * handed over by push and pop.
 */
package norsaria.companyuser.mobileapp.appmain;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.manager.ContainerDriverUserPool;
import norsaria.companyuser.mobileapp.manager.ContainerOrderPool;
import norsaria.companyuser.mobileapp.model.LoginInfo;
import norsaria.companyuser.mobileapp.model.MapSearchItem;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.model.OrderCancelReason;
import norsaria.companyuser.mobileapp.model.ShareCompanyItem;
import norsaria.companyuser.mobileapp.model.ShareCompanyList;
import norsaria.companyuser.mobileapp.object.ObjCashPointList;
import norsaria.companyuser.mobileapp.object.ObjCompanyCallState;
import norsaria.companyuser.mobileapp.object.ObjCompanyCashAmount;
import norsaria.companyuser.mobileapp.object.ObjCompanyDetail;
import norsaria.companyuser.mobileapp.object.ObjCompanyDriverBohumTypeList;
import norsaria.companyuser.mobileapp.object.ObjCompanyList;
import norsaria.companyuser.mobileapp.object.ObjCompanyOperatingState;
import norsaria.companyuser.mobileapp.object.ObjCompanyOrderObtainShopList;
import norsaria.companyuser.mobileapp.object.ObjCompanyOrderShareList;
import norsaria.companyuser.mobileapp.object.ObjCompanyShopOrderSetup;
import norsaria.companyuser.mobileapp.object.ObjCompanyStandardTextList;
import norsaria.companyuser.mobileapp.object.ObjCompanyUserList;
import norsaria.companyuser.mobileapp.object.ObjDeliveryLocateExceptMemo;
import norsaria.companyuser.mobileapp.object.ObjDeliveryLocateList;
import norsaria.companyuser.mobileapp.object.ObjDeliveryShopOrderRequestTime;
import norsaria.companyuser.mobileapp.object.ObjDriver;
import norsaria.companyuser.mobileapp.object.ObjDriverAroundLocateList;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjDriverEmploymentInsuranceInfoList;
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.object.ObjDriverOrderGroupList;
import norsaria.companyuser.mobileapp.object.ObjDriverPenaltyList;
import norsaria.companyuser.mobileapp.object.ObjDriverRealName;
import norsaria.companyuser.mobileapp.object.ObjEmploymentInsuranceInfo;
import norsaria.companyuser.mobileapp.object.ObjKeyObjectPair;
import norsaria.companyuser.mobileapp.object.ObjKeyObjectPairList;
import norsaria.companyuser.mobileapp.object.ObjKeyStringPair;
import norsaria.companyuser.mobileapp.object.ObjKeyStringPairList;
import norsaria.companyuser.mobileapp.object.ObjLocate;
import norsaria.companyuser.mobileapp.object.ObjLoginInfoSocketServer;
import norsaria.companyuser.mobileapp.object.ObjMapSearchList;
import norsaria.companyuser.mobileapp.object.ObjMenu;
import norsaria.companyuser.mobileapp.object.ObjMessageData;
import norsaria.companyuser.mobileapp.object.ObjMessageList;
import norsaria.companyuser.mobileapp.object.ObjNoticeDetail;
import norsaria.companyuser.mobileapp.object.ObjNoticeList;
import norsaria.companyuser.mobileapp.object.ObjOrderImage;
import norsaria.companyuser.mobileapp.object.ObjOrderLogDetail;
import norsaria.companyuser.mobileapp.object.ObjOrderLogList;
import norsaria.companyuser.mobileapp.object.ObjOrderProcessReport;
import norsaria.companyuser.mobileapp.object.ObjOrderProcessReportList;
import norsaria.companyuser.mobileapp.object.ObjOrderShareList;
import norsaria.companyuser.mobileapp.object.ObjOrderStateChange;
import norsaria.companyuser.mobileapp.object.ObjPastOrderList;
import norsaria.companyuser.mobileapp.object.ObjProcedureResult;
import norsaria.companyuser.mobileapp.object.ObjRecvErrorMsg;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.object.ObjSMSList;
import norsaria.companyuser.mobileapp.object.ObjShopDenyDriverList;
import norsaria.companyuser.mobileapp.object.ObjShopDenyDriverSearchList;
import norsaria.companyuser.mobileapp.object.ObjShopDetail;
import norsaria.companyuser.mobileapp.object.ObjShopList;
import norsaria.companyuser.mobileapp.object.ObjShopManagementFeeMonthlyList;
import norsaria.companyuser.mobileapp.object.ObjShopManagementFeeSetting;
import norsaria.companyuser.mobileapp.object.ObjShopOrderRegistrationSetting;
import norsaria.companyuser.mobileapp.object.ObjShopPaymentVanRequest;
import norsaria.companyuser.mobileapp.object.ObjShopRunningOption;
import norsaria.companyuser.mobileapp.object.ObjShopSearchList;
import norsaria.companyuser.mobileapp.object.ObjShopTelList;
import norsaria.companyuser.mobileapp.object.ObjShopVanList;
import norsaria.companyuser.mobileapp.object.ObjVAccountNewAssignInfo;
import norsaria.companyuser.mobileapp.object.ObjVAccountResult;
import norsaria.companyuser.mobileapp.object.ObjVAccountWelcome;
import norsaria.companyuser.mobileapp.object.ObjVanShopLoad;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.MainActivity;
import norsaria.driver.mobileapp.tsutility.SetupUtil;

/**
 * 응용프로그램에서 사용할 공통 데이터는 여기에 모아서 관리한다.
 */
public class AppDoc {
    /**
     * Starts null and nothing in this class assigns it, so readers must check for null before use.
     */
    public ObjRecvErrorMsg mErrMsg = null;

    /**
     * These three start empty or zero and no method in this class reads or writes them, so their
     * values come from code that assigns the public fields.
     */
    public String restUrl = "";
    public String fileUrl = "";
    public int isDevMode = 0;

	public LoginInfo mLoginInfoHttp = null; // 서버에서 전달 받은 로그인 정보 (웹서버 전용)
	public ObjLoginInfoSocketServer mLoginInfoRealSocket = null; // 리얼 소켓 서비스를 사용하기 위한 환경 데이터임.

    public ObjCompanyCashAmount mCompanyCashAmount = null;

    /**
     * Created with the object, unlike the null-initialised buffers around it, so callers can use
     * it without a null check unless something reassigns the public field.
     */
    public ContainerOrderPool mRecvOrderPool = new ContainerOrderPool();

    public ObjRegCompanyList mRegCompanyList = null; // 가맹사 리스트
    public ObjRegCompanyList mBrandCompanyList = null; // 가맹사 사업파트너사 리스트, 가맹사 리스트 화면에서 표시용으로 사용하기 위한 만든 전용 버퍼임.
    public ObjShopSearchList mShopSearchList = null;
    public ObjNoticeList mNoticeList = null;
    public ObjNoticeDetail mNoticeDetail = null;
    public ObjLocate mLocate = null;

    public ObjDriverList mDriverList = null;
    public ObjDriverList mDriverFindList = null;
    public ObjDriver mDriverObj = null;
	public ObjDriverOrderGroupList mDriverOrderFeeGroupList=null;
	public ObjDriverOrderGroupList mDriverOrderDeductGroupList=null;
	public ObjShopList mShopList = null;
    public ObjShopList.Item mShopObject = null; // 가맹점 리스트 화면에서 선택한 가맹점
    public ObjShopDetail mShopDetail = null;
    public ObjShopVanList mShopVanList = null;
    public ObjVanShopLoad mVanLoad = null;
    public ObjShopPaymentVanRequest mShopPaymentVanRequest = null;
    public ObjShopOrderRegistrationSetting mShopOrderRegistrationSetting = null;
    public ObjShopManagementFeeSetting mShopManagementFeeSetting = null;
    public ObjShopManagementFeeMonthlyList mShopManagementFeeMonthlyList = null;
    /**
     * Holds one entry taken from mShopManagementFeeMonthlyList; the list and the chosen item are
     * separate fields, so assigning a new list leaves this item as it was.
     */
    public ObjShopManagementFeeMonthlyList.Item mShopManagementFeeMonthlyItem = null;
	public ObjKeyStringPairList mShopManagementGroupList=null;

	public ObjCompanyList mCompanyList = null;
	public ShareCompanyList mOrderCompanyList = null;  //주문 공유서비스에의해 읽은 가맹정 리스트
	public ShareCompanyList mShareCompanyList = null;  //주문 공유서비스에 협력하는 가맹정 리스트
    public ObjCompanyUserList mCompanyUserList = null;
    public ObjKeyStringPairList mCompanyUserAuthLevelList = null;
    public ObjCompanyCallState mCompanyCallState = null;
	public ObjCompanyOperatingState mCompanyOperatingState = null;
    /**
     * mBaseCompanyDetail and mCompanyDetail share a type but are separate fields, and nothing in
     * this class copies one into the other.
     */
    public ObjCompanyDetail mBaseCompanyDetail = null;
    public ObjCompanyDetail mCompanyDetail = null;
    public ObjCompanyShopOrderSetup mCompanyShopOrderSetup = null;
    public ObjShopDenyDriverSearchList mShopDenyDriverSearchList = null;
    public ObjDriverAroundLocateList mDriverAroundList = null;

    public ObjMapSearchList mMapSearchList = null;
    /**
     * Kept apart from mMapSearchList, so assigning a new search list leaves this selection
     * untouched.
     */
    public MapSearchItem mSelMapSearchItem = null;
    public ObjOrderShareList mOrderShareList = null;
    public ObjCompanyOrderShareList mCompanyShareRecvList = null;
    public ObjCompanyOrderShareList mCompanyOrderShareList = null;
    /**
     * Chosen entry from a share list, stored on its own, so replacing mCompanyOrderShareList does
     * not clear it.
     */
    public ObjCompanyOrderShareList.Item mCompanyOrderShareDetail = null;
    public ObjCashPointList mCashPointList = null;
	public ObjMessageList mMsgList = null; // 메세지 인터페이스를 위해 읽은 리스트.

    public ObjSMSList mSMSList = null;
    public ObjProcedureResult mProcedureResult = null;
    public ObjOrderStateChange mOrderStateChange = null;
    public ObjDeliveryShopOrderRequestTime mDelivieryShopReqTime = null;
    public ObjVAccountNewAssignInfo mVaccountNewAssignInfo = null;
    public ObjVAccountWelcome mVaccountWelcome = null;
    public ObjVAccountResult mVaccountResult = null;
    public ObjDriverPenaltyList mDriverPenaltyList = null;
    public ObjOrderLogList mOrderLogList = null;
    public ObjOrderLogDetail mOrderLogDetail = null;
    public ObjDriverControl mDriverLocateGet = null; // 오더맵에서 기사 마커를 누를때 사용하기위한 변수.
	public ObjShopDenyDriverList mShopDenyDriverList = null;
    public ObjShopRunningOption mShopRunningOption=null;
    public ObjShopTelList mShopTelList = null;
    public ObjCompanyStandardTextList mCompanyStandardTextList = null;
    public Order mMapViewOrder = null; // 오더 옵션 창에서 맵뷰 버튼 클릭시 메인으로 전달하기 위한 오더 임시 버퍼.
    public Order mTempOrder = null;
	public ObjCompanyDriverBohumTypeList mCompanyDriverBohumTypeLIst=null; // 회사 보험료 구간 리스트
    public ObjDeliveryLocateList mCompanyDeliveryLocateList = null;
	public ObjDeliveryLocateExceptMemo mCompanyDeliveryLocateExceptMemo=null; // 비고 제외한 배달존 리스트

    public ObjDriverRealName mDriverRealName = null; // 라이더 실명등록한 데이터
    /**
     * Starts as an empty ArrayList rather than null, so callers can iterate it before any cancel
     * reasons are loaded.
     */
    public List<OrderCancelReason.OrderCancelReasonItem> mOrderCancelReasonList = new ArrayList<>();
	public ObjDriverEmploymentInsuranceInfoList mDriverEmploymentInsuranceInfo = null; // 근로기준법 관련 사업자에 기사관련 정보 버퍼

	public ObjEmploymentInsuranceInfo mEmploymentInsuranceInfo = null; // 사업자의 고용정보, 산재정보 관련 버퍼.
	public ObjOrderProcessReport mProcessReport = null; // 배차 리포트 정보 버퍼
    public ObjOrderProcessReportList mProcessReportList = null; // 배차 리포트 정보 버퍼
    public ObjOrderImage mOrderImage = null;

    /**
     * One flag per ObjPastOrderList.REPORT_STATE constant, so the array length follows the enum;
     * initBasicObject sets every flag to true, and the get and set methods treat an index at or
     * past the end as absent.
     */
    private boolean[] reportShowStates = new boolean[ObjPastOrderList.REPORT_STATE.values().length]; // 과거주문보기에서 표시할 상태값을 지정하기 위한 배열.

    public ObjPastOrderList mPastOrderList = null;
	public ObjCompanyOrderObtainShopList mCompanyObtainShopList = null; // 가맹정이 공유 범위로 보유한 가맹정 리스트 버퍼
	/**
	 * ConcurrentHashMap lets several threads read and update entries without extra locking, but it
	 * rejects null keys and null values with NullPointerException.
	 */
	public ConcurrentHashMap<Integer,ObjCompanyOrderObtainShopList.Item> mMapObtainShopList = new ConcurrentHashMap<>(); //가맹정이 보유한 가맹정 리스트에서 선별해낸 리스트 버퍼

	/**
	 * Same map type as above, keyed by an Integer id, so the same no-null rule applies to
	 * companies put here.
	 */
	public ConcurrentHashMap<Integer,ShareCompanyItem> mMapShareCompanyList = new ConcurrentHashMap<>(); //공유 서비스 할 업체 리스트 버퍼
    public ConcurrentHashMap<Integer,String> mMapRegCompanyList = new ConcurrentHashMap<>(); //새로 등록한 업체 리스트 버퍼

    /**
     * Sized from Order.ORDER_STATE, one flag per state; initBasicObject turns on indexes 1 through
     * 5 and turns off the rest, and getOrderShowAllState is true only when every flag is set.
     */
    private boolean[] orderShowStates = new boolean[Order.ORDER_STATE.values().length]; // 오더 리스트에 표시할 상태값을 지정하기 위한 배열.

    /**
     * Dedicated monitor for noticeBoardQueue; LinkedList is not thread-safe, so each push, pop,
     * count, emptiness check and clear in this class synchronizes on this object.
     */
    private final Object noticeBoardLock = new Object();
    /**
     * First in, first out: pushNoticeBoardData appends with offer and popNoticeBoardData removes
     * from the head with poll. For example, pushing A and then B makes the first pop return A and
     * the second return B.
     */
    private Queue<ObjMessageData> noticeBoardQueue = new LinkedList<ObjMessageData>(); // 확성기메세지를 표시하기위한 자료.


    //라이더 정보 관리에서 기사 리스트를 관리하는 핵심코드
    public ContainerDriverUserPool mRecvDriverUserPool = new ContainerDriverUserPool();

    /**
     * Unlike the lists below, this one holds ObjKeyObjectPair entries, which carry a third value
     * besides the key and the label; initBasicObject replaces this list and the lists it builds
     * below with new objects on each call.
     */
    public ObjKeyObjectPairList mDlgSelListCustomerSkinType = null;
    public ObjKeyStringPairList mDlgSelListCustomerTextSize = null;
    public ObjKeyStringPairList mDlgSelListVenSetupFlag = null;
    public ObjKeyStringPairList mDlgSelListMinPickUpRequestTime = null;
    public ObjKeyStringPairList mDlgSelListShopNoticePickUpTime = null;
    public ObjKeyStringPairList mDlgSelListGenderType = null;
    public ObjKeyStringPairList mDlgSelListCallStateType = null;
    public ObjKeyStringPairList mDlgSelListCompanyUserStateType = null;
    public ObjKeyStringPairList mDlgSelListDriverLicenseType = null;
    public ObjKeyStringPairList mDlgSelListDriverStateType = null;
    public ObjKeyStringPairList mDlgSelListDriverCarType = null;
    public ObjKeyStringPairList mDlgSelListChargeType = null;
    public ObjKeyStringPairList mDlgSelListNoticeType = null;
    public ObjKeyStringPairList mDlgSelListCompanyLevel = null;
    public ObjKeyStringPairList mDlgSelListCompanyState = null;
    public ObjKeyStringPairList mDlgSelListCompanyShopFee = null;
    public ObjKeyStringPairList mDlgSelListAmountMeasure = null;
    public ObjKeyStringPairList mDlgSelListDay = null;
    public ObjKeyStringPairList mDlgSelListOrerSorting = null;
    public ObjKeyStringPairList mDlgSelListMapType = null;
    public ObjKeyStringPairList mDlgSelListAddressType = null;
    public ObjKeyStringPairList mDlgSelListOrderSearchType = null;
    public ObjKeyStringPairList mDlgSelListOrderFeeChargeTypeCd = null;
    public ObjKeyStringPairList mDlgSelListShopState = null;
    public ObjKeyStringPairList mDlgSelListDriverStateSearchType=null;
    public ObjKeyStringPairList mDlgSelListShopStateSearchType=null;
    public ObjKeyStringPairList mDlgSelListOrderListOpenTime=null; // 오더리스트 오픈 시간

    public ObjProcedureResult mProcedureExtraFlagResult = null;  //프로시저 실행 및 반환 처리시 버퍼 접근 제어용 변수.

    public ObjProcedureResult mProcedureDriverAttend = null; // 외부 연계용 근태관리 정보 전달 결과 버퍼

    /**
     * Most settings from here down to mIsDriverControlRestDriverView keep these starting values
     * only until loadDeviceSettings overwrites them; if AppCore or its device is missing at that
     * time, the starting values stay.
     */
    public int mSkin = 0;
    public int mIsWhiteListGone = 0;
    public int mMapType = 0;
    public int mAddressViewType = 0;
    public int mOption = 0;
    /**
     * 16 is both the starting size and the value loadDeviceSettings falls back to when the stored
     * size is zero or negative.
     */
    public int mOrderTextSize = 16;
    public int mOrderSortingType = 0;
    public @ColorInt int mShareOrderColor = 0;
    /**
     * Eight slots, each filled by loadDeviceSettings from readOrderStateColor(i); a stored 0 is
     * replaced by the theme default for that index, so fully transparent black is never kept as a
     * state color.
     */
    public @ColorInt int[] mOrderStateColor = {0,0,0,0,0,0,0,0};
    /**
     * Same rule as the state colors: a stored 0 is replaced by the night or day default depending
     * on mSkin.
     */
    public @ColorInt int mOrderStateBaechaWaitColor = 0;
    public int mDriverMapViewType = 0;
    public int mIsDriverControlOrderStateAllView = 0;
    public int mIsDriverControlOrderStateOnlyWaitBaechaView = 0;
    public int mIsDriverControlOrderState2Marker = 0;
    public int mIsDriverControlRestDriverView = 0; // 대기(휴식)기사를 지도에 표시 할지 여부

    /**
     * Set through setSelLoginCompany, which also copies the company id and name into
     * loginCompanyId and loginCompanyName; assigning this public field directly skips that copy
     * and leaves the three out of step.
     */
    public ObjRegCompanyList.Item mSelLoginCompany = null;

    /**
     * Written by setLoginCompanyId, which setSelLoginCompany calls; stays 0 until a company is
     * chosen.
     */
    private int loginCompanyId = 0; // 서버에 저장된 업체코드임
    private String loginCompanyName = ""; //업체의 업체명
    /**
     * Created with the object rather than left null; addSelCompanyList, clearSelComopanyList and
     * getSelCompanyList all work on its inner list.
     */
    public ObjRegCompanyList mSelCompanyList = new ObjRegCompanyList();
    public ObjCompanyUserList.Item mSelCompanyUser = null;

    public ObjShopList.Item mSelShop = null;

	/**
	 * Set to true by addSelCompanyList; clearSelComopanyList leaves it alone, so within this class
	 * only setSelCompanyListChange or a direct write puts it back to false.
	 */
	public boolean m_is_change_sel_company_lise = false; // 선택한 대리점 리스트의 변경 여부
    
    /**
     * Both selection types start at 1, and their setters store any int without checking it.
     */
    public int mSelDriverStateType = 1;
    public int mSelShopStateType = 1;

    public int mOrderSound = 0;
    public int mOrderTasaSound = 0;

	/**
	 * Change flags stay set until a caller clears them with the matching setter; the isHave
	 * methods only read them and never reset them.
	 */
	public boolean mIsCompanyListChange = false;
	public boolean mIsDriverListChange = false;
	public boolean mIsShopListChange = false;
    /**
     * Wrapped by getMinOrderID and setMinOrderID, which store and return the long unchanged; 0
     * until set.
     */
    public long mMinWebRequestOrderID = 0;

    private boolean driverControlMap = false; // 기사 현황(라이더) 메뉴를 열때 선택 되었는지에 대한 정보.
    private boolean driverControlMavViewRequest = false; // 오더현황 맵에서 기사 마커를 눌렀는데 개인맵 뷰로 표시의 요청 여부.

    /**
     * Bit mask of enabled quick menu entries, read from the device; initMenuObject replaces 0 with
     * a default mask before building mDlgSelListQuickMenu.
     */
    public int mQuickMenu = 0;

    public double mMapBounds = 0;

    public int mDriverTimerCheckCount = -1;

    /**
     * NONE means no screen change is waiting; pushNextMainScreenMode stores a request, and
     * popNextMainScreenMode returns it once and resets this field to NONE.
     */
    private MainActivity.SCREEN_MODE nextMainScreenMode = MainActivity.SCREEN_MODE.NONE;

    public String mLoginInKey = null; // 로그인 키
    public String mLoginEncodeKey = null; // 로그인 인코딩 키

	/**
	 * Side menu entries, rebuilt by initMenuObject, which clears the list first so repeated calls
	 * do not duplicate items.
	 */
	public ArrayList<ObjMenu> mMenu = new ArrayList<>();
	/**
	 * Replaced by a new HashMap on each initMenuObject call and keyed by menu index 0 to 12, so
	 * insertion order there does not decide lookup.
	 */
	public HashMap<Integer,ObjMenu> mDlgSelListQuickMenu=null; // 빠른메뉴 선택 리스트

	/**
	 * Created empty with the object, so the map lists can be iterated before any result arrives.
	 */
	public ArrayList<Order> mMapOrderList = new ArrayList<>(); // 오더 현황 맵 정보를 요청시 받은 결과를 root data 임.
    public ArrayList<ObjDriverControl> mMapDriverList = new ArrayList<>(); // 라이더현황 맵 정보를 요청시 받은 결과를 root data 임.
    public ArrayList<ObjShopList.Item> mMapShopList = new ArrayList<>(); //가맹정 리스트를 한번호 받아 놓은 데이터 버퍼.

    /**
     * Runs init during construction, so AppCore.getInstance is consulted at that moment; if it is
     * not ready, device-backed settings keep their field defaults until init is called again.
     */
    public AppDoc() {
        init();
    } // 생성자함수

    /**
     * Maps a side menu mode to its drawable id; any mode without a case yields 0 instead of a
     * resource, and a null mode throws NullPointerException in the enum switch.
     */
    private int menuModeIcon(ObjMenu.MENU_MODE mode) {
        switch (mode) {
            case COMPANY_LIST: {
                return R.drawable.ic_menu_company;
            }
            case NOTICE_LIST: {
                return R.drawable.ic_menu_notice;
            }
            case COMPANY_USER_LIST: {
                return R.drawable.ic_menu_staff;
            }
            case MESSAGE_LIST: {
                return R.drawable.ic_menu_message_list;
            }
            case TASA_CALL_LIST: {
                return R.drawable.ic_menu_tasa_call;
            }
            case PAYMENT_TRANSFER: {
                return R.drawable.ic_menu_payment_transfer;
            }
            case SET: {
                return R.drawable.ic_menu_setting;
            }
            case ORDER_SHARE_LIST: {
                return R.drawable.ic_company_order_share;
            }
        }
        return 0;
    }

    /**
     * Maps a quick menu index to its drawable; indexes 0 through 12 each have an icon and any
     * other value gives 0. These indexes are the keys put into mDlgSelListQuickMenu, so a new
     * quick menu entry needs a case here too.
     */
    private int menuIndexIcon(int index) {
        switch(index) {
            case 0 : {
                // 업체 리스트
                return R.drawable.ic_menu_company;
            }
            case 1: {
                // 공지사항
                return R.drawable.ic_menu_notice;
            }
            case 2: {
                // 직원 관련
                return R.drawable.ic_menu_staff;
            }
            case 3: {
                // 타사 콜배차
                return R.drawable.ic_menu_tasa_call;
            }
            case 4: {
                // 설정 화면
                return R.drawable.ic_menu_setting;
            }
            case 5: {
                // 공유 설정 리스트
                return R.drawable.ic_company_order_share;
            }
            // Index 6 is the entry initMenuObject adds as the message box.
            case 6: {
                return R.drawable.ic_menu_message_list;
            }
            case 7: {
                // 지급 요청 리스트
                return R.drawable.ic_menu_payment_transfer;
            }
            case 8: {
                //라이더 정보 관리
                return R.drawable.ic_driver_setup;
            }
            case 9: {
                //대리점 설정
                return R.drawable.ic_company_setup;
           }
            case 10: {
                //요금할증
                return R.drawable.ic_shop_order_setup;
            }
            case 11: {
                //처리 상태표시
                return R.drawable.ic_call_state;
            }
            case 12: {
                //배달 요청시간
                return R.drawable.ic_delivery_request_time;
            }
        } // switch(index)
        return 0;
    } // fun menuIndexIcon()

    // 디바이스에 저장된 설정값(스킨, 지도, 글자크기, 색상 등)을 읽어 멤버변수에 보관합니다.
    private void loadDeviceSettings() {

        // 디바이스 값을 읽어 온다.
        AppCore core = AppCore.getInstance();
        // Without AppCore or its device there is nothing to read, so the method returns early and
        // every setting keeps its current value; the zero-color and text-size fallbacks below are
        // then skipped too.
        if(core == null) {
            return;
        }
        if(core.getDevice() == null) {
            return;
        }

        // Each read overwrites its field outright, so a value set before this call is replaced by
        // whatever the device holds.
        mIsWhiteListGone = core.getDevice().readWhiteListGone();
        mSkin = core.getDevice().readAppSkin();
        mOption = core.getDevice().readOrderOption();
        mOrderSound = core.getDevice().readOrderSound();
        mOrderTasaSound = core.getDevice().readOrderTasaSound();
        mOrderTextSize = core.getDevice().readTextSize();
        mOrderSortingType = core.getDevice().readOrderSorting();
        mMapType = core.getDevice().readAppMap();
        mAddressViewType = core.getDevice().readAddressTypeView();
        mDriverMapViewType = core.getDevice().readDriverMapViewType();
        mIsDriverControlOrderStateAllView = core.getDevice().readDriverControlOrderState2Hide();
        mIsDriverControlOrderState2Marker = core.getDevice().readDriverControlOrderState2Marker();
        mIsDriverControlRestDriverView = core.getDevice().readDriverControlRestDriverView(); // 대기(휴식)기사 지도 표시 여부값.
        mQuickMenu = core.getDevice().readQuickMenu();
        mMapBounds = core.getDevice().readMapBounds();
        mShareOrderColor = core.getDevice().readShareOrderColor();

        mOrderStateBaechaWaitColor = core.getDevice().readShareOrderColor();
        // A 0 here means no color was stored; the fallback picks the night default when mSkin
        // equals the night theme's type value and the day default otherwise.
        if(0 == mOrderStateBaechaWaitColor) {
            mOrderStateBaechaWaitColor = (SetupUtil.ThemeMode.NIGHT_MODE.getTypeValue() == mSkin ? TsUtil.getDefOrderStateBaechaWaitColorNight() : TsUtil.getDefOrderStateBaechaWaitColor());
        }

        // Walks all eight slots; readOrderStateColor and the default getters get the same index i.
        // For example, with the night skin active and slot 3 stored as 0, slot 3 becomes
        // TsUtil.getDefOrderStateColorNight(3).
        for(int i = 0 ; i < mOrderStateColor.length ; ++i) {
            mOrderStateColor[i] = core.getDevice().readOrderStateColor(i);
            if(0 == mOrderStateColor[i]) {
                mOrderStateColor[i] = (SetupUtil.ThemeMode.NIGHT_MODE.getTypeValue() == mSkin ? TsUtil.getDefOrderStateColorNight(i) : TsUtil.getDefOrderStateColor(i));
            }
        }
        // A text size of 0 or less is not usable, so it is reset to 16; the text size dialog
        // option with key 0 therefore ends up as 16 after the next load.
        if(mOrderTextSize <= 0) {
            mOrderTextSize = 16;
        }
    } // fun loadDeviceSettings()


    /**
     * Appends item to the selected company list and marks the selection as changed. Returns false
     * and leaves the flag alone when the holder or its inner list is null; otherwise returns the
     * result of List.add. Duplicates and null items are not checked here.
     */
    public boolean addSelCompanyList(ObjRegCompanyList.Item item) {
        if(null == mSelCompanyList) {
            return false;
        }
        if(null == mSelCompanyList.getList()) {
            return false;
        }
        // The flag is raised before add runs, so it is set even if add reports no change.
        m_is_change_sel_company_lise = true;
        return mSelCompanyList.getList().add(item);
    } // fun addSelCompanyList()

    /**
     * Empties the notice board queue under the same lock that push and pop use, so a clear cannot
     * interleave with them.
     */
    public void clearNoticeBoardData() {
        synchronized (noticeBoardLock) {
            noticeBoardQueue.clear();
        }
    } // fun clearNoticeBoardData()

    /**
     * Empties the selected company list in place; unlike addSelCompanyList it does not set
     * m_is_change_sel_company_lise.
     */
    public void clearSelComopanyList() {
        if(null == mSelCompanyList) {
            return;
        }
        if(null == mSelCompanyList.getList()) {
            return;
        }
        mSelCompanyList.getList().clear();
    } // fun clearSelComopanyList()
    public int getLoginCompanyId() {
        return loginCompanyId;
    } // fun getLoginCompanyId()

    public String getLoginCompanyName() {
        return loginCompanyName;
    } // fun getLoginCompanyName()
    public String getLoginEncodeKey() {
        return mLoginEncodeKey;
    }

    /**
     * Never returns null. The key is taken from mLoginInfoHttp; without one there, the key given
     * to setLoginKey is used, and an empty string when neither has a key.
     */
    public String getLoginKey() {
        //로그인 키를 가져 옵니다.
        if(null == mLoginInfoHttp || mLoginInfoHttp.getLoginKey() == null) {
            return (null == mLoginInKey) ? "" : mLoginInKey;
        }
        return mLoginInfoHttp.getLoginKey();
    } // fun getLoginKey()
    /**
     * Returns the value last passed to setMinOrderID, or 0 before any call.
     */
    public long getMinOrderID() {
        return mMinWebRequestOrderID;
    } // fun getMinOrderID()
    /**
     * The size is read under the lock, so it matches the queue at that moment, but it can change
     * as soon as the lock is released.
     */
    public int getNoticeBoardCount() {
        synchronized (noticeBoardLock) {
            return noticeBoardQueue.size();
        }
    }

    /**
     * True only when every order state flag is set, and the first false flag ends the loop. After
     * initBasicObject only indexes 1 to 5 are on, so this returns false until the other flags are
     * turned on; an empty array would return true.
     */
    public boolean getOrderShowAllState() {

        for(int i = 0 ; i < orderShowStates.length ; ++i) {
            if(orderShowStates[i] == false) {
                return false;
            }
        }
        return true;
    } // fun getOrderShowAllState()
    /**
     * Returns false for an index at or past the end of the array instead of throwing; a negative
     * index is not caught and reaches the array access, which throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean getOrderShowState(int index) {
        if(index >= orderShowStates.length) {
            return false;
        }
        return orderShowStates[index];
    } // fun getOrderShowState()

    /**
     * Same bounds rule as getOrderShowState, applied to the past-order report flags.
     */
    public boolean getReportShowState(int index) {
        if(index >= reportShowStates.length) {
            return false;
        }
        return reportShowStates[index];
    } // fun getReportShowState()

    /**
     * Returns null not only when the holder or inner list is missing but also when the list is
     * empty, so callers check for null instead of calling isEmpty.
     */
    public ArrayList<ObjRegCompanyList.Item> getSelCompanyList() {
        if(null == mSelCompanyList) {
            return null;
        }
        if(null == mSelCompanyList.getList()) {
            return null;
        }
        if(mSelCompanyList.getList().size() <= 0) {
            return null;
        }
        return mSelCompanyList.getList();
    } // fun getSelCompanyList()


    public ObjCompanyUserList.Item getSelCompanyUser() {
		return mSelCompanyUser;
	} // fun getSelCompanyUser

	public int getSelDriverStateType() {
        return mSelDriverStateType;
    } // fun getSelDriverStateType()

    public ObjRegCompanyList.Item getSelLoginCompany() {
        return mSelLoginCompany;
    } // fun getSelLoginCompany()

    /**
     * Returns mSelShop, which is separate from mShopObject; setting one leaves the other as it
     * was.
     */
    public ObjShopList.Item getSelShopObject() {
        return mSelShop;
    }

    public int getSelShopStateType() {
        return mSelShopStateType;
    } // fun getSelShopStateType()

    /**
     * Order matters: initBasicObject fills the dialog lists and show flags, loadDeviceSettings
     * then loads mQuickMenu and the display settings, and initMenuObject reads mQuickMenu last. If
     * initMenuObject ran before the load, the quick menu flags would be built from the default
     * mask and ignore the stored one.
     */
    public void init() {
        //초기 관련 값을 설정합니다.
        initBasicObject();
        loadDeviceSettings();
        initMenuObject();
    } // fun init

    /**
     * Public, so it can run again; each call resets the order and report show flags and replaces
     * the dialog lists it builds with new objects, so references held to the old lists stop seeing
     * updates.
     */
    public void initBasicObject() {
        // Indexes 1 through 5 start visible and every other index starts hidden. For example, with
        // eight order states, indexes 0, 6 and 7 are false and 1 to 5 are true.
        for(int i = 0 ; i < orderShowStates.length ; ++i) {
            if(1 <= i && 5 >= i) {
                orderShowStates[i] = true;
            } else {
                orderShowStates[i] = false;
            }
        }

        // Every past-order report state starts visible.
        for(int i = 0 ; i < reportShowStates.length ; ++i) {
            reportShowStates[i] = true;
        }

        // Three skin choices with keys 0, 15 and 1, listed in that order; the third value of each
        // pair is an extra string kept beside the label.
        mDlgSelListCustomerSkinType = new ObjKeyObjectPairList();
        mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(0, "기본", ""));
        mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(15, "야간모드", "night"));
        mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(1, "시스템", ""));

        // Key 0 is the default choice, and the other keys are sizes from 12 to 28 in steps of 2,
        // each matching its label.
        mDlgSelListCustomerTextSize = new ObjKeyStringPairList();
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(0, "기본"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(12, "12px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(14, "14px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(16, "16px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(18, "18px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(20, "20px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(22, "22px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(24, "24px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(26, "26px"));
        mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(28, "28px"));

        // Three entries with keys 1 to 3, each paired with its label.
        mDlgSelListVenSetupFlag = new ObjKeyStringPairList();
        mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(1, "Koces"));
        mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(2, "Ksnet"));
        mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(3, "Kicc"));

        // Eighteen entries from 5 to 90 minutes in steps of 5; each key equals the minute count in
        // its label.
        mDlgSelListMinPickUpRequestTime = new ObjKeyStringPairList();
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(5, "5분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(10, "10분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(15, "15분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(20, "20분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(25, "25분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(30, "30분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(35, "35분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(40, "40분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(45, "45분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(50, "50분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(55, "55분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(60, "60분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(65, "65분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(70, "70분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(75, "75분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(80, "80분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(85, "85분"));
        mDlgSelListMinPickUpRequestTime.getList().add(new ObjKeyStringPair(90, "90분"));

        // Key -1 means none and 0 means pickup right away, then 5 to 90 in steps of 5; the last
        // key, 99, is a separate entry for pickup not possible within 90 minutes, so it must not
        // be read as a minute count.
        mDlgSelListShopNoticePickUpTime = new ObjKeyStringPairList();
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(-1, "- 없음 -"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(0, "즉시 픽업 가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(5, "5분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(10, "10분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(15, "15분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(20, "20분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(25, "25분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(30, "30분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(35, "35분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(40, "40분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(45, "45분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(50, "50분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(55, "55분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(60, "60분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(65, "65분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(70, "70분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(75, "75분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(80, "80분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(85, "85분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(90, "90분이내 픽업가능!"));
        mDlgSelListShopNoticePickUpTime.getList().add(new ObjKeyStringPair(99, "90분이내 픽업불가!"));

        mDlgSelListGenderType = new ObjKeyStringPairList();
        mDlgSelListGenderType.getList().add(new ObjKeyStringPair(1, "남자"));
        mDlgSelListGenderType.getList().add(new ObjKeyStringPair(2, "여자"));

        // Keys come from STATE_TYPE_CD ordinals and labels from getStateTypeName, so reordering
        // that enum changes the keys stored here.
        mDlgSelListCallStateType = new ObjKeyStringPairList();
        mDlgSelListCallStateType.getList().add(new ObjKeyStringPair(ObjCompanyCallState.STATE_TYPE_CD.STATE_1.ordinal(), ObjCompanyCallState.getStateTypeName(ObjCompanyCallState.STATE_TYPE_CD.STATE_1)));
        mDlgSelListCallStateType.getList().add(new ObjKeyStringPair(ObjCompanyCallState.STATE_TYPE_CD.STATE_2.ordinal(), ObjCompanyCallState.getStateTypeName(ObjCompanyCallState.STATE_TYPE_CD.STATE_2)));
        mDlgSelListCallStateType.getList().add(new ObjKeyStringPair(ObjCompanyCallState.STATE_TYPE_CD.STATE_3.ordinal(), ObjCompanyCallState.getStateTypeName(ObjCompanyCallState.STATE_TYPE_CD.STATE_3)));

        // Keys here come from STATE_TYPE.getValue rather than the ordinal, so they follow the
        // values the enum assigns, unlike the call state list above.
        mDlgSelListCompanyUserStateType = new ObjKeyStringPairList();
        mDlgSelListCompanyUserStateType.getList().add(new ObjKeyStringPair(ObjCompanyUserList.STATE_TYPE.WORK.getValue(), ObjCompanyUserList.getStateType(ObjCompanyUserList.STATE_TYPE.WORK)));
        mDlgSelListCompanyUserStateType.getList().add(new ObjKeyStringPair(ObjCompanyUserList.STATE_TYPE.STOP.getValue(), ObjCompanyUserList.getStateType(ObjCompanyUserList.STATE_TYPE.STOP)));
        mDlgSelListCompanyUserStateType.getList().add(new ObjKeyStringPair(ObjCompanyUserList.STATE_TYPE.RETIRE.getValue(), ObjCompanyUserList.getStateType(ObjCompanyUserList.STATE_TYPE.RETIRE)));
        mDlgSelListCompanyUserStateType.getList().add(new ObjKeyStringPair(ObjCompanyUserList.STATE_TYPE.DELETE.getValue(), ObjCompanyUserList.getStateType(ObjCompanyUserList.STATE_TYPE.DELETE)));

        // Keys 0 to 5 follow the order of the labels.
        mDlgSelListDriverLicenseType = new ObjKeyStringPairList();
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(0, "원동기"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(1, "2종소형"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(2, "2종보통"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(3, "1종보통"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(4, "1종대형"));
        mDlgSelListDriverLicenseType.getList().add(new ObjKeyStringPair(5, "1종특수"));

        // Keys are not contiguous: 0, 1 and 2 and then 9 for the terminated state, so a key cannot
        // be used as a list position.
        mDlgSelListDriverStateType = new ObjKeyStringPairList();
        mDlgSelListDriverStateType.getList().add(new ObjKeyStringPair(0, "등록대기"));
        mDlgSelListDriverStateType.getList().add(new ObjKeyStringPair(1, "정상근무"));
        mDlgSelListDriverStateType.getList().add(new ObjKeyStringPair(2, "업무정지"));
        mDlgSelListDriverStateType.getList().add(new ObjKeyStringPair(9, "근무해지"));

        mDlgSelListDriverCarType = new ObjKeyStringPairList();
        mDlgSelListDriverCarType.getList().add(new ObjKeyStringPair(0, "오토바이"));
        mDlgSelListDriverCarType.getList().add(new ObjKeyStringPair(1, "1톤 트럭"));
        mDlgSelListDriverCarType.getList().add(new ObjKeyStringPair(2, "다마스"));
        mDlgSelListDriverCarType.getList().add(new ObjKeyStringPair(3, "라보"));
        mDlgSelListDriverCarType.getList().add(new ObjKeyStringPair(4, "벤"));
        mDlgSelListDriverCarType.getList().add(new ObjKeyStringPair(5, "화물차량"));

        mDlgSelListChargeType = new ObjKeyStringPairList();
        mDlgSelListChargeType.getList().add(new ObjKeyStringPair(0, "적립금충전"));
        mDlgSelListChargeType.getList().add(new ObjKeyStringPair(1, "적립금차감"));

        // Key 9 marks the deleted notice type, again leaving a gap after 1.
        mDlgSelListNoticeType = new ObjKeyStringPairList();
        mDlgSelListNoticeType.getList().add(new ObjKeyStringPair(0, "정상"));
        mDlgSelListNoticeType.getList().add(new ObjKeyStringPair(1, "임시"));
        mDlgSelListNoticeType.getList().add(new ObjKeyStringPair(9, "삭제"));

        // Company states use keys 0 to 2, while the shop state list below starts at 1 and has no
        // waiting state.
        mDlgSelListCompanyState = new ObjKeyStringPairList();
        mDlgSelListCompanyState.getList().add(new ObjKeyStringPair(0, "대기"));
        mDlgSelListCompanyState.getList().add(new ObjKeyStringPair(1, "운영"));
        mDlgSelListCompanyState.getList().add(new ObjKeyStringPair(2, "정지"));

        mDlgSelListShopState = new ObjKeyStringPairList();
        mDlgSelListShopState.getList().add(new ObjKeyStringPair(1, "운영"));
        mDlgSelListShopState.getList().add(new ObjKeyStringPair(2, "정지"));

        // Key 0 is a fixed amount per order and key 1 a percentage of the delivery fee.
        mDlgSelListCompanyShopFee = new ObjKeyStringPairList();
        mDlgSelListCompanyShopFee.getList().add(new ObjKeyStringPair(0, "원(건)"));
        mDlgSelListCompanyShopFee.getList().add(new ObjKeyStringPair(1, "%배달요금"));

        mDlgSelListAmountMeasure = new ObjKeyStringPairList();
        mDlgSelListAmountMeasure.getList().add(new ObjKeyStringPair(0, "원"));
        mDlgSelListAmountMeasure.getList().add(new ObjKeyStringPair(1, "%"));

        // Days 1 to 31, each key equal to the day in its label.
        mDlgSelListDay = new ObjKeyStringPairList();
        mDlgSelListDay.getList().add(new ObjKeyStringPair(1, "1일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(2, "2일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(3, "3일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(4, "4일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(5, "5일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(6, "6일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(7, "7일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(8, "8일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(9, "9일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(10, "10일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(11, "11일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(12, "12일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(13, "13일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(14, "14일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(15, "15일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(16, "16일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(17, "17일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(18, "18일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(19, "19일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(20, "20일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(21, "21일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(22, "22일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(23, "23일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(24, "24일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(25, "25일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(26, "26일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(27, "27일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(28, "28일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(29, "29일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(30, "30일"));
        mDlgSelListDay.getList().add(new ObjKeyStringPair(31, "31일"));

        // Display order differs from key order: key 1 is listed before key 0, so the position in
        // this list cannot stand in for the sort key, which runs from 0 to 6.
        mDlgSelListOrerSorting = new ObjKeyStringPairList();
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(1, "접수순▲"));
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(0, "접수순▼"));
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(2, "상태순▲"));
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(3, "상태순▼"));
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(4, "가나다▲ (가맹점명)"));
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(5, "가나다▼ (가맹점명)"));
        mDlgSelListOrerSorting.getList().add(new ObjKeyStringPair(6, "긴급순"));

        // Keys 1 to 3, one per map provider label.
        mDlgSelListMapType = new ObjKeyStringPairList();
        mDlgSelListMapType.getList().add(new ObjKeyStringPair(1, "네이버 지도"));
        mDlgSelListMapType.getList().add(new ObjKeyStringPair(2, "카카오 지도"));
        mDlgSelListMapType.getList().add(new ObjKeyStringPair(3, "구글 지도"));

        // Key 0 is the old address form, 1 the new form and 2 both together.
        mDlgSelListAddressType = new ObjKeyStringPairList();
        mDlgSelListAddressType.getList().add(new ObjKeyStringPair(0, "구주소"));
        mDlgSelListAddressType.getList().add(new ObjKeyStringPair(1, "신주소"));
        mDlgSelListAddressType.getList().add(new ObjKeyStringPair(2, "구주소 + 신주소"));

        // Keys 0 to 8, where key 0 is labelled as searching all fields.
        mDlgSelListOrderSearchType = new ObjKeyStringPairList();
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(0, "전체"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(1, "오더 번호"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(2, "가맹점명"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(3, "가맹점 연락처"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(4, "도착지명"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(5, "라이더명"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(6, "라이더 사번"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(7, "라이더 연락처"));
        mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(8, "대리점명"));

        mDlgSelListOrderFeeChargeTypeCd = new ObjKeyStringPairList();
        mDlgSelListOrderFeeChargeTypeCd.getList().add(new ObjKeyStringPair(0, "월 기준"));
        mDlgSelListOrderFeeChargeTypeCd.getList().add(new ObjKeyStringPair(1, "일 기준"));

        // The search filter lists put key -1, labelled as all, in front of the state keys 0, 1, 2
        // and 9 used in the driver state list.
        mDlgSelListDriverStateSearchType    = new ObjKeyStringPairList();
        mDlgSelListDriverStateSearchType.getList().add(new ObjKeyStringPair(-1,"전체"));
        mDlgSelListDriverStateSearchType.getList().add(new ObjKeyStringPair(0,"대기"));
        mDlgSelListDriverStateSearchType.getList().add(new ObjKeyStringPair(1,"근무"));
        mDlgSelListDriverStateSearchType.getList().add(new ObjKeyStringPair(2,"정지"));
        mDlgSelListDriverStateSearchType.getList().add(new ObjKeyStringPair(9,"해지"));

        // Same pattern for shops: -1 for all, then the shop state keys 1 and 2.
        mDlgSelListShopStateSearchType    = new ObjKeyStringPairList();
        mDlgSelListShopStateSearchType.getList().add(new ObjKeyStringPair(-1,"전체"));
        mDlgSelListShopStateSearchType.getList().add(new ObjKeyStringPair(1,"운영"));
        mDlgSelListShopStateSearchType.getList().add(new ObjKeyStringPair(2,"정지"));

        // Hours 0 to 8 only, each key equal to the hour in its label.
        mDlgSelListOrderListOpenTime = new ObjKeyStringPairList();
        mDlgSelListOrderListOpenTime.getList().add(new ObjKeyStringPair(0, "00시"));
        mDlgSelListOrderListOpenTime.getList().add(new ObjKeyStringPair(1, "01시"));
        mDlgSelListOrderListOpenTime.getList().add(new ObjKeyStringPair(2, "02시"));
        mDlgSelListOrderListOpenTime.getList().add(new ObjKeyStringPair(3, "03시"));
        mDlgSelListOrderListOpenTime.getList().add(new ObjKeyStringPair(4, "04시"));
        mDlgSelListOrderListOpenTime.getList().add(new ObjKeyStringPair(5, "05시"));
        mDlgSelListOrderListOpenTime.getList().add(new ObjKeyStringPair(6, "06시"));
        mDlgSelListOrderListOpenTime.getList().add(new ObjKeyStringPair(7, "07시"));
        mDlgSelListOrderListOpenTime.getList().add(new ObjKeyStringPair(8, "08시"));
    } // initBasicObecjt()

    /**
     * Rebuilds the side menu and the quick menu choices; mMenu is cleared and refilled only when
     * it is not null, while mDlgSelListQuickMenu is always replaced.
     */
    public void initMenuObject() {
        if(null != mMenu) {
            mMenu.clear();
            // Each entry's id is its MENU_MODE ordinal and its icon comes from menuModeIcon; the
            // adds below fix the side menu order as COMPANY_LIST, NOTICE_LIST, COMPANY_USER_LIST,
            // MESSAGE_LIST, TASA_CALL_LIST, PAYMENT_TRANSFER, ORDER_SHARE_LIST and SET.
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.COMPANY_LIST.ordinal(), menuModeIcon(ObjMenu.MENU_MODE.COMPANY_LIST), "대리점"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.NOTICE_LIST.ordinal(), menuModeIcon(ObjMenu.MENU_MODE.NOTICE_LIST), "공지"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.COMPANY_USER_LIST.ordinal(), menuModeIcon(ObjMenu.MENU_MODE.COMPANY_USER_LIST), "직원"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.MESSAGE_LIST.ordinal(), menuModeIcon(ObjMenu.MENU_MODE.MESSAGE_LIST), "메세지함"));

            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.TASA_CALL_LIST.ordinal(), menuModeIcon(ObjMenu.MENU_MODE.TASA_CALL_LIST), "타사콜배차"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.PAYMENT_TRANSFER.ordinal(), menuModeIcon(ObjMenu.MENU_MODE.PAYMENT_TRANSFER), "지급요청"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.ORDER_SHARE_LIST.ordinal(), menuModeIcon(ObjMenu.MENU_MODE.ORDER_SHARE_LIST), "공유설정"));
            mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.SET.ordinal(), menuModeIcon(ObjMenu.MENU_MODE.SET), "환경설정"));
        } // if(null != mMenu)

        // A mask of 0 is taken as nothing stored and replaced with 0x1057, which is 0x1000 | 0x40
        // | 0x10 | 0x04 | 0x02 | 0x01. Traced through the puts below, that enables indexes 0, 1,
        // 2, 4, 5 and 7 and disables 3, 6, 8, 9, 10, 11 and 12; this method does not write the
        // default back to the device.
        if(0 == mQuickMenu) {
            mQuickMenu = (0x1000 | 0x040 | 0x010 | 0x004 | 0x002 | 0x001);
        }

        // Each entry is keyed by its menu index and enabled when its bit is set in mQuickMenu. The
        // bit is 1 << index only for indexes 0 to 4; indexes 6 to 12 use 1 << (index - 1), and
        // index 5 uses 0x1000. Example: a mask of 0x0041 turns on indexes 0 and 7 and leaves every
        // other entry off.
        mDlgSelListQuickMenu = new HashMap<>();
        mDlgSelListQuickMenu.put(0, new ObjMenu(0, menuIndexIcon(0), "대리점", (1 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(2, new ObjMenu(2, menuIndexIcon(2), "직원", (4 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(1, new ObjMenu(1, menuIndexIcon(1), "공지", (2 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(6, new ObjMenu(6, menuIndexIcon(6), "메세지함", (32 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(3, new ObjMenu(3, menuIndexIcon(3), "타사콜배차", (8 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(5, new ObjMenu(5, menuIndexIcon(5), "공유설정", (0x1000 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(7, new ObjMenu(7, menuIndexIcon(7), "지급요청", (64 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(4, new ObjMenu(4, menuIndexIcon(4), "환경설정", (16 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(8, new ObjMenu(8, menuIndexIcon(8), "라이더설정", (0x80 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(9, new ObjMenu(9, menuIndexIcon(9), "대리점설정", (0x100 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(10, new ObjMenu(10, menuIndexIcon(10), "요금할증", (0x200 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(12, new ObjMenu(12, menuIndexIcon(12), "배달 요청시간", (0x800 & mQuickMenu) > 0));
        mDlgSelListQuickMenu.put(11, new ObjMenu(11, menuIndexIcon(11), "처리상황", (0x400 & mQuickMenu) > 0));
    } // fun initMenuObejct()

    public boolean isDriverControlMap() {
        return driverControlMap;
    }

    public boolean isDriverControlMavViewRequest() {
        return driverControlMavViewRequest;
    }

    public boolean isHaveCompanyListChange() {
        return mIsCompanyListChange;
    }

    public boolean isHaveDriverListChange() {
        return mIsDriverListChange;
    }

    /**
     * True whenever a mode other than NONE is waiting; it only looks and does not consume the
     * request.
     */
    public boolean isHaveNextMainScreenMode() {
        if(nextMainScreenMode == MainActivity.SCREEN_MODE.NONE) {
            return false;
        }
        return true;
    } // fun isHaveNextMainScreenMode()

    /**
     * Checks the size under the lock, but a pop on another thread can still empty the queue right
     * after this returns true, so popNoticeBoardData may still return null.
     */
    public boolean isHaveNoticeBoardData() {
        synchronized (noticeBoardLock) {
            if(noticeBoardQueue.size() > 0) {
                return true;
            }
            return false;
        }
    }
    public boolean isHaveShopListChange() {
        return mIsShopListChange;
    }
    public boolean isSelCompanyListChange() {
		return m_is_change_sel_company_lise;
	} // fun isSelCompanyListChange()
    /**
     * Returns the waiting mode and resets it to NONE, so a second call in a row returns NONE.
     */
    public MainActivity.SCREEN_MODE popNextMainScreenMode() {
        MainActivity.SCREEN_MODE ret_value = nextMainScreenMode;
        nextMainScreenMode = MainActivity.SCREEN_MODE.NONE;
        return ret_value;
    } // fun popNextMainScreenMode()

    /**
     * Removes and returns the oldest message, or null when the queue is empty; the size check and
     * poll run under one lock, so no other thread can take the item in between.
     */
    public ObjMessageData popNoticeBoardData() {
        synchronized (noticeBoardLock) {
            if(noticeBoardQueue.size() > 0) {
                return noticeBoardQueue.poll();
            }
            return null;
        }
    } // fun popNoticeBoardData()

    /**
     * Overwrites any mode still waiting, so only the latest request survives until
     * popNextMainScreenMode; passing NONE cancels a pending request.
     */
    public void pushNextMainScreenMode(MainActivity.SCREEN_MODE mode) {
        nextMainScreenMode = mode;
    }

    /**
     * Appends to the tail under the lock; LinkedList accepts null, so a null message is queued and
     * later popped as null while still counted by getNoticeBoardCount.
     */
    public void pushNoticeBoardData(ObjMessageData data) {
        synchronized (noticeBoardLock) {
            noticeBoardQueue.offer(data);
        }
    } // fun pushNoticeBoardData()

    public void setCompanyListChange(boolean val) {
        mIsCompanyListChange = val;
    }

    public void setDriverControlMap(boolean val) {
        driverControlMap = val;
    }

    public void setDriverControlMavViewRequest(boolean val) {
        driverControlMavViewRequest = val;
    }

    public void setDriverListChange(boolean val) {
        mIsDriverListChange = val;
    }

    public void setLoginCompanyId(int id) {
        loginCompanyId = id;
    } // fun setLoginCompanyId()

    public void setLoginCompanyName(String name) {
        loginCompanyName = name;
    } // fun setLoginCompanyName(String)
    public void setLoginEncodeKey(String key) { mLoginEncodeKey = key; }
    /**
     * Stores the fallback key; getLoginKey still prefers the key in mLoginInfoHttp whenever that
     * object has one, so setting this alone may not change what getLoginKey returns.
     */
    public void setLoginKey(String loginkey) {
        mLoginInKey = loginkey;
    } // fun setLoginKey()


	public void setMinOrderID(long orderid) { mMinWebRequestOrderID = orderid; } // fun setMinOrderID()
    /**
     * Ignores an index at or past the end instead of throwing, so writes for states beyond
     * Order.ORDER_STATE are dropped; a negative index still throws.
     */
    public void setOrderShowState(int index, boolean state) {
        if(index >= orderShowStates.length) {
            return;
        }
        orderShowStates[index] = state;
    } // fun setOrderShowState

    /**
     * Same bounds rule as setOrderShowState, applied to the report flags.
     */
    public void setReportShowState(int index, boolean state) {
        if(index >= reportShowStates.length) {
            return;
        }
        reportShowStates[index] = state;
    } // fun setReportShowState


    public void setSelCompanyListChange(boolean val) {
        m_is_change_sel_company_lise = val;
    } // fun setSelCompanyListChange()
    public void setSelCompanyUser(ObjCompanyUserList.Item val) {
		mSelCompanyUser = val;
	} // fun setSelCompanyUser()

    public void setSelDriverStateType(int state) {
        mSelDriverStateType = state;
    } // fun setSelDriverStateType()

    /**
     * item must not be null: its company_id and company_name are read right after the assignment,
     * so a null throws NullPointerException after mSelLoginCompany has already been set to null.
     */
    public void setSelLoginCompany(ObjRegCompanyList.Item item) {
        mSelLoginCompany = item;
        setLoginCompanyId(mSelLoginCompany.company_id);
        setLoginCompanyName(mSelLoginCompany.company_name);
    } // fun setSelLoginCompany()

    /**
     * Sets only mSelShop; mShopObject is not touched.
     */
    public void setSelShopObject(ObjShopList.Item item) {
        mSelShop = item;
    } // fun setSelShopObject()

    public void setSelShopStateType(int state) {
        mSelShopStateType = state;
    } // fun setSelShopStateType()
    public void setShopListChange(boolean val) {
        mIsShopListChange = val;
    }
}
