// STAND-IN for play-services-oss-licenses' OssLicensesMenuActivity, which is not served on this machine.
// Not Google's activity: a plain list of the libraries named in the app's res/raw/third_party_license_metadata
// ("<offset>:<length> <name>" lines pointing into res/raw/third_party_licenses, the plugin's format); a tap shows
// that library's licence text. Only the members the app calls (setActivityTitle, the Activity) exist.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

class OssLicensesMenuActivity : Activity() {

    private class Entry(val name: String, val offset: Int, val length: Int) {
        override fun toString(): String = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { title = it }
        val licences = readRaw("third_party_licenses")
        val entries = readRaw("third_party_license_metadata").lines().mapNotNull { line ->
            val space = line.indexOf(' ')
            val range = if (space > 0) line.substring(0, space).split(':') else return@mapNotNull null
            Entry(line.substring(space + 1), range[0].toInt(), range[1].toInt())
        }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, entries)
        // A tap shows the licence text in a dialog over this list, unlike the library, which opens
        // it in a separate licence screen.
        list.setOnItemClickListener { _, _, position, _ ->
            val entry = entries[position]
            val bytes = licences.toByteArray(Charsets.UTF_8)
            val end = (entry.offset + entry.length).coerceAtMost(bytes.size)
            AlertDialog.Builder(this)
                .setTitle(entry.name)
                .setMessage(String(bytes, entry.offset.coerceAtMost(end), end - entry.offset.coerceAtMost(end), Charsets.UTF_8))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        setContentView(list)
    }

    private fun readRaw(name: String): String {
        val id = resources.getIdentifier(name, "raw", packageName)
        if (id == 0) return ""
        return resources.openRawResource(id).use { it.readBytes().toString(Charsets.UTF_8) }
    }

    companion object {
        private var activityTitle: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }
}
