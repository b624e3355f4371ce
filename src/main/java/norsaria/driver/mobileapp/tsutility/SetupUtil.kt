package norsaria.driver.mobileapp.tsutility

/**
 * Choices of the settings screen. typeValue is the value stored in the preferences and the app
 * document; typeOf maps a stored value back, falling back to the first choice.
 */
object SetupUtil {
    enum class ThemeMode(val typeValue: Int, val typeString: String) {
        LIGHT_MODE(0, "기본 모드"), NIGHT_MODE(15, "야간 모드"), SYSTEM_MODE(1, "시스템 설정");

        companion object {
            @JvmStatic
            fun typeOf(value: Int) = values().firstOrNull { it.typeValue == value } ?: LIGHT_MODE
        }
    }

    enum class MapType(val typeValue: Int, val typeString: String) {
        NAVER(1, "네이버 지도"), KAKAO(2, "카카오 지도"), GOOGLE(3, "구글 지도");

        companion object {
            @JvmStatic
            fun typeOf(value: Int) = values().firstOrNull { it.typeValue == value } ?: NAVER
        }
    }

    enum class AddressType(val typeValue: Int, val typeString: String) {
        ADDRESS(0, "지번 주소"), ROAD(1, "도로명 주소"), ROAD_ADDRESS(2, "도로명 + 지번 주소");

        companion object {
            @JvmStatic
            fun typeOf(value: Int) = values().firstOrNull { it.typeValue == value } ?: ADDRESS
        }
    }

    /** Below 4 a sound, 4 silent, above 4 a vibration of (value - 4) seconds (see SetupViewModel). */
    enum class SoundType(val typeValue: Int, val typeString: String) {
        SOUND_1(0, "알림음 1"), SOUND_2(1, "알림음 2"), SOUND_3(2, "알림음 3"), SOUND_4(3, "알림음 4"),
        NONE_SOUND(4, "무음"), VIBREATE_1(5, "진동 1초"), VIBREATE_2(6, "진동 2초"), VIBREATE_3(7, "진동 3초");

        companion object {
            @JvmStatic
            fun typeOf(value: Int) = values().firstOrNull { it.typeValue == value } ?: SOUND_1
        }
    }
}
