package com.example.facebook.catcher.data.video

import com.garterix.social.catcher.facebook.CatcherError

/** The videos of a catch, or why there are none. */
data class FBVideoResult(val data: List<FBVideoInfo>?, val error: CatcherError? = null)
