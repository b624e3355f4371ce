package norsaria.companyuser.mobileapp.ui.cash.adapter

import norsaria.companyuser.mobileapp.databinding.RvItemMisuBinding

/**
 * Rows of an unpaid (misu) list (rv_item_misu).
 */
class MisuAdapter : MisuListAdapter(RvItemMisuBinding::inflate)
