/*
 * Shows one received message and, when a target id was passed, lets the user send a reply.
 * onCreate binds the layout, copies the intent extras into MessageDetailViewModel and starts
 * collecting its send results; onClickMessageSend checks the text, asks the view model to send,
 * and handleResult turns each result into a toast.
 */
package norsaria.companyuser.mobileapp.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.ActivityMessageDetailBinding
import norsaria.companyuser.mobileapp.ui.MessageListActivity

/**
 * A received message (extras from MessageListActivity) with a reply box to its sender.
 */
@AndroidEntryPoint
class MessageDetailActivity : Hilt_MessageDetailActivity() {
    private val viewModel: MessageDetailViewModel by viewModels()

    /**
     * Lazy, so setContentView runs on first access in onCreate, after super.onCreate.
     */
    private val binding: ActivityMessageDetailBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_message_detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setVm(viewModel)
        binding.setActivity(this)
        binding.toolbarBtnBack.setOnClickListener { finish() }

        // Absent extras read as 0; targetId 0 hides the reply area below.
        viewModel.msgType = intent.getIntExtra(getString(R.string.key_msg_type), 0)
        viewModel.targetId = intent.getIntExtra(getString(R.string.key_target_id), 0)
        viewModel.companyId = intent.getIntExtra(getString(R.string.key_company_id), 0)
        viewModel.setMessage(
            intent.getStringExtra(getString(R.string.key_message_head)),
            intent.getStringExtra(getString(R.string.key_message_date)),
            intent.getStringExtra(getString(R.string.key_message_person)),
            intent.getStringExtra(getString(R.string.key_message_body))
        )
        binding.laySendMessage.visibility = if (viewModel.targetId > 0) View.VISIBLE else View.GONE
        // The send button copies the reply area's visibility so both hide together.
        binding.btnMessageSend.visibility = binding.laySendMessage.visibility

        binding.edtMessageSend.doAfterTextChanged { viewModel.setLimitTextCount(it?.toString() ?: "") }
        // Collects for the activity's lifecycle scope; each result is handled on the main
        // dispatcher because handleResult shows a toast and the input is a view.
        launchWithContext(Dispatchers.IO) {
            viewModel.sendMessageResultFlow.collectLatest { result ->
                launch(Dispatchers.Main) {
                    // Only a success clears the typed reply; a failure keeps it for another try.
                    if (handleResult(result)) binding.edtMessageSend.setText("")
                }
            }
        }
    }

    fun onClickMessageSend() {
        val text = binding.edtMessageSend.text.toString()
        if (text.isEmpty()) return
        // Example: with a limit of 200, a 201-character reply gets a toast and nothing is sent; an
        // empty reply is ignored silently.
        if (text.length > viewModel.getMessageTextSizeLimit()) {
            showToast(String.format(getString(R.string.failed_message_size_limit), viewModel.getMessageTextSizeLimit()))
            return
        }
        viewModel.requestMessageObjSave(text)
    }

    /** Opens the sender's received-message list. */
    fun onClickMessageList() {
        val intent = Intent(this, MessageListActivity::class.java)
        intent.putExtra(getString(R.string.key_msg_type), viewModel.msgType)
        intent.putExtra(getString(R.string.key_target_id), viewModel.targetId)
        startActivity(intent)
        finish()
    }
}
