/*
 * Supplies the inner content for a text field decoration. It fades the incoming modifier by
 * contentAlpha, emits one layout node measured with a remembered measure policy, and composes the
 * placeholder decoration inside that node. The decoration uses the placeholder color for the
 * current enabled state and the subtitle1 text style. Node setup follows a fixed order: group
 * start, node creation or reuse, policy and locals, key hash, then content. The helper that ends
 * the node groups must close it.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import unnamed.ComposeNodeHelpers

class ff(val contentAlpha: Float, val colors: TextFieldColors, val enabled: Boolean, val content: @Composable () -> Unit) :
    (Modifier, Composer, Int) -> Unit {

    override fun invoke(
        contentModifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // If the caller gave no state for the modifier (bits 1 to 3 all zero), the composer is
        // asked instead: 4 means the modifier changed, and 2 means it is the same.
        if ((changed and 14) == 0) {
            changed = changed or if (composer.changed(contentModifier)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18 and the composer is skipping.
        // Flags of 18 pass this test, while flags of 2 mask to 2 and force the body to run.
        if ((changed and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1120552650, changed, -1, "androidx.compose.material.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:137)")
            }
            val contentModifier = contentModifier.alpha(contentAlpha)
            composer.startReplaceableGroup(733328855)
            val modifierLookupMapOf: MeasurePolicy =
                ComposeNodeHelpers.rememberMeasurePolicy(Alignment.Companion, false, composer, 0, -1323940314)
            val compoundKeyHash = getCurrentCompositeKeyHash(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializer = modifierMaterializerOf(contentModifier)
            // A composer without a usable applier ends in invalidApplier instead of emitting a
            // node.
            val applier = (composer.applier as? Applier<*>) ?: invalidApplier()
            composer.startReusableNode()
            // A new node is created on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            val cached = ComposeNodeHelpers.applyPolicyAndLocals(ComposeUiNode.Companion, updater, modifierLookupMapOf, updater, localMap)
            // The key hash is written on insertion or when the remembered hash differs, so an
            // unchanged hash causes no write.
            if (updater.inserting || updater.rememberedValue() != compoundKeyHash) {
                ComposeNodeHelpers.setCompositeKeyHash(compoundKeyHash, updater, compoundKeyHash, cached)
            }
            ComposeNodeHelpers.materializeContent(
                0,
                materializer,
                SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                composer,
                2058660585,
            )
            val decorationBox = BoxScopeInstance
            // The placeholder color is resolved for the current enabled state on each composition,
            // so a change to enabled shows up on the next pass.
            Decoration_euL9pac(
                (colors.placeholderColor(enabled, composer, 0).value as Color).value,
                MaterialTheme.getTypography(composer, 6).subtitle1,
                null,
                content,
                composer,
                0,
                4,
            )
            // Closes the node groups opened above; the trace is ended only when the helper returns
            // true.
            if (ComposeNodeHelpers.endNodeGroups(composer)) {
                traceEventEnd()
            }
        }
    }
}
