/*
 * Collects stateless helpers on one singleton that also implements z1_2<Long?>. They cover
 * coroutine plumbing (cancelling a channel with a cause, starting suspend blocks directly and
 * resolving their results), choosing terms-and-privacy string resources, resetting DFU UUID fields
 * from intent extras, turning numeric codes into labels, null-aware comparison, path normalization
 * and a three-state Boolean/Byte encoding. Most helpers are pure functions of their arguments. The
 * exception is readCustomUuidsFromIntent, which overwrites static fields on r_2, pa.q_2, pa.s_2,
 * p_2, f_2 and e_2 on every call.
 */
package app.util

import a5.d9_2
import a5.j8_2
import android.content.Context
import android.content.Intent
import android.os.ParcelUuid
import android.text.TextUtils
import android.widget.TextView
import com.valdatix.iot.mobile.fst.R
import i5.a2
import i5.b2_2
import i5.z1_2
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pa.e_2
import pa.f_2
import pa.p_2
import pa.r_2
import w4.f9_2
import java.util.ArrayList
import java.util.concurrent.CancellationException

object DfuHelper : z1_2<Long?> {
    @JvmField
    val emptyContinuations: Array<Continuation<Unit>?> = arrayOfNulls(0)

    /**
     * Passes the channel's cancel either null or a CancellationException. A null cause gives null,
     * and a CancellationException is passed through as it is. Any other Throwable is wrapped in a
     * new CancellationException with the original set as its cause.
     */
    fun cancelConsumer(q: ReceiveChannel<*>, e: Throwable?) {
        var cancellation: CancellationException? = null
        if (e != null) {
            cancellation = e as? CancellationException
            if (cancellation == null) {
                cancellation = CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
            }
        }
        q.cancel(cancellation)
    }

    /**
     * Picks one of three string resources from the two consent flags, or -1 when both are false,
     * and hands it to b3.c_2.b with -1 as the third argument. For example, c() true and a() false
     * selects fui_tos_only.
     */
    fun setTosAndPrivacyText(context: Context, consent: t2.b_2, view: TextView) {
        val mIsCredentialFlow: Boolean = consent.c()
        val isPrivacyPolicyUrlSet = consent.a()

        val urlDescriptorResId: Int = if (mIsCredentialFlow && isPrivacyPolicyUrlSet) {
            R.string.fui_tos_and_pp
        } else if (mIsCredentialFlow) {
            R.string.fui_tos_only
        } else if (isPrivacyPolicyUrlSet) {
            R.string.fui_pp_only
        } else {
            -1
        }

        b3.c_2.b(context, consent, -1, urlDescriptorResId, view)
    }

    /**
     * Makes the same four-way choice as setTosAndPrivacyText, but uses the footer variants of the
     * strings.
     */
    fun setTosAndPrivacyFooter(context: Context, consent: t2.b_2, view: TextView) {
        val mIsCredentialFlow: Boolean = consent.c()
        val isPrivacyPolicyUrlSet = consent.a()

        val urlDescriptorResId: Int = if (mIsCredentialFlow && isPrivacyPolicyUrlSet) {
            R.string.fui_tos_and_pp_footer
        } else if (mIsCredentialFlow) {
            R.string.fui_tos_footer
        } else if (isPrivacyPolicyUrlSet) {
            R.string.fui_pp_footer
        } else {
            -1
        }

        b3.c_2.b(context, consent, -1, urlDescriptorResId, view)
    }

    /**
     * na.q_2.c installs contextState and returns the previous value. The block then starts at once
     * on the calling thread, with its continuation wrapped in ma.r_2. Its result, either a value
     * or COROUTINE_SUSPENDED, is returned unchanged.
     */
    suspend fun callSuspendBlock(context: CoroutineContext, value: Any?, contextState: Any?, block: suspend (Any?) -> Any?): Any? =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val oldValue = na.q_2.c(context, contextState)
                try {
                    val continuationWrapper = ma.r_2(continuation, context)
                    block.startCoroutineUninterceptedOrReturn(value, continuationWrapper)
                } finally {
                    // Restores the saved value whether the block returns, suspends or throws, so
                    // the state set above is undone before this frame exits.
                    na.q_2.a(context, oldValue)
                }
            }


    /**
     * Implements z1_2 by returning whatever f9_2.o.a().s() yields, which may be null.
     */
    override fun a(): Long? {
        // the flag holder is read before the value is fetched
        @Suppress("UNUSED_VARIABLE")
        val flag: a2<Long> = b2_2.b
        return f9_2.o.a().s()
    }

    /**
     * Skips the call when both arguments are the same instance; otherwise delegates to x9.b_2.a.a.
     */
    fun addSuppressedException(e: Throwable, exception: Throwable) {
        if (e !== exception) {
            x9.b_2.a.a(e, exception)
        }
    }

    /**
     * Handles five extras independently. When an array is present with exactly the expected size,
     * each slot supplies its ParcelUuid's uuid, and a null slot falls back to the matching
     * default. When the array is missing or the wrong size, every field takes its default. Fields
     * are therefore reset on every call and never keep an earlier intent's values. An element that
     * is not a ParcelUuid throws ClassCastException.
     */
    fun readCustomUuidsFromIntent(intent: Intent) {
        val customUuidsArray = intent
                .getParcelableArrayExtra("no.nordicsemi.android.dfu.extra.EXTRA_CUSTOM_UUIDS_FOR_LEGACY_DFU")

        // For example, a three-element array fails the size check here, and W, X, Y and Z all take
        // S, T, U and V.
        if (customUuidsArray != null && customUuidsArray.size == 4) {
            r_2.W = if (customUuidsArray[0] != null) (customUuidsArray[0] as ParcelUuid).uuid else r_2.S
            r_2.X = if (customUuidsArray[1] != null) (customUuidsArray[1] as ParcelUuid).uuid else r_2.T
            r_2.Y = if (customUuidsArray[2] != null) (customUuidsArray[2] as ParcelUuid).uuid else r_2.U
            r_2.Z = if (customUuidsArray[3] != null) (customUuidsArray[3] as ParcelUuid).uuid else r_2.V

            // These copies run after W, X and Z are assigned, so pa.q_2 follows whichever branch
            // was taken.
            pa.q_2.M = r_2.W
            pa.q_2.N = r_2.X
            pa.q_2.O = r_2.Z
        } else {
            r_2.W = r_2.S
            r_2.X = r_2.T
            r_2.Y = r_2.U
            r_2.Z = r_2.V

            pa.q_2.M = r_2.W
            pa.q_2.N = r_2.X
            pa.q_2.O = r_2.Z
        }

        val secureUuidsArray = intent
                .getParcelableArrayExtra("no.nordicsemi.android.dfu.extra.EXTRA_CUSTOM_UUIDS_FOR_SECURE_DFU")

        // The secure extra must have exactly three elements, mapped onto V, W and X with S, T and
        // U as fallbacks.
        if (secureUuidsArray != null && secureUuidsArray.size == 3) {
            pa.s_2.V = if (secureUuidsArray[0] != null) (secureUuidsArray[0] as ParcelUuid).uuid else pa.s_2.S
            pa.s_2.W = if (secureUuidsArray[1] != null) (secureUuidsArray[1] as ParcelUuid).uuid else pa.s_2.T
            pa.s_2.X = if (secureUuidsArray[2] != null) (secureUuidsArray[2] as ParcelUuid).uuid else pa.s_2.U
        } else {
            pa.s_2.V = pa.s_2.S
            pa.s_2.W = pa.s_2.T
            pa.s_2.X = pa.s_2.U
        }

        val experimentalButtonlessDfuUUIDs = intent
                .getParcelableArrayExtra("no.nordicsemi.android.dfu.extra.EXTRA_CUSTOM_UUIDS_FOR_EXPERIMENTAL_BUTTONLESS_DFU")

        // This extra and the two that follow expect exactly two elements, with M and N as the
        // fallbacks for O and P.
        if (experimentalButtonlessDfuUUIDs != null && experimentalButtonlessDfuUUIDs.size == 2) {
            p_2.O = if (experimentalButtonlessDfuUUIDs[0] != null) (experimentalButtonlessDfuUUIDs[0] as ParcelUuid).uuid else p_2.M
            p_2.P = if (experimentalButtonlessDfuUUIDs[1] != null) (experimentalButtonlessDfuUUIDs[1] as ParcelUuid).uuid else p_2.N
        } else {
            p_2.O = p_2.M
            p_2.P = p_2.N
        }

        val buttonlessDfuUUIDs = intent
                .getParcelableArrayExtra("no.nordicsemi.android.dfu.extra.EXTRA_CUSTOM_UUIDS_FOR_BUTTONLESS_DFU_WITHOUT_BOND_SHARING")

        if (buttonlessDfuUUIDs != null && buttonlessDfuUUIDs.size == 2) {
            f_2.O = if (buttonlessDfuUUIDs[0] != null) (buttonlessDfuUUIDs[0] as ParcelUuid).uuid else f_2.M
            f_2.P = if (buttonlessDfuUUIDs[1] != null) (buttonlessDfuUUIDs[1] as ParcelUuid).uuid else f_2.N
        } else {
            f_2.O = f_2.M
            f_2.P = f_2.N
        }

        val buttonlessDfuWithBondSharingUUIDs = intent
                .getParcelableArrayExtra("no.nordicsemi.android.dfu.extra.EXTRA_CUSTOM_UUIDS_FOR_BUTTONLESS_DFU_WITH_BOND_SHARING")

        if (buttonlessDfuWithBondSharingUUIDs != null && buttonlessDfuWithBondSharingUUIDs.size == 2) {
            e_2.O = if (buttonlessDfuWithBondSharingUUIDs[0] != null) (buttonlessDfuWithBondSharingUUIDs[0] as ParcelUuid).uuid else e_2.M
            e_2.P = if (buttonlessDfuWithBondSharingUUIDs[1] != null) (buttonlessDfuWithBondSharingUUIDs[1] as ParcelUuid).uuid else e_2.N
        } else {
            e_2.O = e_2.M
            e_2.P = e_2.N
        }
    }

    /**
     * The same reference, including two nulls, gives 0, and null sorts before any non-null value.
     * For example, (null, "a") gives -1, while ("a", null) gives 1.
     */
    fun compareNullable(comparable: Comparable<Any?>?, comparable1: Comparable<Any?>?): Int {
        return if (comparable === comparable1) {
            0
        } else if (comparable == null) {
            -1
        } else if (comparable1 == null) {
            1
        } else {
            comparable.compareTo(comparable1 as Any?)
        }
    }

    fun getSimpleClassName(obj: Any): String {
        return obj::class.java.simpleName
    }

    /**
     * Uses the identity hash rather than hashCode(), so an overridden hashCode does not change the
     * result. A null argument gives "0".
     */
    fun identityHashHex(obj: Any?): String {
        return java.lang.Integer.toHexString(System.identityHashCode(obj))
    }

    /**
     * Codes that are not listed, such as 1 or 9, fall through to "unknown status code: 1" and so
     * on.
     */
    fun getCommonStatusString(i: Int): String {
        return when (i) {
            -1 -> "SUCCESS_CACHE"
            0 -> "SUCCESS"
            2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
            3 -> "SERVICE_DISABLED"
            4 -> "SIGN_IN_REQUIRED"
            5 -> "INVALID_ACCOUNT"
            6 -> "RESOLUTION_REQUIRED"
            7 -> "NETWORK_ERROR"
            8 -> "INTERNAL_ERROR"
            10 -> "DEVELOPER_ERROR"
            13 -> "ERROR"
            14 -> "INTERRUPTED"
            15 -> "TIMEOUT"
            16 -> "CANCELED"
            17 -> "API_NOT_CONNECTED"
            18 -> "DEAD_CLIENT"
            19 -> "REMOTE_EXCEPTION"
            20 -> "CONNECTION_SUSPENDED_DURING_CALL"
            21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
            22 -> "RECONNECTION_TIMED_OUT"
            else -> "unknown status code: $i"
        }
    }

    /**
     * Input with no leading or trailing slash and no double slash is returned untouched. Otherwise
     * the string is split on "/" and only the non-empty segments are rejoined. For example,
     * "/a//b/" splits into "", "a", "", "b", "" and becomes "a/b".
     */
    fun normalizePath(s: String?): String {
        if (TextUtils.isEmpty(s)) {
            return ""
        }
        if (!s!!.startsWith("/") && !s.endsWith("/") && !s.contains("//")) {
            return s
        }
        val sb = StringBuilder()
        for (str in s.split("/")) {
            if (!TextUtils.isEmpty(str)) {
                if (sb.isNotEmpty()) {
                    sb.append("/")
                }
                sb.append(str)
            }
        }
        return sb.toString()
    }

    /**
     * Unlisted codes are printed in decimal, so 0x0206 gives "UNKNOWN (518)".
     */
    fun getPtpErrorString(i: Int): String {
        return when (i) {
            0x0202 -> "OP CODE NOT SUPPORTED"
            0x0203 -> "INVALID PARAM"
            0x0204 -> "INSUFFICIENT RESOURCES"
            0x0205 -> "INVALID OBJECT"
            0x0207 -> "UNSUPPORTED TYPE"
            0x0208 -> "OPERATION NOT PERMITTED"
            0x020A -> "OPERATION FAILED"
            0x020B -> "EXTENDED ERROR"
            else -> "UNKNOWN ($i)"
        }
    }

    /**
     * Only two codes are named; anything else takes the same decimal "UNKNOWN (n)" form.
     */
    fun describeOpError(i: Int): String {
        return when (i) {
            0x0802 -> "OP CODE NOT SUPPORTED"
            0x0804 -> "OPERATION FAILED"
            else -> "UNKNOWN ($i)"
        }
    }

    /**
     * Any unmapped code, including 0x0401, returns "Reserved for future use".
     */
    fun getDfuErrorMessage(i: Int): String {
        return when (i) {
            0x0402 -> "Wrong command format"
            0x0403 -> "Unknown command"
            0x0404 -> "Init command invalid"
            0x0405 -> "FW version failure"
            0x0406 -> "HW version failure"
            0x0407 -> "SD version failure"
            0x0408 -> "Signature mismatch"
            0x0409 -> "Wrong hash type"
            0x040A -> "Hash failed"
            0x040B -> "Wrong signature type"
            0x040C -> "Verification failed"
            0x040D -> "Insufficient space"
            else -> "Reserved for future use"
        }
    }

    /**
     * Builds an accumulator one value at a time. Null gives o2 alone, unwrapped, and a single
     * value becomes a new list [o1, o2]. An existing ArrayList is appended to in place and
     * returned as the same instance. For example, (null, a) gives a, then (a, b) gives [a, b],
     * then ([a, b], c) gives that same list as [a, b, c].
     */
    fun addToList(o1: Any?, o2: Any?): Any? {
        return when (o1) {
            null -> o2
            is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                val mutList: ArrayList<Any?> = o1 as ArrayList<Any?>
                mutList.add(o2)
                mutList
            }
            else -> {
                val list = ArrayList<Any?>(4)
                list.add(o1)
                list.add(o2)
                list
            }
        }
    }

    /**
     * Starts p directly with m as its continuation and captures any throw as ia.s_2. A suspended
     * start returns COROUTINE_SUSPENDED at once. Otherwise m.T receives the result: d9_2.q maps to
     * COROUTINE_SUSPENDED, an ia.s_2 rethrows its field a, and anything else is unwrapped by
     * d9_2.c.
     */
    fun runCatchingSuspend(m: na.m_2<Any?>, o: Any?, p: suspend (Any?) -> Any?): Any? {
        val invokeResult =
            try {
                p.startCoroutineUninterceptedOrReturn(o, m)
            } catch (e: Throwable) {
                ia.s_2(e)
            }
        return if (invokeResult === COROUTINE_SUSPENDED) {
            invokeResult
        } else {
            val tryResumeResult = m.T(invokeResult)
            when {
                tryResumeResult === d9_2.q -> COROUTINE_SUSPENDED
                tryResumeResult is ia.s_2 -> throw tryResumeResult.a
                else -> d9_2.c(tryResumeResult)
            }
        }
    }

    /**
     * Instances of na.d_2 use their own toString. Others get "toString@hexhash", falling back to
     * the class name when toString itself throws.
     */
    fun describeContinuation(continuation: Continuation<*>): String {
        return if (continuation is na.d_2) continuation.toString() else
            try {
                "$continuation@${identityHashHex(continuation)}"
            } catch (e: Throwable) {
                "${continuation::class.java.name}@${identityHashHex(continuation)}"
            }
    }

    /**
     * Encodes three states, with true as 1, false as 0 and null as -1. byteToBoolean reverses
     * this, so all three values survive a round trip.
     */
    fun booleanToByte(b: Boolean?): Byte {
        return when (b) {
            true -> 1
            false -> 0
            else -> -1
        }
    }

    /**
     * Both 0 and any out-of-range value, for example 6, map to TYPE_UNKNOWN.
     */
    fun intToScriptType(i: Int): j8_2 {
        return when (i) {
            0 -> j8_2.TYPE_UNKNOWN
            1 -> j8_2.LATIN
            2 -> j8_2.LATIN_AND_CHINESE
            3 -> j8_2.LATIN_AND_DEVANAGARI
            4 -> j8_2.LATIN_AND_JAPANESE
            5 -> j8_2.LATIN_AND_KOREAN
            else -> j8_2.TYPE_UNKNOWN
        }
    }

    /**
     * Only 0 and 1 decode to a Boolean; -1 and every other byte give null.
     */
    fun byteToBoolean(b: Byte): Boolean? {
        return when (b) {
            0.toByte() -> false
            1.toByte() -> true
            else -> null
        }
    }

}
