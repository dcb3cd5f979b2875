package com.garterix.social.downloader.function.dialog.catcher

import catchinfo.CatchVideoInfoContract.CatchVideoInfoModel
import model.DownloadInfo
import kotlinx.coroutines.CoroutineScope

class CatcherMergeFunction(
    private val downloads: List<DownloadInfo>?,
    private val model: CatchInfoDialogViewModel
) : suspend (CoroutineScope) -> CatchVideoInfoModel {
    override suspend fun invoke(scope: CoroutineScope): CatchVideoInfoModel {
        // Only the first download whose author id equals catchInfo.id is used; a null list or no
        // match gives a model holding catchInfo alone.
        return downloads?.let { it ->
            val download = it.firstOrNull { it.author.id == model.catchInfo.id }
            download?.let {
                CatchVideoInfoModel(
                    model.catchInfo,
                    it
                )
            } ?: CatchVideoInfoModel(
                model.catchInfo
            )
        } ?: CatchVideoInfoModel(
            model.catchInfo
        )
    }

}
