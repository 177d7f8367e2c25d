/*
 * Emits one column layout node, built from the stored modifier, inside an animated visibility
 * scope. invoke first derives the column measure policy, then creates or reuses the node. It then
 * sets the node's policy, composition locals and composite key hash, and materializes the
 * modifier, in that order, before any child is composed into it. The nullable content runs first
 * in its own group, and trailingContent follows.
 */
package bottombar

import androidx.collection.f_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode

import kotlin.jvm.internal.Lambda

import unnamed.ComposeLayoutHelpers

// Content of the bottom bar's AnimatedVisibility: a column holding the optional content and the trailing content.
class AnimatedBottomBarLambda(
    @JvmField val modifier: Modifier,
    @JvmField val content: ((Composer, Int) -> Unit)?,
    @JvmField val trailingContent: (Composer, Int) -> Unit
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The trace section opens only while a system trace is being recorded; the string names
        // the source location shown in that trace.
        if (isTraceInProgress()) {
            traceEventStart(
                567582474,
                changed,
                -1,
                "jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomBar.<anonymous> (ViewerBottomBar.kt:26)"
            )
        }
        composer.startReplaceableGroup(-483455358)
        val top = Arrangement.Top
        // The column policy is built from the top arrangement and the companion alignment, and is
        // handed to the node setter below.
        val policy = ComposeLayoutHelpers.columnMeasurePolicy(Alignment.Companion, top, composer, 0, -1323940314)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val companion = ComposeUiNode.Companion
        val constructor = companion.Constructor
        val materializer = modifierMaterializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // Between startReusableNode and the node setup, createNode builds a new layout node on
        // first insertion, while useNode keeps the existing node on recomposition.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The node updater works directly on this composer
        val nodeComposer: Composer = composer
        val setCompositeKeyHash = ComposeLayoutHelpers.setMeasurePolicyAndLocals(
            companion,
            nodeComposer,
            policy,
            nodeComposer,
            currentCompositionLocalMap
        )
        // The composite key hash is written on insertion, or whenever it differs from the
        // remembered one, so an unchanged hash causes no write.
        if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
            ComposeLayoutHelpers.updateCompositeKeyHash(
                currentCompositeKeyHash,
                nodeComposer,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        // The modifier is materialized into the node only after the policy, locals and hash have
        // been set on it.
        ComposeLayoutHelpers.materializeModifier(
            0,
            materializer,
            SkippableUpdater<ComposeUiNode>(composer),
            composer,
            2058660585
        )
        // The optional content gets its own replaceable group, which stays empty when content is
        // null, so the group structure is the same either way.
        composer.startReplaceableGroup(601208677)
        content?.invoke(composer, 0)
        composer.endReplaceableGroup()
        // trailingContent is passed with this composer to the helper, and the helper's Boolean
        // result alone decides whether the trace section is closed.
        if (f_2.C(trailingContent, composer, 0)) {
            traceEventEnd()
        }
    }
}
