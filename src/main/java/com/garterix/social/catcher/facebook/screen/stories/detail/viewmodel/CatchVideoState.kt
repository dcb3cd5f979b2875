/*
 * States of catching a story's video: loading, failed, or caught.
 */
package com.garterix.social.catcher.facebook.screen.stories.detail.viewmodel

enum class CatchVideoState { LOADING, ERROR, SUCCESS }
