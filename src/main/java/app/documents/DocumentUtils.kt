/*
 * Groups unrelated helpers behind one class that acts as a Crashlytics stack-trace trimming
 * strategy, a Glide transcoder from a GIF resource to its bytes, and an analytics event logger
 * that only writes a debug line. Instance methods also filter patient document lists.
 * filterDocuments picks either a date-range path or a path without dates, and sends each candidate
 * through matchesDocument for the phrase and report-type checks. The companion holds stateless
 * helpers for hex and byte encoding, HTTP method classes, coroutine result and state conversion,
 * parallel-array lookup and small numeric utilities. No instance state is kept, so the methods can
 * be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.documents

import app.analytics2.AppEventLogger
import android.os.Bundle
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.load.resource.bytes.BytesResource
import app.util2.DateUtils
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import com.bumptech.glide.load.engine.Resource
import java.nio.ByteBuffer
import java.util.Date
import java.util.Locale
import jxl.common.AssertionFailed
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.internal.ScopeCoroutine
import com.bumptech.glide.load.Options
import com.google.firebase.crashlytics.internal.Logger
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

class DocumentUtils : StackTraceTrimmingStrategy, ResourceTranscoder<Any, ByteArray>, AppEventLogger {

    // Keeps at most MAX_DETECTION_CYCLE_LENGTH occurrences of a repeating frame sequence
    override fun getTrimmedStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Holds the last visited index of each frame. When a frame repeats, i minus that index
        // gives a candidate cycle length.
        val seen = hashMapOf<StackTraceElement, Int>()
        // Sized to the input because the output is never longer; ti counts how many slots are
        // filled.
        val trimmed = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var i = 0
        var ti = 0
        // Counts how many times the current cycle has been seen in a row. Copies run only while it
        // is below MAX_DETECTION_CYCLE_LENGTH, so the first occurrence plus at most nine copies
        // survive.
        var cycleSize = 1
        while (i < stackTrace.size) {
            val element = stackTrace[i]
            val previousIndex = seen[element]
            var next = i
            // Example with frames A B A B A B C: at i=2, A was last seen at 0. The block at 2..3
            // is compared with 0..1, matches, is copied, and i jumps to 4, where the same happens
            // again before C is added on its own.
            if (previousIndex != null && isCyclePart(i, previousIndex, i - previousIndex, stackTrace)) {
                val repeats = i - previousIndex
                if (cycleSize < MAX_DETECTION_CYCLE_LENGTH) {
                    System.arraycopy(stackTrace, i, trimmed, ti, repeats)
                    ti += repeats
                    cycleSize++
                }
                // Skip the rest of the repeated sequence
                next = i + repeats - 1
            } else {
                trimmed[ti++] = element
                // Any frame that does not continue a cycle resets the count, so a later cycle gets
                // its own allowance.
                cycleSize = 1
            }
            // Only the frame at i is recorded; frames inside a skipped block keep their older
            // index.
            seen[element] = i
            i = next + 1
        }
        val trace = arrayOfNulls<StackTraceElement>(ti)
        System.arraycopy(trimmed, 0, ((trace)), 0, ti)
        // Returns the input array itself when nothing was dropped, otherwise the compacted copy.
        // The cast holds because the first ti slots were all filled.
        @Suppress("UNCHECKED_CAST")
        return if (ti < (stackTrace.size)) {
            (trace as Array<StackTraceElement>)
        } else {
            (stackTrace)
        }
    }

    private fun isCyclePart(i: Int, previousIndex: Int, repeats: Int, stackTrace: Array<StackTraceElement>): Boolean {
        // Rejects a block that would run past the end of the trace, so the comparison below never
        // indexes out of bounds.
        if (i + repeats > stackTrace.size) {
            return false
        }
        // Compares the block starting at previousIndex with the equally long block starting at i,
        // frame by frame with equals.
        for (k in 0..repeats - 1) {
            if (stackTrace[previousIndex + k] != stackTrace[i + k]) {
                return false
            }
        }
        return true
    }

    override fun transcode(resource: Resource<Any>, options: Options): Resource<ByteArray> {
        // The resource must wrap a GifDrawable, otherwise the cast throws ClassCastException.
        val buffer: ByteBuffer = (resource.get() as GifDrawable).buffer
        return BytesResource(ByteBufferUtil.toBytes(buffer))
    }

    /**
     * Ignores the bundle entirely; every event only produces this debug line.
     */
    override fun logEvent(appEvent: Bundle) {
        Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics")
    }

    // Filters documents by date range, search phrase and type of report
    fun filterDocuments(
        localDocumentsList: ArrayList<DocumentModel>,
        startDate: String,
        endDate: String,
        searchPhrase: String,
        typeOfReportId: String
    ): ArrayList<DocumentModel> {
        // Matching documents keep their original list order.
        val filteredList: ArrayList<DocumentModel> = ArrayList<DocumentModel>()
        try {
            // filter by date range when a start date is given
            if (startDate != "") {
                // If a given date yields null, the !! throws and the catch returns the list built
                // so far, which is still empty. An empty end date leaves the range open-ended.
                val sd: Date = DateUtils.parseDate(startDate, "dd-MM-yyyy")!!
                val ed: Date? = if (endDate != "") DateUtils.parseDate(endDate, "dd-MM-yyyy")!! else null
                for (i in 0..localDocumentsList.size - 1) {
                    val item: DocumentModel = localDocumentsList.get(i)
                    // A document without a process date is skipped. Its day is compared (the list
                    // adds the upload time to it).
                    val processDate = item.getProcessDocumentDate() ?: continue
                    // Formatting to a day string and parsing it back drops the time of day, so the
                    // date compares cleanly with the day-only bounds.
                    val compareDate: Date = DateUtils.parseDate(DateUtils.formatDate(processDate, "dd-MM-yyyy"), "dd-MM-yyyy")!!
                    // True only strictly inside the range; with no end date, any day after the
                    // start qualifies.
                    var isDateBtwn = compareDate.after(sd)
                        && (ed == null || compareDate.before(ed))
                    if (!isDateBtwn) {
                        // Makes both bounds inclusive: if start and end are the same day, after()
                        // fails but the equality keeps that day's documents. When ed is null, the
                        // second equals is simply false.
                        if (compareDate == (sd) || compareDate == (ed)) isDateBtwn =
                            true
                    }
                    if (isDateBtwn) {
                        if (matchesDocument(item, searchPhrase, typeOfReportId)) {
                            filteredList.add(item)
                        }
                    }
                }
            } else {
                // filter only by search phrase and type of report
                for (i in 0..localDocumentsList.size - 1) {
                    val item = localDocumentsList.get(i)
                    if (matchesDocument((item), searchPhrase, typeOfReportId)) {
                        filteredList.add((item))
                    }
                }
            }
        } catch (e: Exception) {
            // on error, the documents matched so far are returned
        }
        return filteredList
    }

    /**
     * Searches case-insensitively, in the default locale, for the phrase as a substring of doctor
     * name, lab name, report type, clinical note or tags. Null fields never match, and an empty
     * phrase matches everything. The report-type check runs only after a phrase match and can only
     * narrow the result.
     */
    fun matchesDocument(
        item: DocumentModel,
        searchPhrase: String,
        typeOfReportId: String
    ): Boolean {
        val shouldUspReport = if ((searchPhrase != "")) {
            item.doctorName?.lowercase(Locale.getDefault())?.contains(searchPhrase.lowercase(Locale.getDefault())) == true
                    || item.labName?.lowercase(Locale.getDefault())?.contains(searchPhrase.lowercase(Locale.getDefault())) == true
                    || item.typeOfReport?.lowercase(Locale.getDefault())?.contains(searchPhrase.lowercase(Locale.getDefault())) == true
                    || item.clinicalNote?.lowercase(Locale.getDefault())?.contains(searchPhrase.lowercase(Locale.getDefault())) == true
                    || item.getTags()?.lowercase(Locale.getDefault())?.contains(searchPhrase.lowercase(Locale.getDefault())) == true
        } else {
            true
        }
        var usrReport = shouldUspReport
        if (shouldUspReport) {
            // An item without a report type id passes the type check, as does a requested id equal
            // to either excluded value. Otherwise the two ids must be exactly equal.
            if (item.typeOfReportId != null && typeOfReportId != "" && typeOfReportId != "00000000-0000-0000-0000-000000000000") {
                usrReport = if ((item.typeOfReportId == typeOfReportId)) true else false
            }
        }
        return usrReport
    }

    companion object {
        /**
         * Caps how many occurrences of one repeating frame sequence getTrimmedStackTrace keeps.
         */
        private const val MAX_DETECTION_CYCLE_LENGTH = 10

        /**
         * Parses two hex digits per byte, high digit first, in either letter case; for example
         * "0aff" gives bytes 10 and -1. An odd length or a non-hex character fails require with
         * IllegalArgumentException.
         */
        @JvmStatic
        fun hexToBytes(s: String): ByteArray {
            val length = s.length
            require(length % 2 == 0) { "Expected a string of even length" }
            val data = ByteArray(length / 2)
            var i = 0
            while (i < length) {
                val high = Character.digit(s[i], 16)
                val low = Character.digit(s[i + 1], 16)
                require(high != -1 && low != -1) { "input is not hexadecimal" }
                // high * 16 + low lies in 0..255, and toByte wraps values above 127 to negatives.
                data[i / 2] = (high * 16 + low).toByte()
                i += 2
            }
            return data
        }

        /**
         * Writes two lowercase hex digits per byte. Masking with 0xFF first turns byte -1 into
         * 255, giving "ff" instead of a negative index. An empty array gives an empty string.
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val hexArray = "0123456789abcdef"
            val hexChars = CharArray(bytes.size * 2)
            var v: Int
            var j = 0
            while (j < bytes.size) {
                v = bytes[j].toInt() and 0xFF
                hexChars[j * 2] = hexArray[v / 16]
                hexChars[j * 2 + 1] = hexArray[v % 16]
                j++
            }
            return String(hexChars).toString()
        }

        /**
         * Writes the 8 bytes of the IEEE 754 bit pattern, least significant first, into
         * array[offset..offset+7]. For 1.0, the bits 0x3FF0000000000000 come out as 00 00 00 00 00
         * 00 F0 3F. An offset leaving fewer than 8 slots throws ArrayIndexOutOfBoundsException,
         * possibly after some bytes were written.
         */
        @JvmStatic
        fun doubleToBytes(d: Double, array: ByteArray, offset: Int) {
            val bits = java.lang.Double.doubleToLongBits(d)
            array.set(0 + offset, (bits and 0xFFL).toByte())
            array.set(1 + offset, (bits and 0xFF00L shr 8).toByte())
            array.set(2 + offset, (bits and 0xFF0000L shr 16).toByte())
            array.set(3 + offset, (bits and 0xFF000000L shr 24).toByte())
            array.set(4 + offset, (bits and 0xFF00000000L shr 32).toByte())
            array.set(5 + offset, (bits and 0xFF0000000000L shr 40).toByte())
            array.set(6 + offset, (bits and 0xFF000000000000L shr 48).toByte())
            // The inverted mask keeps only the top 8 bits; the sign spread by shr 56 is cut off
            // again by toByte.
            array.set(7 + offset, (bits and 0xFFFFFFFFFFFFFFL.inv() shr 56).toByte())
        }

        /**
         * True for every method with a request body, plus OPTIONS, DELETE, PROPFIND, MKCOL and
         * LOCK. Names are compared case-sensitively, so GET, HEAD and "post" all give false.
         */
        @JvmStatic
        fun isUnsafeMethod(method: String): Boolean {
            return (hasRequestBody(method)
                    || method == "OPTIONS"
                    || method == "DELETE"
                    || method == "PROPFIND"
                    || method == "MKCOL"
                    || method == "LOCK")
        }

        /**
         * Turns a coroutine completion state into a Result whose failure carries the stored cause.
         */
        @JvmStatic
        fun map(state: Any?): Result<Any?> {
            val res: Result<Any?>
            // Any state other than CompletedExceptionally, including null, becomes a success.
            if (state is CompletedExceptionally) {
                res = Result.failure(state.cause)
            } else {
                res = Result.success(state)
            }
            return res
        }

        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            return method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT"
        }

        /**
         * Runs block on the caller's thread with the scope as its continuation, then completes the
         * scope with whatever it returned. A suspension, or a completion still waiting for child
         * coroutines, yields COROUTINE_SUSPENDED. An exceptional final state rethrows its cause,
         * and any other state is unboxed and returned.
         */
        @JvmStatic
        fun <R, T> runUndispatched(scope: ScopeCoroutine<T>, v: R, block: (R, Continuation<T>) -> Any?): Any? {
            return try {
                // Exceptions thrown by the block are wrapped in CompletedExceptionally, so they reach
                // scope.makeCompletingOnce like any other result.
                val newValue: Any? = try {
                    (block.invoke(v, scope))
                } catch (e: Throwable) {
                    CompletedExceptionally(e)
                }
                if (newValue === COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else {
                    val state = scope.makeCompletingOnce(newValue)
                    if (state === COMPLETING_WAITING_CHILDREN) {
                        COROUTINE_SUSPENDED
                    } else {
                        if (state is CompletedExceptionally) {
                            throw (state.cause)
                        }
                        state.unboxState()
                    }
                }
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * Reverse of map: a success becomes its value, or a CompletedWithCancellation pairing the
         * value with handler when one is given. A failure becomes CompletedExceptionally with the
         * same exception.
         */
        @JvmStatic
        fun <T> Result<T>.mapIfSuccess(handler: ((Throwable) -> Unit)?): Any? {
            val exception = exceptionOrNull()
            var res: Any?
            if (exception == null) {
                res = getOrNull()
                if (handler != null) {
                    res = CompletedWithCancellation(res, handler)
                }
            } else {
                res = CompletedExceptionally(exception)
            }
            return res
        }

        // Returns the value paired with the first key equal to [key], or null
        @JvmStatic
        fun lookupMapped(key: String?, keys: Array<String?>, res: Array<String?>): String? {
            // Only indexes present in both arrays are searched, so surplus entries in the longer
            // array are ignored. A null key matches a null entry.
            val length = Math.min(keys.size, res.size)
            for (i in 0..length - 1) {
                if ((key == keys[i])) {
                    return res[i]
                }
            }
            return null
        }

        // Fast ceiling for values above -16384
        @JvmStatic
        fun Float.ceilToInt(): Int {
            val value = this
            return (value + 16384.999999999996).toInt() - 16384
        }

        /**
         * Values inside the range are returned unchanged; for example, -3.clamp(0, 10) gives 0 and
         * 15.clamp(0, 10) gives 10.
         */
        @JvmStatic
        inline fun Int.clamp(min: Int, max: Int): Int =
            when {
                this < min -> min
                this > max -> max
                else -> this
            }

        /**
         * Throws AssertionFailed whenever the condition is false, whether or not JVM assertions
         * are enabled, because it is a plain throw.
         */
        @JvmStatic
        inline fun verify(expression: Boolean) {
            if (!expression) throw AssertionFailed()
        }
    }
}
