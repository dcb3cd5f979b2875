/*
 * Lists the states the stories grid screen can be in.
 */
package com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel

enum class ViewState { LOADING, ERROR, EMPTY_STORIES, NEED_LOGIN, DEFAULT }
