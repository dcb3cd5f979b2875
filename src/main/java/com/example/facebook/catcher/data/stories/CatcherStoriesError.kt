/*
 * The ways a stories load can fail: an error, no data, or login needed.
 */
package com.example.facebook.catcher.data.stories

enum class CatcherStoriesError { ERROR, NO_DATA, NEED_LOGIN }
