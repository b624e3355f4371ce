package norsaria.companyuser.mobileapp.ui.cash.adapter

import norsaria.companyuser.mobileapp.databinding.RvItemMisuDepositBinding

/**
 * Rows of an unpaid (misu) list on the deposit-list screen (rv_item_misu_deposit).
 */
class MisuDepositAdapter : MisuListAdapter(RvItemMisuDepositBinding::inflate)
