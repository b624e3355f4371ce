package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * ret_msg is not set here, so it stays null when the response has no such key, unlike ret_answer,
 * which defaults to "".
 */
public class ObjProcedureResult {
	public ObjProcedureResult() {
		ret_cd = 0;
		ret_answer = "";
		ret_key = 0;
		ret_val = 0;
	}
	
	@SerializedName("ret_cd")
	public int ret_cd;			// 결과 코드
	
	@SerializedName("ret_answer")
	public String ret_answer;	// 답변 데이터
	
	@SerializedName("ret_key")
	public long ret_key;		// 프로시저 실행 결과값
	
	@SerializedName("ret_val")
	public long ret_val;		// 프로시저 실행 결과값
	
	@SerializedName("ret_msg")
	public String ret_msg;		// 서버 에러/안내메시지
}
