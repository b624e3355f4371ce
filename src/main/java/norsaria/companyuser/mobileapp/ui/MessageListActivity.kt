package norsaria.companyuser.mobileapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.BaseActivity
import norsaria.companyuser.mobileapp.ui.base.requestWebObject
import norsaria.companyuser.mobileapp.ui.message.MessageDetailActivity

/**
 * Received messages (RECVMESSAGE_LIST): all of them from the menu, or those of one rider
 * (key_msg_type 0) or shop (1) named by key_target_id. A tap opens the message.
 */
class MessageListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.h4_title_activity_message_list)
        findViewById<View>(R.id.toolbar_btn_back).setOnClickListener { finish() }
        val msgType = intent.getIntExtra(getString(R.string.key_msg_type), -1)
        val targetId = intent.getIntExtra(getString(R.string.key_target_id), 0)
        val listView = findViewById<ListView>(R.id.lvw_item)

        lifecycleScope.launch {
            val body = requestWebObject("getList.aspx", "RECVMESSAGE_LIST", mapOf("msg_type" to "$msgType", "target_id" to "$targetId"))
            val error = body?.text("error_msg") ?: ""
            if (body == null || error.isNotEmpty()) {
                showToast(if (body == null) getString(R.string.h4_failed_load) else error)
                return@launch
            }
            val messages = body.getAsJsonArray("list")?.map { it.asJsonObject } ?: emptyList()
            listView.adapter = ArrayAdapter(this@MessageListActivity, android.R.layout.simple_list_item_1,
                messages.map { "[${it.text("reg_date")}] ${it.text("src_name")}\n${it.text("msg_title")}" })
            listView.setOnItemClickListener { _, _, position, _ ->
                val msg = messages[position]
                startActivity(Intent(this@MessageListActivity, MessageDetailActivity::class.java)
                    .putExtra(getString(R.string.key_msg_type), msg.get("src_type")?.asInt ?: 0)
                    .putExtra(getString(R.string.key_target_id), msg.get("src_id")?.asInt ?: 0)
                    .putExtra(getString(R.string.key_company_id), msg.get("company_id")?.asInt ?: 0)
                    .putExtra(getString(R.string.key_message_head), msg.text("msg_title"))
                    .putExtra(getString(R.string.key_message_date), msg.text("reg_date"))
                    .putExtra(getString(R.string.key_message_person), msg.text("src_name"))
                    .putExtra(getString(R.string.key_message_body), msg.text("msg_contents")))
            }
        }
    }

    private fun JsonObject.text(name: String): String =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
}
