// Stand-in for EasyPermissions 0.x (pub.devrel.easypermissions) on the support library; the served
// 3.x is AndroidX-only.
package pub.devrel.easypermissions

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

object EasyPermissions {
    interface PermissionCallbacks {
        fun onPermissionsGranted(requestCode: Int, perms: List<String>?)
        fun onPermissionsDenied(requestCode: Int, perms: List<String>?)
    }

    fun hasPermissions(context: Context?, vararg perms: String) =
        perms.all { ContextCompat.checkSelfPermission(context!!, it) == PackageManager.PERMISSION_GRANTED }

    /** Asks through the fragment, after the rationale where the system says one is due. */
    fun requestPermissions(fragment: Fragment, rationale: String, requestCode: Int, vararg perms: String) {
        if (perms.any { fragment.shouldShowRequestPermissionRationale(it) }) {
            AlertDialog.Builder(fragment.activity).setMessage(rationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> fragment.requestPermissions(arrayOf(*perms), requestCode) }
                .setNegativeButton(android.R.string.cancel, null).show()
        } else {
            fragment.requestPermissions(arrayOf(*perms), requestCode)
        }
    }

    /** Sorts the answer into grants and denials and tells each receiver that takes callbacks. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, vararg receivers: Any) {
        val granted = permissions.filterIndexed { i, _ -> grantResults[i] == PackageManager.PERMISSION_GRANTED }
        val denied = permissions.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED }
        for (receiver in receivers.filterIsInstance<PermissionCallbacks>()) {
            if (granted.isNotEmpty()) receiver.onPermissionsGranted(requestCode, granted)
            if (denied.isNotEmpty()) receiver.onPermissionsDenied(requestCode, denied)
        }
    }

    /** Offers the app's settings screen when a denied permission may not be asked for again. */
    fun checkDeniedPermissionsNeverAskAgain(fragment: Fragment, rationale: String, positiveButton: Int, negativeButton: Int, deniedPerms: List<String>?): Boolean {
        if (deniedPerms.orEmpty().all { fragment.shouldShowRequestPermissionRationale(it) }) return false
        val activity = fragment.activity!!
        AlertDialog.Builder(activity).setMessage(rationale)
            .setPositiveButton(positiveButton) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
            }
            .setNegativeButton(negativeButton, null).show()
        return true
    }
}
