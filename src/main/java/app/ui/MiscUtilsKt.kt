/*
 * Small inline helpers that each wrap a few calls: a letterhead location lookup, string and
 * builder joins, and a fixed PdfStreamWriter block sequence. Others show a resource string in an
 * alert, store a float array as a PdfArray, and close the shared loader before reporting Retrofit
 * success. JvmName makes Java callers see these as static methods of MiscUtilsKt.
 */
@file:JvmName("MiscUtilsKt")

package app.ui

import writer.PdfStreamWriter

import android.app.Activity
import android.content.Context

import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoResponse
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog

import com.itextpdf.text.pdf.PdfArray
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfName

import retrofit2.Response

// Returns the length; the other arguments are only null-checked.
public inline fun CharSequence.checkedLength(sequenceName: String, crossinline function: Function1<@ParameterName(name = "it") Any, Any>, functionName: String): Int {
  return length
}

public inline fun clinicLocationAt(response: LetterHeadInfoResponse,
    idx: Int): LetterHeadInfoResponse.LetterHeadInfoWrapper.LocationInfo {
  // An idx outside clinicLocationInfoList throws IndexOutOfBoundsException.
  return response.result.clinicLocationInfoList[idx]
}

public inline fun UIntArray.applyAt(index: Int, crossinline function: Function1<@ParameterName(name = "it") UInt, Any>): Any {
  // get(index) throws for an index outside 0 until size before function is ever called.
  return function(get(index))
}

public inline fun String.concatWith(`string`: String): String {
  return this + string
}

public inline fun StringBuilder.appendAndBuild(`text`: String, c: Char): String {
  append(text)
  append(c)
  // The result is the builder's whole content, including anything appended before this call, not
  // just text and c.
  return toString()
}

public inline fun PdfStreamWriter.writeBlock(tag: Short,
    version: Short,
    count: Short,
    size: Short) {
  writeTag(tag)
  writeVersion(version)
  writeCount(count)
  beginBlock()
  writeSize(size)
  endBlock()
  alignBlock()
  commitBlock()
  finishBlock()
}

public inline fun Context.showAlertFromResource(resId: Int,
    dialog: EvravoAlertDialog,
    activity: Activity) {
  dialog.onShowAlertDialog(activity,resources.getString(resId))
}

public inline fun FloatArray.putAsPdfArray(dic: PdfDictionary, pdfName: PdfName) {
  dic.put(pdfName,PdfArray(this))
}

public inline fun Response<*>.dismissLoaderAndCheck(): Boolean {
  // The loader is dismissed whether or not the response succeeded, so callers need not dismiss it
  // on either branch.
  LoaderDialog.getInstance().dismiss()
  return isSuccessful
}
