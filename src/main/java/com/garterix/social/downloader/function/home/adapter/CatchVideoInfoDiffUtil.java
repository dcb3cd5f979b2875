/*
 * Tells a RecyclerView's DiffUtil how to match and update rows of the catch-video list. Rows are
 * headers, footers, video models and state rows. Headers pair with headers and footers with
 * footers. Video models are matched by their resolved title, and everything else is compared with
 * equals. Contents are never reported equal, so every matched pair gets a change payload. The
 * payload is a small integer code chosen from what differs between the old and new row.
 */
package com.garterix.social.downloader.function.home.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import catchinfo.CatchVideoInfoContract;

import app.util.Utils;

import author.AuthorInfo;

import model.DownloadInfo;

public final class CatchVideoInfoDiffUtil extends DiffUtil.ItemCallback<CatchVideoInfoContract> {
    @Override
    public boolean areItemsTheSame(CatchVideoInfoContract catchVideoInfo, CatchVideoInfoContract newCatchVideoInfo) {
        Intrinsics.checkNotNullParameter(catchVideoInfo, "oldItem");
        Intrinsics.checkNotNullParameter(newCatchVideoInfo, "newItem");
        // Any two headers are the same item, whatever they contain, and the same holds for
        // footers.
        if ((newCatchVideoInfo instanceof CatchVideoInfoContract.Header) && (catchVideoInfo instanceof CatchVideoInfoContract.Header)) {
            return true;
        }
        if ((newCatchVideoInfo instanceof CatchVideoInfoContract.FooterItem) && (catchVideoInfo instanceof CatchVideoInfoContract.FooterItem)) {
            return true;
        }
        if ((newCatchVideoInfo instanceof CatchVideoInfoContract.CatchVideoInfoModel) && (catchVideoInfo instanceof CatchVideoInfoContract.CatchVideoInfoModel)) {
            // Video rows keep their identity by resolved title, so a title change shows up as a
            // remove plus an insert, not an in-place update.
            return Intrinsics.areEqual(Utils.resolveTitle((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo), Utils.resolveTitle((CatchVideoInfoContract.CatchVideoInfoModel) newCatchVideoInfo));
        }
        // State rows and pairs of different kinds fall back to equals.
        return Intrinsics.areEqual(catchVideoInfo, newCatchVideoInfo);
    }

    @Override
    public boolean areContentsTheSame(CatchVideoInfoContract catchVideoInfo, CatchVideoInfoContract newCatchVideoInfo) {
        Intrinsics.checkNotNullParameter(catchVideoInfo, "oldItem");
        Intrinsics.checkNotNullParameter(newCatchVideoInfo, "newItem");
        // Returning false forces getChangePayload for every matched pair, so each update is
        // rebound through a payload.
        return false;
    }

    @Override
    public Object getChangePayload(CatchVideoInfoContract catchVideoInfo, CatchVideoInfoContract newCatchVideoInfo) {
        Intrinsics.checkNotNullParameter(catchVideoInfo, "oldItem");
        Intrinsics.checkNotNullParameter(newCatchVideoInfo, "newItem");
        // Checks run in order and the first hit wins: title, then state, then progress, then
        // author pairing.
        if ((newCatchVideoInfo instanceof CatchVideoInfoContract.CatchVideoInfoModel) && (catchVideoInfo instanceof CatchVideoInfoContract.CatchVideoInfoModel)) {
            if (!Intrinsics.areEqual(Utils.resolveTitle((CatchVideoInfoContract.CatchVideoInfoModel) newCatchVideoInfo), Utils.resolveTitle((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo))) {
                return 115;
            }
            DownloadInfo downloadInfo = ((CatchVideoInfoContract.CatchVideoInfoModel) newCatchVideoInfo).downloadInfo;
            DownloadInfo previousDownloadInfo = ((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo).downloadInfo;
            AuthorInfo info = ((CatchVideoInfoContract.CatchVideoInfoModel) newCatchVideoInfo).authorInfo;
            AuthorInfo previousAuthorInfo = ((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo).authorInfo;
            // State and progress are compared only when both rows carry download info.
            if (!(downloadInfo == null || previousDownloadInfo == null)) {
                // Example: same title and same state, with progress at 40 and then 55 percent,
                // gives 112; had the state also changed, 113 would win.
                if (downloadInfo.getState() != previousDownloadInfo.getState()) {
                    return 113;
                }
                if (downloadInfo.getProgress().getPercent() != previousDownloadInfo.getProgress().getPercent()) {
                    return 112;
                }
            }
            // Both rows carry author info and neither has download info, which gives the same code
            // as a title change.
            if (info != null && previousAuthorInfo != null && downloadInfo == null && previousDownloadInfo == null) {
                return 115;
            }
            // Pairs author info on one side with download info on the other when the author id
            // equals the download request id, in either direction.
            if ((info != null && previousDownloadInfo != null && Intrinsics.areEqual(info.id, previousDownloadInfo.getRequest().getId())) || (previousAuthorInfo != null && downloadInfo != null && Intrinsics.areEqual(previousAuthorInfo.id, downloadInfo.getRequest().getId()))) {
                return 114;
            }
        }
        if ((newCatchVideoInfo instanceof CatchVideoInfoContract.Header) && (catchVideoInfo instanceof CatchVideoInfoContract.Header)) {
            return 116;
        }
        if ((newCatchVideoInfo instanceof CatchVideoInfoContract.FooterItem) && (catchVideoInfo instanceof CatchVideoInfoContract.FooterItem)) {
            return 118;
        }
        // State rows with an equal state value give 115. Anything left uses the DiffUtil default,
        // which returns null.
        return ((newCatchVideoInfo instanceof CatchVideoInfoContract.State) && (catchVideoInfo instanceof CatchVideoInfoContract.State) && ((CatchVideoInfoContract.State) newCatchVideoInfo).state == ((CatchVideoInfoContract.State) catchVideoInfo).state) ? (Object) 115 : super.getChangePayload(catchVideoInfo, newCatchVideoInfo);
    }
}
