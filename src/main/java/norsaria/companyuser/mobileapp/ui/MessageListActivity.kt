/*
 * Asks the server for received messages, filtered by the type and target extras, and lists them
 * once the reply is stored. onCreate sends RECVMESSAGE_LIST through appCore. The reply comes back
 * as a WEB_RECV_JSON event; only that procedure's reply is handled here, and every other event
 * goes to the base class. Tapping a row opens MessageDetailActivity with that message's fields as
 * extras.
 */
package norsaria.companyuser.mobileapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.event.IAppNotify
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.companyuser.mobileapp.ui.base.BaseActivity
import norsaria.companyuser.mobileapp.ui.message.MessageDetailActivity

/**
 * Received messages (RECVMESSAGE_LIST into AppDoc.mMsgList): all of them from the menu, or those
 * of one rider (key_msg_type 0) or shop (1) named by key_target_id. A tap opens the message.
 */
class MessageListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.title_activity_message_list)
        findViewById<View>(R.id.toolbar_btn_back).setOnClickListener { finish() }
        // Without the extras, the request is sent with msg_type=-1 and target_id=0.
        val msgType = intent.getIntExtra(getString(R.string.key_msg_type), -1)
        val targetId = intent.getIntExtra(getString(R.string.key_target_id), 0)
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.RECVMESSAGE_LIST, null, arrayOf("msg_type=$msgType", "target_id=$targetId"), null, false, null)
    }

    override fun onRecvControllerEvent(notify: IAppNotify.APP_NOTIFY?, param: Any?) {
        if (notify != IAppNotify.APP_NOTIFY.WEB_RECV_JSON || (param as? ProtocolHttpRest)?.procName != ProtocolHttpRest.HTTP.RECVMESSAGE_LIST) {
            super.onRecvControllerEvent(notify, param)
            return
        }
        // If no list is stored, the list view is left without an adapter.
        val messages = appCore.appDoc.mMsgList?.list ?: return
        val listView = findViewById<ListView>(R.id.lvw_item)
        // Each row shows the date in brackets and the sender name, with the title on a second
        // line.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            messages.map { "[${it.reg_date}] ${it.src_name}\n${it.msg_title}" })
        listView.setOnItemClickListener { _, _, position, _ ->
            val msg = messages[position]
            startActivity(Intent(this, MessageDetailActivity::class.java)
                .putExtra(getString(R.string.key_msg_type), msg.src_type)
                .putExtra(getString(R.string.key_target_id), msg.src_id)
                .putExtra(getString(R.string.key_company_id), msg.company_id)
                .putExtra(getString(R.string.key_message_head), msg.msg_title)
                .putExtra(getString(R.string.key_message_date), msg.reg_date)
                .putExtra(getString(R.string.key_message_person), msg.src_name)
                .putExtra(getString(R.string.key_message_body), msg.msg_contents))
        }
    }
}
