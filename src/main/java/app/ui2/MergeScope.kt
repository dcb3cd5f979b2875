package app.ui2

import kotlinx.coroutines.Job

/** Holds the pending merge job of a MergeObserver, so that a newer value cancels it. */
class MergeScope(@JvmField var job: Job?)
