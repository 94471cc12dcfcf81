/* Stand-in for the ExoMedia video renderer, which is not served here: a callback of the renderer that Exo overrides. */
package com.devbrackets.android.exomedia.a;

public interface a {
    void a(int val);
}
