package norsaria.companyuser.mobileapp.appmain;

/**
 * Shared constant sets of the app.
 */
public class AppDefine {

    // 포인트 이동 대상 구분
    public enum TARGET_TYPE {
        DRIVER(1),
        SHOP(2);

        private final int value;

        TARGET_TYPE(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}
