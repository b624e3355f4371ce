package norsaria.companyuser.mobileapp.ui.base

import android.app.Activity
import android.view.View
import android.widget.TextView
import norsaria.companyuser.mobileapp.R

/**
 * Plain screen: shows the layout (toolbar, tvw_content), lists the extras the caller passed in
 * tvw_content (a line each), and goes back on the toolbar's back button. titleId 0 keeps the layout's title.
 */
fun Activity.setupPlainScreen(layoutId: Int, titleId: Int = 0) {
    setContentView(layoutId)
    if (titleId != 0) findViewById<TextView>(R.id.toolbar_title).setText(titleId)
    findViewById<View>(R.id.toolbar_btn_back).setOnClickListener { finish() }
    val extras = intent?.extras
    findViewById<TextView>(R.id.tvw_content).text =
        extras?.keySet()?.joinToString("") { key -> "$key : ${extras.get(key)}\n" } ?: ""
}
