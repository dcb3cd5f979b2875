package com.garterix.social.catcher.facebook

/** Why a catch found no video: a login wall, a page with no video, no connection, anything else. */
enum class CatcherError { NEED_LOGIN, NOT_POST, NO_INTERNET, ERROR }
