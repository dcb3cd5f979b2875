package sharelistener

import shareitem.AppShareItem

/** The share dialog's rows: one app chosen, or "more" (the system chooser). */
interface AppShareListener {
    fun onShareData(appShareItem: AppShareItem)
    fun onShowMore()
}
