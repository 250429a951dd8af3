/*
 * Kotlin shorthands that hand a text or a string resource id to ToastUtils.
 */
package app.device

fun String.showToast() = ToastUtils.showToast(this)

fun showToast(resId: Int) = ToastUtils.showResToast(resId)
