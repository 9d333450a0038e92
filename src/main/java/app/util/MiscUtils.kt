/*
 * Small stateless helpers for string lengths and builders, map and PDF dictionary entries,
 * dismissing the loader dialog around a network response, and checking blank input fields.
 */
package app.util

import android.app.Activity
import android.text.TextUtils
import android.widget.EditText
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import retrofit2.Response

object MiscUtils {
    @JvmStatic
    fun addLength(text: String?, offset: Int): Int {
        return offset + text.toString().length
    }

    @JvmStatic
    fun appendBoth(builder: StringBuilder, first: String?, second: String?): String {
        // Appends to whatever the builder already holds and returns its whole contents; null
        // arguments are appended as "null".
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun newStringBuilder(value: String?, expression: String?): StringBuilder {
        // Only the null check uses value; the returned builder is always empty.
        if (value == null) throw NullPointerException("$expression must not be null")
        return StringBuilder()
    }

    @JvmStatic
    fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        // Replaces any list already stored under key.
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    @JvmStatic
    fun putNumber(value: Int, dict: PdfDictionary?, name: PdfName?) {
        dict!!.put(name, PdfNumber(value))
    }

    /**
     * Writes k1 through k4 in order, so a repeated key keeps the later value.
     */
    @JvmStatic
    fun putFourEntries(v1: Int, map: HashMap<String?, Int>, k1: String?, v2: Int, k2: String?, v3: Int, k3: String?, v4: Int, k4: String?) {
        map[k1] = v1
        map[k2] = v2
        map[k3] = v3
        map[k4] = v4
    }

    @JvmStatic
    fun dismissAndCheckSuccess(activity: Activity?, response: Response<*>?): Boolean {
        // The loader is dismissed before the response is checked, so it closes even when a null
        // response then throws.
        LoaderDialog.getInstance(activity).dismiss()
        return response!!.isSuccessful
    }

    @JvmStatic
    fun isTextEmpty(editText: EditText?): Boolean {
        // Trims characters up to and including space, so whitespace-only input counts as empty.
        val text = editText!!.text.toString().trim { it <= ' ' }
        return TextUtils.isEmpty(text)
    }
}
