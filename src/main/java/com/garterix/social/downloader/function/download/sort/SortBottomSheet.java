/*
 * Shows a bottom sheet with two sort options, by name or by time, and keeps their check marks and
 * the saved choice in step. When the view is created, the stored choice is applied to the
 * checkable views. The sortByName and sortByTime views are then wired to this fragment's onClick.
 * Each tap goes through updateSate, which checks one option, unchecks the other and passes the
 * choice to putSharePre. The view binding is valid only between onCreateView and onDestroyView.
 */
package com.garterix.social.downloader.function.download.sort;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.databinding.SortBottomSheetDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.AndroidUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui2.AndroidUtilsKt;
import app.ui2.AppPrefs;

public final class SortBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the binding only while the view exists; getBinding fails its not-null check if this is
     * read before onCreateView or after onDestroyView.
     */
    private SortBottomSheetDialogBinding _binding;

    private final SortBottomSheetDialogBinding getBinding() {
        SortBottomSheetDialogBinding binding = _binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with attachToRoot false, because the dialog fragment attaches the returned root
        // itself.
        _binding = SortBottomSheetDialogBinding.inflate(layoutInflater, viewGroup, false);
        SortBottomSheetDialogBinding binding = getBinding();
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Applies the stored state before listeners are attached, so the first render cannot be
        // mixed up with a user tap.
        loadSharePre();
        eventClick();
    }

    private void loadSharePre() {
        // Passing the stored value through updateSate also reaches putSharePre, but because the
        // value equals the stored one nothing is written and the sheet stays open.
        updateSate(AndroidUtilsKt.getSortEnabled());
    }

    private void eventClick() {
        AndroidUtilsKt.setClickListeners(this, getBinding().sortByName, getBinding().sortByTime);
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null id, so neither branch matches and the tap is ignored.
        Integer clickedId = view == null ? null : view.getId();
        int byNameId = getBinding().sortByName.getId();
        if (clickedId != null && clickedId.intValue() == byNameId) {
            updateSate(true);
        } else {
            int byTimeId = getBinding().sortByTime.getId();
            if (clickedId != null && clickedId.intValue() == byTimeId) {
                updateSate(false);
            }
        }
    }

    /**
     * byTime and byName are always set to opposite values, so exactly one of them is checked.
     */
    private void updateSate(boolean sortByName) {
        getBinding().byTime.setChecked(!sortByName);
        getBinding().byName.setChecked(sortByName);
        putSharePre(sortByName);
    }

    // Stores the choice and closes the sheet only when it differs from the saved one
    private void putSharePre(boolean sortByName) {
        // Example: if the stored value is true and the user taps sortByTime, false differs, so it
        // is saved and the sheet closes. Tapping sortByName in that state changes nothing, and the
        // sheet stays open.
        if (AndroidUtilsKt.getSortEnabled() != sortByName) {
            SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
            // An unset shared preferences instance raises an uninitialized-property exception
            // instead of writing.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            sharedPreferences.edit().putBoolean("sort_key", sortByName).apply();
            dismiss();
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
