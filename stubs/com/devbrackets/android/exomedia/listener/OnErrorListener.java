/* Stand-in for the ExoMedia video renderer, which is not served here. */
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
