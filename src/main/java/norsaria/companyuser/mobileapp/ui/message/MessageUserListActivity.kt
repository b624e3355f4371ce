/*
 * Shows a user list with a message composer and a search field, all bound to
 * MessageUserListViewModel. onCreate binds the layout and checks the user type from the intent. It
 * then collects the view model's result and event flows on its IO context and handles each value
 * on the main thread. An event numbered 8001 opens a company picker, which filters through
 * CompanyFilterWatcher and reports the choice back through CompanySelectHandler.
 */
package norsaria.companyuser.mobileapp.ui.message

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.ActivityMessageUserListBinding
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList
import norsaria.companyuser.mobileapp.ui.dialogadapter.DlgCompanyAdapter
import norsaria.companyuser.mobileapp.ui.message.adapter.MessageUserListAdapter

@AndroidEntryPoint
class MessageUserListActivity : Hilt_MessageUserListActivity() {
    /**
     * Internal so that CompanySelectHandler can call setCompany on it.
     */
    internal val viewModel : MessageUserListViewModel by viewModels()

    /**
     * The first access calls setContentView. Because onCreate touches binding first, right after
     * super.onCreate, that access is what inflates the layout.
     */
    private val binding: ActivityMessageUserListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_message_user_list)
    }

    private val adapter by lazy {
        MessageUserListAdapter(ItemClickHandler(this))
    }

    /**
     * Runs on the main thread, dispatched from the eventFlow collector in onCreate. Event types
     * without a branch are ignored.
     */
    internal fun handleEvent(event: AppEvent){
        when(event){
            is AppEvent.Toast->        { showToast(event.message)}
            is AppEvent.createMessageBox->{
                with(event){
                    // Inside with(event), a bare event would still resolve to the function
                    // parameter, so this.event is used to read the nested property of the received
                    // event.
                    showDialog(title, content, cancel, center, ok, this.event, null, is_copy)
                }
            }
            is AppEvent.EventList   -> {
                // 8001: registered company list received
                when(event.num){
                    // Any other num value has no branch and does nothing. The list is cast to
                    // company items, so the sender of 8001 must supply that type.
                    8001        -> {showCompanyList(event.list as List<ObjRegCompanyList.Item>)}
                }
            }
            else -> {}
        }
    }
    private fun setupToolbar() {
        val toolbar = this.findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // All of the setup, including the custom title and back button, runs only when an action
        // bar was actually installed.
        supportActionBar?.let { actionbar ->
            actionbar.setDisplayUseLogoEnabled(false)
            actionbar.setDisplayShowTitleEnabled(false)
            actionbar.setDisplayShowHomeEnabled(false)
            actionbar.setDisplayHomeAsUpEnabled(false)

            toolbar.findViewById<TextView>(R.id.toolbar_title).setText(R.string.title_activity_message_user_list)
            toolbar.findViewById<LinearLayout>(R.id.toolbar_btn_back).setOnClickListener(this::onToolbarBackClick)
        }
    }
    private fun onToolbarBackClick(view: View) {
        this@MessageUserListActivity.onBackPressed()
    }
    /**
     * An empty list shows a toast and opens no dialog. Otherwise the dialog is built with the
     * search field as its view, and one DlgCompanyAdapter is shared by the filter watcher and the
     * recycler. Selecting a row dismisses this same dialog.
     */
    private fun showCompanyList(list : List<ObjRegCompanyList.Item>){
        if(list.isEmpty()){
            showToast(getString(R.string.failed_company_size_0))
            return
        }
        val title : String = getString(R.string.choose)

        val inflater = LayoutInflater.from(this)
        val listView = inflater.inflate(R.layout.layout_recycler_view, null)
        val rvList : RecyclerView = listView.findViewById(R.id.recycler_view)

        val searchView = inflater.inflate(R.layout.layout_text_search, null)
        val searchText : EditText = searchView.findViewById(R.id.edt_input_text)

        val positiveText : String = getString(R.string.close)

        // createDialog may return null. The later ?. calls then skip showing the dialog, and the
        // select handler receives null.
        val dialog = createDialog(title, null, null, null, positiveText, null, searchView, false)

        val adapter = DlgCompanyAdapter(list, CompanySelectHandler(dialog, this))
        searchText.addTextChangedListener(CompanyFilterWatcher(list, adapter))
        rvList.adapter = adapter

        dialog?.show()
        dialog?.addView(listView)
    }
    /**
     * Blank input is not sent. binding.activity exposes this method to the layout.
     */
    fun onClickMessageSend() {
        if(binding.edtSendMessage.text.isNotEmpty()){
            viewModel.requestMessageObjSave(binding.edtSendMessage.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.activity = this

        binding.rvUser.adapter = adapter

        // A false result from setUserType finishes the activity. The rest of onCreate still runs,
        // because finish does not return early. A null intent skips the check.
        intent?.let { intent ->
            if(!viewModel.setUserType(intent.getStringExtra(getString(R.string.key_user_type)))){
                finish()
            }
        }

        setupToolbar()
        // collectLatest cancels handling of an older value when a newer one arrives. UI work is
        // moved to Dispatchers.Main.
        launchWithContext(viewModel.ioContext()) {
            viewModel.sendMessageResultFlow.collectLatest { result ->
                launch(Dispatchers.Main) { handleResult(result) }
            }
        }
        launchWithContext(viewModel.ioContext()) {
            viewModel.eventFlow.collectLatest { event ->
                launch(Dispatchers.Main) { handleEvent(event) }
            }
        }


        binding.edtSendMessage.addTextChangedListener(object :  TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int,  p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if(viewModel.getMessageTextSizeLimit() < s.toString().length) {
                    // For example, a limit of 100 and a paste of 105 characters keeps the first
                    // 100. setText re-enters this watcher with the shorter text, which then takes
                    // the else branch and updates the count.
                    binding.edtSendMessage.setText(s?.subSequence(0, viewModel.getMessageTextSizeLimit())?.toString())
                    showToast(String.format(getString(R.string.failed_message_size_limit), viewModel.getMessageTextSizeLimit()))
                }else {
                    // Only text within the limit reaches the view model's counter.
                    viewModel.setLimitTextCount(s?.toString() ?: "")
                }
            }
        })
        binding.edtSearchText.addTextChangedListener(object :  TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int,  p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the whole current text to the view model.
                viewModel.setSearchText(s.toString())
            }
        })
    }
}
