/*
 * Gson fills the public fields by their @SerializedName keys; since no field has an initializer, a
 * key absent from the reply leaves its field at 0, 0.0 or null. The getters only return the
 * fields, and auth_list has no getter.
 */
package norsaria.companyuser.mobileapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Login result of the company user (web server), kept in AppDoc.mLoginInfoHttp.
 */
public class LoginInfo {
    @SerializedName("login_key")                 public String login_key;
    @SerializedName("company_user_id")           public int company_user_id;
    @SerializedName("company_config_flag")       public int company_config_flag;
    @SerializedName("company_user_extra_flag")   public int company_user_extra_flag;
    @SerializedName("message_text_size_limit")   public int message_text_size_limit;
    @SerializedName("is_web_req_map")            public int is_web_req_map;
    @SerializedName("map_src_type")              public int map_src_type;
    /**
     * Both coordinates read 0.0 when their keys are absent, which cannot be told apart from a sent
     * 0.
     */
    @SerializedName("locate_x")                  public double locate_x;
    @SerializedName("locate_y")                  public double locate_y;
    // 보유 권한 이름 목록 (ModelAuthority 이름)
    @SerializedName("auth_list")                 public List<String> auth_list;

    public String getLoginKey() { return login_key; }
    public int getCompanyUserId() { return company_user_id; }
    public int getCompanyConfigFlag() { return company_config_flag; }
    public int getCompanyUserExtraFlag() { return company_user_extra_flag; }
    public int getMessageTextSizeLimit() { return message_text_size_limit; }
    /**
     * Returns the raw int, not a boolean; callers compare it themselves, for example against 0.
     */
    public int isWebReqMap() { return is_web_req_map; }
    public int getMapSrcType() { return map_src_type; }
    public double getLocateX() { return locate_x; }
    public double getLocateY() { return locate_y; }
}
