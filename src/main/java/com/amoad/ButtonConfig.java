/*
 * Immutable pairing of a placement with a button type; DEFAULT holds top-right placement with the
 * medium button.
 */
package com.amoad;

public final class ButtonConfig {
    
    public static final ButtonConfig DEFAULT = new ButtonConfig(
            AMoAdPlacement.TOP_RIGHT, AMoAdButtonType.MEDIUM);
    
    public final AMoAdPlacement placement;
    public final AMoAdButtonType buttonType;
    
    public ButtonConfig(AMoAdPlacement placement, AMoAdButtonType buttonType) {
        this.placement = placement;
        this.buttonType = buttonType;
    }
}
