package com.sysafen.pdfreader.ui.pdfreader

import androidx.appcompat.app.AlertDialog

/**
 * Runs when the wait for the rewarded ad is over. If the ad has arrived it is shown, and the
 * save follows its closing; otherwise the save confirmation is dismissed and the signed PDF is
 * saved without an ad.
 */
class RewardTimeoutAction(
    private val dialog: AlertDialog,
    private val activity: PDFReaderActivity
) : () -> Unit {

    override fun invoke() {
        if (activity.rewardedAd != null) {
            activity.showRewardedAd(RewardShownAction(dialog))
        } else {
            dialog.dismiss()
            PDFReaderActivity.saveSignedPdf(activity)
        }
    }
}
