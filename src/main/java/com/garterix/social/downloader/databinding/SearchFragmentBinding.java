/*
 * Exposes the search screen's views as fields and keeps the isEmpty value that the subclass's
 * setter stores and binds. The static inflate and bind overloads all reach ViewDataBinding with
 * the search_fragment layout and cast the result to this type; those without a component use the
 * default one.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the search_fragment layout: back, the query field with its clear button,
 * the results, and isEmpty, which shows the no-result note.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatImageView clearText;
    @NonNull
    public final AppCompatEditText edtTxt;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Written by the subclass's setIsEmpty; null until the first call.
     */
    @Bindable
    public Boolean mIsEmpty;

    /**
     * The subclass passes the views from binding slots 2, 4, 3 and 5, in this parameter order.
     */
    public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView back,
            AppCompatImageView clearText,
            AppCompatEditText edtTxt,
            RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.clearText = clearText;
        this.edtTxt = edtTxt;
        this.recycler = recycler;
    }

    /**
     * Implementations store the value and schedule a rebind; the note's visibility changes only
     * when the bindings run.
     */
    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    /**
     * Returns the last value set, or null before any; it can differ from what the screen shows
     * while a rebind is pending.
     */
    @Nullable
    public Boolean getIsEmpty() {
        return mIsEmpty;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true the screen is added
     * to it.
     */
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
    }

    public static SearchFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a search_fragment layout.
     */
    @Deprecated
    public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
    }
}
