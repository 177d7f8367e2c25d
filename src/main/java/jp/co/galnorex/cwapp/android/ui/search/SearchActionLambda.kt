/*
 * Packs several unrelated callbacks into one zero-argument function, choosing its body by the
 * integer kind and reading three untyped slots by casting. Kinds 0 to 3 run side effects; other
 * kinds return certificates from OkHttp's chain cleaner. Callers must fill the slots with the
 * types their kind casts to, or invoke throws ClassCastException.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.animation.j_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.github.aakira.napier.Napier
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import jp.co.galnorex.cwapp.search.SearchStore
import jp.co.galnorex.cwapp.search.SearchViewModel
import jp.co.galnorex.cwapp.viewer.ViewerState
import kotlin.Lazy
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

class SearchActionLambda(
    private val kind: Int,
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?,
    @JvmField
    val third: Any?,
) : () -> Any? {
    /**
     * Fills the kind 1 slots: current episode to first, load function to second, viewer state to
     * third.
     */
    constructor(
        loadEpisode: j_2,
        currentEpisode: MutableState<*>,
        viewerState: State<*>,
    ) : this(1, currentEpisode, loadEpisode, viewerState)

    /**
     * Kinds 0 to 3 return Unit; every other value, negatives included, goes to invoke3, where only
     * 4 uses the explicit chain.
     */
    override fun invoke(): Any? = when (kind) {
        0,
        1,
        2,
        3,
            -> invoke2()
        else -> invoke3()
    }

    private fun invoke2() {
        when (kind) {
            // Empties the query text, then dispatches cancel; reading the Lazy resolves the view
            // model on first use.
            0 -> {
                (first as MutableState<String>).value = ""
                (second as SearchStore).dispatch((third as Lazy<SearchViewModel>).value.cancel())
            }
            1 -> {
                // On refresh, calls the second slot with the current episode value, true and
                // false.
                if ((third as State<ViewerState>).value.shouldRefreshCurrentEpisode()) {
                    Napier.d("session expired.")
                    (second as Function3<Any?, Boolean, Boolean, Any?>).invoke(
                        (first as MutableState<*>).value,
                        true,
                        false
                    )
                }
            }
            2 -> {
                (first as MutableState<Boolean>).value = false
                (second as MutableState<Boolean>).value = false
                (third as MutableState<Boolean>).value = false
            }
            else -> {
                // A null isLiked counts as not liked, so the third callback runs.
                if ((first as ViewerState).isLiked == true) {
                    (second as () -> Unit)()
                } else {
                    (third as () -> Unit)()
                }
            }
        }
    }

    // certificateChainCleaner is internal to OkHttp
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun invoke3(): List<Certificate> = if (kind == 4) {
        val cleaner = (first as CertificatePinner).certificateChainCleaner
        // With no cleaner the given chain is used as is; every entry must be an X509Certificate or
        // the map throws.
        val chain = cleaner?.clean(second as List<Certificate>, third as String) ?: second as List<Certificate>
        chain.map { it as X509Certificate }
    } else {
        (first as CertificatePinner).certificateChainCleaner!!
            .clean((second as Handshake).peerCertificates, (third as Address).url.host)
    }
}
