/* Stand-in for the ExoMedia video renderer, which is not served here. */
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType {
    /**
     * Only NONE here; ExoMedia's ScaleType also has values such as FIT_CENTER.
     */
    NONE
}
