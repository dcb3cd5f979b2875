package com.garterix.social.downloader.function.home

/** What the state row of the home list shows. */
enum class HomeState {
    LOADING_DATA, NO_INTERNET, RESULT_ERROR, RESULT_NEED_LOGIN, RESULT_POST_LINK
}
