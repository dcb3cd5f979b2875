package com.garterix.social.downloader.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import logging.AppLogger;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment base that logs lifecycle callbacks and passes permission results on, with itself as the
 * callback target.
 */
public class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        log("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        log("onResume");
        super.onResume();
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        log("onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        log("onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        log("onDestroyView");
        super.onDestroyView();
    }

    /**
     * super is not called; results go only through EasyPermissions, which calls this fragment's callbacks
     * and its @AfterPermissionGranted methods.
     */
    @Override
    public void onRequestPermissionsResult(
        int requestCode,
        String[] permissions,
        int[] grantResults
    ) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty defaults; subclasses override the callbacks they need.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }

    /**
     * Empty by default, which turns logging off. Must not return null, because log calls length()
     * on it.
     */
    public String getTagLog() {
        return "";
    }

    /**
     * Logs only when the subclass supplies a non-empty tag.
     */
    public final void log(String msg) {
        String tag = getTagLog();
        if (tag.length() > 0) {
            AppLogger.log("JDOE_LIFECYCLE " + tag + ": " + msg);
        }
    }

    public void _$_clearFindViewByIdCache() {
    }
}
