/*
 * Finds the fragment's NavController and returns the back stack entry of the main navigation
 * graph, whose store scopes view models shared by the destinations inside that graph.
 */
package com.garterix.social.downloader.function.search;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavBackStackEntryProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    
    @Override
    public final NavBackStackEntry invoke() {
        // getBackStackEntry throws IllegalArgumentException when that graph is not on the back
        // stack.
        return FragmentKt.findNavController(this.fragment)
                .getBackStackEntry(com.hdvideodownloader.videodownloaderforfacebook.R.id.main_navigation);
    }
    
    public NavBackStackEntryProducer(Fragment fragment, int unused) {
        super(0);
        this.fragment = fragment;
    }
}
