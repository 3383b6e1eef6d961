package com.sysafen.pdfreader.ui.pdfreader

import androidx.appcompat.app.AlertDialog

/**
 * Runs when the rewarded ad before a signature save has closed: the save confirmation is
 * dismissed (showRewardedAd itself starts the save).
 */
class RewardShownAction(private val dialog: AlertDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
