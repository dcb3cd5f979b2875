/*
 * Holds the search state for the downloads search screen. The search key lives in a
 * MutableLiveData, and a mediator combines it with the download manager's list through search,
 * which keeps completed downloads whose title, file name or URL contains the key, sorted by file
 * name. A second mediator maps that result to a Boolean empty flag. delete removes a download's
 * file and then its record.
 */
package com.garterix.social.downloader.function.search;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;

import com.garterix.social.downloader.DownloadManager;

import app.download.DownloadGlobals;
import app.download.DownloadService2;

import app.ui.DeleteHelpersKt;

import items.DownloadItem;
import items.RowType;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import model.DownloadInfo;
import model.DownloadRequest;
import model.DownloadState;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

import utils.MapMergeAdapter;
import utils.MapSourceAdapter;
import app.ui2.MergeScope;
import app.ui2.SourceMergeAdapter;

public final class SearchViewModel extends AndroidViewModel {
    private final Application app;
    /**
     * Taken from DownloadGlobals at construction; its download list is the source the search
     * results are built from.
     */
    private final DownloadService2 downloadManager;
    private final LiveData<Boolean> emptySearch;
    private final LiveData<List<DownloadInfo>> listDownload;
    private MutableLiveData<String> _search;
    private final LiveData<List<DownloadInfo>> downloadList;

    public SearchViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");

        this.app = application;

        DownloadManager downloadService = DownloadGlobals.downloadManager;
        if (null != downloadService) {
            this.downloadManager = downloadService;
        } else {
            // Throws UninitializedPropertyAccessException, so creating this view model before the
            // global download manager is set fails.
            Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
            throw null;
        }

        this.downloadList = this.downloadManager.getDownloadList();

        MutableLiveData<String> mutableSearch = new MutableLiveData<>();
        this._search = mutableSearch;

        // Recomputes the search result whenever the download list or the search key changes
        CoroutineScope listDownloadScope = ViewModelKt.getViewModelScope(this);
        LiveData<String> search = this.getSearch();
        // One combiner serves both sources; given the current list and key it returns search(list,
        // key).
        ListDownloadCombiner searchFunc = new ListDownloadCombiner(this, null);
        Intrinsics.checkNotNullParameter(listDownloadScope, "scope");
        Intrinsics.checkNotNullParameter(this.downloadList, "sourceX");
        Intrinsics.checkNotNullParameter(search, "sourceY");
        MergeScope mergeScope = new MergeScope(null);
       
        MediatorLiveData listDownloadMediator = new MediatorLiveData<>();
        // Both sources share one MergeScope, coroutine scope and combiner; each adapter gets the
        // other source and a distinct index, 0 for the list side and 1 for the key side.
        listDownloadMediator.addSource(
            this.downloadList,
            new SourceMergeAdapter(
                mergeScope,
                listDownloadScope,
                listDownloadMediator,
                searchFunc,
                search,
                0
            )
        );
        listDownloadMediator.addSource(
            search,
            new SourceMergeAdapter(
                mergeScope,
                listDownloadScope,
                listDownloadMediator,
                searchFunc,
                this.downloadList,
                1
            )
        );
        this.listDownload = listDownloadMediator;

        CoroutineScope emptySearchScope = ViewModelKt.getViewModelScope(this);
        EmptySearchMapper emptyMapper = new EmptySearchMapper(null);

        Intrinsics.checkNotNullParameter(emptySearchScope, "scope");
        MediatorLiveData mappedData = new MediatorLiveData<>();
        mappedData.addSource(
            this.listDownload,
            new MapSourceAdapter(emptySearchScope, mappedData, emptyMapper)
        );

        // emptySearch follows listDownload through EmptySearchMapper, so it is true whenever the
        // current result is null or empty, for example when the key matches nothing.
        MergeScope emptyMergeScope = new MergeScope(null);
        MediatorLiveData<Boolean> emptySearchData = new MediatorLiveData<>();
        emptySearchData.addSource(
            this.listDownload,
            new MapMergeAdapter(emptyMergeScope, emptySearchScope, emptySearchData, emptyMapper)
        );
        this.emptySearch = emptySearchData;
    }

    private final boolean containKey(DownloadRequest request, String key) {
        String rawTitle = request.getTitle();
        Locale locale = Locale.ROOT;
        String title = rawTitle.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String fileName = request.getFileName().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String url = request.getUrl().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(url, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Both the accent-stripped and the original forms are tried because the key is lowercased
        // but not stripped: with title "Đà Lạt", the key "da lat" matches the stripped "da lat",
        // and the key "lạt" matches the original "đà lạt".
        return StringsKt.contains(convertVNCharacter(title), key, false)
                || StringsKt.contains(convertVNCharacter(fileName), key, false)
                || StringsKt.contains(convertVNCharacter(url), key, false)
                || StringsKt.contains(title, key, false)
                || StringsKt.contains(fileName, key, false)
                || StringsKt.contains(url, key, false);
    }

    // Strips diacritics so that searches match Vietnamese text typed without accents
    private final String convertVNCharacter(String text) {
        // NFD splits each accented letter into a base letter plus combining marks, which the
        // pattern then removes; the stroked d U+0111 has no decomposition, so it is replaced
        // separately, turning "đà lạt" into "da lat".
        String nfdNormalizedString = Normalizer.normalize(text, Normalizer.Form.NFD);
        String stripped = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(nfdNormalizedString).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(stripped, "pattern.matcher(nfdNormalizedString).replaceAll(\"\")");
        return StringsKt.replace(stripped, "\u0111", "d", false);
    }

    /**
     * A null key is treated as empty, which every string contains, so all completed downloads
     * match; a null list yields an empty list. Only COMPLETED entries whose request matches the
     * lowercased key are kept, then sorted by file name: with key "MP4", completed files "b.mp4"
     * and "a.mp4" and one still running, the result is a.mp4 then b.mp4.
     */
    final List<DownloadInfo> search(List<DownloadInfo> list, String key) {
        String lowerKey;
        if (key == null) {
            lowerKey = "";
        } else {
            lowerKey = key.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }
        List items = new ArrayList<>();
        List sorted = null;
        ArrayList completed;
        if (list == null) {
            completed = null;
        } else {
            completed = new ArrayList<>();
            Iterator<DownloadInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                DownloadInfo info = iterator.next();
                if (info.getState() == DownloadState.COMPLETED && containKey(info.getRequest(), lowerKey)) {
                    completed.add(info);
                }
            }
        }
        if (completed != null) {
            for (DownloadInfo info : (ArrayList<DownloadInfo>) completed) {
                items.add(new DownloadItem(info, RowType.DOWNLOADED_ITEM, null));
            }
        }
        if (completed != null) {
            sorted = CollectionsKt.sortedWith(completed, new DownloadNameComparator<>());
        }
        return sorted == null ? CollectionsKt.emptyList() : sorted;
    }

    /**
     * Removes the downloaded file first and then the manager's record, both located by the
     * download's id.
     */
    public final void delete(DownloadInfo downloadInfo) {
        Intrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "app.applicationContext");
        DeleteHelpersKt.deleteDownloadedFile(applicationContext, downloadInfo.id);
        downloadManager.delete(downloadInfo.id);
    }

    public final LiveData<Boolean> getEmptySearch() {
        return emptySearch;
    }

    public final LiveData<List<DownloadInfo>> getListDownload() {
        return listDownload;
    }

    public final LiveData<String> getSearch() {
        return _search;
    }

    /**
     * setValue must be called on the main thread, as onTextChanged is; a null key fails the
     * parameter check.
     */
    public final void search(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        _search.setValue(key);
    }
}
