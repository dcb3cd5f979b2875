package com.garterix.social.downloader.function.home.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import catchinfo.CatchVideoInfoContract;

import app.util.Utils;

import author.AuthorInfo;

import model.DownloadInfo;

public final class CatchVideoInfoDiffUtil extends DiffUtil.ItemCallback<CatchVideoInfoContract> {
    @Override
    public boolean areItemsTheSame(CatchVideoInfoContract catchVideoInfo, CatchVideoInfoContract catchVideoInfo2) {
        Intrinsics.checkNotNullParameter(catchVideoInfo, "oldItem");
        Intrinsics.checkNotNullParameter(catchVideoInfo2, "newItem");
        // Header and footer rows are each matched by type alone, so any two headers count as the
        // same row.
        if ((catchVideoInfo2 instanceof CatchVideoInfoContract.Header) && (catchVideoInfo instanceof CatchVideoInfoContract.Header)) {
            return true;
        }
        if ((catchVideoInfo2 instanceof CatchVideoInfoContract.FooterItem) && (catchVideoInfo instanceof CatchVideoInfoContract.FooterItem)) {
            return true;
        }
        if ((catchVideoInfo2 instanceof CatchVideoInfoContract.CatchVideoInfoModel) && (catchVideoInfo instanceof CatchVideoInfoContract.CatchVideoInfoModel)) {
            // Video rows keep their identity by resolved title. Other pairs fall back to equality.
            return Intrinsics.areEqual(Utils.resolveTitle((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo), Utils.resolveTitle((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo2));
        }
        return Intrinsics.areEqual(catchVideoInfo, catchVideoInfo2);
    }

    @Override
    public boolean areContentsTheSame(CatchVideoInfoContract catchVideoInfo, CatchVideoInfoContract catchVideoInfo2) {
        Intrinsics.checkNotNullParameter(catchVideoInfo, "oldItem");
        Intrinsics.checkNotNullParameter(catchVideoInfo2, "newItem");
        // Always false, so DiffUtil reports every matched pair as changed and asks
        // getChangePayload which part to rebind.
        return false;
    }

    @Override
    public Object getChangePayload(CatchVideoInfoContract catchVideoInfo, CatchVideoInfoContract catchVideoInfo2) {
        Intrinsics.checkNotNullParameter(catchVideoInfo, "oldItem");
        Intrinsics.checkNotNullParameter(catchVideoInfo2, "newItem");
        // Checks run in order and the first hit wins: title, then media type, then format, then
        // author pairing.
        if ((catchVideoInfo2 instanceof CatchVideoInfoContract.CatchVideoInfoModel) && (catchVideoInfo instanceof CatchVideoInfoContract.CatchVideoInfoModel)) {
            if (!Intrinsics.areEqual(Utils.resolveTitle((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo2), Utils.resolveTitle((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo))) {
                return 115;
            }
            DownloadInfo downloadInfo = ((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo2).downloadInfo;
            DownloadInfo downloadInfo2 = ((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo).downloadInfo;
            AuthorInfo info = ((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo2).authorInfo;
            AuthorInfo info2 = ((CatchVideoInfoContract.CatchVideoInfoModel) catchVideoInfo).authorInfo;
            // Media type and format are compared only when both rows carry download info.
            if (!(downloadInfo == null || downloadInfo2 == null)) {
                if (downloadInfo.mediaType != downloadInfo2.mediaType) {
                    return 113;
                }
                if (downloadInfo.format.value != downloadInfo2.format.value) {
                    return 112;
                }
            }
            // Two rows with authors but no download info get the same code as a title change.
            if (info != null && info2 != null && downloadInfo == null && downloadInfo2 == null) {
                return 115;
            }
            // Matches when either row's author is the owner of the other row's download info.
            if ((info != null && downloadInfo2 != null && Intrinsics.areEqual(info.id, downloadInfo2.owner.id)) || (info2 != null && downloadInfo != null && Intrinsics.areEqual(info2.id, downloadInfo.owner.id))) {
                return 114;
            }
        }
        if ((catchVideoInfo2 instanceof CatchVideoInfoContract.Header) && (catchVideoInfo instanceof CatchVideoInfoContract.Header)) {
            return 116;
        }
        if ((catchVideoInfo2 instanceof CatchVideoInfoContract.FooterItem) && (catchVideoInfo instanceof CatchVideoInfoContract.FooterItem)) {
            return 118;
        }
        // State rows get a payload only when the state is unchanged. Other pairs get the base
        // payload, which is null in DiffUtil, so they rebind fully.
        return ((catchVideoInfo2 instanceof CatchVideoInfoContract.State) && (catchVideoInfo instanceof CatchVideoInfoContract.State) && ((CatchVideoInfoContract.State) catchVideoInfo2).state == ((CatchVideoInfoContract.State) catchVideoInfo).state) ? (Object) 115 : super.getChangePayload(catchVideoInfo, catchVideoInfo2);
    }
}
